/*
 * Edits one existing shipping address whose current values arrive as intent extras. initView fills
 * the form from those extras. The region row opens a division picker, and its callback rewrites
 * the province and city fields. The commit button checks the form, then posts every field plus a
 * signature to the address edit endpoint and hands the reply to AddressEditCallback. onCreate must
 * store the intent before calling initView, because initView reads every value through it.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.dialog.DivisionPickerDialog;
import a1617wan.cynorix.combo.fragment.BaseDialogFragment;
import a1617wan.cynorix.combo.kotlin.util.LayoutHelper;
import app.cynorix.combo.util.DialogFragmentCallback;
import app.cynorix.combo.util.LoadingUtil;
import app.cynorix.combo.util.SignUtil;
import app.cynorix.combo.util.ToastUtil2;

import android.content.Intent;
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

public class AddressEditActivity extends BaseActivity {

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
    @BindView(R.id.address_select)
    RelativeLayout select;
    @BindView(R.id.address_radio)
    CheckBox radio;
    @BindView(R.id.address_commit)
    Button commit;

    /**
     * Set in onCreate before initView; all extras are read through it.
     */
    private Intent intent;
    /**
     * Start as the passed extras and are replaced whenever the picker callback runs; both are
     * posted on commit.
     */
    private String province;
    private String city;


    private void initView() {
        // Hides any loading indicator while the form is being filled.
        LoadingUtil.showLoading(this, false);
        LayoutHelper helper = LayoutHelper.INSTANCE;
        helper.setViewHeight(root, helper.scaleByDensity(this, 45) + LayoutHelper.INSTANCE.getStatusBarHeight(this));

        titleClose.setOnClickListener(view -> finish());
        titleTv.setText("修改地址");
        province = intent.getStringExtra("province");
        city = intent.getStringExtra("city");
        name.setText(intent.getStringExtra("name"));
        phone.setText(intent.getStringExtra("phone"));
        // Shown by plain concatenation, e.g. "Guangdong" and "Shenzhen" display as
        // "GuangdongShenzhen"; an absent extra appears as the text "null".
        address.setText(province + city);
        detailAddress.setText(intent.getStringExtra("address"));
        // The "moren" extra must be present, or this line throws; only "1" starts the box checked.
        if (intent.getStringExtra("moren").equals("1")) {
            radio.setChecked(true);
        } else {
            radio.setChecked(false);
        }


        select.setOnClickListener(view -> {
            createDivisionDialog(0).show(getFragmentManager(), "dialog");
        });
        commit.setOnClickListener(view -> {
            String consignee = name.getText().toString();
            // The signature covers the address id plus a fixed suffix, not the edited fields.
            String sign = SignUtil.sign(intent.getStringExtra("id") + "SIGN_SALT_PLACEHOLDER");
            String mobile = phone.getText().toString();
            String detail = detailAddress.getText().toString();
            // Taken from the checkbox state at the moment of commit, as "1" or "0".
            String moren = "0";
            if (radio.isChecked()) {
                moren = "1";
            } else {
                moren = "0";
            }
            // Uses the non-short-circuit |, so both texts are checked; an empty name, phone or
            // detail address all show the same message.
            if (!(consignee.equals("") | mobile.equals(""))) {
                if (!(detail.equals(""))) {
                    // Shown only after the checks pass, just before the request is sent.
                    LoadingUtil.showLoading(this, true);
                    OkHttpUtils.post().url("https://www.shop.example/?ct=azmall&ac=address_edit")
                            .addParams("id", intent.getStringExtra("id"))
                            .addParams("uid", intent.getStringExtra("uid"))
                            .addParams("consignee", consignee)
                            .addParams("mobile", mobile)
                            .addParams("province", province)
                            .addParams("city", city)
                            .addParams("uaddress", detail)
                            .addParams("moren", moren)
                            .addParams("sign", sign)
                            .build()
                            .execute(new AddressEditCallback(this));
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
        // Walks from the picked division up to the root, prepending each ancestor's text, so
        // regionName reads root first.
        StringBuilder regionName = new StringBuilder(div.getText());
        while (div.getParent() != null) {
            div = div.getParent();
            regionName.insert(0, div.getText());
        }
        address.setText(regionName.toString());
        // Example: city "Shenzhen" under province "Guangdong" gives "GuangdongShenzhen". div ends
        // at the root, so province is "Guangdong" and city is the remainder, "Shenzhen". A
        // top-level pick leaves city empty.
        province = div.getText();
        city = regionName.substring(div.getText().length()).trim();
    });

    /**
     * Each call builds a new picker wired to the shared divisionCallback.
     */
    BaseDialogFragment createDivisionDialog(int mode) {
        return DivisionPickerDialog.create(mode, divisionCallback);
    }
}
