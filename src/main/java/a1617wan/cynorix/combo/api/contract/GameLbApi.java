/*
 * Contract for loading gift pack data by id into a listener.
 */
package a1617wan.cynorix.combo.api.contract;

import a1617wan.cynorix.combo.listener.GameLBDataListener;

import android.app.Activity;

public interface GameLbApi {
    void loadGameLb(Activity activity, String id, GameLBDataListener listener);
}
