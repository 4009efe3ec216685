/*
 * Shows a scrollable gift list with a search box and paged loading. onCreateView inflates and
 * binds the layout, stretches the header by the status-bar height, shows the loading overlay and
 * fetches page 1 from LB_URL. The first reply builds GameLBAdapter from three parsed lists. Later
 * pages, requested by the load-more gesture, only append to verticalGifts. The fields page, max
 * and isLoading are shared between the gesture listener and the network callbacks, and each
 * reply's p and max_p overwrite page and max.
 */
package a1617wan.cynorix.combo.fragment;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.activity.LB_SearchActivity;
import a1617wan.cynorix.combo.adapter.GameLBAdapter;
import a1617wan.cynorix.combo.bean.GiftHorizontal;
import a1617wan.cynorix.combo.bean.GiftVertical;
import a1617wan.cynorix.combo.config.ApiUrls;
import app.cynorix.combo.util.DensityUtil;
import app.cynorix.combo.util.JsonUtil;
import app.cynorix.combo.util.LoadingUtil;
import app.cynorix.combo.util.ToastUtil;
import app.cynorix.combo.util.ToastUtil2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class GiftFragment extends Fragment {
    @BindView(R.id.myRecycle)
    RecyclerView myRecycle;

    @BindView(R.id.btn_serach)
    Button btnSearch;
    @BindView(R.id.lb_serach)
    EditText lbSearch;
    @BindView(R.id.text)
    TextView emptyText;
    @BindView(R.id.title_gamelb)
    RelativeLayout title;

    /**
     * likedGifts and horizontalGifts are replaced whole by the page-1 reply; verticalGifts is the
     * only list that later pages grow.
     */
    List<GiftHorizontal> likedGifts = new ArrayList<>();
    List<GiftHorizontal> horizontalGifts = new ArrayList<>();
    List<GiftVertical> verticalGifts = new ArrayList<>();
    private GameLBAdapter adapter;
    RecyclerView.LayoutManager layoutManager;
    /**
     * Set before a follow-up page request and cleared in every addData path, so a pull while a
     * request is pending starts no second one.
     */
    private boolean isLoading;
    @BindView(R.id.gift_refresh)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * max starts at 1 so the first addData call passes its page check; the first reply then
     * replaces it with max_p.
     */
    private int page = 1;
    private int max = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_gift, container, false);
        ButterKnife.bind(this, view);

        ViewGroup.LayoutParams layoutParams = this.title.getLayoutParams();
        // Header height is the status-bar height plus the DensityUtil result for 132.
        layoutParams.height = LoadingUtil.getStatusBarHeight(getContext()) + DensityUtil.scaleForDensity(getContext(), 132);
        this.title.setLayoutParams(layoutParams);

        // The overlay shown here is hidden again in addData's response and error callbacks.
        LoadingUtil.setLoading(getActivity(), true);
        this.layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        this.myRecycle.setLayoutManager(this.layoutManager);

        initUi();

        addData(page);

        return view;
    }


    private void initUi() {
        btnSearch.setOnClickListener(view -> {
            String lbName = lbSearch.getText().toString().trim();
            // Text is trimmed before the emptiness check, so a query of only spaces shows the
            // "enter search text" toast instead of opening LB_SearchActivity.
            if (!TextUtils.isEmpty(lbSearch.getText().toString().trim())) {
                Intent intent = new Intent(getActivity(), LB_SearchActivity.class);
                intent.putExtra("text", lbName);
                getActivity().startActivity(intent);
            } else {
                ToastUtil.show(getActivity(), "请输入搜索内容");
            }

        });

        // 加载更多
        this.smartRefreshLayout.setEnableRefresh(false);
        // With refresh and auto load-more both off, further pages are requested only by an
        // explicit pull at the list's end.
        this.smartRefreshLayout.setEnableAutoLoadMore(false);
        this.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The footer closes after 300 ms whatever the request does; new rows arrive separately
            // through notifyItemRangeInserted.
            refreshLayout.finishLoadMore(300);
            if (!isLoading) {
                // page is advanced before addData compares it with max; with max_p 3, pulls send
                // p=2 and p=3, and the next pull makes page 4, which only shows the "no more gift
                // packs" toast.
                page++;
                isLoading = true;
                addData(page);
            }
        });

    }

    /**
     * Sends the page field as form param "p"; callers pass that same value. Once page exceeds max,
     * no request is made and isLoading is cleared.
     */
    private void addData(final int p) {
        if (page <= max) {
            OkHttpUtils.post().url(ApiUrls.LB_URL)
                    .addParams("p", String.valueOf(page))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            isLoading = false;
                            Map<String, String> map = JsonUtil.toMap(response);
                            String code = map.get("code");
                            LoadingUtil.setLoading(getActivity(), false);
                            // The server's echoed page and max_p replace the local values, so the
                            // reply decides both the branch below and when paging stops.
                            page = Integer.parseInt(map.get("p"));
                            max = Integer.parseInt(map.get("max_p"));

                            // On page 1 a non-"1" code hides the list, shows the empty text and
                            // disables load-more, so no later page is requested.
                            if (page == 1) {
                                if (code.equals("1")) {
                                    likedGifts = JSON.parseArray(map.get("love"), GiftHorizontal.class);
                                    horizontalGifts = JSON.parseArray(map.get("xslb"), GiftHorizontal.class);
                                    verticalGifts = JSON.parseArray(map.get("lb"), GiftVertical.class);
                                    adapter = new GameLBAdapter(getActivity(), likedGifts, horizontalGifts, verticalGifts);
                                    myRecycle.setAdapter(adapter);
                                } else {
                                    emptyText.setVisibility(View.VISIBLE);
                                    myRecycle.setVisibility(View.GONE);
                                    smartRefreshLayout.setEnableLoadMore(false);
                                }
                            } else {
                                if (code.equals("1")) {
                                    // A literal "null" string for lb means the page has no rows,
                                    // and nothing is appended.
                                    if (!map.get("lb").equals("null")) {
                                        List<GiftVertical> plus = JSON.parseArray(map.get("lb"), GiftVertical.class);
                                        verticalGifts.addAll(plus);
                                        // The new rows are taken to be the adapter's last
                                        // plus.size() positions; e.g. a count of 25 after adding
                                        // 10 inserts at positions 15 to 24.
                                        adapter.notifyItemRangeInserted(adapter.getItemCount() - plus.size(), plus.size());
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Failures clear isLoading and the overlay, so a later pull is
                            // accepted again.
                            isLoading = false;
                            LoadingUtil.setLoading(getActivity(), false);
                            ToastUtil2.show("网络连接失败");
                        }
                    });
        } else {
            isLoading = false;
            Toast.makeText(getContext(), "没有更多礼包了", Toast.LENGTH_SHORT).show();
        }
    }
}
