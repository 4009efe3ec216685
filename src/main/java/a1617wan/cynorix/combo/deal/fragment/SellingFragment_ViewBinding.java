/*
 * Binds SellingFragment's list and four tab views from its layout into the fragment's fields, and
 * nulls them on unbind. The constructor does the lookups, and unbind clears them exactly once.
 */
package a1617wan.cynorix.combo.deal.fragment;

import a1617wan.cynorix.combo.R;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SellingFragment_ViewBinding implements Unbinder {
  private SellingFragment target;

  @UiThread
  public SellingFragment_ViewBinding(SellingFragment target, View source) {
    this.target = target;

    // R.id.text must exist and be a ListView; otherwise findRequiredViewAsType throws with the
    // quoted field name.
    target.listView = Utils.findRequiredViewAsType(source, R.id.text, "field 'listView'", ListView.class);
    target.selling = Utils.findRequiredView(source, R.id.selling_view, "field 'selling'");
    target.bought = Utils.findRequiredView(source, R.id.bought_view, "field 'bought'");
    target.sold = Utils.findRequiredView(source, R.id.sold_view, "field 'sold'");
    target.all = Utils.findRequiredView(source, R.id.all_view, "field 'all'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SellingFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.selling = null;
    target.bought = null;
    target.sold = null;
    target.all = null;
  }
}
