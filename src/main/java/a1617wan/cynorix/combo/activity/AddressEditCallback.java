/*
 * Handles the server's reply to an address-edit request. The JSON body is parsed into a map and
 * the loading indicator is hidden. The screen closes only when code is "1", and the server's
 * message is toasted either way. A transport error hides loading and toasts the exception text.
 */
package a1617wan.cynorix.combo.activity;

import app.cynorix.combo.util.JsonUtil;
import app.cynorix.combo.util.LoadingUtil;
import app.cynorix.combo.util.ToastUtil2;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

class AddressEditCallback extends StringCallback {
  final AddressEditActivity activity;

  AddressEditCallback(AddressEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(String response, int id) {
    Map<String, String> map = JsonUtil.toMap(response);
    LoadingUtil.showLoading(activity, false);
    if (map.get("code").equals("1")) {
      activity.finish();
    }
    ToastUtil2.show(map.get("message"));
  }

  @Override
  public void onError(Call call, Exception e, int id) {
    LoadingUtil.showLoading(activity, false);
    ToastUtil2.show(e.toString());
  }
}
