/*
 * Shows one product fetched from the shop server using the "id" intent extra. It lets the user
 * pick a quantity and a delivery address in a bottom popup, then sends the order data to
 * OrderDoneActivity, or to LoginActivity when no user is stored. onCreate binds the views, then
 * initView wires the listeners and reads the user id, and initData requests the product and fills
 * the page. product stays null until that response arrives, so sharing and the popup do nothing
 * before then. The address fields start from the user's first saved address and are overwritten by
 * a pick made in AddressSelectActivity. quantity stays 0 until the popup's buy button sets it.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.bean.Address;
import a1617wan.cynorix.combo.bean.Product;
import a1617wan.cynorix.combo.kotlin.MyApplication;
import a1617wan.cynorix.combo.kotlin.activities.BrowserActivity;
import a1617wan.cynorix.combo.kotlin.util.LayoutHelper;
import app.cynorix.combo.util.AppHelper;
import app.cynorix.combo.util.JsonUtil;
import app.cynorix.combo.util.LoadingUtil;
import app.cynorix.combo.util.ToastUtil2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.Call;

public class ProductActivity extends AppCompatActivity {
    public static final String TAG = "ProductActivity";
    @BindView(R.id.close)
    LinearLayout close;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.titlebar_title)
    TextView title;
    @BindView(R.id.product_image)
    ImageView image;
    @BindView(R.id.product_name)
    TextView name;
    @BindView(R.id.product_score)
    TextView score;
    @BindView(R.id.product_share)
    LinearLayout share;
    @BindView(R.id.product_select)
    RelativeLayout select;
    @BindView(R.id.product_introduce)
    RelativeLayout introduce;
    @BindView(R.id.product_introduce_view)
    View introduceUnderline;
    @BindView(R.id.product_tip)
    RelativeLayout tip;
    @BindView(R.id.product_tip_view)
    View tipUnderline;
    @BindView(R.id.product_tip_linear)
    LinearLayout introduceContent;
    @BindView(R.id.product_tip_desc)
    TextView desc;
    @BindView(R.id.product_tip_link)
    TextView link;
    @BindView(R.id.product_tip_image)
    ImageView tipImage;
    @BindView(R.id.product_select_tv)
    TextView selectTv;
    @BindView(R.id.product_get)
    Button get;
    private PopupWindow popupWindow;
    private Product product;
    /**
     * Count confirmed in the popup; 0 means nothing chosen yet, which makes the get button show a
     * prompt instead of ordering.
     */
    private int quantity;
    private String goodsId;
    private String goodsName;
    /**
     * "0" is the default read from preferences and is treated as "not logged in" by the get button
     * and the popup.
     */
    private String userId;
    /**
     * The four address fields are set by the popup's address request or by onActivityResult and
     * are passed as extras to OrderDoneActivity; they stay null until one of those runs.
     */
    private String addressId;
    private String address;
    private String consignee;
    private String mobile;
    /**
     * Alias used inside the anonymous listener below, where this refers to the listener rather
     * than the activity.
     */
    private ProductActivity self = this;
    /**
     * Assigned only when the popup is built; onActivityResult writes the picked address into it.
     */
    private TextView addressText;
    private SharedPreferences preferences;

    /**
     * Reports the share outcome as a toast; onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(self, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(self, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(self, "分享取消", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Posts the product id to goods_info; the loading indicator is cleared on both error and
     * response. Code "1" parses "info" into a Product and fills the page, and any other code shows
     * the server message.
     */
    private void initData() {
        OkHttpUtils.post()
                .url("http://www.shop.example/?ct=azmall&ac=goods_info")
                .addParams("id", ProductActivity.this.getIntent().getStringExtra("id"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        LoadingUtil.setLoading(ProductActivity.this, false);
                        ToastUtil2.showShort(e.toString());
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        LoadingUtil.setLoading(ProductActivity.this, false);
                        Map<String, String> map = JsonUtil.toMap(s);
                        String code = map.get("code");
                        String message = map.get("message");
                        if (code.equals("1")) {
                            Type type = new TypeToken<Product>() {
                            }.getType();
                            product = (Product) JsonUtil.fromJson(map.get("info"), type);
                            // The server returns a relative image path, so the host is prefixed;
                            // the popup and the order extras do the same.
                            Glide.with(ProductActivity.this).load("http://www.shop.example" + product.getGoods_img())
                                    .into(image);
                            name.setText(product.getGoods_name());
                            // market_price is shown as a points cost, and the get button later
                            // multiplies it by the quantity.
                            score.setText(product.getMarket_price() + "积分");
                            desc.setText(product.getKeywords());
                            // The link listener builds its URL from these two values, so they are
                            // null until this response arrives.
                            goodsId = product.getGoods_id();
                            goodsName = product.getGoods_name();
                        } else {
                            ToastUtil2.showShort(message);
                        }
                    }
                });
    }

    private void initView() {
        preferences = MyApplication.Companion.getContext().getSharedPreferences("a1617wan", MODE_PRIVATE);
        // The title bar's height is set to scaleByDensity(45) plus the status bar height.
        LayoutHelper.INSTANCE.setViewHeight(root, LayoutHelper.INSTANCE.scaleByDensity(this, 45) + LayoutHelper.INSTANCE.getStatusBarHeight(this));
        // Read once here and again in onResume, so a login done on another screen is picked up on
        // return.
        userId = preferences.getString("user_id", "0");
        close.setOnClickListener(v -> ProductActivity.this.finish());
        title.setText("商品详情页");
        // The introduce and tip views act as two tabs: hidePromoViews clears both, then the chosen
        // tab's content and underline are shown; the page opens on introduce.
        hidePromoViews();
        introduceContent.setVisibility(View.VISIBLE);
        introduceUnderline.setVisibility(View.VISIBLE);

        link.setOnClickListener(v -> {
            Intent intent = new Intent(ProductActivity.this, BrowserActivity.class);
            intent.putExtra("link", "http://www.shop.example/?ct=azmall&ac=goods_jieshao&id=" + goodsId);
            intent.putExtra("name", goodsName);
            startActivity(intent);
        });

        tip.setOnClickListener(v -> {
            hidePromoViews();
            tipImage.setVisibility(View.VISIBLE);
            tipUnderline.setVisibility(View.VISIBLE);
        });
        introduce.setOnClickListener(v -> {
            hidePromoViews();
            introduceContent.setVisibility(View.VISIBLE);
            introduceUnderline.setVisibility(View.VISIBLE);
        });
        select.setOnClickListener(v -> showPopupWindow());
        // Ordering has two gates in order: a quantity must be chosen in the popup, then a user
        // must be logged in.
        get.setOnClickListener(v -> {
            if (quantity == 0) {
                ToastUtil2.showShort("请选择规格及数量");
            } else {
                if (userId.equals("0")) {
                    startActivity(new Intent(ProductActivity.this, LoginActivity.class));
                } else {
                    Intent intent = new Intent(ProductActivity.this, OrderDoneActivity.class);
                    intent.putExtra("aid", addressId);
                    intent.putExtra("uname", consignee);
                    intent.putExtra("uaddress", address);
                    intent.putExtra("uphone", mobile);
                    intent.putExtra("pname", product.getGoods_name());
                    intent.putExtra("pid", product.getGoods_id());
                    intent.putExtra("pnum", quantity + "");
                    // Total points = price × quantity, e.g. market_price "150" and quantity 3
                    // gives "450"; market_price must parse as an int.
                    intent.putExtra("pscore", Integer.parseInt(product.getMarket_price()) * quantity + "");
                    intent.putExtra("uid", userId);
                    intent.putExtra("pimage", "http://www.shop.example" + product.getGoods_img());
                    startActivity(intent);
                }
            }
        });

        share.setOnClickListener(v -> {
            // Nothing can be shared until initData has loaded the product.
            if (product == null) return;
            UMImage thumb = new UMImage(ProductActivity.this, "http://www.shop.example" + product.getGoods_img());
            String url = "http://www.shop.example/?ct=product&goods_id=" + product.getGoods_id();
            UMWeb web = new UMWeb(url);
            web.setTitle(product.getGoods_name());//标题
            web.setThumb(thumb);//缩略图
            web.setDescription(product.getKeywords());//描述
            // Offers QQ, Qzone, WeChat and WeChat Moments, with results reported through
            // shareListener.
            new ShareAction(this)
                    .withMedia(web)
                    .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(shareListener)
                    .open();
        });

        // The share button is only visible when AppHelper.isMainProcess returns true.
        if (AppHelper.isMainProcess(self)) {
            share.setVisibility(View.VISIBLE);
        } else {
            share.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from the popup's address row, so addressText has already been
        // assigned when this runs; result code 1 carries the picked address.
        if (resultCode == 1 && requestCode == 1) {
            address = data.getStringExtra("address");
            addressId = data.getStringExtra("aid");
            consignee = data.getStringExtra("uname");
            mobile = data.getStringExtra("uphone");
            addressText.setText(address);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_product);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        userId = preferences.getString("user_id", "0");
    }

    /**
     * Builds a new popup on each call to pick a quantity and an address; it returns at once if the
     * product has not loaded.
     */
    private void showPopupWindow() {
        if (product == null) return;
        View contentView = LayoutInflater.from(this).inflate(R.layout.product_popwindow, null, false);
        // Full-screen and focusable; a background drawable is set along with outside touch so taps
        // outside can dismiss it.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        View rootview = LayoutInflater.from(this).inflate(R.layout.act_product, null);
        popupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        // Dims the activity to 0.7 alpha while the popup is open; the dismiss listener sets alpha
        // back to 1.
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(() -> {
            final WindowManager.LayoutParams restored = getWindow().getAttributes();
            restored.alpha = 1f;
            getWindow().setAttributes(restored);
        });
        TextView count = contentView.findViewById(R.id.carts_count);
        TextView subtract = contentView.findViewById(R.id.carts_subtract);
        View bg = contentView.findViewById(R.id.product_bg);
        TextView plus = contentView.findViewById(R.id.carts_plus);
        ImageView image = contentView.findViewById(R.id.product_image);
        TextView price = contentView.findViewById(R.id.product_price);
        TextView amount = contentView.findViewById(R.id.product_amount);
        TextView buy = contentView.findViewById(R.id.pop_buy);
        LinearLayout addressLayout = contentView.findViewById(R.id.product_address_linear);
        addressText = contentView.findViewById(R.id.product_address);
        // With no logged-in user, the address row shows a login hint and cannot be clicked.
        if (userId.equals("0")) {
            addressText.setText("请登陆后选择地址");
            addressLayout.setClickable(false);
        } else {
            // Fetches the user's saved addresses: code "1" fills the default address, codes "0"
            // and "2" show the message, and errors are ignored.
            OkHttpUtils.post().url("https://www.shop.example/?ct=azmall&ac=address")
                    .addParams("uid", userId)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String s, int i) {
                            Map<String, String> map = JsonUtil.toMap(s);
                            String code = map.get("code");
                            String message = map.get("message");
                            String data = map.get("data");
                            if (code.equals("0")) {
                                ToastUtil2.showShort(message);
                            } else if (code.equals("1")) {
                                JsonArray array = new JsonParser().parse(data).getAsJsonArray();
                                Gson gson = new Gson();
                                ArrayList<Address> addressList = new ArrayList<>();
                                for (JsonElement element : array) {
                                    Address address = gson.fromJson(element, Address.class);
                                    addressList.add(address);
                                }
                                // The first address in the list becomes the default; its display
                                // text is province, city and street joined with no separator.
                                addressId = addressList.get(0).getId();
                                address = addressList.get(0).getProvince()
                                        + addressList.get(0).getCity()
                                        + addressList.get(0).getUaddress();
                                consignee = addressList.get(0).getConsignee();
                                mobile = addressList.get(0).getMobile();
                                addressText.setText(address);
                            } else if (code.equals("2")) {
                                ToastUtil2.showShort(message);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int i) {

                        }
                    });
            // Request code 1 is the one onActivityResult checks for.
            addressLayout.setOnClickListener(v -> startActivityForResult(new Intent(ProductActivity.this, AddressSelectActivity.class), 1));
        }

        bg.setOnClickListener(v -> popupWindow.dismiss());
        // The count text is the source of truth and is parsed on each click; subtract stops at 1,
        // e.g. "1" gives max(1, 0) = 1.
        subtract.setOnClickListener(v -> count.setText(Integer.toString(Math.max(1, Integer.parseInt(count.getText().toString()) - 1))));
        plus.setOnClickListener(v -> count.setText(Integer.toString(Integer.parseInt(count.getText().toString()) + 1)));
        amount.setText(product.getGoods_number());
        Glide.with(ProductActivity.this).load("http://www.shop.example" + product.getGoods_img()).into(image);
        price.setText(product.getMarket_price() + "积分");
        // Only this button commits the count to quantity; closing the popup any other way leaves
        // the previous quantity.
        buy.setOnClickListener(v -> {
            quantity = Integer.parseInt(count.getText().toString());
            popupWindow.dismiss();
            selectTv.setText("已选择:" + quantity);
        });
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        // Back key closes the popup; returning false leaves the event unconsumed.
        contentView.setOnKeyListener((v, keyCode, event) -> {
            //按下返回键时关闭弹窗
            if (keyCode == KeyEvent.KEYCODE_BACK && popupWindow != null) {
                popupWindow.dismiss();
            }
            return false;
        });
    }

    /**
     * Hides the content and underline of both tabs so the caller can show exactly one.
     */
    private void hidePromoViews() {
        introduceUnderline.setVisibility(View.GONE);
        tipUnderline.setVisibility(View.GONE);
        introduceContent.setVisibility(View.GONE);
        tipImage.setVisibility(View.GONE);
    }
}
