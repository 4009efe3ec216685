/*
 * Connects a download row's views to its ViewHolder fields and routes its button clicks to holder
 * methods. The constructor finds each required view in the row's root and casts it to its field
 * type. It hooks the start and remove buttons to holder.start() and holder.remove() through
 * debouncing listeners. unbind reverses this once by clearing the fields and listeners, and a
 * second call throws.
 */
package app.cynorix.combo.download;

import a1617wan.cynorix.combo.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DownloadAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder; it is nulled in unbind, which also marks the binding as cleared.
   */
  private DownloadAdapter.ViewHolder holder;

  /**
   * Kept only so unbind can detach its click listener later.
   */
  private View downloadView;

  private View removeView;

  @UiThread
  public DownloadAdapter$ViewHolder_ViewBinding(final DownloadAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // findRequiredViewAsType fails if the id is missing from the row or the view has a different
    // type, so the layout must contain each of these ids.
    holder.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    holder.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    holder.downloadSize = Utils.findRequiredViewAsType(source, R.id.downloadSize, "field 'downloadSize'", TextView.class);
    holder.netSpeed = Utils.findRequiredViewAsType(source, R.id.netSpeed, "field 'netSpeed'", TextView.class);
    holder.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
    View view;
    // The start button is looked up once and serves two roles: it is stored in holder.download and
    // it triggers holder.start().
    view = Utils.findRequiredView(source, R.id.start, "field 'download' and method 'start'");
    holder.download = Utils.castView(view, R.id.start, "field 'download'", Button.class);
    downloadView = view;
    // A debouncing listener, so a rapid second tap does not call start again while the first is
    // still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.start();
      }
    });
    // The remove button has no field on the holder; only its click is bound, and the view is kept
    // so unbind can clear it.
    view = Utils.findRequiredView(source, R.id.remove, "method 'remove'");
    removeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.remove();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadAdapter.ViewHolder holder = this.holder;
    // A null holder means unbind already ran, so repeated unbinding is an error.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clears the reference first, so any later unbind call reaches the check above.
    this.holder = null;

    holder.icon = null;
    holder.name = null;
    holder.downloadSize = null;
    holder.netSpeed = null;
    holder.pbProgress = null;
    holder.download = null;

    // Detaching the listeners stops a recycled view from calling back into the released holder.
    downloadView.setOnClickListener(null);
    downloadView = null;
    removeView.setOnClickListener(null);
    removeView = null;
  }
}
