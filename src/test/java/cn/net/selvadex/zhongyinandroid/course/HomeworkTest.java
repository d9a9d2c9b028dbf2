/*
 * Exercises the homework tab of a course: listing and opening homework, commenting on and
 * collecting another student's work, the check for an empty submission, and a full video
 * submission through the picture selector. Another student's homework is created straight through
 * the server API (users/login, then task/add), so the grid shows known titles. openHomework finds
 * a grid cell by its title and follows the activity it starts. The video test prepares a file in
 * external storage, its metadata and frames in the retriever shadow, the mp4 MIME type and the
 * granted permissions before any screen opens. The course navigation comes from CourseTest's
 * static helpers.
 */
package cn.net.selvadex.zhongyinandroid.course;

import static cn.net.selvadex.zhongyinandroid.course.CourseTest.coursesTab;
import static cn.net.selvadex.zhongyinandroid.course.CourseTest.openCourse;
import static cn.net.selvadex.zhongyinandroid.course.CourseTest.root;
import static cn.net.selvadex.zhongyinandroid.course.CourseTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import cn.net.selvadex.zhongyinandroid.AppTestBase;
import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.ui.activity.AllCommentsActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.Homework_Details_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.UpdateActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.Video_List_Detail_Activity;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;


import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.PopupWindow;

import com.luck.picture.lib.PictureSelectorActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

public class HomeworkTest extends AppTestBase {

    /** Two homework another student handed in on course 201 (task/add, as the homework screens send it). */
    private void otherStudentsHomework(String phone) throws Exception {
        registerAtServer(phone, "abc123");
        // The token comes from data.accesstoken in the login answer and is passed on to each
        // task/add.
        String token = api("users", "login", null, "phone", phone, "password", "abc123")
                .getAsJsonObject("data").get("accesstoken").getAsString();
        api("task", "add", token, "cid", "201", "title", "音阶练习", "playback", "data/upload/hw.mp4", "attachment", "data/upload/hw.jpg");
        // The second homework has an empty attachment, so the two differ in more than their
        // titles.
        api("task", "add", token, "cid", "201", "title", "琶音练习", "playback", "data/upload/hw2.mp4", "attachment", "");
    }

    /** Opens the course's homework titled so. */
    private static Homework_Details_Activity openHomework(Video_List_Detail_Activity course, String title) {
        // The grid is wrapped by the pull-to-refresh view; getRefreshableView gives the GridView
        // inside.
        GridView grid = ((PullToRefreshGridView) course.findViewById(R.id.yuepu_grid)).getRefreshableView();
        shadowOf(grid).populateItems();
        // Only the first cell with a matching title is opened, so if another test handed in the
        // same title on this course, the first one listed wins.
        for (int i = 0; i < grid.getChildCount(); i++)
            if (text(grid.getChildAt(i), R.id.home_name).equals(title)) {
                // Every cell opened this way, including the user's own in submitVideoHomework,
                // must have its delete button hidden.
                assertEquals(View.GONE, grid.getChildAt(i).findViewById(R.id.tv_delete_home_work).getVisibility());
                grid.performItemClick(grid.getChildAt(i), i, 0);
                return follow(course, Homework_Details_Activity.class);
            }
        // Reached when no cell carries the title, for example if task/add failed.
        throw new AssertionError(title + " not listed");
    }

    @Test
    public void viewOthersHomeworkCommentAndCollect() throws Exception {
        otherStudentsHomework("13700001131");
        login("13700001132", "abc123");
        Video_List_Detail_Activity course = openCourse(coursesTab(), 0);
        click(course, R.id.homework); // other tests may hand in homework on this course too
        Homework_Details_Activity hw = openHomework(course, "音阶练习");
        assertEquals("音阶练习", text(root(hw), R.id.article_title));
        assertEquals("老师还未点评!", text(root(hw), R.id.tea_comment));
        assertEquals("data/upload/hw.jpg", hw.getIntent().getStringExtra("attachment"));

        click(hw, R.id.comment);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("节奏很稳");
        click(dialog.findViewById(R.id.tv_send));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // The count in the header goes from 0 to 1 right after sending, without reopening the
        // screen.
        assertEquals("学员评论(1)", text(root(hw), R.id.comments_num));

        click(hw, R.id.shoucang);
        assertEquals("收藏成功!", ShadowToast.getTextOfLatestToast());

        click(hw, R.id.all_comments);
        AllCommentsActivity all = follow(hw, AllCommentsActivity.class);
        ListView list = ((PullToRefreshListView) all.findViewById(R.id.activity_listview)).getRefreshableView();
        shadowOf(list).populateItems();
        // The list's adapter count also includes header and footer views, so they are subtracted
        // to count the comments alone.
        assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());

