/*
 * Builds the download-management screen. After binding views, it sizes the title bar to the
 * scaleByDensity value for 45 plus the status bar height and makes close finish the activity. It
 * then fills a vertical list from a DownloadAdapter loaded with TYPE_ALL tasks. On destroy it
 * calls the adapter's updateAllTasks.
 */
package app.cynorix.combo.download;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.kotlin.activities.BaseActivity;
import a1617wan.cynorix.combo.kotlin.util.LayoutHelper;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 下载管理: lists every download task with DownloadAdapter.
 */
public class DownloadAllActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.close)
    LinearLayout close;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private DownloadAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_all);
        // ButterKnife.bind must follow setContentView because it looks up the @BindView ids in the
        // inflated layout. Before that, every bound field is null.
        ButterKnife.bind(this);
        LayoutHelper.INSTANCE.setViewHeight(root, LayoutHelper.INSTANCE.scaleByDensity(this, 45) + LayoutHelper.INSTANCE.getStatusBarHeight(this));
        title.setText("下载管理");
        close.setOnClickListener(v -> finish());

        adapter = new DownloadAdapter(this);
        // Tasks are loaded before the adapter is attached, so the first layout pass already sees
        // them.
        adapter.loadTasks(DownloadAdapter.TYPE_ALL);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapter.updateAllTasks();
    }
}
