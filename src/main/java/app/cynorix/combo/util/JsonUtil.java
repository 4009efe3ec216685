package app.cynorix.combo.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the server's JSON. A top-level object becomes a map of its keys to text: strings as they
 * are, numbers as written (1 stays "1"), JSON null as "null", nested objects and arrays as their
 * JSON text, so callers can parse them again.
 */
public class JsonUtil {

    public static Map<String, String> toMap(String json) {
        JsonObject object = new JsonParser().parse(json).getAsJsonObject();
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            map.put(entry.getKey(), asText(entry.getValue()));
        }
        return map;
    }

    public static Map<String, String> parseMap(String json) {
        return toMap(json);
    }

    public static Map<String, String> parse(String json) {
        return toMap(json);
    }

    public static Map<String, String> parseJson(String json) {
        return toMap(json);
    }

    public static Map<String, Object> parseToMap(String json) {
        return new HashMap<String, Object>(toMap(json));
    }

    public static Object fromJson(String json, Type type) {
        return new Gson().fromJson(json, type);
    }

    public static <T> List<T> toList(String json, Type type) {
        return new Gson().fromJson(json, type);
    }

    public static <T> List<T> parseList(String json, Type type) {
        return toList(json, type);
    }

    private static String asText(JsonElement element) {
        if (element.isJsonNull()) {
            return "null";
        }
        if (element.isJsonPrimitive()) {
            return element.getAsString();
        }
        return element.toString();
    }
}
