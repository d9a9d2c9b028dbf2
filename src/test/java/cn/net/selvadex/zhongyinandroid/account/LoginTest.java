/*
 * Checks the phone-and-password login screen: a valid pair stores the phone and a token, shows a
 * success toast, opens Main and finishes. An empty account or a wrong password leaves the screen
 * open with no token and the password field emptied. The WeChat button is followed only as far as
 * the waiting dialog it shows.
 */
package cn.net.selvadex.zhongyinandroid.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.widget.EditText;

import cn.net.selvadex.zhongyinandroid.AppTestBase;
import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.LoginActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class LoginTest extends AppTestBase {

    @Test
    public void logInWithPhoneAndPassword() throws Exception {
        // The returned activity is the login screen itself, so its started intent and finishing
        // state can be checked here.
        LoginActivity login = login("13700000001", "abc123");
        assertEquals("13700000001", SPUserInfoUtils.getTelephone());
        assertTrue(SPUserInfoUtils.getToken().length() > 0);
        assertEquals("登录成功", Ui.toast());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void emptyFieldsAndWrongPasswordKeepTheUserOut() throws Exception {
        registerAtServer("13710100002", "abc123");
        LoginActivity login = start(LoginActivity.class);
        // Only the password is filled, so the empty-account toast is expected.
        type(login, R.id.password, "abc123");
        click(login, R.id.stu_login);
        assertEquals("账号不能为空", Ui.toast());

        type(login, R.id.username, "13710100002");
        // abc124 differs from the registered password by one character, so only the server can
        // reject it.
        type(login, R.id.password, "abc124");
        click(login, R.id.stu_login);
        assertEquals("账号或密码错误", Ui.toast());
        assertEquals("", ((EditText) login.findViewById(R.id.password)).getText().toString());
        // An empty string, not null, is what the stored token reads back when no session was
        // saved.
        assertEquals("", SPUserInfoUtils.getToken());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    /** WeChat is not here: the login goes as far as handing the auth request to the WeChat SDK. */
    @Test
    public void weChatLoginCallsWeChat() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.iv_weixin);
        // The latest dialog is cast to ProgressDialog; a different dialog type would fail here
        // with a ClassCastException rather than an assertion.
        ProgressDialog waiting = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(waiting.isShowing());
        // The expected message keeps its trailing space because the comparison is exact.
        assertEquals("正在调起微信... ", shadowOf(waiting).getMessage().toString());
    }
}
