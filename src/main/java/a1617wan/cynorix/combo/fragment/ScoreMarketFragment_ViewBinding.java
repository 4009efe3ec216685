/*
 * Binds ScoreMarketFragment's recycler and root fields to the score_recycler and score_root views
 * of the inflated layout. unbind sets both back to null, and calling unbind a second time throws
 * IllegalStateException.
 */
package a1617wan.cynorix.combo.fragment;

import a1617wan.cynorix.combo.R;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ScoreMarketFragment_ViewBinding implements Unbinder {
  private ScoreMarketFragment target;

  @UiThread
  public ScoreMarketFragment_ViewBinding(ScoreMarketFragment target, View source) {
    this.target = target;

    // The field name string appears in the exception thrown when the id is absent or the view is
    // not of the requested type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.score_recycler, "field 'recycler'", RecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.score_root, "field 'root'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreMarketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields is what lets a repeated unbind be detected by the
    // check above.
    this.target = null;

    target.recycler = null;
    target.root = null;
  }
}
