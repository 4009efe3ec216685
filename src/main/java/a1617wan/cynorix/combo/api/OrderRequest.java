/*
 * Loads a user's game orders and Ptb orders from two endpoints that follow the same flow. Each
 * posts the uid, flattens the response with JsonUtil, parses the "data" entry as a JSON array and
 * maps each element with Gson to OrderGameData or OrderPtbData. Both report network failures to
 * the listener's error with the exception text, and both call success with the raw code and a list
 * that is empty unless the code is "1". The two methods share no state and can be called in any
 * order.
 */
package a1617wan.cynorix.combo.api;

import a1617wan.cynorix.combo.api.contract.OrderApi;
import a1617wan.cynorix.combo.bean.OrderGameData;
import a1617wan.cynorix.combo.bean.OrderPtbData;
import a1617wan.cynorix.combo.listener.OrderGameListener;
import a1617wan.cynorix.combo.listener.OrderPtbListener;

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

public class OrderRequest implements OrderApi {
    @Override
    public void loadGameOrders(Activity activity, String uid, final OrderGameListener listener) {
        OkHttpUtils
                .post()
                .url("https://www.gamebox.example/?ct=azpay&ac=order&uid=")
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
                        String list = datas.get("data");
                        // Created before the code check, so non-"1" responses still deliver an
                        // empty list.
                        List<OrderGameData> orderGameData=new ArrayList<>();
                        if (code.equals("1")){
                            // Parsed only for code "1", where "data" is expected to be a JSON
                            // array of game orders.
                            JsonArray jsonAy = new JsonParser().parse(list).getAsJsonArray();
                            Gson gson=new Gson();
                            for (JsonElement jsonEl:
                                    jsonAy) {
                                orderGameData.add(gson.fromJson(jsonEl, OrderGameData.class));
                            }
                        }
                        listener.success(code,orderGameData);
                    }
                });
    }

    @Override
    public void loadPtbOrders(Activity activity, String uid, final OrderPtbListener listener) {
        OkHttpUtils
                .post()
                .url("https://www.gamebox.example/?ct=azpay&ac=coin_order&uid=")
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
                        String list = datas.get("data");
                        Gson gson=new Gson();
                        // Starts empty; only a code "1" response adds entries.
                        List<OrderPtbData> orderPtbData=new ArrayList<>();
                        if (code.equals("1")){
                            JsonArray jsonAy = new JsonParser().parse(list).getAsJsonArray();
                            for (JsonElement jsonEl:
                                    jsonAy) {
                                orderPtbData.add(gson.fromJson(jsonEl, OrderPtbData.class));
                            }
                        }
                        // Called for every parsed response, so the listener decides from the code
                        // what an empty list means.
                        listener.success(code,orderPtbData);
                    }
                });
    }
}
