/*
 * Holds one listing as seven string fields with plain accessors; no value is checked or converted,
 * and a field never set stays null.
 */
package a1617wan.cynorix.combo.deal.bean;

/**
 * A trade listing (an account for sale).
 */
public class DealProduct {
    private String id;
    private String name;
    private String gname;
    private String introduction;
    /**
     * money is text and needs parsing before any arithmetic.
     */
    private String money;
    private String images;
    /**
     * DealXq.Other carries the same fields except server, so code copying from Other to this class
     * has no server value to fill.
     */
    private String server;

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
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

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
