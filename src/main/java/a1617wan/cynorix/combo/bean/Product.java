/*
 * Holds one catalogue item as forty-two text fields, each with a matching getter and setter that
 * store and return the given reference unchanged. Nothing is parsed, validated or defaulted:
 * prices, counts, weights, dates and flag-like values all arrive and leave as strings, and an
 * unset field reads as null. No field depends on another, so a caller that changes shop_price or
 * is_promote must update any related fields itself.
 */
package a1617wan.cynorix.combo.bean;

/**
 * 商品Bean
 */
public class Product {
    /**
     * goods_id is just one more string; the class defines no equals or hashCode, so two instances
     * with the same goods_id are still different keys in sets and maps.
     */
    private String goods_id;
    private String cat_id;
    private String goods_sn;
    private String goods_name;
    private String goods_name_style;
    /**
     * Counts such as click_count are text, so sorting by them with String.compareTo is lexical:
     * "100" orders before "20" because '1' is less than '2'.
     */
    private String click_count;
    private String brand_id;
    private String provider_name;
    /**
     * goods_number and warn_number are separate strings, so any comparison between them must parse
     * both, or it gives lexical rather than numeric results.
     */
    private String goods_number;
    /**
     * Weight is kept unparsed, so its unit and precision are whatever the supplied text carries.
     */
    private String goods_weight;
    /**
     * market_price, shop_price and promote_price are three independent text values; none is
     * computed from another, and adding them without parsing concatenates, e.g. "9.9" + "1" gives
     * "9.91".
     */
    private String market_price;
    private String shop_price;
    private String keywords;
    private String goods_brief;
    private String seller_note;
    /**
     * goods_img, goods_thumb and original_img are separate strings; setting one leaves the others
     * untouched, so they can differ or be missing independently.
     */
    private String goods_img;
    private String goods_thumb;
    private String original_img;
    /**
     * Flag-like fields from is_real to is_check are strings, not booleans: test them with equals,
     * since == compares references, and treat null as a case of its own.
     */
    private String is_real;
    private String extension_code;
    private String is_on_sale;
    private String is_alone_sale;
    private String is_shipping;
    /**
     * integral, give_integral and rank_integral are three unrelated strings; none is derived from
     * the others.
     */
    private String integral;
    /**
     * add_time and last_update are unparsed text; nothing keeps last_update at or after add_time.
     */
    private String add_time;
    /**
     * sort_order is text, so ordering by it needs numeric parsing to place "2" before "10".
     */
    private String sort_order;
    private String is_delete;
    private String is_best;
    private String is_new;
    private String is_hot;
    private String is_promote;
    private String bonus_type_id;
    private String last_update;
    private String goods_type;
    /**
     * The promotion window is two strings, with no check that the start precedes the end or that
     * is_promote agrees with them.
     */
    private String promote_start_date;
    private String promote_end_date;
    private String warn_number;
    private String is_check;
    /**
     * suppliers_id, brand_id and cat_id are plain values; the bean never resolves or checks them.
     */
    private String suppliers_id;
    private String promote_price;
    private String give_integral;
    private String rank_integral;

    public String getPromote_price() {
        return promote_price;
    }

    public String getGive_integral() {
        return give_integral;
    }

