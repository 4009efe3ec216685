/*
 * Connects Ptb_OrderFragment to its layout: the constructor finds the required order_list and
 * order_linear views in source and stores them as a ListView and a RelativeLayout, and unbind
 * clears both fields and the target.
 */
package a1617wan.cynorix.combo.fragment.frgmentModel;

import a1617wan.cynorix.combo.R;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Ptb_OrderFragment_ViewBinding implements Unbinder {
  private Ptb_OrderFragment target;

  @UiThread
  public Ptb_OrderFragment_ViewBinding(Ptb_OrderFragment target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'listview'", ListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.order_linear, "field 'emptyView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Ptb_OrderFragment target = this.target;
    // Unbinding twice throws, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.emptyView = null;
  }
}
