/*
 * Turns the outcome of a gift claim into UI on the screen: an error shows as a toast on the
 * screen's activity, and a success opens the gift dialog with the message.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.listener.ToGoLBListener;
import app.cynorix.combo.util.ToastUtil;

class ClaimGiftListener implements ToGoLBListener {
  final GameLBDataActivity activity;

  ClaimGiftListener(GameLBDataActivity activity) {
    this.activity = activity;
  }

  @Override
  public void error(String message) {
    ToastUtil.show(activity.activity, message);
  }

  @Override
  public void success(String message) {
    activity.showLbDialog(message);
  }
}
