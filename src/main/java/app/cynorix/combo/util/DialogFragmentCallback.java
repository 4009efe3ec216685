/*
 * Single-method callback whose onResult receives a BaseDialogFragment.
 */
package app.cynorix.combo.util;

import a1617wan.cynorix.combo.fragment.BaseDialogFragment;

/**
 * 这是一个弹窗的监听器
 */

public interface DialogFragmentCallback {
    void onResult(BaseDialogFragment dialogFragment);
}
