/*
 * success delivers a code with OrderPtbData rows, and error delivers a message.
 */
package a1617wan.cynorix.combo.listener;

import a1617wan.cynorix.combo.bean.OrderPtbData;

import java.util.List;

public interface OrderPtbListener {
    void success(String code, List<OrderPtbData> list);
    void error(String msg);
}
