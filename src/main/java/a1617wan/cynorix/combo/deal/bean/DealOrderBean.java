/*
 * Carries one trade record as nine string fields with plain getters and setters. Nothing is
 * checked or converted, so each value, null included, reads back as it was set.
 */
package a1617wan.cynorix.combo.deal.bean;

/**
 * One of the user's trades; shop_ok and status are "0"/"1"/"2" text.
 */
public class DealOrderBean {
    private String id;
    private String icon;
    /**
     * icon and images are separate fields, each holding a single string.
     */
    private String images;
    private String gname;
    private String name;
    private String introduction;
    /**
     * money is text; parse it before comparing or summing amounts.
     */
    private String money;
    /**
     * Both codes are strings, so compare them with equals, for example "1".equals(getStatus()),
     * rather than as numbers or with ==.
     */
    private String shop_ok;
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getShop_ok() {
        return shop_ok;
    }

    public void setShop_ok(String shop_ok) {
        this.shop_ok = shop_ok;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
