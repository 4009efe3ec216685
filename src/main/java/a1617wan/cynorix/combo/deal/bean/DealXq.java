/*
 * Models the trade-detail reply that DealXqActivity parses with Gson, in four parts that are each
 * a static nested class with string fields and plain accessors. With no renaming annotations, Gson
 * matches JSON keys to field names exactly, so renaming a field here stops that key from being
 * read. The nested classes are static, so Gson can build them without an enclosing DealXq. Any key
 * absent from the reply leaves its field null, lists included.
 */
package a1617wan.cynorix.combo.deal.bean;

import java.util.List;

/**
 * A trade listing in detail: the account, its description and pictures, the seller, and the seller's other listings.
 */
public class DealXq {
    /**
     * Null if the reply has no "top" object; check it before reading any of its fields.
     */
    private Top top;
    private Content content;
    private Sellerinfo sellerinfo;
    /**
     * other is null, not empty, when the reply lacks the key, so a caller iterating it must check
     * first.
     */
    private List<Other> other;

    public Top getTop() {
        return top;
    }

    public void setTop(Top top) {
        this.top = top;
    }

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public Sellerinfo getSellerinfo() {
        return sellerinfo;
    }

    public void setSellerinfo(Sellerinfo sellerinfo) {
        this.sellerinfo = sellerinfo;
    }

    public List<Other> getOther() {
        return other;
    }

    public void setOther(List<Other> other) {
        this.other = other;
    }

    /**
     * The account on sale.
     */
    public static class Top {
        /**
         * Every field of Top, money, year and month included, is text as received; parse before
         * doing arithmetic.
         */
        private String icon;
        private String xiaohao;
        private String name;
        private String money;
        private String regday;
        private String recharge;
        private String server;
        private String status;
        /**
         * year and month are two separate strings; joining them for display is left to the caller.
         */
        private String year;
        private String month;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getXiaohao() {
            return xiaohao;
        }

        public void setXiaohao(String xiaohao) {
            this.xiaohao = xiaohao;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getRegday() {
            return regday;
        }

        public void setRegday(String regday) {
            this.regday = regday;
        }

        public String getRecharge() {
            return recharge;
        }

        public void setRecharge(String recharge) {
            this.recharge = recharge;
        }

        public String getServer() {
            return server;
        }

        public void setServer(String server) {
            this.server = server;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }
    }

    /**
     * The seller's description and pictures.
     */
    public static class Content {
        /**
         * imgs keeps the reply's order; it is null when the key is absent and empty when the reply
         * sends an empty array.
         */
        private List<String> imgs;
        /**
         * Content.getContent returns this text, while DealXq.getContent returns the Content
         * object, so the text is reached as dealXq.getContent().getContent().
         */
        private String content;
        private String title;

        public List<String> getImgs() {
            return imgs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * The seller.
     */
    public static class Sellerinfo {
        /**
         * Filled from the reply's "sellerinfo" key, all lowercase, so the key must match that
         * spelling.
         */
        private String petname;
        private String mregday;
        /**
         * selling and soldout are counters held as text, like those in Deal.
         */
        private String selling;
        private String soldout;
        /**
         * phone is stored exactly as the reply gives it; the setter does no formatting.
         */
        private String phone;

        public String getPetname() {
            return petname;
        }

        public void setPetname(String petname) {
            this.petname = petname;
        }

        public String getMregday() {
            return mregday;
        }

        public void setMregday(String mregday) {
            this.mregday = mregday;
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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

    /**
     * Another listing of the same seller.
     */
    public static class Other {
        /**
         * Other has the same fields as DealProduct except server.
         */
        private String id;
        private String images;
        private String introduction;
        private String gname;
        private String name;
        /**
         * money is text, as in the other listing classes.
         */
        private String money;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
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

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
