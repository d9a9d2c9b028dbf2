/*
 * Exercises the requests a student makes about single lessons: signing in, asking for leave on a
 * one-to-one lesson, and asking to reschedule or add a lesson of a group class, including a
 * reschedule list that fails to load. The helper lesson opens a lesson's details from a class
 * screen's calendar strip, and applyFirstSlot submits the first offered slot; LessonFeedbackTest
 * reuses lesson to read course ids. Each request is checked by starting the details screen again
 * from its intent and reading the status it shows.
 */
package cn.net.selvadex.zhongyinandroid.mycourse;

import static cn.net.selvadex.zhongyinandroid.mycourse.ScheduleTest.openClass;
import static cn.net.selvadex.zhongyinandroid.mycourse.ScheduleTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.net.selvadex.zhongyinandroid.AppTestBase;
import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.JiakeDatailsActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.My1v1Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyBankeActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyCourseDetailsActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyCourseTijiaoActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.QingjiaDetailsActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.TiaokeDatailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LessonRequestTest extends AppTestBase {

    /** Taps lesson {@code day} of the class screen's calendar strip. */
    static MyCourseDetailsActivity lesson(Activity classScreen, int day) {
        AdapterView<?> strip = classScreen.findViewById(R.id.hlv_mybanke);
        // performItemClick with a null view, and the index passed as both position and id, acts as
        // a tap on that day whichever of the two the listener reads.
        strip.performItemClick(null, day, day);
        return follow(classScreen, MyCourseDetailsActivity.class);
    }

    /** Taps the request button of the first slot a 调课/加课 list offers. */
    static void applyFirstSlot(Activity list) {
        ListView slots = list.findViewById(R.id.lv_jiake_details);
        // The slot list is populated so that row 0 exists. Its button leads to the submit screen,
        // which is followed to confirm the request went out.
        shadowOf(slots).populateItems();
        click(slots.getChildAt(0).findViewById(R.id.iv_zhuangtai_tiaoke_item));
        follow(list, MyCourseTijiaoActivity.class);
    }

    @Test
    public void signInAndAskForLeaveOnOneToOneLessons() throws Exception {
        login("13800000001", "abc123");
        My1v1Activity one = follow(openClass(0), My1v1Activity.class);
        MyCourseDetailsActivity next = lesson(one, 2);
        assertEquals("钢琴一对一", text(next, R.id.tv_claname1_details));
        // the lesson is a week after the server started, 10:00-10:45: weekday and hours as DateUtils formats them
        String week = "日一二三四五六".charAt(java.time.LocalDate.now().plusDays(7).getDayOfWeek().getValue() % 7) + "";
        assertEquals("(周" + week + ")", text(next, R.id.tv_time2_details));
        assertEquals("10:00-10:45", text(next, R.id.tv_time3_details) + "-" + text(next, R.id.tv_time4_details));
        // Leave is asked from the details screen. The leave screen states it, and its apply button
        // leads to the submit screen.
        click(next, R.id.iv_qingjia_details);
        QingjiaDetailsActivity leave = follow(next, QingjiaDetailsActivity.class);
        assertEquals("您将申请请假", text(leave, R.id.tv_content_qingjia_details));
        click(leave, R.id.iv_shenqing_qingjia_details);
        follow(leave, MyCourseTijiaoActivity.class);
        // The reopened details must show the leave as granted.
        assertEquals("请假成功", text(start(MyCourseDetailsActivity.class, next.getIntent()), R.id.tv_zt_qingjia));

        // Lesson 0 serves as a past lesson. After its status button is tapped, the reopened screen
        // must no longer let leave be asked.
        MyCourseDetailsActivity past = lesson(one, 0);
        click(past, R.id.iv_zhuangtai_details);
        assertFalse(start(MyCourseDetailsActivity.class, past.getIntent()).findViewById(R.id.iv_qingjia_details).isClickable());
    }

    @Test
    public void rescheduleAndExtraLessonOfGroupClass() throws Exception {
        login("13800000002", "abc123");
        MyBankeActivity group = follow(openClass(0), MyBankeActivity.class);
        MyCourseDetailsActivity next = lesson(group, 1);
        click(next, R.id.iv_tiaoke_details);
        offline(() -> { // the reschedule slots do not come: the screen is not left blocked
            TiaokeDatailsActivity failed = follow(next, TiaokeDatailsActivity.class);
            // After the failure, both the loading dialog and the rl_jiazai view must be gone, and
            // a network error toast must be shown.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(View.GONE, failed.findViewById(R.id.rl_jiazai).getVisibility());
            assertEquals("网络异常,稍后重试", ShadowToast.getTextOfLatestToast());
        });
        click(next, R.id.iv_tiaoke_details); // online again, the user taps 调课 once more
        // Reschedule and extra lesson each submit their first slot. The reopened details must then
        // show both as waiting for review.
        applyFirstSlot(follow(next, TiaokeDatailsActivity.class));
        click(next, R.id.iv_jiake_details);
        applyFirstSlot(follow(next, JiakeDatailsActivity.class));

        MyCourseDetailsActivity shown = start(MyCourseDetailsActivity.class, next.getIntent());
        assertEquals("等待审核", text(shown, R.id.tv_zt_tiaoke));
        assertEquals("等待审核", text(shown, R.id.tv_zt_jiake));
    }
}
