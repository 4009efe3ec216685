// Stand-in for OkServer (com.lzy.okserver.download.DownloadListener): the download callbacks, run on the main thread.
package com.lzy.okserver.download;

import com.lzy.okgo.model.Progress;

import java.io.File;

public abstract class DownloadListener {
    /** A task keeps one listener per tag. */
    public final Object tag;

    public DownloadListener(Object tag) {
        this.tag = tag;
    }

    public abstract void onStart(Progress progress);

    /** Every change of state or size. */
    public abstract void onProgress(Progress progress);

    /** progress.exception holds the exception. */
    public abstract void onError(Progress progress);

    public abstract void onFinish(File file, Progress progress);

    public abstract void onRemove(Progress progress);
}
