/*
 * Holds one record of thirteen text fields, each behind a plain getter and setter that store and
 * return the given reference with no validation, trimming, conversion or default, so every field
 * reads back as null until set.
 */
package a1617wan.cynorix.combo.bean;

/**
 * 我的礼包Bean
 */
public class MyGiftData {
    private String id;//礼包ID
    /**
     * Kept apart from id; the two are independent fields, and setting one never changes or checks
     * the other.
     */
    private String lb_id;//礼包ID
    private String type;//礼包类型
    private String state;//状态
    private String name;//标题
    /**
     * Stored verbatim as text, so leading zeros and letters survive, and an empty string stays
     * distinct from null.
     */
    private String card_no;//激活码
    private String icon;//图标
    private String content;//内容
    private String game_id;//游戏ID
    private String gname;//游戏名
    private String user_id;//用户ID
    private String server_id;//服务器ID
    /**
     * Kept as text rather than a date type, so sorting records by it with String.compareTo follows
     * time only when every value uses the same fixed-width layout.
     */
    private String create_time;//创建时间

    /**
     * Under JavaBeans naming this pair exposes the property card_no, the same name as the field.
     */
    public String getCard_no() {
        return card_no;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getGame_id() {
        return game_id;
    }

    public String getGname() {
        return gname;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getLb_id() {
        return lb_id;
    }

    public String getName() {
        return name;
    }

    public String getServer_id() {
        return server_id;
    }

    public String getState() {
        return state;
    }

    public String getType() {
        return type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLb_id(String lb_id) {
        this.lb_id = lb_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
