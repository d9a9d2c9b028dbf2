/*
 * Receives WeChat's callbacks. Each start or new intent is handed to the shared API object, which
 * calls onReq or onResp. A successful authorization that carries a code sends a login request to
 * the app server. Its answer either stores the account and broadcasts "success", or opens phone
 * binding. Any other response only posts a share event when a "shareVideo" transaction succeeded,
 * and then the screen closes.
 */
package cn.net.selvadex.zhongyinandroid.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import cn.net.selvadex.zhongyinandroid.bean.Response_WX;
import cn.net.selvadex.zhongyinandroid.event.ShareVideoEvent;
import cn.net.selvadex.zhongyinandroid.global.AppConstants;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.BindingPhoneActivity;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import org.greenrobot.eventbus.EventBus;

/**
 * 微信登录和分享的回调
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent calls back into onReq or onResp with this activity as the handler, so
        // MyApplication.iWxApi must already exist when this screen starts.
        MyApplication.iWxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() on the latest callback when the running activity is reused
        // instead of recreated.
        setIntent(intent);
        MyApplication.iWxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests coming from WeChat are not handled; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // The cast to SendAuth.Resp is only reached after the type check because &&
        // short-circuits, so a cancelled or denied login falls to the else branch.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH && baseResp.errCode == BaseResp.ErrCode.ERR_OK
                && ((SendAuth.Resp) baseResp).code != null) {
            // The activity stays open while the request runs, because finish is called only from
            // its callbacks.
            requestLogin(((SendAuth.Resp) baseResp).code);
        } else {
            //分享或取消授权; 分享课程视频成功后免费观看(ShareVideoEvent)
            if ("shareVideo".equals(baseResp.transaction) && baseResp.errCode == BaseResp.ErrCode.ERR_OK)
                EventBus.getDefault().post(new ShareVideoEvent("1"));
            finish();
        }
    }

    /**
     * 用微信授权码登录
     */
    private void requestLogin(String code) {
        OkHttpUtils
                .post()
                .url(AppConstants.ADRESS_WX_LOGIN)
                .addParams("code", code)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToast.show(MyApplication.appContext, "微信登录失败");
                        finish();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Response_WX responseWX = new Gson().fromJson(response, Response_WX.class);
                        // A failure status or missing data shows the server's msg and stores
                        // nothing.
                        if (responseWX.status != 1 || responseWX.data == null) {
                            MyToast.show(MyApplication.appContext, responseWX.msg);
                        } else if (responseWX.data.isRegister == 1) {
                            Response_WX.DataBean data = responseWX.data;
                            // The fields go in the order setUserInfoToSP takes them, and username
                            // fills two of its slots.
                            SPUserInfoUtils.setUserInfoToSP(data.uid, data.accesstoken, data.expires, data.username,
                                    data.username, data.nickname, 0, data.intro, data.oa_id, data.type, data.sex,
                                    data.user_sig, data.type_plus, data.oa_plus);
                            // The local broadcast with action "success" reaches only receivers in
                            // this process.
                            LocalBroadcastManager.getInstance(WXEntryActivity.this).sendBroadcast(new Intent("success"));
                        } else {
                            //还没绑定手机号
                            Intent intent = new Intent(WXEntryActivity.this, BindingPhoneActivity.class);
                            // The whole parsed response travels as an extra, which putExtra
                            // accepts only because Response_WX is Serializable or Parcelable.
                            intent.putExtra("wx_response", responseWX);
                            startActivity(intent);
                        }
                        // Every branch of the reply ends here, so the activity closes whatever the
                        // outcome.
                        finish();
                    }
                });
    }
}
