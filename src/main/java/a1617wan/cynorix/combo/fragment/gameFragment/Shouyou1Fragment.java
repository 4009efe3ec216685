/*
 * Shows one category's games for system type "1". A POST carries the sid given at construction,
 * and a reply whose code is "1" has its "game" array parsed into GameBean objects for a new
 * ShouyouAdapter. The sid is also stored in the arguments bundle and read back in onCreate, so a
 * recreated fragment keeps its category. Requests start from the lazyLoad hook and from
 * setUserVisibleHint once onCreate has run. A reply with another code shows a short toast, and the
 * list keeps the adapter it had before.
 */
package a1617wan.cynorix.combo.fragment.gameFragment;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.adapter.ShouyouAdapter;
import a1617wan.cynorix.combo.bean.GameBean;
import a1617wan.cynorix.combo.fragment.frgmentModel.LazyFragment;
import app.cynorix.combo.util.JsonUtil;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import com.alibaba.fastjson.JSON;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class Shouyou1Fragment extends LazyFragment {
    /**
     * All requests post here; the sid parameter decides which category comes back.
     */
    public static final String URL = "http://www.gamesite.example/?ct=azfenlei&ac=game";
    @BindView(R.id.shouyou_recycler)
    ListView listView;
    /**
     * Becomes true in onCreate; until then setUserVisibleHint sends nothing.
     */
    protected boolean isCreate = false;
    private int type;
    private List<GameBean> list;
    /**
     * Zero unless the constructor or the arguments set it; with neither, requests carry sid "0".
     */
    private int sid ;

    public Shouyou1Fragment() {
    }

    /**
     * The sid is fixed when the object is built, kept in the arguments for a recreated fragment, and
     * sent with every request.
     */
    public Shouyou1Fragment(int sid) {
        this.sid =sid;
        Bundle bundle = new Bundle();
        bundle.putInt("sid", sid);
        setArguments(bundle);
    }

    private void initSort() {
        // A new request is sent on every call, and success swaps in a new adapter, so repeated
        // showings fetch the list again.
        OkHttpUtils.post()
                .url(URL)
                .addParams("sid", String.valueOf(sid))
                .addParams("system_type", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A reply after detachment is ignored, since the toast and adapter both
                        // need the activity.
                        if (getActivity() == null) return;
                        Map<String, String> map = JsonUtil.parseMap(response);
                        // The map values are strings, so the code is matched as the text "1"; here
                        // the game array sits at the top level of the reply.
                        if (map.get("code").equals("1")) {
                            list = JSON.parseArray(map.get("game"), GameBean.class);
                            ShouyouAdapter adapter = new ShouyouAdapter(getActivity(), R.layout.home_shouyou_game_item, list, 1);

                            listView.setAdapter(adapter);
                        } else {
                            // A reply with another code only shows the toast, so the list keeps
                            // its earlier adapter and games.
                            Toast.makeText(getActivity(), "未查询到游戏", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }


    @Override
    protected void lazyLoad() {
        initSort();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A fragment recreated through the no-argument constructor gets its sid back from the
            // bundle here.
            sid = getArguments().getInt("sid");
        }
        isCreate = true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_shouyou, container, false);
        // listView is null before this bind, so a response must not be handled before this
        // point.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible after onCreate, initSort runs again.
        if (isVisibleToUser && isCreate) {
            initSort();
        }

    }
}
