/*
 * Binds LoginActivity's ten view fields by resource id and nulls them all on unbind. The
 * one-argument constructor searches the activity window's decor view, and the two-argument
 * constructor searches the given view. Every lookup uses findRequiredViewAsType, so a missing id
 * or a view of another class stops binding with an error naming the field. The guest field is
 * bound to the id guestlogin and the line fields to line1 and line2. unbind clears the stored
 * target first, so calling it a second time throws IllegalStateException rather than clearing
 * fields twice.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.etUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'etUser'", EditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    target.loginCheck = Utils.findRequiredViewAsType(source, R.id.login_check, "field 'loginCheck'", CheckBox.class);
    target.tvWjmm = Utils.findRequiredViewAsType(source, R.id.tv_wjmm, "field 'tvWjmm'", TextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.tvRegUser = Utils.findRequiredViewAsType(source, R.id.tv_reg_user, "field 'tvRegUser'", TextView.class);
    target.tvRegPhone = Utils.findRequiredViewAsType(source, R.id.tv_reg_phone, "field 'tvRegPhone'", TextView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", TextView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", TextView.class);
    // guest is a TextView used as the guest-login button.
    target.guest = Utils.findRequiredViewAsType(source, R.id.guestlogin, "field 'guest'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUser = null;
    target.etPass = null;
    target.loginCheck = null;
    target.tvWjmm = null;
    target.btnLogin = null;
    target.tvRegUser = null;
    target.tvRegPhone = null;
    target.line1 = null;
    target.line2 = null;
    target.guest = null;
  }
}
