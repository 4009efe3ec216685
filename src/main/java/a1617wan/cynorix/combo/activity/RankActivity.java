/*
 * Shows a vertical list of ranked games. onCreate creates the adapter over the shared games list
 * before initView attaches it, then initData(1) asks GameRankLoader for page 1. Ph_item appends
 * the loaded games to that list and PHAll tells the adapter to redraw. The top-three callbacks and
 * the error callback do nothing. onResume also refreshes the adapter.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.adapter.NewGameAdapter;
import a1617wan.cynorix.combo.api.GameRankLoader;
import a1617wan.cynorix.combo.bean.Game;
import a1617wan.cynorix.combo.kotlin.util.LayoutHelper;
import a1617wan.cynorix.combo.listener.IHomeFragment_PH_Listener;
import app.cynorix.combo.util.LoadingUtil;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class RankActivity extends BaseActivity {
   
    private int page = 1;
    private NewGameAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * The adapter is built over this same list, so appending here is what puts new games on screen
     * once the adapter is notified.
     */
    List<Game> games = new ArrayList<>();
    RecyclerView.LayoutManager layoutManager;
    View placeholderView;
    @BindView(R.id.close)
    LinearLayout close;
    @BindView(R.id.titlebar_title)
    TextView tv;
    @BindView(R.id.root)
    RelativeLayout root;




    /**
     * Loads one page of rankings; pageIndex is passed to the loader and also chooses the branch in
     * PHAll.
     */
    private void initData(final int pageIndex) {
        new GameRankLoader().load(this, new IHomeFragment_PH_Listener() {
            @Override
            public void PH_top1(Game game) {

            }

            @Override
            public void PH_top2(Game game) {

            }

            @Override
            public void PH_top3(Game game) {

            }

            @Override
            public void Ph_item(List<Game> list) {
                games.addAll(list);
            }

            @Override
            public void PHAll(Game top1, Game top2, Game top3, List<Game> items) {
                    // Tells the adapter to redraw from games after the loader reports completion.
                    if (pageIndex > 1) {
                        adapter.notifyDataSetChanged();
                        adapter.notifyItemRemoved(adapter.getItemCount());
                    } else {
                        adapter.notifyDataSetChanged();
                        adapter.notifyItemRemoved(adapter.getItemCount());
                    }
            }

            @Override
            public void ph_Error(String error) {
            }
        }, pageIndex);
    }

    private void initView() {
        close.setOnClickListener(v -> finish());
        LayoutHelper.INSTANCE.setViewHeight(root, LayoutHelper.INSTANCE.scaleByDensity(this, 45) + LayoutHelper.INSTANCE.getStatusBarHeight(this));
        tv.setText("游戏排行");
        recyclerView = findViewById(R.id.rv_list);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Change animations are turned off so that full-list refreshes redraw items without an
        // animated change.
        recyclerView.getItemAnimator().setChangeDuration(0L);
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        // adapter must already exist here; onCreate creates it before calling initView.
        recyclerView.setAdapter(adapter);
        // Keeps up to 30 off-screen item views ready for reuse.
        recyclerView.setItemViewCacheSize(30);

    }


    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_newgames);
        ButterKnife.bind(this);
        LoadingUtil.setLoading(this,false);
        // Created before initView because initView attaches it to the RecyclerView.
        adapter = new NewGameAdapter(this, games);
        initView();
        initData(1);


    }



    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.notifyDataSetChanged();
    }


}
