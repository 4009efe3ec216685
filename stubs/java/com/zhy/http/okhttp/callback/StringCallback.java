// Stand-in for OkHttpUtils (com.zhy.http.okhttp) StringCallback: only the members this app calls, over OkHttp 3.
package com.zhy.http.okhttp.callback;

import okhttp3.Response;

public abstract class StringCallback extends Callback<String> {
    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }
}
