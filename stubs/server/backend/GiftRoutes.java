// Gift pack routes of the backend stand-in: detail, search, claim (one unused code of the gift per user) and the
// user's claimed codes. The codes stay on the server: lists show a gift's total (cate) and unclaimed (num) counts.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

class GiftRoutes {
    private final Backend b;
    /** Claims in the shape of the app's MyGiftData; card_no is the code handed out. */
    private final JsonArray claims = new JsonArray();

    private GiftRoutes(Backend b) {
        this.b = b;
    }

    static void install(Backend b) {
        GiftRoutes r = new GiftRoutes(b);
        b.data.add("gift_claims", r.claims);
        b.routes.put("azlb.info", r::info);
        b.routes.put("azlb.search", r::search);
        b.routes.put("azlb.get_lb", r::claim);
        b.routes.put("azlb.mylb", r::mine);
    }

    /** The gift as lists show it: no codes; cate the number of codes, num how many are still unclaimed. */
    static JsonObject shown(Backend b, JsonObject gift) {
        JsonObject copy = gift.deepCopy();
        copy.remove("codes");
        int taken = 0;
        for (JsonElement c : b.data.getAsJsonArray("gift_claims")) {
            if (c.getAsJsonObject().get("lb_id").getAsString().equals(gift.get("id").getAsString())) taken++;
        }
        int total = gift.getAsJsonArray("codes").size();
        copy.addProperty("cate", String.valueOf(total));
        copy.addProperty("num", String.valueOf(total - taken));
        return copy;
    }

    static List<JsonObject> shown(Backend b, List<JsonObject> gifts) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : gifts) out.add(shown(b, g));
        return out;
    }

    private JsonObject gift(String id) {
        for (JsonObject g : b.list("gifts")) {
            if (g.get("id").getAsString().equals(id)) return g;
        }
        return null;
    }

    /** Gift detail: lb, and xglb the gifts of the same game (this one first) then the others; null when none. */
    Object info(Map<String, String> p) {
        JsonObject gift = gift(p.get("id"));
        if (gift == null) return Backend.fail("礼包不存在");
        String gid = gift.get("gid").getAsString();
        List<JsonObject> related = new ArrayList<>();
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject g : b.list("gifts")) {
            (g.get("gid").getAsString().equals(gid) ? related : others).add(g);
        }
        related.addAll(others);
        Map<String, Object> m = Backend.reply(1, "ok");
        m.put("lb", shown(b, gift));
        m.put("xglb", shown(b, related.subList(0, Math.min(8, related.size()))));
        return m;
    }

    /** Gifts whose game or gift name holds the text: code 1 with the list in getSort, else 2 with the reason. */
    Object search(Map<String, String> p) {
        String name = p.getOrDefault("name", "").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : b.list("gifts")) {
            if (!name.isEmpty() && (g.get("gname").getAsString().contains(name)
                    || g.get("cardname").getAsString().contains(name))) {
                found.add(shown(b, g));
            }
        }
        String none = "没有找到相关礼包";
        Map<String, Object> m = Backend.reply(found.isEmpty() ? 2 : 1, found.isEmpty() ? none : "ok");
        m.put("getSort", found.isEmpty() ? none : found);
        return m;
    }

    /** Claim the gift of game gid and type for uid: code 1 with the code in key, else 0 with the reason in key. */
    Object claim(Map<String, String> p) {
        JsonObject user = b.user(p.getOrDefault("uid", ""));
        if (user == null) return keyed(0, "请先登录");
        JsonObject gift = null;
        for (JsonObject g : b.list("gifts")) {
            if (g.get("gid").getAsString().equals(p.get("gid")) && g.get("type").getAsString().equals(p.get("type"))) {
                gift = g;
                break;
            }
        }
        if (gift == null) return keyed(0, "礼包不存在");
        String id = gift.get("id").getAsString();
        List<String> taken = new ArrayList<>();
        for (JsonElement e : claims) {
            JsonObject c = e.getAsJsonObject();
            if (!c.get("lb_id").getAsString().equals(id)) continue;
            if (c.get("user_id").getAsString().equals(user.get("user_id").getAsString())) {
                return keyed(0, "您已领取过该礼包");
            }
            taken.add(c.get("card_no").getAsString());
        }
        String code = null;
        for (JsonElement c : gift.getAsJsonArray("codes")) {
            if (!taken.contains(c.getAsString())) {
                code = c.getAsString();
                break;
            }
        }
        if (code == null) return keyed(0, "礼包已领完");
        JsonObject claim = new JsonObject();
        claim.addProperty("id", String.valueOf(claims.size() + 1));
        claim.addProperty("lb_id", id);
        claim.addProperty("type", gift.get("type").getAsString());
        claim.addProperty("state", "1");
        claim.addProperty("name", gift.get("cardname").getAsString());
        claim.addProperty("card_no", code);
        claim.addProperty("icon", gift.get("icon").getAsString());
        claim.addProperty("content", gift.get("content").getAsString());
        claim.addProperty("game_id", gift.get("gid").getAsString());
        claim.addProperty("gname", gift.get("gname").getAsString());
        claim.addProperty("user_id", user.get("user_id").getAsString());
        claim.addProperty("server_id", "");
        claim.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        claims.add(claim);
        return keyed(1, code);
    }

    private static Map<String, Object> keyed(int code, String key) {
        Map<String, Object> m = Backend.reply(code, code == 1 ? "领取成功" : key);
        m.put("key", key);
        return m;
    }

    /** The user's claimed codes, newest first. */
    Object mine(Map<String, String> p) {
        JsonObject user = b.user(p.getOrDefault("uid", ""));
        if (user == null) return Backend.fail("请先登录");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : claims) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("user_id").getAsString().equals(user.get("user_id").getAsString())) list.add(0, c);
        }
        Map<String, Object> m = Backend.reply(1, "ok");
        m.put("list", list);
        return m;
    }
}
