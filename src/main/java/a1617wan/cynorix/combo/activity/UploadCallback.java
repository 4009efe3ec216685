package a1617wan.cynorix.combo.activity;

import app.cynorix.combo.util.JsonUtil;
import app.cynorix.combo.util.ToastUtil;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

/**
 * Handles the reply to an upload on UserDataActivity. Every reply triggers a reload of the user's
 * data, and the server's message is toasted for codes "0" and "1".
 */
class UploadCallback extends StringCallback {
  final UserDataActivity activity;

  UploadCallback(UserDataActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError(Call call, Exception e, int id) {
    ToastUtil.show(activity.activity, "上传失败！");
  }

  @Override
  public void onResponse(String response, int id) {
    Map<String, String> map = JsonUtil.toMap(response);
    String code = map.get("code");
    // The reload runs for every reply, before the code is inspected, so the screen refreshes even
    // when the upload failed.
    activity.loadUserData(activity.uid);
    // Putting the constant first tolerates a missing code: then neither branch runs and no toast
    // appears.
    if ("0".equals(code)) {//失败
      String error = map.get("message");
      ToastUtil.show(activity.activity, error);
    } else if ("1".equals(code)) {//成功
      String success = map.get("message");
      ToastUtil.show(activity.activity, success);
    }
  }
}
