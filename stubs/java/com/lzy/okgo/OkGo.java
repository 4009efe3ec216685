// Stand-in for OkGo (com.lzy.okgo.OkGo): only the members this app calls; holds the app and the OkHttpClient downloads go through.
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;

import com.lzy.okgo.request.GetRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    private Application context;
    private OkHttpClient okHttpClient;

    public static OkGo getInstance() {
        return INSTANCE;
    }

    /** Called once at start-up: the download database and folder live in this app. */
    public OkGo init(Application app) {
        context = app;
        return this;
    }

    /** Called at start-up to hand in the app's one OkHttpClient. */
    public OkGo setOkHttpClient(OkHttpClient client) {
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

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }
}
