/*
 * Contract for loading page p of home topics into a listener.
 */
package a1617wan.cynorix.combo.api.contract;

import a1617wan.cynorix.combo.listener.Home_ZT_Listener;

import android.app.Activity;

public interface HomeTopicApi {
    void loadHomeTopics(Activity activity, int p, Home_ZT_Listener listener);
}
