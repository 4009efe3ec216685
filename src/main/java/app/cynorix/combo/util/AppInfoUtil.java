/*
 * Reads versionCode and versionName from the PackageManager entry for the app's own package name.
 */
package app.cynorix.combo.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The installed app's version, as shown on the about screen.
 */
public class AppInfoUtil {

    public static int getVersionCode(Context context) {
        return packageInfo(context).versionCode;
    }

    public static String getVersionName(Context context) {
        return packageInfo(context).versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Wrapping keeps the checked exception out of the signatures of both getters.
            throw new IllegalStateException(e);
        }
    }
}
