/*
 * Binds RankActivity's close button, title text and title-bar root. The constructor looks each one
 * up by id in source and assigns it to the matching field, defaulting to the window's decor view.
 * unbind clears the target reference and the three fields, and throws if called a second time. The
 * RecyclerView is not bound here because RankActivity looks it up itself in initView.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RankActivity_ViewBinding implements Unbinder {
    private RankActivity target;

    @UiThread
    public RankActivity_ViewBinding(RankActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RankActivity_ViewBinding(RankActivity target, View source) {
        this.target = target;

        target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", LinearLayout.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'tv'", TextView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        RankActivity target = this.target;
        // A null target means unbind already ran, so a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.close = null;
        target.tv = null;
        target.root = null;
    }
}
