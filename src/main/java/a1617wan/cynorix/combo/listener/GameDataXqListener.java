/*
 * Success hands over one GameData_XQ_frg1_Info, a GameData_XQ_frg2_Info list and an imgs string at
 * once, while Error delivers a message.
 */
package a1617wan.cynorix.combo.listener;

import a1617wan.cynorix.combo.bean.GameData_XQ_frg1_Info;
import a1617wan.cynorix.combo.bean.GameData_XQ_frg2_Info;

import java.util.List;

public interface GameDataXqListener {
    void Success(GameData_XQ_frg1_Info info, List<GameData_XQ_frg2_Info> games, String imgs);
    void Error(String msg);
}
