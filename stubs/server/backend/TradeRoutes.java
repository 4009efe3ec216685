// Account trading of the backend stand-in: item detail, buying, listing sub-accounts for sale, the user's trades.
package backend;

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
            return orders(b, t -> uid.equals(str(t, "seller")) && !str(t, "seller_del").equals("1")
                    && (type.equals("selling") ? !sold(t) : !type.equals("soldout") || sold(t)));
        });
        b.routes.put("aztrade.myorder", p -> orders(b, t -> p.getOrDefault("uid", "").equals(str(t, "buyer"))));
        b.routes.put("aztrade.order_del", p -> deleteOrder(b, p.get("id")));
    }

    /** Listed in the trade centre: reviewed and not sold. */
    static boolean onSale(JsonObject t) {
        return str(t, "status").equals("1") && !sold(t);
    }

    /** The trade centre's counts for the user: bought, selling and sold. */
    static void counts(Backend b, String uid, Map<String, Object> m) {
        int buy = 0, selling = 0, soldout = 0;
        for (JsonObject t : b.list("trades")) {
            if (uid != null && uid.equals(str(t, "buyer"))) buy++;
            if (uid == null || !uid.equals(str(t, "seller")) || str(t, "seller_del").equals("1")) continue;
            if (sold(t)) soldout++;
            else selling++;
        }
        m.put("buy", String.valueOf(buy));
        m.put("selling", String.valueOf(selling));
        m.put("soldout", String.valueOf(soldout));
    }

    static boolean sold(JsonObject t) {
        return str(t, "shop_ok").equals("1");
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static Map<String, Object> result(int code, Object result) {
        Map<String, Object> m = Backend.reply(code, code == 1 ? "ok" : String.valueOf(result));
        m.put("result", result);
        return m;
    }

    static JsonObject trade(Backend b, String id) {
        for (JsonObject t : b.list("trades")) {
            if (str(t, "id").equals(id)) return t;
        }
        return null;
    }

    static JsonObject subAccount(Backend b, String uid) {
        for (JsonObject s : b.list("subaccounts")) {
            if (str(s, "uid").equals(uid)) return s;
        }
        return null;
    }

    static JsonObject game(Backend b, String gid) {
        for (JsonObject g : b.list("games")) {
            if (str(g, "id").equals(gid)) return g;
        }
        return null;
    }

    static String days(String since) {
        if (since.isEmpty()) return "0";
        return String.valueOf(Math.max(0, (Instant.now().getEpochSecond() - Long.parseLong(since)) / 86400));
    }

    static Object info(Backend b, Map<String, String> p) {
        JsonObject t = trade(b, p.get("id"));
        if (t == null) return result(0, "商品不存在");
        JsonObject sub = subAccount(b, str(t, "xuid"));
        JsonObject game = game(b, str(t, "gid"));
        ZonedDateTime listed = Instant.ofEpochSecond(Long.parseLong(str(t, "time"))).atZone(ZoneId.systemDefault());
        Map<String, Object> top = new LinkedHashMap<>();
        top.put("icon", game == null ? "" : str(game, "icon"));
        top.put("xiaohao", sub == null ? "" : str(sub, "user_name"));
        top.put("name", str(t, "name"));
        top.put("money", str(t, "money"));
        top.put("regday", sub == null ? "0" : days(str(sub, "reg_time")));
        top.put("recharge", sub == null ? "0" : str(sub, "recharge"));
        top.put("server", str(t, "server"));
        top.put("status", str(t, "status"));
        top.put("year", String.valueOf(listed.getYear()));
        top.put("month", String.valueOf(listed.getMonthValue()));
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("title", str(t, "name"));
        content.put("content", str(t, "introduction"));
        List<String> imgs = new ArrayList<>();
        if (!str(t, "images").isEmpty()) imgs.add(str(t, "images"));
        content.put("imgs", imgs);
        String seller = str(t, "seller");
        JsonObject user = b.user(seller);
        Map<String, Object> counts = new LinkedHashMap<>();
        counts(b, seller, counts);
        Map<String, Object> sellerInfo = new LinkedHashMap<>();
        sellerInfo.put("petname", user == null ? "" : str(user, "pet_name"));
        sellerInfo.put("mregday", user == null ? "0" : days(str(user, "reg_time")));
        sellerInfo.put("selling", counts.get("selling"));
        sellerInfo.put("soldout", counts.get("soldout"));
        sellerInfo.put("phone", user == null ? "" : str(user, "mobile"));
        List<JsonObject> other = new ArrayList<>();
        for (JsonObject o : b.list("trades")) {
            if (seller.equals(str(o, "seller")) && onSale(o) && o != t) other.add(o);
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
        double price = Double.parseDouble(str(t, "money"));
        double coin = Double.parseDouble(str(buyer, "coin").isEmpty() ? "0" : str(buyer, "coin"));
        if (coin < price) return result(0, "平台币余额不足");
        buyer.addProperty("coin", money(coin - price));
        t.addProperty("shop_ok", "1");
        t.addProperty("buyer", str(buyer, "user_id"));
        JsonObject sub = subAccount(b, str(t, "xuid"));
        if (sub != null) sub.addProperty("owner", str(buyer, "user_id"));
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
            String no = "T" + str(t, "id") + "-" + System.currentTimeMillis();
            m.put("data", "out_trade_no=" + no + "&goods_id=" + str(t, "id") + "&total_amount=" + str(t, "money")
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
            if (str(s, "owner").equals(uid)) owned.add(s);
        }
        if (owned.isEmpty()) return result(0, "尚未建立过游戏小号");
        List<Map<String, String>> free = new ArrayList<>();
        Map<String, Object> games = new LinkedHashMap<>();
        for (JsonObject s : owned) {
            if (listed(b, str(s, "uid"))) continue;
            Map<String, String> row = new LinkedHashMap<>();
            row.put("uid", str(s, "uid"));
            row.put("user_name", str(s, "user_name"));
            free.add(row);
            JsonArray played = s.getAsJsonArray("games");
            games.put(str(s, "user_name"), played.size() == 0 ? "" : played);
        }
        Map<String, Object> m = result(1, free.isEmpty() ? "false" : free);
        m.put("game", games);
        return m;
    }

    /** The sub-account is in a listing that is not sold. */
    static boolean listed(Backend b, String xuid) {
        for (JsonObject t : b.list("trades")) {
            if (str(t, "xuid").equals(xuid) && !sold(t)) return true;
        }
        return false;
    }

    static Object addOrder(Backend b, Map<String, String> p) {
        String uid = p.getOrDefault("uid", "");
        JsonObject sub = subAccount(b, p.get("xuid"));
        if (b.user(uid) == null) return result(0, "请先登录");
        if (sub == null || !str(sub, "owner").equals(uid)) return result(0, "该小号不属于你");
        if (listed(b, p.get("xuid"))) return result(0, "该小号已在出售中");
        int next = 0;
        for (JsonObject t : b.list("trades")) next = Math.max(next, Integer.parseInt(str(t, "id")));
        JsonObject game = game(b, p.get("gid"));
        JsonObject t = new JsonObject();
        t.addProperty("id", String.valueOf(next + 1));
        t.addProperty("xuid", p.get("xuid"));
        t.addProperty("gid", p.get("gid"));
        t.addProperty("gname", p.get("gname"));
        t.addProperty("name", p.get("name"));
        t.addProperty("introduction", p.get("introduction"));
        t.addProperty("money", p.get("money"));
        t.addProperty("images", game == null ? "" : str(game, "icon"));
        t.addProperty("seller", uid);
        t.addProperty("paddress", p.getOrDefault("paddress", ""));
        t.addProperty("server", p.get("server"));
        t.addProperty("status", "0");
        t.addProperty("shop_ok", "0");
        t.addProperty("time", String.valueOf(Instant.now().getEpochSecond()));
        b.data.getAsJsonArray("trades").add(t);
        return result(1, t);
    }

    /** Changes the seller's unsold listing; it goes back to review and its pictures are dropped. */
    static Object editOrder(Backend b, Map<String, String> p) {
        JsonObject t = trade(b, p.get("id"));
        if (t == null || !str(t, "seller").equals(p.getOrDefault("uid", ""))) return result(0, "商品不存在");
        if (sold(t)) return result(0, "已出售的商品不能修改");
        for (String key : new String[]{"name", "server", "money", "introduction"}) t.addProperty(key, p.get(key));
        t.addProperty("images", "");
        t.addProperty("status", "0");
        return result(1, t);
    }

    static Object orders(Backend b, Predicate<JsonObject> which) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : b.list("trades")) {
            if (!which.test(t)) continue;
            JsonObject row = t.deepCopy();
            JsonObject game = game(b, str(t, "gid"));
            row.addProperty("icon", game == null ? "" : str(game, "icon"));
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
