/*
 * Shows one category's games for system type "2" in a list. A POST carries the sid given at
 * construction, and a reply whose code is "1" has its "game" array parsed into GameBean objects
 * and handed to a new ShouyouAdapter. The sid also goes into the arguments bundle, and onCreate
 * reads it back, so a recreated fragment asks for the same category. initSort runs from the
 * lazyLoad hook and from setUserVisibleHint once onCreate has set isCreate. A reply with any other
 * code shows a short toast, and the list keeps whatever adapter it already had.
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

public class H51Fragment extends LazyFragment {
    /**
     * Every request goes to this one address; the category is chosen by the sid parameter, not by
     * the URL.
     */
    public static final String URL = "http://www.gamesite.example/?ct=azfenlei&ac=game";
    @BindView(R.id.h5_recycler)
    ListView listView;
    /**
     * Set only in onCreate, so a visibility hint that comes before it starts no request.
     */
    protected boolean isCreate = false;

    private int type;
    private List<GameBean> list;
    /**
     * Stays 0 unless the constructor or the arguments set it, so a fragment built with no
     * arguments sends sid "0".
     */
    private int sid ;

    public H51Fragment() {
    }

    /**
     * The category id is fixed at construction, kept in the arguments for a recreated fragment, and
     * sent as the "sid" parameter on every request.
     */
    public H51Fragment(int sid) {
        this.sid =sid;
        Bundle bundle = new Bundle();
        bundle.putInt("sid", sid);
        setArguments(bundle);
    }

    private void initSort() {
        // Each call is a new request, and a successful reply replaces the adapter, so showing the
        // page again fetches the list again rather than reusing the old one.
        OkHttpUtils.post()
                .url(URL)
                .addParams("sid", String.valueOf(sid))
                .addParams("system_type", "2")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A reply that arrives after the fragment has left its activity is
                        // dropped, because both the adapter and the toast need the activity as
                        // their context.
                        if (getActivity() == null) return;
                        Map<String, String> map = JsonUtil.parseMap(response);
                        // The map holds strings, so the code is compared as the text "1".
                        if (map.get("code").equals("1")) {
                            list = JSON.parseArray(map.get("game"), GameBean.class);
                            // The last argument 2 matches the system_type sent with the request;
                            // Shouyou1Fragment passes 1 for its own system type.
                            ShouyouAdapter adapter = new ShouyouAdapter(getActivity(), R.layout.home_shouyou_game_item, list, 2);

                            listView.setAdapter(adapter);
                        } else {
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
            // A fragment recreated through the no-argument constructor starts with sid 0, and this
            // step restores the category it was built with.
            sid = getArguments().getInt("sid");
        }
        isCreate = true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_h5, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isCreate keeps a hint that comes before onCreate from sending a request with an unset
        // sid.
        if (isVisibleToUser && isCreate) {
            initSort();
        }

    }
}
