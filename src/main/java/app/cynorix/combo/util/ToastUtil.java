/*
 * Shows a short toast on the caller's context; showToast is a second name for the same call.
 */
package app.cynorix.combo.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts on a given context.
 */
public class ToastUtil {

    public static void show(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, CharSequence text) {
        show(context, text);
    }
}
