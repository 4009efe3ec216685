/*
 * Both outcomes carry just one message string, for success or for error.
 */
package a1617wan.cynorix.combo.listener;

public interface ToGoLBListener {
    void success(String msg);
    void error(String msg);
}
