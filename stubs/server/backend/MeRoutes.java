// Me-tab routes of the backend stand-in: daily sign-in and the points history, the points mall (goods, exchange
// taking the user's points, orders), delivery addresses, the platform-coin balance and recharge records (the recharge
// page itself pays nothing), feedback, and the favourites and footprints lists with recommendations.
package backend;

import static backend.Backend.blank;
import static backend.Backend.escape;
import static backend.Backend.html;
import static backend.Backend.nextId;
import static backend.Backend.sort;
import static backend.Backend.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MeRoutes {
    /** Points a daily sign-in adds. */
    static final int SIGN_IN_POINTS = 10;
    /** The salt the mall and address requests are signed with (md5 of uid or address id + salt). */
    static final String SIGN_SALT = "SIGN_SALT_PLACEHOLDER";
    /** Recommendations shown under the favourites and footprints. */
    static final int RECOMMENDED = 4;

    private final Backend b;

    private MeRoutes(Backend b) {
        this.b = b;
    }

    static void install(Backend b) {
        MeRoutes r = new MeRoutes(b);
        b.routes.put("azlogin.signed", r::signIn);
        b.routes.put("azlogin.signed_log", r::signedToday);
        b.routes.put("azlogin.mypoints", r::points);
        b.routes.put("azlogin.feedback", r::feedback);
        b.routes.put("azmall.", r::mall);
        b.routes.put("azmall.goods_info", r::goodsInfo);
        b.routes.put("azmall.goods_jieshao", r::goodsText);
        b.routes.put("azmall.goods_pay", r::exchange);
        b.routes.put("azmall.orders", r::orders);
        b.routes.put("azmall.address", r::addresses);
        b.routes.put("azmall.address_add", r::addAddress);
        b.routes.put("azmall.address_edit", r::editAddress);
        b.routes.put("azmall.address_del", r::deleteAddress);
        b.routes.put("azpay.coin", r::coin);
        b.routes.put("azpay.coin_order", p -> r.records("coin_orders", "user_id", p));
        b.routes.put("azpay.order", p -> r.records("game_orders", "uid", p));
        b.routes.put("h5apppay.", r::rechargePage);
        b.routes.put("azshouyou.shoucang", p -> r.games("favourites", p, "暂无收藏"));
        b.routes.put("azshouyou.zuji", p -> r.games("footprints", p, "暂无足迹"));
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    private static boolean signed(Map<String, String> p, String signedText) {
        return AccountRoutes.md5(signedText + SIGN_SALT).equals(p.get("sign"));
    }

    private List<JsonObject> rowsOf(String list, String key, String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : b.list(list)) {
            if (text(o, key).equals(uid)) out.add(o);
        }
        return out;
    }

    private static int points(JsonObject user) {
        return Integer.parseInt(text(user, "points").isEmpty() ? "0" : text(user, "points"));
    }

    // ---- sign-in and points

    private boolean signedToday(String uid) {
        String today = now("yyyy-MM-dd");
        for (JsonObject e : rowsOf("points_log", "uid", uid)) {
            if (text(e, "type_name").equals("签到") && text(e, "time").startsWith(today)) return true;
        }
        return false;
    }

    /** The day's sign-in: adds the points once a day (code 1); a second one the same day is refused with code 2. */
    synchronized Object signIn(Map<String, String> p) {
        JsonObject user = b.user(p.getOrDefault("uid", ""));
        if (user == null) return sort(0, "请先登录");
        String uid = text(user, "user_id");
        if (signedToday(uid)) return sort(2, "今天已经签到过了，明天再来吧");
        user.addProperty("points", String.valueOf(points(user) + SIGN_IN_POINTS));
        JsonObject entry = new JsonObject();
        entry.addProperty("uid", uid);
        entry.addProperty("points", String.valueOf(SIGN_IN_POINTS));
        entry.addProperty("type_name", "签到");
        entry.addProperty("time", now("yyyy-MM-dd HH:mm:ss"));
        b.data.getAsJsonArray("points_log").add(entry);
        return sort(1, "签到成功，积分+" + SIGN_IN_POINTS);
    }

    /** Code 1 when the user has signed in today. */
    Object signedToday(Map<String, String> p) {
        boolean done = b.user(p.getOrDefault("uid", "")) != null && signedToday(p.get("uid"));
        return done ? Backend.reply(1, "今日已签到") : Backend.reply(0, "今日未签到");
    }

    /** The user's points (under the key ponts, as the app reads it) and how they were earned, newest first. */
    Object points(Map<String, String> p) {
        JsonObject user = b.user(p.getOrDefault("uid", ""));
        if (user == null) return Backend.fail("请先登录");
        List<JsonObject> log = rowsOf("points_log", "uid", text(user, "user_id"));
        log.sort(Comparator.comparing((JsonObject e) -> text(e, "time")).reversed());
        Map<String, Object> m = Backend.ok(log);
        m.put("ponts", text(user, "points"));
        return m;
    }

    Object feedback(Map<String, String> p) {
        if (blank(p.get("contents"))) return sort(0, "请输入反馈内容");
        JsonObject f = new JsonObject();
        f.addProperty("uid", p.getOrDefault("uid", ""));
        f.addProperty("way", p.getOrDefault("way", ""));
        f.addProperty("contents", p.get("contents").trim());
        f.addProperty("time", now("yyyy-MM-dd HH:mm:ss"));
        b.data.getAsJsonArray("feedback").add(f);
        return sort(1, "感谢您的反馈，我们会尽快处理");
    }

    // ---- points mall

    /** Page p of the goods, with the user's header (a guest header for an unknown uid). */
    Object mall(Map<String, String> p) {
        int page = Backend.intParam(p, "p", 1);
        List<JsonObject> goods = b.list("goods");
        Map<String, Object> m = Backend.reply(1, "ok");
        JsonObject user = b.user(p.getOrDefault("uid", ""));
        Map<String, String> header = new LinkedHashMap<>();
        header.put("user_id", user == null ? "0" : text(user, "user_id"));
        if (user != null) {
            header.put("face", text(user, "face"));
            header.put("pet_name", text(user, "pet_name").isEmpty() ? text(user, "user_name") : text(user, "pet_name"));
            header.put("charge_points", text(user, "points"));
        }
        m.put("user", header);
        m.put("goods", Backend.page(goods, page));
        m.put("p", page);
        m.put("max_p", Backend.pages(goods.size()));
        return m;
    }

    Object goodsInfo(Map<String, String> p) {
        JsonObject g = b.find("goods", "goods_id", p.getOrDefault("id", ""));
        if (g == null) return Backend.fail("商品不存在");
        Map<String, Object> m = Backend.reply(1, "ok");
        m.put("info", g);
        return m;
    }

    /** The product's description page. */
    Object goodsText(Map<String, String> p) {
        JsonObject g = b.find("goods", "goods_id", p.getOrDefault("id", ""));
        if (g == null) return html("商品不存在", "<p>没有这件商品</p>");
        return html(text(g, "goods_name"), "<p>" + escape(text(g, "goods_brief")) + "</p><p>兑换所需积分："
                + escape(text(g, "market_price")) + "</p>");
    }

    /**
     * Exchanges goods_num of goods_id for uid, sent to address_id: takes the points (market price times number) when
     * the user has enough and the stock lasts, and records the order; refuses otherwise.
     */
    synchronized Object exchange(Map<String, String> p) {
        JsonObject user = b.user(p.getOrDefault("uid", ""));
        if (user == null) return Backend.fail("请先登录");
        String uid = text(user, "user_id");
        if (!signed(p, uid)) return Backend.fail("签名错误");
        JsonObject g = b.find("goods", "goods_id", p.getOrDefault("goods_id", ""));
        if (g == null) return Backend.fail("商品不存在");
        JsonObject address = b.find("addresses", "id", p.getOrDefault("address_id", ""));
        if (address == null || !text(address, "uid").equals(uid)) return Backend.fail("请选择地址");
        int num = Backend.intParam(p, "goods_num", 0);
        if (num < 1) return Backend.fail("请选择规格及数量");
        int stock = Integer.parseInt(text(g, "goods_number"));
        if (num > stock) return Backend.fail("库存不足");
        int cost = Integer.parseInt(text(g, "market_price")) * num;
        int have = points(user);
        if (have < cost) return Backend.fail("积分不足，需要" + cost + "积分，当前" + have + "积分");
        user.addProperty("points", String.valueOf(have - cost));
        g.addProperty("goods_number", String.valueOf(stock - num));
        JsonArray orders = b.data.getAsJsonArray("mall_orders");
        JsonObject o = new JsonObject();
        o.addProperty("order_id", nextId(orders, "order_id"));
        o.addProperty("order_sn", now("yyyyMMddHHmmss") + o.get("order_id").getAsString());
        o.addProperty("user_id", uid);
        o.addProperty("goods_id", text(g, "goods_id"));
        o.addProperty("goods_name", text(g, "goods_name"));
        o.addProperty("image", text(g, "goods_img"));
        o.addProperty("goods_num", String.valueOf(num));
        o.addProperty("order_amount", String.valueOf(cost));
        o.addProperty("to_buyer", p.getOrDefault("to_buyer", ""));
        o.addProperty("consignee", text(address, "consignee"));
        o.addProperty("mobile", text(address, "mobile"));
        o.addProperty("province", text(address, "province"));
        o.addProperty("city", text(address, "city"));
        o.addProperty("address", text(address, "uaddress"));
        o.addProperty("order_status", "0");
        o.addProperty("add_time", now("yyyy-MM-dd HH:mm:ss"));
        orders.add(o);
        return Backend.reply(1, "兑换成功，消耗" + cost + "积分");
    }

    /** The user's exchanges, newest first; code 0 when there are none. */
    Object orders(Map<String, String> p) {
        List<JsonObject> mine = rowsOf("mall_orders", "user_id", p.getOrDefault("uid", ""));
        if (mine.isEmpty()) return Backend.fail("暂无兑换记录");
        mine.sort(Comparator.comparingInt((JsonObject o) -> o.get("order_id").getAsInt()).reversed());
        Map<String, Object> m = Backend.reply(1, "ok");
        m.put("list", mine);
        return m;
    }

    // ---- addresses

    /** The user's addresses, the default first; code 2 when there are none. */
    Object addresses(Map<String, String> p) {
        if (b.user(p.getOrDefault("uid", "")) == null) return Backend.fail("请先登录");
        List<JsonObject> mine = rowsOf("addresses", "uid", p.get("uid"));
        if (mine.isEmpty()) return Backend.reply(2, "暂无收货地址，请先添加");
        mine.sort(Comparator.comparing((JsonObject a) -> !text(a, "moren").equals("1")));
        return Backend.ok(mine);
    }

    private void clearDefault(String uid) {
        for (JsonObject a : rowsOf("addresses", "uid", uid)) a.addProperty("moren", "0");
    }

    synchronized Object addAddress(Map<String, String> p) {
        JsonObject user = b.user(p.getOrDefault("uid", ""));
        if (user == null) return Backend.fail("请先登录");
        String uid = text(user, "user_id");
        if (!signed(p, uid)) return Backend.fail("签名错误");
        for (String key : new String[]{"consignee", "mobile", "province", "uaddress"}) {
            if (blank(p.get(key))) return Backend.fail("请检查是否有未填的项");
        }
        String moren = "1".equals(p.get("moren")) ? "1" : "0";
        if (moren.equals("1")) clearDefault(uid);
        JsonArray all = b.data.getAsJsonArray("addresses");
        JsonObject a = new JsonObject();
        a.addProperty("id", nextId(all, "id"));
        a.addProperty("uid", uid);
        for (String key : new String[]{"consignee", "mobile", "province", "city", "uaddress"}) {
            a.addProperty(key, p.getOrDefault(key, "").trim());
        }
        a.addProperty("moren", moren);
        all.add(a);
        return Backend.reply(1, "添加成功");
    }

    /** Edits the fields sent (the set-default call sends only moren); moren 1 makes it the only default. */
    synchronized Object editAddress(Map<String, String> p) {
        String id = p.getOrDefault("id", "");
        JsonObject a = b.find("addresses", "id", id);
        if (a == null || !text(a, "uid").equals(p.getOrDefault("uid", ""))) return Backend.fail("地址不存在");
        if (!signed(p, id)) return Backend.fail("签名错误");
        for (String key : new String[]{"consignee", "mobile", "province", "uaddress"}) {
            if (p.containsKey(key) && blank(p.get(key))) return Backend.fail("请检查是否有未填的项");
        }
        for (String key : new String[]{"consignee", "mobile", "province", "city", "uaddress"}) {
            if (p.containsKey(key)) a.addProperty(key, p.get(key).trim());
        }
        if ("1".equals(p.get("moren"))) {
            clearDefault(text(a, "uid"));
            a.addProperty("moren", "1");
        } else if ("0".equals(p.get("moren"))) {
            a.addProperty("moren", "0");
        }
        return Backend.reply(1, p.containsKey("consignee") ? "修改成功" : "已设为默认地址");
    }

    synchronized Object deleteAddress(Map<String, String> p) {
        JsonArray all = b.data.getAsJsonArray("addresses");
        for (int i = 0; i < all.size(); i++) {
            JsonObject a = all.get(i).getAsJsonObject();
            if (text(a, "id").equals(p.getOrDefault("id", "")) && text(a, "uid").equals(p.getOrDefault("uid", ""))) {
                all.remove(i);
                return Backend.reply(1, "删除成功");
            }
        }
        return Backend.fail("地址不存在");
    }

    // ---- wallet and recharge records

    /** The platform-coin balance under data. */
    Object coin(Map<String, String> p) {
        JsonObject user = b.user(p.getOrDefault("uid", ""));
        if (user == null) return Backend.fail("请先登录");
        return Backend.ok(text(user, "coin").isEmpty() ? "0" : text(user, "coin"));
    }

    /** The user's rows of a recharge record list, newest first; code 0 when there are none. */
    Object records(String list, String key, Map<String, String> p) {
        List<JsonObject> mine = rowsOf(list, key, p.getOrDefault("uid", ""));
        if (mine.isEmpty()) return Backend.fail("暂无充值记录");
        mine.sort(Comparator.comparing((JsonObject o) -> text(o, "pay_time")).reversed());
        return Backend.ok(mine);
    }

    /** The recharge page: amounts to pick, and paying is not open (billing), so the balance stays as it is. */
    Object rechargePage(Map<String, String> p) {
        JsonObject user = b.user(p.getOrDefault("uid", ""));
        if (user == null) return html("请先登录", "<p>登录后才能充值</p>");
        return html("平台币充值", "<p>账号：" + escape(text(user, "user_name")) + "</p><p>当前余额：" + escape(text(user, "coin"))
                + "</p><p><button>10元</button> <button>50元</button> <button>100元</button></p>"
                + "<p><button onclick=\"android.finshActivy()\">立即支付</button></p>");
    }

    // ---- favourites and footprints

    private Map<String, String> card(JsonObject game) {
        Map<String, String> c = new LinkedHashMap<>();
        c.put("id", text(game, "id"));
        c.put("name", text(game, "name"));
        c.put("icon", text(game, "icon"));
        c.put("summary", text(game, "summary"));
        return c;
    }

    /**
     * The user's games of a list (favourites newest first; footprints are kept newest first) with each game's card as
     * info (code 0 when there are none), and always the most played games not in it as tuijian.
     */
    Object games(String list, Map<String, String> p, String none) {
        String uid = p.getOrDefault("uid", "");
        List<JsonObject> rows = rowsOf(list, "uid", uid);
        if (list.equals("favourites")) {
            rows.sort(Comparator.comparingInt((JsonObject f) -> f.get("id").getAsInt()).reversed());
        }
        List<Map<String, Object>> mine = new ArrayList<>();
        List<String> gids = new ArrayList<>();
        for (JsonObject r : rows) {
            JsonObject game = b.find("games", "id", text(r, "gid"));
            if (game == null) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", text(r, "id"));
            row.put("uid", uid);
            row.put("gid", text(r, "gid"));
            row.put("info", card(game));
            mine.add(row);
            gids.add(text(r, "gid"));
        }
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject g : b.list("games")) {
            if (!gids.contains(text(g, "id"))) others.add(g);
        }
        others.sort(Comparator.comparingInt((JsonObject g) -> g.get("number").getAsInt()).reversed());
        List<Map<String, String>> tuijian = new ArrayList<>();
        for (JsonObject g : others.subList(0, Math.min(RECOMMENDED, others.size()))) tuijian.add(card(g));
        Map<String, Object> m = mine.isEmpty() ? Backend.fail(none) : Backend.reply(1, "ok");
        if (!mine.isEmpty()) m.put("list", mine);
        m.put("tuijian", tuijian);
        return m;
    }

}
