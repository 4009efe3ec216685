// Stand-in for ATools (com.gushenge.atools) util.ASystem, under the obfuscated name callers write.
package com.gushenge.atools.e;

import android.content.Context;
import android.content.pm.PackageManager;

public class e_2 {
    /** ASystem.getAppVersionCode(context): the installed version code of this app. */
    public static long b(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Callers also reach it as e_2.a.b(context). */
    public static class a {
        public static long b(Context context) {
            return e_2.b(context);
        }
    }
}
