// Stand-in for OkGo (com.lzy.okgo.model.Progress): the state of one download, with the field names callers read.
package com.lzy.okgo.model;

import com.lzy.okgo.request.GetRequest;

import java.io.Serializable;

public class Progress {
    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public String tag;
    public String url;
    public String folder;
    public String filePath;
    public String fileName;
    /** fraction, 0..1 */
    public float fraction;
    /** totalSize in bytes, -1 while unknown */
    public long totalSize = -1;
    /** in bytes */
    public long currentSize;
    /** in bytes per second */
    public long speed;
    /** status: NONE, WAITING, LOADING, PAUSE, ERROR or FINISH */
    public int status = NONE;
    public Serializable extra1;
    /** exception of the last error */
    public Throwable exception;
    public GetRequest request;
    public long date;
}
