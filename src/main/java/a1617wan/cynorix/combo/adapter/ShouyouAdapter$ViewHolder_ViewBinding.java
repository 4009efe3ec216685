/*
 * Binds the twelve view fields of ShouyouAdapter.ViewHolder from a row view and clears them again.
 * The constructor looks up each id inside the given view and stores the typed result in the
 * holder. unbind nulls the same fields so the holder stops referencing the views. The constructor
 * must run before unbind, and unbind can succeed only once.
 */
package a1617wan.cynorix.combo.adapter;

import a1617wan.cynorix.combo.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;

public class ShouyouAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields were filled; set to null by unbind, which is how a second unbind call is
     * detected.
     */
    private ShouyouAdapter.ViewHolder target;

    @UiThread
    public ShouyouAdapter$ViewHolder_ViewBinding(ShouyouAdapter.ViewHolder holder, View view) {
        this.target = holder;
        // ButterKnife's findRequiredViewAsType fails if the id is missing from the view or the
        // view has another type. The quoted field name is used only in that error message.
        holder.img = Utils.findRequiredViewAsType(view, R.id.second_home_hot_game_img, "field 'img'", ImageView.class);
        holder.name = Utils.findRequiredViewAsType(view, R.id.second_home_hot_game_name, "field 'name'", TextView.class);
        holder.size = Utils.findRequiredViewAsType(view, R.id.second_home_hot_game_size, "field 'size'", TextView.class);
        holder.desc = Utils.findRequiredViewAsType(view, R.id.second_home_hot_game_desc, "field 'desc'", TextView.class);
        holder.start = Utils.findRequiredViewAsType(view, R.id.second_home_hot_game_start, "field 'start'", AnimDownloadProgressButton.class);
        holder.root = Utils.findRequiredViewAsType(view, R.id.second_home_hot_game_root, "field 'root'", RelativeLayout.class);
        holder.discount = Utils.findRequiredViewAsType(view, R.id.second_home_hot_game_discount, "field 'discount'", TextView.class);
        holder.bq1 = Utils.findRequiredViewAsType(view, R.id.second_home_hot_game_bq1, "field 'bq1'", TextView.class);
        holder.bq2 = Utils.findRequiredViewAsType(view, R.id.second_home_hot_game_bq2, "field 'bq2'", TextView.class);
        holder.bq3 = Utils.findRequiredViewAsType(view, R.id.second_home_hot_game_bq3, "field 'bq3'", TextView.class);
        holder.disCountRoot = Utils.findRequiredViewAsType(view, R.id.second_home_hot_game_discount_root, "field 'disCountRoot'", RelativeLayout.class);
        holder.bottom = Utils.findRequiredViewAsType(view, R.id.item_bottom_layout, "field 'bottom'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The holder is read into a local and target is nulled before its fields are cleared, so a
        // repeated call sees null and falls through to the exception.
        ShouyouAdapter.ViewHolder holder = this.target;
        if (holder != null) {
            this.target = null;
            holder.img = null;
            holder.name = null;
            holder.size = null;
            holder.desc = null;
            holder.start = null;
            holder.root = null;
            holder.discount = null;
            holder.bq1 = null;
            holder.bq2 = null;
            holder.bq3 = null;
            holder.disCountRoot = null;
            holder.bottom = null;
            return;
        }
        // Reached only when target is already null, meaning this binding was unbound before.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
