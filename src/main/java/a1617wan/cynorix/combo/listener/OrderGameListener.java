/*
 * success delivers a code with OrderGameData rows, and error delivers a message.
 */
package a1617wan.cynorix.combo.listener;

import a1617wan.cynorix.combo.bean.OrderGameData;

import java.util.List;

public interface OrderGameListener {
    void success(String code, List<OrderGameData> list);
    void error(String msg);
}
