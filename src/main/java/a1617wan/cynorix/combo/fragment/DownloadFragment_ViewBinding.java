/*
 * Looks up DownloadFragment's recyclerView by the id recyclerView under the given root and stores
 * it; unbind clears it once.
 */
package a1617wan.cynorix.combo.fragment;

import a1617wan.cynorix.combo.R;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DownloadFragment_ViewBinding implements Unbinder {
  private DownloadFragment target;

  @UiThread
  public DownloadFragment_ViewBinding(DownloadFragment target, View source) {
    this.target = target;

    // Throws if the root has no view with that id or the view there is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadFragment target = this.target;
    // A repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
