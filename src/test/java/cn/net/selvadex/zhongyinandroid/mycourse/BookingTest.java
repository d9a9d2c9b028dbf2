package cn.net.selvadex.zhongyinandroid.mycourse;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.AppTestBase;
import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyCourseActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyCourseYuyueNewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class BookingTest extends AppTestBase {

    @Test
    public void bookCourseFromItsPage() throws Exception {
        login("13800000002", "abc123");
        MyCourseActivity course = start(MyCourseActivity.class);
        ViewGroup cards = course.findViewById(R.id.ly_imagelist_course);
        click(cards.getChildAt(1).findViewById(R.id.kid_img));
        MyCourseYuyueNewActivity page = follow(course, MyCourseYuyueNewActivity.class);

        click(page, R.id.ll_tijiao_yuyue);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(page, R.id.et_name_yuyue, "刘小红");
        ((Spinner) page.findViewById(R.id.sp_sex_yuyue)).setSelection(1);
        type(page, R.id.et_age_yuyue, "10");
        type(page, R.id.et_phone_yuyue, "13800000002");
        click(page, R.id.ll_tijiao_yuyue);
        assertEquals("请选择校区", ShadowToast.getTextOfLatestToast());
        click(page, R.id.ll_address_yuyue);
        Steps.pick(1);
        click(page, R.id.ll_tijiao_yuyue);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());

        MyCourseYuyueNewActivity again = start(MyCourseYuyueNewActivity.class, page.getIntent());
        assertEquals("已预约", ((TextView) again.findViewById(R.id.tv_tijiao_yuyue)).getText().toString());
    }
}
