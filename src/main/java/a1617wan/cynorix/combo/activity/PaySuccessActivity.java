/*
 * Shows a payment success screen, then sends the user on to a screen chosen by the pay_type value
 * read from the app's preferences. The close button, the confirm button and the back key all end
 * in navigateByPayType. A value of "0" opens the wallet. "1" returns to MainActivity with Flag_ZX
 * passed as its "flag" extra. Any other value, or no stored value, returns to MainActivity without
 * a flag.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.bean.Flag;
import a1617wan.cynorix.combo.kotlin.MyApplication;
import a1617wan.cynorix.combo.kotlin.activities.MainActivity;
import a1617wan.cynorix.combo.kotlin.activities.WalletActivity;
import a1617wan.cynorix.combo.kotlin.util.LayoutHelper;
import app.cynorix.combo.util.LoadingUtil;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class PaySuccessActivity extends BaseActivity {
  @BindView(R.id.close) LinearLayout close;
  @BindView(R.id.titlebar_title) TextView title;
  @BindView(R.id.pay_success) Button success;
  @BindView(R.id.root) RelativeLayout root;
  private SharedPreferences preferences;
  private String payType;

  /**
   * super.onBackPressed already finishes this screen. The call after it still starts the next
   * screen and calls finish again.
   */
  @Override public void onBackPressed() {
    super.onBackPressed();
    navigateByPayType();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pay_success);
    LoadingUtil.setup(this,false);
    ButterKnife.bind(this);
    preferences = MyApplication.Companion.getContext().getSharedPreferences("a1617wan",Context.MODE_PRIVATE);
    // The default of "" means payType is not null when the preference is missing, and that case
    // falls to the last branch below.
    payType = preferences.getString("pay_type","");
    close.setOnClickListener(v -> navigateByPayType());
    success.setOnClickListener(v -> navigateByPayType());
    int height = LayoutHelper.INSTANCE.scaleByDensity(this, 45);
    height = height + LayoutHelper.INSTANCE.getStatusBarHeight(this);
    LayoutHelper.INSTANCE.setViewHeight(root, height);
  }

  public void navigateByPayType() {
    if (payType.equals("0")) {
      startActivity(new Intent(this, WalletActivity.class));
      finish();
    } else if (payType.equals("1")) {
      Intent intent = new Intent(this, MainActivity.class);
      intent.putExtra("flag", Flag.Flag_ZX);
      // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing MainActivity in the task,
      // so the payment screens below it are dropped as well.
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(intent);
      finish();
    } else {
      Intent intent = new Intent(this, MainActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(intent);
      finish();
    }
  }
}
