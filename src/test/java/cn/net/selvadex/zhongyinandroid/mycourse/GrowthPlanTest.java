/*
 * Follows the path from the growth plan to one course offer, books a trial lesson for it, and then
 * enrols through the contract and the sign-up form. The trial booking and the enrolment each check
 * their form's refusals before the successful submit. The last step looks for the course name on
 * the bookings list, so the test fails if the enrolment is not stored.
 */
package cn.net.selvadex.zhongyinandroid.mycourse;

import static cn.net.selvadex.zhongyinandroid.mycourse.ScheduleTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.widget.ListView;
import android.widget.RadioButton;

import cn.net.selvadex.zhongyinandroid.AppTestBase;
import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyChengZhangActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyCourseActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyCourseBaoMingActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyCourseHeYueActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyCourseTiYanBiaoActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyCourseYuYueBiaoActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyYuYueActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class GrowthPlanTest extends AppTestBase {

    @Test
    public void enrolFromGrowthPlanAndBookTrial() throws Exception {
        login("13800000001", "abc123");
        MyCourseActivity course = start(MyCourseActivity.class);
        click(course, R.id.iv_chengzhang_course);
        MyChengZhangActivity plan = follow(course, MyChengZhangActivity.class);
        ListView stages = plan.findViewById(R.id.lv_chengzhang);
        // The first stage's row is built through the adapter, and its image opens the offer for
        // 钢琴体验课.
        click(stages.getAdapter().getView(0, null, stages).findViewById(R.id.iv_img2_chengzhang_item));
        MyCourseBaoMingActivity offer = follow(plan, MyCourseBaoMingActivity.class);
        assertEquals("钢琴体验课", text(offer, R.id.tv_class_name_baoming));

        click(offer, R.id.iv_yuyue_baoming);
        MyCourseTiYanBiaoActivity trial = follow(offer, MyCourseTiYanBiaoActivity.class);
        type(trial, R.id.et_name_tiyanbiao, "张小明");
        ((RadioButton) trial.findViewById(R.id.male)).setChecked(true);
        type(trial, R.id.et_age_tiyanbiao, "9");
        type(trial, R.id.et_phone_tiyanbiao, "13800000001");
        click(trial, R.id.iv_baoming_tiyanbiao);
        // With name, sex, age and phone given, the trial form still needs a campus, which is
        // picked next as the first choice.
        assertEquals("请选择校区", ShadowToast.getTextOfLatestToast());
        click(trial, R.id.tv_sname_yuyuebiao);
        Steps.pick(0);
        click(trial, R.id.iv_baoming_tiyanbiao);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        // After the trial booking succeeds, the app goes back to the dashboard.
        follow(trial, MyCourseActivity.class);
        offer = start(MyCourseBaoMingActivity.class, offer.getIntent()); // booked: the trial button is off
        assertFalse(offer.findViewById(R.id.iv_yuyue_baoming).isClickable());

        click(offer, R.id.iv_baoming_baoming);
        MyCourseHeYueActivity contract = follow(offer, MyCourseHeYueActivity.class);
        click(contract, R.id.iv_jiaofei);
        MyCourseYuYueBiaoActivity form = follow(contract, MyCourseYuYueBiaoActivity.class);
        click(form, R.id.iv_baoming_yuyuebiao);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_name_yuyuebiao, "张小明");
        type(form, R.id.et_age_yuyuebiao, "9");
        type(form, R.id.et_phone_yuyuebiao, "12345");
        click(form, R.id.iv_baoming_yuyuebiao);
        // A five-digit phone number is refused with 请输入联系方式, so the form checks the number's form
        // and not only that it is present.
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_phone_yuyuebiao, "13800000001");
        click(form, R.id.tv_sname_yuyuebiao);
        Steps.pick(1);
        // With a full phone number, the second campus and the jieshu field set to 20, the form
        // passes.
        type(form, R.id.et_jieshu_yuyuebiao, "20");
        click(form, R.id.iv_baoming_yuyuebiao);
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        // Steps.shown must find the course name on a fresh bookings list; a null result means the
        // enrolment never reached it.
        assertNotNull(Steps.shown(start(MyYuYueActivity.class), "钢琴体验课"));

    }
}
