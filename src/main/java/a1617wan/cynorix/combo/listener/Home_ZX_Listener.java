/*
 * Success delivers a Game list, and Error delivers a message string.
 */
package a1617wan.cynorix.combo.listener;

import a1617wan.cynorix.combo.bean.Game;

import java.util.List;

public interface Home_ZX_Listener {
    void Success(List<Game> list);
    void Error(String msg);
}
