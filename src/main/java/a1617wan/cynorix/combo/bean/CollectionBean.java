/*
 * Same shape as CollectList, but the nested info is a CollectionItemBean. The id, uid and gid
 * strings and info are stored through plain getters and setters, without validation.
 */
package a1617wan.cynorix.combo.bean;

public class CollectionBean {
	private String id;
	private String uid;
	private String gid;
	private CollectionItemBean info;
	public String getId() {
		return id;
	}
	public String getUid() {
		return uid;
	}
	public String getGid() {
		return gid;
	}
	public CollectionItemBean getInfo() {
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
	public void setInfo(CollectionItemBean info) {
		this.info = info;
	}
	
}
