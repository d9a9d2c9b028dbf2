/*
 * Checks that the bookings list reached from the dashboard shows a booking made at the server for
 * this account, with its start and end times. The list is first read without the course, then
 * started again after the booking is posted, so the entry must come from a fresh load.
 */
package cn.net.selvadex.zhongyinandroid.mycourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.AppTestBase;
import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyCourseActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyYuYueActivity;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import org.junit.Test;

public class MyBookingsTest extends AppTestBase {

    @Test
    public void bookingsListShowsWhatWasBooked() throws Exception {
        login("13700001503", "abc123");
        MyCourseActivity course = start(MyCourseActivity.class);
        click(course, R.id.ly_chengzhang_uncourse);
        MyYuYueActivity list = follow(course, MyYuYueActivity.class);
        assertNull(Steps.shown(list, "声乐体验课"));

        // booked as the booking page posts it (that page has its own test)
        api("experience", "bespoke_add_one", SPUserInfoUtils.getToken(), "cid", "502", "username", "张小明",
                "phone", "13700001503", "classname", "声乐体验课");
        list = start(MyYuYueActivity.class);
        assertNotNull(Steps.shown(list, "声乐体验课"));
        // the class starts at 声乐体验课's s_time (1767400000 s) and lasts 45 minutes, shown in the device's zone
        DateTimeFormatter hhmm = DateTimeFormatter.ofPattern("HH:mm").withZone(ZoneId.systemDefault());
        TextView from = list.findViewById(R.id.tv_time2_yuyue_item), to = list.findViewById(R.id.tv_time3_yuyue_item);
        // Both time fields must be visible, not only filled in.
        assertTrue(from.isShown() && to.isShown());
        assertEquals(hhmm.format(Instant.ofEpochSecond(1767400000L)), from.getText().toString());
        assertEquals(hhmm.format(Instant.ofEpochSecond(1767400000L + 45 * 60)), to.getText().toString());
    }
}
