/*
 * Stand-in for OkGo (com.lzy.net:okgo 3.0.x): a callback that delivers the body as a String.
 */
package com.lzy.okgo.callback;

public abstract class StringCallback extends AbsCallback<String> {
    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        return response.body().string();
    }
}
