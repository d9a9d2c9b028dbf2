/*
 * Robolectric test of the teacher's route to a student's practice video. A student is set up
 * through the school-management API with a signed-in past group lesson and an uploaded video. The
 * teacher then goes from the class list to that lesson's video screen, praises the video and
 * deletes it. Each screen is reached from the previous one with follow.
 */
package cn.net.selvadex.zhongyinandroid.teacher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyTeacherBankeListActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyTeacherCourseActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyTeacherLianQinShiPinActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class TeacherPracticeVideoTest extends TeacherSteps {

    /** 刘小红 signed in to a past group lesson and uploaded practice; the teacher opens it from the class list, praises it and deletes it. */
    @Test
    public void praiseAndDeleteStudentsPracticeVideo() throws Exception {
        // Signs the student in to the latest past lesson of group class 5002 and returns its
        // course_id. The upload below and the assertion on the video screen's intent both use that
        // id.
        String courseId = signedInPastGroupLesson("13800000002");
        asStudent("13800000002", "stu_up_live", "type", "1", "course_id", courseId, "cid", "4002", "name", "小星星练习",
                "mp4", "http://203.0.113.10/data/v/1.mp4", "img", "http://203.0.113.10/data/v/1.jpg", "duration", "300", "username", "刘小红");

        MyTeacherCourseActivity course = openTeacherCourse();
        ListView classes = course.findViewById(R.id.lv_classlist_teacher);
        shadowOf(classes).populateItems();
        classes.performItemClick(classes.getChildAt(0), 0, 0);
        MyTeacherBankeListActivity group = follow(course, MyTeacherBankeListActivity.class);
        ListView lessons = group.findViewById(R.id.lv_mybanke_teacher);
        shadowOf(lessons).populateItems();
        click(lessons.getChildAt(1).findViewById(R.id.iv_pingfen_child)); // lesson 10 days ago, 2nd student
        MyTeacherLianQinShiPinActivity videos = follow(group, MyTeacherLianQinShiPinActivity.class);
        assertEquals(courseId, videos.getIntent().getStringExtra("course_id"));

        ListView list = videos.findViewById(R.id.expandable_listview);
        shadowOf(list).populateItems();
        assertEquals("刘小红", ((TextView) list.getChildAt(0).findViewById(R.id.tv_time1)).getText().toString());
        // Clicking the student's group header expands it, so the list must be populated again
        // before the video row exists at child index 1.
        list.performItemClick(list.getChildAt(0), 0, 0);
        shadowOf(list).populateItems();
        assertEquals("小星星练习", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name_child)).getText().toString());

        click(list.getChildAt(1).findViewById(R.id.iv_biaoyang));
        // Praise is checked by the drawable resource the icon was created from, as Robolectric's
        // shadow records it.
        assertEquals(R.drawable.iv_ybiaoyang, shadowOf(((ImageView) list.getChildAt(1).findViewById(R.id.iv_biaoyang)).getDrawable()).getCreatedFromResId());

        click(list.getChildAt(1).findViewById(R.id.delete));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // A fresh activity started with the same intent reloads its list. An empty adapter
        // therefore shows that the deletion reached the server, not only the on-screen list.
        MyTeacherLianQinShiPinActivity again = start(MyTeacherLianQinShiPinActivity.class, videos.getIntent());
        assertEquals(0, ((ListView) again.findViewById(R.id.expandable_listview)).getAdapter().getCount());
    }
}
