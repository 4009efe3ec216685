/*
 * Finds the four text views of the seller row in the item view and assigns them to the holder.
 * onBindUserInfo then fills them, and unbind nulls them.
 */
package a1617wan.cynorix.combo.deal.adapter;

import a1617wan.cynorix.combo.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DealXqAdapter$UserInfoHolder_ViewBinding implements Unbinder {
    private DealXqAdapter.UserInfoHolder target;

    @UiThread
    public DealXqAdapter$UserInfoHolder_ViewBinding(DealXqAdapter.UserInfoHolder target, View source) {
        this.target = target;

        // Every lookup is required, so a layout missing any of these ids, or holding a
        // non-TextView under one, makes the holder's constructor throw.
        target.day = Utils.findRequiredViewAsType(source, R.id.act_dealxq_day, "field 'day'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.act_dealxq_phone, "field 'phone'", TextView.class);
        target.selling = Utils.findRequiredViewAsType(source, R.id.act_dealxq_selling, "field 'selling'", TextView.class);
        target.sold = Utils.findRequiredViewAsType(source, R.id.act_dealxq_sold, "field 'sold'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DealXqAdapter.UserInfoHolder target = this.target;
        // The first unbind empties target, so this check makes any later call fail loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.day = null;
        target.phone = null;
        target.selling = null;
        target.sold = null;
    }
}
