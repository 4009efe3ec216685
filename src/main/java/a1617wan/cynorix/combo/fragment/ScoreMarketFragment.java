/*
 * Lists score-market products in a two-column grid, fetched page by page with a POST carrying the
 * stored uid and a page number. Page 1 rebuilds the user, the product list and a new adapter.
 * Later pages come from the pull-up load-more gesture and are appended to the same list. page and
 * maxPage are shared by every request and overwritten from each response's "p" and "max_p".
 * onResume and onHiddenChanged both reload page 1, so the adapter is replaced each time.
 */
package a1617wan.cynorix.combo.fragment;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.adapter.ScoreProductAdapter;
import a1617wan.cynorix.combo.bean.ScoreMarketProduct;
import a1617wan.cynorix.combo.bean.ScoreMarketUser;
import a1617wan.cynorix.combo.config.ApiUrls;
import a1617wan.cynorix.combo.kotlin.MyApplication;
import app.cynorix.combo.util.JsonUtil;
import app.cynorix.combo.util.LoadingUtil;
import app.cynorix.combo.util.ToastUtil2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ScoreMarketFragment extends Fragment {
    @BindView(R.id.score_recycler)
    RecyclerView recycler;
    @BindView(R.id.score_root)
    SmartRefreshLayout root;
    private ScoreProductAdapter adapter;
    private List<ScoreMarketProduct> list;
    private boolean isLoading;
    private SharedPreferences sharedPreferences;
    private String uid;
    private ScoreMarketUser user;
    /**
     * Last page number the server reported. The load-more listener increments it before each
     * request.
     */
    private int page=1;
    /**
     * Starts at 1 so that page 1 passes the check in initData before any response has arrived.
     */
    private int maxPage=1;
    private void initData(int requestedPage) {
        // A page past maxPage sends nothing and only shows the no-more-data toast. For example,
        // with max_p 3 and page 3, load-more raises page to 4 and lands in the else branch.
        if (requestedPage<=maxPage) {
            OkHttpUtils.post().url("https://www.gameportal.example/?ct=azmall").addParams("uid",uid).addParams("p",requestedPage + "").build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LoadingUtil.setLoading(getActivity(), false);
                    ToastUtil2.show("网络连接失败,请稍后重试");
                }

                @Override
                public void onResponse(String response, int id) {
                    Map<String, String> map = JsonUtil.toMap(response);
                    if (requestedPage==1) {
                        String userJson;
                        // With a stored uid, user is replaced by the response's "user" object.
                        // Without one, the user created in onCreateView keeps id "0".
                        if (!uid.equals("")) {
                            userJson = map.get("user");

                            Type userType = new TypeToken<ScoreMarketUser>() {
                            }.getType();
                            user = (ScoreMarketUser) JsonUtil.fromJson(userJson, userType);
                        } else {
                            user.setUser_id("0");
                        }
                        String goodsJson = map.get("goods");
                        list = com.alibaba.fastjson.JSON.parseArray(goodsJson, ScoreMarketProduct.class);
                        // These parseInt calls throw NumberFormatException if "p" or "max_p" is
                        // missing or not numeric.
                        page = Integer.parseInt(map.get("p"));
                        maxPage = Integer.parseInt(map.get("max_p"));
                        // The adapter gets the list, the user, the paging state and the uid. Each
                        // page-1 response installs a new adapter.
                        adapter = new ScoreProductAdapter(getContext(), list, user,page,maxPage,uid);
                        recycler.setAdapter(adapter);
                        // Only a page-1 success or a network error hides the loading indicator
                        // that onCreateView turned on.
                        LoadingUtil.setLoading(getActivity(), false);
                    } else {
                        String goodsJson = map.get("goods");
                        List<ScoreMarketProduct> more = com.alibaba.fastjson.JSON.parseArray(goodsJson, ScoreMarketProduct.class);
                        page = Integer.parseInt(map.get("p"));
                        maxPage = Integer.parseInt(map.get("max_p"));
                        // list is the same object the adapter was built with, so appending and
                        // notifying updates the grid without a new adapter.
                        list.addAll(more);
                        // Worked example: with 10 items before and 6 appended, list.size() is 16,
                        // and the start position passed is 16 + 1 - 6 = 11 with a count of 6.
                        adapter.notifyItemRangeInserted(list.size() + 1 - more.size(), more.size());
                    }
                }
            });
        } else {
            Toast.makeText(getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
        }
    }
    //视图
    private void initUi() {
        // Pull-to-refresh and automatic load-more are both off, so only a manual pull-up reaches
        // the listener below.
        root.setEnableRefresh(false);
        root.setEnableAutoLoadMore(false);
        root.setOnLoadMoreListener(refreshLayout -> {
            // The load-more animation ends after 300 ms whatever the request's outcome.
            refreshLayout.finishLoadMore(300);
            //加载更多
            page++;
            if (!isLoading) {
                // initData returns right after queuing the request, so the flag is already false
                // again when the response arrives.
                isLoading = true;
                initData(page);
                isLoading = false;
            }
        });
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_score_market, container, false);
        ButterKnife.bind(this, view);
        LoadingUtil.setLoading(getActivity(), true);
        initUi();
        // list and user must exist before initData runs, because the page-1 branch reads user when
        // no uid is stored.
        list = new ArrayList<>();
        sharedPreferences = MyApplication.Companion.getInstance().getSharedPreferences("a1617wan", Context.MODE_PRIVATE);
        uid = sharedPreferences.getString(ApiUrls.USER_ID_KEY, "");
        user = new ScoreMarketUser();
        if (uid.equals("")) {
            user.setUser_id("0");
        }
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        // Position 0 spans both columns and every other item takes one. For example, positions 1
        // and 2 share the second row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        recycler.setLayoutManager(layoutManager);
        recycler.setNestedScrollingEnabled(false);
        // page is still 1 here, so the first request loads page 1.
        initData(page);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // hidden is not checked, so page 1 reloads both when the fragment is hidden and when it is
        // shown.
        initData(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        recycler.setFocusable(false);
        initData(1);
    }
}