    public String getRank_integral() {
        return rank_integral;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getCat_id() {
        return cat_id;
    }

    public String getGoods_sn() {
        return goods_sn;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_name_style() {
        return goods_name_style;
    }

    public String getClick_count() {
        return click_count;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public String getProvider_name() {
        return provider_name;
    }

    public String getGoods_number() {
        return goods_number;
    }

    public String getGoods_weight() {
        return goods_weight;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getShop_price() {
        return shop_price;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getGoods_brief() {
        return goods_brief;
    }

    public String getSeller_note() {
        return seller_note;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public String getGoods_thumb() {
        return goods_thumb;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public String getIs_real() {
        return is_real;
    }

    public String getExtension_code() {
        return extension_code;
    }

    public String getIs_on_sale() {
        return is_on_sale;
    }

    public String getIs_alone_sale() {
        return is_alone_sale;
    }

    public String getIs_shipping() {
        return is_shipping;
    }

    public String getIntegral() {
        return integral;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getSort_order() {
        return sort_order;
    }

    public String getIs_delete() {
        return is_delete;
    }

    public String getIs_best() {
        return is_best;
    }

    public String getIs_new() {
        return is_new;
    }

    public String getIs_hot() {
        return is_hot;
    }

    public String getIs_promote() {
        return is_promote;
    }

    public String getBonus_type_id() {
        return bonus_type_id;
    }

    public String getLast_update() {
        return last_update;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public String getPromote_start_date() {
        return promote_start_date;
    }

    public String getPromote_end_date() {
        return promote_end_date;
    }

    public String getWarn_number() {
        return warn_number;
    }

    public String getIs_check() {
        return is_check;
    }

    public String getSuppliers_id() {
        return suppliers_id;
    }

    /**
     * Setters assign the reference directly: passing null clears the field, and a string with
     * spaces keeps those spaces.
     */
    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public void setGoods_sn(String goods_sn) {
        this.goods_sn = goods_sn;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_name_style(String goods_name_style) {
        this.goods_name_style = goods_name_style;
    }

    public void setClick_count(String click_count) {
        this.click_count = click_count;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public void setProvider_name(String provider_name) {
        this.provider_name = provider_name;
    }

    public void setGoods_number(String goods_number) {
        this.goods_number = goods_number;
    }

    public void setGoods_weight(String goods_weight) {
        this.goods_weight = goods_weight;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setGoods_brief(String goods_brief) {
        this.goods_brief = goods_brief;
    }

    public void setSeller_note(String seller_note) {
        this.seller_note = seller_note;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public void setGoods_thumb(String goods_thumb) {
        this.goods_thumb = goods_thumb;
    }

    public void setOriginal_img(String original_img) {
        this.original_img = original_img;
    }

    public void setIs_real(String is_real) {
        this.is_real = is_real;
    }

    public void setExtension_code(String extension_code) {
        this.extension_code = extension_code;
    }

    public void setIs_on_sale(String is_on_sale) {
        this.is_on_sale = is_on_sale;
    }

    public void setIs_alone_sale(String is_alone_sale) {
        this.is_alone_sale = is_alone_sale;
    }

    public void setIs_shipping(String is_shipping) {
        this.is_shipping = is_shipping;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setSort_order(String sort_order) {
        this.sort_order = sort_order;
    }

    public void setIs_delete(String is_delete) {
        this.is_delete = is_delete;
    }

    public void setIs_best(String is_best) {
        this.is_best = is_best;
    }

    public void setIs_new(String is_new) {
        this.is_new = is_new;
    }

    public void setIs_hot(String is_hot) {
        this.is_hot = is_hot;
    }

    public void setIs_promote(String is_promote) {
        this.is_promote = is_promote;
    }

    public void setBonus_type_id(String bonus_type_id) {
        this.bonus_type_id = bonus_type_id;
    }

    public void setLast_update(String last_update) {
        this.last_update = last_update;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public void setPromote_start_date(String promote_start_date) {
        this.promote_start_date = promote_start_date;
    }

    public void setPromote_end_date(String promote_end_date) {
        this.promote_end_date = promote_end_date;
    }

    public void setWarn_number(String warn_number) {
        this.warn_number = warn_number;
    }

    public void setIs_check(String is_check) {
        this.is_check = is_check;
    }

    public void setSuppliers_id(String suppliers_id) {
        this.suppliers_id = suppliers_id;
    }

    /**
     * Like every setter here, this performs no format check, so a non-numeric price is accepted
     * and only fails later, where it is parsed.
     */
    public void setPromote_price(String promote_price) {
        this.promote_price = promote_price;
    }

    public void setGive_integral(String give_integral) {
        this.give_integral = give_integral;
    }

    public void setRank_integral(String rank_integral) {
        this.rank_integral = rank_integral;
    }
}
