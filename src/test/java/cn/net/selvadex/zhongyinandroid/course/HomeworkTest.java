package cn.net.selvadex.zhongyinandroid.course;

import static cn.net.selvadex.zhongyinandroid.course.CourseTest.coursesTab;
import static cn.net.selvadex.zhongyinandroid.course.CourseTest.openCourse;
import static cn.net.selvadex.zhongyinandroid.course.CourseTest.root;
import static cn.net.selvadex.zhongyinandroid.course.CourseTest.text;
import static org.junit.Assert.assertEquals;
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

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeworkTest extends AppTestBase {

    /** Homework another student handed in on course 201 (task/add, as the homework screens send it). */
    private void otherStudentsHomework(String phone) throws Exception {
        registerAtServer(phone, "abc123");
        OkHttpClient client = new OkHttpClient();
        String token;
        try (Response r = client.newCall(new Request.Builder().url("http://203.0.113.10/gywl/api.php?m=users&a=login")
                .post(new FormBody.Builder().add("phone", phone).add("password", "abc123").build()).build()).execute()) {
            token = new JSONObject(r.body().string()).getJSONObject("data").getString("accesstoken");
        }
        client.newCall(new Request.Builder().url("http://203.0.113.10/gywl/api.php?m=task&a=add")
                .post(new FormBody.Builder().add("accesstoken", token).add("cid", "201").add("title", "音阶练习")
                        .add("playback", "data/upload/hw.mp4").build()).build()).execute().close();
    }

    @Test
    public void viewOthersHomeworkCommentAndCollect() throws Exception {
        otherStudentsHomework("13700001131");
        login("13700001132", "abc123");
        Video_List_Detail_Activity course = openCourse(coursesTab(), 0);
        click(course, R.id.homework);
        GridView grid = ((PullToRefreshGridView) course.findViewById(R.id.yuepu_grid)).getRefreshableView();
        shadowOf(grid).populateItems();
        assertEquals(1, grid.getAdapter().getCount());
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Homework_Details_Activity hw = follow(course, Homework_Details_Activity.class);
        assertEquals("音阶练习", text(root(hw), R.id.article_title));

        click(hw, R.id.comment);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("节奏很稳");
        click(dialog.findViewById(R.id.tv_send));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals("学员评论(1)", text(root(hw), R.id.comments_num));

        click(hw, R.id.shoucang);
        assertEquals("收藏成功!", ShadowToast.getTextOfLatestToast());

        click(hw, R.id.all_comments);
        AllCommentsActivity all = follow(hw, AllCommentsActivity.class);
        ListView list = ((PullToRefreshListView) all.findViewById(R.id.activity_listview)).getRefreshableView();
        shadowOf(list).populateItems();
        assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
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
        assertEquals("内容不能为空!", ShadowToast.getTextOfLatestToast());
    }
}
