/*
 * RecyclerView holder for one download row. It carries the name and DownloadTask that the adapter
 * sets, and it turns a Progress into the label and fill of an AnimDownloadProgressButton. The
 * constructor binds views with ButterKnife and builds one percent formatter per holder, which
 * bindProgress reuses on every update.
 */
package app.cynorix.combo.download;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadTask;
import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;

import java.text.NumberFormat;

public class DownloadViewHolder extends RecyclerView.ViewHolder {
    public String name;
    public DownloadTask task;
    /**
     * Keeps at least two fraction digits, so a fraction of 0.4567 formats as "45.67%" in a typical
     * locale.
     */
    private NumberFormat percentFormat;

    public DownloadViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        percentFormat = NumberFormat.getPercentInstance();
        percentFormat.setMinimumFractionDigits(2);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTask(DownloadTask task) {
        this.task = task;
    }

    // Shows the label and progress that match the download status
    public void bindProgress(Progress progress, AnimDownloadProgressButton animDownloadProgressButton) {
        // Every case scales fraction from 0–1 to a percentage, so 0.25 becomes 25. A status not
        // listed here leaves the button unchanged.
        switch (progress.status) {
            case Progress.NONE:
                animDownloadProgressButton.setProgressText("下载",progress.fraction*100);
                break;
            case Progress.WAITING:
                animDownloadProgressButton.setProgressText("等待中",progress.fraction*100);
                break;
            case Progress.LOADING:
                // Only LOADING shows the formatted percentage and calls setState(1); the other
                // statuses set text and progress without touching the state.
                animDownloadProgressButton.setProgressText(percentFormat.format(progress.fraction),progress.fraction*100);
                animDownloadProgressButton.setState(1);
                break;
            case Progress.PAUSE:
                animDownloadProgressButton.setProgressText("继续",progress.fraction*100);
                break;
            case Progress.ERROR:
                animDownloadProgressButton.setProgressText("下载出错",progress.fraction*100);
                break;
            case Progress.FINISH:
                animDownloadProgressButton.setProgressText("安装",progress.fraction*100);
                break;
        }
    }
}
