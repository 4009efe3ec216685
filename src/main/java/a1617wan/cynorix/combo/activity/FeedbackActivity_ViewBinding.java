/*
 * Binds six views of a FeedbackActivity to its fields: the back button, root, title, feedback
 * input, contact input and submit button. unbind nulls them. The one-argument constructor looks
 * views up under the window's decor view, so the layout must already be set. Each lookup fails at
 * once if an id is missing or has another type. unbind may be called once; a second call throws
 * IllegalStateException.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.ui.CustomEditText;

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

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind.
   */
  private FeedbackActivity target;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    target.close = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'close'", LinearLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.titlebarTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titlebarTitle'", TextView.class);
    // The view at feed_edit must be a CustomEditText instance, or this lookup fails.
    target.feedEdit = Utils.findRequiredViewAsType(source, R.id.feed_edit, "field 'feedEdit'", CustomEditText.class);
    target.feedUserphone = Utils.findRequiredViewAsType(source, R.id.feed_userphone, "field 'feedUserphone'", EditText.class);
    target.btnTogo = Utils.findRequiredViewAsType(source, R.id.btn_togo, "field 'btnTogo'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first, so the fields can still be cleared after the member is set to null.
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.root = null;
    target.titlebarTitle = null;
    target.feedEdit = null;
    target.feedUserphone = null;
    target.btnTogo = null;
  }
}
