/*
 * Fills the four view fields of AntiAddictionActivity from its layout by id and type, and nulls
 * them on unbind. Built with only the activity, it searches the window's decor view. Each lookup
 * throws if the view is missing or has another type. A binding can be unbound once; a second call
 * throws because target is already null.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gushenge.atools.ui.AutoHeightImage;

public class AntiAddictionActivity_ViewBinding implements Unbinder {
  private AntiAddictionActivity target;

  @UiThread
  public AntiAddictionActivity_ViewBinding(AntiAddictionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AntiAddictionActivity_ViewBinding(AntiAddictionActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.anti_title, "field 'title'", RelativeLayout.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.titlebar_close, "field 'close'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titlebar_Title, "field 'titleTv'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.anti_image, "field 'image'", AutoHeightImage.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first, so its views can still be released after this.target
    // is nulled.
    AntiAddictionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.close = null;
    target.titleTv = null;
    target.image = null;
  }
}
