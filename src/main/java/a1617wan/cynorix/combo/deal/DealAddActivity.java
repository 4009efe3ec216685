/*
 * Drives one form that either creates or edits a trade listing, choosing by whether id is "0".
 * onCreate has initView read the extras first, because id decides the title, the button text and
 * whether initData prefills the form from the server. Each picked image is decoded, shown as a
 * thumbnail and held as Base64 in images until commit sends it with the text fields. commit builds
 * one POST to either the add or the edit URL and shares one callback that ends the loading state
 * and closes the screen on code "1".
 */
package a1617wan.cynorix.combo.deal;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.activity.BaseActivity;
import a1617wan.cynorix.combo.activity.UserDataActivity;
import a1617wan.cynorix.combo.config.ApiUrls;
import a1617wan.cynorix.combo.deal.bean.DealProduct;
import a1617wan.cynorix.combo.kotlin.MyApplication;
import a1617wan.cynorix.combo.kotlin.util.LayoutHelper;
import app.cynorix.combo.util.JsonUtil;
import app.cynorix.combo.util.LoadingUtil;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 发布/修改出售的小号. Started from ChooseXHActivity with xuid, gid, gname, uid, paddress and id "0"
 * (a new listing, ac=add_order), or from DealOrderAdapter with only the listing's id (ac=edit_order).
 * The pictures picked on the form go with either as Base64 in imgs[0], imgs[1]…; an edit starts with none.
 */
public class DealAddActivity extends BaseActivity {

