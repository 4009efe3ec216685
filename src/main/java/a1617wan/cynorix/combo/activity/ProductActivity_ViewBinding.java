/*
 * Binds ProductActivity's view fields. The two-argument constructor looks up each required view by
 * id in source and assigns it to the matching field, with a field description passed along for the
 * lookup to use. unbind clears the target reference and then every bound field, and throws if the
 * bindings were already cleared. The one-argument constructor uses the activity's decor view as
 * source.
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

public class ProductActivity_ViewBinding implements Unbinder {
    private ProductActivity target;

    @UiThread
    public ProductActivity_ViewBinding(ProductActivity target) {
        // Uses the whole window's decor view as the search root, so every bound id must be
        // somewhere in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductActivity_ViewBinding(ProductActivity target, View source) {
        this.target = target;

        target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'title'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'image'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'name'", TextView.class);
        target.score = Utils.findRequiredViewAsType(source, R.id.product_score, "field 'score'", TextView.class);
        target.share = Utils.findRequiredViewAsType(source, R.id.product_share, "field 'share'", LinearLayout.class);
        target.select = Utils.findRequiredViewAsType(source, R.id.product_select, "field 'select'", RelativeLayout.class);
        target.introduce = Utils.findRequiredViewAsType(source, R.id.product_introduce, "field 'introduce'", RelativeLayout.class);
        // The two underline fields are plain Views, so they are looked up without a type cast.
        target.introduceUnderline = Utils.findRequiredView(source, R.id.product_introduce_view, "field 'introduceUnderline'");
        target.tip = Utils.findRequiredViewAsType(source, R.id.product_tip, "field 'tip'", RelativeLayout.class);
        target.tipUnderline = Utils.findRequiredView(source, R.id.product_tip_view, "field 'tipUnderline'");
        target.introduceContent = Utils.findRequiredViewAsType(source, R.id.product_tip_linear, "field 'introduceContent'", LinearLayout.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.product_tip_desc, "field 'desc'", TextView.class);
        target.link = Utils.findRequiredViewAsType(source, R.id.product_tip_link, "field 'link'", TextView.class);
        target.tipImage = Utils.findRequiredViewAsType(source, R.id.product_tip_image, "field 'tipImage'", ImageView.class);
        target.selectTv = Utils.findRequiredViewAsType(source, R.id.product_select_tv, "field 'selectTv'", TextView.class);
        target.get = Utils.findRequiredViewAsType(source, R.id.product_get, "field 'get'", Button.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductActivity target = this.target;
        // Clearing target first makes a second unbind call throw instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.close = null;
        target.title = null;
        target.image = null;
        target.name = null;
        target.score = null;
        target.share = null;
        target.select = null;
        target.introduce = null;
        target.introduceUnderline = null;
        target.tip = null;
        target.tipUnderline = null;
        target.introduceContent = null;
        target.desc = null;
        target.link = null;
        target.tipImage = null;
        target.selectTv = null;
        target.get = null;
        target.root = null;
    }
}
