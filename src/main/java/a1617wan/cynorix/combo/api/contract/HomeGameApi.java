/*
 * Contract for loading the home screen's games into a listener.
 */
package a1617wan.cynorix.combo.api.contract;

import a1617wan.cynorix.combo.listener.Home_ZX_Listener;

import android.app.Activity;

public interface HomeGameApi {
    void loadHomeGames(Activity activity, Home_ZX_Listener listener);
}
