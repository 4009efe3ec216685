/*
 * Both callbacks carry only a message string, on success as on error.
 */
package a1617wan.cynorix.combo.listener;

public interface LoginListener {
    void LoginSuccess(String msg);
    void LoginError(String msg);
}
