/*
 * Reads JSON text in four ways: one field's value as text, every top-level field as a map in the
 * order keys() yields them, and the whole document mapped by Gson to a class or to a list type.
 * The org.json helpers catch parse errors, print the stack trace and fall back to null or an empty
 * map. The Gson helpers build a new Gson on each call and have no catch, so Gson's parse
 * exceptions reach the caller.
 */
package cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * JSON 工具：取字段的原始 JSON 文本、按顺序取出所有字段，以及用 Gson 转成对象/列表
 */
public class JsonUtil {

    /**
     * 取 json 对象中 key 字段的值（对象/数组为其 JSON 文本）；解析失败或没有该字段时返回 null
     */
    public static String getFieldValue(String json, String key) {
        try {
            Object value = new JSONObject(json).opt(key);
            // opt gives null for a missing key and JSONObject.NULL for an explicit JSON null, and
            // both become null, so {"a":null} and {} give the same result. Numbers come back as
            // text: 3 becomes "3".
            return value == null || value == JSONObject.NULL ? null : value.toString();
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * json 对象的所有字段（按原顺序），值为其 JSON 文本；无法解析时返回空 Map
     */
    public static Map<String, String> getFieldKeyValue(String json) {
        Map<String, String> map = new LinkedHashMap<String, String>();
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // get cannot miss here because key came from keys(). An explicit null value is
                // stored as the text "null".
                map.put(key, object.get(key).toString());
            }
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        return map;
    }

    public static <T> T parseJsonToBean(String json, Class<T> clazz) {
        return new Gson().fromJson(json, clazz);
    }

    /**
     * type 传 new TypeToken&lt;List&lt;X&gt;&gt;(){}.getType()
     */
    public static List<?> parseJsonToList(String json, Type type) {
        return new Gson().fromJson(json, type);
    }
}
