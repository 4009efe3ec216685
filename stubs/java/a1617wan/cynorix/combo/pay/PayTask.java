// Stand-in for the Alipay billing behind PayTask: there is no payment service here, so every order comes back unpaid (onPayFail).
package a1617wan.cynorix.combo.pay;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import a1617wan.cynorix.combo.listener.IPayListener;

public class PayTask extends AsyncTask<String, Void, Void> {
    private final IPayListener listener;

    public PayTask(Activity activity, IPayListener listener) {
        this.listener = listener;
    }

    /** params[0] is the signed order; with no billing service to hand it to, it is not paid. */
    @Override
    protected Void doInBackground(String... params) {
        Log.i("PayTask", "order not paid (no billing service): " + params[0]);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        listener.onPayFail();
    }
}
