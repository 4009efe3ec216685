/*
 * Loads one gift package by id from the gift-info endpoint and delivers it, with a list of related
 * gifts, to a GameLBDataListener. On code "1" the "lb" entry becomes a Game_Lb_DataInfo and the
 * "xglb" entry becomes a list of GiftVertical. Any other code, and any network error, only shows a
 * toast through the passed activity and never calls the listener.
 */
package a1617wan.cynorix.combo.api;

import a1617wan.cynorix.combo.api.contract.GameLbApi;
import a1617wan.cynorix.combo.bean.Game_Lb_DataInfo;
import a1617wan.cynorix.combo.bean.GiftVertical;
import a1617wan.cynorix.combo.config.ApiUrls;
import a1617wan.cynorix.combo.listener.GameLBDataListener;
import app.cynorix.combo.util.ToastUtil;

import android.app.Activity;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import app.cynorix.combo.util.JsonUtil;

public class GameLbRequest implements GameLbApi {
    @Override
    public void loadGameLb(final Activity activity, String id, final GameLBDataListener listener) {
        OkHttpUtils
                .post()
                .url(ApiUrls.LB_INFO_URL)
                .addParams("id",id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        ToastUtil.show(activity,"123");
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        // toMap returns nested objects and arrays as JSON text, which is why lb
                        // and xglb go through fromJson and toList again.
                        Map<String, String> data = JsonUtil.toMap(response);
                        String code = data.get("code");
                        if (code.equals("1")) {
                            String lb = data.get("lb");
                            String xg = data.get("xglb");

                            Type t1 = new TypeToken<Game_Lb_DataInfo>() {
                            }.getType();
                            // The generic TypeToken keeps the element type List<GiftVertical> that
                            // a class literal would erase.
                            Type t2 = new TypeToken<List<GiftVertical>>() {
                            }.getType();
                            Game_Lb_DataInfo game_lb_dataInfo = (Game_Lb_DataInfo) JsonUtil.fromJson(lb, t1);
                            List<GiftVertical> giftVerticals=JsonUtil.toList(xg, t2);

                            // Success is reached only on this path, so the listener hears nothing
                            // for a non-"1" code.
                            listener.Success(game_lb_dataInfo,giftVerticals);
                        }else {
                            ToastUtil.show(activity,"456");
                        }
                    }
                });
    }
}
