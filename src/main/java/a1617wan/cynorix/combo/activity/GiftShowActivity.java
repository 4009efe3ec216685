/*
 * Shows a paged gift list in a vertical RecyclerView and passes search words on to
 * LB_SearchActivity. onCreate binds the views, shows a loading indicator and requests page 1. The
 * first successful response builds a GameLBAdapter over three parsed lists. Later pages only add
 * to the vertical list and notify the adapter of the inserted range. The load-more listener and
 * the network callback share page, maxPage and loading: the listener increments page and sets
 * loading, and the callback clears loading and overwrites page and maxPage from the response.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.adapter.GameLBAdapter;
import a1617wan.cynorix.combo.bean.GiftHorizontal;
import a1617wan.cynorix.combo.bean.GiftVertical;
import a1617wan.cynorix.combo.config.ApiUrls;
import a1617wan.cynorix.combo.kotlin.util.LayoutHelper;
import app.cynorix.combo.util.JsonUtil;
import app.cynorix.combo.util.LoadingUtil;
import app.cynorix.combo.util.ToastUtil;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class GiftShowActivity extends AppCompatActivity {
    @BindView(R.id.myRecycle)
    RecyclerView myRecycle;
    @BindView(R.id.btn_serach)
    Button btnSearch;
    @BindView(R.id.lb_serach)
    EditText lbSearch;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.close)
    LinearLayout close;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.title_gamelb)
    RelativeLayout title;
    @BindView(R.id.gift_refresh)
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView.LayoutManager layoutManager;
    private GameLBAdapter adapter;

    /**
     * All three lists are replaced by parsed arrays on a page-1 response. Later pages add to
     * verticalGifts in place instead of reassigning it.
     */
    List<GiftHorizontal> loveGifts = new ArrayList<>();
    List<GiftHorizontal> horizontalGifts = new ArrayList<>();
    List<GiftVertical> verticalGifts = new ArrayList<>();
    /**
     * maxPage starts at 1 so the first request passes the check in loadGifts. After that, both
     * values are taken from each response's "p" and "max_p".
     */
    private int page = 1;
    private int maxPage = 1;
    /**
     * Stays true from a load-more pull until its callback runs, so extra pulls during a request do
     * not increment page again.
     */
    private boolean loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_gift_show);

        ButterKnife.bind(this);

        // The indicator stays up until the first response or error callback hides it.
        LoadingUtil.showLoading(this, true);

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        myRecycle.setLayoutManager(layoutManager);

        initViews();
        loadGifts(page);

    }

    private void initViews() {
        // The root bar height is 45 density-scaled units plus the status-bar height.
        LayoutHelper.INSTANCE.setViewHeight(root, LayoutHelper.INSTANCE.scaleByDensity(this, 45) + LayoutHelper.INSTANCE.getStatusBarHeight(this));
        close.setOnClickListener(v -> finish());

        // The trimmed text is sent under the extra "text", which LB_SearchActivity reads. Blank
        // input only shows a toast.
        btnSearch.setOnClickListener(v -> {
            String searchWord = lbSearch.getText().toString().trim();
            if (!TextUtils.isEmpty(lbSearch.getText().toString().trim())) {
                Intent intent = new Intent(this, LB_SearchActivity.class);
                intent.putExtra("text", searchWord);
                startActivity(intent);
            } else {
                ToastUtil.showToast(this, "请输入搜索内容");
            }
        });

        // Only a manual pull-up triggers loading, because both refresh and auto load-more are
        // switched off.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The footer is closed right away, before the request finishes.
            refreshLayout.finishLoadMore();
            if (!loading) {
                page++;
                loading = true;
                loadGifts(page);
            }
        });
    }

    /**
     * The request sends the current value of the page field as "p".
     */
    private void loadGifts(int p) {
        // Once page passes maxPage, no request is sent. For example, with maxPage 2 and page 2
        // already loaded, the next pull makes page 3, and 3 > 2 leads to the toast. Each further
        // pull increments page again and repeats the toast.
        if (page <= maxPage) {
            OkHttpUtils.post().addParams("p", String.valueOf(page)).url(ApiUrls.LB_URL).build().execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    loading = false;
                    Map<String, String> map = JsonUtil.parseMap(response);
                    String code = map.get("code");
                    LoadingUtil.showLoading(GiftShowActivity.this, false);
                    // Integer.parseInt throws NumberFormatException if "p" or "max_p" is missing
                    // or not numeric.
                    page = Integer.parseInt(map.get("p"));
                    maxPage = Integer.parseInt(map.get("max_p"));
                    // Only a page-1 response creates the adapter. If page 1 fails with a code
                    // other than "1", the list is hidden, the text view is shown and load-more is
                    // turned off.
                    if (page == 1) {
                        if (code.equals("1")) {
                            loveGifts = JSON.parseArray(map.get("love"), GiftHorizontal.class);
                            horizontalGifts = JSON.parseArray(map.get("xslb"), GiftHorizontal.class);
                            verticalGifts = JSON.parseArray(map.get("lb"), GiftVertical.class);
                            adapter = new GameLBAdapter(GiftShowActivity.this, loveGifts, horizontalGifts,
                                    verticalGifts);
                            myRecycle.setAdapter(adapter);
                        } else {
                            text.setVisibility(View.VISIBLE);
                            myRecycle.setVisibility(View.GONE);
                            smartRefreshLayout.setEnableLoadMore(false);
                        }
                    } else {
                        // Appends only when the code is "1" and "lb" is not the literal text
                        // "null". Otherwise the list is left unchanged.
                        if (code.equals("1") && !map.get("lb").equals("null")) {
                            List<GiftVertical> moreGifts = JSON.parseArray(map.get("lb"), GiftVertical.class);
                            verticalGifts.addAll(moreGifts);
                            // The insert start is the item count minus the new count. For example,
                            // 12 items after adding 5 gives a range starting at 7 with length 5.
                            adapter.notifyItemRangeInserted(adapter.getItemCount() - moreGifts.size(), moreGifts.size());
                        }
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    // Clearing loading lets a later pull run again. page keeps the value it was
                    // incremented to.
                    loading = false;
                    LoadingUtil.showLoading(GiftShowActivity.this, false);
                    ToastUtil.showToast(GiftShowActivity.this, "网络连接失败");
                }
            });
        } else {
            loading = false;
            Toast.makeText(this, "没有更多礼包了", Toast.LENGTH_SHORT).show();
        }

    }
}
