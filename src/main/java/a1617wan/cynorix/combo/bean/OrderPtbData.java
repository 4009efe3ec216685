/*
 * Holds one record of fifteen text fields behind getter and setter pairs that copy the given
 * reference in and out unchanged. Nothing is checked, so any field may be null, empty or
 * inconsistent with the others.
 */
package a1617wan.cynorix.combo.bean;

/**
 * 平台充值Bean
 */
public class OrderPtbData {

    private String id;//充值ID
    /**
     * take_user_id and take_user_name form a second pair beside user_id and user_name; the bean
     * never requires the two pairs to match or to differ.
     */
    private String take_user_id;
    private String coin_static;
    private String orderid;//订单ID
    private String user_name;
    /**
     * The amount is stored as text, so it must be parsed before summing: concatenating "10" and
     * "5" gives "105", not 15.
     */
    private String money;//金额
    private String user_id;//用户ID
    /**
     * order_time and pay_time are two independent strings; nothing checks that one precedes the
     * other.
     */
    private String order_time;//充值时间
    private String payment;//支付方式
    private String order_ip;//充值IP
    /**
     * status is free text with no allowed set enforced here; any value, including null, is stored
     * as given.
     */
    private String status;
    private String take_user_name;
    private String game_id;
    private String server_id;
    private String pay_time;

    /**
     * Accessor names follow the field names underscore for underscore, so JavaBeans introspection
     * reports properties such as coin_static and take_user_id.
     */
    public String getCoin_static() {
        return coin_static;
    }

    public String getGame_id() {
        return game_id;
    }

    public String getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public String getOrder_ip() {
        return order_ip;
    }

    public String getOrder_time() {
        return order_time;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getPayment() {
        return payment;
    }

    public String getServer_id() {
        return server_id;
    }

    public String getStatus() {
        return status;
    }

    public String getTake_user_id() {
        return take_user_id;
    }

    public String getTake_user_name() {
        return take_user_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setCoin_static(String coin_static) {
        this.coin_static = coin_static;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setOrder_ip(String order_ip) {
        this.order_ip = order_ip;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTake_user_id(String take_user_id) {
        this.take_user_id = take_user_id;
    }

    public void setTake_user_name(String take_user_name) {
        this.take_user_name = take_user_name;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
