/*
 * Asks AppImpl whether an update exists for the installed version code. When an update is
 * reported, it shows a dialog that can open UpdateAppActivity. checkUpdate ignores errors, while
 * checkUpdateWithToast shows the error text in a Toast. Both build a fresh AppImpl per call.
 */
package a1617wan.cynorix.combo.kotlin.util

import a1617wan.cynorix.combo.R
import a1617wan.cynorix.combo.kotlin.activities.UpdateAppActivity
import a1617wan.cynorix.combo.kotlin.beans.UpdateAppBean
import a1617wan.cynorix.combo.kotlin.callback.UpdateAppCallback
import a1617wan.cynorix.combo.kotlin.impls.AppImpl
import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.gushenge.atools.util.ASystem
import org.jetbrains.anko.startActivity

class UpdateChecker {
    /**
     * The negative button opens UpdateAppActivity and the positive button only dismisses the
     * dialog; no update data is passed to the activity.
     */
    private fun showUpdateAlert(context: Context) {
        AlertDialog.Builder(context, R.style.BDAlertDialog)
            .setTitle("检测到APP有新版本")
            .setNegativeButton("立即更新") { _: DialogInterface, _: Int ->
                context.startActivity<UpdateAppActivity>()
            }
            .setPositiveButton("下次再说") { dialog: DialogInterface, _: Int -> dialog.dismiss() }.create().show()
    }

    fun checkUpdate(context: Context) {
        val appImpl = AppImpl()
        appImpl.updateApp(
                ASystem.getAppVersionCode(context).toInt(), object : UpdateAppCallback {
                    override fun onUpdateApp(updateAppBean: UpdateAppBean) {
                        showUpdateAlert(context)
                    }

                    // Errors are dropped, so a failed check shows nothing to the user.
                    override fun error(error: String) {
                    }
                }
        )
    }

    fun checkUpdateWithToast(context: Context) {
        val appImpl = AppImpl()
        appImpl.updateApp(
                ASystem.getAppVersionCode(context).toInt(), object : UpdateAppCallback {
                    override fun onUpdateApp(updateAppBean: UpdateAppBean) {
                        showUpdateAlert(context)
                    }

                    override fun error(error: String) {
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
                    }
                }
        )
    }
}
