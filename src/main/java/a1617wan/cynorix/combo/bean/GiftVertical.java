/*
 * Plain holder of nine text fields with getters and setters and no logic. Any field reads null
 * until set, and nothing converts the counts or the type.
 */
package a1617wan.cynorix.combo.bean;

/**
 * A gift pack in the gift lists; cate is the total and num the number claimed (integer text).
 */
public class GiftVertical {
    /**
     * id and gid are separate text fields and nothing here ties one to the other.
     */
    private String id;
    private String gid;
    private String gname;
    private String cardname;
    private String icon;
    /**
     * With cate "50" and num "50" a caller parsing both gets 0 remaining; text that is not a
     * number would make such parsing fail, since nothing here checks it.
     */
    private String cate;
    private String num;
    private String content;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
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

    public String getCate() {
        return cate;
    }

    public void setCate(String cate) {
        this.cate = cate;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
