/*
 * Checks the class screens reached from the dashboard's class list. For the first student, the
 * first class opens as a one-to-one class with its teacher, head teacher, three lessons, teacher
 * profile and syllabus page, and the second opens as a group class. The file also holds the
 * helpers text and openClass used by the other tests in this package.
 */
package cn.net.selvadex.zhongyinandroid.mycourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.AppTestBase;
import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.CourseWebActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.My1v1Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyBankeActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyCourseActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.TeacherInfosActivity;

import org.junit.Test;

public class ScheduleTest extends AppTestBase {

    /**
     * Reads a TextView's text as a String; the cast fails if the id names any other kind of view.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the class at {@code row} of the dashboard's class list. */
    static MyCourseActivity openClass(int row) {
        MyCourseActivity course = start(MyCourseActivity.class);
        ListView classes = course.findViewById(R.id.lv_xinxi_course);
        // Rows are built first so performItemClick has a child to tap. settle follows so the
        // click's work has run before callers take up the screen it started.
        shadowOf(classes).populateItems();
        shadowOf(classes).performItemClick(row);
        settle();
        return course;
    }

    @Test
    public void oneToOneAndGroupClassWithTeacher() throws Exception {
        login("13800000001", "abc123");
        My1v1Activity one = follow(openClass(0), My1v1Activity.class);
        assertEquals("钢琴", text(one, R.id.tv_name1_banke));
        assertEquals("王老师授课", text(one, R.id.tv_name2_banke));
        assertEquals("班主任赵班主任", text(one, R.id.tv_banzhuren_name_banke));
        assertEquals(3, ((android.widget.AdapterView<?>) one.findViewById(R.id.hlv_mybanke)).getAdapter().getCount());

        click(one, R.id.iv_head_banke);
        TeacherInfosActivity teacher = follow(one, TeacherInfosActivity.class);
        assertEquals("老师简介: 王老师", text(teacher, R.id.tv_teacher_name));
        assertEquals("钢琴教师，从教十年", text(teacher, R.id.tv_teacher_desc));
        click(one, R.id.iv_dagang);
        CourseWebActivity syllabus = follow(one, CourseWebActivity.class);
        // The syllabus screen's WebView must have loaded this class's syllabus page. Only the path
        // and id are checked, not the host.
        assertTrue(shadowOf((android.webkit.WebView) syllabus.findViewById(R.id.web_content)).getLastLoadedUrl().contains("dagang.html?id=5001"));

        MyBankeActivity group = follow(openClass(1), MyBankeActivity.class);
        assertEquals("乐理", text(group, R.id.tv_name1_banke));
        assertEquals(3, ((android.widget.AdapterView<?>) group.findViewById(R.id.hlv_mybanke)).getAdapter().getCount());
    }
}
