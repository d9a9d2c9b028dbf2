/*
 * Stand-in for OkGo (com.lzy.net:okgo 3.0.x): the shared part of its requests. execute() sends the
 * request on OkHttp's threads; convertResponse runs there, every other callback on the main thread.
 */
package com.lzy.okgo.request.base;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();

    public Request(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /** A null value is sent as an empty string. */
    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value == null ? "" : value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(Map<String, String> map) {
        if (map != null) {
            for (Map.Entry<String, String> e : map.entrySet()) {
                params(e.getKey(), e.getValue());
            }
        }
        return (R) this;
    }

    protected abstract okhttp3.Request generateRequest();

    public void execute(final Callback<T> callback) {
        final Handler delivery = OkGo.getInstance().getDelivery();
        okhttp3.Request request;
        try {
            request = generateRequest();
        } catch (RuntimeException e) {
            deliverError(delivery, callback, null, e);
            return;
        }
        delivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(Request.this);
            }
        });
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(delivery, callback, call, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response rawResponse) {
                try {
                    // This stub sends every code outside 200 to 299 to onError, while OkGo's
                    // NoCachePolicy errors only on 404 and 5xx and hands other codes to
                    // convertResponse.
                    if (!rawResponse.isSuccessful()) {
                        deliverError(delivery, callback, call,
                                new IOException("network error! http response code is " + rawResponse.code()));
                        return;
                    }
                    final Response<T> response = Response.success(callback.convertResponse(rawResponse), call, rawResponse);
                    delivery.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(response);
                            callback.onFinish();
                        }
                    });
                } catch (Throwable e) {
                    deliverError(delivery, callback, call, e);
                } finally {
                    if (rawResponse.body() != null) {
                        rawResponse.body().close();
                    }
                }
            }
        });
    }

    private static <T> void deliverError(Handler delivery, final Callback<T> callback, Call call, Throwable e) {
        final Response<T> response = Response.error(e, call);
        delivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(response);
                callback.onFinish();
            }
        });
    }
}
