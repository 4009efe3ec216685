/*
 * Fills MyDealActivity's four view fields by id under a root view, and unbind nulls them again;
 * unbind may run only once.
 */
package a1617wan.cynorix.combo.deal;

import a1617wan.cynorix.combo.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyDealActivity_ViewBinding implements Unbinder {
  private MyDealActivity target;

  @UiThread
  public MyDealActivity_ViewBinding(MyDealActivity target) {
    // The activity-only form searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDealActivity_ViewBinding(MyDealActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the stated
    // type, and names the field in the message.
    target.back = Utils.findRequiredViewAsType(source, R.id.close, "field 'back'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.mydeal_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDealActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.root = null;
    target.viewPager = null;
  }
}
