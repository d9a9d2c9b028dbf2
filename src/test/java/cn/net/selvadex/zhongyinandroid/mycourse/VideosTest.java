/*
 * Drives the My Course screens end to end against the test server through real taps. The first
 * test has a second account post a class replay and the student post a practice video for a
 * one-to-one lesson, then checks where each lesson-row button leads and that tapping the replay
 * starts playback with its mp4 path. The second test uploads a practice video for a group lesson,
 * shares it with a comment and deletes it. Both tests post oa/determine for the lesson's course_id
 * and restart the class activity before tapping the lesson row's buttons, and assertPlays is their
 * shared playback check.
 */
package cn.net.selvadex.zhongyinandroid.mycourse;

import static cn.net.selvadex.zhongyinandroid.mycourse.LessonFeedbackTest.row;
import static cn.net.selvadex.zhongyinandroid.mycourse.ScheduleTest.openClass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.AppTestBase;
import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.Playback_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.UpdateActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.My1v1Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyBankeActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyLianQinShiPinActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyShipinAcyivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyStudentLianQinAcytivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.ShipinShareActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class VideosTest extends AppTestBase {

    /**
     * Takes the next intent the shadow of from recorded and removes it from the queue, so this
     * must follow the click that starts the player; any earlier unread start would be compared
     * instead.
     */
    static void assertPlays(android.app.Activity from, String mp4) {
        Intent play = shadowOf(from).getNextStartedActivity();
        assertEquals(Playback_Activity.class.getName(), play.getComponent().getClassName());
        assertEquals(mp4, play.getStringExtra("url"));
    }

    @Test
    public void watchClassAndPracticeVideos() throws Exception {
        login("13800000001", "abc123");
        My1v1Activity one = follow(openClass(0), My1v1Activity.class);
        // The first lesson's course_id comes from the intent that opening lesson 0 produced.
        Intent lesson = LessonRequestTest.lesson(one, 0).getIntent();
        String courseId = lesson.getStringExtra("course_id");
        // The student's own token confirms this lesson on the server.
        Steps.post("oa/determine", SPUserInfoUtils.getToken(), "course_id", courseId);
        // The second account posts the class replay with its own token.
        registerAtServer("13900000001", "abc123");
        // Restarting with the same intent makes the activity load the lesson rows again after the
        // determine call.
        one = start(My1v1Activity.class, one.getIntent());
        // cla_time is the lesson's time in seconds (multiplied by 1000 further down); both uploads
        // send it as time to tie them to this lesson.
        String claTime = new org.json.JSONObject(Steps.post("oa/course_info", SPUserInfoUtils.getToken(), "course_id", courseId))
                .getJSONObject("data").getJSONObject("list").getString("cla_time");
        Steps.post("oa/up_live", Steps.token("13900000001", "abc123"), "cid", "4001", "time", claTime, "name", "第一课回放", "mp4", "data/video/c1.mp4");
        // single_id 5001 sent here is the value the practice screen must later receive.
        Steps.post("oa/stu_up_live", SPUserInfoUtils.getToken(), "cid", "0", "time", claTime, "single_id", "5001", "course_id", courseId,
                "name", "我的音阶", "mp4", "data/video/p1.mp4", "duration", "60");

        click(row(one, 0).findViewById(R.id.iv_pingfen_child)); // the lesson's 本节练习 belongs to this one-to-one class
        // The practice screen gets its single_id from the lesson row, so it must equal the one
        // sent with the upload.
        assertEquals("5001", follow(one, MyStudentLianQinAcytivity.class).getIntent().getStringExtra("single_id"));

        click(row(one, 0).findViewById(R.id.iv_shipin_child));
        MyShipinAcyivity videos = follow(one, MyShipinAcyivity.class);
        // Steps.shown lays the window out 1080 wide so the RecyclerView binds its rows before the
        // title is searched.
        View item = Steps.shown(videos, "第一课回放");
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        // The replay's row keeps its delete action hidden from the student.
        assertEquals(View.GONE, item.findViewById(R.id.tv_delete_video).getVisibility());
        click(item);
        assertPlays(videos, "data/video/c1.mp4");

        click(one, R.id.iv_xufei);
        MyLianQinShiPinActivity mine = follow(one, MyLianQinShiPinActivity.class);
        ListView groups = mine.findViewById(R.id.expandable_listview);
        // populateItems makes the ListView create child views so the item click at position 0 has
        // one to act on.
        shadowOf(groups).populateItems();
        shadowOf(groups).performItemClick(0); // open the lesson's group
        // After the group opens, the adapter holds the group row and its single child video.
        assertEquals(2, groups.getAdapter().getCount());
        // Expected text formats cla_time as milliseconds in the default zone, e.g. a cla_time of
        // 60 becomes 60000 ms before formatting.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(Long.parseLong(claTime) * 1000)), // the lesson's date
                ((android.widget.TextView) groups.getAdapter().getView(0, null, groups).findViewById(R.id.tv_time1)).getText().toString());
        assertNotNull(find(groups.getAdapter().getView(1, null, groups), android.widget.TextView.class, "我的音阶"));
    }

    @Test
    public void uploadShareAndDeletePracticeVideo() throws Exception {
        login("13800000002", "abc123");
        MyBankeActivity group = follow(openClass(0), MyBankeActivity.class);
        // The third lesson of the group class is used here.
        String courseId = LessonRequestTest.lesson(group, 2).getIntent().getStringExtra("course_id");
        Steps.post("oa/determine", SPUserInfoUtils.getToken(), "course_id", courseId);
        group = start(MyBankeActivity.class, group.getIntent());
        click(row(group, 2).findViewById(R.id.iv_pingfen_child)); // the last lesson's 本节练习
        MyStudentLianQinAcytivity practice = follow(group, MyStudentLianQinAcytivity.class);
        // The empty-list line shows before anything is uploaded.
        assertEquals(View.VISIBLE, practice.findViewById(R.id.tv_null_shipin).getVisibility());

        // Puts a video file at this path on storage so the picker on the upload screen has one to
        // choose.
        videoOnStorage("Movies/minuet.mp4", "90000");
        // Permissions are granted before the upload button is tapped, so no runtime prompt
        // interrupts the flow.
        shadowOf(practice.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(practice, R.id.fabu);
        UpdateActivity update = follow(practice, UpdateActivity.class);
        assertEquals("练习视频", ((TextView) update.findViewById(R.id.tv_center_title)).getText().toString());
        uploadPickedVideo(update, "小步舞曲");

        practice = start(MyStudentLianQinAcytivity.class, practice.getIntent());
        ListView list = practice.findViewById(R.id.swipe);
        shadowOf(list).populateItems();
        // Skipping the header views gives the first video row.
        View video = list.getChildAt(list.getHeaderViewsCount());
        click(video.findViewById(R.id.iv_share));
        assertEquals("小步舞曲", ((TextView) video.findViewById(R.id.tv_name)).getText().toString());
        ShipinShareActivity share = follow(practice, ShipinShareActivity.class);
        // url1 is the key under which the backend records share texts for this video.
        String url = share.getIntent().getStringExtra("url1");
        click(share, R.id.iv_share1);
        // An empty comment is refused with a toast and nothing is posted.
        assertEquals("请输入评语", ShadowToast.getTextOfLatestToast());
        type(share, R.id.et_task, "请大家听听我的小步舞曲");
        click(share, R.id.iv_share1);
        // Exactly one text is recorded, which also shows the refused attempt posted nothing.
        assertEquals(java.util.Collections.singletonList("请大家听听我的小步舞曲"), backend.videoShareTexts(url));

        // Calls the long-click listener directly with the header-adjusted position to open the
        // row's popup menu.
        list.getOnItemLongClickListener().onItemLongClick(list, video, list.getHeaderViewsCount(), 0);
        PopupWindow menu = shadowOf(practice.getApplication()).getLatestPopupWindow();
        click(find(menu.getContentView(), android.widget.TextView.class, "删除"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        practice = start(MyStudentLianQinAcytivity.class, practice.getIntent());
        // After a restart the empty-list line is back, so the server no longer lists the video.
        assertEquals(View.VISIBLE, practice.findViewById(R.id.tv_null_shipin).getVisibility());
    }
}
