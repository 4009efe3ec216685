/*
 * Binds NewGamesActivity's close button, title text and root layout by id from a source view, and
 * clears those three fields in unbind. A second unbind throws IllegalStateException.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NewGamesActivity_ViewBinding implements Unbinder {
  private NewGamesActivity target;

  @UiThread
  public NewGamesActivity_ViewBinding(NewGamesActivity target) {
    // Uses the window decor view as the search root, so the layout must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewGamesActivity_ViewBinding(NewGamesActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if R.id.close is missing or is not a
    // LinearLayout.
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", LinearLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'tv'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGamesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.tv = null;
    target.root = null;
  }
}
