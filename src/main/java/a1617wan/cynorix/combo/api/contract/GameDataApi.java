/*
 * Contract for loading a game's data by id, and its detail for a given user, each result going to
 * its own listener type.
 */
package a1617wan.cynorix.combo.api.contract;

import a1617wan.cynorix.combo.listener.GameDataListener;
import a1617wan.cynorix.combo.listener.GameDataXqListener;

import android.app.Activity;

public interface GameDataApi {
    void loadGameData(Activity activity, String gid, GameDataListener listener);
    void loadGameDetail(Activity activity, String gid, String uid, GameDataXqListener listener);
}
