/*
 * Handles the server's reply to a password-reset request. The JSON body becomes a string map, and
 * its "code" value picks the message shown; only success also closes RetrievePwActivity.
 */
package a1617wan.cynorix.combo.activity;

import app.cynorix.combo.util.JsonUtil;
import app.cynorix.combo.util.ToastUtil2;

import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

/**
 * 作用：重置密码回调
 */
class RetrievePwResetCallback extends StringCallback {

    final RetrievePwActivity activity;

    RetrievePwResetCallback(RetrievePwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {

    }

    @Override
    public void onResponse(String response, int id) {
        Map<String, String> map = JsonUtil.toMap(response);
        String code = map.get("code");
        // Code "1" is the only outcome that ends the screen. Codes 0, 2, 3 and 4 show a fixed
        // message and leave the form open for another try.
        if (code.equals("1")) {
            ToastUtil2.show("密码重置成功");
            activity.finish();
        } else if (code.equals("0")) {
            ToastUtil2.show("没有此用户");
        } else if (code.equals("2")) {
            ToastUtil2.show("密码重置失败");
        } else if (code.equals("3")) {
            ToastUtil2.show("验证码不能为空");
        } else if (code.equals("4")) {
            ToastUtil2.show("验证码不正确");
        } else {
            // Any other code shows the server's own text from the "getSort" field. It uses a plain
            // Toast tied to the activity, not ToastUtil2.
            Toast.makeText(activity,map.get("getSort"),Toast.LENGTH_SHORT).show();
        }

    }
}
