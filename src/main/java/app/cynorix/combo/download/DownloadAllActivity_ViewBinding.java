/*
 * Binds DownloadAllActivity's title, close button, root layout and RecyclerView fields to views
 * found in the activity's window or a given root. Each lookup requires the id to exist with the
 * expected type. unbind nulls those fields and then rejects a second call.
 */
package app.cynorix.combo.download;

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

public class DownloadAllActivity_ViewBinding implements Unbinder {
  private DownloadAllActivity target;

  @UiThread
  public DownloadAllActivity_ViewBinding(DownloadAllActivity target) {
    // With no root given, lookups start from the window's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadAllActivity_ViewBinding(DownloadAllActivity target, View source) {
    this.target = target;

    // Each call fails if the id is missing or the view's class differs from the field's type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", LinearLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadAllActivity target = this.target;
    // A null target means unbind already ran, so calling it twice throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that a later unbind call fails the check above.
    this.target = null;

    target.title = null;
    target.close = null;
    target.root = null;
    target.recyclerView = null;
  }
}
