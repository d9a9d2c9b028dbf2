/*
 * Tests changing the account's phone number. The user proves the password in a dialog activity
 * whose result is fed back to the change screen, enters a new number that gets an SMS code, and
 * confirms on a second screen. Success moves the login to the new number and opens the login
 * screen. A wrong password closes the flow, and a malformed, unchanged or already registered
 * number or a wrong code is refused while the old login still works.
 */
package cn.net.selvadex.zhongyinandroid.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.AppTestBase;
import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.ui.activity.AccountInfo_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.ChangePhone_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.ChangePhone_Activity_02;
import cn.net.selvadex.zhongyinandroid.ui.activity.Dialog_Passsword_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.LoginActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.MainActivity;

import org.junit.Test;

public class PhoneTest extends AppTestBase {

    /** Logged in, Main has loaded the profile, Me → account info → change phone; returns the password check. */
    private ChangePhone_Activity changeScreen(String phone) throws Exception {
        login(phone, "abc123");
        start(MainActivity.class);
        AccountInfo_Activity account = start(AccountInfo_Activity.class);
        // Confirms that the profile loaded through Main carries the phone before the change
        // begins.
        assertEquals(phone, ((TextView) account.findViewById(R.id.account_phone_num)).getText().toString());
        click(account, R.id.account_phone);
        return follow(account, ChangePhone_Activity.class);
    }

    /**
     * Robolectric does not deliver one activity's result to another, so this takes the intent the
     * change screen started for a result and hands it the check screen's result code and data; it
     * is called after the check screen has finished or been backed out of.
     */
    private static void answer(ChangePhone_Activity change, Dialog_Passsword_Activity check) {
        Intent asked = shadowOf(change).getNextStartedActivityForResult().intent;
        shadowOf(change).receiveResult(asked, shadowOf(check).getResultCode(), shadowOf(check).getResultIntent());
        settle();
    }

    @Test
    public void changePhoneAfterPasswordCheckAndSmsCode() throws Exception {
        ChangePhone_Activity change = changeScreen("13710100051");
        Dialog_Passsword_Activity check = follow(change, Dialog_Passsword_Activity.class);
        type(check, R.id.password, "abc123");
        click(check, R.id.submit);
        assertTrue(check.isFinishing());
        answer(change, check);
        // An accepted password leaves the change screen open for the new number.
        assertFalse(change.isFinishing());

        type(change, R.id.phone_num, "13710100052");
        click(change, R.id.next);
        assertEquals("验证码已发送", Ui.toast());
        ChangePhone_Activity_02 confirm = follow(change, ChangePhone_Activity_02.class);
        // The second screen shows the number the code was sent to, passed on from the first.
        assertEquals("13710100052", ((TextView) confirm.findViewById(R.id.phone)).getText().toString());
        type(confirm, R.id.captcha, backend.lastCode("13710100052"));
        click(confirm, R.id.submit);
        // Submitting asks for confirmation in a dialog; the positive button sends the change.
        Ui.press(DialogInterface.BUTTON_POSITIVE);

        assertEquals("手机号修改成功", Ui.toast());
        assertEquals(LoginActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
        assertTrue(Ui.loginElsewhere("13710100052", "abc123"));
        // The old number no longer logs in, so the login moved to the new number.
        assertFalse(Ui.loginElsewhere("13710100051", "abc123"));
    }

    @Test
    public void wrongPasswordSameOrTakenNumberAndWrongCodeAreRefused() throws Exception {
        // The number tried later must already belong to another account.
        registerAtServer("13710100054", "abc123");
        ChangePhone_Activity change = changeScreen("13710100053");
        Dialog_Passsword_Activity check = follow(change, Dialog_Passsword_Activity.class);
        type(check, R.id.password, "abc124");
        click(check, R.id.submit);
        assertEquals("密码不正确", Ui.toast());
        assertFalse(check.isFinishing());
        // Backing out of the password check returns a result that closes the change screen too.
        check.onBackPressed();
        answer(change, check);
        assertTrue(change.isFinishing());

        change = changeScreen("13710100053");
        // Ten digits, one short of a mobile number, so the format check refuses it.
        type(change, R.id.phone_num, "1370000005");
        click(change, R.id.next);
        assertEquals("手机号格式不正确", Ui.toast());
        type(change, R.id.phone_num, "13710100053");
        click(change, R.id.next);
        assertEquals("手机号未更换,请输入新号码!", Ui.toast());

        // A taken number still gets a code and the second screen; the refusal comes only at
        // submit.
        type(change, R.id.phone_num, "13710100054");
        click(change, R.id.next);
        ChangePhone_Activity_02 taken = follow(change, ChangePhone_Activity_02.class);
        type(taken, R.id.captcha, backend.lastCode("13710100054"));
        click(taken, R.id.submit);
        Ui.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("该手机号已注册", Ui.toast());

        // The change screen is still open after the refusal, so a new number can be tried without
        // starting over.
        type(change, R.id.phone_num, "13710100055");
        click(change, R.id.next);
        ChangePhone_Activity_02 confirm = follow(change, ChangePhone_Activity_02.class);
        // Any code but the one sent; 111111 is used only when the real code is 000000.
        type(confirm, R.id.captcha, "000000".equals(backend.lastCode("13710100055")) ? "111111" : "000000");
        click(confirm, R.id.submit);
        Ui.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("验证码错误", Ui.toast());
        assertFalse(confirm.isFinishing());
        // Every refusal left the original number and password in place.
        assertTrue(Ui.loginElsewhere("13710100053", "abc123"));
    }
}
