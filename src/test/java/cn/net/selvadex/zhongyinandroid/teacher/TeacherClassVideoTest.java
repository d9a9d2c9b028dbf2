/*
 * Robolectric tests, on the TeacherSteps base, of a teacher's class videos for a group lesson and
 * for a one-to-one lesson: the empty list, uploading through the device video picker, listing and
 * deleting. Data is arranged with server calls made as a student through asStudent or with the
 * teacher's token through api, and the screens are then walked from the teacher's course calendar.
 * After each change the list is read again by starting the screen anew with the same intent.
 */
package cn.net.selvadex.zhongyinandroid.teacher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.UpdateActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyShipinAcyivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyTeacher1v1ListActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyTeacherCourseActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyTeacherFentiaoPingLunActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyTeacherShipinAcytivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class TeacherClassVideoTest extends TeacherSteps {

    /** Group lesson 10 days ago → 课堂视频 → 发布: pick a video from the device, it uploads, describe and submit; it is listed; delete it. */
    @Test
    public void uploadAndDeleteClassVideo() throws Exception {
        // Puts Movies/lesson.mp4 on device storage so the picker has a video to offer.
        videoOnStorage("Movies/lesson.mp4", "60000");

        MyTeacherCourseActivity course = openTeacherCourse();
        // Opens the calendar day ten days before today, where the group lesson lies.
        tapDay(course, -10);
        MyTeacherFentiaoPingLunActivity day = follow(course, MyTeacherFentiaoPingLunActivity.class);
        ListView lessons = day.findViewById(R.id.lv_fentiao_pinglun);
        shadowOf(lessons).populateItems();
        // The first lesson row's video icon opens that lesson's video screen, which starts with
        // the empty notice showing.
        click(lessons.getChildAt(0).findViewById(R.id.iv_kanshipin_pinglun));
        MyTeacherShipinAcytivity videos = follow(day, MyTeacherShipinAcytivity.class);
        assertEquals(View.VISIBLE, videos.findViewById(R.id.tv_null_shipin).getVisibility());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA); // the user allows storage and camera
        click(videos, R.id.fabu);
        UpdateActivity update = follow(videos, UpdateActivity.class);
        // uploadPickedVideo picks the stored video, lets it upload and submits it with this
        // description.
        uploadPickedVideo(update, "第三课 课堂示范");

        // Starts the video screen again with the same intent so the new video is read back.
        videos = start(MyTeacherShipinAcytivity.class, videos.getIntent());
        ListView list = videos.findViewById(R.id.swipe);
        shadowOf(list).populateItems();
        View row = list.getChildAt(1); // after the refresh header
        assertEquals("第三课 课堂示范", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // Calls the long-click listener directly; the popup's first child is the delete action.
        list.getOnItemLongClickListener().onItemLongClick(list, row, 1, 0);
        click(((ViewGroup) latestPopup().getContentView()).getChildAt(0));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        videos = start(MyTeacherShipinAcytivity.class, videos.getIntent());
        // Once the video is deleted, the reloaded screen shows the empty notice again.
        assertEquals(View.VISIBLE, videos.findViewById(R.id.tv_null_shipin).getVisibility());
    }

    /** 1v1 lesson 张小明 attended 7 days ago → its class videos (with the one the teacher uploaded) → 发布 opens for this lesson; delete the video. */
    @Test
    public void oneToOneLessonVideos() throws Exception {
        // Walks the student's one-to-one lessons and keeps the id and class time of one already
        // past; each past lesson overwrites the last, so the last past one in list order is kept.
        String courseId = "", claTime = "";
        // Seconds, the unit cla_time is compared in.
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement e : asStudent("13800000001", "course_details_Mini", "type", "1", "single_id", "5001", "is_curriculum", "0")
                .getAsJsonObject("data").getAsJsonArray("list")) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("cla_time").getAsLong() < now) { courseId = l.get("course_id").getAsString(); claTime = l.get("cla_time").getAsString(); }
        }
        // Calls determine as the student for the chosen lesson before the teacher's screens are
        // opened.
        asStudent("13800000001", "determine", "type", "1", "course_id", courseId);

        MyTeacherCourseActivity course = openTeacherCourse();
        // Posted with the teacher's token under class 4001 at the kept class time; this is the one
        // video the list must show.
        api("oa", "up_live", SPUserInfoUtils.getToken(), "cid", "4001", "time", claTime, "type", "3", "name", "钢琴课示范", // uploaded earlier
                "mp4", "http://203.0.113.10/gywl/data/v/2.mp4", "img", "http://203.0.113.10/gywl/data/v/2.jpg");
        asStudent("13800000001", "stu_up_live", "cid", "4001", "time", claTime, "type", "1", "name", "练琴", // a practice video: not a class video
                "mp4", "http://203.0.113.10/gywl/data/v/3.mp4");
        ListView classes = course.findViewById(R.id.lv_classlist_teacher);
        shadowOf(classes).populateItems();
        // Position 1 of the class list is the one-to-one class.
        classes.performItemClick(classes.getChildAt(1), 1, 1);
        MyTeacher1v1ListActivity one = follow(course, MyTeacher1v1ListActivity.class);
        ListView lessons = one.findViewById(R.id.lv_child_1v1_teacher);
        shadowOf(lessons).populateItems();
        click(lessons.getChildAt(1).findViewById(R.id.iv_shipin_child_1v1_teacher)); // the lesson 7 days ago
        MyShipinAcyivity videos = follow(one, MyShipinAcyivity.class);
        RecyclerView list = videos.findViewById(R.id.xrlv_shipin);
        // The RecyclerView creates view holders only once measured and laid out; without this,
        // findViewHolderForAdapterPosition(0) returns null.
        list.measure(700, 2000);
        list.layout(0, 0, 700, 2000);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("钢琴课示范", ((TextView) row.findViewById(R.id.tv_name_shipin)).getText().toString());
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE); // the user pulls up at the end: the lesson's videos are all there already
        settle();
        // Still one row: the end-of-list scroll added nothing.
        assertEquals(1, list.getAdapter().getItemCount());
        // A second instance checks that a load-more call followed by leaving and returning still
        // ends with one row, not a duplicate.
        ActivityController<MyShipinAcyivity> again = Robolectric.buildActivity(MyShipinAcyivity.class, videos.getIntent()).setup();
        settle();
        again.get().onLoadMore(); // a load-more call all the same
        settle();
        again.pause().stop().restart().start().resume(); // leaves the list and comes back: it is loaded anew, not appended
        settle();
        assertEquals(1, ((RecyclerView) again.get().findViewById(R.id.xrlv_shipin)).getAdapter().getItemCount());

        // Publishing starts the compose screen with this lesson's class id and class time as
        // extras.
        click(videos, R.id.fabu);
        Intent compose = shadowOf(videos).getNextStartedActivity();
        assertEquals("4001", compose.getStringExtra("class_id"));
        assertEquals(claTime, compose.getStringExtra("class_time"));

        // The row offers delete for this video; the click opens an AlertDialog whose positive
        // button confirms it.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_delete_video).getVisibility());
        click(row.findViewById(R.id.tv_delete_video));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        videos = start(MyShipinAcyivity.class, videos.getIntent());
        assertEquals(View.VISIBLE, videos.findViewById(R.id.tv_null_shipin).getVisibility());
    }

    /**
     * Returns the most recent PopupWindow shown in the app, as the application shadow records it.
     */
    private static android.widget.PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
