/*
 * Binds ScoreActivity's five view fields from its layout and clears them again on unbind. The
 * one-argument constructor searches the window's decor view, and each lookup makes Utils throw if
 * an id is missing or has another type.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ScoreActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a repeated call.
     */
    private ScoreActivity target;

    @UiThread
    public ScoreActivity_ViewBinding(ScoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScoreActivity_ViewBinding(ScoreActivity target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
        target.titleClose = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'titleClose'", LinearLayout.class);
        target.scoreTv = Utils.findRequiredViewAsType(source, R.id.my_score_idx, "field 'scoreTv'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.my_score_list, "field 'listView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads and clears the reference before nulling the fields, so a second unbind throws
        // instead of running again.
        ScoreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.root = null;
        target.titleClose = null;
        target.scoreTv = null;
        target.listView = null;
    }
}
