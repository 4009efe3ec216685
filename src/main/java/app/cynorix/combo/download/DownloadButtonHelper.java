package app.cynorix.combo.download;

import app.cynorix.combo.util.PreDownloadChecker;

import android.content.Context;
import android.widget.TextView;

import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;

import e.f.a.m.e_2;

import java.io.File;

/**
 * Maps a download task's state code p onto a button or text view, and decides what a click on it
 * does.
 */
public class DownloadButtonHelper {

    /**
     * State 2 has no case here, so a running task leaves the button as it is until a listener
     * updates it.
     */
    public void showProgressState(Context context, e_2 progress, AnimDownloadProgressButton downloadButton) {
        switch (progress.p) {
            case 4:
                downloadButton.a("下载出错", progress.h * 100);
                break;
            case 5:
                downloadButton.a("安装", progress.h * 100);
                break;
            case 0:
                downloadButton.a("继续", progress.h * 100);
                break;
            case 3:
                downloadButton.a("继续", progress.h * 100);
                break;
            case 1:
                downloadButton.a("等待中", progress.h * 100);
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
        // Tasks are looked up by tag; a null result means no task exists yet for this tag.
        e.f.b.f.b task = e.f.b.b.g().a(tag);
        if (task != null) {
            showProgressState(context, task.c, progressButton);
            e_2 progress = task.c;
            // A running task gets a fresh listener so progress reaches this button again, for
            // example after the view is recreated.
            if (progress.p == 2) {
                //重新绑定之前的下载监听
                task.a(new ProgressButtonListener(progress.c, progressButton));
            } else {
                showProgressState(context, progress, progressButton);
            }
        } else {
            progressButton.setCurrentText("下载");
        }
    }


    /**
     * 根据当前任务状态处理下载按钮的点击
     */
    public void startOrResumeDownload(Context context, String tag, String url, String apkName, AnimDownloadProgressButton progressButton) {
        e.f.b.f.b task = e.f.b.b.g().a(tag);
        if (task != null) {
            e_2 progress = task.c;
            // A click on a running task calls task.a() and then rebinds the listener; state 5
            // installs the file at progress.f.
            if (progress.p == 2) {
                task.a();

                task.a(new ProgressButtonListener(task.c.c, progressButton));
            } else if (progress.p == 5){
                //安装流程
                PackageUtils.installApk(context, new File(progress.f));

            } else {
                // Other states run the pre-download check, restart the task with e() and rebind
                // the listener to this button.
                new PreDownloadChecker().check(context);
                task.e();

                task.a(new ProgressButtonListener(task.c.c, progressButton));
            }
        } else {
            new PreDownloadChecker().check(context);
            e.f.a.n.b request = e.f.a.b.b(tag)
                    .a("aaa", "111")
                    .a("bbb", "222");
            DownloadTaskInfo mDownloadInfo = new DownloadTaskInfo();
            mDownloadInfo.fileName = apkName;
            mDownloadInfo.url = url;
            // The same tag is used for lookup in g().a(tag), so it has to stay stable for a given
            // download.
            e.f.b.b.a(tag, request)  //第一个参数tag是判断相同任务的标准
                    .a(url)
                    .a(mDownloadInfo)
                    .d()
                    .a(new DefaultDownloadListener())
                    .a(new ProgressButtonListener(tag, progressButton))
                    .e();
        }
    }


    /**
     * 根据当前任务状态处理下载文字的点击
     */
    public void clickWithText(Context context, String tag, String url, String apkName, TextView progressButton) {
        // Same flow as startOrResumeDownload, but progress is shown as text through
        // DownloadTextListener.
        e.f.b.f.b task = e.f.b.b.g().a(tag);
        if (task != null) {
            e_2 progress = task.c;
            if (progress.p == 2) {
                task.a();

                task.a(new DownloadTextListener(task.c.c, progressButton));
            } else if (progress.p == 5){
                //安装流程
                PackageUtils.installApk(context, new File(progress.f));

            } else {
                new PreDownloadChecker().check(context);
                task.e();

                task.a(new DownloadTextListener(task.c.c, progressButton));
            }
        } else {
            new PreDownloadChecker().check(context);
            e.f.a.n.b request = e.f.a.b.b(tag)
                    .a("aaa", "111")
                    .a("bbb", "222");
            DownloadTaskInfo mDownloadInfo = new DownloadTaskInfo();
            mDownloadInfo.fileName = apkName;
            mDownloadInfo.url = url;
            e.f.b.b.a(tag, request)  //第一个参数tag是判断相同任务的标准
                    .a(url)
                    .a(mDownloadInfo)
                    .d()
                    .a(new DefaultDownloadListener())
                    .a(new DownloadTextListener(tag, progressButton))
                    .e();
        }
    }
}
