/*
 * Binds the registration screen's title, close area, phone, code and password inputs, code button,
 * password toggle, submit button and root layouts into RegisterActivity's fields, and clears them
 * on unbind. Each view is looked up once at construction from a source view. unbind() may run only
 * once per binding.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled; unbind() sets it to null, which marks the binding as cleared.
   */
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different class, so a layout
    // mismatch fails during binding rather than at the first click.
    target.titlebarTitle = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'titlebarTitle'", TextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'close'", LinearLayout.class);
    target.loginUserName = Utils.findRequiredViewAsType(source, R.id.login_username, "field 'loginUserName'", EditText.class);
    target.btnYzm = Utils.findRequiredViewAsType(source, R.id.btn_yzm, "field 'btnYzm'", TextView.class);
    target.regPawdIcon = Utils.findRequiredViewAsType(source, R.id.reg_pawd_icon, "field 'regPawdIcon'", ImageView.class);
    target.regPawd = Utils.findRequiredViewAsType(source, R.id.reg_pawd, "field 'regPawd'", EditText.class);
    target.rlRegPswd = Utils.findRequiredViewAsType(source, R.id.rl_reg_pswd, "field 'rlRegPswd'", RelativeLayout.class);
    target.btnSuccess = Utils.findRequiredViewAsType(source, R.id.btn_success, "field 'btnSuccess'", Button.class);
    target.regCode = Utils.findRequiredViewAsType(source, R.id.reg_code, "field 'regCode'", EditText.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Calling unbind() again throws because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so later use of them fails
    // with a NullPointerException.
    target.titlebarTitle = null;
    target.close = null;
    target.loginUserName = null;
    target.btnYzm = null;
    target.regPawdIcon = null;
    target.regPawd = null;
    target.rlRegPswd = null;
    target.btnSuccess = null;
    target.regCode = null;
    target.root = null;
  }
}
