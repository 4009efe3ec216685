// Stand-in for OkGo (com.lzy.okgo.request.GetRequest): a GET with headers, kept with the download so it can be resumed.
package com.lzy.okgo.request;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

public class GetRequest implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String url;
    private final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    public GetRequest(String url) {
        this.url = url;
    }

    public GetRequest headers(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public String getUrl() {
        return url;
    }

    /** The OkHttp request, asking for the bytes from rangeStart on when it is above 0. */
    public Request toRequest(long rangeStart) {
        Request.Builder builder = new Request.Builder().url(url).get();
        for (Map.Entry<String, String> e : headers.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        if (rangeStart > 0) {
            builder.header("Range", "bytes=" + rangeStart + "-");
        }
        return builder.build();
    }
}
