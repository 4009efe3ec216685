package lib.json.mapper;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * JSON text to beans, through fastjson (keys matched to the beans' setters).
 */
public class JsonMapper {

    public static <T> T fromJson(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    public static <T> List<T> parseList(String json, Class<T> clazz) {
        return JSON.parseArray(json, clazz);
    }
}
