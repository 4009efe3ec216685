/*
 * Connects RetrievePwActivity's view fields to views in its layout and later releases them. Either
 * constructor looks up each required id under a source view, casts it to the field's declared
 * type, and stores it straight into the activity's package-visible fields; the one-argument form
 * uses the window's decor view as the source. unbind may be called at most once, after
 * construction; it drops the activity reference and sets the same fields back to null, so the
 * activity's view fields are usable only between the two calls.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RetrievePwActivity_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; a null value here marks the bindings as already
     * cleared.
     */
    private RetrievePwActivity target;

    /**
     * Searches the whole window, so setContentView must already have run or the required lookups
     * below fail.
     */
    @UiThread
    public RetrievePwActivity_ViewBinding(RetrievePwActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Fills the nineteen fields in the order listed; the first id missing under source, or found
     * with another type, makes Utils throw and leaves the later fields unset.
     */
    @UiThread
    public RetrievePwActivity_ViewBinding(RetrievePwActivity target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.titleClose = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'titleClose'", LinearLayout.class);
        target.rp1Iv = Utils.findRequiredViewAsType(source, R.id.retrieve_pw_1_iv, "field 'rp1Iv'", ImageView.class);
        target.rp2Iv = Utils.findRequiredViewAsType(source, R.id.retrieve_pw_2_iv, "field 'rp2Iv'", ImageView.class);
        target.rp3Iv = Utils.findRequiredViewAsType(source, R.id.retrieve_pw_3_iv, "field 'rp3Iv'", ImageView.class);
        target.rp1Tv = Utils.findRequiredViewAsType(source, R.id.retrieve_pw_1_tv, "field 'rp1Tv'", TextView.class);
        target.rp2Tv = Utils.findRequiredViewAsType(source, R.id.retrieve_pw_2_tv, "field 'rp2Tv'", TextView.class);
        target.rp3Tv = Utils.findRequiredViewAsType(source, R.id.retrieve_pw_3_tv, "field 'rp3Tv'", TextView.class);
        target.rp1 = Utils.findRequiredViewAsType(source, R.id.retrieve_pw_1, "field 'rp1'", LinearLayout.class);
        target.rp2 = Utils.findRequiredViewAsType(source, R.id.retrieve_pw_2, "field 'rp2'", LinearLayout.class);
        target.rp3 = Utils.findRequiredViewAsType(source, R.id.retrieve_pw_3, "field 'rp3'", LinearLayout.class);
        target.rp1Et = Utils.findRequiredViewAsType(source, R.id.retrieve_pw_1_et, "field 'rp1Et'", EditText.class);
        target.rp2GetCode = Utils.findRequiredViewAsType(source, R.id.retrieve_pw_2_getcode, "field 'rp2GetCode'", TextView.class);
        target.rp2PhoneEt = Utils.findRequiredViewAsType(source, R.id.retrieve_pw_2_phone_et, "field 'rp2PhoneEt'", EditText.class);
        target.rp2CodeEt = Utils.findRequiredViewAsType(source, R.id.retrieve_pw_2_code_et, "field 'rp2CodeEt'", EditText.class);
        target.rp3NewEt = Utils.findRequiredViewAsType(source, R.id.retrieve_pw_3_newpw_et, "field 'rp3NewEt'", EditText.class);
        target.rp3VeEt = Utils.findRequiredViewAsType(source, R.id.retrieve_pw_3_vepw_et, "field 'rp3VeEt'", EditText.class);
        target.next = Utils.findRequiredViewAsType(source, R.id.retrieve_pw_next, "field 'next'", Button.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetrievePwActivity target = this.target;
        // A second call throws instead of silently succeeding, because the first call nulled
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls exactly the fields assigned in the constructor, so the activity no longer holds
        // these views.
        target.titleTv = null;
        target.titleClose = null;
        target.rp1Iv = null;
        target.rp2Iv = null;
        target.rp3Iv = null;
        target.rp1Tv = null;
        target.rp2Tv = null;
        target.rp3Tv = null;
        target.rp1 = null;
        target.rp2 = null;
        target.rp3 = null;
        target.rp1Et = null;
        target.rp2GetCode = null;
        target.rp2PhoneEt = null;
        target.rp2CodeEt = null;
        target.rp3NewEt = null;
        target.rp3VeEt = null;
        target.next = null;
        target.root = null;
    }
}
