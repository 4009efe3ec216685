/*
 * Connects the four views of the payment success screen to the fields of a PaySuccessActivity, and
 * clears them again. The two-argument constructor looks up each id in the given view and casts it.
 * unbind drops the stored target and then nulls every field, so a second call throws.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // The decor view is the root of the window, so it contains the layout set through
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target, View source) {
    this.target = target;

    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'title'", TextView.class);
    target.success = Utils.findRequiredViewAsType(source, R.id.pay_success, "field 'success'", Button.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call fails at the check above.
    this.target = null;

    target.close = null;
    target.title = null;
    target.success = null;
    target.root = null;
  }
}
