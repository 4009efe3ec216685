package a1617wan.cynorix.combo.deal;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.activity.BaseActivity;
import a1617wan.cynorix.combo.deal.adapter.DealAdapter;
import a1617wan.cynorix.combo.deal.bean.Deal;
import a1617wan.cynorix.combo.deal.bean.DealProduct;
import a1617wan.cynorix.combo.kotlin.MyApplication;
import a1617wan.cynorix.combo.kotlin.util.LayoutHelper;
import a1617wan.cynorix.combo.kotlin.util.UserSession;
import a1617wan.cynorix.combo.config.ApiUrls;
import app.cynorix.combo.util.JsonUtil;
import app.cynorix.combo.util.LoadingUtil;
import app.cynorix.combo.util.ToastUtil2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class DealActivity extends BaseActivity {

    @BindView(R.id.frag_back)
    LinearLayout back;
    @BindView(R.id.frag_deal_know)
    TextView know;

    @BindView(R.id.backrl)
    RelativeLayout root1;
    @BindView(R.id.frag_title)
    TextView title;

    @BindView(R.id.deal_listview)
    RecyclerView recyclerView;
    @BindView(R.id.deal_root)
    SmartRefreshLayout root;
    @BindView(R.id.float_button)
    FloatingActionButton floatingActionButton;

    private String uid;
    private String sort;

    private SharedPreferences sp;

    private List<DealProduct> lists = new ArrayList<>();

    private RecyclerView.LayoutManager manager;
    private DealAdapter adapter;

    private int p = 1;
    private int max = 2;

    private boolean isLoading;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_deal);
        ButterKnife.bind(this);
        LayoutHelper.INSTANCE.setViewHeight(root1, LayoutHelper.INSTANCE.scaleByDensity(this, 45) + LayoutHelper.INSTANCE.getStatusBarHeight(this));
        initView();
        initData(p);
    }

    private void initData(int p) {


        if (p<=max){
            OkHttpUtils
                    .post()
                    .url("https://www.game-portal.example/?ct=aztrade")
                    .addParams("uid", uid)
                    .addParams("sort", sort)
                    .addParams("p", String.valueOf(p))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtil2.show("网络连接失败,请稍后重试");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LoadingUtil.setLoading(DealActivity.this,false);
                            Map<String, String> map = JsonUtil.toMap(response);

                            if (map.get("code").equals("1")){
                                String result = map.get("result");
                                DealActivity.this.p = Integer.parseInt(map.get("p"));
                                DealActivity.this.max = Integer.parseInt(map.get("max_p"));
                                if (DealActivity.this.p == 1){
                                    Gson gson = new Gson();
                                    lists = gson.fromJson(result, new com.google.gson.reflect.TypeToken<List<DealProduct>>(){}.getType());
                                    String toString = lists.toString();
                                    List<Deal> deallist;
                                    Deal deal = new Deal();
                                    deal.setLists(lists);
                                    deal.setBuy(map.get("buy"));
                                    deal.setSelling(map.get("selling"));
                                    deal.setSoldout(map.get("soldout"));

                                    deallist = new ArrayList<>();
                                    deallist.add(deal);

                                    adapter = new DealAdapter(DealActivity.this, deallist, true);
                                    recyclerView.setAdapter(adapter);

                                }else{
                                    List<DealProduct> list = new ArrayList<>();
                                    Gson gson = new Gson();
                                    list = gson.fromJson(result, new com.google.gson.reflect.TypeToken<List<DealProduct>>(){}.getType());
                                    lists.addAll(list);
                                    List<Deal> deallist;
                                    Deal deal = new Deal();
                                    deal.setLists(lists);
                                    deal.setBuy(map.get("buy"));
                                    deal.setSelling(map.get("selling"));
                                    deal.setSoldout(map.get("soldout"));

                                    deallist = new ArrayList<>();
                                    deallist.add(deal);

                                    adapter.notifyItemRangeInserted(lists.size()+2-list.size(),list.size());
                                }

                            }else{
                                if (new UserSession().isLoggedIn()){
                                    List<Deal> deallist = new ArrayList<>();
                                    Deal deal = new Deal();
                                    deal.setBuy(map.get("buy"));
                                    deal.setSelling(map.get("selling"));
                                    deal.setSoldout(map.get("soldout"));
                                    deallist.add(deal);
                                    adapter = new DealAdapter(DealActivity.this,deallist,false);
                                    recyclerView.setAdapter(adapter);
                                }else{
                                    ArrayList<Deal> deallist = new ArrayList<>();
                                    adapter = new DealAdapter(DealActivity.this, deallist, false);
                                    recyclerView.setAdapter(adapter);
                                }
                            }
                        }
                    });

        }


    }

    private void initView() {
        title.setText("交易中心");
        back.setOnClickListener(v -> finish());
        sp = MyApplication.Companion.getContext().getSharedPreferences("a1617wan", 0);
        uid = sp.getString(ApiUrls.USER_ID_KEY, "");
        sort = sp.getString("sort", "0");

        manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

        know.setOnClickListener(v -> startActivity(new Intent(DealActivity.this,DealKnowActivity.class)));
        floatingActionButton.setOnClickListener(v -> startActivity(new Intent(DealActivity.this,ChooseXHActivity.class)));

        root.setEnableRefresh(false);
        root.setEnableAutoLoadMore(false);
        // 上拉加载下一页
        root.setOnLoadMoreListener((OnLoadMoreListener) refreshlayout -> {
                    refreshlayout.finishLoadMore(300);
                    p = p+1;
                    if (!isLoading) {
                        isLoading = true;
                        initData(p);
                        isLoading = false;
                    }
                }
        );

    }


    @Override
    public void onResume() {
        super.onResume();
        lists.clear();
        uid = sp.getString(ApiUrls.USER_ID_KEY, "");
        initData(1);
    }
}
