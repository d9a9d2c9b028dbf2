/*
 * Stand-in for okhttputils (com.zhy:okhttputils 2.6.x): the shared part of its request builders.
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {
    protected String url;
    protected final Map<String, String> params = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    /** A null value is sent as an empty string. */
    @SuppressWarnings("unchecked")
    public T addParams(String key, String val) {
        params.put(key, val == null ? "" : val);
        return (T) this;
    }

    public RequestCall build() {
        return new RequestCall(this);
    }

    /** Builds the okhttp request; {@code callback} (may be null) gets upload progress. */
    public abstract Request generateRequest(Callback callback, int id);

    protected void checkUrl() {
        if (url == null) {
            throw new IllegalArgumentException("url can not be null.");
        }
    }
}
