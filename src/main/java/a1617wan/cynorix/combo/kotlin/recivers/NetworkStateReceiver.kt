/*
 * Reacts to connectivity-change broadcasts. When an available network is active, it asks
 * ReloadManager to reload and logs the network type; otherwise it shows a short no-network toast.
 */
package a1617wan.cynorix.combo.kotlin.recivers

import a1617wan.cynorix.combo.kotlin.manager.ReloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.widget.Toast
import com.gushenge.atools.util.ALog

class NetworkStateReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Any other action delivered to this receiver is ignored.
        if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo != null && networkInfo.isAvailable) {
                //网络可用
                ReloadManager.reload()
                when (networkInfo.type) {
                    ConnectivityManager.TYPE_MOBILE -> ALog.d("NetWorkState", "流量")
                    ConnectivityManager.TYPE_WIFI -> ALog.d("NetWorkState", "wifi")
                    else -> ALog.d("NetWorkState", "other")
                }
            } else {
                //网络不可用
                Toast.makeText(context, "当前无网络连接,请检查网络设置", Toast.LENGTH_SHORT).show()
            }
        }
    }

}
