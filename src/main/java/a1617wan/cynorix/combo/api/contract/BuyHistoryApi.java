/*
 * Contract for loading a user's purchase history by uid into a listener, given the calling
 * activity.
 */
package a1617wan.cynorix.combo.api.contract;

import a1617wan.cynorix.combo.listener.BuyHistoryListener;

import android.app.Activity;

public interface BuyHistoryApi {
    void loadBuyHistory(Activity activity, String uid, BuyHistoryListener listener);
}
