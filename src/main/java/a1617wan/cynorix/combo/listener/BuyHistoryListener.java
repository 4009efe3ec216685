/*
 * Callback pair: success delivers a code with history rows, and error delivers a message.
 */
package a1617wan.cynorix.combo.listener;

import a1617wan.cynorix.combo.bean.BuyHistoryData;

import java.util.List;

public interface BuyHistoryListener {
    void success(String code, List<BuyHistoryData> list);
    void error(String msg);
}
