/*
 * Shows every trade order for the stored user in a ListView, with the "all" tab of the shared
 * order-tab strip highlighted. When the view is created, initView reads the user id from the
 * "a1617wan" preferences and colours the tabs. initData then posts that id to the order endpoint.
 * A successful asynchronous response parses the result into DealOrderBean objects and installs a
 * new DealOrderAdapter. The request runs only once per view creation, because this class does not
 * override onResume.
 */
package a1617wan.cynorix.combo.deal.fragment;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.config.ApiUrls;
import a1617wan.cynorix.combo.deal.adapter.DealOrderAdapter;
import a1617wan.cynorix.combo.deal.bean.DealOrderBean;
import a1617wan.cynorix.combo.kotlin.MyApplication;
import app.cynorix.combo.util.JsonUtil;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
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

public class AllDealFragment extends Fragment {
    @BindView(R.id.text)
    ListView listView;
    @BindView(R.id.selling_view)
    View selling;
    @BindView(R.id.sold_view)
    View sold;
    @BindView(R.id.all_view)
    View all;
    @BindView(R.id.bought_view)
    View bought;
    private String uid;
    private SharedPreferences sp;
    /**
     * Holds the last parsed order list; each successful response replaces the reference, and the
     * adapter installed with it holds the same list.
     */
    private List<DealOrderBean> beans;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_alldeal,container,false);
        ButterKnife.bind(this,view);
        // initView must run first because it sets uid, which initData sends as the "uid"
        // parameter.
        initView();
        initData();
        return view;
    }

    private void initData() {
        // Only empties a list left by an earlier response; on the first call beans is still null
        // and nothing happens.
        if (beans!=null){
            beans.clear();
        }
        // Request failures are ignored in onError, so the list keeps whatever it showed before and
        // no message is shown.
        OkHttpUtils.post().url("https://www.trade-portal.example/?ct=aztrade&ac=order").addParams("uid",uid)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Map<String, String> map = JsonUtil.toMap(response);
                // Only code "1" rebuilds the list; any other code leaves the previous adapter in
                // place, and a response without a "code" key makes equals throw on null.
                if(map.get("code").equals("1")){
                    beans = JSON.parseArray(map.get("result"),DealOrderBean.class);
                    DealOrderAdapter adapter = new DealOrderAdapter(getActivity(), R.layout.deal_order_item,beans,0);
                    listView.setAdapter(adapter);
                }
            }
        });
    }
    private void initView() {
        sp = MyApplication.Companion.getInstance().getSharedPreferences("a1617wan", Context.MODE_PRIVATE);
        // Falls back to an empty string when no user id is stored, and that empty value is still
        // sent to the server.
        uid = sp.getString(ApiUrls.USER_ID_KEY,"");
        selling.setBackgroundColor(getResources().getColor(R.color.white));
        sold.setBackgroundColor(getResources().getColor(R.color.white));
        bought.setBackgroundColor(getResources().getColor(R.color.white));
        // The same tab strip is used by the selling and sold screens; each one paints its own tab
        // colorPrimary and the other three white.
        all.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
    }
}
