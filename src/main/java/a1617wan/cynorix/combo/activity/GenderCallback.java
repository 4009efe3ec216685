/*
 * Handles the server's answer to a change made in a popup on UserDataActivity. Code "1" closes the
 * popup, reloads the user's data by uid and shows the success text, code "0" shows the failure
 * text, and any other code does nothing.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;
import app.cynorix.combo.util.JsonUtil;
import app.cynorix.combo.util.ToastUtil2;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

class GenderCallback extends StringCallback {
  final UserDataActivity activity;

  GenderCallback(UserDataActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(String response, int id) {
    Map<String, String> map = JsonUtil.toMap(response);
    String code = map.get("code");
    if (code.equals("0")) {
      ToastUtil2.showRes(R.string.change_name_failure);
    } else if (code.equals("1")) {
      activity.popupWindow.dismiss();
      activity.loadUserData(activity.uid);
      ToastUtil2.showRes(R.string.change_name_success);
    }
  }

  /**
   * A network error does nothing here: no toast is shown and the popup stays open.
   */
  @Override
  public void onError(Call call, Exception e, int id) {

  }
}
