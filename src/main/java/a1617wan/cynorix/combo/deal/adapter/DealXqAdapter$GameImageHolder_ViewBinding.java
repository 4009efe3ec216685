/*
 * Looks up the single image view of an image row in the item view and assigns it to the holder,
 * then releases it again when unbind runs.
 */
package a1617wan.cynorix.combo.deal.adapter;

import a1617wan.cynorix.combo.R;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DealXqAdapter$GameImageHolder_ViewBinding implements Unbinder {
    private DealXqAdapter.GameImageHolder target;

    @UiThread
    public DealXqAdapter$GameImageHolder_ViewBinding(DealXqAdapter.GameImageHolder target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.act_dealxq_image, "field 'image'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying and nulling target before clearing makes a second unbind call throw instead of
        // silently clearing twice.
        DealXqAdapter.GameImageHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
    }
}
