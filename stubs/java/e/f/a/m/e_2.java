// Stand-in for OkGo (com.lzy.okgo.model.Progress, obfuscated e.f.a.m.e_2): the state of one download, with the field names callers read.
package e.f.a.m;

import java.io.Serializable;

public class e_2 {
    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    /** tag */
    public String c;
    public String url;
    public String folder;
    /** filePath */
    public String f;
    /** fileName */
    public String g;
    /** fraction, 0..1 */
    public float h;
    /** totalSize in bytes, -1 while unknown */
    public long i = -1;
    /** currentSize in bytes */
    public long j;
    /** speed in bytes per second */
    public long k;
    /** status: NONE, WAITING, LOADING, PAUSE, ERROR or FINISH */
    public int p = NONE;
    /** extra1 */
    public Serializable P;
    /** exception of the last error */
    public Throwable S;
    public e.f.a.n.b request;
    public long date;
}
