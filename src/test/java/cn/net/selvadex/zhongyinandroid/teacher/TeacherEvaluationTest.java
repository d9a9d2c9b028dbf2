/*
 * Robolectric test, on the TeacherSteps base, of a teacher reading a student's rating of a group
 * lesson and setting that lesson's homework. The student's rating of a past lesson is posted
 * first; the teacher then opens the group class and reaches the rating from both the flat lesson
 * list and the expandable student list. Empty homework is refused and typed homework is accepted,
 * and reopening the class shows it saved. A private helper reads a TextView's text by id.
 */
package cn.net.selvadex.zhongyinandroid.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyPingFenTeacherAcyivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyTeacherBankeListActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyTeacherCourseActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyTeacherPingfenNewAcyivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyZuoyeTeacherActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class TeacherEvaluationTest extends TeacherSteps {

    /** 张小明 attended a past group lesson and rated it; the teacher reads the rating and sets the lesson's homework. */
    @Test
    public void readEvaluationAndSetHomework() throws Exception {
        // Returns the course id of a past group lesson the student signed in to.
        String courseId = signedInPastGroupLesson("13800000001");
        // Posts the student's rating: five scores and a comment; score2, 4, is the value the
        // rating screen shows as 4分.
        asStudent("13800000001", "up_teacher", "type", "1", "course_id", courseId, "cus_id", "3001", "state", "1",
                "score1", "5", "score2", "4", "score3", "5", "score4", "4", "score5", "5", "task", "老师讲得很清楚");

        MyTeacherCourseActivity course = openTeacherCourse();
        ListView classes = course.findViewById(R.id.lv_classlist_teacher);
        shadowOf(classes).populateItems();
        classes.performItemClick(classes.getChildAt(0), 0, 0);
        MyTeacherBankeListActivity group = follow(course, MyTeacherBankeListActivity.class);

        ListView lessons = group.findViewById(R.id.lv_mybanke_teacher);
        shadowOf(lessons).populateItems();
        click(lessons.getChildAt(0).findViewById(R.id.tv_fenshu_child)); // 张小明, lesson 10 days ago
        MyTeacherPingfenNewAcyivity lessonRating = follow(group, MyTeacherPingfenNewAcyivity.class);
        // The rating screen receives the lesson's course id as an extra.
        assertEquals(courseId, lessonRating.getIntent().getStringExtra("course_id"));
        assertEquals("老师讲得很清楚", text(lessonRating, R.id.tv_content_pingyu));
        assertEquals("4分", text(lessonRating, R.id.tv_pingfen2_pingjia));

        ExpandableListView students = group.findViewById(R.id.elv_mybanke_teacher);
        // Builds the first child row of group 0 straight from the adapter, without laying out the
        // expandable list or reusing a view.
        View lesson = students.getExpandableListAdapter().getChildView(0, 0, false, null, students); // 张小明's first lesson
        click(lesson.findViewById(R.id.tv_fenshu_child));
        MyPingFenTeacherAcyivity evaluation = follow(group, MyPingFenTeacherAcyivity.class);
        assertEquals("老师讲得很清楚", text(evaluation, R.id.tv_yipingjia_pingjia));

        // The same row's icon opens the homework screen for that lesson.
        click(lesson.findViewById(R.id.iv_pingfen_child));
        MyZuoyeTeacherActivity homework = follow(group, MyZuoyeTeacherActivity.class);
        click(homework, R.id.tv_right_title);
        assertEquals("提交失败", ShadowToast.getTextOfLatestToast()); // nothing typed
        type(homework, R.id.et_job_zuoye, "复习乐理第三章");
        click(homework, R.id.tv_right_title);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // A successful submit finishes the homework screen.
        assertTrue(homework.isFinishing());

        // Starts the class screen again so the saved homework is read back; ly_zuoye_y showing
        // means the lesson has homework.
        group = start(MyTeacherBankeListActivity.class, group.getIntent());
        students = group.findViewById(R.id.elv_mybanke_teacher);
        click(students.getExpandableListAdapter().getChildView(0, 0, false, null, students).findViewById(R.id.iv_pingfen_child));
        homework = follow(group, MyZuoyeTeacherActivity.class);
        assertEquals(View.VISIBLE, homework.findViewById(R.id.ly_zuoye_y).getVisibility());
        assertEquals("复习乐理第三章", text(homework, R.id.tv_job_zuoye));
    }

    /**
     * Reads the TextView with that id from the activity's window; the id must name a TextView.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
