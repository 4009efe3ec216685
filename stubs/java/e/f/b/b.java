// Stand-in for OkServer (com.lzy.okserver.OkDownload, obfuscated e.f.b.b): the download tasks by tag, run as many at a time as the app sets (three until then), with all-tasks-ended listeners.
package e.f.b;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import e.f.a.m.e_2;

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

public class b {
    private static b instance;

    private final Map<String, e.f.b.f.b> taskMap = new ConcurrentHashMap<>();
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 5, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    private final AtomicInteger pending = new AtomicInteger();
    private final List<OnAllTaskEndListener> allTaskEndListeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    private b() {
        // Downloads cut off by the end of the last run can be started again.
        e.f.a.i.g_2 db = e.f.a.i.g_2.k();
        for (e_2 progress : db.j()) {
            if (progress.p == e_2.WAITING || progress.p == e_2.LOADING || progress.p == e_2.PAUSE) {
                progress.p = e_2.NONE;
                progress.k = 0;
                db.replace(progress);
            }
        }
    }

    /** The download folder of the app OkGo was initialised with. */
    private static String folder() {
        return e.f.a.b.getInstance().getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }

    /** getInstance() */
    public static synchronized b g() {
        if (instance == null) {
            instance = new b();
        }
        return instance;
    }

    /** getThreadPool().setCorePoolSize(count): how many downloads run at once (1 to 5) */
    public void a(int count) {
        executor.setCorePoolSize(count);
    }

    /** getTaskMap() */
    public Map<String, e.f.b.f.b> b() {
        return taskMap;
    }

    /** getTask(tag) */
    public e.f.b.f.b a(String tag) {
        return taskMap.get(tag);
    }

    /** request(tag, request): the task for tag, made when there is none yet */
    public static e.f.b.f.b a(String tag, e.f.a.n.b request) {
        b okDownload = g();
        e.f.b.f.b task = okDownload.taskMap.get(tag);
        if (task == null) {
            task = new e.f.b.f.b(tag, request, folder());
            okDownload.taskMap.put(tag, task);
        }
        return task;
    }

    /** restore(records): the task of each record, rebuilding those not in memory */
    public static List<e.f.b.f.b> a(List<e_2> records) {
        b okDownload = g();
        List<e.f.b.f.b> tasks = new ArrayList<>();
        for (e_2 progress : records) {
            e.f.b.f.b task = okDownload.taskMap.get(progress.c);
            if (task == null) {
                task = new e.f.b.f.b(progress);
                okDownload.taskMap.put(progress.c, task);
            }
            tasks.add(task);
        }
        return tasks;
    }

    public void addOnAllTaskEndListener(OnAllTaskEndListener listener) {
        allTaskEndListeners.add(listener);
    }

    public void removeOnAllTaskEndListener(OnAllTaskEndListener listener) {
        allTaskEndListeners.remove(listener);
    }

    public Future<?> submit(e.f.b.f.b task) {
        pending.incrementAndGet();
        return executor.submit(task);
    }

    /** A queued task ran to its end or left the queue; the last one tells the listeners on the main thread. */
    public void taskEnded() {
        if (pending.decrementAndGet() == 0) {
            main.post(() -> {
                for (OnAllTaskEndListener listener : allTaskEndListeners) {
                    listener.onAllTaskEnd();
                }
            });
        }
    }

    public interface OnAllTaskEndListener {
        void onAllTaskEnd();
    }
}
