/*
 * Requests a user's points balance and point records and passes the code, the balance string and a
 * list of MyScoreData to a MyScoreListener. The records come from the "data" entry, which is
 * parsed as a JSON array and mapped element by element with Gson. Only code "1" fills the list.
 * Network failures go to listener.error with the exception text.
 */
package a1617wan.cynorix.combo.api;

import a1617wan.cynorix.combo.api.contract.MyScoreApi;
import a1617wan.cynorix.combo.bean.MyScoreData;
import a1617wan.cynorix.combo.listener.MyScoreListener;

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

public class MyScoreRequest implements MyScoreApi {
    @Override
    public void loadMyScore(Activity activity, String uid, final MyScoreListener listener) {
        OkHttpUtils
                .post()
                .url("https://www.gamebox.example/?ct=azlogin&ac=mypoints")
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
                        // The balance is read under the key "ponts" as it stands and passed on as
                        // a string; if the key is absent, the listener gets null.
                        String points = datas.get("ponts");
                        // Records sit under "data" here, unlike the "list" key used by the gift
                        // and purchase requests.
                        String list = datas.get("data");
                        Gson gson=new Gson();
                        // Stays empty unless the code is "1", so success always receives a list
                        // object.
                        List<MyScoreData> myScoreData=new ArrayList<>();
                        if (code.equals("1")){
                            JsonArray jsonAy = new JsonParser().parse(list).getAsJsonArray();
                            for (JsonElement jsonEl:
                                    jsonAy) {
                                myScoreData.add(gson.fromJson(jsonEl, MyScoreData.class));
                            }
                        }
                        listener.success(code,points,myScoreData);
                    }
                });
    }
}
