/*
 * Answers two questions from system services: whether the calling process is the app's main one,
 * and whether a network is connected.
 */
package app.cynorix.combo.util;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Process;

/**
 * Process and network state.
 */
public class AppHelper {

    /**
     * True when the running process is the app's main process (named after the package).
     */
    public static boolean isMainProcess(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int pid = Process.myPid();
        // A null process list is treated like a missing pid and gives false.
        if (manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    // A secondary process such as one named package:remote has a different name,
                    // so it gives false.
                    return context.getPackageName().equals(info.processName);
                }
            }
        }
        return false;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the info is null, so the result is false both offline and while
        // the active network is still connecting.
        return info != null && info.isConnected();
    }
}
