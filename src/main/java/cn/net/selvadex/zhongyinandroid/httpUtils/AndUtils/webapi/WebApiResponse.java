/*
 * Read-only wrapper over a parsed JSON reply: ret holds the status code and msg a message, and
 * each typed getter returns the caller's default when the key is missing.
 */
package cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.webapi;

import cn.net.selvadex.zhongyinandroid.bean.IResponse;

import org.json.JSONObject;

public final class WebApiResponse implements IResponse {
    @Override
    public String toString() {
        return json.toString();
    }

    private final JSONObject json;

    protected WebApiResponse(JSONObject json) {
        this.json = json;
    }

    public boolean isSuccess() {
        // A missing ret makes getStatus return Integer.MIN_VALUE, so a reply without ret is never
        // a success.
        return json.has("ret") && (getStatus() == ApiCodes.SUCCESS);
    }

    public int getStatus() {
        return json.optInt("ret", Integer.MIN_VALUE);
    }

    public String getMessage() {
        // Returns the literal "NULL" when msg is absent.
        return json.optString("msg", "NULL");
    }

    public String getString(final String key, final String def) {
        // The has check returns def for a missing key; a present key goes through optString.
        return json.has(key) ? json.optString(key, def) : def;
    }

    public int getInt(final String key, final int def) {
        return json.has(key) ? json.optInt(key, def) : def;
    }

    public long getLong(final String key, final long def) {
        return json.has(key) ? json.optLong(key, def) : def;
    }

    public <T> T get(String key, T def) {
        // The cast is unchecked, so a stored value of another type fails with ClassCastException
        // only where the caller uses the result.
        return json.has(key) ? (T) json.opt(key) : def;
    }
}
