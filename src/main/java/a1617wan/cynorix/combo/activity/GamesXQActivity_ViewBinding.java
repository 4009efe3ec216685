/*
 * Binds the annotated view fields of GamesXQActivity. The constructor looks up each id under the
 * source view and stores that view, cast to the field's type, in the activity; unbind clears those
 * fields again. The tab labels and tab layouts are not bound here, because the activity finds them
 * itself in initTabs. An instance can be unbound only once.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GamesXQActivity_ViewBinding implements Unbinder {
  private GamesXQActivity target;

  @UiThread
  public GamesXQActivity_ViewBinding(GamesXQActivity target) {
    // With no explicit source, views are looked up under the window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GamesXQActivity_ViewBinding(GamesXQActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is missing or the view has a
    // different type.
    target.iv_game_xq_close = Utils.findRequiredViewAsType(source, R.id.iv_game_xq_close, "field 'iv_game_xq_close'", LinearLayout.class);
    target.iv_game_xq_icon = Utils.findRequiredViewAsType(source, R.id.iv_game_xq_icon, "field 'iv_game_xq_icon'", ImageView.class);
    target.gameDownload = Utils.findRequiredViewAsType(source, R.id.game_download, "field 'gameDownload'", ImageView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.tv_game_name_title = Utils.findRequiredViewAsType(source, R.id.tv_game_name_title, "field 'tv_game_name_title'", TextView.class);
    target.tv_game_class = Utils.findRequiredViewAsType(source, R.id.tv_game_class, "field 'tv_game_class'", TextView.class);
    target.tv_game_size = Utils.findRequiredViewAsType(source, R.id.tv_game_size, "field 'tv_game_size'", TextView.class);
    target.downloadNum = Utils.findRequiredViewAsType(source, R.id.tv_game_download_num, "field 'downloadNum'", TextView.class);
    target.fanli = Utils.findRequiredViewAsType(source, R.id.game_fanli, "field 'fanli'", TextView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.act_game_fl, "field 'fl'", RelativeLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.main_layout_head, "field 'root'", RelativeLayout.class);
    target.tab01Img = Utils.findRequiredViewAsType(source, R.id.id_tab01_img, "field 'tab01Img'", ImageView.class);
    target.tab02Img = Utils.findRequiredViewAsType(source, R.id.id_tab02_img, "field 'tab02Img'", ImageView.class);
    target.tab03Img = Utils.findRequiredViewAsType(source, R.id.id_tab03_img, "field 'tab03Img'", ImageView.class);
    target.collect = Utils.findRequiredViewAsType(source, R.id.game_xq_collect, "field 'collect'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.game_xq_share, "field 'share'", ImageView.class);
    target.start = Utils.findRequiredViewAsType(source, R.id.start, "field 'start'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GamesXQActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The link to the activity is dropped before its fields are nulled, so the binding no longer
    // holds the activity.
    this.target = null;

    target.iv_game_xq_close = null;
    target.iv_game_xq_icon = null;
    target.gameDownload = null;
    target.tv_game_name = null;
    target.tv_game_name_title = null;
    target.tv_game_class = null;
    target.tv_game_size = null;
    target.downloadNum = null;
    target.fanli = null;
    target.fl = null;
    target.root = null;
    target.tab01Img = null;
    target.tab02Img = null;
    target.tab03Img = null;
    target.collect = null;
    target.share = null;
    target.start = null;
  }
}
