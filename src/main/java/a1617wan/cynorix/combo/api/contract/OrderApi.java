/*
 * Contract for a user's two order lists, game orders and ptb orders, each loaded by uid into its
 * own listener.
 */
package a1617wan.cynorix.combo.api.contract;

import a1617wan.cynorix.combo.listener.OrderGameListener;
import a1617wan.cynorix.combo.listener.OrderPtbListener;

import android.app.Activity;

public interface OrderApi {
    void loadGameOrders(Activity activity, String uid, OrderGameListener listener);
    void loadPtbOrders(Activity activity, String uid, OrderPtbListener listener);
}
