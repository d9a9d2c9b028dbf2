/*
 * Walks a guest through the login gate on the course list: opening a course while logged out
 * brings up a dialog whose positive button leads to login and whose neutral button leads to
 * registration. Each path is checked to finish its own screen and start nothing, so the user lands
 * back on the same MainActivity rather than a new one. The single test keeps one MainActivity for
 * all three passes, so the user info stored between passes decides which branch the same list
 * click takes.
 */
package cn.net.selvadex.zhongyinandroid.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import cn.net.selvadex.zhongyinandroid.AppTestBase;
import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.LoginActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.MainActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.RegisterActitity;
import cn.net.selvadex.zhongyinandroid.ui.activity.Video_List_Detail_Activity;

import org.junit.Test;

public class LoginGateTest extends AppTestBase {

    /**
     * Robolectric does not lay out list rows by itself, so populateItems creates the child views
     * before row 0 is clicked, and settle is called so the caller sees the click's effects.
     */
    private static void openFirstCourse(MainActivity main) {
        ListView courses = main.findViewById(R.id.lv_course);
        shadowOf(courses).populateItems();
        courses.performItemClick(courses.getChildAt(0), 0, 0);
        settle();
    }

    @Test
    public void guestIsAskedToLogInOrRegisterThenOpensTheCourse() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rb_content_fragment_news);
        openFirstCourse(main);
        assertEquals("你还没有登录!", Ui.message(Ui.dialog()));
        Ui.press(DialogInterface.BUTTON_POSITIVE);
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The action Login is carried into the LoginActivity started below, so that screen runs as
        // if opened from the gate.
        assertEquals("Login", login.getAction());
        // The account must exist at the server before the form is sent; the register pass later
        // uses a different, fresh number.
        registerAtServer("13710100082", "abc123");
        LoginActivity back = start(LoginActivity.class, login);
        type(back, R.id.username, "13710100082");
        type(back, R.id.password, "abc123");
        click(back, R.id.stu_login);
        assertTrue(back.isFinishing()); // back to the list that asked, not to a new Main
        assertNull(shadowOf(back).getNextStartedActivity());
        SPUserInfoUtils.clearUserInfo(); // a guest again for the register path

        openFirstCourse(main);
        // The neutral button of the same dialog is the register choice.
        Ui.press(DialogInterface.BUTTON_NEUTRAL);
        RegisterActitity reg = follow(main, RegisterActitity.class);
        Ui.keys(reg, R.id.phone, "13710100081");
        click(reg, R.id.get_captcha);
        Ui.keys(reg, R.id.captcha, backend.lastCode("13710100081"));
        Ui.keys(reg, R.id.reg_stu_password, "abc123");
        click(reg, R.id.reg_sure);
        assertTrue(reg.isFinishing()); // back to the list, not to a new Main
        assertNull(shadowOf(reg).getNextStartedActivity());
        // A non-empty uid marks a logged-in user, and the third pass relies on it to skip the
        // dialog.
        assertTrue(SPUserInfoUtils.getUid().length() > 0);

        // Now logged in, the same item goes straight to the course detail with no dialog.
        openFirstCourse(main);
        assertEquals(Video_List_Detail_Activity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
