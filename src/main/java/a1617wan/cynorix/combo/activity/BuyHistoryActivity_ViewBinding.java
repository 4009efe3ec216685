/*
 * Binds five views of a BuyHistoryActivity to its fields by resource id and later clears them. The
 * one-argument constructor searches the activity window's decor view, so the content view must
 * already be set. The two-argument constructor searches any given root. Calling unbind a second
 * time throws IllegalStateException.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BuyHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call, which sets it to null.
   */
  private BuyHistoryActivity target;

  @UiThread
  public BuyHistoryActivity_ViewBinding(BuyHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyHistoryActivity_ViewBinding(BuyHistoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has this id under source or if the view is not of
    // the given class, so a layout change fails at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.titlebar_Title, "field 'title'", TextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.titlebar_close, "field 'close'", LinearLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.none = Utils.findRequiredViewAsType(source, R.id.buyhistory_linear, "field 'none'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.buyhistory_list, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyHistoryActivity target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.close = null;
    target.root = null;
    target.none = null;
    target.listView = null;
  }
}
