/*
 * Handles the reply to a password-change request. On success it shows a fixed toast and closes
 * ModifPasswordActivity; otherwise it shows the server's message.
 */
package a1617wan.cynorix.combo.activity;

import app.cynorix.combo.util.JsonUtil;
import app.cynorix.combo.util.ToastUtil2;

import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

class ModifPasswordCallback extends StringCallback {
  final ModifPasswordActivity activity;

  ModifPasswordCallback(ModifPasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(String response, int id) {
    //修改密码，返回验证
    Map<String, String> map = JsonUtil.toMap(response);

    String code = map.get("code");
    // Any code other than "1" keeps the screen open and shows the server's text as a short Toast
    // on the activity.
    if (code.equals("1")) {//修改成功
      ToastUtil2.show("密码修改成功");
      activity.finish();
    } else {
      Toast.makeText(activity, map.get("message"), Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Transport errors produce no feedback.
   */
  @Override
  public void onError(Call call, Exception e, int id) {

  }
}
