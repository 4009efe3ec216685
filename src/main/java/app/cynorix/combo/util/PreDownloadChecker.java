package app.cynorix.combo.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * Runs before a download starts or resumes. With the "network" setting on (the switch in the
 * settings screen, prefs "a1617wan"), a download over a connection that is not Wi-Fi is announced
 * with a toast; the download goes ahead either way.
 */
public class PreDownloadChecker {

    public void check(Context context) {
        boolean remind = context.getSharedPreferences("a1617wan", Context.MODE_PRIVATE)
                .getBoolean("network", false);
        if (!remind) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info != null && info.isConnected() && info.getType() != ConnectivityManager.TYPE_WIFI) {
            Toast.makeText(context, "当前使用移动网络下载,将消耗流量", Toast.LENGTH_SHORT).show();
        }
    }
}
