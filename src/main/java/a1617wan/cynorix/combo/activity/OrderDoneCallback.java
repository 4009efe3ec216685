/*
 * Handles the reply to an order submission. It closes OrderDoneActivity on code "1" and toasts
 * either the server's message or a fixed failure text.
 */
package a1617wan.cynorix.combo.activity;

import app.cynorix.combo.util.JsonUtil;
import app.cynorix.combo.util.ToastUtil2;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

class OrderDoneCallback extends StringCallback {
  final OrderDoneActivity activity;

  OrderDoneCallback(OrderDoneActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(String response, int id) {
    // An empty body counts as a failure and is never parsed. A non-empty body is expected to carry
    // both code and message entries.
    if (!response.equals("")) {
      Map<String, String> map = JsonUtil.toMap(response);
      String code = map.get("code");
      String message = map.get("message");
      if (code.equals("1")) {
        //订单提交成功，关闭页面
        activity.finish();
      }
      ToastUtil2.show(message);
    } else {
      ToastUtil2.show("可能有错误，订单提交失败");
    }
  }

  @Override
  public void onError(Call call, Exception e, int id) {
    // A transport error shows the same fixed failure text as an empty body does.
    ToastUtil2.show("可能有错误，订单提交失败");
  }
}
