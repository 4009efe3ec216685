// Stand-in for OkGo (com.lzy.okgo.OkGo, obfuscated e.f.a.b): only the members this app calls; holds the app and the OkHttpClient downloads go through.
package e.f.a;

import android.app.Application;
import android.content.Context;

import okhttp3.OkHttpClient;

public class b {
    private static final b INSTANCE = new b();
    private Application context;
    private OkHttpClient okHttpClient;

    public static b getInstance() {
        return INSTANCE;
    }

    /** Called once at start-up: the download database and folder live in this app. */
    public b init(Application app) {
        context = app;
        return this;
    }

    /** Called at start-up to hand in the app's one OkHttpClient. */
    public b setOkHttpClient(OkHttpClient client) {
        okHttpClient = client;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }

    /** OkGo.get(url) */
    public static e.f.a.n.b b(String url) {
        return new e.f.a.n.b(url);
    }
}
