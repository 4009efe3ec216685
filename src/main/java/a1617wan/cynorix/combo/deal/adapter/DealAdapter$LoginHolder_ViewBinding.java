/*
 * Connects the logged-in header row's views to a DealAdapter.LoginHolder. These are two text lines
 * for the user, three counters for selling, sold and bought deals, and the three layouts that wrap
 * those counters. The constructor resolves each view by id under source and type-checks it; unbind
 * releases them.
 */
package a1617wan.cynorix.combo.deal.adapter;

import a1617wan.cynorix.combo.R;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DealAdapter$LoginHolder_ViewBinding implements Unbinder {
  private DealAdapter.LoginHolder target;

  @UiThread
  public DealAdapter$LoginHolder_ViewBinding(DealAdapter.LoginHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.frag_deal_login_name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.frag_deal_login_phone, "field 'phone'", TextView.class);
    target.selling = Utils.findRequiredViewAsType(source, R.id.selling, "field 'selling'", TextView.class);
    target.sold = Utils.findRequiredViewAsType(source, R.id.sold, "field 'sold'", TextView.class);
    target.buy = Utils.findRequiredViewAsType(source, R.id.buy, "field 'buy'", TextView.class);
    // DealAdapter attaches its click listeners to these layouts, so a tap anywhere inside one
    // opens MyDealActivity, not only a tap on the number.
    target.sellingLayout = Utils.findRequiredViewAsType(source, R.id.frag_deal_selling, "field 'sellingLayout'", RelativeLayout.class);
    target.soldLayout = Utils.findRequiredViewAsType(source, R.id.frag_deal_sold, "field 'soldLayout'", RelativeLayout.class);
    target.buyLayout = Utils.findRequiredViewAsType(source, R.id.frag_deal_buy, "field 'buyLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealAdapter.LoginHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind hits the null check above and
    // throws.
    this.target = null;

    target.name = null;
    target.phone = null;
    target.selling = null;
    target.sold = null;
    target.buy = null;
    target.sellingLayout = null;
    target.soldLayout = null;
    target.buyLayout = null;
  }
}
