/*
 * Binds the new-address screen's nine view fields by looking each one up by id, and clears them
 * again on unbind. Every lookup is required, so a missing view, or one of the wrong class, throws
 * during construction. The list matches the edit binding minus the region row, because this screen
 * opens the picker from the address text instead.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddressNewActivity_ViewBinding implements Unbinder {

    @UiThread
    public AddressNewActivity_ViewBinding(AddressNewActivity target) {
        // Delegates to the two-argument constructor with the window's decor view as the search
        // root.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressNewActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Dropped before the fields, so this binding stops referencing the activity.
            this.target = null;

            // Nulling each field releases the views, so the activity holds none of them
            // afterwards.
            target.titleTv = null;
            target.titleClose = null;
            target.root = null;
            target.name = null;
            target.phone = null;
            target.address = null;
            target.detailAddress = null;
            target.radio = null;
            target.commit = null;
        }
    }

    @UiThread
    public AddressNewActivity_ViewBinding(AddressNewActivity target, View source) {
        // Stored first so unbind can later reach and clear the same activity.
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field \'titleTv\'", TextView.class);
        target.titleClose = Utils.findRequiredViewAsType(source, R.id.title_close, "field \'titleClose\'", LinearLayout.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field \'root\'", RelativeLayout.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.address_name, "field \'name\'", EditText.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field \'phone\'", EditText.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address_address, "field \'address\'", TextView.class);
        target.detailAddress = Utils.findRequiredViewAsType(source, R.id.address_address1, "field \'detailAddress\'", EditText.class);
        target.radio = Utils.findRequiredViewAsType(source, R.id.address_radio, "field \'radio\'", CheckBox.class);
        target.commit = Utils.findRequiredViewAsType(source, R.id.address_commit, "field \'commit\'", Button.class);
    }

    private AddressNewActivity target;
}
