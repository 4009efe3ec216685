/*
 * Reacts to the result of a guest-login request made from LoginActivity. On success it shows the
 * generated account name and password in a dialog, and confirming that dialog runs the activity's
 * normal login with those credentials.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.kotlin.beans.GuestLogin;
import a1617wan.cynorix.combo.kotlin.callback.GuestLoginCallback;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import org.jetbrains.annotations.NotNull;

class GuestLoginHandler implements GuestLoginCallback {
  final LoginActivity activity;

  GuestLoginHandler(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onGuestLogin(@NotNull GuestLogin login) {
    // The dialog cannot be cancelled, so its single button is the only way out. That button calls
    // login with the generated name and password, and with whatever loginCheck is set to at the
    // moment of the click.
    new AlertDialog.Builder(activity.activity, R.style.BDAlertDialog).setTitle("您需要保存用户信息")
        .setMessage("账号: " + login.getData().getUser_name() + "\n密码: " + login.getData().getPasswd())
        .setNegativeButton("我已知晓", (dialog, which) -> activity.login(login.getData().getUser_name(), login.getData().getPasswd(),
            activity.loginCheck.isChecked()))
        .setCancelable(false)
        .create()
        .show();
  }

  @Override
  public void error(@NotNull String message) {
    // The message argument is not shown. Every failure gives the same fixed toast.
    Toast.makeText(activity.activity, "登录失败,请稍后重试", Toast.LENGTH_SHORT).show();
  }
}
