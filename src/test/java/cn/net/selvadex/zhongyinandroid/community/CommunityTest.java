/*
 * Tests the community tab of MainActivity against the test backend. Browsing covers the discussion
 * and show pages, liking and collecting a listed post, and checking both through the server's mark
 * lists. Publishing goes through UpdateActivity, with a picture or a video file that Steps creates
 * on the device storage before Steps.pick chooses it. Edge cases are a video picked after a
 * picture, empty files, and a guest or an empty post being refused. A post's detail screen covers
 * likes, collecting and comments. Server state is read back with Steps.api calls, whose first
 * argument names the action.
 */
package cn.net.selvadex.zhongyinandroid.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.AppTestBase;
import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.Response_Comments_List;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.LoginActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.MainActivity;
import cn.net.selvadex.zhongyinandroid.ui.fragment.CommunityFragment;
import cn.net.selvadex.zhongyinandroid.ui.fragment.DiscussFragment;
import cn.net.selvadex.zhongyinandroid.ui.fragment.LiveFragment;

import cn.net.selvadex.zhongyinandroid.ui.activity.AllCommentsActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.Discuss_Details_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.UpdateActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Base64;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

public class CommunityTest extends AppTestBase {

    /**
     * Starts MainActivity and switches to the community tab; the user is a guest unless login ran
     * first.
     */
    private MainActivity communityTab() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rb_content_fragment_discuss);
        return main;
    }

    @Test
    public void browseBothFeedsThenLikeAndCollectInTheList() throws Exception {
        login("13700001401", "abc123");
        MainActivity main = communityTab();
        ViewPager pager = Steps.fragment(main, DiscussFragment.class).viewpager;
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("讨论", pager.getAdapter().getPageTitle(0));
        assertEquals("晒课", pager.getAdapter().getPageTitle(1));

        RecyclerView list = Steps.fragment(main, CommunityFragment.class).getView().findViewById(R.id.xrlv_community);
        View row = null;
        // The post is found by its title text rather than by position; the loop stops at the first
        // match.
        for (int i = 0; row == null && i < list.getAdapter().getItemCount(); i++) {
            View r = Steps.row(list, i);
            if ("我每天一小时。".equals(((TextView) r.findViewById(R.id.title)).getText().toString())) row = r;
        }
        // The post belongs to another user, so its delete control stays hidden.
        assertEquals(View.GONE, row.findViewById(R.id.tv_delete_discuss).getVisibility());
        click(row.findViewById(R.id.dianzan_times));
        click(row.findViewById(R.id.favourite_times));
        assertEquals("1", ((TextView) row.findViewById(R.id.dianzan_times)).getText().toString());
        String token = SPUserInfoUtils.getToken();
        // The list fetched with type 2 holds this user's likes and the one with type 1 the
        // collected posts; post 110 must come first in each.
        JsonArray liked = Steps.api("mark&showList", "type", "2", "accesstoken", token).getAsJsonObject("data").getAsJsonArray("list");
        assertEquals("110", liked.get(0).getAsJsonObject().get("id").getAsString());
        JsonArray kept = Steps.api("mark&showList", "type", "1", "accesstoken", token).getAsJsonObject("data").getAsJsonArray("list");
        assertEquals("110", kept.get(0).getAsJsonObject().get("id").getAsString());

        // Moving to the second page must resume LiveFragment.
        pager.setCurrentItem(1);
        settle();
        assertTrue(Steps.fragment(main, LiveFragment.class).isResumed());
    }

    @Test
    public void publishACommunityPostWithAPicture() throws Exception {
        UpdateActivity update = composeWithAPicture("13700001402");
        type(update, R.id.et_description, "音乐会照片");
        // The right title in the header is the submit button; success shows a toast and closes the
        // screen.
        click(update, R.id.tv_right_title);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(update.isFinishing());

        // Picture posts from the community page are stored under category 611, and show videos
        // under 610, as the queries here read them.
        JsonObject post = Steps.api("article&showList", "module", "6", "cateid", "611")
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        // details holds Base64 text; the MIME decoder also accepts line breaks. The decoded text
        // must carry the description and an uploaded file path.
        String details = new String(Base64.getMimeDecoder().decode(post.get("details").getAsString()), "UTF-8");
        assertTrue(details, details.contains("音乐会照片") && details.contains("upload"));
    }

    @Test
    public void publishAShowVideo() throws Exception {
        login("13700001403", "abc123");
        MainActivity main = communityTab();
        ViewPager pager = Steps.fragment(main, DiscussFragment.class).viewpager;
        pager.setCurrentItem(1);
        settle();
        Steps.grantStorageAndCamera();
        click(Steps.fragment(main, LiveFragment.class).getView().findViewById(R.id.fabu));
        UpdateActivity update = follow(main, UpdateActivity.class);
        // A 3000-byte video is created, and the retriever is given a 20000 ms duration and a frame
        // at times -1 and 1 for that path, so a thumbnail is found whichever time is asked for.
        String video = Steps.deviceFile("recital.mp4", 3000).getPath();
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "20000");
        Bitmap frame = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ShadowMediaMetadataRetriever.addFrame(video, -1, frame);
        ShadowMediaMetadataRetriever.addFrame(video, 1, frame);
        // The first cell of the picture grid opens the picker, and the video option is chosen in
        // it.
        click(Steps.row((RecyclerView) update.findViewById(R.id.recycler_idea), 0));
        Steps.pick(update, R.id.tv_shipin);
        type(update, R.id.et_description, "我的独奏");
        click(update, R.id.tv_right_title);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        JsonObject post = Steps.api("article&showList", "module", "6", "cateid", "610")
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("我的独奏", post.get("title").getAsString());
        // The stored post must point to the video and to a png cover made from its frame.
        assertTrue(post.get("video").getAsString().endsWith(".mp4"));
        assertTrue(post.get("img").getAsString().endsWith(".png"));
    }

    /** Logged in, 社区's compose screen with a picture from the device picked and uploaded. */
    private UpdateActivity composeWithAPicture(String phone) throws Exception {
        // The picture is a 2000-byte file; it is picked through the first grid cell and the file
        // option.
        login(phone, "abc123");
        MainActivity main = communityTab();
        Steps.grantStorageAndCamera();
        click(Steps.fragment(main, CommunityFragment.class).getView().findViewById(R.id.fabu));
        UpdateActivity update = follow(main, UpdateActivity.class);
        Steps.deviceFile("concert.png", 2000);
        click(Steps.row((RecyclerView) update.findViewById(R.id.recycler_idea), 0));
        Steps.pick(update, R.id.tv_file);
        return update;
    }

    @Test
    public void aVideoPickedInsteadOfThePictureClosesTheUploadDialog() throws Exception {
        // A video is then picked in the second cell; afterwards the upload dialog must be closed.
        UpdateActivity update = composeWithAPicture("13700001406");
        videoOnStorage("recital.mp4", "20000");
        click(Steps.row((RecyclerView) update.findViewById(R.id.recycler_idea), 1));
        Steps.pick(update, R.id.tv_shipin);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anEmptyPictureOrVideoIsRefusedAndTheUploadDialogCloses() throws Exception {
        login("13700001407", "abc123");
        MainActivity main = communityTab();
        Steps.fragment(main, DiscussFragment.class).viewpager.setCurrentItem(1);
        settle();
        Steps.grantStorageAndCamera();
        click(Steps.fragment(main, LiveFragment.class).getView().findViewById(R.id.fabu));
        UpdateActivity update = follow(main, UpdateActivity.class);
        // A zero-byte picture must fail with a toast, and the upload dialog must close.
        Steps.deviceFile("empty.png", 0);
        click(Steps.row((RecyclerView) update.findViewById(R.id.recycler_idea), 0));
        Steps.pick(update, R.id.tv_file);
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Clearing the toasts makes the second failure toast come from the video attempt alone.
        ShadowToast.reset();
        videoOnStorage("empty.mp4", "20000");
        Steps.deviceFile("empty.mp4", 0);
        click(Steps.row((RecyclerView) update.findViewById(R.id.recycler_idea), 1));
        Steps.pick(update, R.id.tv_shipin);
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void readAPostThenLikeCollectAndComment() throws Exception {
        login("13700001404", "abc123");
        // The post is added through the API. Its details hold a text block (type 1) and an image
        // block (type 2), and its title is empty.
        String details = Base64.getEncoder().encodeToString(
                "[{\"type\":\"1\",\"content\":\"新买的琴\"},{\"type\":\"2\",\"content\":\"data/upload/1_1.5_.png\"}]".getBytes("UTF-8"));
        Steps.api("article&add", "module", "6", "cateid", "611", "title", "", "details", details, "accesstoken", SPUserInfoUtils.getToken());
        MainActivity main = communityTab();
        RecyclerView list = Steps.fragment(main, CommunityFragment.class).getView().findViewById(R.id.xrlv_community);
        assertEquals("13700001404", ((TextView) Steps.row(list, 0).findViewById(R.id.name)).getText().toString()); // the author: no nickname, so the phone
        click(Steps.row(list, 0));
        Discuss_Details_Activity post = follow(main, Discuss_Details_Activity.class);
        ListView comments = post.findViewById(R.id.comments_listview);
        // The header is adapter position 0, built directly with getView.
        View header = comments.getAdapter().getView(0, null, comments);
        assertEquals("13700001404", ((TextView) header.findViewById(R.id.author_name)).getText().toString());
        LinearLayout page = header.findViewById(R.id.article_page);
        // The article area shows the detail blocks in order: the text, then an ImageView.
        assertEquals("新买的琴", ((TextView) page.getChildAt(0)).getText().toString());
        assertTrue(page.getChildAt(1) instanceof ImageView);
        // A long press on the picture opens a popup window.
        page.getChildAt(1).performLongClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        click(header.findViewById(R.id.article_zan));
        assertEquals("点赞成功!", ShadowToast.getTextOfLatestToast());
        click(post, R.id.shoucang);
        assertEquals("收藏成功!", ShadowToast.getTextOfLatestToast());

        // An empty comment is sent first; the count of one after the real comment shows it was not
        // posted.
        click(post, R.id.comment);   // an empty comment is not posted
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_send));
        click(post, R.id.comment);
        Dialog box = ShadowDialog.getLatestDialog();
        ((EditText) box.findViewById(R.id.edit_text)).setText("音色真好");
        click(box.findViewById(R.id.tv_send));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // The header's comment count is updated in place to one.
        assertEquals("学员评论(1)", ((TextView) header.findViewById(R.id.comments_num)).getText().toString());

        click(header.findViewById(R.id.all_comments));
        AllCommentsActivity all = follow(post, AllCommentsActivity.class);
        assertEquals(1, all.list.size());
        assertEquals("音色真好", ((Response_Comments_List.DataBean.ListBean) all.list.get(0)).content);
        // The newest post in category 611 is fetched by id; after one like and one collect, both
        // of its counters read "1".
        JsonObject shown = Steps.api("article&getinfo", "id", "" + Steps.api("article&showList", "module", "6", "cateid", "611")
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString(),
                "accesstoken", SPUserInfoUtils.getToken()).getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("1", shown.get("roar").getAsString());
        assertEquals("1", shown.get("collect").getAsString());
    }

    @Test
    public void guestIsSentToLoginAndAnEmptyPostIsRefused() throws Exception {
        // A guest's publish tap opens a not-logged-in dialog whose positive button leads to
        // LoginActivity.
        MainActivity guest = communityTab();
        click(Steps.fragment(guest, CommunityFragment.class).getView().findViewById(R.id.fabu));
        AlertDialog gate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("你还没有登录!", ((TextView) gate.findViewById(android.R.id.message)).getText().toString());
        click(gate.getButton(AlertDialog.BUTTON_POSITIVE));
        follow(guest, LoginActivity.class);

        login("13700001405", "abc123");
        MainActivity main = communityTab();
        Steps.grantStorageAndCamera();
        click(Steps.fragment(main, CommunityFragment.class).getView().findViewById(R.id.fabu));
        UpdateActivity update = follow(main, UpdateActivity.class);
        // Submitting with no text and no picture must show the empty-content toast and keep the
        // screen open.
        click(update, R.id.tv_right_title);
        assertEquals("内容不能为空!", ShadowToast.getTextOfLatestToast());
        assertTrue(!update.isFinishing());
    }
}
