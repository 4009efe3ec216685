// Stand-in for AndroidAutoSize (me.jessyan.autosize): converts density as asked; the global design size of the manifest is not read (no Context here), so the global call leaves density unchanged.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class AutoSizeCompat {
    /**
     * The real library reads design_width_in_dp from the manifest through a Context it set up at
     * start; with only Resources in hand this stand-in has no such size, so density stays as it is.
     */
    public static void autoConvertDensityOfGlobal(Resources resources) {
    }

    /**
     * Sets density so that the screen is sizeInDp wide (or high when isBaseOnWidth is false),
     * keeping the system's font scale.
     */
    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int screenSize = isBaseOnWidth ? system.widthPixels : system.heightPixels;
        float targetDensity = screenSize / sizeInDp;
        float targetScaledDensity = targetDensity * (system.scaledDensity / system.density);
        metrics.density = targetDensity;
        metrics.densityDpi = (int) (targetDensity * 160);
        metrics.scaledDensity = targetScaledDensity;
    }
}
