// Game routes of the backend stand-in: search with hot words, game detail (favourites, footprints, related games,
// its gifts and servers), ranking, new games, the game tab lists, topics, news articles and the H5 player page.
package backend;

import static backend.Backend.escape;
import static backend.Backend.html;
import static backend.Backend.nextId;
import static backend.Backend.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class GameRoutes {
    /** Games in one page of the ranking. */
    static final int RANK_PAGE = 10;

    private final Backend b;

    private GameRoutes(Backend b) {
        this.b = b;
    }

    static void install(Backend b) {
        GameRoutes r = new GameRoutes(b);
        b.routes.put("app.hot_so", r::hotWords);
        b.routes.put("app.search_info", r::search);
        b.routes.put("azshouyou.azsyinfos", r::detail);
        b.routes.put("azshouyou.shoucang_add", r::favourite);
        b.routes.put("azshouyou.shoucang_del", r::unfavourite);
        b.routes.put("azshouyou.sort_game", r::ranking);
        b.routes.put("azshouyou.", r::gameTab);
        b.routes.put("azfenlei.game", r::categoryTab);
        b.routes.put("aznew.", r::newGames);
        b.routes.put("azlb.game_lb", r::gameGifts);
        b.routes.put("azservers.game_servers", r::gameServers);
        b.routes.put("aztopic.news", r::topics);
        b.routes.put("aznews.info", r::article);
        b.routes.put("h5login.", r::player);
    }

    private JsonObject game(String id) {
        return b.find("games", "id", id);
    }

    private static int number(JsonObject g) {
        return g.get("number").getAsInt();
    }

    private List<JsonObject> games(String systemType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : b.list("games")) {
            if (systemType == null || text(g, "system_type").equals(systemType)) out.add(g);
        }
        return out;
    }

    /** A game as the Java beans (bean.Game, GameBean) read it: gtype and the tags as biaoqian1..3 as well. */
    private static JsonObject listed(JsonObject g) {
        JsonObject copy = g.deepCopy();
        copy.addProperty("gtype", text(g, "system_type"));
        JsonArray tags = g.has("biaoqian") ? g.getAsJsonArray("biaoqian") : new JsonArray();
        for (int i = 0; i < tags.size() && i < 3; i++) copy.addProperty("biaoqian" + (i + 1), tags.get(i).getAsString());
        return copy;
    }

    private static List<JsonObject> listed(List<JsonObject> games) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : games) out.add(listed(g));
        return out;
    }

    // ---- search

    /** The most searched words, best first. */
    Object hotWords(Map<String, String> p) {
        List<JsonObject> words = b.list("hot_words");
        words.sort(Comparator.comparingInt((JsonObject w) -> w.get("count").getAsInt()).reversed());
        List<Map<String, String>> data = new ArrayList<>();
        for (JsonObject w : words.subList(0, Math.min(8, words.size()))) data.add(Map.of("name", text(w, "name")));
        return Backend.ok(data);
    }

    /** Games whose name, genre or tags hold the keyword; a word that finds games counts towards the hot words. */
    Object search(Map<String, String> p) {
        String keyword = p.getOrDefault("keyword", "").trim();
        if (keyword.isEmpty()) return Backend.fail("请输入搜索内容");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : b.list("games")) {
            boolean tagged = false;
            for (JsonElement t : g.getAsJsonArray("biaoqian")) tagged |= t.getAsString().contains(keyword);
            if (text(g, "name").contains(keyword) || text(g, "type").contains(keyword) || tagged) found.add(g);
        }
        if (!found.isEmpty()) countSearch(keyword);
        return Backend.ok(found);
    }

    private void countSearch(String keyword) {
        JsonArray words = b.data.getAsJsonArray("hot_words");
        for (JsonElement e : words) {
            JsonObject w = e.getAsJsonObject();
            if (text(w, "name").equals(keyword)) {
                w.addProperty("count", w.get("count").getAsInt() + 1);
                return;
            }
        }
        JsonObject w = new JsonObject();
        w.addProperty("name", keyword);
        w.addProperty("count", 1);
        words.add(w);
    }

    // ---- game detail

    private JsonObject details(String gid) {
        for (JsonObject d : b.list("game_details")) {
            if (text(d, "gid").equals(gid)) return d;
        }
        return new JsonObject();
    }

    private JsonObject favouriteOf(String uid, String gid) {
        for (JsonObject f : b.list("favourites")) {
            if (text(f, "uid").equals(uid) && text(f, "gid").equals(gid)) return f;
        }
        return null;
    }

    /**
     * Detail of game gid for uid: info (with the user's favourite state and the screenshots as imgs) and game, the
     * related games of the same category. A known user's view is kept as a footprint, newest first.
     */
    Object detail(Map<String, String> p) {
        String gid = p.getOrDefault("gid", "");
        JsonObject g = game(gid);
        if (g == null) return Backend.fail("游戏不存在");
        String uid = p.getOrDefault("uid", "");
        JsonObject info = listed(g);
        JsonObject more = details(gid);
        for (String key : more.keySet()) {
            if (!key.equals("gid")) info.add(key, more.get(key).deepCopy());
        }
        JsonObject fav = favouriteOf(uid, gid);
        info.addProperty("shoucang", fav == null ? 0 : 1);
        info.addProperty("shoucang_id", fav == null ? "" : text(fav, "id"));
        List<Map<String, String>> related = new ArrayList<>();
        for (JsonObject o : b.list("games")) {
            if (o.get("category").getAsInt() == g.get("category").getAsInt() && !text(o, "id").equals(gid)) {
                related.add(Map.of("id", text(o, "id"), "name", text(o, "name"), "icon", text(o, "icon")));
            }
        }
        if (b.user(uid) != null) keepFootprint(uid, gid);
        Map<String, Object> m = Backend.reply(1, "ok");
        m.put("info", info);
        m.put("game", related);
        return m;
    }

    private void keepFootprint(String uid, String gid) {
        JsonArray steps = b.data.getAsJsonArray("footprints");
        for (int i = 0; i < steps.size(); i++) {
            JsonObject s = steps.get(i).getAsJsonObject();
            if (text(s, "uid").equals(uid) && text(s, "gid").equals(gid)) {
                steps.remove(i);
                break;
            }
        }
        JsonObject step = new JsonObject();
        step.addProperty("id", nextId(steps, "id"));
        step.addProperty("uid", uid);
        step.addProperty("gid", gid);
        JsonArray reordered = new JsonArray();
        reordered.add(step);
        reordered.addAll(steps);
        while (steps.size() > 0) steps.remove(0);
        steps.addAll(reordered);
    }

    /** Favourite game gid for uid: code 1 with shoucang_id (the existing one when it is already a favourite). */
    Object favourite(Map<String, String> p) {
        JsonObject user = b.user(p.getOrDefault("uid", ""));
        if (user == null) return Backend.fail("请先登录");
        String gid = p.getOrDefault("gid", "");
        if (game(gid) == null) return Backend.fail("游戏不存在");
        String uid = text(user, "user_id");
        JsonObject fav = favouriteOf(uid, gid);
        if (fav == null) {
            JsonArray favs = b.data.getAsJsonArray("favourites");
            fav = new JsonObject();
            fav.addProperty("id", nextId(favs, "id"));
            fav.addProperty("uid", uid);
            fav.addProperty("gid", gid);
            favs.add(fav);
        }
        Map<String, Object> m = Backend.reply(1, "收藏成功");
        m.put("shoucang_id", text(fav, "id"));
        return m;
    }

    /** Remove the user's favourite with that id. */
    Object unfavourite(Map<String, String> p) {
        String uid = p.getOrDefault("uid", "");
        String id = p.getOrDefault("id", "");
        JsonArray favs = b.data.getAsJsonArray("favourites");
        for (int i = 0; i < favs.size(); i++) {
            JsonObject f = favs.get(i).getAsJsonObject();
            if (text(f, "id").equals(id) && text(f, "uid").equals(uid)) {
                favs.remove(i);
                return Backend.reply(1, "已取消收藏");
            }
        }
        return Backend.fail("没有这条收藏");
    }

    /** The gifts of game gid as the detail's gift tab reads them: sum_bl the percentage of codes still unclaimed. */
    Object gameGifts(Map<String, String> p) {
        List<JsonObject> lb = new ArrayList<>();
        for (JsonObject g : b.list("gifts")) {
            if (!text(g, "gid").equals(p.getOrDefault("gid", ""))) continue;
            JsonObject shown = GiftRoutes.shown(b, g);
            int total = shown.get("cate").getAsInt();
            shown.addProperty("sum_bl", total == 0 ? 0 : shown.get("num").getAsInt() * 100 / total);
            lb.add(shown);
        }
        Map<String, Object> m = Backend.reply(1, lb.isEmpty() ? "暂无礼包" : "共" + lb.size() + "个礼包");
        m.put("lb", lb);
        return m;
    }

    /** The server openings of game gid. */
    Object gameServers(Map<String, String> p) {
        List<JsonObject> servers = new ArrayList<>();
        for (JsonObject s : b.list("servers")) {
            if (text(s, "game_id").equals(p.getOrDefault("gid", ""))) servers.add(s);
        }
        Map<String, Object> m = Backend.reply(1, "ok");
        m.put("servers", servers);
        return m;
    }

    // ---- game lists

    /** Page p of the ranking, most downloaded first. */
    Object ranking(Map<String, String> p) {
        int page = Backend.intParam(p, "p", 1);
        List<JsonObject> games = b.list("games");
        games.sort(Comparator.comparingInt(GameRoutes::number).reversed());
        int from = Math.min(games.size(), (Math.max(page, 1) - 1) * RANK_PAGE);
        List<JsonObject> rows = games.subList(from, Math.min(games.size(), from + RANK_PAGE));
        if (rows.isEmpty()) return Backend.fail("没有更多了");
        Map<String, Object> m = Backend.reply(1, "ok");
        m.put("game", listed(rows));
        m.put("p", page);
        m.put("max_p", Math.max(1, (games.size() + RANK_PAGE - 1) / RANK_PAGE));
        return m;
    }

    /** The coming games, soonest first. */
    Object newGames(Map<String, String> p) {
        List<JsonObject> coming = new ArrayList<>();
        for (JsonObject g : b.list("games")) {
            if (!text(g, "shangjia").equals("已上线")) coming.add(g);
        }
        coming.sort(Comparator.comparing((JsonObject g) -> text(g, "shoufa")));
        if (coming.isEmpty()) return Backend.fail("暂无新游");
        Map<String, Object> m = Backend.reply(1, "ok");
        m.put("game", listed(coming));
        return m;
    }

    /** The game tab's pages for one system type: recom (best rated), hot (most downloaded), new (newest). */
    Object gameTab(Map<String, String> p) {
        List<JsonObject> games = games(p.getOrDefault("system_type", "1"));
        switch (p.getOrDefault("type", "")) {
            case "recom":
                games.sort(Comparator.comparingDouble((JsonObject g) -> g.get("point").getAsDouble()).reversed());
                break;
            case "hot":
                games.sort(Comparator.comparingInt(GameRoutes::number).reversed());
                break;
            case "new":
                games.sort(Comparator.comparing((JsonObject g) -> text(g, "shoufa")).reversed());
                break;
            default:
                return Backend.fail("未知的列表");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("game", listed(games));
        return Backend.ok(data);
    }

    /** The games of category sid for one system type. */
    Object categoryTab(Map<String, String> p) {
        int sid = Backend.intParam(p, "sid", -1);
        List<JsonObject> games = new ArrayList<>();
        for (JsonObject g : games(p.getOrDefault("system_type", "1"))) {
            if (g.get("category").getAsInt() == sid) games.add(g);
        }
        if (games.isEmpty()) return Backend.fail("未查询到游戏");
        Map<String, Object> m = Backend.reply(1, "ok");
        m.put("game", listed(games));
        return m;
    }

    // ---- topics and news

    /** Page p of the topics. */
    Object topics(Map<String, String> p) {
        int page = Backend.intParam(p, "p", 1);
        List<Map<String, String>> rows = new ArrayList<>();
        List<JsonObject> topics = b.list("topics");
        for (JsonObject t : Backend.page(topics, page)) {
            rows.add(Map.of("id", text(t, "id"), "title", text(t, "title"), "image", text(t, "image")));
        }
        if (rows.isEmpty()) return Backend.fail("未添加新闻");
        Map<String, Object> m = Backend.reply(1, "ok");
        m.put("news", rows);
        m.put("p", page);
        m.put("max_p", Backend.pages(topics.size()));
        return m;
    }

    /** A news or topic article as an HTML page. */
    Object article(Map<String, String> p) {
        String id = p.getOrDefault("id", "");
        List<JsonObject> all = b.list("news");
        all.addAll(b.list("topics"));
        for (JsonObject a : all) {
            if (text(a, "id").equals(id)) return html(text(a, "title"), "<p>" + escape(text(a, "content")) + "</p>");
        }
        return html("资讯不存在", "<p>没有这篇资讯</p>");
    }

    /** The H5 game page: type 0 plays without an account, any other type for the user uid. */
    Object player(Map<String, String> p) {
        JsonObject g = game(p.getOrDefault("gid", ""));
        if (g == null || !text(g, "system_type").equals("2")) return html("游戏不存在", "<p>没有这款H5游戏</p>");
        String who = "游客";
        if (!p.getOrDefault("type", "").equals("0")) {
            JsonObject user = b.user(p.getOrDefault("uid", ""));
            if (user == null) return html("请先登录", "<p>登录后才能开始游戏</p>");
            who = text(user, "pet_name") + "（" + text(user, "user_id") + "）";
        }
        return html(text(g, "name"), "<p>玩家：" + escape(who) + "</p><canvas id=\"game\" data-gid=\""
                + text(g, "id") + "\"></canvas>");
    }

}
