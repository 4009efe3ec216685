/*
 * Loads the "hot" game list for the system type saved in shared preferences and shows it through a
 * GameAdapter. Each load posts type and system_type. A reply with code "1" has its "game" array
 * read from inside the "data" object, and a new adapter is built and set on the list. Any other
 * code only refreshes the list, which was emptied before the request. A network error shows a
 * toast. onCreateView binds the view and reads systemType before the first load, and
 * setUserVisibleHint sends later loads.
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

public class HotFragment extends Fragment {
    public static final String URL = "http://www.gamesite.example/?ct=azshouyou";
    private List<GameBean> list;
    @BindView(R.id.h5_recycler)
    ListView listView;
    /**
     * True from onCreate onward; it is never reset.
     */
    private boolean isCreate = false;
    private SharedPreferences sp;
    /**
     * Read in onCreateView from key system_type_game, with "1" as the default. It is sent to the
     * server as text and parsed to an int for the adapter, so the stored value must be a decimal
     * integer string.
     */
    private String systemType;
    /**
     * Each successful reply replaces this adapter. It is kept so the next load can tell the view
     * that the list has been cleared.
     */
    private GameAdapter adapter;


    private void initData() {
        // The old list is cleared before the request and the shown adapter is told at once, so the
        // view stays empty unless the response has code "1".
        if (list != null) {
            list.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        // The type parameter "hot" is what separates this request from the new and recommended
        // lists, which post to the same URL.
        OkHttpUtils.post()
                .url(URL)
                .addParams("type", "hot")
                .addParams("system_type", systemType)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // The list cleared above stays empty after a failure.
                        ToastUtil2.show("网络连接失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (getActivity() == null) return;
                        Map<String, String> map = JsonUtil.parseMap(response);
                        if (map.get("code").equals("1")) {
                            // Here the game array sits one level down: the code is on the outer
                            // object and the array is inside its data object.
                            Map<String, String> data = JsonUtil.parseMap(map.get("data"));
                            list = JSON.parseArray(data.get("game"), GameBean.class);
                            // For example, a stored system_type_game of "2" is sent as "2" and
                            // gives the adapter type 2.
                            adapter = new GameAdapter(getActivity(), R.layout.home_shouyou_game_item, list, Integer.parseInt(systemType));
                            listView.setAdapter(adapter);
                        } else {
                            // On any other code, list is still the object that was cleared, so
                            // this refresh shows an empty list.
                            if (adapter != null) {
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
        // Preferences are read each time the view is created, so a changed system type is used
        // from the next view creation on. Loads from setUserVisibleHint reuse the value read then.
        sp = MyApplication.Companion.getInstance().getSharedPreferences("a1617wan", Context.MODE_PRIVATE);
        systemType = sp.getString("system_type_game", "1");
        initData();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isCreate keeps a hint that arrives before onCreate from sending a request.
        if (isVisibleToUser && isCreate) {
            initData();
        }
    }
}
