/*
 * Binds LB_SearchActivity's four view fields by resource id and nulls them on unbind. The ListView
 * field giftList is looked up under the id myRecycle. The one-argument constructor searches the
 * window's decor view. Required typed lookups make a missing or mistyped view fail during
 * construction, and a second unbind throws IllegalStateException.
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

public class LB_SearchActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, marking the bindings as released.
   */
  private LB_SearchActivity target;

  @UiThread
  public LB_SearchActivity_ViewBinding(LB_SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LB_SearchActivity_ViewBinding(LB_SearchActivity target, View source) {
    this.target = target;

    target.titlebarTitle = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'titlebarTitle'", TextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", LinearLayout.class);
    target.giftList = Utils.findRequiredViewAsType(source, R.id.myRecycle, "field 'giftList'", ListView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LB_SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarTitle = null;
    target.close = null;
    target.giftList = null;
    target.root = null;
  }
}
