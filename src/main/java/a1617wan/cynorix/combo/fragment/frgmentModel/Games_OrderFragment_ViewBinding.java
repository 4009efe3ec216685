/*
 * Binds Games_OrderFragment's listview and emptyView fields to the order_list and order_linear
 * views. unbind sets them back to null and throws IllegalStateException on a second call.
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

public class Games_OrderFragment_ViewBinding implements Unbinder {
  private Games_OrderFragment target;

  @UiThread
  public Games_OrderFragment_ViewBinding(Games_OrderFragment target, View source) {
    this.target = target;

    // The field name string appears in the exception thrown when the id is absent or the view is
    // not of the requested type.
    target.listview = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'listview'", ListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.order_linear, "field 'emptyView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Games_OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the null check above.
    this.target = null;

    target.listview = null;
    target.emptyView = null;
  }
}
