package app.cynorix.combo.util;

/**
 * Short toasts without a context; same as ToastUtil2.
 */
public class AppToast {

    public static void showShort(CharSequence text) {
        ToastUtil2.show(text);
    }
}
