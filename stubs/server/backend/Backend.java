// Stand-in for the app's HTTP backend: a JDK HttpServer with Gson, state in memory, seeded from data.json beside
// it. Requests are routed on the ct and ac query parameters; form and query parameters are read alike.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class Backend {
    /** Rows in one page of a paged list. */
    static final int PAGE = 4;

    final Gson gson = new GsonBuilder().serializeNulls().create();
    final JsonObject data;
    final Map<String, Function<Map<String, String>, Object>> routes = new HashMap<>();
    /** Pictures sent by the app, by the path they are served at (/img/upload/<index>.jpg). */
    final Map<String, byte[]> uploads = new HashMap<>();
    private HttpServer http;

    public Backend() {
        InputStream in = Backend.class.getResourceAsStream("data.json");
        data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        routes.put("app.welcome", p -> ok(data.get("welcome")));
        routes.put("app.index", this::home);
        routes.put("app.fenlei", p -> ok(data.get("categories")));
        routes.put("app.fenlei_game", this::categoryGames);
        routes.put("azlb.", this::giftTab);
        routes.put("aztrade.", this::tradeList);
        // Each part of the app has its routes in a class of its own beside this one, installed here.
        DownloadRoutes.install(this);
        MeRoutes.install(this);
        TradeRoutes.install(this);
        AccountRoutes.install(this);
        GiftRoutes.install(this);
        GameRoutes.install(this);
    }

    /** Stores a Base64 picture and gives the URL it is served at, or null when it is not Base64. */
    String upload(String base64) {
        String path = "/img/upload/" + uploads.size() + ".jpg";
        try {
            uploads.put(path, Base64.getDecoder().decode(base64.replaceAll("\\s", "")));
        } catch (IllegalArgumentException e) {
            return null;
        }
        return "http://www.gamebox.example" + path;
    }

    /** The user with that id, or null. */
    JsonObject user(String uid) {
        return find("users", "user_id", uid);
    }

    /** The first row of a data list whose key reads value, or null. */
    JsonObject find(String list, String key, String value) {
        for (JsonObject o : list(list)) {
            if (text(o, key).equals(value)) return o;
        }
        return null;
    }

    /** A row's field as text, "" when it is missing or null. */
    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** A reply whose text the app reads under getSort. */
    static Map<String, Object> sort(int code, String text) {
        Map<String, Object> m = reply(code, text);
        m.put("getSort", text);
        return m;
    }

    /** The next id of a list whose rows carry numeric text ids under key. */
    static String nextId(JsonArray rows, String key) {
        int max = 0;
        for (JsonElement e : rows) max = Math.max(max, e.getAsJsonObject().get(key).getAsInt());
        return String.valueOf(max + 1);
    }

    /** A plain HTML page, for the pages the app shows in a web view. */
    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body><h1>"
                + escape(title) + "</h1>" + body + "</body></html>";
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    public static void main(String[] args) throws IOException {
        Backend backend = new Backend().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in at " + backend.url());
    }

    public Backend start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Answers ct.ac with reply (JSON text; null: JSON null, which the app reads as no body) until the returned runnable puts its own answer back. */
    public Runnable answer(String key, String reply) {
        Function<Map<String, String>, Object> own = routes.put(key, p -> reply);
        return () -> routes.put(key, own);
    }

    private void handle(HttpExchange ex) throws IOException {
        byte[] body;
        String type = "application/json; charset=utf-8";
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/files/")) {
            DownloadRoutes.serve(this, ex);
            return;
        }
        if (uploads.containsKey(path)) {
            body = uploads.get(path);
            type = "image/jpeg";
        } else if (path.endsWith(".png")) {
            body = Png.solid(path.hashCode());
            type = "image/png";
        } else {
            Map<String, String> params = parse(ex.getRequestURI().getRawQuery());
            params.putAll(parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            String key = params.getOrDefault("ct", "") + "." + params.getOrDefault("ac", "");
            Function<Map<String, String>, Object> route = routes.get(key);
            Object reply = route == null ? fail("unknown request " + key) : route.apply(params);
            if (reply instanceof String && ((String) reply).startsWith("<")) type = "text/html; charset=utf-8";
            body = (reply instanceof String ? (String) reply : gson.toJson(reply)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static Map<String, String> parse(String form) {
        Map<String, String> map = new LinkedHashMap<>();
        if (form == null || form.isEmpty()) return map;
        for (String pair : form.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    static Map<String, Object> reply(int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        return m;
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> m = reply(1, "ok");
        m.put("data", data);
        return m;
    }

    static Map<String, Object> fail(String message) {
        return reply(0, message);
    }

    static int intParam(Map<String, String> p, String key, int def) {
        try {
            return Integer.parseInt(p.get(key));
        } catch (RuntimeException e) {
            return def;
        }
    }

    List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(name)) out.add(e.getAsJsonObject());
        return out;
    }

    static int pages(int size) {
        return Math.max(1, (size + PAGE - 1) / PAGE);
    }

    static <T> List<T> page(List<T> all, int p) {
        int from = Math.min(all.size(), (Math.max(p, 1) - 1) * PAGE);
        return all.subList(from, Math.min(all.size(), from + PAGE));
    }

    static JsonObject styled(JsonObject game, String style) {
        JsonObject copy = game.deepCopy();
        copy.addProperty("style_type", style);
        copy.addProperty("gid", game.get("id").getAsString()); // ad rows and the chosen banners open gid
        return copy;
    }

    /** Games of a home top tab: 0-2 the native games, 3 the H5 games. */
    List<JsonObject> tabGames(int type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : list("games")) {
            if (g.get("system_type").getAsString().equals(type == 3 ? "2" : "1")) out.add(g);
        }
        return out;
    }

    /** One of the three home bottom lists: 0 popular, 1 newest, 2 coming soon (notice rows). */
    List<JsonObject> homeList(int type, int tab) {
        List<JsonObject> games = tabGames(type);
        List<JsonObject> out = new ArrayList<>();
        if (tab == 0) {
            games.sort(Comparator.comparingInt((JsonObject g) -> g.get("number").getAsInt()).reversed());
            out.add(styled(games.get(0), "3"));
            out.add(styled(games.get(0), "2"));
            for (JsonObject g : games) out.add(styled(g, "0"));
        } else if (tab == 1) {
            games.sort(Comparator.comparing((JsonObject g) -> g.get("shoufa").getAsString()).reversed());
            for (JsonObject g : games) out.add(styled(g, "0"));
        } else {
            for (JsonObject g : games) out.add(styled(g, "1"));
        }
        return out;
    }

    Map<String, Object> homeListPage(int type, int tab, int p) {
        List<JsonObject> all = homeList(type, tab);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("p", p + 1); // the next page: HomeBottomTabAdapter sends it back as it is
        m.put("max_p", pages(all.size()));
        m.put("list", page(all, p));
        return m;
    }

    Object home(Map<String, String> p) {
        int type = intParam(p, "type", 0);
        int tab = intParam(p, "tab", -1);
        int page = intParam(p, "p", 1);
        Map<String, Object> m = reply(1, "ok");
        List<Object> lists = new ArrayList<>();
        if (tab >= 0) {
            lists.add(homeListPage(type, tab, page));
        } else {
            m.put("banner", data.get("banners"));
            m.put("news", data.get("news"));
            m.put("jingpin", tabGames(type));
            for (int i = 0; i < 3; i++) lists.add(homeListPage(type, i, 1));
        }
        m.put("data", lists);
        return m;
    }

    /** Category games; category 0 (chosen) is every game. The reply's p is the next page. */
    Object categoryGames(Map<String, String> p) {
        int id = intParam(p, "sid", 0);
        int page = intParam(p, "p", 1);
        List<JsonObject> games = new ArrayList<>();
        for (JsonObject g : list("games")) {
            if (id == 0 || g.get("category").getAsInt() == id) games.add(g);
        }
        if (id == 0) games.replaceAll(g -> styled(g, "0"));
        Map<String, Object> m = ok(id == 0 ? games : page(games, page));
        m.put("p", page + 1);
        m.put("max_p", id == 0 ? 1 : pages(games.size()));
        return m;
    }

    Object giftTab(Map<String, String> p) {
        int page = intParam(p, "p", 1);
        List<JsonObject> gifts = GiftRoutes.shown(this, list("gifts"));
        Map<String, Object> m = reply(1, "ok");
        m.put("p", page);
        m.put("max_p", pages(gifts.size()));
        if (page == 1) {
            m.put("love", gifts.subList(0, 3));
            m.put("xslb", gifts.subList(3, 6));
        }
        List<JsonObject> rows = page(gifts, page);
        m.put("lb", rows.isEmpty() ? null : rows);
        return m;
    }

    Object tradeList(Map<String, String> p) {
        int page = intParam(p, "p", 1);
        String sort = p.getOrDefault("sort", "0");
        List<JsonObject> trades = new ArrayList<>();
        for (JsonObject t : list("trades")) {
            if (TradeRoutes.onSale(t)) trades.add(t);
        }
        Comparator<JsonObject> byMoney = Comparator.comparingDouble(t -> t.get("money").getAsDouble());
        if (sort.equals("1")) trades.sort(byMoney.reversed());
        else if (sort.equals("2")) trades.sort(byMoney);
        else trades.sort(Comparator.comparing((JsonObject t) -> t.get("time").getAsString()).reversed());
        Map<String, Object> m = reply(1, "ok");
        m.put("result", page(trades, page));
        m.put("p", page);
        m.put("max_p", pages(trades.size()));
        TradeRoutes.counts(this, p.get("uid"), m);
        return m;
    }
}
