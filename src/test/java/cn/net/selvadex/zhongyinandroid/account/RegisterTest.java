/*
 * Tests registration on RegisterActitity, which is opened from the login screen's register link,
 * against the test backend. The success path opens the protocol page and asks for an SMS code. It
 * then keys in the code the backend issued for that phone, plus a password, and submits.
 * Afterwards it checks the saved user name and token, the start of MainActivity, the finishing
 * form and a server login with the same credentials. The failure path checks rejected phone
 * formats, a phone that is already registered getting no new code, and a wrong code that leaves no
 * session and no account.
 */
package cn.net.selvadex.zhongyinandroid.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import cn.net.selvadex.zhongyinandroid.AppTestBase;
import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.LoginActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.MainActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.Procotol_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.RegisterActitity;

import org.junit.Test;

public class RegisterTest extends AppTestBase {

    /**
     * Each test begins here: start the login screen, tap its register link, and take the
     * RegisterActitity that tap launched.
     */
    private RegisterActitity openFromLogin() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.stu_register);
        return follow(login, RegisterActitity.class);
    }

    @Test
    public void registerWithSmsCodeFromLogin() throws Exception {
        RegisterActitity reg = openFromLogin();
        click(reg, R.id.protocol);
        follow(reg, Procotol_Activity.class);
        type(reg, R.id.phone, "13710100031");
        click(reg, R.id.get_captcha);
        assertEquals("验证码已发送", Ui.toast());
        // The code is read from the backend for this phone because the server issues it. Ui.keys
        // types it one character at a time so the screen's text watchers see each change.
        Ui.keys(reg, R.id.captcha, backend.lastCode("13710100031"));
        Ui.keys(reg, R.id.reg_stu_password, "abc123");
        // The submit button must be enabled once both the code and the password are filled in.
        assertTrue(reg.findViewById(R.id.reg_sure).isEnabled());
        click(reg, R.id.reg_sure);

        assertEquals("13710100031", SPUserInfoUtils.getUserName());
        assertTrue(SPUserInfoUtils.getToken().length() > 0);
        assertEquals(MainActivity.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
        assertTrue(reg.isFinishing());
        // A direct server login proves the account now exists with this password, not just on this
        // device.
        assertTrue(Ui.loginElsewhere("13710100031", "abc123"));
    }

    @Test
    public void phoneRulesAndWrongCodeKeepTheUserOnTheForm() throws Exception {
        RegisterActitity reg = openFromLogin();
        // Three rejects: eleven digits with a wrong prefix, ten digits, and eleven characters
        // ending in a letter. Each must show the format toast, and the number is passed as the
        // assert message so a failure names it.
        for (String bad : new String[]{"12345678901", "1370000003", "1370000003a"}) {
            type(reg, R.id.phone, bad);
            click(reg, R.id.get_captcha);
            assertEquals(bad, "手机号格式不正确", Ui.toast());
        }
        // After a rejected number the screen leaves the phone field empty.
        assertEquals("", ((EditText) reg.findViewById(R.id.phone)).getText().toString());

        // The account is created at the server first, and its issued code is saved so the check
        // below can show that asking again sent no new one.
        registerAtServer("13710100032", "abc123");
        String sent = backend.lastCode("13710100032");
        type(reg, R.id.phone, "13710100032");
        click(reg, R.id.get_captcha);
        assertEquals("该手机号已经注册!", Ui.toast());
        assertEquals(sent, backend.lastCode("13710100032"));

        type(reg, R.id.phone, "13710100033");
        click(reg, R.id.get_captcha);
        // The typed code always differs from the issued one: "111111" when the server sent
        // "000000", otherwise "000000".
        type(reg, R.id.captcha, "000000".equals(backend.lastCode("13710100033")) ? "111111" : "000000");
        type(reg, R.id.reg_stu_password, "abc123");
        click(reg, R.id.reg_sure);
        assertEquals("验证码错误", Ui.toast());
        // A wrong code must leave no token, start no screen, keep the form open and create no
        // usable account.
        assertEquals("", SPUserInfoUtils.getToken());
        assertNull(shadowOf(reg).getNextStartedActivity());
        assertFalse(reg.isFinishing());
        assertFalse(Ui.loginElsewhere("13710100033", "abc123"));
    }
}
