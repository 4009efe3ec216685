/*
 * Handles the reply to a real-name verification request. It closes RealNameActivity on code "1",
 * shows the server's message as a Toast, and hides the loading indicator; errors hide loading and
 * toast the exception.
 */
package a1617wan.cynorix.combo.activity;

import app.cynorix.combo.util.JsonUtil;
import app.cynorix.combo.util.LoadingUtil;
import app.cynorix.combo.util.ToastUtil2;

import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

class RealNameCallback extends StringCallback {
  final RealNameActivity activity;

  RealNameCallback(RealNameActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError(Call call, Exception e, int id) {
    LoadingUtil.showLoading(activity, false);
    ToastUtil2.show(e.toString());
  }

  @Override
  public void onResponse(String response, int id) {
    Map<String, String> map = JsonUtil.toMap(response);
    String code = map.get("code");
    if (code.equals("1")) {
      activity.finish();
    }
    // The message is shown whether or not verification succeeded. It is raised on the activity
    // just after finish() has been requested for the success case.
    Toast.makeText(activity, map.get("message"), Toast.LENGTH_SHORT).show();
    LoadingUtil.showLoading(activity, false);
  }
}
