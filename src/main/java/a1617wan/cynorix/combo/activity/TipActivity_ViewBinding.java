/*
 * Binds TipActivity's four view fields, including the topic RecyclerView, from its layout and
 * nulls them on unbind. The one-argument constructor searches the window's decor view.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TipActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; once it is null, a second unbind throws.
     */
    private TipActivity target;

    @UiThread
    public TipActivity_ViewBinding(TipActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TipActivity_ViewBinding(TipActivity target, View source) {
        this.target = target;

        // Each Utils lookup throws on a missing id or wrong type, so the layout must contain all
        // four ids.
        target.close = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'close'", LinearLayout.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tv'", TextView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_fct_zt_recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies, then clears the stored reference, so a repeated call hits the exception below.
        TipActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields means a request callback arriving after unbind would find recyclerView
        // null.
        target.close = null;
        target.tv = null;
        target.root = null;
        target.recyclerView = null;
    }
}
