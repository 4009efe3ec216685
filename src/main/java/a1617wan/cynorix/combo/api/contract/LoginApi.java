/*
 * Contract for logging in by phone number and password, optionally remembered, reporting to a
 * listener.
 */
package a1617wan.cynorix.combo.api.contract;

import a1617wan.cynorix.combo.listener.LoginListener;

import android.app.Activity;

public interface LoginApi {
    void login(Activity activity, String phoneNum, String password, boolean remember, LoginListener listener);
}
