package cn.net.selvadex.zhongyinandroid.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.AppTestBase;
import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.AccountInfo_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.BindingPhoneActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.MainActivity;
import cn.net.selvadex.zhongyinandroid.wxapi.WXEntryActivity;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;

public class BindPhoneTest extends AppTestBase {

    /** WeChat (a stand-in here) hands its auth code to WXEntryActivity, which logs in at the server with it. */
    private static WXEntryActivity weChatAuthorised(String code) {
        WXEntryActivity wx = start(WXEntryActivity.class);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        wx.onResp(resp);
        settle();
        return wx;
    }

    private BindingPhoneActivity bindScreen(String wxCode, String phone) {
        BindingPhoneActivity bind = follow(weChatAuthorised(wxCode), BindingPhoneActivity.class);
        type(bind, R.id.et_phone_binding, phone);
        click(bind, R.id.btn_code);
        return bind;
    }

    /** After the bind the app goes on as the WeChat account with the bound phone: Main loads its profile, the account screen shows the phone. */
    private void boundTo(BindingPhoneActivity bind, String phone) {
        follow(bind, MainActivity.class);
        assertTrue(bind.isFinishing());
        assertEquals(phone, SPUserInfoUtils.getUserName()); // what the other screens show and send as the user's phone
        assertEquals(phone, SPUserInfoUtils.getTelephone());
        AccountInfo_Activity account = start(AccountInfo_Activity.class);
        assertEquals(phone, ((TextView) account.findViewById(R.id.account_phone_num)).getText().toString());
    }

    @Test
    public void weChatAccountBindsANewPhoneBySmsCode() {
        BindingPhoneActivity bind = bindScreen("wx-b4-new", "13710100091");
        click(bind, R.id.btn_next);
        assertEquals("验证码为空", Ui.toast());
        type(bind, R.id.et_code, backend.lastCode("13710100091"));
        click(bind, R.id.btn_next);
        assertEquals("是否绑定该手机号?", Ui.message(Ui.dialog()));
        Ui.press(DialogInterface.BUTTON_POSITIVE);
        boundTo(bind, "13710100091");

        String token = SPUserInfoUtils.getToken();
        WXEntryActivity again = weChatAuthorised("wx-b4-new"); // the server keeps the phone: the next WeChat login is a login
        assertNull(shadowOf(again).getNextStartedActivity());
        assertFalse(token.equals(SPUserInfoUtils.getToken())); // a new session stored
    }

    @Test
    public void registeredPhoneAsksToMergeAndNeedsTheRightCode() throws Exception {
        registerAtServer("13710100092", "abc123");
        BindingPhoneActivity bind = bindScreen("wx-b4-merge", "13710100092");
        String code = backend.lastCode("13710100092");
        type(bind, R.id.et_code, "000000".equals(code) ? "111111" : "000000");
        click(bind, R.id.btn_next);
        assertEquals("当前手机号已存在,是否合并账号?", Ui.message(Ui.dialog()));
        Ui.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("验证码错误", Ui.toast());
        assertFalse(bind.isFinishing());

        type(bind, R.id.et_code, code);
        click(bind, R.id.btn_next);
        Ui.press(DialogInterface.BUTTON_POSITIVE);
        boundTo(bind, "13710100092");
        assertTrue(Ui.loginElsewhere("13710100092", "abc123")); // one account: the phone's password logs in to it

        BindingPhoneActivity cancelled = bindScreen("wx-b4-cancel", "13710100092");
        type(cancelled, R.id.et_code, backend.lastCode("13710100092"));
        click(cancelled, R.id.btn_next);
        Ui.press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(cancelled.isFinishing());
    }
}
