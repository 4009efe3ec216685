/*
 * Carries one game record as plain private fields, each paired with a getter that returns it
 * unchanged and a setter that overwrites it. Nothing here validates, converts or links one field
 * to another, so whatever is stored, including null or empty text, is exactly what later readers
 * get. Nine fields are typed Object and accept a value of any runtime type. zhekou is the one
 * primitive field and holds whole numbers only.
 */
package a1617wan.cynorix.combo.bean;

/**
 * Only the implicit no-argument constructor exists, so a new instance starts with every reference
 * field null and zhekou at 0 until setters run.
 */
public class Game {

    /**
     * Typed Object rather than String, so it keeps whatever was set, such as a String, a number or
     * null, and a reader must check the runtime type before casting.
     */
    private Object api_key;
    private String app_name;
    private String aurl;
    private String bgimg;
    /**
     * Object-typed like api_key, unlike the String fields biaoqian1 to biaoqian3 that follow; each
     * is set on its own, so filling one never fills another.
     */
    private Object biaoqian;
    private String biaoqian1;
    private String biaoqian2;
    private String biaoqian3;
    private String bw;
    private Object callback_url_ios;
    private String data;
    private Object description;
    private String down_status;
    private Object factory;
    private String fcbl;
    private String fenbao;
    private String fid;
    private String fword;
    private Object gtype;
    private String h5share_bgimg;
    private String h5share_con;
    private String hot;
    private String icon;
    private String id;
    private String image1;
    private String image2;
    private String imgs;
    private String ios;
    private String ios_name;
    private Object ios_plist;
    private String juhe;
    private String jx;
    private Object keywords;
    private String name;
    private String number;
    private String open_id;
    private String open_status;
    private Object pay_callbak;
    private String pinyin;
    private String point;
    private String size;
    private String sort;
    private String status;
    private String summary;
    private String system;
    private String system_type;
    /**
     * Kept as a String, so no date parsing or time zone handling happens inside this class.
     */
    private String time;
    private String type;
    private String version;
    /**
     * The only primitive field: it defaults to 0 instead of null, so an unset value cannot be told
     * apart from an explicit 0. GameBean keeps a field with the same name as a float.
     */
    private int zhekou;
    private String zid;

    /**
     * Returns the stored reference itself, not a copy, so changes made to a mutable object through
     * it are seen by every holder of this Game.
     */
    public Object getApi_key() {
        return api_key;
    }

    /**
     * Stores the given reference without copying or checking it; passing null clears the field.
     */
    public void setApi_key(Object api_key) {
        this.api_key = api_key;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getAurl() {
        return aurl;
    }

    public void setAurl(String aurl) {
        this.aurl = aurl;
    }

    public String getBgimg() {
        return bgimg;
    }

    public void setBgimg(String bgimg) {
        this.bgimg = bgimg;
    }

    /**
     * Callers get Object and must cast; the cast throws ClassCastException if the stored value is
     * not of the type they expect.
     */
    public Object getBiaoqian() {
        return biaoqian;
    }

    public void setBiaoqian(Object biaoqian) {
        this.biaoqian = biaoqian;
    }

    public String getBiaoqian1() {
        return biaoqian1;
    }

    public void setBiaoqian1(String biaoqian1) {
        this.biaoqian1 = biaoqian1;
    }

    public String getBiaoqian2() {
        return biaoqian2;
    }

    public void setBiaoqian2(String biaoqian2) {
        this.biaoqian2 = biaoqian2;
    }

    public String getBiaoqian3() {
        return biaoqian3;
    }

    public void setBiaoqian3(String biaoqian3) {
        this.biaoqian3 = biaoqian3;
    }

    public String getBw() {
        return bw;
    }

    public void setBw(String bw) {
        this.bw = bw;
    }

    public Object getCallback_url_ios() {
        return callback_url_ios;
    }

    public void setCallback_url_ios(Object callback_url_ios) {
        this.callback_url_ios = callback_url_ios;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Object getDescription() {
        return description;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public String getDown_status() {
        return down_status;
    }

    public void setDown_status(String down_status) {
        this.down_status = down_status;
    }

    public Object getFactory() {
        return factory;
    }

    public void setFactory(Object factory) {
        this.factory = factory;
    }

    public String getFcbl() {
        return fcbl;
    }

    public void setFcbl(String fcbl) {
        this.fcbl = fcbl;
    }

    public String getFenbao() {
        return fenbao;
    }

    public void setFenbao(String fenbao) {
        this.fenbao = fenbao;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getFword() {
        return fword;
    }

    public void setFword(String fword) {
        this.fword = fword;
    }

    public Object getGtype() {
        return gtype;
    }

    public void setGtype(Object gtype) {
        this.gtype = gtype;
    }

    public String getH5share_bgimg() {
        return h5share_bgimg;
    }

    public void setH5share_bgimg(String h5share_bgimg) {
        this.h5share_bgimg = h5share_bgimg;
    }

    public String getH5share_con() {
        return h5share_con;
    }

    public void setH5share_con(String h5share_con) {
        this.h5share_con = h5share_con;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * The id stays text and is never parsed here, so "007" and "7" remain two different values.
     */
    public String getId() {
        return id;
    }

    /**
     * Any string, including an empty one, is accepted, and no uniqueness across Game instances is
     * enforced here.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public String getImage2() {
        return image2;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getIos() {
        return ios;
    }

    public void setIos(String ios) {
        this.ios = ios;
    }

    public String getIos_name() {
        return ios_name;
    }

    public void setIos_name(String ios_name) {
        this.ios_name = ios_name;
    }

    public Object getIos_plist() {
        return ios_plist;
    }

    public void setIos_plist(Object ios_plist) {
        this.ios_plist = ios_plist;
    }

    public String getJuhe() {
        return juhe;
    }

    public void setJuhe(String juhe) {
        this.juhe = juhe;
    }

    public String getJx() {
        return jx;
    }

    public void setJx(String jx) {
        this.jx = jx;
    }

    public Object getKeywords() {
        return keywords;
    }

    public void setKeywords(Object keywords) {
        this.keywords = keywords;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getOpen_id() {
        return open_id;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public String getOpen_status() {
        return open_status;
    }

    public void setOpen_status(String open_status) {
        this.open_status = open_status;
    }

    public Object getPay_callbak() {
        return pay_callbak;
    }

    public void setPay_callbak(Object pay_callbak) {
        this.pay_callbak = pay_callbak;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    /**
     * size is held as text, so comparing or adding sizes means parsing it first; this getter does
     * no conversion.
     */
    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSystem() {
        return system;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public String getSystem_type() {
        return system_type;
    }

    public void setSystem_type(String system_type) {
        this.system_type = system_type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Never returns null; an instance whose setter was not called yields 0.
     */
    public int getZhekou() {
        return zhekou;
    }

    /**
     * Accepts only int, so a fractional value needs an explicit cast at the call site, which drops
     * the fraction: (int) 8.5f becomes 8.
     */
    public void setZhekou(int zhekou) {
        this.zhekou = zhekou;
    }

    public String getZid() {
        return zid;
    }

    /**
     * Like every setter here it returns void, so calls cannot be chained.
     */
    public void setZid(String zid) {
        this.zid = zid;
    }
}
