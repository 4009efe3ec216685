/*
 * Connects a download, keyed by a tag string, to a progress button or a text view through
 * OkDownload's global task registry. bindButton redraws a view from an existing task.
 * startOrResumeDownload and clickWithText handle a click: they pause a running task, install a
 * finished one, restart any other, or create, save and start a new one. Each path that leaves a
 * task running registers a new listener for the view passed in, so later progress reaches that
 * view.
 */
package app.cynorix.combo.download;

import app.cynorix.combo.util.PreDownloadChecker;

import android.content.Context;
import android.widget.TextView;

import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;

/**
 * Maps a download task's state code status onto a button or text view, and decides what a click on it
 * does.
 */
public class DownloadButtonHelper {

    /**
     * Sets the label for the task's status and moves the bar to fraction × 100, so a fraction of
     * 0.4 draws 40; a LOADING status, or any code not listed, matches no case and leaves the
     * button unchanged.
     */
    public void showProgressState(Context context, Progress progress, AnimDownloadProgressButton downloadButton) {
        switch (progress.status) {
            case Progress.ERROR:
                downloadButton.setProgressText("下载出错", progress.fraction * 100);
                break;
            case Progress.FINISH:
                downloadButton.setProgressText("安装", progress.fraction * 100);
                break;
            // NONE and PAUSE share the same resume label.
            case Progress.NONE:
                downloadButton.setProgressText("继续", progress.fraction * 100);
                break;
            case Progress.PAUSE:
                downloadButton.setProgressText("继续", progress.fraction * 100);
                break;
            case Progress.WAITING:
                downloadButton.setProgressText("等待中", progress.fraction * 100);
                break;
        }
    }


    /**
     * 初始化状态
     *
     * @param tag
     * @param progressButton
     */
    public void bindButton(Context context, String tag, AnimDownloadProgressButton progressButton) {
        // getTask returns null when no task with this tag exists, which leads to the plain
        // download label below.
        DownloadTask task = OkDownload.getInstance().getTask(tag);
        if (task != null) {
            showProgressState(context, task.progress, progressButton);
            Progress progress = task.progress;
            // Only a running task gets a listener, so its later progress callbacks redraw this
            // button; other states need just the one-time label.
            if (progress.status == Progress.LOADING) {
                //重新绑定之前的下载监听
                task.register(new ProgressButtonListener(progress.tag, progressButton));
            } else {
                showProgressState(context, progress, progressButton);
            }
        } else {
            // With no task, no listener is registered and the button shows the initial download
            // text.
            progressButton.setCurrentText("下载");
        }
    }


    /**
     * 根据当前任务状态处理下载按钮的点击
     */
    public void startOrResumeDownload(Context context, String tag, String url, String apkName, AnimDownloadProgressButton progressButton) {
        // Same tag lookup as bindButton, so a click acts on the task that bindButton drew.
        DownloadTask task = OkDownload.getInstance().getTask(tag);
        if (task != null) {
            Progress progress = task.progress;
            // A click on a running task calls task.pause() and then rebinds the listener; state 5
            // installs the file at progress.filePath.
            if (progress.status == Progress.LOADING) {
                // The listener is registered after pause(), so a later status update such as PAUSE
                // shows "继续" on this button.
                task.pause();

                task.register(new ProgressButtonListener(task.progress.tag, progressButton));
            } else if (progress.status == Progress.FINISH){
                //安装流程
                PackageUtils.installApk(context, new File(progress.filePath));

            } else {
                // Other states run the pre-download check, restart the task with start() and rebind
                // the listener to this button.
                new PreDownloadChecker().check(context);
                // The pre-download check runs before start() on every restart path.
                task.start();

                task.register(new ProgressButtonListener(task.progress.tag, progressButton));
            }
        } else {
            // A new task gets the same pre-download check as a restart.
            new PreDownloadChecker().check(context);
            // The GET request is built from tag, not url; url reaches the task only as its file
            // name and inside the extra info.
            GetRequest request = OkGo.get(tag)
                    .headers("aaa", "111")
                    .headers("bbb", "222");
            // Carried as extra1 so apkName and url stay with the saved task.
            DownloadTaskInfo mDownloadInfo = new DownloadTaskInfo();
            mDownloadInfo.fileName = apkName;
            mDownloadInfo.url = url;
            // The same tag is used for lookup in getTask(tag), so it has to stay stable for a given
            // download.
            OkDownload.request(tag, request)  //第一个参数tag是判断相同任务的标准
                    .fileName(url)
                    .extra1(mDownloadInfo)
                    .save()
                    .register(new DefaultDownloadListener())
                    .register(new ProgressButtonListener(tag, progressButton))
                    .start();
        }
    }


    /**
     * 根据当前任务状态处理下载文字的点击
     */
    public void clickWithText(Context context, String tag, String url, String apkName, TextView progressButton) {
        // Same flow as startOrResumeDownload, but progress is shown as text through
        // DownloadTextListener.
        DownloadTask task = OkDownload.getInstance().getTask(tag);
        if (task != null) {
            Progress progress = task.progress;
            // A running task is paused and then rebound to this text view.
            if (progress.status == Progress.LOADING) {
                task.pause();

                // DownloadTextListener shows only a status word, so while loading the text reads
                // "下载中" and not a percentage.
                task.register(new DownloadTextListener(task.progress.tag, progressButton));
            } else if (progress.status == Progress.FINISH){
                //安装流程
                PackageUtils.installApk(context, new File(progress.filePath));

            } else {
                new PreDownloadChecker().check(context);
                // The pre-download check above runs before start(), as in the button flow.
                task.start();

                task.register(new DownloadTextListener(task.progress.tag, progressButton));
            }
        } else {
            new PreDownloadChecker().check(context);
            GetRequest request = OkGo.get(tag)
                    .headers("aaa", "111")
                    .headers("bbb", "222");
            DownloadTaskInfo mDownloadInfo = new DownloadTaskInfo();
            mDownloadInfo.fileName = apkName;
            mDownloadInfo.url = url;
            // Both listeners are registered before start(), so the first callbacks already reach
            // DefaultDownloadListener and the text view.
            OkDownload.request(tag, request)  //第一个参数tag是判断相同任务的标准
                    .fileName(url)
                    .extra1(mDownloadInfo)
                    .save()
                    .register(new DefaultDownloadListener())
                    .register(new DownloadTextListener(tag, progressButton))
                    .start();
        }
    }
}
