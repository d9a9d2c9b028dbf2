/*
 * Robolectric tests of the app shell: the intro pager handing over to the main tab screen, the
 * back-press exit prompt, the version-update dialog and the manual version check, and the account
 * check that sends a user signed in elsewhere back to login. Dialogs are read and answered through
 * the Ui helper's dialog, message and press, and started activities are taken from the shadow's
 * queue, where each read removes the entry it returns. startedLogin drains that queue in search of
 * the login screen.
 */
package cn.net.selvadex.zhongyinandroid.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.AppTestBase;
import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.account.Ui;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPMyProfileUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.Guidance_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.LoginActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.MainActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.Setting_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.UpLoad_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.coursehome.CourseFragment;
import cn.net.selvadex.zhongyinandroid.ui.fragment.DiscussFragment;
import cn.net.selvadex.zhongyinandroid.ui.fragment.HomeFragment_New;
import cn.net.selvadex.zhongyinandroid.ui.fragment.MyFragment_New;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class ShellTest extends AppTestBase {

    @Test
    public void introLeadsToTabsAndBackAsksBeforeExit() {
        // Built with a controller rather than start so the test can drive its lifecycle afterward.
        ActivityController<Guidance_Activity> guidance = Robolectric.buildActivity(Guidance_Activity.class).setup();
        guidance.pause().stop().restart().start().resume(); // the user leaves the intro and comes back to it
        settle();
        Guidance_Activity intro = guidance.get();
        ((ViewPager) intro.findViewById(R.id.guidance_page)).setCurrentItem(2);
        settle();
        assertTrue(intro.isFinishing());
        assertTrue(intro.getSharedPreferences("Guidance", Context.MODE_PRIVATE).getBoolean("guidance", false));
        MainActivity main = follow(intro, MainActivity.class);

        ViewPager pager = main.findViewById(R.id.main_content);
        // tabs and shown are parallel: radio button i must select pager page i, whose fragment is
        // the i-th one in the fragment manager.
        int[] tabs = {R.id.rb_content_fragment_home, R.id.rb_content_fragment_news, R.id.rb_content_fragment_discuss,
                R.id.rb_content_fragment_my};
        Class<?>[] shown = {HomeFragment_New.class, CourseFragment.class, DiscussFragment.class, MyFragment_New.class};
        // Clicks from the last tab down to the first, so every click moves the pager off the page
        // it is showing.
        for (int i = tabs.length - 1; i >= 0; i--) {
            click(main, tabs[i]);
            assertEquals(i, pager.getCurrentItem());
            // get(i) relies on the fragment manager listing the pager's fragments in page order.
            assertTrue(shown[i].isInstance(main.getSupportFragmentManager().getFragments().get(i)));
        }
        pager.setCurrentItem(2); // swiping the pager moves the tab bar along
        assertEquals(R.id.rb_content_fragment_discuss, main.rg_content_fragment.getCheckedRadioButtonId());

        // Back only asks: the negative button keeps the activity open, and a second back answered
        // with the positive button finishes it.
        main.onBackPressed();
        assertEquals("确定退出音乐易考吗?", Ui.message(Ui.dialog()));
        Ui.press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(main.isFinishing());
        main.onBackPressed();
        Ui.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }

    @Test
    public void olderAppIsOfferedTheNewVersionAndCanCheckByHand() {
        Context app = RuntimeEnvironment.getApplication();
        // Lowering the installed versionName to 0.9 makes the offered 1.0 newer, so MainActivity
        // shows the update dialog as it starts.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
        MainActivity main = start(MainActivity.class);
        Dialog update = Ui.dialog();
        assertTrue(update.isShowing());
        // The release notes as the update check returns them; the dialog and the check screen must
        // both show them verbatim.
        String notes = "音乐学堂 1.0：课程购买与试听、视唱练耳与乐理训练、模拟考试、艺考资讯与院校查询、问答社区，以及课表、请假调课和练琴视频。";
        assertEquals(notes, Ui.message(update));
        assertEquals("发现新版本 1.0", shadowOf((android.app.AlertDialog) update).getTitle().toString());
        Ui.press(DialogInterface.BUTTON_POSITIVE); // 升级: the package downloads, then goes to the installer
        Intent install = shadowOf(main).getNextStartedActivity();
        // The installer intent must carry the package-archive MIME type and point at a downloaded
        // file that is not empty.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new java.io.File(install.getData().getPath()).length() > 0);

        // The settings version row opens the check screen, which shows its update panel because
        // 0.9 is still installed.
        Setting_Activity settings = start(Setting_Activity.class);
        click(settings, R.id.setting_version);
        UpLoad_Activity check = follow(settings, UpLoad_Activity.class);
        assertEquals(View.VISIBLE, check.findViewById(R.id.ll_upload_view).getVisibility());
        assertEquals(notes, ((TextView) check.findViewById(R.id.version_desc)).getText().toString());
    }

    /**
     * Reads started activities until the queue is empty or a LoginActivity start turns up; the
     * entries it reads are gone afterward, and any left behind a match stay queued.
     */
    private static boolean startedLogin(MainActivity main) {
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; )
            if (LoginActivity.class.getName().equals(i.getComponent().getClassName())) return true;
        return false;
    }

    @Test
    public void guestAndCurrentAccountStayInMain() throws Exception {
        // A guest, never logged in, must get neither the signed-in-elsewhere message nor a jump to
        // login.
        MainActivity guest = start(MainActivity.class);
        assertFalse(Ui.shown("帐号在其他设备登录"));
        assertFalse(startedLogin(guest));

        login("13710100021", "abc123");
        MainActivity main = start(MainActivity.class);
        assertFalse(Ui.shown("帐号在其他设备登录"));
        assertFalse(startedLogin(main));
        assertEquals("13710100021", SPMyProfileUtils.getTelephone()); // profile refreshed from users&gitinfo
    }

    @Test
    public void accountUsedElsewhereIsSentToLogin() throws Exception {
        login("13710100022", "abc123");
        // Built with a controller so the activity can be paused and resumed after the session
        // changes.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        // The same account signs in again elsewhere before the resume, and the resume is what
        // shows the message.
        Ui.loginElsewhere("13710100022", "abc123");
        main.pause().resume();
        settle();
        assertTrue(Ui.message(Ui.dialog()).startsWith("帐号在其他设备登录"));
        // Confirming clears the stored token to "", starts LoginActivity and finishes the main
        // screen.
        Ui.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("", SPUserInfoUtils.getToken());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.get().isFinishing());
    }
}
