/*
 * Drives the bonus screens of the course dashboard end to end: the balance shown on the dashboard
 * and on the bonus page, the withdrawal form's checks, the withdrawal itself and its line in the
 * details list, and the invite poster's photo picking. Each step acts on a screen reached from the
 * one before, so the assertions run in the order a user would go. Later checks depend on the
 * withdrawal made earlier.
 */
package cn.net.selvadex.zhongyinandroid.mycourse;

import static cn.net.selvadex.zhongyinandroid.mycourse.ScheduleTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.webkit.MimeTypeMap;

import android.widget.ListView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.AppTestBase;
import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.community.Steps;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.HaiBaoShareActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.JiangJinMingxiActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyCourseActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyJiangJinActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class BonusTest extends AppTestBase {

    @Test
    public void withdrawBonusAndSeeDetails() throws Exception {
        login("13800000001", "abc123");
        MyCourseActivity course = start(MyCourseActivity.class);
        // The same 50元 is read here and again on the bonus page, so both screens must show one
        // balance.
        assertEquals("50元", text(course, R.id.tv_jiangjin_course));
        click(course, R.id.ly_jiaofei_course);
        MyJiangJinActivity bonus = follow(course, MyJiangJinActivity.class);
        assertEquals("50元", text(bonus, R.id.tv_tixian2));

        click(bonus, R.id.iv_tixian_jiangjin);
        // With an empty form, withdraw checks the name first and the account second, one toast per
        // missing field, so these asserts follow that order.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(bonus, R.id.et_name, "张小明");
        click(bonus, R.id.iv_tixian_jiangjin);
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        type(bonus, R.id.et_zhanghao, "zxm@pay.example");
        click(bonus, R.id.iv_tixian_jiangjin);
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        click(bonus, R.id.iv_tixian_jiangjin); // the balance is spent now
        assertEquals("提现失败", ShadowToast.getTextOfLatestToast());

        click(bonus, R.id.iv_mingxi_jiangjin);
        // Row 0 of the details list is built through the adapter directly and must be the
        // withdrawal just made, with the whole 50 taken off as -50.
        ListView rows = follow(bonus, JiangJinMingxiActivity.class).findViewById(R.id.lv_mingxi_jiangjin);
        android.view.View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("提现到 zxm@pay.example", ((TextView) row.findViewById(R.id.tv_name1_mingxi)).getText().toString());
        assertEquals("-50", ((TextView) row.findViewById(R.id.tv_fenshu_mingxi)).getText().toString());
        // A fresh dashboard must now show 0元, so the spent balance is stored and not only shown on
        // the bonus page.
        assertEquals("0元", text(start(MyCourseActivity.class), R.id.tv_jiangjin_course));

        click(bonus, R.id.iv_yaoqing_jiangjin);
        HaiBaoShareActivity poster = follow(bonus, HaiBaoShareActivity.class);
        click(poster, R.id.iv_hecheng); // no photo picked yet
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());

        // The DCIM folder is made before the write because Files.write creates no parent folders.
        // The png mapping lets the file's extension resolve to image/png when it is picked.
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/poster.png");
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), new byte[64]);
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
        click(poster, R.id.iv_add);
        Steps.pick(poster, R.id.tv_file);
        click(poster, R.id.iv_add); // to change the photo, but the gallery is left without a choice
        // The second pick goes through the file entry of the latest popup window. The gallery
        // answers RESULT_CANCELED with no data, which must leave the earlier photo in place.
        click(shadowOf(poster.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_file));
        shadowOf(poster).receiveResult(shadowOf(poster).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        click(poster, R.id.iv_hecheng); // the photo picked first still makes the poster: the task input gives way to it
        assertEquals(View.GONE, poster.findViewById(R.id.ly_task_student).getVisibility());
    }
}
