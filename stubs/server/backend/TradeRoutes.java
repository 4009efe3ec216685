// Account trading of the backend stand-in: item detail, buying, listing sub-accounts for sale, the user's trades.
package backend;

import static backend.Backend.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Trades live in data "trades": status "0" waiting for review, "1" reviewed, "2" refused; shop_ok "0" on sale,
 * "1" sold (then buyer is set). Sub-accounts (data "subaccounts") belong to their owner and move to the buyer.
 */
class TradeRoutes {

    static void install(Backend b) {
        b.routes.put("aztrade.info", p -> info(b, p));
        b.routes.put("aztrade.ordergame", p -> {
            JsonObject t = trade(b, p.get("id"));
            return t == null ? result(0, "商品不存在") : result(1, t);
        });
        b.routes.put("aztrade.payorder", p -> pay(b, p));
        // The WeChat and Alipay order requests (pay/trade/wx.php, pay/trade/alipay.php) carry no ct/ac.
        b.routes.put(".", p -> billingOrder(b, p));
        b.routes.put("aztrade.small_search", p -> subAccounts(b, p.getOrDefault("uid", "")));
        b.routes.put("aztrade.add_order", p -> addOrder(b, p));
        b.routes.put("aztrade.edit_order", p -> editOrder(b, p));
        b.routes.put("aztrade.order", p -> {
            String type = p.getOrDefault("type", "");
            String uid = p.getOrDefault("uid", "");
            return orders(b, t -> uid.equals(text(t, "seller")) && !text(t, "seller_del").equals("1")
                    && (type.equals("selling") ? !sold(t) : !type.equals("soldout") || sold(t)));
        });
        b.routes.put("aztrade.myorder", p -> orders(b, t -> p.getOrDefault("uid", "").equals(text(t, "buyer"))));
        b.routes.put("aztrade.order_del", p -> deleteOrder(b, p.get("id")));
    }

    /** Listed in the trade centre: reviewed and not sold. */
    static boolean onSale(JsonObject t) {
        return text(t, "status").equals("1") && !sold(t);
    }

    /** The trade centre's counts for the user: bought, selling and sold. */
    static void counts(Backend b, String uid, Map<String, Object> m) {
        int buy = 0, selling = 0, soldout = 0;
        for (JsonObject t : b.list("trades")) {
            if (uid != null && uid.equals(text(t, "buyer"))) buy++;
            if (uid == null || !uid.equals(text(t, "seller")) || text(t, "seller_del").equals("1")) continue;
            if (sold(t)) soldout++;
            else selling++;
        }
        m.put("buy", String.valueOf(buy));
        m.put("selling", String.valueOf(selling));
        m.put("soldout", String.valueOf(soldout));
    }

    static boolean sold(JsonObject t) {
        return text(t, "shop_ok").equals("1");
    }

    static Map<String, Object> result(int code, Object result) {
        Map<String, Object> m = Backend.reply(code, code == 1 ? "ok" : String.valueOf(result));
        m.put("result", result);
        return m;
    }

    static JsonObject trade(Backend b, String id) {
        return b.find("trades", "id", id);
    }


    static JsonObject subAccount(Backend b, String uid) {
        return b.find("subaccounts", "uid", uid);
    }


    static JsonObject game(Backend b, String gid) {
        return b.find("games", "id", gid);
    }


    static String days(String since) {
        if (since.isEmpty()) return "0";
        return String.valueOf(Math.max(0, (Instant.now().getEpochSecond() - Long.parseLong(since)) / 86400));
    }

