/*
 * Runs the trade centre screen: a RecyclerView of products for sale that loads further pages on
 * pull-up, plus links to the trade notes and to the account picker for starting a sale. initView
 * reads uid and sort and wires the controls. onCreate and each onResume call initData, which posts
 * uid, sort and the page number to the server. Page 1 builds a single Deal holding the products
 * and the buy, selling and soldout values, and sets a new DealAdapter. Later pages append to
 * products and notify the existing adapter.
 */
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
    RelativeLayout titleBar;
    @BindView(R.id.frag_title)
    TextView title;

    @BindView(R.id.deal_listview)
    RecyclerView recyclerView;
    @BindView(R.id.deal_root)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.float_button)
    FloatingActionButton floatingActionButton;

    private String uid;
    /**
     * Read from preferences with a default of "0" and sent unchanged with every page request.
     */
    private String sort;

    private SharedPreferences sp;

    /**
     * Later pages are added to this list before the adapter is notified of the inserted range.
     */
    private List<DealProduct> products = new ArrayList<>();

    private RecyclerView.LayoutManager manager;
    private DealAdapter adapter;

    /**
     * Holds the page number the server last returned; each successful response overwrites it from
     * the p field.
     */
    private int page = 1;
    /**
     * Starts at 2 so the first load-more is allowed before any response has set the real value
     * from max_p.
     */
    private int max = 2;

    private boolean isLoading;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_deal);
        ButterKnife.bind(this);
        LayoutHelper.INSTANCE.setViewHeight(titleBar, LayoutHelper.INSTANCE.scaleByDensity(this, 45) + LayoutHelper.INSTANCE.getStatusBarHeight(this));
        initView();
        initData(page);
    }

    private void initData(int page) {


        // A request past the last page is dropped without a call; for example, with max_p at 3, a
        // request for page 4 sends nothing.
        if (page<=max){
            OkHttpUtils
                    .post()
                    .url("https://www.game-portal.example/?ct=aztrade")
                    .addParams("uid", uid)
                    .addParams("sort", sort)
                    .addParams("p", String.valueOf(page))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtil2.show("网络连接失败,请稍后重试");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // Clears the loading indicator on every response, whether or not it
                            // succeeded, but not on a network error.
                            LoadingUtil.setLoading(DealActivity.this,false);
                            Map<String, String> map = JsonUtil.toMap(response);

                            if (map.get("code").equals("1")){
                                String result = map.get("result");
                                // The server's p and max_p replace the local counters, so the next
                                // pull continues from the page actually returned.
                                DealActivity.this.page = Integer.parseInt(map.get("p"));
                                DealActivity.this.max = Integer.parseInt(map.get("max_p"));
                                // Page 1 rebuilds the adapter from scratch, which is also the path
                                // every onResume reload takes.
                                if (DealActivity.this.page == 1){
                                    Gson gson = new Gson();
                                    // Gson needs the TypeToken to keep the List<DealProduct>
                                    // element type at runtime.
                                    products = gson.fromJson(result, new com.google.gson.reflect.TypeToken<List<DealProduct>>(){}.getType());
                                    List<Deal> deallist;
                                    // Deal bundles the buy, selling and soldout values with the
                                    // products, and the adapter receives a one-element list
                                    // holding it.
                                    Deal deal = new Deal();
                                    deal.setProducts(products);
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
                                    products.addAll(list);

                                    // The start position is the old product count plus 2: with 10
                                    // products already shown and 5 arriving, products.size() is 15
                                    // and the insert starts at 15+2-5 = 12 for 5 rows.
                                    adapter.notifyItemRangeInserted(products.size()+2-list.size(),list.size());
                                }

                            }else{
                                // On a non-success code, a signed-in user still gets the buy,
                                // selling and soldout values in a Deal with no products, while a
                                // signed-out user gets an adapter over an empty list.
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
        sp = MyApplication.Companion.getContext().getSharedPreferences("a1617wan", MODE_PRIVATE);
        uid = sp.getString(ApiUrls.USER_ID_KEY, "");
        sort = sp.getString("sort", "0");

        manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

        know.setOnClickListener(v -> startActivity(new Intent(DealActivity.this,DealKnowActivity.class)));
        floatingActionButton.setOnClickListener(v -> startActivity(new Intent(DealActivity.this,ChooseXHActivity.class)));

        // With pull-down refresh and auto load-more both off, new pages load only when the user
        // pulls up.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableAutoLoadMore(false);
        // 上拉加载下一页
        refreshLayout.setOnLoadMoreListener(layout -> {
                    // Ends the load-more animation after 300 ms, whether or not the request has
                    // finished.
                    layout.finishLoadMore(300);
                    // Asks for the page after the current one; for example, once page 2 is shown,
                    // a pull asks for page 3.
                    page = page+1;
                    if (!isLoading) {
                        isLoading = true;
                        initData(page);
                        isLoading = false;
                    }
                }
        );

    }


    @Override
    public void onResume() {
        super.onResume();
        // Empties the product list and reloads page 1; uid is read again so a sign-in or sign-out
        // made elsewhere is used.
        products.clear();
        uid = sp.getString(ApiUrls.USER_ID_KEY, "");
        initData(1);
    }
}
