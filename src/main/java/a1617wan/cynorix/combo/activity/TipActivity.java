/*
 * Lists game topics in a vertical RecyclerView. onCreate binds views and initView sets up the
 * title bar and layout manager. loadTips then asks HomeTopicRequest for one page and installs an
 * adapter over the returned list.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.adapter.Home_frg_ZT_Adapter;
import a1617wan.cynorix.combo.api.HomeTopicRequest;
import a1617wan.cynorix.combo.kotlin.util.LayoutHelper;
import app.cynorix.combo.util.LoadingUtil;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class TipActivity extends AppCompatActivity {

    @BindView(R.id.title_close)
    LinearLayout close;

    @BindView(R.id.title_tv)
    TextView tv;
    @BindView(R.id.root)
    RelativeLayout root;

    @BindView(R.id.home_fct_zt_recyclerView)
    RecyclerView recyclerView;

    /**
     * Starts at 1 and is read only by the first load; nothing here advances it.
     */
    private int page = 1;
    RecyclerView.LayoutManager layoutManager;

    private Home_frg_ZT_Adapter adapter;

    private void initView() {
        close.setOnClickListener((View v) -> finish());
        tv.setText("游戏专题");
        LayoutHelper.INSTANCE.setViewHeight(root, LayoutHelper.INSTANCE.scaleByDensity(this, 45) + LayoutHelper.INSTANCE.getStatusBarHeight(this));


        //LayoutManager必须设置
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL
                , false);
        // Set before any adapter arrives, since a RecyclerView without a layout manager shows
        // nothing.
        recyclerView.setLayoutManager(layoutManager);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_tip);
        ButterKnife.bind(this);
        initView();
        loadTips(page);

    }

    private void loadTips(int page) {
        // The callback also hides the loading indicator once the list is in place.
        new HomeTopicRequest().loadHomeTopics(this, page, (list, pageTotal, status) -> {
            // Each callback builds a new adapter, so results replace rather than append; pageTotal
            // and status are not used.
            adapter = new Home_frg_ZT_Adapter(this, list);
            recyclerView.setAdapter(adapter);
            LoadingUtil.showLoading(this, false);
        });

    }


}
