/*
 * Sorts the screen's densityDpi into three ranges and either scales a pixel value for it or names
 * its resource bucket. Densities outside 300–350, 400–500 and 600–660 are handled like the 400–500
 * range.
 */
package app.cynorix.combo.util;

import android.content.Context;

public class DensityUtil {
    public static int scaleForDensity(Context context,int original) {
        int scaledValue = original;
        int density = context.getResources().getDisplayMetrics().densityDpi;

        boolean isXXHDPI = density <= 500 & density >= 400;
        boolean isXHDPI = density <= 350 & density >= 300;
        boolean isXXXHDPI = density >= 600 & density <= 660;

        if (isXXHDPI) {
            // leave scaledValue unchanged
        } else if (isXHDPI) {
            // Integer division runs first: 100 becomes 100/3*2 = 66 here, and 100/3*4 = 132 in the
            // 600–660 branch.
            scaledValue = scaledValue/3*2;
        } else if (isXXXHDPI){
            scaledValue = scaledValue/3*4;
        }

        return scaledValue;
    }

    public static String getDensityBucket(Context context) {
        int density = context.getResources().getDisplayMetrics().densityDpi;

        String densityBucket = "xxhdpi";
        boolean isXXHDPI = density <= 500 & density >= 400;
        boolean isXHDPI = density <= 350 & density >= 300;
        boolean isXXXHDPI = density >= 600 & density <= 660;

        if (isXXHDPI) {
            densityBucket = "xxhdpi";
        } else if (isXHDPI) {
            densityBucket = "xhdpi";
        } else if (isXXXHDPI){
            densityBucket = "xxxhdpi";
        }

        return densityBucket;
    }
}
