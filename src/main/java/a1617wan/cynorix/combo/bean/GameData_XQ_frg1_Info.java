/*
 * Holds one game's detail record as private fields with paired accessors, and renders most of them
 * as text through toString. Unlike Game and GameBean, every field is a String except shoucang,
 * which is an int, and no field is typed Object. Accessors neither check nor transform values: a
 * setter overwrites its field and the matching getter returns it as stored. The getters come first
 * in alphabetical order, followed by the setters in the same order, so the two methods for one
 * field sit far apart in the file.
 */
package a1617wan.cynorix.combo.bean;

/**
 * A fresh instance has all String fields null and shoucang at 0. Only toString is overridden, so
 * equals and hashCode stay identity-based, and two instances with equal fields are not equal.
 */
public class GameData_XQ_frg1_Info {

    private String id;
    private String name;
    private String type;
    private String version;
    private String point;
    private String size;
    private String time;
    private String fword;
    private String aurl;
    private String ios;
    private String icon;
    private String data;
    private String sort;
    private String jx;
    private String bw;
    private String summary;
    private String content;
    private String hot;
    private String number;
    private String image1;
    private String image2;
    private String system;
    private String bgimg;
    private String appid;
    private String app_name;
    private String login_key;
    private String pay_key;
    private String callback_url;
    private String open_id;
    private String status;
    private String type_id;
    private String biaoyu;
    private String paihang;
    private String fanli;
    /**
     * The only primitive field: it starts at 0, so an unset value looks the same as an explicit 0.
     * It is separate from shoucang_id, which is text.
     */
    private int shoucang;
    private String shoucang_id;
    private String system_type;
    /**
     * A String here, while Game and GameBean declare gtype as Object, so moving a value from those
     * classes into this one needs a cast or conversion.
     */
    private String gtype;

    public String getApp_name() {
        return app_name;
    }

    public String getAppid() {
        return appid;
    }

    public String getAurl() {
        return aurl;
    }

    public String getBgimg() {
        return bgimg;
    }

    public String getBiaoyu() {
        return biaoyu;
    }

    public String getBw() {
        return bw;
    }

    public String getCallback_url() {
        return callback_url;
    }

    public String getContent() {
        return content;
    }

    public String getData() {
        return data;
    }

    public String getFanli() {
        return fanli;
    }

    public String getFword() {
        return fword;
    }

    public String getGtype() {
        return gtype;
    }

    public String getHot() {
        return hot;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getImage1() {
        return image1;
    }

    public String getImage2() {
        return image2;
    }

    public String getIos() {
        return ios;
    }

    public String getJx() {
        return jx;
    }

    public String getLogin_key() {
        return login_key;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getOpen_id() {
        return open_id;
    }

    public String getPaihang() {
        return paihang;
    }

    public String getPay_key() {
        return pay_key;
    }

    public String getPoint() {
        return point;
    }

    /**
     * Returns a primitive, never null; a record whose setter never ran yields 0.
     */
    public int getShoucang() {
        return shoucang;
    }

    public String getShoucang_id() {
        return shoucang_id;
    }

    public String getSize() {
        return size;
    }

    public String getSort() {
        return sort;
    }

    public String getStatus() {
        return status;
    }

    public String getSummary() {
        return summary;
    }

    public String getSystem() {
        return system;
    }

    public String getSystem_type() {
        return system_type;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    /**
     * type_id and type are separate fields; setting one leaves the other unchanged.
     */
    public String getType_id() {
        return type_id;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Stores the argument as it is; null and empty strings are accepted, and a later call replaces
     * the earlier value.
     */
    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setAurl(String aurl) {
        this.aurl = aurl;
    }

    public void setBgimg(String bgimg) {
        this.bgimg = bgimg;
    }

    public void setBiaoyu(String biaoyu) {
        this.biaoyu = biaoyu;
    }

    public void setBw(String bw) {
        this.bw = bw;
    }

    public void setCallback_url(String callback_url) {
        this.callback_url = callback_url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setFanli(String fanli) {
        this.fanli = fanli;
    }

    public void setFword(String fword) {
        this.fword = fword;
    }

    public void setGtype(String gtype) {
        this.gtype = gtype;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public void setIos(String ios) {
        this.ios = ios;
    }

    public void setJx(String jx) {
        this.jx = jx;
    }

    public void setLogin_key(String login_key) {
        this.login_key = login_key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public void setPaihang(String paihang) {
        this.paihang = paihang;
    }

    public void setPay_key(String pay_key) {
        this.pay_key = pay_key;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    /**
     * Takes any int, negative values included; this field is what toString prints as shoucang.
     */
    public void setShoucang(int shoucang) {
        this.shoucang = shoucang;
    }

    public void setShoucang_id(String shoucang_id) {
        this.shoucang_id = shoucang_id;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public void setSystem_type(String system_type) {
        this.system_type = system_type;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    /**
     * version is plain text, so ordering by string comparison puts "1.10" before "1.9", because
     * the third characters compare '1' against '9'.
     */
    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Builds the text by concatenation, reading fields directly in declaration order and quoting
     * every value. A null field prints as 'null' inside the quotes, so a null name and the literal
     * text "null" look alike. The int shoucang with value 3 appears as shoucang='3'.
     */
    @Override
    public String toString() {
        return "GameData_XQ_frg1_Info{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", version='" + version + '\'' +
                ", point='" + point + '\'' +
                ", size='" + size + '\'' +
                ", time='" + time + '\'' +
                ", fword='" + fword + '\'' +
                ", aurl='" + aurl + '\'' +
                ", ios='" + ios + '\'' +
                ", icon='" + icon + '\'' +
                ", data='" + data + '\'' +
                ", sort='" + sort + '\'' +
                ", jx='" + jx + '\'' +
                ", bw='" + bw + '\'' +
                ", summary='" + summary + '\'' +
                ", content='" + content + '\'' +
                ", hot='" + hot + '\'' +
                ", number='" + number + '\'' +
                ", image1='" + image1 + '\'' +
                ", image2='" + image2 + '\'' +
                ", system='" + system + '\'' +
                ", bgimg='" + bgimg + '\'' +
                ", appid='" + appid + '\'' +
                ", app_name='" + app_name + '\'' +
                ", login_key='" + login_key + '\'' +
                ", pay_key='" + pay_key + '\'' +
                ", callback_url='" + callback_url + '\'' +
                ", open_id='" + open_id + '\'' +
                ", status='" + status + '\'' +
                ", type_id='" + type_id + '\'' +
                ", biaoyu='" + biaoyu + '\'' +
                ", paihang='" + paihang + '\'' +
                ", fanli='" + fanli + '\'' +
                ", shoucang='" + shoucang + '\'' +
                ", shoucang_id='" + shoucang_id + '\'' +
                '}';
    }
}
