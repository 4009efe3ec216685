/*
 * Shows an OkDownload task's status as a word in a TextView. The only work happens in onProgress,
 * which maps each status code to a fixed label. The other callbacks are empty, so a view changes
 * only when the task reports progress.
 */
package app.cynorix.combo.download;

import android.widget.TextView;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;

import java.io.File;
import java.text.NumberFormat;

/**
 * 描述：带TextView的下载监听
 */
public class DownloadTextListener extends DownloadListener {
    /**
     * Same format as ProgressButtonListener; percentFormat is set up but not used in onProgress().
     */
    private NumberFormat percentFormat;
    private TextView textView;

    public DownloadTextListener(Object tag, TextView textView) {
        super(tag);
        this.textView = textView;

        percentFormat = NumberFormat.getPercentInstance();
        percentFormat.setMinimumFractionDigits(2);
    }


    @Override
    public void onProgress(Progress progress) {
        // LOADING shows a fixed "下载中" with no number. NONE, PAUSE and any unknown code all fall
        // back to "继续", so a task is shown as resumable unless it is waiting, running, failed or
        // finished.
        switch (progress.status) {
            case Progress.ERROR:
                textView.setText("下载出错");
                break;
            // FINISH reads "安装", matching the click flow that installs the file when the task is
            // finished.
            case Progress.FINISH:
                textView.setText("安装");
                break;
            case Progress.NONE:
                textView.setText("继续");
                break;
            case Progress.PAUSE:
                textView.setText("继续");
                break;
            case Progress.WAITING:
                textView.setText("等待中");
                break;
            case Progress.LOADING:
                textView.setText("下载中");
                break;
            default:
                textView.setText("继续");
                break;
        }
    }

    @Override
    public void onStart(Progress progress) {
    }

    @Override
    public void onFinish(File file, Progress progress) {
    }

    @Override
    public void onError(Progress progress) {
    }

    @Override
    public void onRemove(Progress progress) {
    }

}
