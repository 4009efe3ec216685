/*
 * Signals only an action's success or failure, passing no result or error detail.
 */
package a1617wan.cynorix.combo.callback;

public interface ActionCallback {
    void onSuccess();

    void onFailure();
}
