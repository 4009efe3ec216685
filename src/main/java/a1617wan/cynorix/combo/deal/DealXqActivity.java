/*
 * Shows one trade listing in detail. initView reads the "gid" extra and wires the back and buy
 * buttons. initData then posts that id to the trade-info endpoint; when the reply's "code" is "1",
 * it parses the "result" JSON into a DealXq, which DealXqAdapter lays out in the RecyclerView. The
 * buy button opens SettleActivity with the same id under the key "id".
 */
package a1617wan.cynorix.combo.deal;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.activity.BaseActivity;
import a1617wan.cynorix.combo.config.ApiUrls;
import a1617wan.cynorix.combo.deal.adapter.DealXqAdapter;
import a1617wan.cynorix.combo.deal.bean.DealXq;
import a1617wan.cynorix.combo.kotlin.util.LayoutHelper;
import app.cynorix.combo.util.JsonUtil;
import app.cynorix.combo.util.LoadingUtil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

/**
 * 交易商品详情: extra "gid" is the id of the trade item. "购买" opens SettleActivity with that id;
 * SettleActivity finishes this page through {@link #instance} once the purchase succeeds.
 */
public class DealXqActivity extends BaseActivity {

    /**
     * Reassigned on every onResume, so with two detail pages stacked it refers to whichever came
     * to the front last, not to the first one opened.
     */
    public static Activity instance;

    @BindView(R.id.close)
    LinearLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.act_dealxq_list)
    RecyclerView recyclerView;
    @BindView(R.id.act_dealxq_buy)
    Button buy;

    /**
     * Taken from the "gid" extra; the same value is sent as "id" both in the info request and to
     * SettleActivity.
     */
    private String gid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_dealxq);
        ButterKnife.bind(this);
        // The header height is scaleByDensity(this, 45) plus the status bar height, so the header
        // also spans the status bar's height.
        LayoutHelper.INSTANCE.setViewHeight(root, LayoutHelper.INSTANCE.scaleByDensity(this, 45) + LayoutHelper.INSTANCE.getStatusBarHeight(this));
        // initView has to run first, because it fills gid, which initData sends with the request.
        initView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        //购买页结束的是当前显示的详情页
        instance = this;
    }

    private void initView() {
        gid = getIntent().getStringExtra("gid");
        title.setText("商品详情");
        back.setOnClickListener(v -> finish());
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        buy.setOnClickListener(v -> {
            Intent intent = new Intent(DealXqActivity.this, SettleActivity.class);
            intent.putExtra("id", gid);
            startActivity(intent);
        });
    }

    private void initData() {
        // Both callbacks hide the loading state before anything else, so it is cleared on success,
        // on a server error code and on a network failure alike.
        LoadingUtil.setLoading(this, true);
        OkHttpUtils
                .post()
                .url(ApiUrls.TRADE_INFO_URL)
                .addParams("id", gid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LoadingUtil.setLoading(DealXqActivity.this, false);
                        Toast.makeText(DealXqActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LoadingUtil.setLoading(DealXqActivity.this, false);
                        Map<String, String> map = JsonUtil.toMap(response);
                        // The code is compared as text, so any value other than "1", including a
                        // missing code, goes to the else branch.
                        if ("1".equals(map.get("code"))) {
                            // Here the "result" entry is itself JSON text; each successful load
                            // sets a new adapter in place of any earlier one.
                            DealXq dealXq = new Gson().fromJson(map.get("result"), DealXq.class);
                            recyclerView.setAdapter(new DealXqAdapter(DealXqActivity.this, dealXq));
                        } else {
                            // On a failure code, the server's "result" text is shown as the toast
                            // message.
                            Toast.makeText(DealXqActivity.this, map.get("result"), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
