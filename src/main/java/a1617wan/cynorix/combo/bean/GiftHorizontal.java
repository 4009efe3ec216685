/*
 * Plain holder of a gift pack's id, game name, card name and icon as text, with getters and
 * setters and no logic.
 */
package a1617wan.cynorix.combo.bean;

/**
 * A gift pack in the hot and limited-time grids of the gift centre.
 */
public class GiftHorizontal {
    /**
     * Unlike GiftVertical there is no gid, cate or num here, so this type alone cannot tell how
     * many packs remain.
     */
    private String id;
    private String gname;
    private String cardname;
    private String icon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public String getCardname() {
        return cardname;
    }

    public void setCardname(String cardname) {
        this.cardname = cardname;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
