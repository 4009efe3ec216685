/*
 * Fills SettleActivity's annotated view fields from the views found by id, and can clear them
 * again. The one-argument constructor searches the window's decor view. The two-argument
 * constructor looks up each field through Utils.findRequiredViewAsType. unbind nulls the target
 * and every field, so a second call throws IllegalStateException.
 */
package a1617wan.cynorix.combo.deal;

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

import com.allen.library.SuperTextView;

public class SettleActivity_ViewBinding implements Unbinder {
    private SettleActivity target;

    @UiThread
    public SettleActivity_ViewBinding(SettleActivity target) {
        // The decor view contains the content view, so binding must happen after setContentView,
        // as onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettleActivity_ViewBinding(SettleActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class, so a
        // layout change that drops or retypes one of these views fails at bind time.
        target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", LinearLayout.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'root'", RelativeLayout.class);
        target.bottomBt = Utils.findRequiredViewAsType(source, R.id.bottom_button, "field 'bottomBt'", Button.class);
        target.alipay = Utils.findRequiredViewAsType(source, R.id.act_settle_alipay, "field 'alipay'", SuperTextView.class);
        target.wxpay = Utils.findRequiredViewAsType(source, R.id.act_settle_wxpay, "field 'wxpay'", SuperTextView.class);
        target.ptb = Utils.findRequiredViewAsType(source, R.id.act_settle_ptb, "field 'ptb'", SuperTextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.frag_deallist_title, "field 'title'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.frag_deallist_content, "field 'content'", TextView.class);
        target.gName = Utils.findRequiredViewAsType(source, R.id.frag_deallist_gname, "field 'gName'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.frag_dealist_money, "field 'money'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.frag_dealist_icon, "field 'image'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated unbind is caught by the null
        // check above.
        this.target = null;

        // Dropping these references lets the views be collected even while the activity object is
        // still reachable.
        target.close = null;
        target.tv = null;
        target.root = null;
        target.bottomBt = null;
        target.alipay = null;
        target.wxpay = null;
        target.ptb = null;
        target.title = null;
        target.content = null;
        target.gName = null;
        target.money = null;
        target.image = null;
    }
}
