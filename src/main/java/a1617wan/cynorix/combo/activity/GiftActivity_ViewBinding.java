/*
 * Binds the four annotated views of GiftActivity from the source view, which is the decor view by
 * default, and nulls them again on unbind; a missing or mistyped view fails at bind time.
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

public class GiftActivity_ViewBinding implements Unbinder {
  private GiftActivity target;

  @UiThread
  public GiftActivity_ViewBinding(GiftActivity target) {
    // The default source is the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftActivity_ViewBinding(GiftActivity target, View source) {
    this.target = target;

    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", LinearLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'tv'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.gift_list, "field 'listView'", ListView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.main_layout_head, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftActivity target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.tv = null;
    target.listView = null;
    target.root = null;
  }
}
