/*
 * Logs in, presses exit in settings and checks both sides of the logout. Locally the token and uid
 * are cleared, the login screen is opened, settings finishes and the push alias is reset to an
 * empty value, as seen in the log. It then puts the old token back and starts Main to prove the
 * server no longer accepts it.
 */
package cn.net.selvadex.zhongyinandroid.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.net.selvadex.zhongyinandroid.AppTestBase;
import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.LoginActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.MainActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.Setting_Activity;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class LogoutTest extends AppTestBase {

    @Test
    public void logOutEndsTheSessionAtServerAndClearsPushAlias() throws Exception {
        login("13710100071", "abc123");
        String token = SPUserInfoUtils.getToken();
        Setting_Activity settings = start(Setting_Activity.class);
        // Clearing the log here keeps earlier setAlias lines, such as any written at login, from
        // satisfying the check below.
        ShadowLog.clear();
        click(settings, R.id.button_exit);

        assertEquals("账号已退出!", Ui.toast());
        assertEquals("", SPUserInfoUtils.getToken());
        assertEquals("", SPUserInfoUtils.getUid());
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(settings.isFinishing());
        // The message is trimmed before comparing, so only setAlias: followed by whitespace
        // passes, meaning an empty alias.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> "JPushInterface".equals(l.tag) && "setAlias:".equals(l.msg.trim())));

        // the old token no longer opens the account: Main sends whoever still holds it to log in
        SPUserInfoUtils.setToken(token);
        start(MainActivity.class);
        assertTrue(Ui.shown("帐号在其他设备登录"));
    }
}
