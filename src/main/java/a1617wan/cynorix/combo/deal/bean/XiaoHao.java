package a1617wan.cynorix.combo.deal.bean;

/**
 * A sub-account of the user that can be sold.
 */
public class XiaoHao {
    private String uid;
    private String user_name;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
