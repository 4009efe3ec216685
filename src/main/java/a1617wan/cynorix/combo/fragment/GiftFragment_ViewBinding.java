/*
 * Connects GiftFragment's annotated fields to views in the inflated layout for ButterKnife. The
 * constructor looks up each id in source and assigns the typed view to the matching field, and
 * findRequiredViewAsType fails when a view is absent or of another type. unbind clears the target
 * and nulls every field, so the fragment stops holding those views.
 */
package a1617wan.cynorix.combo.fragment;

import a1617wan.cynorix.combo.R;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GiftFragment_ViewBinding implements Unbinder {
    private GiftFragment target;

    @UiThread
    public GiftFragment_ViewBinding(GiftFragment target, View source) {
        this.target = target;

        target.myRecycle = Utils.findRequiredViewAsType(source, R.id.myRecycle, "field 'myRecycle'", RecyclerView.class);
        target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_serach, "field 'btnSearch'", Button.class);
        target.lbSearch = Utils.findRequiredViewAsType(source, R.id.lb_serach, "field 'lbSearch'", EditText.class);
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.text, "field 'emptyText'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title_gamelb, "field 'title'", RelativeLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.gift_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myRecycle = null;
        target.btnSearch = null;
        target.lbSearch = null;
        target.emptyText = null;
        target.title = null;
        target.smartRefreshLayout = null;
    }
}
