/*
 * Connects MeFragment's annotated fields and its share handler to views in the inflated layout.
 * The constructor looks up each id in source and assigns the typed view, and findRequiredView
 * fails when an id is missing or the type differs. It then attaches a debounced click listener to
 * me_frag_about that calls share. unbind clears the target, nulls each field and detaches that
 * listener, and it may run only once.
 */
package a1617wan.cynorix.combo.fragment;

import a1617wan.cynorix.combo.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MeFragment_ViewBinding implements Unbinder {
    private MeFragment target;

    /**
     * Holds the about view so unbind can remove its listener. That listener captures target, so
     * leaving it attached would keep the fragment reachable from the view.
     */
    private View view7f080245;

    @UiThread
    public MeFragment_ViewBinding(final MeFragment target, View source) {
        this.target = target;

        View view;
        target.userName = Utils.findRequiredViewAsType(source, R.id.me_frag_username, "field 'userName'", TextView.class);
        target.signInButton = Utils.findRequiredViewAsType(source, R.id.me_frag_sign_in, "field 'signInButton'", Button.class);
        target.gift = Utils.findRequiredViewAsType(source, R.id.me_frag_sign, "field 'gift'", RelativeLayout.class);
        target.realname = Utils.findRequiredViewAsType(source, R.id.me_frag_realname, "field 'realname'", RelativeLayout.class);
        target.bindphone = Utils.findRequiredViewAsType(source, R.id.me_frag_bind_phone, "field 'bindphone'", RelativeLayout.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.me_frag_head, "field 'avatar'", ImageView.class);
        target.levelText = Utils.findRequiredViewAsType(source, R.id.frag_me_lv, "field 'levelText'", TextView.class);
        target.rechargeLayout = Utils.findRequiredViewAsType(source, R.id.me_frag_pay, "field 'rechargeLayout'", RelativeLayout.class);
        target.coinText = Utils.findRequiredViewAsType(source, R.id.me_frag_pay_text, "field 'coinText'", TextView.class);
        target.meScore = Utils.findRequiredViewAsType(source, R.id.me_frag_score, "field 'meScore'", RelativeLayout.class);
        target.select = Utils.findRequiredViewAsType(source, R.id.me_frag_select, "field 'select'", RelativeLayout.class);
        target.game = Utils.findRequiredViewAsType(source, R.id.me_frag_game, "field 'game'", RelativeLayout.class);
        target.top = Utils.findRequiredViewAsType(source, R.id.frag_me_top, "field 'top'", RelativeLayout.class);
        target.addiction = Utils.findRequiredViewAsType(source, R.id.me_frag_anti_addiction, "field 'addiction'", RelativeLayout.class);
        target.fraud = Utils.findRequiredViewAsType(source, R.id.me_frag_anti_fraud, "field 'fraud'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.me_frag_about, "method 'share'");
        view7f080245 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid
        // double tap calls share only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.share();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MeFragment target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userName = null;
        target.signInButton = null;
        target.gift = null;
        target.realname = null;
        target.bindphone = null;
        target.avatar = null;
        target.levelText = null;
        target.rechargeLayout = null;
        target.coinText = null;
        target.meScore = null;
        target.select = null;
        target.game = null;
        target.top = null;
        target.addiction = null;
        target.fraud = null;

        // Removing the listener before dropping the reference breaks the link from the view to the
        // fragment that the anonymous listener created.
        view7f080245.setOnClickListener(null);
        view7f080245 = null;
    }
}
