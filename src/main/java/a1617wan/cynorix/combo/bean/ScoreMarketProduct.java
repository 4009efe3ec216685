/*
 * Plain holder of a product's id, name, image path and price as text, with getters and setters and
 * no logic.
 */
package a1617wan.cynorix.combo.bean;

/**
 * A product of the points mall; goods_img is a path on the shop host.
 */
public class ScoreMarketProduct {
    private String goods_id;
    private String goods_name;
    /**
     * Only the path is kept, so a caller must join it to the shop host before loading the picture.
     */
    private String goods_img;
    /**
     * market_price is text; nothing here formats or parses it.
     */
    private String market_price;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }
}
