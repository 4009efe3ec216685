/*
 * Finds the title and body text views of a content row inside its inflated item view and stores
 * them in the holder's package-private fields. unbind later sets them back to null. The
 * constructor runs from ButterKnife.bind in the holder's own constructor.
 */
package a1617wan.cynorix.combo.deal.adapter;

import a1617wan.cynorix.combo.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DealXqAdapter$GameContentHolder_ViewBinding implements Unbinder {
    private DealXqAdapter.GameContentHolder target;

    @UiThread
    public DealXqAdapter$GameContentHolder_ViewBinding(DealXqAdapter.GameContentHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if source has no such id or the view is not a TextView,
        // and the quoted field name goes into the error message.
        target.title = Utils.findRequiredViewAsType(source, R.id.act_dealxq_title, "field 'title'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.act_dealxq_content, "field 'content'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DealXqAdapter.GameContentHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.content = null;
    }
}
