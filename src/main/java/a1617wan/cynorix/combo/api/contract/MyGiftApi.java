/*
 * Contract for loading a user's gifts by uid into a listener.
 */
package a1617wan.cynorix.combo.api.contract;

import a1617wan.cynorix.combo.listener.MyGiftListener;

import android.app.Activity;

public interface MyGiftApi {
    void loadMyGifts(Activity activity, String uid, MyGiftListener listener);
}
