// Stand-in for OkServer (com.lzy.okserver.download.DownloadListener, obfuscated e.f.b.f.a): the download callbacks, run on the main thread.
package e.f.b.f;

import e.f.a.m.e_2;

import java.io.File;

public abstract class a {
    /** tag: a task keeps one listener per tag */
    public final Object a;

    public a(Object tag) {
        this.a = tag;
    }

    /** onStart */
    public abstract void a(e_2 progress);

    /** onProgress: every change of state or size */
    public abstract void c(e_2 progress);

    /** onError: progress.S holds the exception */
    public abstract void b(e_2 progress);

    /** onFinish */
    public abstract void a(File file, e_2 progress);

    /** onRemove */
    public abstract void d(e_2 progress);
}
