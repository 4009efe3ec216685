/*
 * Pairs a game id with a game name, both kept as text and passed through plain getters and
 * setters.
 */
package a1617wan.cynorix.combo.deal.bean;

/**
 * A game a sub-account has played.
 */
public class XHGame {
    private String gameid;
    private String gname;

    public String getGameid() {
        return gameid;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }
}
