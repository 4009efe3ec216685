/*
 * Describes one game entry nested inside a CollectList record, through its info field. It holds 38
 * String fields covering identity, name, size, type, images, text content, download links,
 * version, app keys and sharing data. Each field has a plain getter and setter, and no value is
 * converted, checked or derived here.
 */
package a1617wan.cynorix.combo.bean;

public class CollectInfo {
  /**
   * id is a string; how it relates to CollectList.gid is not enforced here.
   */
  private String id;
  private String name;
  /**
   * size and number are strings, so callers must parse them before any numeric comparison or
   * formatting.
   */
  private String size;
  private String type;
  private String icon;
  /**
   * image1 and image2 are separate fields, and imgs further down is a single String rather than a
   * list. Any splitting of imgs into several images would happen outside this class.
   */
  private String image1;
  private String image2;
  private String data;
  private String pinyin;
  private String content;
  private String sort;
  private String status;
  private String number;
  private String system;
  private String hot;
  private String point;
  private String jx;
  /**
   * aurl and ios are stored as given with no URL or format check.
   */
  private String aurl;
  private String ios;
  private String time;
  /**
   * version is kept as text, so version comparison, if any, is the caller's job.
   */
  private String version;
  private String summary;
  private String fword;
  private String fenbao;
  private String appid;
  /**
   * login_key, pay_key and callback_url are ordinary String fields, exposed like all others
   * through getters.
   */
  private String login_key;
  private String pay_key;
  private String open_id;
  private String open_status;
  private String callback_url;
  private String fcbl;
  private String bgimg;
  private String bw;
  /**
   * The three h5share fields hold separate background, content and icon values, independent of
   * bgimg and icon.
   */
  private String h5share_bgimg;
  private String h5share_con;
  private String h5share_icon;
  private String app_name;
  private String imgs;

  /**
   * Getters return stored values directly, null when unset.
   */
  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getSize() {
    return size;
  }

  public String getType() {
    return type;
  }

  public String getIcon() {
    return icon;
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

  public String getPinyin() {
    return pinyin;
  }

  public String getContent() {
    return content;
  }

  public String getSort() {
    return sort;
  }

  public String getStatus() {
    return status;
  }

  public String getNumber() {
    return number;
  }

  public String getSystem() {
    return system;
  }

  public String getHot() {
    return hot;
  }

  public String getPoint() {
    return point;
  }

  public String getJx() {
    return jx;
  }

  public String getAurl() {
    return aurl;
  }

  public String getIos() {
    return ios;
  }

  public String getTime() {
    return time;
  }

  public String getVersion() {
    return version;
  }

  public String getSummary() {
    return summary;
  }

  public String getFword() {
    return fword;
  }

  public String getFenbao() {
    return fenbao;
  }

  public String getAppid() {
    return appid;
  }

  public String getLogin_key() {
    return login_key;
  }

  public String getPay_key() {
    return pay_key;
  }

  public String getOpen_id() {
    return open_id;
  }

  public String getOpen_status() {
    return open_status;
  }

  public String getCallback_url() {
    return callback_url;
  }

  public String getFcbl() {
    return fcbl;
  }

  public String getBgimg() {
    return bgimg;
  }

  public String getBw() {
    return bw;
  }

  public String getH5share_bgimg() {
    return h5share_bgimg;
  }

  public String getH5share_con() {
    return h5share_con;
  }

  public String getH5share_icon() {
    return h5share_icon;
  }

  public String getApp_name() {
    return app_name;
  }

  public String getImgs() {
    return imgs;
  }

  /**
   * Setters assign without validation, so empty strings and nulls are kept as given.
   */
  public void setId(String id) {
    this.id = id;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setSize(String size) {
    this.size = size;
  }

  public void setType(String type) {
    this.type = type;
  }

  public void setIcon(String icon) {
    this.icon = icon;
  }

  public void setImage1(String image1) {
    this.image1 = image1;
  }

  public void setImage2(String image2) {
    this.image2 = image2;
  }

  public void setData(String data) {
    this.data = data;
  }

  public void setPinyin(String pinyin) {
    this.pinyin = pinyin;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setSort(String sort) {
    this.sort = sort;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public void setNumber(String number) {
    this.number = number;
  }

  public void setSystem(String system) {
    this.system = system;
  }

  public void setHot(String hot) {
    this.hot = hot;
  }

  public void setPoint(String point) {
    this.point = point;
  }

  public void setJx(String jx) {
    this.jx = jx;
  }

  public void setAurl(String aurl) {
    this.aurl = aurl;
  }

  public void setIos(String ios) {
    this.ios = ios;
  }

  public void setTime(String time) {
    this.time = time;
  }

  public void setVersion(String version) {
    this.version = version;
  }

  public void setSummary(String summary) {
    this.summary = summary;
  }

  public void setFword(String fword) {
    this.fword = fword;
  }

  public void setFenbao(String fenbao) {
    this.fenbao = fenbao;
  }

  public void setAppid(String appid) {
    this.appid = appid;
  }

  public void setLogin_key(String login_key) {
    this.login_key = login_key;
  }

  public void setPay_key(String pay_key) {
    this.pay_key = pay_key;
  }

  public void setOpen_id(String open_id) {
    this.open_id = open_id;
  }

  public void setOpen_status(String open_status) {
    this.open_status = open_status;
  }

  public void setCallback_url(String callback_url) {
    this.callback_url = callback_url;
  }

  public void setFcbl(String fcbl) {
    this.fcbl = fcbl;
  }

  public void setBgimg(String bgimg) {
    this.bgimg = bgimg;
  }

  public void setBw(String bw) {
    this.bw = bw;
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

  public void setApp_name(String app_name) {
    this.app_name = app_name;
  }

  public void setImgs(String imgs) {
    this.imgs = imgs;
  }
}
