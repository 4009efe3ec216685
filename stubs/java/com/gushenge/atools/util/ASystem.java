// Stand-in for ATools (com.gushenge.atools.util.ASystem): only the member this app calls.
package com.gushenge.atools.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class ASystem {
    /** The installed version code of this app. */
    public static long getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
