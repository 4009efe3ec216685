/*
 * Binds the sort spinner of the deal list's title row into a DealAdapter.TitleHolder and clears it
 * again on unbind, which may run only once per binding.
 */
package a1617wan.cynorix.combo.deal.adapter;

import a1617wan.cynorix.combo.R;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.angmarch.views.NiceSpinner;

public class DealAdapter$TitleHolder_ViewBinding implements Unbinder {
  private DealAdapter.TitleHolder target;

  @UiThread
  public DealAdapter$TitleHolder_ViewBinding(DealAdapter.TitleHolder target, View source) {
    this.target = target;

    // The view must be a NiceSpinner, because DealAdapter calls attachDataSource and
    // setSelectedIndex on it.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.deal_spinner, "field 'spinner'", NiceSpinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealAdapter.TitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
  }
}
