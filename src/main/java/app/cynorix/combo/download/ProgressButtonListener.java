package app.cynorix.combo.download;

import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;

import java.io.File;
import java.text.NumberFormat;

/**
 * Drives an AnimDownloadProgressButton from a task's state code status; only onProgress() does any work, the
 * other callbacks are left empty.
 */
public class ProgressButtonListener extends DownloadListener {
    private AnimDownloadProgressButton button;
    private NumberFormat percentFormat;

    public ProgressButtonListener(Object tag, AnimDownloadProgressButton button) {
        super(tag);
        this.button = button;

        // Percent format with at least two fraction digits, so a fraction of 0.1234 reads as
        // "12.34%".
        percentFormat = NumberFormat.getPercentInstance();
        percentFormat.setMinimumFractionDigits(2);
    }

    @Override
    public void onStart(Progress progress) {
    }

    @Override
    public void onProgress(Progress progress) {
        String message = "onProgress: " + progress.fraction * 100;
        // State codes seen here: 0 and 3 show resume, 1 waiting, 2 live progress, 4 error, 5
        // install; any other code also shows resume.
        switch (progress.status) {
            case Progress.ERROR:
                button.setCurrentText("下载出错");
                break;
            case Progress.FINISH:
                button.setCurrentText("安装");
                break;
            case Progress.NONE:
                button.setCurrentText("继续");
                break;
            case Progress.PAUSE:
                button.setCurrentText("继续");
                break;
            case Progress.WAITING:
                button.setCurrentText("等待中");
                break;
            case Progress.LOADING:
                // fraction is 0 to 1, so it is scaled by 100 for the bar while the label
                // formats the raw fraction.
                button.setProgressText(percentFormat.format(progress.fraction), progress.fraction * 100);
                button.setState(1);
                break;
            default:
                button.setCurrentText("继续");
                break;
        }
    }

    @Override
    public void onRemove(Progress progress) {

    }

    @Override
    public void onFinish(File file, Progress progress) {
    }

    @Override
    public void onError(Progress progress) {
    }
}
