/*
 * success delivers a code, a points string and MyScoreData rows, and error delivers a message.
 */
package a1617wan.cynorix.combo.listener;

import a1617wan.cynorix.combo.bean.MyScoreData;

import java.util.List;

public interface MyScoreListener {
    void success(String code, String points, List<MyScoreData> list);
    void error(String msg);
}
