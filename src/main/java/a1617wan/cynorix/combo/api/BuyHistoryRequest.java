/*
 * Posts a user id to the order-history endpoint and passes the parsed purchase records to a
 * BuyHistoryListener. JsonUtil flattens the response into a string map. Its "list" entry is parsed
 * again as a JSON array, and Gson maps each element to BuyHistoryData. Network failures reach
 * listener.error with the exception text, and every parsed response reaches listener.success
 * together with its raw code.
 */
package a1617wan.cynorix.combo.api;

import a1617wan.cynorix.combo.api.contract.BuyHistoryApi;
import a1617wan.cynorix.combo.bean.BuyHistoryData;
import a1617wan.cynorix.combo.listener.BuyHistoryListener;
import app.cynorix.combo.util.JsonUtil;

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

public class BuyHistoryRequest implements BuyHistoryApi {

    @Override
    public void loadBuyHistory(final Activity activity, String uid, final BuyHistoryListener listener) {
        OkHttpUtils
                .post()
                .url("https://www.gamebox.example/?ct=azmall&ac=orders")
                .addParams("uid",uid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        listener.error(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Top-level values come back as strings, so a nested array such as "list"
                        // is still JSON text that has to be parsed again below.
                        Map<String, String> datas = JsonUtil.toMap(response);
                        String code = datas.get("code");
                        String list = datas.get("list");
                        Gson gson=new Gson();
                        List<BuyHistoryData> lists=new ArrayList<>();
                        // Only code "1" fills the list. Any other code still calls success, with
                        // an empty list, so the listener has to check the code itself.
                        if (code.equals("1")){
                            JsonArray jsonAy = new JsonParser().parse(list).getAsJsonArray();
                            for (JsonElement jsonEl:
                                    jsonAy) {
                                lists.add(gson.fromJson(jsonEl, BuyHistoryData.class));
                            }
                        }
                        listener.success(code,lists);

                    }
                });
    }
}
