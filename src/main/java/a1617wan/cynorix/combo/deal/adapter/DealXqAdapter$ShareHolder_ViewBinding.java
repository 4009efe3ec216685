/*
 * Binds the four share icons of the share row to the holder's fields and releases them again on
 * unbind. The lookups run once per holder, from ButterKnife.bind in the holder's constructor.
 */
package a1617wan.cynorix.combo.deal.adapter;

import a1617wan.cynorix.combo.R;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DealXqAdapter$ShareHolder_ViewBinding implements Unbinder {
    private DealXqAdapter.ShareHolder target;

    @UiThread
    public DealXqAdapter$ShareHolder_ViewBinding(DealXqAdapter.ShareHolder target, View source) {
        this.target = target;

        // All four icons are required, so the share layout must contain each id as an ImageView or
        // construction throws before any click listener is attached.
        target.wechat = Utils.findRequiredViewAsType(source, R.id.act_dealxq_wechat, "field 'wechat'", ImageView.class);
        target.moments = Utils.findRequiredViewAsType(source, R.id.act_dealxq_moments, "field 'moments'", ImageView.class);
        target.qq = Utils.findRequiredViewAsType(source, R.id.act_dealxq_qq, "field 'qq'", ImageView.class);
        target.qqzone = Utils.findRequiredViewAsType(source, R.id.act_dealxq_qqzone, "field 'qqzone'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DealXqAdapter.ShareHolder target = this.target;
        // Nulling target before clearing the icons turns a second unbind into an
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wechat = null;
        target.moments = null;
        target.qq = null;
        target.qqzone = null;
    }
}
