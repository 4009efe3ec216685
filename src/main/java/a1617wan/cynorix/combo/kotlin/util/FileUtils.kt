/*
 * Deletes files and directory trees, and reports a directory's total size as readable text.
 * deleteFile picks deleteSingleFile or deleteDirectory by path type; deleteDirectory recurses and
 * stops at the first failure, and both show a Toast for each failure. deleteRecursively walks a
 * tree without reporting anything. formatFileSize gets its total from the recursive getFileSize
 * and picks a unit by digit count.
 */
package a1617wan.cynorix.combo.kotlin.util

import android.content.Context
import android.widget.Toast
import com.gushenge.atools.util.ALog
import java.io.File

object FileUtils {

	fun deleteFile(context: Context, delFile: String) : Boolean {
		val file = File(delFile)
		// A missing path is only logged, not toasted, and returns false.
		if (!file.exists()) {
			ALog.d("a1617wan", "删除文件失败:" + delFile + "不存在！")
			return false
		} else {
			return if (file.isFile())
				deleteSingleFile(context, delFile)
			else
				deleteDirectory(context, delFile)
		}
	}

	fun deleteDirectory(context: Context, filePath: String) : Boolean {
		var filePath = filePath
		if (!filePath.endsWith(File.separator))
			filePath = filePath + File.separator

		val dirFile = File(filePath)
		if (!dirFile.exists() || !dirFile.isDirectory()) {
			Toast.makeText(context, "删除目录失败：" + filePath + "不存在！", Toast.LENGTH_SHORT).show()
			return false
		}

		// The first failed child breaks the loop, so later children and the directory itself
		// remain; the nested call has already shown its own Toast, so a second one follows.
		var allDeleted = true
        for (file in dirFile.listFiles()!!) {
            if (file.isFile()) {
                allDeleted = deleteSingleFile(context, file.getAbsolutePath())
                if (!allDeleted) break
            } else if (file.isDirectory()) {
                allDeleted = deleteDirectory(context, file.absolutePath)
                if (!allDeleted) break
            }
        }
		if (!allDeleted) {
			Toast.makeText(context, "删除目录失败！", Toast.LENGTH_SHORT).show()
			return false
		}

		// The directory is deleted last because File.delete fails on a non-empty directory.
		if (dirFile.delete()) {
			return true
		} else {
			Toast.makeText(context, "删除目录：" + filePath + "失败！", Toast.LENGTH_SHORT).show()
			return false
		}

	}

	 fun deleteSingleFile(context: Context, filePath: String):Boolean {
		val file = File(filePath)
		if (file.exists() && file.isFile()) {
			if (file.delete()) {
				return true
			} else {
				Toast.makeText(context, "删除单个文件" + filePath + "失败！", Toast.LENGTH_SHORT).show()
				return false
			}

		} else {
			Toast.makeText(context, "删除单个文件失败：" + filePath + "不存在！", Toast.LENGTH_SHORT).show()
			return false
		}
	}


	/**
	 * Returns 0 for a plain file or a missing path, because listFiles gives null there and only
	 * children are summed.
	 */
	private fun getFileSize(path : String): Long {
		val file = File(path)
		var size = 0L
		try {
			file.listFiles()?.let {  files ->

				for (f in files) {
					size = if (f.isDirectory) {
						getFileSize(f.path) + size
					} else {
						f.length() + size
					}
				}
			}
		} catch (e: Exception) {
			e.printStackTrace()
			ALog.d("a1617wan", Unit.toString())
		}
		return size
	}

	/**
	 * Recurses into each child of a directory and deletes only non-directory entries; the results
	 * of delete are ignored.
	 */
	fun deleteRecursively(path:String) {
		val file = File(path)
		if (file.isDirectory){
			file.listFiles()?.let {
				for (child in it)
					deleteRecursively(child.path)
			}
		} else {
			file.delete()
		}

	}

	fun formatFileSize(path:String):String {
		val str :String
		val size = getFileSize(path)
		val digits = size.toString().length
		ALog.d("a1617wan",size.toString())
		// The unit is chosen by decimal digit count but divided by 1024: 999 stays "999 B", while
		// 1500 has 4 digits and gives 1500/1024 = 1.46KB.
		if (digits<=3) {
			str = "$size B"
		} else if (4<=digits && 6 >= digits) {
			str = "${String.format("%.2f",size.toFloat() / 1024)}KB"
		} else if (7<=digits && 9 >= digits) {
			str = "${String.format("%.2f",size.toFloat() / 1024 / 1024)}MB"
		} else {
			str = "${String.format("%.2f",size.toFloat() / 1024 / 1024/1024)}GB"
		}
		return str
	}

}
