/*
 * Shows a vertical list of the user's favourites and recommended items, fetched once the page is
 * both created and visible. onCreateView binds views, reads the uid from the hosting
 * MyGameActivity, builds a CollectionAdapter over the two initially empty lists, then calls
 * lazyLoad. lazyLoad calls initData only when the views exist and the page is visible. initData
 * posts the uid to URL and, on response, parses the JSON and hands both lists to adapter.refresh.
 */
package a1617wan.cynorix.combo.fragment;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.activity.MyGameActivity;
import a1617wan.cynorix.combo.adapter.CollectionAdapter;
import a1617wan.cynorix.combo.bean.CollectionBean;
import a1617wan.cynorix.combo.bean.CollectionItemBean;
import a1617wan.cynorix.combo.fragment.frgmentModel.LazyFragment;
import app.cynorix.combo.util.JsonUtil;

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

public class CollectFragment extends LazyFragment {
    public static final String URL = "https://www.gamebox.example/?ct=azshouyou&ac=shoucang";
    @BindView(R.id.collect_recycler)
    RecyclerView recyclerView;
    /**
     * Set in onCreateView; lazyLoad checks it so no request starts before recyclerView and adapter
     * exist.
     */
    private boolean isViewCreated = false;
    private List<CollectionItemBean> recommended = new ArrayList<>();
    private List<CollectionBean> favourites = new ArrayList<>();
    private CollectionAdapter adapter;
    private String uid;
    private void initData(){
        // Sends the uid as a form parameter; uid is null until onCreateView has run, which
        // lazyLoad's flag check ensures.
        OkHttpUtils.post().url(CollectFragment.URL)
                .addParams("uid",uid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                    @Override
                    public void onResponse(String response, int id) {
                        Map<String, String> map = JsonUtil.toMap(response);
                        // The "list" section is parsed only when code is "1"; otherwise the
                        // previous favourites stay.
                        if (map.get("code").equals("1")){
                            favourites = JsonMapper.parseList(map.get("list"), CollectionBean.class);
                        }
                        // The recommended section is parsed on every response, whatever the code
                        // value.
                        recommended = JsonMapper.parseList(map.get("tuijian"), CollectionItemBean.class);

                        adapter.refresh(favourites,recommended);
                    }
                });
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collect, container, false);
        ButterKnife.bind(this,view);

        isViewCreated = true;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        // Requires the host to be MyGameActivity; any other activity makes this cast throw
        // ClassCastException.
        uid = ((MyGameActivity)(getActivity())).getUid();
        // The adapter is given the uid and the "shoucang" type, so uid must be read first.
        adapter = new CollectionAdapter(getActivity(), favourites, recommended, "shoucang",uid);
        recyclerView.setAdapter(adapter);
        // The view is ready here, so a page that is already visible loads at once.
        lazyLoad();
        return view;
    }
    @Override
    protected void lazyLoad() {
        // Both flags are needed: isViewCreated means views and adapter exist, isVisible means the page is
        // on screen.
        if (isViewCreated && isVisible) {
            initData();
        }
    }
}
