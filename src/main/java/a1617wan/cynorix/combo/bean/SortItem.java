/*
 * Holds one item record as forty-two text fields, each with a matching getter and setter that
 * store and return the given reference unchanged. No field is parsed, validated or linked to
 * another, so counts, sizes and versions stay as strings and every unset field reads as null.
 * Accessor names copy the field names, so JavaBeans introspection reports those same names,
 * underscores included, such as h5share_bgimg and open_id.
 */
package a1617wan.cynorix.combo.bean;

public class SortItem {
    private String id;
    private String name;
    private String icon;
    /**
     * size is free text; any unit or number format it carries is not interpreted here.
     */
    private String size;
    private String content;
    /**
     * Version is a string, so comparing versions with String.compareTo is lexical: "1.10" orders
     * before "1.9".
     */
    private String version;
    /**
     * sort, hot and number are text; ordering by them lexically puts "10" before "9", so numeric
     * order needs parsing first.
     */
    private String sort;
    private String hot;
    /**
     * Names such as jx, zid, fid, fcbl and bw are kept exactly as stored, and the class applies no
     * checks to them.
     */
    private String jx;
    private String zid;
    private String status;
    private String fid;
    private String fcbl;
    /**
     * imgs is one string, not a list; splitting any entries it holds is left to the caller.
     */
    private String imgs;
    private String bgimg;
    private String fenbao;
    private String type;
    /**
     * pinyin is stored separately from name and is not derived from it, so the two can disagree.
     */
    private String pinyin;
    /**
     * time is unparsed text, so any format or time zone it uses passes through as given.
     */
    private String time;
    private String number;
    private String bw;
    private String fword;
    private String open_id;
    private String pay_key;
    private String open_status;
    private String login_key;
    private String juhe;
    private String summary;
    private String point;
    /**
     * callback_url and aurl are kept as raw strings; nothing checks that they form valid URLs.
     */
    private String callback_url;
    /**
     * ios and ios_plist are two independent strings; setting one does not set the other.
     */
    private String ios;
    private String ios_plist;
    private String image1;
    private String image2;
    private String aurl;
    /**
     * data is a single opaque string; any structure inside it is not parsed by this class.
     */
    private String data;
    private String appid;
    private String app_name;
    private String system;
    /**
     * The three h5share fields are set and read independently; none falls back to bgimg or icon
     * when null.
     */
    private String h5share_bgimg;
    private String h5share_icon;
    private String h5share_con;


    /**
     * Accessors appear in a different order from the fields, but each getter returns only the
     * field its name spells out.
     */
    public String getH5share_bgimg() {
        return h5share_bgimg;
    }

    public String getH5share_icon() {
        return h5share_icon;
    }

    public String getH5share_con() {
        return h5share_con;
    }

    public String getSystem() {
        return system;
    }

    public String getHot() {
        return hot;
    }

    public String getJx() {
        return jx;
    }

    public String getZid() {
        return zid;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }

    public String getSort() {
        return sort;
    }

    public String getVersion() {
        return version;
    }

    public String getFcbl() {
        return fcbl;
    }

    public String getFenbao() {
        return fenbao;
    }

    public String getFid() {
        return fid;
    }

    public String getImgs() {
        return imgs;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getBgimg() {
        return bgimg;
    }

    public String getBw() {
        return bw;
    }

    public String getFword() {
        return fword;
    }

    public String getNumber() {
        return number;
    }

    public String getOpen_status() {
        return open_status;
    }

    public String getTime() {
        return time;
    }

    public String getIos_plist() {
        return ios_plist;
    }

    public String getOpen_id() {
        return open_id;
    }

    public String getPay_key() {
        return pay_key;
    }

    public String getCallback_url() {
        return callback_url;
    }

    public String getIos() {
        return ios;
    }

    public String getJuhe() {
        return juhe;
    }

    public String getLogin_key() {
        return login_key;
    }

    public String getPoint() {
        return point;
    }

    public String getSummary() {
        return summary;
    }

    public String getImage1() {
        return image1;
    }

    public String getImage2() {
        return image2;
    }

    public String getData() {
        return data;
    }

    public String getAurl() {
        return aurl;
    }

    public String getAppid() {
        return appid;
    }

    /**
     * Setters assign directly with no trimming or null check, so null clears a field and "" stays
     * distinct from null.
     */
    public void setHot(String hot) {
        this.hot = hot;
    }

    public void setJx(String jx) {
        this.jx = jx;
    }

    public void setZid(String zid) {
        this.zid = zid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setFcbl(String fcbl) {
        this.fcbl = fcbl;
    }

    public void setFenbao(String fenbao) {
        this.fenbao = fenbao;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setOpen_status(String open_status) {
        this.open_status = open_status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setFword(String fword) {
        this.fword = fword;
    }

    public void setBw(String bw) {
        this.bw = bw;
    }

    public void setBgimg(String bgimg) {
        this.bgimg = bgimg;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setJuhe(String juhe) {
        this.juhe = juhe;
    }

    public void setLogin_key(String login_key) {
        this.login_key = login_key;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public void setPay_key(String pay_key) {
        this.pay_key = pay_key;
    }

    public void setCallback_url(String callback_url) {
        this.callback_url = callback_url;
    }

    public void setIos(String ios) {
        this.ios = ios;
    }

    public void setIos_plist(String ios_plist) {
        this.ios_plist = ios_plist;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setAurl(String aurl) {
        this.aurl = aurl;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setH5share_bgimg(String h5share_bgimg) {
        this.h5share_bgimg = h5share_bgimg;
    }

    public void setH5share_con(String h5share_con) {
        this.h5share_con = h5share_con;
    }

    public void setH5share_icon(String h5share_icon) {
        this.h5share_icon = h5share_icon;
    }

    /**
     * Like the others, setSystem stores any text, so values outside the set a caller expects are
     * still accepted.
     */
    public void setSystem(String system) {
        this.system = system;
    }
}
