/*
 * Pairs a record id, a uid and a gid with a nested CollectInfo holding that entry's details. All
 * four fields use plain getters and setters with no checks, and info is null until set.
 */
package a1617wan.cynorix.combo.bean;

public class CollectList {
  private String id;
  private String uid;
  private String gid;
  private CollectInfo info;

  public String getId() {
    return id;
  }

  public String getUid() {
    return uid;
  }

  public String getGid() {
    return gid;
  }

  public CollectInfo getInfo() {
    return info;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setUid(String uid) {
    this.uid = uid;
  }

  public void setGid(String gid) {
    this.gid = gid;
  }

  public void setInfo(CollectInfo info) {
    this.info = info;
  }
}