        Homework_Details_Activity other = openHomework(course, "琶音练习"); // its own comments and favourite
        // The comment just sent belongs to the first homework only; this one still shows 0.
        assertEquals("学员评论(0)", text(root(other), R.id.comments_num));
        click(other, R.id.shoucang);
        assertEquals("收藏成功!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void submitHomeworkNeedsContent() throws Exception {
        login("13700001133", "abc123");
        Video_List_Detail_Activity course = openCourse(coursesTab(), 0);
        click(course, R.id.homework);
        click(course, R.id.fabu);
        UpdateActivity update = follow(course, UpdateActivity.class);
        assertEquals("课堂作业", text(root(update), R.id.tv_center_title));
        click(update, R.id.tv_right_title); // 提交 with nothing chosen
        // Submitting with no description and no file is refused with a toast.
        assertEquals("内容不能为空!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void submitVideoHomework() throws Exception {
        File video = new File(Environment.getExternalStorageDirectory(), "DCIM/scale.mp4"); // a video on the device
        video.getParentFile().mkdirs();
        new File(Environment.getExternalStorageDirectory(), "Android/data/cn.net.selvadex.zhongyinandroid/cache").mkdirs(); // the app's dir
        // A few bytes are written so the file exists and is not empty.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        Bitmap frame = Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888);
        // The duration is in milliseconds, so the video is 60 s long.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4");
        // A frame is registered for the times -1, 0 and 1, so a frame request at any of them
        // returns the 16×9 bitmap rather than nothing.
        for (long t : new long[]{-1, 0, 1}) {
            ShadowMediaMetadataRetriever.addFrame(video.getPath(), t, frame);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA); // the user allows
        login("13700001134", "abc123");
        Video_List_Detail_Activity course = openCourse(coursesTab(), 0);
        click(course, R.id.homework);
        click(course, R.id.fabu);
        UpdateActivity update = follow(course, UpdateActivity.class);
        RecyclerView pics = update.findViewById(R.id.recycler_idea);
        // The RecyclerView has no children until it is measured and laid out; 1000 by 1000 px
        // exactly is enough for the add tile.
        int exactly = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        pics.measure(exactly, exactly);
        pics.layout(0, 0, 1000, 1000);
        click(pics.getChildAt(0)); // the add tile
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(pop.getContentView().findViewById(R.id.tv_shipin));
        Intent pick = shadowOf(update).getNextStartedActivityForResult().intent;
        PictureSelectorActivity picker = start(PictureSelectorActivity.class, pick);
        // In the picker's screen, the file list is the first child and the finish button the
        // second.
        ViewGroup screen = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView files = (ListView) screen.getChildAt(0);
        // The rows are built so the first file can be ticked without a layout pass.
        shadowOf(files).populateItems();
        files.performItemClick(files.getChildAt(0), 0, 0); // tick scale.mp4
        click(screen.getChildAt(1)); // 完成
        // The picker's result is handed back by hand with RESULT_OK, since nothing here sends it
        // from one activity to the other.
        shadowOf(update).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        settle(); // the video and its cover upload (file/up)
        type(update, R.id.et_description, "我的音阶");
        click(update, R.id.tv_right_title); // 提交: task/add
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // A successful submission closes the upload screen.
        assertTrue(update.isFinishing());

        // A fresh course screen is opened so the homework list is loaded from the server again.
        course = openCourse(coursesTab(), 0); // the course's homework now lists it
        click(course, R.id.homework);
        Homework_Details_Activity hw = openHomework(course, "我的音阶");
        assertEquals("我的音阶", text(root(hw), R.id.article_title));
    }
}
