/*
 * Wires the password-change screen's title, close button, three password inputs, commit button and
 * root layout into ModifPasswordActivity's fields, and clears them again later. The constructor
 * looks each view up by id under a source view, and unbind drops the target before nulling the
 * same seven fields.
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

public class ModifPasswordActivity_ViewBinding implements Unbinder {
  private ModifPasswordActivity target;

  @UiThread
  public ModifPasswordActivity_ViewBinding(ModifPasswordActivity target) {
    // Searches from the activity window's decor view, so every id must already be present in the
    // content the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifPasswordActivity_ViewBinding(ModifPasswordActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent or the view is
    // not of the stated class.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'titleTv'", TextView.class);
    target.titleClose = Utils.findRequiredViewAsType(source, R.id.close, "field 'titleClose'", LinearLayout.class);
    target.oldPw = Utils.findRequiredViewAsType(source, R.id.old_pw, "field 'oldPw'", EditText.class);
    target.newPw = Utils.findRequiredViewAsType(source, R.id.new_pw, "field 'newPw'", EditText.class);
    target.vePw = Utils.findRequiredViewAsType(source, R.id.ve_pw, "field 'vePw'", EditText.class);
    target.mpCommit = Utils.findRequiredViewAsType(source, R.id.mp_commit, "field 'mpCommit'", Button.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifPasswordActivity target = this.target;
    // Because target is cleared right after this check, a second unbind fails here rather than
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.titleClose = null;
    target.oldPw = null;
    target.newPw = null;
    target.vePw = null;
    target.mpCommit = null;
    target.root = null;
  }
}
