/*
 * Searches gifts by a word taken from the launching intent and lists the matches in a ListView.
 * onCreate binds the views, reads the stored user id in initView, sizes the title bar and calls
 * search. The response code decides the outcome: "1" parses "getSort" into GiftVertical items and
 * sets a new LB_ItemAdapter built with the user id, "2" shows "getSort" as a toast message, and
 * any other code changes nothing. A failed request shows the exception text.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.adapter.LB_ItemAdapter;
import a1617wan.cynorix.combo.bean.GiftVertical;
import a1617wan.cynorix.combo.config.ApiUrls;
import a1617wan.cynorix.combo.kotlin.MyApplication;
import a1617wan.cynorix.combo.kotlin.util.LayoutHelper;
import app.cynorix.combo.util.JsonUtil;
import app.cynorix.combo.util.LoadingUtil;
import app.cynorix.combo.util.ToastUtil;
import app.cynorix.combo.util.ToastUtil2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class LB_SearchActivity extends BaseActivity {
    @BindView(R.id.myRecycle)
    ListView giftList;
    @BindView(R.id.titlebar_title)
    TextView titlebarTitle;
    @BindView(R.id.close)
    LinearLayout close;
    @BindView(R.id.root)
    RelativeLayout root;
    /**
     * Holds this activity so the anonymous callback can pass it to helpers.
     */
    private LB_SearchActivity activity;
    /**
     * Empty string when the preferences have no stored user id.
     */
    private String uid;
    /**
     * Stays null if the intent carries no "text" extra.
     */
    String searchText;
    LB_ItemAdapter adapter;

    private void initView() {
        close.setOnClickListener(v -> finish());
        titlebarTitle.setText("礼包搜索");
        // Uses the same preferences file name as LoginActivity.
        SharedPreferences prefs = MyApplication.Companion.getInstance().getSharedPreferences("a1617wan", Context.MODE_PRIVATE);
        uid = prefs.getString(ApiUrls.USER_ID_KEY, "");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.act_lb_item);
        ButterKnife.bind(this);

        initView();
        LayoutHelper.INSTANCE.setViewHeight(root, LayoutHelper.INSTANCE.scaleByDensity(this, 45) + LayoutHelper.INSTANCE.getStatusBarHeight(this));
        Intent intent = getIntent();
        if (intent != null) {
            searchText = intent.getStringExtra("text");
        }
        search(searchText);
    }

    private void search(String searchWord) {
        String url = "http://www.gameportal.example/?ct=azlb&ac=search&name=";

        // The search word is sent as the "name" form field.
        OkHttpUtils.post().url(url).addParams("name", searchWord).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingUtil.showLoading(activity, false);
                // Shows the exception's toString as a short toast.
                ToastUtil2.showShort(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LoadingUtil.showLoading(activity, false);
                Map<String, String> map = JsonUtil.parseMap(response);
                String code = map.get("code");
                if (!code.equals("0")) {
                    if (code.equals("1")) {
                        // The TypeToken subclass captures the generic List<GiftVertical> type for
                        // JsonUtil.parseList.
                        Type type = new TypeToken<List<GiftVertical>>() {
                        }.getType();
                        List<GiftVertical> verticalList = JsonUtil.parseList(map.get("getSort"), type);
                        // Each successful search replaces the adapter.
                        adapter = new LB_ItemAdapter(activity, R.layout.game_lb_item, verticalList, uid);
                        giftList.setAdapter(adapter);
                    } else if (code.equals("2")) {
                        // For code "2", "getSort" holds message text rather than a list.
                        String message = map.get("getSort");
                        ToastUtil.showToast(activity, message);
                    }
                }

            }
        });
    }
}
