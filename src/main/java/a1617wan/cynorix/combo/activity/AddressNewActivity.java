/*
 * Creates a new shipping address for the user whose id is read from the app's shared preferences.
 * initView wires a checkbox listener that tracks the default flag. It also wires a region picker,
 * whose callback sets province and city. The commit button validates the form and posts it with a
 * signature to the address add endpoint, passing the reply to AddressNewCallback. The layout is
 * the same one the edit screen inflates.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.config.ApiUrls;
import a1617wan.cynorix.combo.dialog.DivisionPickerDialog;
import a1617wan.cynorix.combo.fragment.BaseDialogFragment;
import a1617wan.cynorix.combo.kotlin.MyApplication;
import a1617wan.cynorix.combo.kotlin.util.LayoutHelper;
import app.cynorix.combo.util.DialogFragmentCallback;
import app.cynorix.combo.util.LoadingUtil;
import app.cynorix.combo.util.SignUtil;
import app.cynorix.combo.util.ToastUtil2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;

import top.defaults.view.Division;

public class AddressNewActivity extends BaseActivity {


    @BindView(R.id.title_tv_title)
    TextView titleTv;
    @BindView(R.id.title_close)
    LinearLayout titleClose;
    @BindView(R.id.title_ln)
    RelativeLayout root;
    @BindView(R.id.address_name)
    EditText name;
    @BindView(R.id.address_phone)
    EditText phone;
    @BindView(R.id.address_address)
    TextView address;
    @BindView(R.id.address_address1)
    EditText detailAddress;
    @BindView(R.id.address_radio)
    CheckBox radio;
    @BindView(R.id.address_commit)
    Button commit;


    private Intent intent;
    /**
     * Null until a division is picked; commit refuses to send while it is null.
     */
    private String province;

    /**
     * Starts as "1", so an untouched checkbox submits "1" whatever its initial checked state; the
     * listener changes it only when the box is toggled.
     */
    String defaultFlag = "1";
    /**
     * Set together with province by the picker callback.
     */
    private String city;

    private void initView() {
        LoadingUtil.showLoading(this, false);
        radio.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b == true) {
                defaultFlag = "1";
            } else {
                defaultFlag = "0";
            }
        });

        SharedPreferences preferences = MyApplication.Companion.getInstance().getSharedPreferences("a1617wan", MODE_PRIVATE);
        // Read once under ApiUrls.USER_ID_KEY, null when no id is stored, and captured by the
        // commit lambda.
        String uid = preferences.getString(ApiUrls.USER_ID_KEY, null);


        LayoutHelper helper = LayoutHelper.INSTANCE;
        helper.setViewHeight(root, helper.scaleByDensity(this, 45) + LayoutHelper.INSTANCE.getStatusBarHeight(this));

        titleClose.setOnClickListener(view -> finish());
        titleTv.setText("新建地址");
        // Here the address text itself opens the picker; mode 0 is passed straight through to the
        // dialog.
        address.setOnClickListener(view -> {
            createDivisionDialog(0).show(getFragmentManager(), "dialog");
        });


        commit.setOnClickListener(view -> {
            String consignee = name.getText().toString();
            // The signature covers the user id plus a fixed suffix, not the form contents.
            String sign = SignUtil.sign(uid + "SIGN_SALT_PLACEHOLDER");
            String mobile = phone.getText().toString();
            String detail = detailAddress.getText().toString();
            // Uses the non-short-circuit |, so both fields are checked; an empty name or phone
            // shows the shared message.
            if (!(consignee.equals("") | mobile.equals(""))) {
                // A null province means no region has been picked yet; city is assigned in the
                // same callback, so this check covers both.
                if (!(detail.equals("")) && province != null) {
                    LoadingUtil.showLoading(this, true);
                    OkHttpUtils.post().url("https://www.shop.example/?ct=azmall&ac=address_add")
                            .addParams("uid", uid)
                            .addParams("consignee", consignee)
                            .addParams("mobile", mobile)
                            .addParams("province", province)
                            .addParams("city", city)
                            .addParams("uaddress", detail)
                            .addParams("moren", defaultFlag)
                            .addParams("sign", sign)
                            .build()
                            .execute(new AddressNewCallback(this));
                } else ToastUtil2.show("请检查是否有未填的项");
            } else ToastUtil2.show("请检查是否有未填的项");
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_addressedit);
        ButterKnife.bind(this);
        intent = getIntent();
        initView();
    }


    DialogFragmentCallback divisionCallback = (fragment -> {
        DivisionPickerDialog selectDialog = (DivisionPickerDialog) fragment;
        Division div = selectDialog.getSelectedDivision();
        StringBuilder regionName = new StringBuilder(div.getText());
        // Climbs parent links to the root, prepending each level's text, so regionName reads root
        // first.
        while (div.getParent() != null) {
            div = div.getParent();
            regionName.insert(0, div.getText());
        }
        address.setText(regionName.toString());
        // Example: picking "Shenzhen" under "Guangdong" gives regionName "GuangdongShenzhen";
        // province is "Guangdong" and the rest, "Shenzhen", becomes city. A top-level pick gives
        // an empty city.
        province = div.getText();
        city = regionName.substring(div.getText().length()).trim();
    });

    /**
     * Each call builds a fresh picker tied to divisionCallback.
     */
    BaseDialogFragment createDivisionDialog(int mode) {
        return DivisionPickerDialog.create(mode, divisionCallback);
    }
}
