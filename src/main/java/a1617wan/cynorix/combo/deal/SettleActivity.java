/*
 * Checkout screen for a single deal product: it takes the product id from the launching Intent,
 * posts it to the server, fills in the product details and keeps the returned price. The three
 * SuperTextView rows act as one radio group: each selection handler clears all three check boxes
 * through hideRadioButton, re-checks its own row and sets paytype. The pay button then sends user
 * id, price and product id along one of three paths chosen by paytype: a direct server order, a
 * WeChat SDK pay request or a PayTask run. The user id is read from shared preferences at creation
 * and again on every resume.
 */
package a1617wan.cynorix.combo.deal;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.activity.LoginActivity;
import a1617wan.cynorix.combo.bean.Flag;
import a1617wan.cynorix.combo.config.ApiUrls;
import a1617wan.cynorix.combo.deal.bean.DealProduct;
import a1617wan.cynorix.combo.pay.PayTask;
import a1617wan.cynorix.combo.kotlin.MyApplication;
import a1617wan.cynorix.combo.kotlin.activities.BaseActivity;
import a1617wan.cynorix.combo.kotlin.activities.MainActivity;
import a1617wan.cynorix.combo.kotlin.util.LayoutHelper;
import a1617wan.cynorix.combo.listener.IPayListener;
import app.cynorix.combo.util.JsonUtil;
import app.cynorix.combo.util.ToastUtil;
import lib.json.mapper.JsonMapper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