    @BindView(R.id.close)
    LinearLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.act_dealadd_gname)
    TextView gameName;
    @BindView(R.id.act_dealadd_title)
    EditText name;
    @BindView(R.id.act_dealadd_server)
    EditText server;
    @BindView(R.id.act_dealadd_money)
    EditText money;
    @BindView(R.id.act_dealadd_content)
    EditText introduction;
    @BindView(R.id.act_dealadd_commit)
    Button submit;
    @BindView(R.id.act_dealadd_addimg)
    Button addImage;
    @BindView(R.id.act_dealadd_imgs)
    LinearLayout imageList;

    /**
     * Values from the starting intent; id must be present, since onCreate, initView and commit all
     * call equals on it.
     */
    private String xuid, gid, gname, uid, paddress, id;
    /**
     * Base64 text of each picked picture in picking order; the list index becomes the imgs[i] key,
     * so the first picture goes as imgs[0].
     */
    private final List<String> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_dealadd);
        ButterKnife.bind(this);
        // The title bar height is 45 density-scaled units plus the status bar height.
        LayoutHelper.INSTANCE.setViewHeight(root, LayoutHelper.INSTANCE.scaleByDensity(this, 45) + LayoutHelper.INSTANCE.getStatusBarHeight(this));
        // initView must run first: it sets id, which the check below reads; an edit gets
        // prefilled, a new listing starts empty.
        initView();
        if (!id.equals("0")) {
            initData();
        }
    }

    private void initView() {
        Intent intent = getIntent();
        xuid = intent.getStringExtra("xuid");
        gid = intent.getStringExtra("gid");
        gname = intent.getStringExtra("gname");
        uid = intent.getStringExtra("uid");
        paddress = intent.getStringExtra("paddress");
        id = intent.getStringExtra("id");
        //修改时只带了商品id，用户取自登录信息
        if (uid == null) {
            // Reads the same preference file and key as the login state; when the key is missing,
            // empty text is sent as uid.
            SharedPreferences sp = MyApplication.Companion.getContext().getSharedPreferences("a1617wan", MODE_PRIVATE);
            uid = sp.getString(ApiUrls.USER_ID_KEY, "");
        }

        back.setOnClickListener(v -> finish());
        // Title and button text both follow id: "0" gives the sell wording, any other value the
        // edit wording.
        title.setText(id.equals("0") ? "出售账号" : "修改商品");
        gameName.setText(gname);
        submit.setText(id.equals("0") ? "提交审核" : "确认修改");
        submit.setOnClickListener(v -> commit());
        // Request code 1 is the one onActivityResult accepts, and the picker is limited to image
        // types.
        addImage.setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1));
    }

    /**
     * 选好的图片显示在表单上，提交时上传
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request, a cancel, or a result without a Uri leaves the form unchanged.
        if (requestCode != 1 || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Bitmap bitmap = null;
        // try-with-resources closes the stream even when decoding fails; a read or permission
        // failure leaves bitmap null.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
        }
        // decodeStream also returns null for data it cannot decode, so both cases end in the same
        // toast and nothing is added.
        if (bitmap == null) {
            Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each pick appends to images and to the thumbnail row together, so the third thumbnail
        // matches imgs[2].
        images.add(UserDataActivity.encodeBitmapBase64(bitmap));
        ImageView view = new ImageView(this);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setImageBitmap(bitmap);
        // Thumbnails are 80 by 80 density-scaled units with a 10-unit gap on the right.
        int size = LayoutHelper.INSTANCE.scaleByDensity(this, 80);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.rightMargin = LayoutHelper.INSTANCE.scaleByDensity(this, 10);
        imageList.addView(view, params);
    }

    /**
     * 修改时先显示商品原来的信息
     */
    private void initData() {
        // Loads the listing by id and, on code "1", parses the "result" field into DealProduct and
        // writes it into the form. A failure or any other code leaves the fields empty, and no old
        // picture is loaded, so an edit sends only pictures picked again.
        OkHttpUtils.post().url(ApiUrls.TRADE_ORDER_GAME_URL)
                .addParams("id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Map<String, String> map = JsonUtil.toMap(response);
                        if ("1".equals(map.get("code"))) {
                            DealProduct product = new Gson().fromJson(map.get("result"), DealProduct.class);
                            gameName.setText(product.getGname());
                            name.setText(product.getName());
                            server.setText(product.getServer());
                            money.setText(product.getMoney());
                            introduction.setText(product.getIntroduction());
                        }
                    }
                });
    }

    private void commit() {
        String nameText = name.getText().toString().trim();
        String serverText = server.getText().toString().trim();
        String moneyText = money.getText().toString().trim();
        String introText = introduction.getText().toString().trim();
        // All four text fields must be non-empty after trimming; pictures are optional, so zero
        // images still submits.
        if (nameText.equals("") || serverText.equals("") || moneyText.equals("") || introText.equals("")) {
            Toast.makeText(this, "请填写完整的商品信息", Toast.LENGTH_SHORT).show();
            return;
        }

        // Both callbacks turn the loading state off, so every finished request, success or
        // failure, ends it.
        LoadingUtil.setLoading(this, true);
        StringCallback callback = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingUtil.setLoading(DealAddActivity.this, false);
                Toast.makeText(DealAddActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                LoadingUtil.setLoading(DealAddActivity.this, false);
                Map<String, String> map = JsonUtil.toMap(response);
                if ("1".equals(map.get("code"))) {
                    // DealAddActivity.this.id reaches the listing id, since the callback's own id
                    // parameter hides the field.
                    Toast.makeText(DealAddActivity.this, DealAddActivity.this.id.equals("0") ? "发布成功，等待审核" : "修改成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    // On refusal the server's "result" text is shown and the form stays open for
                    // another try.
                    Toast.makeText(DealAddActivity.this, map.get("result"), Toast.LENGTH_SHORT).show();
                }
            }
        };
        OkHttpRequestBuilder request;
        // A new listing also sends xuid, gid, gname and paddress from the intent; an edit sends
        // only id and uid beside the four text fields.
        if (id.equals("0")) {
            request = OkHttpUtils.post().url(ApiUrls.TRADE_ADD_ORDER_URL)
                    .addParams("uid", uid)
                    .addParams("xuid", xuid)
                    .addParams("gid", gid)
                    .addParams("gname", gname)
                    .addParams("paddress", paddress)
                    .addParams("name", nameText)
                    .addParams("server", serverText)
                    .addParams("money", moneyText)
                    .addParams("introduction", introText);
        } else {
            request = OkHttpUtils.post().url(ApiUrls.EDIT_ORDER_URL)
                    .addParams("id", id)
                    .addParams("uid", uid)
                    .addParams("name", nameText)
                    .addParams("server", serverText)
                    .addParams("money", moneyText)
                    .addParams("introduction", introText);
        }
        // Pictures are added last to either request; with two picked they go as imgs[0] and
        // imgs[1].
        for (int i = 0; i < images.size(); i++) {
            request.addParams("imgs[" + i + "]", images.get(i));
        }
        request.build().execute(callback);
    }
}
