/*
 * Implements the update library's HttpManager on OkGo. Version checks send the params map as a GET
 * or POST and hand back the body string. Package downloads write to a file while forwarding start,
 * progress, success and error to the library's FileCallback. Both paths share errorMessage to turn
 * a failed response into text.
 */
package cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.vector.update_app.HttpManager;

import java.io.File;
import java.util.Map;

/**
 * 版本更新用的网络实现：检查版本（GET/POST）和下载安装包都走 OkGo，回调在主线程
 */
public class OkGoUpdateHttpUtil implements HttpManager {

    @Override
    public void asyncGet(String url, Map<String, String> params, final Callback callBack) {
        OkGo.<String>get(url).params(params).execute(stringCallback(callBack));
    }

    @Override
    public void asyncPost(String url, Map<String, String> params, final Callback callBack) {
        OkGo.<String>post(url).params(params).execute(stringCallback(callBack));
    }

    /**
     * Adapts OkGo's StringCallback to the library's Callback: the response body goes to
     * onResponse, and a failure's exception text goes to onError.
     */
    private static StringCallback stringCallback(final Callback callBack) {
        return new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                callBack.onResponse(response.body());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onError(errorMessage(response));
            }
        };
    }

    /**
     * 下载到 path/fileName
     */
    @Override
    public void download(String url, String path, String fileName, final FileCallback callback) {
        // OkGo's FileCallback writes the body to path/fileName. The parameter named callback is
        // the update library's FileCallback, which is why OkGo's class is written with its full
        // name.
        OkGo.<File>get(url).execute(new com.lzy.okgo.callback.FileCallback(path, fileName) {
            @Override
            public void onStart(Request<File, ? extends Request> request) {
                callback.onBefore();
            }

            @Override
            public void downloadProgress(Progress progress) {
                // fraction is the share downloaded so far, from 0 to 1, and totalSize is the full
                // length in bytes: 0.25 of a 4 MB package means 1 MB is done.
                callback.onProgress(progress.fraction, progress.totalSize);
            }

            @Override
            public void onSuccess(Response<File> response) {
                callback.onResponse(response.body());
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                callback.onError(errorMessage(response));
            }
        });
    }

    private static String errorMessage(Response<?> response) {
        Throwable e = response.getException();
        // Falls back to a fixed text when there is no exception or it has no message, so onError
        // never receives null.
        return e == null || e.getMessage() == null ? "异常" : e.getMessage();
    }
}
