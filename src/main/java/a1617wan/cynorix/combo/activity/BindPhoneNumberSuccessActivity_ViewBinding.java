/*
 * Assigns the seven view fields of BindPhoneNumberSuccessActivity from the layout, matching each
 * by id and required type, and resets them to null on unbind. Without an explicit source view, it
 * searches the activity's decor view. A missing view or a wrong type makes the lookup throw with
 * the field name in its message, so the layout must contain every listed id. unbind can run only
 * once: it checks and clears target first, then releases the views.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BindPhoneNumberSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; it is null once unbind has run, which is how a second unbind is rejected.
   */
  private BindPhoneNumberSuccessActivity target;

  @UiThread
  public BindPhoneNumberSuccessActivity_ViewBinding(BindPhoneNumberSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The same lookups can run against any view that holds these ids, such as an inflated root.
   */
  @UiThread
  public BindPhoneNumberSuccessActivity_ViewBinding(BindPhoneNumberSuccessActivity target,
      View source) {
    this.target = target;

    target.titlebarClose = Utils.findRequiredViewAsType(source, R.id.titlebar_close, "field 'titlebarClose'", LinearLayout.class);
    target.titlebarTitle = Utils.findRequiredViewAsType(source, R.id.titlebar_Title, "field 'titlebarTitle'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.iconSuccess = Utils.findRequiredViewAsType(source, R.id.icon_success, "field 'iconSuccess'", ImageView.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
    target.tvPhoneSuccess = Utils.findRequiredViewAsType(source, R.id.tv_phone_success, "field 'tvPhoneSuccess'", TextView.class);
    target.phonenumber = Utils.findRequiredViewAsType(source, R.id.phonenumber, "field 'phonenumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneNumberSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarClose = null;
    target.titlebarTitle = null;
    target.root = null;
    target.iconSuccess = null;
    target.tvSuccess = null;
    target.tvPhoneSuccess = null;
    target.phonenumber = null;
  }
}
