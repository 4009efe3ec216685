/*
 * Drives the trade-centre screen: a RecyclerView fed by DealAdapter, with paged loading through a
 * SmartRefreshLayout. initData posts uid, sort and page number, and the server's "p" and "max_p"
 * replace the local page and max. A page-1 response builds one Deal that holds the product list
 * and the buy, selling and soldout values, and installs a new adapter. Later pages are appended to
 * products and announced with notifyItemRangeInserted. Page 1 is requested again on every onResume
 * and whenever the fragment is un-hidden, so the adapter is rebuilt each time.
 */
package a1617wan.cynorix.combo.deal.fragment;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.config.ApiUrls;
import a1617wan.cynorix.combo.deal.ChooseXHActivity;
import a1617wan.cynorix.combo.deal.DealKnowActivity;
import a1617wan.cynorix.combo.deal.adapter.DealAdapter;
import a1617wan.cynorix.combo.deal.bean.Deal;
import a1617wan.cynorix.combo.deal.bean.DealProduct;
import a1617wan.cynorix.combo.kotlin.MyApplication;
import a1617wan.cynorix.combo.kotlin.util.UserSession;
import app.cynorix.combo.util.DensityUtil;
import app.cynorix.combo.util.JsonUtil;
import app.cynorix.combo.util.LoadingUtil;
import app.cynorix.combo.util.ToastUtil2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class DealFragment extends Fragment {
    @BindView(R.id.deal_listview)
    RecyclerView recyclerView;
    @BindView(R.id.deal_root)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.float_button)
    FloatingActionButton floatingActionButton;
    @BindView(R.id.frag_deal_know)
    TextView know;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.root)
    RelativeLayout titleBar;
    private SharedPreferences sp;
    private RecyclerView.LayoutManager manager;
    /**
     * Page 1 hands this list to the Deal, and each later page is added to this same reference
     * before notifying the adapter.
     */
    private List<DealProduct> products=new ArrayList<>();
    /**
     * Next page to request; load-more increments it, and each successful response overwrites it
     * with the server's "p".
     */
    private int page = 1;
    /**
     * Last page allowed. The starting value 2 lets pages 1 and 2 through before any "max_p"
     * arrives.
     */
    private int max = 2;
    private String uid;
    private String sort;
    private DealAdapter adapter;
    /**
     * Set and cleared around the load-more call. initData only queues an asynchronous request, so
     * the flag is already false again when the call returns.
     */
    private boolean isLoading;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_deal,container,false);
        ButterKnife.bind(this,view);
        // The loading indicator shown here is hidden in both onError and onResponse, so every
        // request that is actually sent hides it.
        LoadingUtil.showLoading(getActivity(),true);
        initView();
        initData(page);
        return view;
    }

    private void initData(int page) {
        // uid and sort are read again on every request, so a sort value stored elsewhere in the
        // same preferences applies to the next load.
        uid = sp.getString(ApiUrls.USER_ID_KEY, "");
        sort = sp.getString("sort", "0");
        // Pages past max send no request and leave the spinner state unchanged. For example, with
        // max_p 3, a load-more after page 3 asks for page 4 and nothing happens.
        if (page <= max) {
            OkHttpUtils.post().url("https://www.trade-portal.example/?ct=aztrade")
                    .addParams("uid", uid)
                    .addParams("sort", sort)
                    .addParams("p", String.valueOf(page))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LoadingUtil.showLoading(getActivity(),false);
                            ToastUtil2.show("网络连接失败,请稍后重试");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LoadingUtil.showLoading(getActivity(),false);
                            Map<String, String> map = JsonUtil.toMap(response);
                            if (map.get("code").equals("1")) {
                                String result = map.get("result");
                                // The parameter named page shadows the field, so the field is
                                // written through DealFragment.this.
                                DealFragment.this.page = Integer.parseInt(map.get("p"));
                                max = Integer.parseInt(map.get("max_p"));
                                // Page 1 always replaces the adapter, which resets the list even
                                // when the fragment is only resumed.
                                if (DealFragment.this.page == 1) {
                                    Gson gsonParser = new Gson();
                                    products = gsonParser.fromJson(result, new TypeToken<List<DealProduct>>() {
                                    }.getType());
                                    Deal deal = new Deal();
                                    deal.setProducts(products);
                                    deal.setBuy(map.get("buy"));
                                    deal.setSelling(map.get("selling"));
                                    deal.setSoldout(map.get("soldout"));
                                    List<Deal> deals = new ArrayList<>();
                                    deals.add(deal);
                                    adapter = new DealAdapter(getActivity(), deals, true);
                                    // When the adapter reloads for a new sort, page is reset to 1
                                    // so the following request starts from the first page again.
                                    adapter.onSortReload = () -> DealFragment.this.page = 1;
                                    recyclerView.setAdapter(adapter);
                                } else {
                                    List<DealProduct> beans;
                                    Gson gsonParser = new Gson();
                                    beans = gsonParser.fromJson(result, new TypeToken<List<DealProduct>>() {
                                    }.getType());
                                    products.addAll(beans);
                                    // The range start is the old product count plus 2. For
                                    // example, 5 new items added to 10 give a size of 15, and 15 +
                                    // 2 - 5 = 12.
                                    adapter.notifyItemRangeInserted(products.size() + 2 - beans.size(), beans.size());
                                }
                            } else {
                                // For a non-"1" code, a logged-in user still gets a Deal with the
                                // three values and no product list. Otherwise the adapter gets an
                                // empty Deal list.
                                if (new UserSession().isLoggedIn()) {
                                    List<Deal> deals = new ArrayList<>();
                                    Deal deal = new Deal();
                                    deal.setBuy(map.get("buy"));
                                    deal.setSelling(map.get("selling"));
                                    deal.setSoldout(map.get("soldout"));
                                    deals.add(deal);
                                    adapter = new DealAdapter(getActivity(), deals, false);
                                    recyclerView.setAdapter(adapter);
                                } else {
                                    List<Deal> deals = new ArrayList<>();
                                    adapter = new DealAdapter(getActivity(), deals, false);
                                    recyclerView.setAdapter(adapter);
                                }
                            }
                        }
                    });
        }
    }

    private void initView() {
        title.setText("交易中心");
        back.setVisibility(View.GONE);
        // Sets the title bar's top padding to 135 scaled for screen density plus the status-bar
        // height, so the bar sits below the status bar.
        LoadingUtil.adjustTopPadding
                (
                        requireActivity(),
                        titleBar,
                        DensityUtil.scaleForDensity(requireActivity(), 135) + LoadingUtil.getStatusBarHeight(requireActivity())
                );
        sp = MyApplication.Companion.getInstance().getSharedPreferences("a1617wan", Context.MODE_PRIVATE);
        uid = sp.getString(ApiUrls.USER_ID_KEY, "");
        sort = sp.getString("sort", "0");
        manager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(manager);
        know.setOnClickListener(v -> startActivity(new Intent(getActivity(), DealKnowActivity.class)));
        floatingActionButton.setOnClickListener(v -> startActivity(new Intent(getActivity(), ChooseXHActivity.class)));
        // Pull-to-refresh and automatic load-more are both off. New pages come only from a manual
        // load-more gesture handled below.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnLoadMoreListener(layout -> {
            // Ends the load-more animation after 300 ms, whether or not a request is sent or
            // succeeds.
            layout.finishLoadMore(300);
            // page is incremented before the max check in initData, so it keeps rising on extra
            // gestures until a response resets it.
            page++;
            if (!isLoading){
                isLoading = true;
                initData(page);
                isLoading = false;
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Reloads page 1 whenever the fragment becomes visible again after being hidden.
        if (!hidden){
            initData(1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreateView on first display, so a new view sends two page requests: the one
        // from onCreateView and this page-1 reload.
        initData(1);
    }
}
