/*
 * success delivers a code with MyGiftData rows, and error delivers a message.
 */
package a1617wan.cynorix.combo.listener;

import a1617wan.cynorix.combo.bean.MyGiftData;

import java.util.List;

public interface MyGiftListener {
    void success(String code, List<MyGiftData> list);
    void error(String msg);
}
