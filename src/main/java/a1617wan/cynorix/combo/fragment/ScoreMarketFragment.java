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
    private ScoreMarketUser dataInfo;
    private int p=1;
    private int max=1;
    private void initData(int page) {
        if (page<=max) {
            OkHttpUtils.post().url("https://www.gameportal.example/?ct=azmall").addParams("uid",uid).addParams("p",page + "").build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LoadingUtil.setLoading(getActivity(), false);
                    ToastUtil2.show("网络连接失败,请稍后重试");
                }

                @Override
                public void onResponse(String response, int id) {
                    Map map = JsonUtil.toMap(response);
                    if (page==1) {
                        String users;
                        if (!uid.equals("")) {
                            users = (String) map.get("user");

                            Type type1 = new TypeToken<ScoreMarketUser>() {
                            }.getType();
                            dataInfo = (ScoreMarketUser) JsonUtil.fromJson(users, type1);
                        } else {
                            dataInfo.setUser_id("0");
                        }
                        String gift_gb = (String) map.get("goods");
                        list = com.alibaba.fastjson.JSON.parseArray(gift_gb, ScoreMarketProduct.class);
                        p = Integer.parseInt((String) map.get("p"));
                        max = Integer.parseInt((String) map.get("max_p"));
                        adapter = new ScoreProductAdapter(getContext(), list, dataInfo,p,max,uid);
                        recycler.setAdapter(adapter);
                        LoadingUtil.setLoading(getActivity(), false);
                    } else {
                        String gift_gb = (String) map.get("goods");
                        List<ScoreMarketProduct> tmp = new ArrayList<>();
                        tmp = com.alibaba.fastjson.JSON.parseArray(gift_gb, ScoreMarketProduct.class);
                        p = Integer.parseInt((String) map.get("p"));
                        max = Integer.parseInt((String) map.get("max_p"));
                        list.addAll(tmp);
                        adapter.notifyItemRangeInserted(list.size() + 1 - tmp.size(), tmp.size());
                    }
                }
            });
        } else {
            Toast.makeText(getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
        }
    }
    //视图
    private void initUi() {
        root.setEnableRefresh(false);
        root.setEnableAutoLoadMore(false);
        root.setOnLoadMoreListener((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) refreshLayout -> {
            refreshLayout.finishLoadMore(300);
            //加载更多
            p++;
            if (!isLoading) {
                isLoading = true;
                initData(p);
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
        list = new ArrayList<>();
        sharedPreferences = MyApplication.Companion.getInstance().getSharedPreferences("a1617wan", Context.MODE_PRIVATE);
        uid = sharedPreferences.getString(ApiUrls.USER_ID_KEY, "");
        dataInfo = new ScoreMarketUser();
        if (uid.equals("")) {
            dataInfo.setUser_id("0");
        }
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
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
        initData(p);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        initData(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        recycler.setFocusable(false);
        initData(1);
    }
}
