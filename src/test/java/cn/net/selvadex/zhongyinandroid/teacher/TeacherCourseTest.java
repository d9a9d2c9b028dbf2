/*
 * Robolectric tests of the teacher's course path from the Me tab: which campus row a teacher or a
 * class head is offered, the calendar's name card and class list, and the lesson lists of a group
 * class and of a one-to-one class. Each screen is reached by a click on the one before and then
 * followed, so the steps must run in this order.
 */
package cn.net.selvadex.zhongyinandroid.teacher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.AppTestBase;
import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.ui.activity.MainActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyTeacher1v1ListActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyTeacherBankeListActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyTeacherCourseActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyTeacherCourseNewActivity;

import org.junit.Test;

public class TeacherCourseTest extends AppTestBase {

    /** Me tab → my course → campus → calendar with the teacher's card and classes → a group class's students. */
    @Test
    public void chooseCampusSeeCalendarAndClasses() throws Exception {
        // A teacher of a single campus.
        login("13900000001", "abc123");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rb_content_fragment_my);
        click(main, R.id.rl_mycourse);
        MyTeacherCourseNewActivity campus = follow(main, MyTeacherCourseNewActivity.class);
        assertEquals(View.GONE, campus.findViewById(R.id.ll_1).getVisibility()); // a teacher of one campus: only ll_3
        assertEquals(View.VISIBLE, campus.findViewById(R.id.ll_3).getVisibility());
        click(campus, R.id.ll_3);
        MyTeacherCourseActivity course = follow(campus, MyTeacherCourseActivity.class);
        assertEquals("王老师", ((TextView) course.findViewById(R.id.tv_tname_teacher)).getText().toString());
        ListView classes = course.findViewById(R.id.lv_classlist_teacher);
        shadowOf(classes).populateItems();
        // Two classes: the group class at position 0 and the one-to-one class at position 1.
        assertEquals(2, classes.getAdapter().getCount());

        // Opens the group class, whose list has a row for each lesson and student pair.
        classes.performItemClick(classes.getChildAt(0), 0, 0);
        MyTeacherBankeListActivity group = follow(course, MyTeacherBankeListActivity.class);
        ListView lessons = group.findViewById(R.id.lv_mybanke_teacher);
        shadowOf(lessons).populateItems();
        assertEquals(6, lessons.getAdapter().getCount()); // 3 lessons x 2 students of 乐理小班
        assertEquals("乐理小班", ((TextView) lessons.getChildAt(0).findViewById(R.id.tv_name_child)).getText().toString());

        // The same class list is clicked again, now for the one-to-one class.
        classes.performItemClick(classes.getChildAt(1), 1, 1);
        MyTeacher1v1ListActivity one = follow(course, MyTeacher1v1ListActivity.class);
        ListView oneLessons = one.findViewById(R.id.lv_child_1v1_teacher);
        shadowOf(oneLessons).populateItems();
        assertEquals(3, oneLessons.getAdapter().getCount()); // 张小明's 3 piano lessons
    }

    /** A class head (role 6) sees the first campus only; choosing it opens the calendar with the class head's own card. */
    @Test
    public void classHeadChoosesHisCampus() throws Exception {
        // A class head account: ll_1 shows and ll_3 hides, the reverse of the teacher above.
        login("13900000003", "abc123");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rb_content_fragment_my);
        click(main, R.id.rl_mycourse);
        MyTeacherCourseNewActivity campus = follow(main, MyTeacherCourseNewActivity.class);
        assertEquals(View.VISIBLE, campus.findViewById(R.id.ll_1).getVisibility());
        assertEquals(View.GONE, campus.findViewById(R.id.ll_3).getVisibility());
        click(campus, R.id.ll_1);
        MyTeacherCourseActivity course = follow(campus, MyTeacherCourseActivity.class);
        assertEquals("赵班主任", ((TextView) course.findViewById(R.id.tv_tname_teacher)).getText().toString());
    }
}
