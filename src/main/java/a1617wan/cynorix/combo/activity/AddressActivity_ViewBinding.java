/*
 * Binds AddressActivity's view fields by looking each one up by id, and clears them again on
 * unbind. Every lookup is required, so a missing view, or one of the wrong class, throws during
 * construction.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddressActivity_ViewBinding implements Unbinder {
    @UiThread
    public AddressActivity_ViewBinding(AddressActivity target) {
        // Uses the window's decor view as the search root, so the whole window hierarchy is
        // searched.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Dropped before the fields are cleared, so this binding no longer references the
            // activity.
            this.target = null;

            target.titleClose = null;
            target.root = null;
            target.titleTv = null;
            target.listView = null;
            target.addNew = null;
        }
    }

    @UiThread
    public AddressActivity_ViewBinding(AddressActivity target, View source) {
        // Stored first so unbind can later find and clear the same activity.
        this.target = target;

        target.titleClose = Utils.findRequiredViewAsType(source, R.id.title_close, "field \'titleClose\'", LinearLayout.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field \'root\'", RelativeLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field \'titleTv\'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.address_list, "field \'listView\'", ListView.class);
        target.addNew = Utils.findRequiredViewAsType(source, R.id.address_new, "field \'addNew\'", Button.class);
    }

    private AddressActivity target;
}
