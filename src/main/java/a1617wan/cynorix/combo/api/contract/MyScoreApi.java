/*
 * Contract for loading a user's points by uid into a listener.
 */
package a1617wan.cynorix.combo.api.contract;

import a1617wan.cynorix.combo.listener.MyScoreListener;

import android.app.Activity;

public interface MyScoreApi {
    void loadMyScore(Activity activity, String uid, MyScoreListener listener);
}
