/*
 * Binds SelectActivity's twelve view fields, including two Switch controls, from the activity
 * layout and nulls them on unbind. The one-argument constructor uses the window's decor view as
 * the search root, so the content view must already be set; the two-argument form lets a caller
 * choose the root. Each lookup goes through Utils, which throws on a missing id or wrong type, so
 * a layout lacking any of these ids fails at bind time.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SelectActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are gone.
     */
    private SelectActivity target;

    @UiThread
    public SelectActivity_ViewBinding(SelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectActivity_ViewBinding(SelectActivity target, View source) {
        this.target = target;

        // Assignments follow this list, not the activity's field order, and the first failing
        // lookup leaves the later fields unset.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.titleClose = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'titleClose'", LinearLayout.class);
        target.about = Utils.findRequiredViewAsType(source, R.id.select_about, "field 'about'", RelativeLayout.class);
        target.update = Utils.findRequiredViewAsType(source, R.id.select_update, "field 'update'", RelativeLayout.class);
        target.updateTv = Utils.findRequiredViewAsType(source, R.id.select_update_tv, "field 'updateTv'", TextView.class);
        target.cache = Utils.findRequiredViewAsType(source, R.id.select_cache, "field 'cache'", RelativeLayout.class);
        target.cacheTv = Utils.findRequiredViewAsType(source, R.id.select_cache_tv, "field 'cacheTv'", TextView.class);
        target.downloadCountRoot = Utils.findRequiredViewAsType(source, R.id.select_download_count_root, "field 'downloadCountRoot'", RelativeLayout.class);
        target.downloadCount = Utils.findRequiredViewAsType(source, R.id.select_download_count, "field 'downloadCount'", TextView.class);
        target.netSwitch = Utils.findRequiredViewAsType(source, R.id.select_net, "field 'netSwitch'", Switch.class);
        target.deleteSwitch = Utils.findRequiredViewAsType(source, R.id.select_delete, "field 'deleteSwitch'", Switch.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectActivity target = this.target;
        // Guards against a repeated unbind, since the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same twelve fields the constructor set, so the activity holds no views after
        // unbinding.
        target.titleTv = null;
        target.titleClose = null;
        target.about = null;
        target.update = null;
        target.updateTv = null;
        target.cache = null;
        target.cacheTv = null;
        target.downloadCountRoot = null;
        target.downloadCount = null;
        target.netSwitch = null;
        target.deleteSwitch = null;
        target.root = null;
    }
}
