/*
 * Robolectric tests of how a teacher rates lessons from the calendar. Tapping a day opens that
 * day's lessons, and tapping a held lesson opens a dialog with remark and homework fields. The
 * tests check the two empty-field toasts, and that a submitted rating and per-student praise show
 * when the dialog is opened again. They also check what the student's side of the API then
 * returns, and that an upcoming lesson is refused with a toast.
 */
package cn.net.selvadex.zhongyinandroid.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyTeacherCourseActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyTeacherFentiaoPingLunActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class TeacherRatingTest extends TeacherSteps {

    /** A held 1v1 lesson (14 days ago): tap its day, open it, type a remark and homework, submit; the lesson shows as rated. */
    @Test
    public void rateStudentAndSetHomework() throws Exception {
        MyTeacherCourseActivity course = openTeacherCourse();
        // tapDay pages the calendar back a month when 14 days ago falls in the previous month,
        // then taps that day's cell, which opens the day's lesson list.
        tapDay(course, -14);
        MyTeacherFentiaoPingLunActivity day = follow(course, MyTeacherFentiaoPingLunActivity.class);
        ListView lessons = day.findViewById(R.id.lv_fentiao_pinglun);
        shadowOf(lessons).populateItems();
        assertEquals("钢琴一对一", ((TextView) lessons.getChildAt(0).findViewById(R.id.tv_name_fentiao_pinglun)).getText().toString());
        lessons.performItemClick(lessons.getChildAt(0), 0, 0);
        // settle runs the pending work, so the dialog opened by the item click exists before
        // getLatestDialog reads it.
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView rows = dialog.findViewById(R.id.lv_ypingjia_teacher);
        shadowOf(rows).populateItems();
        View row = rows.getChildAt(0);

        // With both fields empty, submit stops at the remark check first, so only that toast
        // shows.
        click(dialog.findViewById(R.id.iv_tijiao_bottom_teacher));
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());

        EditText remark = row.findViewById(R.id.tv_pingjia_student_bottom_teacher);
        remark.setText("节奏稳定，左手需加强");
        // Each field is finished with the IME done action before submitting, as pressing done on
        // the keyboard would.
        remark.onEditorAction(EditorInfo.IME_ACTION_DONE);
        click(dialog.findViewById(R.id.iv_tijiao_bottom_teacher));
        assertEquals("请输入作业", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing()); // nothing sent
        EditText homework = row.findViewById(R.id.et_task);
        homework.setText("每天练习音阶二十分钟");
        homework.onEditorAction(EditorInfo.IME_ACTION_DONE);
        click(dialog.findViewById(R.id.iv_tijiao_bottom_teacher));

        // Clicking the lesson again opens a new dialog. Its first row is built straight from the
        // adapter with getView, so the saved rating can be read without laying the dialog out.
        shadowOf(lessons).populateItems();
        lessons.performItemClick(lessons.getChildAt(0), 0, 0);
        settle();
        View rated = ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_ypingjia_teacher)).getAdapter().getView(0, null, null);
        assertEquals("节奏稳定，左手需加强", ((TextView) rated.findViewById(R.id.tv_content_ypingjia)).getText().toString());
        assertEquals("每天练习音阶二十分钟", ((TextView) rated.findViewById(R.id.tv_zuoye_ypingjia)).getText().toString());

        // what 张小明's app then reads for that lesson
        String courseId = asStudent("13800000001", "course_details_Mini", "type", "1", "single_id", "5001", "is_curriculum", "0")
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("course_id").getAsString();
        // The student's evaluate response nests the remark under data.list.task and the homework
        // as the text of the first entry of data.task.
        JsonObject seen = asStudent("13800000001", "evaluate", "type", "1", "course_id", courseId).getAsJsonObject("data");
        assertEquals("节奏稳定，左手需加强", seen.getAsJsonObject("list").get("task").getAsString());
        assertEquals("每天练习音阶二十分钟", seen.getAsJsonArray("task").get(0).getAsJsonObject().get("text").getAsString());
    }

    /** A group lesson (10 days ago): the teacher praises only its second student; that one is praised, the first is not. */
    @Test
    public void praiseOneStudentOfAGroupLesson() throws Exception {
        MyTeacherCourseActivity course = openTeacherCourse();
        tapDay(course, -10);
        ListView lessons = follow(course, MyTeacherFentiaoPingLunActivity.class).findViewById(R.id.lv_fentiao_pinglun);
        shadowOf(lessons).populateItems();
        lessons.performItemClick(lessons.getChildAt(0), 0, 0);
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView rows = dialog.findViewById(R.id.lv_ypingjia_teacher);
        shadowOf(rows).populateItems();
        View row = rows.getChildAt(0);
        GridView students = row.findViewById(R.id.gv_biaoyang);
        shadowOf(students).populateItems();
        // Only the second student's circle in the praise grid is clicked; the check after
        // reopening expects praise on that student alone.
        click(students.getChildAt(1).findViewById(R.id.rl_yuan));
        EditText remark = row.findViewById(R.id.tv_pingjia_student_bottom_teacher);
        remark.setText("合唱音准好");
        remark.onEditorAction(EditorInfo.IME_ACTION_DONE);
        EditText homework = row.findViewById(R.id.et_task);
        homework.setText("复习五线谱");
        homework.onEditorAction(EditorInfo.IME_ACTION_DONE);
        click(dialog.findViewById(R.id.iv_tijiao_bottom_teacher));

        lessons.performItemClick(lessons.getChildAt(0), 0, 0);
        settle();
        GridView praised = ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_ypingjia_teacher)).getAdapter()
                .getView(0, null, null).findViewById(R.id.gv_biaoyang);
        shadowOf(praised).populateItems();
        // iv_yuan2 marks a praised student: gone for the first student, visible for the second.
        assertEquals(View.GONE, praised.getChildAt(0).findViewById(R.id.iv_yuan2).getVisibility());
        assertEquals(View.VISIBLE, praised.getChildAt(1).findViewById(R.id.iv_yuan2).getVisibility());
    }

    /** A lesson still to come: its day opens, but the lesson can't be rated yet. */
    @Test
    public void upcomingLessonIsNotRated() throws Exception {
        MyTeacherCourseActivity course = openTeacherCourse();
        // Seven days ahead, the lesson has not been held yet.
        tapDay(course, 7);
        MyTeacherFentiaoPingLunActivity day = follow(course, MyTeacherFentiaoPingLunActivity.class);
        ListView lessons = day.findViewById(R.id.lv_fentiao_pinglun);
        shadowOf(lessons).populateItems();
        lessons.performItemClick(lessons.getChildAt(0), 0, 0);
        // The refusal is a toast right after the click, with no settle and no rating dialog.
        assertEquals("未上课", ShadowToast.getTextOfLatestToast());
    }
}
