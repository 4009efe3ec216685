/*
 * Mutable holder for one user's profile and account record, kept entirely as String fields with
 * one getter and one setter per field. Nothing is derived, parsed or checked: each setter stores
 * the argument it gets, and the matching getter hands back that same reference, so a value reads
 * back exactly as it was written. No field has an initializer and no constructor is declared, so
 * every field starts as null until its setter runs, and calls may come in any order.
 */
package a1617wan.cynorix.combo.bean;

/**
 * 用户信息实体类
 */
public class UserDataInfo {

    /**
     * Fields are named in lower snake case rather than camel case, and the accessor names keep
     * that spelling after the get or set prefix; for example, charge_points pairs with
     * getCharge_points and setCharge_points.
     */
    private String address;
    private String area;
    private String birthday;
    /**
     * Holds a quantity as text, and nothing here converts it, so a caller that needs arithmetic
     * must parse it and handle null or non-numeric text itself.
     */
    private String charge_points;
    private String city;
    private String coin;
    private String country;
    private String email;
    /**
     * Verification markers such as this one, idcard_verify and mobile_verify are plain strings
     * rather than booleans, so their meaning lies in whatever text the caller stores.
     */
    private String email_verify;
    private String face;
    private String face_tmp;
    private String figureurl;
    private String gender;
    private String height;
    private String idcard;
    private String idcard_verify;
    /**
     * Also a string, not a boolean: an unset record returns null here, which callers must tell
     * apart from any explicit text value.
     */
    private String is_login;
    private String last_ip;
    /**
     * Time values like this one, reg_time and safe_verify_time are kept as raw text with no date
     * parsing or time-zone handling, even though a separate timezone field exists.
     */
    private String last_login;
    private String marital;
    private String mobile;
    private String mobile_verify;
    private String name;
    private String passwd;
    private String passwd_level;
    private String pet_name;
    /**
     * Kept apart from charge_points and coin: each of the three quantities has its own field, and
     * none is derived from another.
     */
    private String points;
    private String province;
    private String qq;
    private String real_certify;
    private String reg_canal;
    private String reg_ip;
    private String reg_time;
    private String reg_type;
    private String safe_aq;
    private String safe_verify;
    private String safe_verify_time;
    private String signature;
    private String super_passwd;
    private String timezone;
    /**
     * The identifier is text too, so ids with leading zeros or letters survive unchanged, and
     * equality checks must use equals rather than ==.
     */
    private String user_id;
    private String user_name;
    private String verify_info;
    private String vip;
    private String vipmax;
    private String website;
    private String weight;

    /**
     * Each getter returns the stored reference with no copying or defaulting, so an unset field
     * reads as null, not as an empty string.
     */
    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCharge_points() {
        return charge_points;
    }

    public String getCity() {
        return city;
    }

    public String getCoin() {
        return coin;
    }

    public String getCountry() {
        return country;
    }

    public String getEmail() {
        return email;
    }

    public String getEmail_verify() {
        return email_verify;
    }

    public String getFace() {
        return face;
    }

    public String getFace_tmp() {
        return face_tmp;
    }

    public String getFigureurl() {
        return figureurl;
    }

    public String getGender() {
        return gender;
    }

    public String getHeight() {
        return height;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getIdcard_verify() {
        return idcard_verify;
    }

    public String getIs_login() {
        return is_login;
    }

    public String getLast_ip() {
        return last_ip;
    }

    public String getLast_login() {
        return last_login;
    }

    public String getMarital() {
        return marital;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobile_verify() {
        return mobile_verify;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored value exactly as it was set; this class does no hashing or masking of its
     * own.
     */
    public String getPasswd() {
        return passwd;
    }

    public String getPasswd_level() {
        return passwd_level;
    }

    public String getPet_name() {
        return pet_name;
    }

    public String getPoints() {
        return points;
    }

    public String getProvince() {
        return province;
    }

    public String getQq() {
        return qq;
    }

    public String getReal_certify() {
        return real_certify;
    }

    public String getReg_canal() {
        return reg_canal;
    }

    public String getReg_ip() {
        return reg_ip;
    }

    public String getReg_time() {
        return reg_time;
    }

    public String getReg_type() {
        return reg_type;
    }

    public String getSafe_aq() {
        return safe_aq;
    }

    public String getSafe_verify() {
        return safe_verify;
    }

    public String getSafe_verify_time() {
        return safe_verify_time;
    }

    public String getSignature() {
        return signature;
    }

    public String getSuper_passwd() {
        return super_passwd;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getVerify_info() {
        return verify_info;
    }

    public String getVip() {
        return vip;
    }

    public String getVipmax() {
        return vipmax;
    }

    public String getWebsite() {
        return website;
    }

    public String getWeight() {
        return weight;
    }

    /**
     * Each setter overwrites its field unconditionally: null clears it, an empty string is stored
     * as empty, and no setter touches any other field, so setting one value never resets another.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCharge_points(String charge_points) {
        this.charge_points = charge_points;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmail_verify(String email_verify) {
        this.email_verify = email_verify;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setFace_tmp(String face_tmp) {
        this.face_tmp = face_tmp;
    }

    public void setFigureurl(String figureurl) {
        this.figureurl = figureurl;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setIdcard_verify(String idcard_verify) {
        this.idcard_verify = idcard_verify;
    }

    public void setIs_login(String is_login) {
        this.is_login = is_login;
    }

    public void setLast_ip(String last_ip) {
        this.last_ip = last_ip;
    }

    public void setLast_login(String last_login) {
        this.last_login = last_login;
    }

    public void setMarital(String marital) {
        this.marital = marital;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobile_verify(String mobile_verify) {
        this.mobile_verify = mobile_verify;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the argument as given; passwd_level is a separate field and is not recomputed when
     * this value changes.
     */
    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public void setPasswd_level(String passwd_level) {
        this.passwd_level = passwd_level;
    }

    public void setPet_name(String pet_name) {
        this.pet_name = pet_name;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setReal_certify(String real_certify) {
        this.real_certify = real_certify;
    }

    public void setReg_canal(String reg_canal) {
        this.reg_canal = reg_canal;
    }

    public void setReg_ip(String reg_ip) {
        this.reg_ip = reg_ip;
    }

    public void setReg_time(String reg_time) {
        this.reg_time = reg_time;
    }

    public void setReg_type(String reg_type) {
        this.reg_type = reg_type;
    }

    public void setSafe_aq(String safe_aq) {
        this.safe_aq = safe_aq;
    }

    public void setSafe_verify(String safe_verify) {
        this.safe_verify = safe_verify;
    }

    public void setSafe_verify_time(String safe_verify_time) {
        this.safe_verify_time = safe_verify_time;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSuper_passwd(String super_passwd) {
        this.super_passwd = super_passwd;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    /**
     * No format or uniqueness check is done on the id; a later call simply replaces the earlier
     * value.
     */
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setVerify_info(String verify_info) {
        this.verify_info = verify_info;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public void setVipmax(String vipmax) {
        this.vipmax = vipmax;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    /**
     * Like height, weight is stored as text, so its units and numeric validity are left to whoever
     * sets and reads it.
     */
    public void setWeight(String weight) {
        this.weight = weight;
    }
}
