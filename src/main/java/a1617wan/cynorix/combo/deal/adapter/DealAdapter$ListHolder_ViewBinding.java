/*
 * Wires the six views of one deal-list row into a DealAdapter.ListHolder and detaches them again.
 * The constructor finds each view under source by resource id, checks it against the expected
 * widget class and stores it in the holder's matching field. unbind nulls those fields and the
 * stored target.
 */
package a1617wan.cynorix.combo.deal.adapter;

import a1617wan.cynorix.combo.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DealAdapter$ListHolder_ViewBinding implements Unbinder {
  private DealAdapter.ListHolder target;

  @UiThread
  public DealAdapter$ListHolder_ViewBinding(DealAdapter.ListHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception that quotes the field description if the row layout
    // lacks the id or holds another view type there.
    target.icon = Utils.findRequiredViewAsType(source, R.id.frag_dealist_icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.frag_deallist_title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.frag_deallist_content, "field 'content'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.frag_deallist_gname, "field 'name'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.frag_dealist_money, "field 'money'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealAdapter.ListHolder target = this.target;
    // A null target means unbind already ran, so a repeated unbind is an error rather than a
    // silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.content = null;
    target.name = null;
    target.money = null;
    target.root = null;
  }
}