public class SettleActivity extends BaseActivity {
    @BindView(R.id.close)
    LinearLayout close;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.rootView)
    RelativeLayout root;
    @BindView(R.id.bottom_button)
    Button bottomBt;
    @BindView(R.id.act_settle_alipay)
    SuperTextView alipay;
    @BindView(R.id.act_settle_wxpay)
    SuperTextView wxpay;
    @BindView(R.id.act_settle_ptb)
    SuperTextView ptb;
    @BindView(R.id.frag_deallist_title)
    TextView title;
    @BindView(R.id.frag_deallist_content)
    TextView content;
    @BindView(R.id.frag_deallist_gname)
    TextView gName;
    @BindView(R.id.frag_dealist_money)
    TextView money;
    @BindView(R.id.frag_dealist_icon)
    ImageView image;
    /**
     * Preferences file read by name; it holds the user id under ApiUrls.USER_ID_KEY and receives
     * "pay_type" once a WeChat request has been sent.
     */
    private SharedPreferences sp;
    /**
     * id comes from the "id" Intent extra. price stays null until the product request succeeds,
     * and the pay button returns early while it is null. uid is empty when no user is logged in.
     */
    private String uid, id, price;
    //0:平台币 1：微信 2：支付宝
    private int paytype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_settle);
        ButterKnife.bind(this);
        // Sizes the root bar to 45 units scaled for this display's density plus the status bar
        // height, so the bar covers the status bar area as well.
        LayoutHelper.INSTANCE.setViewHeight(root, LayoutHelper.INSTANCE.scaleByDensity(this, 45) + LayoutHelper.INSTANCE.getStatusBarHeight(this));
        // initView must run before initData, because initView reads the id extra that the product
        // request sends.
        initView();

        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume, so that after coming back from LoginActivity the pay button
        // sees the new user id.
        uid = sp.getString(ApiUrls.USER_ID_KEY, "");
    }

    /**
     * Fetches the product by id. On code "1" it fills the views and sets price, which enables
     * payment. Any other code or a network error leaves price null, so the pay button stays inert.
     */
    private void initData() {
        OkHttpUtils.post().url("https://www.tradeshop.example/?ct=aztrade&ac=ordergame")
                .addParams("id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Map data = JsonUtil.toMap(response);
                        if (((String) data.get("code")).equals("1")) {
                            DealProduct product = JsonMapper.fromJson((String) data.get("result"), DealProduct.class);
                            title.setText(product.getName());
                            content.setText("账号简介：" + product.getIntroduction());
                            gName.setText(product.getGname());
                            money.setText("￥" + product.getMoney());
                            // Kept exactly as the server sends it and passed unchanged as the
                            // "money" parameter of every payment request.
                            price = product.getMoney();
                            Glide.with(SettleActivity.this).load(product.getImages()).into(image);
                        }

                    }
                });
    }

    private void initView() {
        id = getIntent().getStringExtra("id");
        sp = MyApplication.Companion.getInstance().getSharedPreferences("a1617wan", MODE_PRIVATE);
        uid = sp.getString(ApiUrls.USER_ID_KEY, "");
        close.setOnClickListener(view -> finish());
        tv.setText("购买账号");
        bottomBt.setText("立即支付");
        bottomBt.setOnClickListener(view -> {
            // An empty uid means nobody is logged in. The user is sent to LoginActivity, and
            // onResume picks up the new id on return.
            if (uid.equals("")) {
                startActivity(new Intent(this, LoginActivity.class));
                return;
            }
            if (price == null) return;

            // paytype starts at 0, so if the user taps no row, the platform-currency order is
            // placed.
            switch (paytype) {
                case 0:
                    // Server-side order with type "0"; no external payment app is involved in this
                    // path.
                    OkHttpUtils.post().url("https://www.tradeshop.example/?ct=aztrade&ac=payorder")
                            .addParams("suid", uid)
                            .addParams("money", price)
                            .addParams("goods_id", id)
                            .addParams("type", "0")
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    ToastUtil.show(SettleActivity.this, "网络连接失败");
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    Map data = JsonUtil.toMap(response);
                                    if (((String) data.get("code")).equals("1")) {
                                        Toast.makeText(SettleActivity.this, "购买成功", Toast.LENGTH_SHORT).show();
                                        // On success, this screen and the DealXqActivity held in
                                        // that class's static instance field are both closed.
                                        finish();
                                        DealXqActivity.instance.finish();
                                    }else{
                                        // Any code other than "1" shows the result field as the
                                        // message.
                                        Toast.makeText(SettleActivity.this, (CharSequence) data.get("result"), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                    break;
                case 1:
                    weChatGo();
                    break;
                case 2:
                    alipayGo();
                    break;
            }
        });

        // Both branches do the same thing: a row click always makes this the only checked row and
        // sets paytype to 2.
        alipay.setOnSuperTextViewClickListener(superTextView -> {
            if (alipay.getCbisChecked()) {
                hideRadioButton();
                alipay.setCbChecked(true);
                paytype = 2;
            } else {
                hideRadioButton();
                alipay.setCbChecked(true);
                paytype = 2;
            }

        }).setCheckBoxCheckedChangeListener((button, isChecked) -> {
            // Only a change to checked is handled, and it gives the same result as a row click.
            if (isChecked) {
                hideRadioButton();
                alipay.setCbChecked(true);
                paytype = 2;
            }

        });

        // Same pattern as the row above, selecting paytype 1.
        wxpay.setOnSuperTextViewClickListener(superTextView -> {
            if (wxpay.getCbisChecked()) {
                hideRadioButton();
                wxpay.setCbChecked(true);
                paytype = 1;
            } else {
                hideRadioButton();
                wxpay.setCbChecked(true);
                paytype = 1;
            }

        }).setCheckBoxCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                hideRadioButton();
                wxpay.setCbChecked(true);
                paytype = 1;
            }

        });

        // Same pattern, selecting paytype 0.
        ptb.setOnSuperTextViewClickListener(superTextView -> {
            if (ptb.getCbisChecked()) {
                hideRadioButton();
                ptb.setCbChecked(true);
                paytype = 0;
            } else {
                hideRadioButton();
                ptb.setCbChecked(true);
                paytype = 0;
            }

        }).setCheckBoxCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                hideRadioButton();
                ptb.setCbChecked(true);
                paytype = 0;
            }

        });
    }

    /**
     * Creates the WeChat API and registers the app id. Only if the WeChat app is installed does it
     * ask the server for a prepay order with the same uid, price and id.
     */
    private void weChatGo() {
        IWXAPI mApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mApi.registerApp("YOUR_WECHAT_APP_ID");
        if (!mApi.isWXAppInstalled()) {
            Toast.makeText(this, "请安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {
            OkHttpUtils.post().url("https://www.tradeshop.example/pay/trade/wx.php?")
                    .addParams("suid", uid)
                    .addParams("money", price)
                    .addParams("goods_id", id)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtil.show(SettleActivity.this, "网络连接失败");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Map data = JsonUtil.toMap(response);
                            // A non-null error field stops here with that message. Otherwise each
                            // PayReq field is copied from the reply key of the same meaning.
                            if (data.get("error")!=null){
                                Toast.makeText(SettleActivity.this, (CharSequence) data.get("error"), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            PayReq req = new PayReq();
                            req.appId = (String) data.get("appid");
                            req.partnerId = (String) data.get("partnerid");
                            req.prepayId = (String) data.get("prepayid");
                            req.packageValue = (String) data.get("package");
                            req.nonceStr = (String) data.get("noncestr");
                            req.timeStamp = (String) data.get("timestamp");
                            req.sign = (String) data.get("sign");
                            // Hands the request to the WeChat app; the pay result is not returned
                            // to this callback. "1" is then saved under "pay_type", matching
                            // paytype's WeChat value.
                            mApi.sendReq(req);
                            sp.edit().putString("pay_type", "1").apply();
                            String reqLog = "onResponse: " + req.toString();
                        }
                    });
        }
    }

    /**
     * Asks the server for an order string and passes its "data" field to PayTask, which reports
     * the outcome through IPayListener.
     */
    private void alipayGo() {
        OkHttpUtils.post().url("https://www.tradeshop.example/pay/trade/alipay.php")
                .addParams("suid", uid)
                .addParams("money", price)
                .addParams("goods_id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.show(SettleActivity.this, "网络连接失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Map map = JsonUtil.toMap(response);
                        if (map.get("error") != null) {
                            Toast.makeText(SettleActivity.this, (CharSequence) map.get("error"), Toast.LENGTH_SHORT).show();
                        } else {
                            String DATA = (String) map.get("data");
                            // Cancel, connection error and failure each show a message and
                            // broadcast "action_qx". Success opens MainActivity with Flag.Flag_ZX
                            // and closes this screen.
                            PayTask pay = new PayTask(SettleActivity.this, new IPayListener() {
                                @Override
                                public void onPayCancel() {
                                    ToastUtil.show(SettleActivity.this, "取消支付");
                                    Intent intent = new Intent();
                                    intent.setAction("action_qx");
                                    sendBroadcast(intent);
                                }

                                @Override
                                public void onPayConnectError() {
                                    ToastUtil.show(SettleActivity.this, "网络错误");
                                    Intent intent = new Intent();
                                    intent.setAction("action_qx");
                                    sendBroadcast(intent);
                                }

                                @Override
                                public void onPayFail() {
                                    ToastUtil.show(SettleActivity.this, "支付失败");
                                    Intent intent = new Intent();
                                    intent.setAction("action_qx");
                                    sendBroadcast(intent);
                                }

                                @Override
                                public void onPaySuccess() {
                                    Intent intent = new Intent(SettleActivity.this, MainActivity.class);
                                    intent.putExtra("flag", Flag.Flag_ZX);
                                    // If MainActivity is already in the task, the activities above
                                    // it are closed and that instance receives this intent.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    finish();
                                }

                            });
                            // THREAD_POOL_EXECUTOR lets the task run in parallel instead of
                            // queuing behind other AsyncTasks on the default serial executor.
                            pay.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, DATA);
                            String dataLog = "DATA=" + DATA;
                        }
                    }
                });
    }

    /**
     * Each selection handler calls this first, so only one payment row stays checked.
     */
    public void hideRadioButton()//将所有的CheckBox设置成未被选中状态
    {
        alipay.setCbChecked(false);
        wxpay.setCbChecked(false);
        ptb.setCbChecked(false);
    }
}
