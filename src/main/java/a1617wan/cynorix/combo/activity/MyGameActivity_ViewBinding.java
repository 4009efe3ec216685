/*
 * Connects MyGameActivity's thirteen annotated fields to views found by id under a source view,
 * and nulls them again in unbind. The three underline views downV, collectV and footV are fetched
 * as plain View with no class check. The other ten are cast to their stated widget class. The
 * single-argument constructor searches the activity window's decor view.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyGameActivity_ViewBinding implements Unbinder {
  private MyGameActivity target;

  @UiThread
  public MyGameActivity_ViewBinding(MyGameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGameActivity_ViewBinding(MyGameActivity target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong class, throws IllegalStateException with the quoted
    // field name in its message.
    target.titleClose = Utils.findRequiredViewAsType(source, R.id.close, "field 'titleClose'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'titleTv'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.mygame_viewpager, "field 'viewPager'", ViewPager.class);
    target.collectL = Utils.findRequiredViewAsType(source, R.id.collect_layout, "field 'collectL'", RelativeLayout.class);
    target.footL = Utils.findRequiredViewAsType(source, R.id.foot_layout, "field 'footL'", RelativeLayout.class);
    target.downL = Utils.findRequiredViewAsType(source, R.id.down_layout, "field 'downL'", RelativeLayout.class);
    target.downT = Utils.findRequiredViewAsType(source, R.id.down_text, "field 'downT'", TextView.class);
    // Fetched without a type because the field is declared as a plain View, and only visibility is
    // changed on it.
    target.downV = Utils.findRequiredView(source, R.id.down_view, "field 'downV'");
    target.collectT = Utils.findRequiredViewAsType(source, R.id.collect_text, "field 'collectT'", TextView.class);
    target.collectV = Utils.findRequiredView(source, R.id.collect_view, "field 'collectV'");
    target.footT = Utils.findRequiredViewAsType(source, R.id.foot_text, "field 'footT'", TextView.class);
    target.footV = Utils.findRequiredView(source, R.id.foot_view, "field 'footV'");
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGameActivity target = this.target;
    // target is nulled before the fields are, so a repeated unbind reaches this check and throws
    // instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleClose = null;
    target.titleTv = null;
    target.viewPager = null;
    target.collectL = null;
    target.footL = null;
    target.downL = null;
    target.downT = null;
    target.downV = null;
    target.collectT = null;
    target.collectV = null;
    target.footT = null;
    target.footV = null;
    target.root = null;
  }
}
