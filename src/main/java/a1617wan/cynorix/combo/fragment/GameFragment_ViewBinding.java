/*
 * Binds GameFragment's annotated view fields and clears them again. The constructor looks up each
 * id in the given root view and assigns the matching field, and unbind nulls the same fields.
 * unbind can run only once per instance.
 */
package a1617wan.cynorix.combo.fragment;

import a1617wan.cynorix.combo.R;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GameFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to refuse a second call.
   */
  private GameFragment target;

  @UiThread
  public GameFragment_ViewBinding(GameFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.h5 = Utils.findRequiredViewAsType(source, R.id.home_h5, "field 'h5'", TextView.class);
    target.shouyou = Utils.findRequiredViewAsType(source, R.id.home_shouyou, "field 'shouyou'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.game_search, "field 'search'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.game_viewpager, "field 'viewPager'", ViewPager.class);
    target.remL = Utils.findRequiredViewAsType(source, R.id.rem_layout, "field 'remL'", RelativeLayout.class);
    target.hotL = Utils.findRequiredViewAsType(source, R.id.hot_layout, "field 'hotL'", RelativeLayout.class);
    target.newL = Utils.findRequiredViewAsType(source, R.id.new_layout, "field 'newL'", RelativeLayout.class);
    target.remT = Utils.findRequiredViewAsType(source, R.id.rem_text, "field 'remT'", TextView.class);
    // Underline views are bound as plain View, so no type check is made.
    target.remV = Utils.findRequiredView(source, R.id.rem_view, "field 'remV'");
    target.hotT = Utils.findRequiredViewAsType(source, R.id.hot_text, "field 'hotT'", TextView.class);
    target.hotV = Utils.findRequiredView(source, R.id.hot_view, "field 'hotV'");
    target.newT = Utils.findRequiredViewAsType(source, R.id.new_text, "field 'newT'", TextView.class);
    target.newV = Utils.findRequiredView(source, R.id.new_view, "field 'newV'");
    target.title = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'title'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call hits the exception above.
    this.target = null;

    // Dropping the references lets the views be collected while the fragment object lives on.
    target.h5 = null;
    target.shouyou = null;
    target.search = null;
    target.viewPager = null;
    target.remL = null;
    target.hotL = null;
    target.newL = null;
    target.remT = null;
    target.remV = null;
    target.hotT = null;
    target.hotV = null;
    target.newT = null;
    target.newV = null;
    target.title = null;
  }
}
