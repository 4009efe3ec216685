/*
 * Holds one address record as plain strings: consignee, province, city, mobile, street address, a
 * "moren" value and two identifiers. Values are read and written only through getters and setters,
 * with no checks or conversion.
 */
package a1617wan.cynorix.combo.bean;

/**
 * Only the default constructor exists, so every field is null until its setter is called.
 */
public class Address {
  private String consignee;
  private String province;
  private String city;
  private String mobile;
  private String uaddress ;
  private String moren;
  private String uid;
  private String id;

  public String getConsignee() {
    return consignee;
  }

  public String getProvince() {
    return province;
  }

  public String getCity() {
    return city;
  }

  public String getMobile() {
    return mobile;
  }

  public String getUaddress() {
    return uaddress;
  }

  public String getMoren() {
    return moren;
  }

  public String getUid() {
    return uid;
  }

  public String getId() {
    return id;
  }

  public void setConsignee(String consignee) {
    this.consignee = consignee;
  }

  public void setProvince(String province) {
    this.province = province;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public void setUaddress(String uaddress) {
    this.uaddress = uaddress;
  }

  public void setMoren(String moren) {
    this.moren = moren;
  }

  public void setUid(String uid) {
    this.uid = uid;
  }

  public void setId(String id) {
    this.id = id;
  }
}
