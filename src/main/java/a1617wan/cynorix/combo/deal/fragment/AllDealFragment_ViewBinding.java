/*
 * Binds the five views that AllDealFragment uses, from its inflated layout into the fragment's
 * fields, and clears them again on unbind. The constructor fills the fields when ButterKnife.bind
 * is called, and unbind nulls them and drops the target reference.
 */
package a1617wan.cynorix.combo.deal.fragment;

import a1617wan.cynorix.combo.R;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AllDealFragment_ViewBinding implements Unbinder {
  private AllDealFragment target;

  @UiThread
  public AllDealFragment_ViewBinding(AllDealFragment target, View source) {
    this.target = target;

    // Resolves R.id.text and casts it to ListView; findRequiredViewAsType throws if the id is
    // absent or has another type, naming the field in the message.
    target.listView = Utils.findRequiredViewAsType(source, R.id.text, "field 'listView'", ListView.class);
    target.selling = Utils.findRequiredView(source, R.id.selling_view, "field 'selling'");
    target.sold = Utils.findRequiredView(source, R.id.sold_view, "field 'sold'");
    target.all = Utils.findRequiredView(source, R.id.all_view, "field 'all'");
    target.bought = Utils.findRequiredView(source, R.id.bought_view, "field 'bought'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AllDealFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.selling = null;
    target.sold = null;
    target.all = null;
    target.bought = null;
  }
}
