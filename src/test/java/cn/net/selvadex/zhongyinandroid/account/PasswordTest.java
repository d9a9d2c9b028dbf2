/*
 * Covers three ways a password changes: recovery from the login screen by phone and SMS code, the
 * change screen reached from account info, and the teacher's own change screen. Each success is
 * proved by logging in elsewhere with the new password and, where checked, failing with the old
 * one; each refusal is checked by its toast and by the old password still working. Recovery spans
 * two screens: the first checks that the phone is registered, the second takes the code and the
 * new password.
 */
package cn.net.selvadex.zhongyinandroid.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.net.selvadex.zhongyinandroid.AppTestBase;
import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.ui.activity.AccountInfo_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.ChangePassword_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.ForgetPwd_Activity_01;
import cn.net.selvadex.zhongyinandroid.ui.activity.ForgetPwd_Activity_02;
import cn.net.selvadex.zhongyinandroid.ui.activity.LoginActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.teacher.Tea_ChangePassword_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.teacher.Teacher_Activity;

import org.junit.Test;

public class PasswordTest extends AppTestBase {

    /**
     * Drives the first recovery screen with a phone and returns the second screen it starts; the
     * phone must already be registered, or no second screen is started.
     */
    private ForgetPwd_Activity_02 forgetFor(String phone) {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.forget_pwd);
        ForgetPwd_Activity_01 first = follow(login, ForgetPwd_Activity_01.class);
        Ui.keys(first, R.id.phone, phone);
        click(first, R.id.next);
        return follow(first, ForgetPwd_Activity_02.class);
    }

    @Test
    public void recoverForgottenPasswordBySmsCode() throws Exception {
        registerAtServer("13710100041", "abc123");
        ForgetPwd_Activity_02 second = forgetFor("13710100041");
        click(second, R.id.get_captcha);
        assertEquals("验证码已发送", Ui.toast());
        Ui.keys(second, R.id.captcha, backend.lastCode("13710100041"));
        Ui.keys(second, R.id.et_pwd, "xyz789");
        // With both code and password typed, the next button is expected to be enabled.
        assertTrue(second.findViewById(R.id.next).isEnabled());
        click(second, R.id.next);

        assertEquals("密码重置成功", Ui.toast());
        assertTrue(second.isFinishing());
        // Result code 1 is what the finished recovery screen hands back to its caller.
        assertEquals(1, shadowOf(second).getResultCode());
        assertTrue(Ui.loginElsewhere("13710100041", "xyz789"));
        // The old password failing shows the reset took effect at the server.
        assertFalse(Ui.loginElsewhere("13710100041", "abc123"));
    }

    @Test
    public void recoveryNeedsRegisteredPhoneRightCodeAndValidPassword() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.forget_pwd);
        ForgetPwd_Activity_01 first = follow(login, ForgetPwd_Activity_01.class);
        // This number is never registered, so the first screen stops with a toast and starts
        // nothing.
        Ui.keys(first, R.id.phone, "13710100049");
        click(first, R.id.next);
        assertEquals("该手机号未注册", Ui.toast());
        assertEquals(null, shadowOf(first).getNextStartedActivity());

        registerAtServer("13710100042", "abc123");
        ForgetPwd_Activity_02 second = forgetFor("13710100042");
        click(second, R.id.get_captcha);
        String code = backend.lastCode("13710100042");
        // Each value breaks one rule: letters only, digits only, five characters, thirteen
        // characters, and a special character. The code is right each time, so only the password
        // check can refuse.
        for (String bad : new String[]{"abcdef", "123456", "abc12", "abc12345678xy", "abc12!"}) {
            Ui.keys(second, R.id.captcha, code);
            Ui.keys(second, R.id.et_pwd, bad);
            click(second, R.id.next);
            // The bad value is the assertion message, so a failure names which input got through.
            assertEquals(bad, "密码为6-12位字母加数字且不能含有特殊字符", Ui.toast());
        }
        // Any code other than the one sent will do; 111111 is used only when the real code is
        // 000000, so the typed code is always wrong.
        Ui.keys(second, R.id.captcha, code.equals("000000") ? "111111" : "000000");
        Ui.keys(second, R.id.et_pwd, "xyz789");
        click(second, R.id.next);
        assertEquals("验证码错误", Ui.toast());
        assertFalse(second.isFinishing());
        assertTrue(Ui.loginElsewhere("13710100042", "abc123"));
    }

    /**
     * Logs in with abc123, which the tests below rely on as the old password, and opens the change
     * screen from account info.
     */
    private ChangePassword_Activity changeScreen(String phone) throws Exception {
        login(phone, "abc123");
        AccountInfo_Activity account = start(AccountInfo_Activity.class);
        click(account, R.id.account_password);
        return follow(account, ChangePassword_Activity.class);
    }

    @Test
    public void changePasswordFromAccountInfo() throws Exception {
        ChangePassword_Activity change = changeScreen("13710100043");
        type(change, R.id.password, "abc123");
        type(change, R.id.new_password1, "new456");
        type(change, R.id.new_password2, "new456");
        click(change, R.id.submit);
        assertEquals("修改成功!", Ui.toast());
        assertTrue(change.isFinishing());
        assertTrue(Ui.loginElsewhere("13710100043", "new456"));
        assertFalse(Ui.loginElsewhere("13710100043", "abc123"));
    }

    @Test
    public void changePasswordChecksOldPasswordAndRules() throws Exception {
        ChangePassword_Activity change = changeScreen("13710100044");
        // With every field empty, the old-password check is the first to refuse.
        click(change, R.id.submit);
        assertEquals("原密码不能为空", Ui.toast());

        type(change, R.id.password, "abc123");
        // Same rule set as recovery, except that the fifth value holds a space, and this screen's
        // toast wording differs.
        for (String bad : new String[]{"abcdef", "123456", "abc12", "abc12345678xy", "abc 123"}) {
            type(change, R.id.new_password1, bad);
            type(change, R.id.new_password2, bad);
            click(change, R.id.submit);
            assertEquals(bad, "密码需要6到12位字母数字的组合", Ui.toast());
        }
        type(change, R.id.new_password1, "new456");
        type(change, R.id.new_password2, "new457");
        click(change, R.id.submit);
        assertEquals("你在逗我︿(￣︶￣)︿密码不一致", Ui.toast());

        // Only the old password is now wrong: new_password1 still holds new456 from above, and
        // new_password2 is set to match so the mismatch check passes.
        type(change, R.id.password, "abc124");
        type(change, R.id.new_password2, "new456");
        click(change, R.id.submit);
        assertEquals("原密码错误", Ui.toast());
        assertFalse(change.isFinishing());
        // The refused change left the password as it was.
        assertTrue(Ui.loginElsewhere("13710100044", "abc123"));
    }

    @Test
    public void teacherChangesPasswordFromInfoTab() throws Exception {
        login("13710100045", "abc123");
        Teacher_Activity teacher = start(Teacher_Activity.class);
        click(teacher, R.id.tea_info);
        // The teacher screen reaches its password change through the info tab rather than through
        // account info.
        click(teacher, R.id.modification);
        Tea_ChangePassword_Activity change = follow(teacher, Tea_ChangePassword_Activity.class);
        type(change, R.id.password, "abc123");
        type(change, R.id.new_password1, "new456");
        type(change, R.id.new_password2, "new456");
        click(change, R.id.header_right); // 保存
        assertEquals("修改成功!", Ui.toast());
        assertTrue(change.isFinishing());
        assertTrue(Ui.loginElsewhere("13710100045", "new456"));
    }
}
