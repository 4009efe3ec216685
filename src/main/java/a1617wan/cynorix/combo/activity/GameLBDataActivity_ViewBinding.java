/*
 * Binds the twenty views of a GameLBDataActivity to its fields by resource id, and clears them
 * again on unbind. These are the title bar, header image, name, percentage bar and label, claim
 * button, the line and text views for time, condition, content and method, the related-gift grid
 * with its container, the detail button and the root. The one-argument constructor searches the
 * activity's decor view, so setContentView must have run first. The two-argument form accepts any
 * root that contains these ids. Each lookup throws if its id is missing or the view is not of the
 * expected class, so a layout that lacks one of these views fails while binding rather than later.
 * unbind may be called only once.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GameLBDataActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fields; null after unbinding.
   */
  private GameLBDataActivity target;

  @UiThread
  public GameLBDataActivity_ViewBinding(GameLBDataActivity target) {
    // Uses the whole window as the search root, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameLBDataActivity_ViewBinding(GameLBDataActivity target, View source) {
    this.target = target;

    target.close = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'close'", LinearLayout.class);
    target.titlebarTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titlebarTitle'", TextView.class);
    target.gameLbData = Utils.findRequiredViewAsType(source, R.id.game_lb_data, "field 'gameLbData'", ImageView.class);
    target.gameLbName = Utils.findRequiredViewAsType(source, R.id.game_lb_name, "field 'gameLbName'", TextView.class);
    target.gameLbDataSy = Utils.findRequiredViewAsType(source, R.id.game_lb_data_sy, "field 'gameLbDataSy'", TextView.class);
    target.gameLbXqProgress = Utils.findRequiredViewAsType(source, R.id.game_lb_xq_progress, "field 'gameLbXqProgress'", ProgressBar.class);
    target.tvBfb = Utils.findRequiredViewAsType(source, R.id.tv_bfb, "field 'tvBfb'", TextView.class);
    target.btnTogo = Utils.findRequiredViewAsType(source, R.id.btn_togo, "field 'btnTogo'", Button.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", TextView.class);
    target.tvTj = Utils.findRequiredViewAsType(source, R.id.tv_tj, "field 'tvTj'", TextView.class);
    target.line3 = Utils.findRequiredViewAsType(source, R.id.line3, "field 'line3'", TextView.class);
    target.tvXq = Utils.findRequiredViewAsType(source, R.id.tv_xq, "field 'tvXq'", TextView.class);
    target.line4 = Utils.findRequiredViewAsType(source, R.id.line4, "field 'line4'", TextView.class);
    target.tvFf = Utils.findRequiredViewAsType(source, R.id.tv_ff, "field 'tvFf'", TextView.class);
    // The grid must be a GridView, because the activity sets an adapter and item click listener on
    // it.
    target.gameItemLbGridview = Utils.findRequiredViewAsType(source, R.id.game_item_lb_gridview, "field 'gameItemLbGridview'", GridView.class);
    target.gameItemLbGridviewRoot = Utils.findRequiredViewAsType(source, R.id.game_item_lb_gridview_root, "field 'gameItemLbGridviewRoot'", LinearLayout.class);
    target.buttonGameData = Utils.findRequiredViewAsType(source, R.id.button_gameData, "field 'buttonGameData'", Button.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameLBDataActivity target = this.target;
    // A second unbind finds null here and throws, instead of clearing an activity twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, so the activity no longer holds its views after
    // unbind.
    target.close = null;
    target.titlebarTitle = null;
    target.gameLbData = null;
    target.gameLbName = null;
    target.gameLbDataSy = null;
    target.gameLbXqProgress = null;
    target.tvBfb = null;
    target.btnTogo = null;
    target.line1 = null;
    target.tvTime = null;
    target.line2 = null;
    target.tvTj = null;
    target.line3 = null;
    target.tvXq = null;
    target.line4 = null;
    target.tvFf = null;
    target.gameItemLbGridview = null;
    target.gameItemLbGridviewRoot = null;
    target.buttonGameData = null;
    target.root = null;
  }
}
