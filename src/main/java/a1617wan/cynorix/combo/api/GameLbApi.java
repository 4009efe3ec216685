/*
 * Sends a gift claim as a form POST of uid, gid and type, and answers each request with exactly
 * one listener call, either success or error.
 */
package a1617wan.cynorix.combo.api;

import a1617wan.cynorix.combo.config.ApiUrls;
import a1617wan.cynorix.combo.listener.ToGoLBListener;
import app.cynorix.combo.util.JsonUtil;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

/**
 * Claims a gift pack for a user. The server answers code "1" with the card code in "key";
 * any other code carries the reason in "key".
 */
public class GameLbApi {

    public void receiveGift(String uid, String gid, String type, final ToGoLBListener listener) {
        OkHttpUtils
                .post()
                .url(ApiUrls.GET_LB_URL)
                .addParams("uid", uid)
                .addParams("gid", gid)
                .addParams("type", type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure reaches the listener as the exception's text, so the
                        // caller handles it on the same error path as a refused claim.
                        listener.error(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Map<String, String> map = JsonUtil.toMap(response);
                        // Comparing from the literal means a missing code does not throw; it goes
                        // to error with whatever "key" holds, which may be null.
                        if ("1".equals(map.get("code"))) {
                            listener.success(map.get("key"));
                        } else {
                            listener.error(map.get("key"));
                        }
                    }
                });
    }
}
