// Stand-in for ATools (com.gushenge.atools) TimeUtils: only the member this app calls.
package com.gushenge.atools.util;

public class TimeUtils {
    /** Seconds since the epoch. */
    public static long timestamp() {
        return System.currentTimeMillis() / 1000;
    }
}
