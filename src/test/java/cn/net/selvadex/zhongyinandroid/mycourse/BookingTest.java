/*
 * Books a course from its page off the dashboard, checking the form's required fields and that the
 * page shows the course as booked when opened again. It also checks that leaving and reopening the
 * page keeps its teacher and video lists at the same size. The second test drives the page through
 * an ActivityController so its lifecycle can be replayed.
 */
package cn.net.selvadex.zhongyinandroid.mycourse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.AppTestBase;
import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyCourseActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyCourseYuyueNewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class BookingTest extends AppTestBase {

    @Test
    public void bookCourseFromItsPage() throws Exception {
        login("13800000002", "abc123");
        MyCourseActivity course = start(MyCourseActivity.class);
        ViewGroup cards = course.findViewById(R.id.ly_imagelist_course);
        // The second course card's image opens that course's booking page.
        click(cards.getChildAt(1).findViewById(R.id.kid_img));
        MyCourseYuyueNewActivity page = follow(course, MyCourseYuyueNewActivity.class);

        click(page, R.id.ll_tijiao_yuyue);
        // With nothing typed, the form asks for a name first. With name, sex, age and phone filled
        // it still refuses until a campus is picked.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(page, R.id.et_name_yuyue, "刘小红");
        ((Spinner) page.findViewById(R.id.sp_sex_yuyue)).setSelection(1);
        type(page, R.id.et_age_yuyue, "10");
        type(page, R.id.et_phone_yuyue, "13800000002");
        click(page, R.id.ll_tijiao_yuyue);
        assertEquals("请选择校区", ShadowToast.getTextOfLatestToast());
        click(page, R.id.ll_address_yuyue);
        // Chooses the second campus offered after the address row is tapped.
        Steps.pick(1);
        click(page, R.id.ll_tijiao_yuyue);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());

        // Restarting the page with its own intent reloads it, and the submit label must then read
        // 已预约.
        MyCourseYuyueNewActivity again = start(MyCourseYuyueNewActivity.class, page.getIntent());
        assertEquals("已预约", ((TextView) again.findViewById(R.id.tv_tijiao_yuyue)).getText().toString());
    }

    @Test
    public void returningToTheCoursePageKeepsItsLists() throws Exception {
        login("13800000002", "abc123");
        MyCourseActivity course = start(MyCourseActivity.class);
        ViewGroup cards = course.findViewById(R.id.ly_imagelist_course);
        click(cards.getChildAt(1).findViewById(R.id.kid_img));
        // The page is built from the intent the dashboard started, not through follow, so the
        // controller can pause, stop and restart it.
        ActivityController<MyCourseYuyueNewActivity> page =
                Robolectric.buildActivity(MyCourseYuyueNewActivity.class, shadowOf(course).getNextStartedActivity()).setup();
        settle();
        AdapterView<?> teachers = page.get().findViewById(R.id.hlv_mybanke);
        ViewPager videos = page.get().findViewById(R.id.vp_shipin_yuyue);
        // Counts are taken after settle, so both sides of the comparison see loaded lists. A
        // reload on return that adds to the lists instead of replacing them would make the counts
        // differ.
        int teachersShown = teachers.getAdapter().getCount();
        int videosShown = videos.getAdapter().getCount();

        page.pause().stop().restart().start().resume(); // the user leaves the page and comes back to it
        settle();
        assertEquals(teachersShown, teachers.getAdapter().getCount());
        assertEquals(videosShown, videos.getAdapter().getCount());
    }
}
