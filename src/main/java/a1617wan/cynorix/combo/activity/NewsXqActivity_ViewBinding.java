/*
 * Fills NewsXqActivity's close button, title, WebView and root layout from views found by id under
 * a source view, and sets those four fields back to null in unbind. Each lookup checks both
 * presence and class, and otherwise throws IllegalStateException naming the field.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NewsXqActivity_ViewBinding implements Unbinder {
  private NewsXqActivity target;

  @UiThread
  public NewsXqActivity_ViewBinding(NewsXqActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsXqActivity_ViewBinding(NewsXqActivity target, View source) {
    this.target = target;

    target.titleClose = Utils.findRequiredViewAsType(source, R.id.close, "field 'titleClose'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsXqActivity target = this.target;
    // Because target is cleared right after this check, calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleClose = null;
    target.title = null;
    target.webView = null;
    target.root = null;
  }
}
