package a1617wan.cynorix.combo.kotlin.util

import android.content.Context
import android.widget.Toast
import com.gushenge.atools.util.ALog
import java.io.File

object FileUtils2 {

	/**
	 * A missing path logs and returns false. Otherwise it dispatches to the file or directory
	 * deletion below.
	 */
	fun deleteFile(context: Context, delFile: String) : Boolean {
		val file = File(delFile)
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

	/**
	 * Deletes the contents depth-first, then the directory itself. It stops at the first failure.
	 */
	fun deleteDirectory(context: Context, filePath: String) : Boolean {
		var filePath = filePath
		// A trailing separator is added so messages and the path are uniform. File treats both
		// forms as the same directory.
		if (!filePath.endsWith(File.separator))
			filePath = filePath + File.separator

		val dirFile = File(filePath)
		if (!dirFile.exists() || !dirFile.isDirectory()) {
			Toast.makeText(context, "删除目录失败：" + filePath + "不存在！", Toast.LENGTH_SHORT).show()
			return false
		}

		var flag = true
        // listFiles returns null on an I/O error, and the !! then throws.
        for (file in dirFile.listFiles()!!) {
            if (file.isFile()) {
                flag = deleteSingleFile(context, file.getAbsolutePath())
                if (!flag) break
            } else if (file.isDirectory()) {
                flag = deleteDirectory(context, file.absolutePath)
                if (!flag) break
            }
        }
		if (!flag) {
			Toast.makeText(context, "删除目录失败！", Toast.LENGTH_SHORT).show()
			return false
		}

		// The delete only succeeds once the directory is empty, which is why the children are
		// deleted first.
		if (dirFile.delete()) {
			val message = "Copy_Delete.deleteDirectory: 删除目录" + filePath + "成功！"
			return true
		} else {
			Toast.makeText(context, "删除目录：" + filePath + "失败！", Toast.LENGTH_SHORT).show()
			return false
		}

	}

	 /**
	  * Returns false, with a toast, when the path is missing, is a directory, or cannot be
	  * deleted.
	  */
	 fun deleteSingleFile(context: Context, filePath: String):Boolean {
		val file = File(filePath)
		if (file.exists() && file.isFile()) {
			if (file.delete()) {
				val message = "Copy_Delete.deleteSingleFile: 删除单个文件" + filePath + "成功！"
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
	 * Sums file lengths recursively. A plain file or a missing path has no listing, so it yields
	 * 0.
	 */
	private fun getFileSize(s : String): Long {
		val file = File(s)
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
	 * Only plain files are deleted. Directories are descended into but not removed.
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

	/**
	 * Picks the unit from the digit count of the byte total. For example, 1500 has 4 digits and
	 * gives "1.46KB", while 2500000 gives "2.38MB".
	 */
	fun formatFileSize(path:String):String {
		val str :String
		val fileS = getFileSize(path)
		val fileSLength = fileS.toString().length
		ALog.d("a1617wan",fileS.toString())
		if (fileSLength<=3) {
			str = "$fileS B"
		} else if (4<=fileSLength && 6 >= fileSLength) {
			val result = fileS.toFloat()
			// String.format uses the default locale, so the decimal mark can be a comma.
			str = "${String.format("%.2f",result / 1024)}KB"
		} else if (7<=fileSLength && 9 >= fileSLength) {
			val result2 = fileS.toFloat()
			str = "${String.format("%.2f",result2 / 1024 / 1024)}MB"
		} else {
			val result2 = fileS.toFloat()
			str = "${String.format("%.2f",result2 / 1024 / 1024/1024)}GB"
		}
		return str
	}

}
