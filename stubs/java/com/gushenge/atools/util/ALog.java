// Stand-in for ATools (com.gushenge.atools.util.ALog): logs to android.util.Log.
package com.gushenge.atools.util;

import android.util.Log;

public class ALog {
    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
