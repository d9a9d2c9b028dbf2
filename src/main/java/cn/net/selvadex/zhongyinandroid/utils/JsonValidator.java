/*
 * Accepts text only when it is exactly one JSON object or array.
 */
package cn.net.selvadex.zhongyinandroid.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 检验字符串是否是一个合法的 JSON 对象或数组（例如服务器返回的是错误页面时为 false）
 */
public class JsonValidator {

    public boolean validate(String input) {
        if (input == null) {
            return false;
        }
        try {
            // Example: "{}" and " [1] " pass. "123", "{} x" and "" fail; the empty string fails
            // because nextValue throws at end of input.
            JSONTokener tokener = new JSONTokener(input.trim());
            Object value = tokener.nextValue();
            // 值后面不能再有其它内容
            return (value instanceof JSONObject || value instanceof JSONArray) && !tokener.more();
        } catch (JSONException e) {
            return false;
        }
    }
}
