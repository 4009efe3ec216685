/*
 * Resolves the twelve views of a GameAdapter.ViewHolder from a home_shouyou_game_item row and
 * releases them. The constructor stores each required view into the holder field of the same name.
 * unbind nulls every field and the binding's own target, so the holder stops referencing the row's
 * views. The ids match the ones GameAdapter.getView looks up with findViewById.
 */
package a1617wan.cynorix.combo.adapter;

import a1617wan.cynorix.combo.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;

public class GameAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GameAdapter.ViewHolder target;

  @UiThread
  public GameAdapter$ViewHolder_ViewBinding(GameAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, if source lacks the id or holds
    // a view of a different class than requested.
    target.img = Utils.findRequiredViewAsType(source, R.id.second_home_hot_game_img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.second_home_hot_game_name, "field 'name'", TextView.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.second_home_hot_game_size, "field 'size'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.second_home_hot_game_desc, "field 'desc'", TextView.class);
    // start must be an AnimDownloadProgressButton, because GameAdapter calls setCurrentText and
    // passes it to DownloadButtonHelper.
    target.start = Utils.findRequiredViewAsType(source, R.id.second_home_hot_game_start, "field 'start'", AnimDownloadProgressButton.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.second_home_hot_game_root, "field 'root'", RelativeLayout.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.second_home_hot_game_discount, "field 'discount'", TextView.class);
    target.bq1 = Utils.findRequiredViewAsType(source, R.id.second_home_hot_game_bq1, "field 'bq1'", TextView.class);
    target.bq2 = Utils.findRequiredViewAsType(source, R.id.second_home_hot_game_bq2, "field 'bq2'", TextView.class);
    target.bq3 = Utils.findRequiredViewAsType(source, R.id.second_home_hot_game_bq3, "field 'bq3'", TextView.class);
    target.disCountRoot = Utils.findRequiredViewAsType(source, R.id.second_home_hot_game_discount_root, "field 'disCountRoot'", RelativeLayout.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.item_bottom_layout, "field 'bottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameAdapter.ViewHolder target = this.target;
    // target is nulled before the fields, so a repeated unbind call fails here rather than
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.name = null;
    target.size = null;
    target.desc = null;
    target.start = null;
    target.root = null;
    target.discount = null;
    target.bq1 = null;
    target.bq2 = null;
    target.bq3 = null;
    target.disCountRoot = null;
    target.bottom = null;
  }
}
