/*
 * Fetches the recommended game list for the stored system type and shows it through a GameAdapter.
 * Each load empties the current list and posts type "recom" with system_type. A reply with code
 * "1" has its "game" array read from the nested "data" object and set on the list view through a
 * new adapter. Any other code leaves the list empty, and a network error shows a toast. Loads
 * start in onCreateView, in setUserVisibleHint after onCreate, and in onHiddenChanged whenever the
 * fragment is shown again, so each of these triggers sends its own request.
 */
package a1617wan.cynorix.combo.fragment.gameFragment;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.adapter.GameAdapter;
import a1617wan.cynorix.combo.bean.GameBean;
import a1617wan.cynorix.combo.kotlin.MyApplication;
import app.cynorix.combo.util.JsonUtil;
import app.cynorix.combo.util.ToastUtil2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import com.alibaba.fastjson.JSON;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class RecomFragment extends Fragment {
    public static final String URL = "http://www.gamesite.example/?ct=azshouyou";
    private List<GameBean> list;
    @BindView(R.id.h5_recycler)
    ListView listView;
    /**
     * Becomes true in onCreate and is never cleared; setUserVisibleHint checks it before loading.
     */
    protected boolean isCreate = false;
    private SharedPreferences sp;
    /**
     * Read in onCreateView from key system_type_game, with default "1". Until then it is null, so
     * a request sent before that point carries no system type.
     */
    private String systemType;
    /**
     * Replaced on each successful reply. The next load uses it to show the cleared list right
     * away.
     */
    private GameAdapter adapter;

    /**
     * This is public, unlike in the sibling fragments, so other code may trigger a reload, but
     * only after onCreateView has set systemType and bound the view.
     */
    public void initData() {
        if (list != null) {
            // Clearing first, with the current adapter told at once, means a failed response leaves
            // the list it shows empty.
            list.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        // The type value "recom" is what sets this request apart from the hot and new lists, which
        // post to the same URL.
        OkHttpUtils.post()
                .url(URL)
                .addParams("type", "recom")
                .addParams("system_type", systemType)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        ToastUtil2.show("网络连接失败");
                    }

                    @Override
                    public void onResponse(String json, int i) {
                        // A late reply for a fragment that has left its activity is dropped before
                        // any view or adapter work.
                        if (getActivity() == null) return;
                        Map<String, String> map = JsonUtil.parseMap(json);
                        if (map.get("code").equals("1")) {
                            // The code is on the outer object, while the game array is inside its
                            // data object.
                            Map<String, String> data = JsonUtil.parseMap(map.get("data"));
                            list = JSON.parseArray(data.get("game"), GameBean.class);
                            // The saved text is parsed for the adapter; for example, "1" becomes
                            // type 1, and a value that is not a decimal integer makes parseInt
                            // throw.
                            adapter =new GameAdapter(getActivity(), R.layout.home_shouyou_game_item, list, Integer.parseInt(systemType));
                            listView.setAdapter(adapter);

                        }else{
                            // The adapter still wraps the cleared list, so this refresh shows it
                            // empty.
                            if(adapter!=null){
                                adapter.notifyDataSetChanged();
                            }
                        }


                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreate = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_h5, container, false);
        ButterKnife.bind(this, view);
        sp= MyApplication.Companion.getInstance().getSharedPreferences("a1617wan", Context.MODE_PRIVATE);
        systemType=sp.getString("system_type_game","1");
        initData();
        return view;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hide/show transaction reports the change here, and each time the fragment is shown the
        // list is fetched again.
        if(!hidden){
            initData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isCreate keeps a hint that comes before onCreate from sending a request.
        if (isVisibleToUser && isCreate) {
            initData();
        }
    }

}
