/*
 * Shows a confirmation screen for buying one product with points, then posts the order. initView
 * reads the product and recipient details from intent extras, shows them through initData and sets
 * up two click handlers. The address row opens AddressSelectActivity. Its reply replaces the
 * address id, address and recipient, then redraws the screen. The buy button sends the order only
 * after an address id is known, from the extras or the picker, and otherwise shows a toast asking
 * for an address. OrderDoneCallback handles the response, and the activity is passed to it.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.kotlin.util.LayoutHelper;
import app.cynorix.combo.util.LoadingUtil;
import app.cynorix.combo.util.SignUtil;
import app.cynorix.combo.util.ToastUtil2;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zhy.http.okhttp.OkHttpUtils;

public class OrderDoneActivity extends BaseActivity {
  @BindView(R.id.order_name) TextView uName;
  @BindView(R.id.order_phone) TextView uPhone;
  @BindView(R.id.order_address) TextView address;
  @BindView(R.id.order_pname) TextView pName;
  @BindView(R.id.order_num) TextView pNum;
  @BindView(R.id.order_score) TextView score;
  @BindView(R.id.order_image) ImageView pImage;
  private String userName;
  private String userId;
  private String userPhone;
  private String userAddress;
  @BindView(R.id.order_get) Button get;
  @BindView(R.id.root) RelativeLayout root;
  private String productNum;
  @BindView(R.id.order_address_select) RelativeLayout addressSelect;
  private String productName;
  private String productImage;
  private String addressId;
  private String productScore;
  private String productId;
  @BindView(R.id.close) LinearLayout close;
  @BindView(R.id.titlebar_title) TextView title;

  /**
   * This is the only place that copies the fields into the views. It runs once during setup and
   * again after an address is picked. Glide loads productImage into pImage in the background.
   * Points and quantity are shown exactly as the strings were received.
   */
  private void initData() {
    uName.setText(userName);
    uPhone.setText(userPhone);
    address.setText(userAddress);
    pName.setText(productName);
    Glide.with(this).load(productImage).into(pImage);
    score.setText(productScore);
    pNum.setText(productNum);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_orderdone);
    // Binding has to follow setContentView so the views exist, and come before initView, which
    // uses them straight away.
    ButterKnife.bind(this);
    LoadingUtil.setup(this,false);
    initView();
  }

  private void initView() {
    close.setOnClickListener(v->finish());
    title.setText("立即兑换");
    // The title bar's height is the scaled 45 plus the status bar. For example, if scaleByDensity
    // returns 90 and the status bar is 48 px, root is set to 138 px.
    int height = LayoutHelper.INSTANCE.scaleByDensity(this, 45);
    height = height + LayoutHelper.INSTANCE.getStatusBarHeight(this);
    LayoutHelper.INSTANCE.setViewHeight(root, height);
    Intent intent = getIntent();
    // A missing extra leaves its field null. A null "aid" keeps the buy button on the toast branch
    // until an address comes back from the picker.
    userId = intent.getStringExtra("uid");
    userName = intent.getStringExtra("uname");
    userPhone = intent.getStringExtra("uphone");
    userAddress = intent.getStringExtra("uaddress");
    productNum = intent.getStringExtra("pnum");
    productScore = intent.getStringExtra("pscore");
    addressId = intent.getStringExtra("aid");
    productName = intent.getStringExtra("pname");
    productId = intent.getStringExtra("pid");
    productImage = intent.getStringExtra("pimage");
    // request signature over the user id and the shared salt
    String sign = SignUtil.sign(userId + "SIGN_SALT_PLACEHOLDER");
    // The sign value is computed once, from userId, before any click. onActivityResult never
    // changes userId, so every order request sends this same value.
    initData();
    addressSelect.setOnClickListener(v -> {
      Intent intent1 = new Intent(this, AddressSelectActivity.class);
      // Request code 1 is the code onActivityResult checks to recognise this picker's reply.
      startActivityForResult(intent1, 1);
    });
    get.setOnClickListener(v -> {
      // A null addressId means no address has been chosen yet. In that case nothing is sent.
      if (addressId != null) {
        // The product's points are sent as order_amount and to_buyer is sent empty. uid, goods_id
        // and goods_num come unchanged from the intent extras.
        OkHttpUtils.post()
            .url("https://www.gamemall.example/?ct=azmall&ac=goods_pay")
            .addParams("uid", userId)
            .addParams("address_id", addressId)
            .addParams("order_amount", productScore)
            .addParams("to_buyer", "")
            .addParams("goods_id", productId)
            .addParams("goods_num", productNum)
            .addParams("sign", sign)
            .build()
            .execute(new OrderDoneCallback(this));
      } else {
        ToastUtil2.show("请选择地址");
      }
    });
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 1) {
      // Only result code 1 is accepted; RESULT_OK, which is -1, is ignored. If the picker returns
      // any other code, the address shown earlier stays in place.
      if (resultCode == 1) {
        addressId = data.getStringExtra("aid");
        userAddress = data.getStringExtra("address");
        userName = data.getStringExtra("uname");
        userPhone = data.getStringExtra("uphone");
        // Only the address and recipient fields changed here. Redrawing also rewrites the product
        // views with the same values as before.
        initData();
      }
    }
  }
}
