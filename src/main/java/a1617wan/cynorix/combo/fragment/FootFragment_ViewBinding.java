/*
 * Binds FootFragment's recyclerView under a supplied root view and clears it on a single unbind.
 */
package a1617wan.cynorix.combo.fragment;

import a1617wan.cynorix.combo.R;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FootFragment_ViewBinding implements Unbinder {
  private FootFragment target;

  @UiThread
  public FootFragment_ViewBinding(FootFragment target, View source) {
    this.target = target;

    // Uses collect_recycler, the same id CollectFragment's binding reads, so FootFragment's layout
    // must contain a RecyclerView under that id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.collect_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootFragment target = this.target;
    // Throws on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
