// Stand-in for ATools (com.gushenge.atools) util.AView, under the obfuscated names callers write (f_2.a_4.*).
package com.gushenge.atools.e;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class f_2 {
    public static class a_4 {
        /** AView.fullScreen(activity): hides the status bar. */
        public static void a(Activity activity) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        /**
         * AView.setStatusBar(activity, isTextColorBlack): a transparent status bar over the content,
         * with dark icons when asked.
         */
        public static void b(Activity activity, boolean isTextColorBlack) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            if (isTextColorBlack) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.getDecorView().setSystemUiVisibility(flags);
        }

        /** AView.getStatusBarHeight(activity) in pixels. */
        public static int b(Activity activity) {
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        }
    }
}
