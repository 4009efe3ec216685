/*
 * Only writes to logcat under the tag DefaultDownloadListener and changes no task state. The same
 * tag goes to OkServer's DownloadListener to identify it among a task's listeners.
 */
package app.cynorix.combo.download;

import android.util.Log;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;

import java.io.File;

/**
 * 下载日志监听: registered beside the screen listeners of a task, it logs every callback.
 */
public class DefaultDownloadListener extends DownloadListener {
    private static final String TAG = "DefaultDownloadListener";

    public DefaultDownloadListener() {
        // The tag passed to super identifies this listener among those registered on a task.
        super(TAG);
    }

    @Override
    public void onStart(Progress progress) {
        Log.d(TAG, "onStart: " + progress.tag);
    }

    @Override
    public void onProgress(Progress progress) {
        Log.d(TAG, "onProgress: " + progress.tag + " " + progress.currentSize + "/" + progress.totalSize);
    }

    @Override
    public void onError(Progress progress) {
        // Passing progress.exception as the third argument makes logcat print its stack trace as
        // well.
        Log.e(TAG, "onError: " + progress.tag, progress.exception);
    }

    @Override
    public void onFinish(File file, Progress progress) {
        // The message shows progress.filePath, and the file parameter is not used.
        Log.d(TAG, "onFinish: " + progress.tag + " -> " + progress.filePath);
    }

    @Override
    public void onRemove(Progress progress) {
        Log.d(TAG, "onRemove: " + progress.tag);
    }
}
