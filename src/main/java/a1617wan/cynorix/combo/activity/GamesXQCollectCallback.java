/*
 * Handles the reply to a request that marks a game as collected on GamesXQActivity. It toasts the
 * server's message and, on success, updates the activity's icon and saved id.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;
import app.cynorix.combo.util.JsonUtil;
import app.cynorix.combo.util.ToastUtil2;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

class GamesXQCollectCallback extends StringCallback {
  final GamesXQActivity activity;

  GamesXQCollectCallback(GamesXQActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(String response, int id) {
    Map<String, String> map = JsonUtil.toMap(response);
    ToastUtil2.show(map.get("message"));
    if (map.get("code").equals("1")) {
      activity.collect.setImageDrawable(activity.getResources().getDrawable(R.drawable.game_xq_collect_true));
      // The returned shoucang_id is stored in the activity's collectId field.
      activity.collectId = map.get("shoucang_id");
    }
  }

  /**
   * Transport errors are ignored, so the icon and collectId stay as they were.
   */
  @Override
  public void onError(Call call, Exception e, int id) {

  }
}
