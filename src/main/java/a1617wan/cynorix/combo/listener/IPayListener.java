/*
 * One callback per payment outcome: cancel, connection error, failure or success.
 */
package a1617wan.cynorix.combo.listener;

public interface IPayListener {
    void onPayCancel();
    void onPayConnectError();
    void onPayFail();
    void onPaySuccess();
}
