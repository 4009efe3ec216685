/*
 * A RecyclerView adapter that lists OkDownload tasks restored from the download database, chosen
 * by a filter: all, downloading or finished. loadTasks replaces the list and refreshes the view.
 * Each bind registers a per-row DownloadTaskListener keyed by filter and task tag. That listener
 * refreshes the row while progress matches the row's current key, and it reloads the list when a
 * download finishes. Row buttons start, pause, install or remove a task. The delete mode for
 * remove is read from shared preferences at click time.
 */
package app.cynorix.combo.download;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.kotlin.MyApplication;
import app.cynorix.combo.util.PreDownloadChecker;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.text.NumberFormat;
import java.util.List;

/**
 * 下载列表适配器
 */

public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.ViewHolder> {

    /**
     * Filter values accepted by loadTasks; they also form the first part of each listener key.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_DOWNLOADING = 1;
    public static final int TYPE_FINISHED = 2;
    /**
     * Null until the first loadTasks call, which is why getItemCount returns 0 before then.
     */
    private List<DownloadTask> tasks;
    private LayoutInflater inflater;
    private Context context;
    private int filterType;
    private NumberFormat percentFormat;
    private SharedPreferences prefs;
    /**
     * Refreshed from prefs on every remove click: 0 keeps the downloaded file, and any other value
     * deletes it.
     */
    private int deleteMode;

    public DownloadAdapter(Context context) {
        this.context = context;
        percentFormat = NumberFormat.getPercentInstance();
        percentFormat.setMinimumFractionDigits(2);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Prefs are opened through the application context rather than the constructor's context,
        // under the file name "a1617wan".
        prefs = MyApplication.Companion.getContext().getSharedPreferences("a1617wan", Context.MODE_PRIVATE);
    }

    @Override
    public int getItemCount() {
        return tasks == null ? 0 : tasks.size();
    }

    /**
     * Unregisters from every task in OkDownload's map the listener keyed under the current
     * filterType; listeners registered under another filter's key are left in place.
     */
    public void updateAllTasks() {
        for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
            task.unRegister(taskKey(task));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_download_manager, parent, false);
        return new ViewHolder(view);
    }


    /**
     * If filterType matches none of the three constants, the old list is kept, but filterType
     * still changes, so later keys and reloads use the new value.
     */
    public void loadTasks(int filterType) {
        this.filterType = filterType;
        if (filterType == TYPE_ALL) {
            // restore turns the stored Progress records into DownloadTask objects that can be
            // started and listened to.
            tasks = OkDownload.restore(DownloadManager.getInstance().getAll());
        }
        if (filterType == TYPE_DOWNLOADING) {
            tasks = OkDownload.restore(DownloadManager.getInstance().getDownloading());
        }
        if (filterType == TYPE_FINISHED) {
            tasks = OkDownload.restore(DownloadManager.getInstance().getFinished());
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Registers a listener on every bind, keyed by filter plus tag, alongside a
        // DefaultDownloadListener.
        DownloadTask task = tasks.get(position);
        String key = taskKey(task);
        task.register(new DownloadTaskListener(key, holder))
                .register(new DefaultDownloadListener());
        // The holder is given the same String object used as the listener's tag; onProgress
        // compares them by reference.
        holder.setTag(key);
        holder.setTask(task);
        holder.bindInfo();
        holder.updateStatus(task.progress);
    }

    private String taskKey(DownloadTask task) {
        // For example, filterType 1 and task tag "abc" give "1_abc", so the same task gets
        // different keys under different filters.
        return filterType + "_" + task.progress.tag;
    }

    /**
     * Forwards progress for one task to the row it was bound to, and reloads the list on finish.
     */
    private class DownloadTaskListener extends DownloadListener {

        private ViewHolder holder;

        DownloadTaskListener(Object tag, ViewHolder holder) {
            super(tag);
            this.holder = holder;
        }

        @Override
        public void onStart(Progress progress) {
        }

        @Override
        public void onError(Progress progress) {
            // Errors are only logged; the row text changes only the next time updateStatus runs.
            Throwable e = progress.exception;
            if (e != null) {
                e.printStackTrace();
            }
        }

        @Override
        public void onProgress(Progress progress) {
            // A reference comparison: once the holder is recycled and rebound, it carries a new
            // key object, so this listener stops updating that row.
            if (tag == holder.getTag()) {
                holder.updateStatus(progress);
            }
        }

        @Override
        public void onRemove(Progress progress) {
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Reloading the list after completion moves the finished task from the downloading view
            // to the finished one.
            Toast.makeText(context, "下载完成:" + progress.filePath, Toast.LENGTH_SHORT).show();
            loadTasks(filterType);
        }
    }

    /**
     * Fields are filled by the ButterKnife binding; task and tag are set on each onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.downloadSize)
        TextView downloadSize;
        @BindView(R.id.netSpeed)
        TextView netSpeed;
        @BindView(R.id.pbProgress)
        ProgressBar pbProgress;
        @BindView(R.id.start)
        Button download;

        private DownloadTask task;

        private String tag;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setTask(DownloadTask task) {
            this.task = task;
        }

        public String getTag() {
            return tag;
        }

        @OnClick(R.id.remove)
        public void remove() {
            // Remove reloads the list afterwards, so the removed task leaves the view.
            deleteMode =  prefs.getInt("select_delete", 0);
            if (deleteMode == 0) {
                task.remove(false);
                loadTasks(filterType);
            } else {
                task.remove(true);
                loadTasks(filterType);
            }
        }

        @OnClick(R.id.start)
        public void start() {
            DownloadTask task = this.task;
            Progress progress = task.progress;
            // NONE, PAUSE and ERROR start the download; FINISH installs the file as an APK;
            // LOADING pauses; any other status, such as WAITING, only refreshes the row.
            switch (progress.status) {
                case Progress.NONE:
                case Progress.PAUSE:
                case Progress.ERROR:
                    // The checker runs with the adapter's context before task.start().
                    new PreDownloadChecker().check(context);
                    task.start();
                    updateStatus(progress);
                    break;
                case Progress.FINISH: {
                    PackageUtils.installApk(context, new File(progress.filePath));
                    updateStatus(progress);
                    break;
                }
                case Progress.LOADING:
                    task.pause();
                    updateStatus(progress);
                    break;
                default:
                    updateStatus(progress);
                    break;
            }
        }

        public void bindInfo() {
            Progress progress = task.progress;
            // extra1 is expected to hold a DownloadTaskInfo attached when the task was created;
            // without one, the row falls back to the Progress file name.
            DownloadTaskInfo info = (DownloadTaskInfo) progress.extra1;
            if (info != null) {
                com.bumptech.glide.Glide.with(context).load(info.fileName).into(icon);
                name.setText(info.url);
            } else {
                name.setText(progress.fileName);
            }
        }

        /**
         * Shows sizes as "transferred/total", for example "1.2 MB/5.0 MB", and sets the status and
         * button labels; a status with no case below keeps the previous labels.
         */
        public void updateStatus(Progress progress) {
            String transferred = Formatter.formatFileSize(context, progress.currentSize);
            String total = Formatter.formatFileSize(context, progress.totalSize);
            downloadSize.setText(transferred + "/" + total);
            switch (progress.status) {
                case Progress.WAITING:
                    netSpeed.setText("等待中");
                    download.setText("等待");
                    break;
                case Progress.NONE:
                    netSpeed.setText("停止");
                    download.setText("下载");
                    break;
                case Progress.FINISH:
                    netSpeed.setText("下载完成");
                    download.setText("安装");
                    break;
                case Progress.PAUSE:
                    netSpeed.setText("暂停中");
                    download.setText("继续");
                    break;
                case Progress.ERROR:
                    netSpeed.setText("下载出错");
                    download.setText("出错");
                    break;
                case Progress.LOADING:
                    Formatter.formatFileSize(context, progress.speed);
                    netSpeed.setText("下载中");
                    download.setText("暂停");
                    break;
            }
            // A scale of 10000 keeps two decimals of percent; for example, fraction 0.4567 gives
            // progress 4567, or 45.67%.
            pbProgress.setMax(10000);
            pbProgress.setProgress((int) (10000 * progress.fraction));
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
