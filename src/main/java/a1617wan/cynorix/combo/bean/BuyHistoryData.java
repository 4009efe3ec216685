/*
 * Carries one order-history record: order identifiers, status fields, timestamps, payment, contact
 * and shipping address data, plus the ordered goods' id, name, image and count. All 31 fields are
 * Strings with a plain getter and setter each, so nothing is parsed, validated or derived here.
 */
package a1617wan.cynorix.combo.bean;

public class BuyHistoryData {
    /**
     * order_id and order_sn are separate fields; nothing here links or checks them against each
     * other.
     */
    private String order_id;
    private String order_sn;
    /**
     * The time fields (add_time, pay_time, confirm_time, shipping_time, best_time) are kept as raw
     * strings, so any date handling must happen in the caller.
     */
    private String add_time;
    /**
     * The order, shipping and pay status values are stored exactly as given. This class does not
     * compare them against known values or map them to enums.
     */
    private String order_status;
    private String shipping_status;
    private String pay_status;
    private String consignee;
    private String country;
    private String city;
    private String address;
    private String pay_id;
    private String pay_name;
    /**
     * discount, tax and order_amount are Strings, not numbers; a caller doing arithmetic must
     * parse them and handle null or malformed text itself.
     */
    private String discount;
    private String tax;
    /**
     * parent_id and user_id are stored as strings without any lookup of the referenced records.
     */
    private String parent_id;
    private String user_id;
    private String order_amount;
    private String to_buyer;
    private String pay_time;
    private String confirm_time;
    private String shipping_time;
    private String province;
    private String zipcode;
    private String tel;
    private String mobile;
    private String email;
    private String best_time;
    /**
     * The goods fields describe one item per record; goods_num is a string, so a count of, say,
     * "2" must be parsed before use.
     */
    private String goods_id;
    private String goods_name;
    private String image;
    private String goods_num;

    /**
     * Each getter returns the field as stored, which is null for anything never set.
     */
    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getShipping_status() {
        return shipping_status;
    }

    public String getPay_status() {
        return pay_status;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getCountry() {
        return country;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public String getPay_id() {
        return pay_id;
    }

    public String getPay_name() {
        return pay_name;
    }

    public String getDiscount() {
        return discount;
    }

    public String getTax() {
        return tax;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getTo_buyer() {
        return to_buyer;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getConfirm_time() {
        return confirm_time;
    }

    public String getShipping_time() {
        return shipping_time;
    }

    public String getProvince() {
        return province;
    }

    public String getZipcode() {
        return zipcode;
    }

    public String getTel() {
        return tel;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getBest_time() {
        return best_time;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getImage() {
        return image;
    }

    public String getGoods_num() {
        return goods_num;
    }

    /**
     * Each setter overwrites its field with the given value, null or empty included, with no
     * validation.
     */
    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public void setShipping_status(String shipping_status) {
        this.shipping_status = shipping_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPay_id(String pay_id) {
        this.pay_id = pay_id;
    }

    public void setPay_name(String pay_name) {
        this.pay_name = pay_name;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public void setTo_buyer(String to_buyer) {
        this.to_buyer = to_buyer;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public void setConfirm_time(String confirm_time) {
        this.confirm_time = confirm_time;
    }

    public void setShipping_time(String shipping_time) {
        this.shipping_time = shipping_time;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setBest_time(String best_time) {
        this.best_time = best_time;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }
}
