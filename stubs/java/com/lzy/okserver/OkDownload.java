// Stand-in for OkServer (com.lzy.okserver.OkDownload): the download tasks by tag, run as many at a time as the app sets (three until then), with all-tasks-ended listeners.
package com.lzy.okserver;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class OkDownload {
    private static OkDownload instance;

    private final Map<String, DownloadTask> taskMap = new ConcurrentHashMap<>();
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 5, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    private final AtomicInteger pending = new AtomicInteger();
    private final List<XExecutor.OnAllTaskEndListener> allTaskEndListeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    private OkDownload() {
        // Downloads cut off by the end of the last run can be started again.
        DownloadManager db = DownloadManager.getInstance();
        for (Progress progress : db.getDownloading()) {
            if (progress.status == Progress.WAITING || progress.status == Progress.LOADING || progress.status == Progress.PAUSE) {
                progress.status = Progress.NONE;
                progress.speed = 0;
                db.replace(progress);
            }
        }
    }

    /** The download folder of the app OkGo was initialised with. */
    private static String folder() {
        return OkGo.getInstance().getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }

    public static synchronized OkDownload getInstance() {
        if (instance == null) {
            instance = new OkDownload();
        }
        return instance;
    }

    /** Its setCorePoolSize(count) sets how many downloads run at once (1 to 5). */
    public ThreadPoolExecutor getThreadPool() {
        return executor;
    }

    public Map<String, DownloadTask> getTaskMap() {
        return taskMap;
    }

    public DownloadTask getTask(String tag) {
        return taskMap.get(tag);
    }

    /** The task for tag, made when there is none yet. */
    public static DownloadTask request(String tag, GetRequest request) {
        OkDownload okDownload = getInstance();
        DownloadTask task = okDownload.taskMap.get(tag);
        if (task == null) {
            task = new DownloadTask(tag, request, folder());
            okDownload.taskMap.put(tag, task);
        }
        return task;
    }

    /** The task of each record, rebuilding those not in memory. */
    public static List<DownloadTask> restore(List<Progress> records) {
        OkDownload okDownload = getInstance();
        List<DownloadTask> tasks = new ArrayList<>();
        for (Progress progress : records) {
            DownloadTask task = okDownload.taskMap.get(progress.tag);
            if (task == null) {
                task = new DownloadTask(progress);
                okDownload.taskMap.put(progress.tag, task);
            }
            tasks.add(task);
        }
        return tasks;
    }

    public void addOnAllTaskEndListener(XExecutor.OnAllTaskEndListener listener) {
        allTaskEndListeners.add(listener);
    }

    public void removeOnAllTaskEndListener(XExecutor.OnAllTaskEndListener listener) {
        allTaskEndListeners.remove(listener);
    }

    public Future<?> submit(DownloadTask task) {
        pending.incrementAndGet();
        return executor.submit(task);
    }

    /** A queued task ran to its end or left the queue; the last one tells the listeners on the main thread. */
    public void taskEnded() {
        if (pending.decrementAndGet() == 0) {
            main.post(() -> {
                for (XExecutor.OnAllTaskEndListener listener : allTaskEndListeners) {
                    listener.onAllTaskEnd();
                }
            });
        }
    }
}
