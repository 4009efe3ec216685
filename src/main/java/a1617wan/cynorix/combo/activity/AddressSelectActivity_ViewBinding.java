/*
 * Looks up five views of an AddressSelectActivity by resource id and stores them in the activity's
 * fields, then clears them again on unbind. The one-argument constructor searches the window's
 * decor view, while the two-argument one searches any given view. Each lookup is required and is
 * checked against the expected widget type. A binding can be unbound only once, because unbind
 * nulls the target before clearing the fields.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddressSelectActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, so a second unbind call is detected
   * and rejected.
   */
  private AddressSelectActivity target;

  @UiThread
  public AddressSelectActivity_ViewBinding(AddressSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressSelectActivity_ViewBinding(AddressSelectActivity target, View source) {
    this.target = target;

    target.titleClose = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'titleClose'", LinearLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.title_ln, "field 'root'", RelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTv'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.address_list, "field 'listView'", ListView.class);
    target.addNew = Utils.findRequiredViewAsType(source, R.id.address_new, "field 'addNew'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleClose = null;
    target.root = null;
    target.titleTv = null;
    target.listView = null;
    target.addNew = null;
  }
}
