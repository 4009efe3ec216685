/*
 * Connects the twelve views of the order confirmation screen to the fields of an
 * OrderDoneActivity, and clears them again. The two-argument constructor looks up each id in the
 * given view and casts it. The one-argument form searches the activity window's decor view. unbind
 * drops the stored target first and then nulls every field, so a second unbind call throws.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrderDoneActivity_ViewBinding implements Unbinder {
  private OrderDoneActivity target;

  @UiThread
  public OrderDoneActivity_ViewBinding(OrderDoneActivity target) {
    // Using the decor view lets ids set through setContentView be found anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDoneActivity_ViewBinding(OrderDoneActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class. The quoted
    // field name is used in that error, so a mismatch between the layout and the fields stops the
    // screen when it is bound.
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'title'", TextView.class);
    target.uName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'uName'", TextView.class);
    target.pNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'pNum'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.order_address, "field 'address'", TextView.class);
    target.addressSelect = Utils.findRequiredViewAsType(source, R.id.order_address_select, "field 'addressSelect'", RelativeLayout.class);
    target.uPhone = Utils.findRequiredViewAsType(source, R.id.order_phone, "field 'uPhone'", TextView.class);
    target.pName = Utils.findRequiredViewAsType(source, R.id.order_pname, "field 'pName'", TextView.class);
    target.pImage = Utils.findRequiredViewAsType(source, R.id.order_image, "field 'pImage'", ImageView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.order_score, "field 'score'", TextView.class);
    // The order button and the address row are bound here like the other views. The activity sets
    // their click handlers only after binding, so a failed lookup means no handler is ever set.
    target.get = Utils.findRequiredViewAsType(source, R.id.order_get, "field 'get'", Button.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means a second unbind fails at the check above instead
    // of running on a target that has already been cleared.
    this.target = null;

    // After this the activity no longer holds the views. Any click handler that runs later and
    // reads these fields would get null.
    target.close = null;
    target.title = null;
    target.uName = null;
    target.pNum = null;
    target.address = null;
    target.addressSelect = null;
    target.uPhone = null;
    target.pName = null;
    target.pImage = null;
    target.score = null;
    target.get = null;
    target.root = null;
  }
}
