/*
 * Fills the top row's one icon field and seven text fields from the inflated item view, and nulls
 * every field on unbind. The lookup runs from ButterKnife.bind inside the holder's constructor, so
 * all eight fields are set before onBindGameInfo writes to them. Every lookup is required, so the
 * layout must contain each id with the matching widget type or construction throws.
 */
package a1617wan.cynorix.combo.deal.adapter;

import a1617wan.cynorix.combo.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DealXqAdapter$GameInfoHolder_ViewBinding implements Unbinder {
    private DealXqAdapter.GameInfoHolder target;

    @UiThread
    public DealXqAdapter$GameInfoHolder_ViewBinding(DealXqAdapter.GameInfoHolder target, View source) {
        this.target = target;

        target.icon = Utils.findRequiredViewAsType(source, R.id.act_dealxq_icon, "field 'icon'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.act_dealxq_name, "field 'name'", TextView.class);
        target.account = Utils.findRequiredViewAsType(source, R.id.act_dealxq_account, "field 'account'", TextView.class);
        target.server = Utils.findRequiredViewAsType(source, R.id.act_dealxq_server, "field 'server'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.act_dealxq_time, "field 'time'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.act_dealxq_price, "field 'price'", TextView.class);
        target.review = Utils.findRequiredViewAsType(source, R.id.act_dealxq_review, "field 'review'", TextView.class);
        // The state field is bound to R.id.act_dealxq_reviewstate rather than an id named after
        // the field, matching the holder's own @BindView annotation.
        target.state = Utils.findRequiredViewAsType(source, R.id.act_dealxq_reviewstate, "field 'state'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DealXqAdapter.GameInfoHolder target = this.target;
        // Reading target into a local and nulling the field first means any second unbind hits
        // this guard and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.name = null;
        target.account = null;
        target.server = null;
        target.time = null;
        target.price = null;
        target.review = null;
        target.state = null;
    }
}
