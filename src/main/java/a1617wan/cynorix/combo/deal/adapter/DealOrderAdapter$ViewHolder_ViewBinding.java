/*
 * Fills the view fields of a DealOrderAdapter.ViewHolder from a row view and later clears them.
 * The constructor looks up each of the thirteen widgets by resource id and assigns it to the
 * matching holder field, and unbind nulls the same fields. unbind may run only once; a second call
 * throws.
 */
package a1617wan.cynorix.combo.deal.adapter;

import a1617wan.cynorix.combo.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DealOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private DealOrderAdapter.ViewHolder target;

  @UiThread
  public DealOrderAdapter$ViewHolder_ViewBinding(DealOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // is not of the given class. A layout missing any of these widgets therefore fails here rather
    // than on later use.
    target.icon = Utils.findRequiredViewAsType(source, R.id.deal_order_icon, "field 'icon'", ImageView.class);
    target.gameName = Utils.findRequiredViewAsType(source, R.id.deal_order_gamename, "field 'gameName'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.deal_order_state, "field 'state'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.frag_deallist_title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.frag_deallist_content, "field 'content'", TextView.class);
    target.gName = Utils.findRequiredViewAsType(source, R.id.frag_deallist_gname, "field 'gName'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.frag_dealist_money, "field 'money'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.frag_dealist_icon, "field 'image'", ImageView.class);
    target.soldLayout = Utils.findRequiredViewAsType(source, R.id.deal_order_sold, "field 'soldLayout'", RelativeLayout.class);
    target.sellingLayout = Utils.findRequiredViewAsType(source, R.id.deal_order_selling, "field 'sellingLayout'", RelativeLayout.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.deal_order_delete, "field 'delete'", Button.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.deal_order_cancel, "field 'cancel'", Button.class);
    target.change = Utils.findRequiredViewAsType(source, R.id.deal_order_change, "field 'change'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind hits the check above.
    this.target = null;

    target.icon = null;
    target.gameName = null;
    target.state = null;
    target.title = null;
    target.content = null;
    target.gName = null;
    target.money = null;
    target.image = null;
    target.soldLayout = null;
    target.sellingLayout = null;
    target.delete = null;
    target.cancel = null;
    target.change = null;
  }
}
