/*
 * Holds a parsed game detail answer: info carries the game itself and game the list of related
 * entries.
 */
package a1617wan.cynorix.combo.bean;

import java.util.List;

/**
 * The game detail answer: the game and its related games.
 */
public class GameDataInfo {
    private GameData_XQ_frg1_Info info;
    /**
     * Named game as a list field; it stays null until set, so a caller must not assume an empty
     * list.
     */
    private List<GameData_XQ_frg2_Info> game;

    public GameData_XQ_frg1_Info getInfo() {
        return info;
    }

    public void setInfo(GameData_XQ_frg1_Info info) {
        this.info = info;
    }

    public List<GameData_XQ_frg2_Info> getGame() {
        return game;
    }

    public void setGame(List<GameData_XQ_frg2_Info> game) {
        this.game = game;
    }
}