    static Object info(Backend b, Map<String, String> p) {
        JsonObject t = trade(b, p.get("id"));
        if (t == null) return result(0, "商品不存在");
        JsonObject sub = subAccount(b, text(t, "xuid"));
        JsonObject game = game(b, text(t, "gid"));
        ZonedDateTime listed = Instant.ofEpochSecond(Long.parseLong(text(t, "time"))).atZone(ZoneId.systemDefault());
        Map<String, Object> top = new LinkedHashMap<>();
        top.put("icon", game == null ? "" : text(game, "icon"));
        top.put("xiaohao", sub == null ? "" : text(sub, "user_name"));
        top.put("name", text(t, "name"));
        top.put("money", text(t, "money"));
        top.put("regday", sub == null ? "0" : days(text(sub, "reg_time")));
        top.put("recharge", sub == null ? "0" : text(sub, "recharge"));
        top.put("server", text(t, "server"));
        top.put("status", text(t, "status"));
        top.put("year", String.valueOf(listed.getYear()));
        top.put("month", String.valueOf(listed.getMonthValue()));
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("title", text(t, "name"));
        content.put("content", text(t, "introduction"));
        List<String> imgs = new ArrayList<>();
        if (!text(t, "images").isEmpty()) imgs.add(text(t, "images"));
        content.put("imgs", t.has("imgs") ? t.get("imgs") : imgs);
        String seller = text(t, "seller");
        JsonObject user = b.user(seller);
        Map<String, Object> counts = new LinkedHashMap<>();
        counts(b, seller, counts);
        Map<String, Object> sellerInfo = new LinkedHashMap<>();
        sellerInfo.put("petname", user == null ? "" : text(user, "pet_name"));
        sellerInfo.put("mregday", user == null ? "0" : days(text(user, "reg_time")));
        sellerInfo.put("selling", counts.get("selling"));
        sellerInfo.put("soldout", counts.get("soldout"));
        sellerInfo.put("phone", user == null ? "" : text(user, "mobile"));
        List<JsonObject> other = new ArrayList<>();
        for (JsonObject o : b.list("trades")) {
            if (seller.equals(text(o, "seller")) && onSale(o) && o != t) other.add(o);
        }
        Map<String, Object> xq = new LinkedHashMap<>();
        xq.put("top", top);
        xq.put("content", content);
        xq.put("sellerinfo", sellerInfo);
        xq.put("other", other.isEmpty() ? JsonNull.INSTANCE : other);
        return result(1, xq);
    }

    /** Buys with platform coins (type 0): refused unless the item is on sale and the coins cover its price. */
    static Object pay(Backend b, Map<String, String> p) {
        JsonObject buyer = b.user(p.getOrDefault("suid", ""));
        JsonObject t = trade(b, p.get("goods_id"));
        if (buyer == null) return result(0, "请先登录");
        if (t == null || !onSale(t)) return result(0, "该商品已下架或已出售");
        if (!p.getOrDefault("type", "0").equals("0")) return result(0, "不支持的支付方式");
        double price = Double.parseDouble(text(t, "money"));
        double coin = Double.parseDouble(text(buyer, "coin").isEmpty() ? "0" : text(buyer, "coin"));
        if (coin < price) return result(0, "平台币余额不足");
        buyer.addProperty("coin", money(coin - price));
        t.addProperty("shop_ok", "1");
        t.addProperty("buyer", text(buyer, "user_id"));
        JsonObject sub = subAccount(b, text(t, "xuid"));
        if (sub != null) sub.addProperty("owner", text(buyer, "user_id"));
        return result(1, "购买成功");
    }

