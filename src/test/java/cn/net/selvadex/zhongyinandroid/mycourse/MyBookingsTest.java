package cn.net.selvadex.zhongyinandroid.mycourse;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import cn.net.selvadex.zhongyinandroid.AppTestBase;
import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyCourseActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyYuYueActivity;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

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
        new OkHttpClient().newCall(new Request.Builder().url("http://203.0.113.10/gywl/api.php?m=experience&a=bespoke_add_one")
                .post(new FormBody.Builder().add("accesstoken", SPUserInfoUtils.getToken()).add("cid", "502").add("username", "张小明")
                        .add("phone", "13700001503").add("classname", "声乐体验课").build()).build()).execute().close();
        list = start(MyYuYueActivity.class);
        assertNotNull(Steps.shown(list, "声乐体验课"));
    }
}
