/*
 * Checks lesson feedback passed between a teacher and a student. A teacher account is set up on
 * the server beside the logged-in student and posts homework, or a score and comment, for a
 * lesson; the student's screens must then show it. The student's rating of the teacher is
 * submitted afterwards and must show as done when the lesson is reopened. Each course_id is read
 * from the intent of the lesson's details screen, reached through the class screens.
 */
package cn.net.selvadex.zhongyinandroid.mycourse;

import static cn.net.selvadex.zhongyinandroid.mycourse.ScheduleTest.openClass;
import static cn.net.selvadex.zhongyinandroid.mycourse.ScheduleTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import cn.net.selvadex.zhongyinandroid.AppTestBase;
import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.My1v1Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyBankeActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyPingfenActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyZuoyeAcyivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LessonFeedbackTest extends AppTestBase {

    /** The teacher of the catalogue's classes, logged in on another device. */
    String teacher() throws Exception {
        // Registers the teacher's account at the server, then gets its token through Steps.token;
        // teacher-side posts carry this token. Each call repeats the registration, so
        // rateTeacherAndReadTeachersComment calls it once and reuses the result.
        registerAtServer("13900000001", "abc123");
        return Steps.token("13900000001", "abc123");
    }

    /** The row of lesson {@code i} of a class screen's lesson list. */
    static View row(android.app.Activity classScreen, int i) {
        ListView rows = classScreen.findViewById(R.id.lv_mybanke);
        // populateItems comes first so the list has child views for getChildAt to return.
        shadowOf(rows).populateItems();
        return rows.getChildAt(i);
    }

    @Test
    public void readLessonHomework() throws Exception {
        login("13800000001", "abc123");
        My1v1Activity one = follow(openClass(0), My1v1Activity.class);
        // The lesson id is taken from the intent of the details screen of lesson 1 of the
        // one-to-one class.
        String courseId = LessonRequestTest.lesson(one, 1).getIntent().getStringExtra("course_id");
        Steps.post("oa/task_add", teacher(), "course_id", courseId, "text", "每天练习C大调音阶");

        // as the lesson list's homework row starts it
        MyZuoyeAcyivity homework = start(MyZuoyeAcyivity.class, new Intent().putExtra("course_id", courseId));
        assertEquals("每天练习C大调音阶", text(homework, R.id.tv_job_zuoye));
    }

    @Test
    public void rateTeacherAndReadTeachersComment() throws Exception {
        login("13800000002", "abc123");
        // The teacher token is fetched once and kept in t for the score post below.
        String t = teacher();
        MyBankeActivity group = follow(openClass(0), MyBankeActivity.class);
        String courseId = LessonRequestTest.lesson(group, 0).getIntent().getStringExtra("course_id");
        // The student's own token posts oa/determine for the lesson before the teacher posts the
        // score and the 节奏稳定 comment.
        Steps.post("oa/determine", cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils.getToken(), "course_id", courseId);
        Steps.post("oa/up_student", t, "course_id", courseId, "cus_id", "3002", "score1", "4", "task", "节奏稳定");

        // The class screen is started again with its intent so the lesson list reloads with the
        // teacher's comment.
        group = start(MyBankeActivity.class, group.getIntent());
        click(row(group, 0).findViewById(R.id.iv_fenshu_child));
        MyPingfenActivity comment = follow(group, MyPingfenActivity.class);
        assertEquals("节奏稳定", text(comment, R.id.tv_neirong_pingyu));

        click(row(group, 0).findViewById(R.id.iv_pinglun_child));
        MyPingfenActivity rate = follow(group, MyPingfenActivity.class);
        type(rate, R.id.tv_pingjia_student, "讲解清楚");
        click(rate, R.id.tv_tijiao_pingjia);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // Submitting closes the rating screen.
        assertTrue(rate.isFinishing());

        // After the rating, the comment button of the same lesson opens a screen that shows the
        // rating as given, together with its text.
        group = start(MyBankeActivity.class, group.getIntent());
        click(row(group, 0).findViewById(R.id.iv_pinglun_child));
        MyPingfenActivity rated = follow(group, MyPingfenActivity.class);
        assertEquals("已对本节课教师的授课情况进行打分", text(rated, R.id.textView8));
        assertEquals("讲解清楚", text(rated, R.id.tv_content_pingyu));
    }
}
