/*
 * Fills the six view fields of a CollectionAdapter.TuijianHolder from its row and clears them
 * again on unbind. The ids are the same item_mygame ids that Listholder's binding uses, because
 * both holder types inflate the same row layout. The constructor stores each found view in the
 * holder. unbind drops the views and its own reference to the holder.
 */
package a1617wan.cynorix.combo.adapter;

import a1617wan.cynorix.combo.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CollectionAdapter$TuijianHolder_ViewBinding implements Unbinder {
  private CollectionAdapter.TuijianHolder target;

  @UiThread
  public CollectionAdapter$TuijianHolder_ViewBinding(CollectionAdapter.TuijianHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, if source lacks the id or holds
    // a view of another class.
    target.image = Utils.findRequiredViewAsType(source, R.id.item_mygame_image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_mygame_name, "field 'name'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.item_mygame_desc, "field 'desc'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.item_mygame_delete, "field 'delete'", Button.class);
    target.show = Utils.findRequiredViewAsType(source, R.id.item_mygame_show, "field 'show'", Button.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.item_mygame_root, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionAdapter.TuijianHolder target = this.target;
    // Clearing target first makes any later unbind call fail here, so the fields are released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.name = null;
    target.desc = null;
    target.delete = null;
    target.show = null;
    target.root = null;
  }
}
