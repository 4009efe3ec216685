/*
 * Fetches a user's profile by user id and gives it to a ModifUserDataListener as a UserDataInfo.
 * The method is static, so callers need no instance. On code "1" the "data" entry is deserialized.
 * Any other code, including a missing one, toasts the server message, and a network failure shows
 * a toast.
 */
package a1617wan.cynorix.combo.api;

import a1617wan.cynorix.combo.bean.UserDataInfo;
import a1617wan.cynorix.combo.config.ApiUrls;
import a1617wan.cynorix.combo.listener.ModifUserDataListener;
import app.cynorix.combo.util.ToastUtil;

import android.app.Activity;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;

import app.cynorix.combo.util.JsonUtil;

public class UserDataRequest {
    public static void requestUserData(final Activity activity, String userId, final ModifUserDataListener listener){
        OkHttpUtils
                .post()
                .url(ApiUrls.USERS_URL)
                .addParams("uid",userId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.show(activity, "网络连接失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Map<String, String> datas = JsonUtil.toMap(response);
                        String code = datas.get("code");
                        // Literal-first comparison sends a response without a code to the else
                        // branch instead of throwing.
                        if ("1".equals(code)) {
                            Type t1 = new TypeToken<UserDataInfo>() {
                            }.getType();
                            // "data" is still JSON text in the flattened map, so it is parsed a
                            // second time into the typed profile.
                            UserDataInfo data = (UserDataInfo) JsonUtil.fromJson(datas.get("data"), t1);
                            listener.Success(data);
                        } else {
                            String message = datas.get("message");
                            ToastUtil.show(activity, message);
                        }
                    }
                });
    }
}
