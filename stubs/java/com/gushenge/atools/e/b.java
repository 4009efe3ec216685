// Stand-in for ATools (com.gushenge.atools) util.ALog, under the obfuscated name callers write: logs to android.util.Log.
package com.gushenge.atools.e;

import android.util.Log;

public class b {
    /** ALog.d(tag, msg) */
    public static void b(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /** Callers also reach it as b.a.b(tag, msg). */
    public static class a {
        public static void b(String tag, Object msg) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
