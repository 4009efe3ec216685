// Stand-in for OkServer (com.lzy.okserver.download.DownloadTask, obfuscated e.f.b.f.b): one download over OkHttp into a file, with pause, resume (HTTP Range) and remove.
package e.f.b.f;

import android.os.Handler;
import android.os.Looper;

import e.f.a.m.e_2;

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

public class b implements Runnable {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final long REFRESH_MS = 300;

    /** progress */
    public final e_2 c;
    private final Map<Object, a> listeners = new LinkedHashMap<>();
    private volatile Future<?> future;
    private volatile Call call;
    private volatile boolean removed;

    /** A new task for tag, downloading request into the download folder. */
    public b(String tag, e.f.a.n.b request, String folder) {
        c = new e_2();
        c.c = tag;
        c.url = request.getUrl();
        c.request = request;
        c.folder = folder;
        c.date = System.currentTimeMillis();
    }

    /** A task rebuilt from its saved record. */
    public b(e_2 progress) {
        c = progress;
    }

    /** fileName(name) */
    public b a(String fileName) {
        c.g = fileName;
        return this;
    }

    /** extra1(value) */
    public b a(Serializable extra1) {
        c.P = extra1;
        return this;
    }

    /** save(): writes the record to the download database */
    public b d() {
        e.f.a.i.g_2.k().replace(c);
        return this;
    }

    /** register(listener): replaces any listener with the same tag */
    public b a(a listener) {
        synchronized (listeners) {
            listeners.put(listener.a, listener);
        }
        return this;
    }

    /** unRegister(tag) */
    public void c(String tag) {
        synchronized (listeners) {
            listeners.remove(tag);
        }
    }

    /** start(): queues the download unless it is already waiting, running or finished */
    public void e() {
        int status = c.p;
        if (status != e_2.NONE && status != e_2.PAUSE && status != e_2.ERROR) {
            return;
        }
        post(l -> l.a(c));
        c.p = e_2.WAITING;
        c.k = 0;
        post(l -> l.c(c));
        future = e.f.b.b.g().submit(this);
    }

    /** pause() */
    public void a() {
        if (c.p == e_2.WAITING) {
            c.p = e_2.PAUSE;
            if (future != null && future.cancel(false)) {
                e.f.b.b.g().taskEnded();
            }
            e.f.a.i.g_2.k().replace(c);
            post(l -> l.c(c));
        } else if (c.p == e_2.LOADING) {
            c.p = e_2.PAUSE;
            Call running = call;
            if (running != null) {
                running.cancel();
            }
        }
    }

    /** remove(isDeleteFile): stops the download and forgets the task, deleting its file if asked */
    public b a(boolean isDeleteFile) {
        a();
        removed = true;
        if (isDeleteFile && c.f != null) {
            new File(c.f).delete();
        }
        e.f.a.i.g_2.k().delete(c.c);
        e.f.b.b.g().b().remove(c.c);
        c.p = e_2.NONE;
        c.k = 0;
        post(l -> l.d(c));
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
            if (c.p != e_2.WAITING) {
                return;
            }
            download();
        } finally {
            e.f.b.b.g().taskEnded();
        }
    }

    private void download() {
        long start = c.j;
        if (start > 0 && (c.f == null || new File(c.f).length() != start)) {
            start = 0;
        }
        c.p = e_2.LOADING;
        c.S = null;
        post(l -> l.c(c));
        File file = null;
        try {
            call = e.f.a.b.getInstance().getOkHttpClient().newCall(c.request.toRequest(start));
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " for " + c.url);
                }
                boolean append = start > 0 && response.code() == 206;
                if (!append) {
                    start = 0;
                }
                ResponseBody body = response.body();
                long length = body.contentLength();
                c.i = length < 0 ? -1 : start + length;
                c.j = start;
                File folder = new File(c.folder);
                folder.mkdirs();
                String name = c.g;
                if (name == null) {
                    List<String> segments = response.request().url().pathSegments();
                    name = segments.get(segments.size() - 1);
                }
                file = new File(folder, name);
                c.g = name;
                c.f = file.getAbsolutePath();
                byte[] buffer = new byte[8192];
                long lastRefresh = System.currentTimeMillis();
                long lastSize = c.j;
                try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file, append)) {
                    int n;
                    while (c.p == e_2.LOADING && (n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        c.j += n;
                        long now = System.currentTimeMillis();
                        if (now - lastRefresh >= REFRESH_MS) {
                            c.k = (c.j - lastSize) * 1000 / (now - lastRefresh);
                            c.h = c.i > 0 ? (float) c.j / c.i : 0;
                            lastRefresh = now;
                            lastSize = c.j;
                            if (!removed) {
                                e.f.a.i.g_2.k().replace(c);
                            }
                            post(l -> l.c(c));
                        }
                    }
                }
            }
        } catch (IOException | RuntimeException ex) {
            if (c.p == e_2.LOADING) {
                c.p = e_2.ERROR;
                c.k = 0;
                c.S = ex;
                if (!removed) {
                    e.f.a.i.g_2.k().replace(c);
                }
                post(l -> l.c(c));
                post(l -> l.b(c));
                return;
            }
        } finally {
            call = null;
        }
        if (c.p == e_2.LOADING) {
            if (c.i < 0) {
                c.i = c.j;
            }
            c.h = 1f;
            c.k = 0;
            c.p = e_2.FINISH;
            e.f.a.i.g_2.k().replace(c);
            final File done = file;
            post(l -> l.c(c));
            post(l -> l.a(done, c));
        } else if (c.p == e_2.PAUSE && !removed) {
            c.h = c.i > 0 ? (float) c.j / c.i : 0;
            c.k = 0;
            e.f.a.i.g_2.k().replace(c);
            post(l -> l.c(c));
        }
    }

    private interface Event {
        void on(a listener);
    }

    /** Calls every registered listener on the main thread. */
    private void post(Event event) {
        MAIN.post(() -> {
            List<a> current;
            synchronized (listeners) {
                current = new ArrayList<>(listeners.values());
            }
            for (a listener : current) {
                event.on(listener);
            }
        });
    }
}
