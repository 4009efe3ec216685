/*
 * Shows the user's history list and recommended items, fetched when the page is created and
 * visible and again on each later resume. It shares CollectFragment's layout and
 * CollectionAdapter, passing the "zuji" type. lazyLoad turns the activity's loading indicator on
 * before initData. Both the success and error callbacks turn it off, and errors show a network
 * failure toast.
 */
package a1617wan.cynorix.combo.fragment;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.activity.MyGameActivity;
import a1617wan.cynorix.combo.adapter.CollectionAdapter;
import a1617wan.cynorix.combo.bean.CollectionBean;
import a1617wan.cynorix.combo.bean.CollectionItemBean;
import a1617wan.cynorix.combo.fragment.frgmentModel.LazyFragment;
import app.cynorix.combo.util.LoadingUtil;
import app.cynorix.combo.util.JsonUtil;
import app.cynorix.combo.util.ToastUtil2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import lib.json.mapper.JsonMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 *我的足迹
 */
public class FootFragment extends LazyFragment {
    public static final String URL = "https://www.gamebox.example/?ct=azshouyou&ac=zuji";
    @BindView(R.id.collect_recycler)
    RecyclerView recyclerView;
    private boolean isViewCreated = false;
    private List<CollectionItemBean> recommended = new ArrayList<>();
    private List<CollectionBean> history = new ArrayList<>();
    private CollectionAdapter adapter;
    private String uid;

    /**
     * Counts only the first onResume; it stays at 1 afterwards.
     */
    private int resumeCount = 0;
    private void initData(){
        OkHttpUtils.post().url(FootFragment.URL)
                .addParams("uid",uid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LoadingUtil.setLoading(getActivity(),false);
                        ToastUtil2.show("网络连接失败");
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        Map<String, String> map = JsonUtil.toMap(response);

                        // Clearing first means that a response whose code is not "1" leaves
                        // history empty, so the adapter gets an empty list rather than the
                        // previous one. With code "1", the field is replaced by the parsed list.
                        history.clear();
                        if (map.get("code").equals("1")){
                            history = JsonMapper.parseList(map.get("list"), CollectionBean.class);
                        }
                        recommended = JsonMapper.parseList(map.get("tuijian"), CollectionItemBean.class);

                        adapter.refresh(history,recommended);
                        LoadingUtil.setLoading(getActivity(),false);
                    }
                });
    }

    @Override
    protected void lazyLoad() {
        if (isViewCreated && isVisible) {
            // Loading is switched on here and off when the request ends.
            LoadingUtil.setLoading(getActivity(),true);
            initData();
        }

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the collect layout, so the RecyclerView id is collect_recycler here too.
        View view = inflater.inflate(R.layout.fragment_collect, container, false);
        ButterKnife.bind(this,view);
        isViewCreated = true;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        // The host must be MyGameActivity, or this cast throws.
        uid = ((MyGameActivity)(getActivity())).getUid();
        adapter = new CollectionAdapter(getActivity(), history, recommended, "zuji",uid);
        recyclerView.setAdapter(adapter);
        lazyLoad();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume follows onCreateView, whose lazyLoad already handles the initial fetch,
        // so it is skipped. From then on resumeCount stays 1, and every resume refetches directly,
        // without the visibility check and without switching the loading indicator on.
        if (resumeCount==0){
            resumeCount++;
        }else {
            initData();
        }
    }
}
