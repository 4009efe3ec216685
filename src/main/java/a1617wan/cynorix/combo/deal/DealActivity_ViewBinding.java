/*
 * Binds DealActivity's seven annotated views and releases them on unbind. Each lookup throws an
 * error naming the field when the id is missing from the layout or the view has a different class,
 * so a renamed id or a changed widget type fails at bind time instead of later. Fields are
 * assigned in the order the ids are searched, and all of them are set before the activity's own
 * code touches them.
 */
package a1617wan.cynorix.combo.deal;

import a1617wan.cynorix.combo.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DealActivity_ViewBinding implements Unbinder {
  private DealActivity target;

  @UiThread
  public DealActivity_ViewBinding(DealActivity target) {
    // Delegates to the two-argument constructor with the window decor view as the search root,
    // which holds views only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealActivity_ViewBinding(DealActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.frag_back, "field 'back'", LinearLayout.class);
    target.know = Utils.findRequiredViewAsType(source, R.id.frag_deal_know, "field 'know'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.backrl, "field 'titleBar'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.frag_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.deal_listview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.deal_root, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.floatingActionButton = Utils.findRequiredViewAsType(source, R.id.float_button, "field 'floatingActionButton'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored reference before the fields makes a second unbind fail with "Bindings
    // already cleared." instead of clearing the fields again.
    this.target = null;

    target.back = null;
    target.know = null;
    target.titleBar = null;
    target.title = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.floatingActionButton = null;
  }
}
