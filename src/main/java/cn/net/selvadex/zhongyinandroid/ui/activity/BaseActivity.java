/*
 * A base activity that hides the soft keyboard whenever it finishes. It also offers a callback
 * that logs the raw reply body and maps it to MyResponse with Gson.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.app.Activity;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import cn.net.selvadex.zhongyinandroid.bean.MyResponse;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public class BaseActivity extends Activity {

    @Override
    public void finish() {
        super.finish();
        closeSoftKeyBoard();
    }

    /**
     * 关闭软键盘
     */
    public void closeSoftKeyBoard() {
        // When no view has focus, there is no window token to use, so nothing is done.
        if (getCurrentFocus() != null)
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Subclasses supply onError and onResponse; parsing reads the whole body once, logs it, and
     * then maps it.
     */
    public abstract class MyResponseCallback extends Callback<MyResponse> {


        @Override
        public MyResponse parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            Log.d("评论的内容", string);
            return new Gson().fromJson(string, MyResponse.class);
        }
    }
}
