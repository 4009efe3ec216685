/*
 * Installs an APK with the given name from the app's external files directory through an
 * AndPermission install request.
 */
package a1617wan.cynorix.combo.kotlin.util

import android.content.Context
import com.yanzhenjie.permission.AndPermission
import java.io.File

object FileDownloader {

    fun installApk(context: Context, name: String) {
        val path = context.getExternalFilesDir("")?.path + "/" + name
        val downloadedApk = File(path)
        AndPermission.with(context)
            .install()
            .file(downloadedApk)
            .start()
    }
}
