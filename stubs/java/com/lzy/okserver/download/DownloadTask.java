// Stand-in for OkServer (com.lzy.okserver.download.DownloadTask): one download over OkHttp into a file, with pause, resume (HTTP Range) and remove.
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask implements Runnable {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final long REFRESH_MS = 300;

    public final Progress progress;
    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();
    private volatile Future<?> future;
    private volatile Call call;
    private volatile boolean removed;

    /** A new task for tag, downloading request into the download folder. */
    public DownloadTask(String tag, GetRequest request, String folder) {
        progress = new Progress();
        progress.tag = tag;
        progress.url = request.getUrl();
        progress.request = request;
        progress.folder = folder;
        progress.date = System.currentTimeMillis();
    }

    /** A task rebuilt from its saved record. */
    public DownloadTask(Progress progress) {
        this.progress = progress;
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        return this;
    }

    public DownloadTask extra1(Serializable extra1) {
        progress.extra1 = extra1;
        return this;
    }

    /** Writes the record to the download database. */
    public DownloadTask save() {
        DownloadManager.getInstance().replace(progress);
        return this;
    }

    /** Replaces any listener with the same tag. */
    public DownloadTask register(DownloadListener listener) {
        synchronized (listeners) {
            listeners.put(listener.tag, listener);
        }
        return this;
    }

    public void unRegister(String tag) {
        synchronized (listeners) {
            listeners.remove(tag);
        }
    }

    /** Queues the download unless it is already waiting, running or finished. */
    public void start() {
        // Unlike OkServer, start does not first check that save() has stored the record and that
        // the task is in OkDownload's task map; OkServer throws an IllegalStateException when
        // either is missing.
        int status = progress.status;
        if (status != Progress.NONE && status != Progress.PAUSE && status != Progress.ERROR) {
            return;
        }
        post(l -> l.onStart(progress));
        progress.status = Progress.WAITING;
        progress.speed = 0;
        post(l -> l.onProgress(progress));
        // Waiting tasks run in the order they were submitted. OkServer instead orders them by the
        // task's priority, which this stub does not have.
        future = OkDownload.getInstance().submit(this);
    }

    public void pause() {
        if (progress.status == Progress.WAITING) {
            progress.status = Progress.PAUSE;
            if (future != null && future.cancel(false)) {
                OkDownload.getInstance().taskEnded();
            }
            DownloadManager.getInstance().replace(progress);
            post(l -> l.onProgress(progress));
        } else if (progress.status == Progress.LOADING) {
            progress.status = Progress.PAUSE;
            Call running = call;
            if (running != null) {
                running.cancel();
            }
        }
    }

    /** Stops the download and forgets the task, deleting its file if asked. */
    public DownloadTask remove(boolean isDeleteFile) {
        pause();
        removed = true;
        if (isDeleteFile && progress.filePath != null) {
            new File(progress.filePath).delete();
        }
        DownloadManager.getInstance().delete(progress.tag);
        OkDownload.getInstance().getTaskMap().remove(progress.tag);
        progress.status = Progress.NONE;
        progress.speed = 0;
        post(l -> l.onRemove(progress));
        MAIN.post(() -> {
            synchronized (listeners) {
                listeners.clear();
            }
        });
        return this;
    }

    @Override
    public void run() {
        try {
            if (progress.status != Progress.WAITING) {
                return;
            }
            download();
        } finally {
            OkDownload.getInstance().taskEnded();
        }
    }

    private void download() {
        long start = progress.currentSize;
        if (start > 0 && (progress.filePath == null || new File(progress.filePath).length() != start)) {
            start = 0;
        }
        progress.status = Progress.LOADING;
        progress.exception = null;
        post(l -> l.onProgress(progress));
        File file = null;
        try {
            call = OkGo.getInstance().getOkHttpClient().newCall(progress.request.toRequest(start));
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " for " + progress.url);
                }
                boolean append = start > 0 && response.code() == 206;
                if (!append) {
                    start = 0;
                }
                ResponseBody body = response.body();
                long length = body.contentLength();
                progress.totalSize = length < 0 ? -1 : start + length;
                progress.currentSize = start;
                File folder = new File(progress.folder);
                folder.mkdirs();
                String name = progress.fileName;
                // With no file name set, only the last path segment of the final URL is used.
                // OkServer first looks for a name in the Content-Disposition header.
                if (name == null) {
                    List<String> segments = response.request().url().pathSegments();
                    name = segments.get(segments.size() - 1);
                }
                file = new File(folder, name);
                progress.fileName = name;
                progress.filePath = file.getAbsolutePath();
                byte[] buffer = new byte[8192];
                long lastRefresh = System.currentTimeMillis();
                long lastSize = progress.currentSize;
                try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file, append)) {
                    int n;
                    while (progress.status == Progress.LOADING && (n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        progress.currentSize += n;
                        long now = System.currentTimeMillis();
                        if (now - lastRefresh >= REFRESH_MS) {
                            progress.speed = (progress.currentSize - lastSize) * 1000 / (now - lastRefresh);
                            progress.fraction = progress.totalSize > 0 ? (float) progress.currentSize / progress.totalSize : 0;
                            lastRefresh = now;
                            lastSize = progress.currentSize;
                            if (!removed) {
                                DownloadManager.getInstance().replace(progress);
                            }
                            post(l -> l.onProgress(progress));
                        }
                    }
                }
            }
        } catch (IOException | RuntimeException ex) {
            if (progress.status == Progress.LOADING) {
                progress.status = Progress.ERROR;
                progress.speed = 0;
                progress.exception = ex;
                if (!removed) {
                    DownloadManager.getInstance().replace(progress);
                }
                post(l -> l.onProgress(progress));
                post(l -> l.onError(progress));
                return;
            }
        } finally {
            call = null;
        }
        if (progress.status == Progress.LOADING) {
            if (progress.totalSize < 0) {
                progress.totalSize = progress.currentSize;
            }
            progress.fraction = 1f;
            progress.speed = 0;
            progress.status = Progress.FINISH;
            DownloadManager.getInstance().replace(progress);
            final File done = file;
            post(l -> l.onProgress(progress));
            post(l -> l.onFinish(done, progress));
        } else if (progress.status == Progress.PAUSE && !removed) {
            progress.fraction = progress.totalSize > 0 ? (float) progress.currentSize / progress.totalSize : 0;
            progress.speed = 0;
            DownloadManager.getInstance().replace(progress);
            post(l -> l.onProgress(progress));
        }
    }

    private interface Event {
        void on(DownloadListener listener);
    }

    /** Calls every registered listener on the main thread. */
    private void post(Event event) {
        MAIN.post(() -> {
            List<DownloadListener> current;
            synchronized (listeners) {
                current = new ArrayList<>(listeners.values());
            }
            for (DownloadListener listener : current) {
                event.on(listener);
            }
        });
    }
}
