/*
 * Connects the seven view fields of BindPhoneNumActivity to their layout views by id and clears
 * them on unbind. The single-argument constructor passes the window's decor view to the
 * two-argument one, so the lookups cover the whole window. Each required lookup checks the view's
 * type against the field, and the quoted field name appears in the failure message. After unbind,
 * the activity's view fields are null.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BindPhoneNumActivity_ViewBinding implements Unbinder {
  private BindPhoneNumActivity target;

  @UiThread
  public BindPhoneNumActivity_ViewBinding(BindPhoneNumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneNumActivity_ViewBinding(BindPhoneNumActivity target, View source) {
    this.target = target;

    target.btnYzm = Utils.findRequiredViewAsType(source, R.id.bind_phone_code, "field 'btnYzm'", Button.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.bind_phone_phone, "field 'etPhoneNum'", EditText.class);
    target.btnSuccess = Utils.findRequiredViewAsType(source, R.id.bind_phone_done, "field 'btnSuccess'", Button.class);
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.bind_phone_code_et, "field 'etYzm'", EditText.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.titlebar_close, "field 'close'", LinearLayout.class);
    target.titlebarTitle = Utils.findRequiredViewAsType(source, R.id.titlebar_Title, "field 'titlebarTitle'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneNumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeated unbind throws instead of clearing the fields twice.
    this.target = null;

    target.btnYzm = null;
    target.etPhoneNum = null;
    target.btnSuccess = null;
    target.etYzm = null;
    target.close = null;
    target.titlebarTitle = null;
    target.root = null;
  }
}
