/*
 * Sends the push SDK's notification-opened broadcast and checks how the app reacts. A notice whose
 * extras JSON has course_id and type 1 starts the push service and opens the notice screen, which
 * shows the course name the backend reports for that course; a notice without a type opens
 * nothing. opened builds the broadcast, and backendCourseName asks the test server directly for
 * the expected name.
 */
package cn.net.selvadex.zhongyinandroid.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.service.PushService;
import cn.net.selvadex.zhongyinandroid.AppTestBase;
import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.ui.activity.InformActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PushNoticeTest extends AppTestBase {

    /** The broadcast the push SDK sends when the user taps a notice. */
    private static Intent opened(String extras) {
        // Category and package are the app's own, so the broadcast reaches the app's receiver; the
        // alert text is fixed and only the extras JSON varies.
        return new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory("cn.net.selvadex.zhongyinandroid")
                .setPackage("cn.net.selvadex.zhongyinandroid")
                .putExtra(JPushInterface.EXTRA_ALERT, "明天有课").putExtra(JPushInterface.EXTRA_EXTRA, extras);
    }

    @Test
    public void tappingACourseNoticeOpensTheCourseNotice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(opened("{\"course_id\":\"7001\",\"type\":\"1\"}"));
        settle();
        // The first started service has to be the push service.
        assertEquals(PushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(InformActivity.class.getName(), next.getComponent().getClassName());
        // Starting the recorded intent renders the notice screen with the extras it carries.
        InformActivity notice = start(InformActivity.class, next);
        assertEquals("课程提示", ((TextView) notice.findViewById(R.id.tv_title_center)).getText().toString());
        assertEquals(backendCourseName("7001"), ((TextView) notice.findViewById(R.id.tv_claname_qingjia_details)).getText().toString());
        // The rl_jiazai view is gone once the notice has loaded.
        assertEquals(View.GONE, notice.findViewById(R.id.rl_jiazai).getVisibility());

        app.sendBroadcast(opened("{\"course_id\":\"7001\"}"));   // a notice without a type opens nothing
        settle();
        // The first activity was already taken off the queue, so null means the second broadcast
        // started none.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private static String backendCourseName(String id) throws Exception {
        // Calls the same push endpoint with this course_id and type 1 and reads
        // data.list.single_curriculum.
        return cn.net.selvadex.zhongyinandroid.community.Steps.api("oa&push", "course_id", id, "type", "1")
                .getAsJsonObject("data").getAsJsonObject("list").get("single_curriculum").getAsString();
    }
}
