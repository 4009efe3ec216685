/*
 * Connects the nine views of an order screen with two tabs to the fields of an OrderActivivty, and
 * clears them again. The one-argument constructor searches the whole window through its decor
 * view. The two-argument one looks up each id in the given view. unbind drops the stored target
 * first and then nulls every field, so a second unbind call throws instead of running again.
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
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrderActivivty_ViewBinding implements Unbinder {
  private OrderActivivty target;

  @UiThread
  public OrderActivivty_ViewBinding(OrderActivivty target) {
    // The decor view is the root of the activity's window, so any id in the content layout set by
    // setContentView can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivivty_ViewBinding(OrderActivivty target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted field name is used in that error message, so a layout change shows up here rather
    // than later as a null field.
    target.titlebarTitle = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'titlebarTitle'", TextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", LinearLayout.class);
    target.idTab01Info = Utils.findRequiredViewAsType(source, R.id.id_tab01_info, "field 'idTab01Info'", TextView.class);
    target.idTab01 = Utils.findRequiredViewAsType(source, R.id.id_tab01, "field 'idTab01'", LinearLayout.class);
    target.idTab02Info = Utils.findRequiredViewAsType(source, R.id.id_tab02_info, "field 'idTab02Info'", TextView.class);
    target.idTab02 = Utils.findRequiredViewAsType(source, R.id.id_tab02, "field 'idTab02'", LinearLayout.class);
    target.idTabLine = Utils.findRequiredViewAsType(source, R.id.id_tab_line, "field 'idTabLine'", ImageView.class);
    target.idViewpager = Utils.findRequiredViewAsType(source, R.id.id_viewpager, "field 'idViewpager'", ViewPager.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means a repeated call hits the check above instead of
    // nulling a target that has already been cleared.
    this.target = null;

    target.titlebarTitle = null;
    target.close = null;
    target.idTab01Info = null;
    target.idTab01 = null;
    target.idTab02Info = null;
    target.idTab02 = null;
    target.idTabLine = null;
    target.idViewpager = null;
    target.root = null;
  }
}
