/*
 * Sets DealAddActivity's eleven view fields from its layout and later clears them; this is the
 * binding ButterKnife.bind attaches to the screen.
 */
package a1617wan.cynorix.combo.deal;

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

public class DealAddActivity_ViewBinding implements Unbinder {
  private DealAddActivity target;

  @UiThread
  public DealAddActivity_ViewBinding(DealAddActivity target) {
    // Binds against the window's decor view, so the layout must already be set; DealAddActivity
    // calls ButterKnife.bind right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealAddActivity_ViewBinding(DealAddActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another class, and the quoted text
    // names the field in that error.
    target.back = Utils.findRequiredViewAsType(source, R.id.close, "field 'back'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.gameName = Utils.findRequiredViewAsType(source, R.id.act_dealadd_gname, "field 'gameName'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.act_dealadd_title, "field 'name'", EditText.class);
    target.server = Utils.findRequiredViewAsType(source, R.id.act_dealadd_server, "field 'server'", EditText.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.act_dealadd_money, "field 'money'", EditText.class);
    target.introduction = Utils.findRequiredViewAsType(source, R.id.act_dealadd_content, "field 'introduction'", EditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.act_dealadd_commit, "field 'submit'", Button.class);
    target.addImage = Utils.findRequiredViewAsType(source, R.id.act_dealadd_addimg, "field 'addImage'", Button.class);
    target.imageList = Utils.findRequiredViewAsType(source, R.id.act_dealadd_imgs, "field 'imageList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealAddActivity target = this.target;
    // target is cleared first, so a second unbind throws IllegalStateException instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; any use of one afterwards
    // gives a NullPointerException.
    target.back = null;
    target.title = null;
    target.root = null;
    target.gameName = null;
    target.name = null;
    target.server = null;
    target.money = null;
    target.introduction = null;
    target.submit = null;
    target.addImage = null;
    target.imageList = null;
  }
}
