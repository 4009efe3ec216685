/*
 * Posts a user id to the my-gifts endpoint and returns that user's gift entries, mapped to
 * MyGiftData, to a MyGiftListener. The response is flattened by JsonUtil, and for code "1" its
 * "list" entry is parsed as a JSON array whose elements Gson maps one by one. Network failures go
 * to listener.error with the exception text, and every parsed response calls success with its raw
 * code.
 */
package a1617wan.cynorix.combo.api;

import a1617wan.cynorix.combo.api.contract.MyGiftApi;
import a1617wan.cynorix.combo.bean.MyGiftData;
import a1617wan.cynorix.combo.listener.MyGiftListener;

import android.app.Activity;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import app.cynorix.combo.util.JsonUtil;

public class MyGiftRequest implements MyGiftApi {

    @Override
    public void loadMyGifts(Activity activity, String uid, final MyGiftListener listener) {
        OkHttpUtils
                .post()
                .url("https://www.gamebox.example/?ct=azlb&ac=mylb")
                .addParams("uid",uid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        listener.error(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Map<String, String> datas = JsonUtil.toMap(response);
                        String code = datas.get("code");
                        // Created before the code check, so a non-"1" code still hands success an
                        // empty list rather than null.
                        List<MyGiftData> myGiftData=new ArrayList<>();
                        if (code.equals("1")){
                            String list = datas.get("list");
                            Gson gson=new Gson();
                            // getAsJsonArray expects "list" to hold a JSON array; each element is
                            // then converted on its own.
                            JsonArray jsonAy = new JsonParser().parse(list).getAsJsonArray();
                            for (JsonElement jsonEl:
                                    jsonAy) {
                                myGiftData.add(gson.fromJson(jsonEl, MyGiftData.class));
                            }
                        }
                        listener.success(code,myGiftData);
                    }
                });
    }
}
