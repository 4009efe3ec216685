package app.cynorix.combo.download;

import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;

import java.io.File;

/**
 * 下载监听
 */
public class DownloadStatusListener extends DownloadListener {
    public AnimDownloadProgressButton button;
    public DownloadViewHolder helper;

    public DownloadStatusListener(Object tag, DownloadViewHolder helper, AnimDownloadProgressButton button) {
        super(tag);
        this.helper = helper;
        this.button = button;
    }

    @Override
    public void onStart(Progress progress) {
    }

    @Override
    public void onProgress(Progress progress) {
        // Only when the inherited field tag is non-null is the helper asked to redraw on progress.
        if (tag != null) {
            helper.bindProgress(progress, button);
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
        // The onError callback always redraws through the helper, without the null check made in onProgress().
        helper.bindProgress(progress, button);
    }
}
