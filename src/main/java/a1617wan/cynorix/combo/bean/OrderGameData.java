/*
 * Holds one record of seventeen text fields, each reached only through a getter and setter that
 * store and return the given reference as-is. Unset fields read as null, and nothing ties related
 * fields such as pay_status and pay_time together.
 */
package a1617wan.cynorix.combo.bean;

/**
 * 游戏充值记录Bean
 */
public class OrderGameData {
    private String id;//ID
    private String note;//名称
    /**
     * The amount is text, not a number, so arithmetic needs parsing first; Double.parseDouble or
     * new BigDecimal throws on null, and throws NumberFormatException on an empty string.
     */
    private String money;//价格
    private String order_time;//充值时间
    /**
     * No check links this to pay_time: a setter call on one leaves the other unchanged, so any
     * agreement between them depends on the caller.
     */
    private String pay_status;
    private String pay_time;
    /**
     * oid, cporderid and id are three separate identifiers; none is derived from or checked
     * against another.
     */
    private String oid;//订单ID
    private String images;
    private String game;//游戏
    private String charid;//角色ID
    private String uid;//用户ID
    private String serverid;//服务器ID
    private String payment;//支付方式
    /**
     * Held as an unparsed string, so IPv4 and IPv6 forms alike pass through untouched.
     */
    private String ip;//充值IP
    private String cporderid;
    private String service_status;//服务状态
    /**
     * appid is independent of game and of the ids above; the bean does not cross-check them.
     */
    private String appid;

    public String getAppid() {
        return appid;
    }

    public String getCharid() {
        return charid;
    }

    public String getCporderid() {
        return cporderid;
    }

    public String getGame() {
        return game;
    }

    public String getId() {
        return id;
    }

    public String getImages() {
        return images;
    }

    public String getIp() {
        return ip;
    }

    public String getMoney() {
        return money;
    }

    public String getNote() {
        return note;
    }

    public String getOid() {
        return oid;
    }

    public String getOrder_time() {
        return order_time;
    }

    public String getService_status() {
        return service_status;
    }

    public String getPay_status() {
        return pay_status;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getPayment() {
        return payment;
    }

    public String getServerid() {
        return serverid;
    }

    public String getUid() {
        return uid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setCharid(String charid) {
        this.charid = charid;
    }

    /**
     * Like every setter here, this only assigns its own field, so null or any other text is
     * accepted as given.
     */
    public void setService_status(String service_status) {
        this.service_status = service_status;
    }

    public void setCporderid(String cporderid) {
        this.cporderid = cporderid;
    }

    public void setGame(String game) {
        this.game = game;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setServerid(String serverid) {
        this.serverid = serverid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
