/*
 * Finds the other-listings header's expand container and title text in the item view, stores both
 * in the holder, and nulls them on unbind. The title uses R.id.act_dealxq_title, the same id as
 * the content row, which works because each lookup searches only its own item view.
 */
package a1617wan.cynorix.combo.deal.adapter;

import a1617wan.cynorix.combo.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DealXqAdapter$OtherTitleHolder_ViewBinding implements Unbinder {
    private DealXqAdapter.OtherTitleHolder target;

    @UiThread
    public DealXqAdapter$OtherTitleHolder_ViewBinding(DealXqAdapter.OtherTitleHolder target, View source) {
        this.target = target;

        target.more = Utils.findRequiredViewAsType(source, R.id.act_dealxq_more, "field 'more'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.act_dealxq_title, "field 'title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DealXqAdapter.OtherTitleHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.more = null;
        target.title = null;
    }
}
