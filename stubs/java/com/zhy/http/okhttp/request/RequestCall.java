/*
 * Stand-in for okhttputils (com.zhy:okhttputils 2.6.x): runs a built request on OkHttp's threads
 * (enqueue) and hands every result to the callback on the main thread.
 */
package com.zhy.http.okhttp.request;

import android.os.Handler;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final OkHttpRequestBuilder<?> builder;
    /**
     * The id is always 0 here, so every callback method gets 0, whereas okhttputils passes the
     * value set with the request builder's id(int).
     */
    private final int id = 0;

    public RequestCall(OkHttpRequestBuilder<?> builder) {
        this.builder = builder;
    }

    @SuppressWarnings("unchecked")
    public void execute(final Callback callback) {
        Request request;
        try {
            request = builder.generateRequest(callback, id);
        } catch (RuntimeException e) {
            // A request that cannot be built (no or bad url, bad header value) fails like a call.
            sendFail(null, e, callback);
            return;
        }
        if (callback != null) {
            callback.onBefore(request, id);
        }
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFail(call, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        sendFail(call, new IOException("Canceled!"), callback);
                        return;
                    }
                    // Success here is fixed to a 2xx code, whereas in okhttputils the callback's
                    // validateReponse decides and can be overridden.
                    if (!response.isSuccessful()) {
                        sendFail(call, new IOException("request failed , reponse's code is : " + response.code()), callback);
                        return;
                    }
                    Object result = callback == null ? null : callback.parseNetworkResponse(response, id);
                    sendSuccess(result, callback);
                } catch (Exception e) {
                    sendFail(call, e, callback);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    private void sendFail(final Call call, final Exception e, final Callback callback) {
        if (callback == null) {
            return;
        }
        delivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
                callback.onAfter(id);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void sendSuccess(final Object result, final Callback callback) {
        if (callback == null) {
            return;
        }
        delivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(result, id);
                callback.onAfter(id);
            }
        });
    }

    private static Handler delivery() {
        return OkHttpUtils.getInstance().getDelivery();
    }
}
