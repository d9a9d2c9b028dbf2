package cn.net.selvadex.zhongyinandroid.mycourse;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import cn.net.selvadex.zhongyinandroid.AppTestBase;
import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyCourseActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyYuYueActivity;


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
    }
}
