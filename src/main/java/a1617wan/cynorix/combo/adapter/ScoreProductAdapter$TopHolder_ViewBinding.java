/*
 * Binds the four views of a ScoreProductAdapter.TopHolder in ButterKnife's binding pattern. The
 * constructor finds each id in the source view and assigns it straight to the holder's non-private
 * fields, and unbind clears them again. One binding serves one holder and can be unbound once.
 */
package a1617wan.cynorix.combo.adapter;

import a1617wan.cynorix.combo.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ScoreProductAdapter$TopHolder_ViewBinding implements Unbinder {
  private ScoreProductAdapter.TopHolder target;

  @UiThread
  public ScoreProductAdapter$TopHolder_ViewBinding(ScoreProductAdapter.TopHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type, so
    // the score_market_top layout and these ids must stay in step.
    target.history = Utils.findRequiredViewAsType(source, R.id.score_history, "field 'history'", Button.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.score_head, "field 'head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.score_name, "field 'name'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score_score, "field 'score'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreProductAdapter.TopHolder target = this.target;
    // A second unbind throws. The target is cleared before its fields so the binding no longer
    // holds the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.history = null;
    target.head = null;
    target.name = null;
    target.score = null;
  }
}
