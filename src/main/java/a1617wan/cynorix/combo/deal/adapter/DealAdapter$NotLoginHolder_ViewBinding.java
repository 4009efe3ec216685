/*
 * Binds the single login button of the guest header row into a DealAdapter.NotLoginHolder, and
 * unbind drops that reference. A second unbind throws IllegalStateException because target is
 * already null.
 */
package a1617wan.cynorix.combo.deal.adapter;

import a1617wan.cynorix.combo.R;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DealAdapter$NotLoginHolder_ViewBinding implements Unbinder {
  private DealAdapter.NotLoginHolder target;

  @UiThread
  public DealAdapter$NotLoginHolder_ViewBinding(DealAdapter.NotLoginHolder target, View source) {
    this.target = target;

    // Fails with an exception if the inflated row has no Button under R.id.login.
    target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealAdapter.NotLoginHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login = null;
  }
}
