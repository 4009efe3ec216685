/*
 * Connects MainTab02 to its layout: the constructor finds the required list_gift view in source
 * and stores it as a ListView in listGift, and unbind clears that field and the target.
 */
package a1617wan.cynorix.combo.fragment.frgmentModel;

import a1617wan.cynorix.combo.R;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainTab02_ViewBinding implements Unbinder {
  private MainTab02 target;

  @UiThread
  public MainTab02_ViewBinding(MainTab02 target, View source) {
    this.target = target;

    target.listGift = Utils.findRequiredViewAsType(source, R.id.list_gift, "field 'listGift'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTab02 target = this.target;
    // A second unbind throws, since the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listGift = null;
  }
}
