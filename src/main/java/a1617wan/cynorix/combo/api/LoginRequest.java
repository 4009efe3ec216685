/*
 * Logs in with a phone number and password, and on success writes the returned user data into the
 * "a1617wan" shared preferences before notifying the LoginListener. The response is flattened by
 * JsonUtil, and its "data" entry is parsed again to read user_id, pet_name and mobile. The
 * remember flag decides whether the typed credentials are kept or cleared, while the nickname and
 * phone are stored in both cases. Code "0" shows the server message as a toast, and a network
 * error shows a toast.
 */
package a1617wan.cynorix.combo.api;

import a1617wan.cynorix.combo.api.contract.LoginApi;
import a1617wan.cynorix.combo.config.ApiUrls;
import a1617wan.cynorix.combo.kotlin.MyApplication;
import a1617wan.cynorix.combo.listener.LoginListener;
import app.cynorix.combo.util.ToastUtil;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import app.cynorix.combo.util.JsonUtil;

public class LoginRequest implements LoginApi {

    /**
     * Set on each successful response from the application context held by MyApplication, not from
     * the passed activity.
     */
    public SharedPreferences prefs;

    @Override
    public void login(final Activity activity, final String phoneNum, final String password, final boolean remember, final LoginListener listener) {
        OkHttpUtils
                .post()
                .url(ApiUrls.LOGIN_URL)
                .addParams("mobile", phoneNum)
                .addParams("passwd", password)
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
                        // Putting the literal first means a response without a code skips both
                        // branches instead of throwing.
                        if ("1".equals(code)) {
                            String message = datas.get("message");
                            Map<String, String> smap = JsonUtil.toMap(datas.get("data"));
                            String uid = smap.get("user_id");
                            prefs=MyApplication.Companion.getContext().getSharedPreferences("a1617wan", Context.MODE_PRIVATE);
                            // Without a user_id nothing is written, but LoginSuccess below still
                            // fires with the message.
                            if (uid!=null){
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.remove(ApiUrls.USER_ID_KEY);
                                editor.putString(ApiUrls.USER_ID_KEY,uid);

                                // With remember set, the typed phone number and password go under
                                // "username" and "password", and the nickname and phone are
                                // written under the literal keys and under the ApiUrls keys.
                                // Without it, the credential keys are cleared and only the ApiUrls
                                // keys are written.
                                if (remember) {
                                    editor.remove("username");
                                    editor.remove("password");
                                    editor.putString("username", phoneNum);
                                    editor.putString("password", password);
                                    editor.putString("petName",smap.get("pet_name"));
                                    editor.putString("phoneNum",smap.get("mobile"));
                                    editor.putString(ApiUrls.PET_NAME_KEY,smap.get("pet_name"));
                                    editor.putString(ApiUrls.PHONE_NUM_KEY,smap.get("mobile"));
                                }else {
                                    editor.remove("username");
                                    editor.remove("password");
                                    editor.putString(ApiUrls.PET_NAME_KEY,smap.get("pet_name"));
                                    editor.putString(ApiUrls.PHONE_NUM_KEY,smap.get("mobile"));
                                }
                                // apply writes all queued edits to the in-memory preferences at
                                // once and finishes the disk write in the background.
                                editor.apply();
                            }
                            // Runs after the edits are applied, so code reacting to the login can
                            // already read the stored user id.
                            listener.LoginSuccess(message);
                        } else if ("0".equals(code)) {
                            String message = datas.get("message");
                            ToastUtil.show(activity, message);
                        }
                    }
                });
    }
}
