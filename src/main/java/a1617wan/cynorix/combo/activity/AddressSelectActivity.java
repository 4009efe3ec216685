/*
 * Lets the user pick one shipping address and returns it to the calling screen. The list is loaded
 * from the user id in shared preferences, posted to the address endpoint and refreshed in
 * onResume. Tapping a row packs the chosen address's id, joined address text, name and phone into
 * a result intent, sets result code 1 and finishes. The add button opens the new-address screen,
 * and onResume reloads the list when the user comes back.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.adapter.AddressAdapter;
import a1617wan.cynorix.combo.bean.Address;
import a1617wan.cynorix.combo.kotlin.MyApplication;
import a1617wan.cynorix.combo.kotlin.util.LayoutHelper;
import app.cynorix.combo.util.JsonUtil;
import app.cynorix.combo.util.LoadingUtil;
import app.cynorix.combo.util.ToastUtil2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AddressSelectActivity extends BaseActivity {


    @BindView(R.id.title_close)
    LinearLayout titleClose;
    @BindView(R.id.title_ln)
    RelativeLayout root;
    @BindView(R.id.title_tv_title)
    TextView titleTv;
    @BindView(R.id.address_list)
    ListView listView;
    @BindView(R.id.address_new)
    Button addNew;


    private AddressSelectActivity activity;
    private AddressAdapter adapter;
    private SharedPreferences preferences;
    /**
     * Index-aligned with the list rows because the adapter is built from this same list; the item
     * click reads it by row position.
     */
    private List<Address> addresses;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_address);
        activity = this;
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to this screen, so an address added in the new-address screen
        // shows up before the user picks.
        loadAddresses(userId);
    }

    private void initView() {

        preferences = MyApplication.Companion.getInstance().getSharedPreferences("a1617wan", MODE_PRIVATE);
        titleClose.setOnClickListener(view -> finish());
        LayoutHelper helper = LayoutHelper.INSTANCE;
        // Title bar height is 45 density-scaled units plus the status bar height.
        helper.setViewHeight(root, helper.scaleByDensity(this, 45) + LayoutHelper.INSTANCE.getStatusBarHeight(this));

        titleTv.setText("选择收货地址");
        // Falls back to "0" when no id is stored, and that "0" is still posted as the uid.
        userId = preferences.getString("user_id", "0");
        listView.setItemsCanFocus(false);
        loadAddresses(userId);

        addNew.setOnClickListener(view -> {
            Intent intent = new Intent(this, AddressNewActivity.class);
            intent.putExtra("uid", intent.getStringExtra("uid"));
            startActivity(intent);
        });

        // Taps can only come after a successful load has set the adapter, so addresses is filled
        // by the time this runs.
        listView.setOnItemClickListener((adapterView, view, i, l) -> {
            String aid = addresses.get(i).getId();
            // Joined with no separators, e.g. "Guangdong" + "Shenzhen" + "No. 1 Road" gives
            // "GuangdongShenzhenNo. 1 Road".
            String useraddress = addresses.get(i).getProvince() + addresses.get(i).getCity() + addresses.get(i).getUaddress();
            String uname = addresses.get(i).getConsignee();
            String uphone = addresses.get(i).getMobile();
            Intent intent = new Intent();
            intent.putExtra("aid", aid);
            intent.putExtra("address", useraddress);
            intent.putExtra("uname", uname);
            intent.putExtra("uphone", uphone);


            // Result code 1 is a custom value, not RESULT_OK (-1), so the caller must check for 1
            // to read these extras.
            setResult(1, intent);
            finish();
        });

    }

    private void loadAddresses(String uid) {

        OkHttpUtils.post().url("https://www.shop.example/?ct=azmall&ac=address")
                .addParams("uid", uid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // Clears any loading indicator, then shows the exception text as a toast.
                        LoadingUtil.showLoading(AddressSelectActivity.this, false);
                        ToastUtil2.show(e.toString());


                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The reply is read as a flat string map, with the address array carried
                        // as JSON text under "data".
                        Map<String, String> data = JsonUtil.parseMap(response);
                        String code = data.get("code");
                        String message = data.get("message");
                        String dataJson = data.get("data");
                        // Codes "0" and "2" only toast the message, "1" rebuilds the list, and
                        // other codes leave it unchanged; a reply without "code" throws here.
                        if (code.equals("0") == true) {
                            ToastUtil2.show(message);
                        } else if (code.equals("1") == true) {
                            JsonParser parser = new JsonParser();
                            JsonArray array = parser.parse(dataJson).getAsJsonArray();
                            Gson gson = new Gson();
                            // A new list and adapter are built on each success, so row positions
                            // always match the freshly loaded addresses.
                            addresses = new ArrayList<>();
                            for (JsonElement element : array) {
                                Address bean = gson.fromJson(element, Address.class);
                                addresses.add(bean);
                            }
                            adapter = new AddressAdapter(AddressSelectActivity.this,
                                    R.layout.act_address_item, addresses);
                            listView.setAdapter(adapter);
                        } else if (code.equals("2") == true) {
                            ToastUtil2.show(message);
                        }
                        // Runs for every reply code, after any list update.
                        LoadingUtil.showLoading(AddressSelectActivity.this, false);
                    }
                });
    }


}
