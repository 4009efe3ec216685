/*
 * Binds Shouyou1Fragment's listView from the supplied root and nulls it on unbind, which may run
 * only once.
 */
package a1617wan.cynorix.combo.fragment.gameFragment;

import a1617wan.cynorix.combo.R;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Shouyou1Fragment_ViewBinding implements Unbinder {
  private Shouyou1Fragment target;

  @UiThread
  public Shouyou1Fragment_ViewBinding(Shouyou1Fragment target, View source) {
    this.target = target;

    // Reads shouyou_recycler, unlike the other game bindings, which use h5_recycler; the view
    // found there must be a ListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.shouyou_recycler, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Shouyou1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