    static String money(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    /** A WeChat/Alipay order for the item; paying it is the billing service's part. */
    static Object billingOrder(Backend b, Map<String, String> p) {
        JsonObject t = trade(b, p.get("goods_id"));
        Map<String, Object> m = new LinkedHashMap<>();
        if (b.user(p.getOrDefault("suid", "")) == null) {
            m.put("error", "请先登录");
        } else if (t == null || !onSale(t)) {
            m.put("error", "该商品已下架或已出售");
        } else {
            String no = "T" + text(t, "id") + "-" + System.currentTimeMillis();
            m.put("data", "out_trade_no=" + no + "&goods_id=" + text(t, "id") + "&total_amount=" + text(t, "money")
                    + "&buyer=" + p.get("suid"));
            m.put("appid", "YOUR_WECHAT_APP_ID");
            m.put("partnerid", "gamebox");
            m.put("prepayid", no);
            m.put("package", "Sign=WXPay");
            m.put("noncestr", Long.toHexString(System.nanoTime()));
            m.put("timestamp", String.valueOf(Instant.now().getEpochSecond()));
            m.put("sign", Integer.toHexString(no.hashCode()));
        }
        return m;
    }

    /** The user's sub-accounts that are not listed: result "false" when none, game keyed by user_name. */
    static Object subAccounts(Backend b, String uid) {
        List<JsonObject> owned = new ArrayList<>();
        for (JsonObject s : b.list("subaccounts")) {
            if (text(s, "owner").equals(uid)) owned.add(s);
        }
        if (owned.isEmpty()) return result(0, "尚未建立过游戏小号");
        List<Map<String, String>> free = new ArrayList<>();
        Map<String, Object> games = new LinkedHashMap<>();
        for (JsonObject s : owned) {
            if (listed(b, text(s, "uid"))) continue;
            Map<String, String> row = new LinkedHashMap<>();
            row.put("uid", text(s, "uid"));
            row.put("user_name", text(s, "user_name"));
            free.add(row);
            JsonArray played = s.getAsJsonArray("games");
            games.put(text(s, "user_name"), played.size() == 0 ? "" : played);
        }
        Map<String, Object> m = result(1, free.isEmpty() ? "false" : free);
        m.put("game", games);
        return m;
    }

    /** The sub-account is in a listing that is not sold. */
    static boolean listed(Backend b, String xuid) {
        for (JsonObject t : b.list("trades")) {
            if (text(t, "xuid").equals(xuid) && !sold(t)) return true;
        }
        return false;
    }

    static Object addOrder(Backend b, Map<String, String> p) {
        String uid = p.getOrDefault("uid", "");
        JsonObject sub = subAccount(b, p.get("xuid"));
        if (b.user(uid) == null) return result(0, "请先登录");
        if (sub == null || !text(sub, "owner").equals(uid)) return result(0, "该小号不属于你");
        if (listed(b, p.get("xuid"))) return result(0, "该小号已在出售中");
        JsonArray imgs = pictures(b, p);
        if (imgs == null) return result(0, "图片上传失败");
        int next = 0;
        for (JsonObject t : b.list("trades")) next = Math.max(next, Integer.parseInt(text(t, "id")));
        JsonObject t = new JsonObject();
        t.addProperty("id", String.valueOf(next + 1));
        t.addProperty("xuid", p.get("xuid"));
        t.addProperty("gid", p.get("gid"));
        t.addProperty("gname", p.get("gname"));
        t.addProperty("name", p.get("name"));
        t.addProperty("introduction", p.get("introduction"));
        t.addProperty("money", p.get("money"));
        t.add("imgs", imgs);
        t.addProperty("images", imgs.isEmpty() ? "" : imgs.get(0).getAsString());
        t.addProperty("seller", uid);
        t.addProperty("paddress", p.getOrDefault("paddress", ""));
        t.addProperty("server", p.get("server"));
        t.addProperty("status", "0");
        t.addProperty("shop_ok", "0");
        t.addProperty("time", String.valueOf(Instant.now().getEpochSecond()));
        b.data.getAsJsonArray("trades").add(t);
        return result(1, t);
    }

    /** The pictures sent as imgs[0], imgs[1]…, stored by the backend, as their URLs; null when one is not Base64. */
    static JsonArray pictures(Backend b, Map<String, String> p) {
        JsonArray imgs = new JsonArray();
        for (int i = 0; p.containsKey("imgs[" + i + "]"); i++) {
            String url = b.upload(p.get("imgs[" + i + "]"));
            if (url == null) return null;
            imgs.add(url);
        }
        return imgs;
    }

    /** Changes the seller's unsold listing; it goes back to review and its pictures are replaced by those sent. */
    static Object editOrder(Backend b, Map<String, String> p) {
        JsonObject t = trade(b, p.get("id"));
        if (t == null || !text(t, "seller").equals(p.getOrDefault("uid", ""))) return result(0, "商品不存在");
        if (sold(t)) return result(0, "已出售的商品不能修改");
        JsonArray imgs = pictures(b, p);
        if (imgs == null) return result(0, "图片上传失败");
        for (String key : new String[]{"name", "server", "money", "introduction"}) t.addProperty(key, p.get(key));
        t.add("imgs", imgs);
        t.addProperty("images", imgs.isEmpty() ? "" : imgs.get(0).getAsString());
        t.addProperty("status", "0");
        return result(1, t);
    }

    static Object orders(Backend b, Predicate<JsonObject> which) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : b.list("trades")) {
            if (!which.test(t)) continue;
            JsonObject row = t.deepCopy();
            JsonObject game = game(b, text(t, "gid"));
            row.addProperty("icon", game == null ? "" : text(game, "icon"));
            row.addProperty("shop_ok", sold(t) ? "1" : "0");
            rows.add(row);
        }
        return result(1, rows);
    }

    /** Cancels an unsold listing; a sold one leaves only the seller's lists (the buyer keeps it). */
    static Object deleteOrder(Backend b, String id) {
        JsonObject t = trade(b, id);
        if (t == null) return result(0, "商品不存在");
        if (sold(t)) {
            t.addProperty("seller_del", "1");
        } else {
            for (Iterator<JsonElement> it = b.data.getAsJsonArray("trades").iterator(); it.hasNext(); ) {
                if (it.next() == t) it.remove();
            }
        }
        return result(1, "ok");
    }
}
