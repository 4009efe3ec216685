/*
 * Binds ChooseXHActivity's four annotated views and clears them on unbind. The one-argument
 * constructor searches the activity's window decor view, so it must run after setContentView has
 * installed the layout. Each lookup throws, naming the field, when the id is absent or the view
 * has another type. unbind nulls the stored target before clearing the fields, so a second call
 * throws instead of clearing twice.
 */
package a1617wan.cynorix.combo.deal;

import a1617wan.cynorix.combo.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChooseXHActivity_ViewBinding implements Unbinder {
  private ChooseXHActivity target;

  @UiThread
  public ChooseXHActivity_ViewBinding(ChooseXHActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseXHActivity_ViewBinding(ChooseXHActivity target, View source) {
    this.target = target;

    target.close = Utils.findRequiredViewAsType(source, R.id.frag_back, "field 'close'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.frag_title, "field 'title'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.backrl, "field 'titleBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseXHActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.title = null;
    target.listView = null;
    target.titleBar = null;
  }
}
