/*
 * Binds UnBindPhoneNumActivity's @BindView fields. The constructor looks up each id under a root
 * view (the window's decor view by default) and stores it in the matching activity field. unbind
 * nulls those fields again and may run only once.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UnBindPhoneNumActivity_ViewBinding implements Unbinder {
    private UnBindPhoneNumActivity target;

    @UiThread
    public UnBindPhoneNumActivity_ViewBinding(UnBindPhoneNumActivity target) {
        // Uses the decor view as the root, so setContentView must already have run, as it does in
        // onCreate before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UnBindPhoneNumActivity_ViewBinding(UnBindPhoneNumActivity target, View source) {
        this.target = target;

        // Throws if the id is absent or the view is not of the given class; the quoted field name
        // is used in that error message.
        target.btnYzm = Utils.findRequiredViewAsType(source, R.id.bind_phone_code, "field 'btnYzm'", Button.class);
        target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.bind_phone_phone, "field 'etPhoneNum'", EditText.class);
        target.btnSuccess = Utils.findRequiredViewAsType(source, R.id.bind_phone_done, "field 'btnSuccess'", Button.class);
        target.etYzm = Utils.findRequiredViewAsType(source, R.id.bind_phone_code_et, "field 'etYzm'", EditText.class);
        target.titlebarClose = Utils.findRequiredViewAsType(source, R.id.titlebar_close, "field 'titlebarClose'", LinearLayout.class);
        target.titlebarTitle = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'titlebarTitle'", TextView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UnBindPhoneNumActivity target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnYzm = null;
        target.etPhoneNum = null;
        target.btnSuccess = null;
        target.etYzm = null;
        target.titlebarClose = null;
        target.titlebarTitle = null;
        target.root = null;
    }
}
