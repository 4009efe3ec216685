/*
 * Handles the reply to a request for an SMS verification code. The JSON body is parsed into a map,
 * and its "code" value picks a branch. On success the callback writes straight into
 * RetrievePwActivity's fields: it marks the code as sent, starts the resend countdown, stores the
 * returned "getSort" and "uid" values, and locks the phone field.
 */
package a1617wan.cynorix.combo.activity;

import app.cynorix.combo.util.JsonUtil;
import app.cynorix.combo.util.ToastUtil2;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

/**
 * 作用：发送验证码回调
 */
class RetrievePwSmsCallback extends StringCallback {

    final RetrievePwActivity activity;

    RetrievePwSmsCallback(RetrievePwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {

    }

    @Override
    public void onResponse(String response, int id) {
        Map<String, String> map = JsonUtil.toMap(response);
        String code = map.get("code");
        if (code.equals("0")) {
            ToastUtil2.show("手机号未注册账号或手机号未绑定账号");
        } else if (code.equals("1")) {
            // These are package-level fields written in place on the activity, so the values
            // outlive this callback. The phone field is made unfocusable so the number that
            // received the code can no longer be typed into.
            activity.codeSent = true;
            ToastUtil2.show("验证码发送成功");
            activity.resendTimer.start();
            activity.sessionId = map.get("getSort");
            activity.userId = map.get("uid");
            activity.rp2PhoneEt.setFocusable(false);
            activity.rp2PhoneEt.setFocusableInTouchMode(false);
        } else if (code.equals("2")) {
            ToastUtil2.show("您的短信次数已用完,如有需要请联系在线客服或明天再试");
        } else {
            // Unknown codes show the server-supplied "getSort" text.
            ToastUtil2.show(map.get("getSort"));
        }
    }

}
