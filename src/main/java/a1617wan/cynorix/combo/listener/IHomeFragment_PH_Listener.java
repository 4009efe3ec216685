/*
 * Offers per-part callbacks for top1, top2, top3 and the item list, PHAll for all of them at once,
 * and ph_Error for failure text.
 */
package a1617wan.cynorix.combo.listener;

import a1617wan.cynorix.combo.bean.Game;

import java.util.List;

public interface IHomeFragment_PH_Listener {
    void PH_top1(Game game);
    void PH_top2(Game game);
    void PH_top3(Game game);
    void Ph_item(List<Game> list);
    void PHAll(Game top1, Game top2, Game top3, List<Game> items);
    void ph_Error(String error);
}
