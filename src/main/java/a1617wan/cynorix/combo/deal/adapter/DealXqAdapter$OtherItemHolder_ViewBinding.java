/*
 * Binds the icon, four text views and root container of one other-listing row, inflated from the
 * list-item layout, into the holder, and clears them on unbind. Each id here has to match the
 * holder's @BindView annotation, because a missing or mistyped view fails as soon as the holder is
 * constructed.
 */
package a1617wan.cynorix.combo.deal.adapter;

import a1617wan.cynorix.combo.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DealXqAdapter$OtherItemHolder_ViewBinding implements Unbinder {
    private DealXqAdapter.OtherItemHolder target;

    @UiThread
    public DealXqAdapter$OtherItemHolder_ViewBinding(DealXqAdapter.OtherItemHolder target, View source) {
        this.target = target;

        // The ids mix the frag_dealist_ and frag_deallist_ spellings, and each must match its R
        // entry exactly as written.
        target.icon = Utils.findRequiredViewAsType(source, R.id.frag_dealist_icon, "field 'icon'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.frag_deallist_title, "field 'title'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.frag_deallist_content, "field 'content'", TextView.class);
        target.gname = Utils.findRequiredViewAsType(source, R.id.frag_deallist_gname, "field 'gname'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.frag_dealist_money, "field 'money'", TextView.class);
        // root is the RelativeLayout that onBindOtherItem uses as the click target for the whole
        // row.
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DealXqAdapter.OtherItemHolder target = this.target;
        // Guards against a repeated unbind: the first call empties target, so a second one throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.title = null;
        target.content = null;
        target.gname = null;
        target.money = null;
        target.root = null;
    }
}
