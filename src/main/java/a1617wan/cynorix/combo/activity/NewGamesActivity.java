/*
 * Lists upcoming games in a vertical RecyclerView. The adapter is built around the activity's
 * games list. initData fills that same list from HomeGameRequest.loadHomeGames and then notifies
 * the adapter, and onResume notifies it again so rows are redrawn when the screen comes back. The
 * title bar's close button finishes the activity.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.adapter.NewGameAdapter;
import a1617wan.cynorix.combo.api.HomeGameRequest;
import a1617wan.cynorix.combo.bean.Game;
import a1617wan.cynorix.combo.kotlin.util.LayoutHelper;
import a1617wan.cynorix.combo.listener.Home_ZX_Listener;
import app.cynorix.combo.util.LoadingUtil;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class NewGamesActivity extends AppCompatActivity {
    private NewGameAdapter adapter;
    private RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    /**
     * Handed to NewGameAdapter at creation; Success refills this same instance rather than
     * assigning a new list to the field.
     */
    List<Game> games = new ArrayList<>();
    @BindView(R.id.close)
    LinearLayout close;
    @BindView(R.id.titlebar_title)
    TextView tv;
    @BindView(R.id.root)
    RelativeLayout root;
    View placeholderView;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_newgames);
        ButterKnife.bind(this);
        LoadingUtil.setLoading(this,false);
        // The adapter must exist before initView runs, because initView attaches it to the
        // RecyclerView.
        adapter = new NewGameAdapter(this,games);
        LayoutHelper.INSTANCE.setViewHeight(root,LayoutHelper.INSTANCE.scaleByDensity(this,45)+LayoutHelper.INSTANCE.getStatusBarHeight(this));
        initView();
        initData();
    }

    private void initData() {
        new HomeGameRequest().loadHomeGames(this, new Home_ZX_Listener() {
            @Override
            public void Success(List<Game> list) {
                // On success the old rows are dropped and replaced by the returned list; on error
                // the list and the screen stay as they were.
                games.clear();
                games.addAll(list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void Error(String msg) {

            }
        });

    }

    private void initView() {
        close.setOnClickListener(view -> finish());
        tv.setText("新游预告");
        recyclerView = findViewById(R.id.rv_list);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        // A zero change duration plus disabled change animations keeps rows from cross-fading on
        // each notifyDataSetChanged. The cast holds for RecyclerView's default animator, which
        // extends SimpleItemAnimator.
        recyclerView.getItemAnimator().setChangeDuration(0L);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);
        // Keeps up to 30 off-screen rows bound, so scrolling back to them does not rebind them.
        recyclerView.setItemViewCacheSize(30);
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



    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
