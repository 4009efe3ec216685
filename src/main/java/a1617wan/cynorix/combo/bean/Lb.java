/*
 * Holds one record of eight text fields and one int, sum_bl, each with a getter that returns it
 * unchanged and a setter that overwrites it without checks.
 */
package a1617wan.cynorix.combo.bean;

public class Lb {

    private String id;
    private String gid;
    private String gname;
    private String cardname;
    private String content;
    private String type;
    private String meth;
    private String cate;
    /**
     * The only primitive field: it starts at 0 and cannot be null, so 0 also stands for never set.
     */
    private int sum_bl;

    /**
     * Returns the id text as stored; gid is a separate field and is never derived from it.
     */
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

    public String getMeth() {
        return meth;
    }

    public void setMeth(String meth) {
        this.meth = meth;
    }

    public String getCate() {
        return cate;
    }

    public void setCate(String cate) {
        this.cate = cate;
    }

    public int getSum_bl() {
        return sum_bl;
    }

    /**
     * Accepts any int, including negatives; no range is enforced here.
     */
    public void setSum_bl(int sum_bl) {
        this.sum_bl = sum_bl;
    }
}
