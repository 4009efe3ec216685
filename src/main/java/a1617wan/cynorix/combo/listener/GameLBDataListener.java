/*
 * Success delivers one Game_Lb_DataInfo and a GiftVertical list in one call, while error delivers
 * a message.
 */
package a1617wan.cynorix.combo.listener;

import a1617wan.cynorix.combo.bean.Game_Lb_DataInfo;
import a1617wan.cynorix.combo.bean.GiftVertical;

import java.util.List;

public interface GameLBDataListener {
    void Success(Game_Lb_DataInfo data, List<GiftVertical> gifts);
    void error(String msg);
}
