package app.cynorix.combo.util;

import a1617wan.cynorix.combo.kotlin.util.LayoutHelper;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The loading indicator (one progress dialog per activity, from LayoutHelper) and the status-bar
 * measurements the title bars are laid out with.
 */
public class LoadingUtil {

    private static final Map<Activity, Dialog> dialogs = new WeakHashMap<>();

    /**
     * true shows the activity's loading dialog unless it is already up; false dismisses it.
     */
    public static void setLoading(Activity activity, boolean loading) {
        Dialog dialog = dialogs.get(activity);
        if (loading) {
            if (dialog == null || !dialog.isShowing()) {
                dialogs.put(activity, LayoutHelper.INSTANCE.showProgressDialog(activity));
            }
        } else if (dialog != null) {
            dialogs.remove(activity);
            dialog.dismiss();
        }
    }

    public static void showLoading(Activity activity, boolean loading) {
        setLoading(activity, loading);
    }

    public static void setup(Activity activity, boolean loading) {
        setLoading(activity, loading);
    }

    public static void show(Activity activity) {
        setLoading(activity, true);
    }

    public static int getStatusBarHeight(android.content.Context context) {
        return LayoutHelper.INSTANCE.getStatusBarHeight(context);
    }

    public static void setViewMargins(View view, int left, int top, int right, int bottom) {
        LayoutHelper.INSTANCE.setViewMargins(view, left, top, right, bottom);
    }

    /**
     * Lets the window draw under a transparent status bar.
     */
    public static void setStatusBarTransparent(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Gives a title bar that reaches under the status bar its full height, and pads its top by the
     * status bar so its content sits below it.
     */
    public static void adjustTopPadding(Activity activity, View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
        view.setPadding(view.getPaddingLeft(), getStatusBarHeight(activity),
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
