/*
 * Holds the listings and three counters; the counters are strings, so callers must parse them
 * before doing arithmetic.
 */
package a1617wan.cynorix.combo.deal.bean;

import java.util.List;

/**
 * The trade centre: the listings and the user's bought, selling and sold counts.
 */
public class Deal {
    /**
     * Null, not an empty list, until set.
     */
    private List<DealProduct> products;
    private String buy;
    /**
     * selling and soldout use the same names as the seller's counters in DealXq.Sellerinfo.
     */
    private String selling;
    private String soldout;

    public List<DealProduct> getProducts() {
        return products;
    }

    public void setProducts(List<DealProduct> products) {
        this.products = products;
    }

    public String getBuy() {
        return buy;
    }

    public void setBuy(String buy) {
        this.buy = buy;
    }

    public String getSelling() {
        return selling;
    }

    public void setSelling(String selling) {
        this.selling = selling;
    }

    public String getSoldout() {
        return soldout;
    }

    public void setSoldout(String soldout) {
        this.soldout = soldout;
    }
}
