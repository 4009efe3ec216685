/*
 * Fills DealXqActivity's five view fields by looking each up by id under a root view, and unbind
 * sets them back to null; a second unbind throws IllegalStateException.
 */
package a1617wan.cynorix.combo.deal;

import a1617wan.cynorix.combo.R;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DealXqActivity_ViewBinding implements Unbinder {
  private DealXqActivity target;

  @UiThread
  public DealXqActivity_ViewBinding(DealXqActivity target) {
    // With only the activity given, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealXqActivity_ViewBinding(DealXqActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name goes into that error message.
    target.back = Utils.findRequiredViewAsType(source, R.id.close, "field 'back'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.act_dealxq_list, "field 'recyclerView'", RecyclerView.class);
    target.buy = Utils.findRequiredViewAsType(source, R.id.act_dealxq_buy, "field 'buy'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealXqActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call fails the check above.
    this.target = null;

    target.back = null;
    target.title = null;
    target.root = null;
    target.recyclerView = null;
    target.buy = null;
  }
}
