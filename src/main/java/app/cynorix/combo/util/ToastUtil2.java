/*
 * Shows short toasts on the context that MyApplication.Companion.getContext() returns, so callers
 * need no context of their own. Every method ends in show or showRes, and the other names only
 * forward to them, with resource ids going to showRes.
 */
package app.cynorix.combo.util;

import a1617wan.cynorix.combo.kotlin.MyApplication;

import android.widget.Toast;

/**
 * Short toasts on the application context, for callers that hold no context.
 */
public class ToastUtil2 {

    public static void show(CharSequence text) {
        Toast.makeText(MyApplication.Companion.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(CharSequence text) {
        show(text);
    }

    public static void showShort(int resId) {
        showRes(resId);
    }

    public static void showToast(CharSequence text) {
        show(text);
    }

    public static void showRes(int resId) {
        Toast.makeText(MyApplication.Companion.getContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
