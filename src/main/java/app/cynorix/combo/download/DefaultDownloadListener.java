package app.cynorix.combo.download;

import android.util.Log;

import e.f.a.m.e_2;
import e.f.b.f.a;

import java.io.File;

/**
 * 下载日志监听: registered beside the screen listeners of a task, it logs every callback.
 */
public class DefaultDownloadListener extends a {
    private static final String TAG = "DefaultDownloadListener";

    public DefaultDownloadListener() {
        super(TAG);
    }

    @Override
    public void a(e_2 progress) {
        Log.d(TAG, "onStart: " + progress.c);
    }

    @Override
    public void c(e_2 progress) {
        Log.d(TAG, "onProgress: " + progress.c + " " + progress.j + "/" + progress.i);
    }

    @Override
    public void b(e_2 progress) {
        Log.e(TAG, "onError: " + progress.c, progress.S);
    }

    @Override
    public void a(File file, e_2 progress) {
        Log.d(TAG, "onFinish: " + progress.c + " -> " + progress.f);
    }

    @Override
    public void d(e_2 progress) {
        Log.d(TAG, "onRemove: " + progress.c);
    }
}
