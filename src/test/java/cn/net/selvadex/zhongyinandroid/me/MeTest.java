/*
 * Robolectric tests of the Me tab and the screens it opens: profile header, trial bookings,
 * coupons, my posts, shows, homework and comments with paging, favourites and bought courses,
 * settings, the about page and starting a live broadcast. Most tests create their data first
 * through Steps.api with the logged-in user's token, then open the screens so they load it, and
 * several also check the server afterwards with another API call. meTab starts MainActivity and
 * switches to the Me tab, and me finds a view inside the MyFragment_New fragment. Each test logs
 * in under its own phone number.
 */
package cn.net.selvadex.zhongyinandroid.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.AppTestBase;
import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.community.Steps;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.About_ZY_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.Collection_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.Collection_Course_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.Discuss_Details_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.KaiboActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.LoginActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.MainActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.MyAppoinment_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.MyFabaActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.MyPinglunDetailActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.My_Discount;
import cn.net.selvadex.zhongyinandroid.ui.activity.Procotol_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.Setting_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.Video_List_Detail_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.Web_Activity;
import cn.net.selvadex.zhongyinandroid.ui.fragment.Collection_CourseFragment;
import cn.net.selvadex.zhongyinandroid.ui.fragment.Collection_DiscussFragment;
import cn.net.selvadex.zhongyinandroid.ui.fragment.MyFabuCommunityFragment;
import cn.net.selvadex.zhongyinandroid.ui.fragment.Paid_CourseFragment;
import cn.net.selvadex.zhongyinandroid.ui.fragment.MyFragment_New;
import cn.net.selvadex.zhongyinandroid.ui.fragment.MyHomeWorkFragment;
import cn.net.selvadex.zhongyinandroid.ui.fragment.MyLiveFragment;
import cn.net.selvadex.zhongyinandroid.ui.fragment.MyPinglunFragment;

import com.dravolin.livedemo.push.camera.TCLivePublisherActivity;

import java.io.File;
import java.util.Base64;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MeTest extends AppTestBase {

    static MainActivity meTab() {
        // Each call starts a new MainActivity, then clicks the Me radio button so MyFragment_New
        // is attached and has a view.
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rb_content_fragment_my);
        return main;
    }

    static View me(MainActivity main, int id) {
        // Throws NullPointerException if the fragment has no view yet, so meTab must have run on
        // that activity first.
        return Steps.fragment(main, MyFragment_New.class).getView().findViewById(id);
    }

    @Test
    public void profileHeaderOrGoToLogin() throws Exception {
        MainActivity guest = meTab();
        // Logged out, the logout block is visible and the login view opens LoginActivity.
        assertEquals(View.VISIBLE, me(guest, R.id.logout).getVisibility());
        click(me(guest, R.id.login));
        follow(guest, LoginActivity.class);

        login("13700001411", "abc123");
        MainActivity main = meTab();
        assertEquals(View.GONE, me(main, R.id.logout).getVisibility());
        assertEquals(View.VISIBLE, me(main, R.id.online).getVisibility());
        // The expected nickname is fetched from users&gitinfo with the same token, so the header
        // is compared with the server's own record and not with a fixed name.
        assertEquals(Steps.api("users&gitinfo", "accesstoken", SPUserInfoUtils.getToken()).getAsJsonArray("data").get(0)
                .getAsJsonObject().get("nickname").getAsString(), ((TextView) me(main, R.id.name)).getText().toString());
    }

    @Test
    public void reviewAndDeleteMyTrialBooking() throws Exception {
        login("13700001412", "abc123");
        // The booking is created through the API before the screen opens, so the list loads it
        // when it starts.
        Steps.api("experience&add", "cid", "501", "title", "钢琴体验课", "accesstoken", SPUserInfoUtils.getToken());
        MainActivity main = meTab();
        click(me(main, R.id.appoinment));
        MyAppoinment_Activity bookings = follow(main, MyAppoinment_Activity.class);
        ListView list = bookings.refreshListView.getRefreshableView();
        shadowOf(list).populateItems();
        // The first data row sits right after the header views.
        View row = list.getChildAt(list.getHeaderViewsCount());
        assertEquals("钢琴体验课", ((TextView) row.findViewById(R.id.class_name)).getText().toString());
        // Tapping tv_submit on a booking deletes it: both the activity's in-memory list and the
        // server's showList are then empty.
        click(row.findViewById(R.id.tv_submit));
        assertEquals(0, bookings.list.size());
        assertEquals(0, Steps.api("experience&showList", "accesstoken", SPUserInfoUtils.getToken()).getAsJsonObject("data")
                .getAsJsonArray("list").size());
    }

    @Test
    public void viewAndRedeemCoupons() throws Exception {
        login("13700001413", "abc123");
        MainActivity main = meTab();
        click(me(main, R.id.discounts));
        My_Discount coupons = follow(main, My_Discount.class);
        // The empty-state text shows while the user has no coupons.
        assertEquals(View.VISIBLE, coupons.findViewById(R.id.textview).getVisibility());

        click(coupons, R.id.header_right);
        Dialog box = ShadowDialog.getLatestDialog();
        // An empty code is refused with a prompt toast.
        click(box.findViewById(R.id.sure));
        assertEquals("请输入优惠券码", ShadowToast.getTextOfLatestToast());
        ((EditText) box.findViewById(R.id.edittext)).setText("NOPE");
        click(box.findViewById(R.id.sure));
        assertEquals("优惠码无效", ShadowToast.getTextOfLatestToast());

        // The dialog is opened again and re-read, since the latest dialog is now the new one.
        click(coupons, R.id.header_right);
        box = ShadowDialog.getLatestDialog();
        ((EditText) box.findViewById(R.id.edittext)).setText("NEW10");
        click(box.findViewById(R.id.sure));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // The coupon list view and its adapter are used again after the second redemption below.
        ListView list = coupons.findViewById(R.id.discounts_listview);
        assertEquals(1, list.getAdapter().getCount());
        // With one coupon listed, the empty-state text is hidden.
        assertEquals(View.GONE, coupons.findViewById(R.id.textview).getVisibility());

        click(coupons, R.id.header_right);
        box = ShadowDialog.getLatestDialog();
        ((EditText) box.findViewById(R.id.edittext)).setText("VIP30");
        click(box.findViewById(R.id.sure));
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(picture(list, 0) != picture(list, 1)); // each coupon shows its own picture: one solid colour each
    }

    /** The colour the coupon row at {@code i} shows, once its picture has loaded (opaque: a picture that shows). */
    private static int picture(ListView list, int i) {
        android.widget.ImageView row = (android.widget.ImageView) list.getAdapter().getView(i, null, list);
        // The picture loads asynchronously, so settle runs up to 100 times until a drawable
        // appears; if it is still null the getBitmap call below throws NullPointerException.
        for (int n = 0; n < 100 && row.getDrawable() == null; n++) settle();
        // Pixel (5, 5) is sampled, so the bitmap must be at least 6 by 6 pixels; a drawable that
        // is not a BitmapDrawable fails the cast.
        int color = ((android.graphics.drawable.BitmapDrawable) row.getDrawable()).getBitmap().getPixel(5, 5);
        // Alpha 255 is fully opaque, so a transparent or missing image fails here rather than
        // comparing equal colours.
        assertEquals(255, android.graphics.Color.alpha(color));
        return color;
    }

    @Test
    public void manageMyPostsHomeworkAndComments() throws Exception {
        login("13700001414", "abc123");
        String token = SPUserInfoUtils.getToken();
        // The post body is a JSON array of blocks, encoded to UTF-8 bytes and then to Base64
        // before it is sent as the details field.
        String text = Base64.getEncoder().encodeToString("[{\"type\":\"1\",\"content\":\"练琴打卡\"}]".getBytes("UTF-8"));
        // Four items are created: a text post in cateid 611, a titled video post in cateid 610, a
        // homework upload for course 201 and a comment on media 201; the four pager tabs below are
        // each checked against one of them.
        Steps.api("article&add", "module", "6", "cateid", "611", "title", "", "details", text, "accesstoken", token);
        Steps.api("article&add_xc", "module", "6", "cateid", "610", "title", "独奏", "details", "data/upload/9_1_.mp4", "accesstoken", token);
        Steps.api("task&add", "cid", "201", "title", "第一课作业", "playback", "data/upload/8_1_.mp4", "accesstoken", token);
        Steps.api("theme&add", "mediabase_id", "201", "type", "0", "text", "老师讲得清楚", "accesstoken", token);
        MainActivity main = meTab();
        click(me(main, R.id.fabu));
        MyFabaActivity mine = follow(main, MyFabaActivity.class);
        ViewPager pager = mine.findViewById(R.id.viewpager);

        RecyclerView posts = Steps.fragment(mine, MyFabuCommunityFragment.class).getView().findViewById(R.id.xrlv_community);
        assertEquals(1, posts.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, Steps.row(posts, 0).findViewById(R.id.tv_delete_discuss).getVisibility());
        // Deleting removes the row from the adapter and from the server: the release list for
        // cateid 611 is then empty.
        click(Steps.row(posts, 0).findViewById(R.id.tv_delete_discuss));
        assertEquals(0, posts.getAdapter().getItemCount());
        assertEquals(0, Steps.api("article&release", "cateid", "611", "accesstoken", token).getAsJsonObject("data").getAsJsonArray("list").size());

        // Moving the pager and then settling lets it create that tab's fragment before
        // Steps.fragment looks it up; the same order holds for tabs 2 and 3.
        pager.setCurrentItem(1);
        settle();
        RecyclerView shows = Steps.fragment(mine, MyLiveFragment.class).getView().findViewById(R.id.xrlv_community);
        assertEquals(View.VISIBLE, Steps.row(shows, 0).findViewById(R.id.tv_delete_home_work).getVisibility());
        click(Steps.row(shows, 0));
        Discuss_Details_Activity show = follow(mine, Discuss_Details_Activity.class);
        // The detail's list builds its first row, which carries the video post's title in
        // article_title.
        assertEquals("独奏", ((TextView) ((ListView) show.findViewById(R.id.comments_listview)).getAdapter()
                .getView(0, null, null).findViewById(R.id.article_title)).getText().toString());

        pager.setCurrentItem(2);
        settle();
        RecyclerView homework = Steps.fragment(mine, MyHomeWorkFragment.class).getView().findViewById(R.id.xrlv_community);
        assertEquals(1, homework.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, Steps.row(homework, 0).findViewById(R.id.tv_delete_home_work).getVisibility());

        pager.setCurrentItem(3);
        settle();
        RecyclerView comments = Steps.fragment(mine, MyPinglunFragment.class).getView().findViewById(R.id.xrlv_community);
        // The detail area of the comment row opens the comment's detail page.
        click(Steps.row(comments, 0).findViewById(R.id.ly_xiangqing_pinglun));
        MyPinglunDetailActivity detail = follow(mine, MyPinglunDetailActivity.class);
        assertEquals("老师讲得清楚", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
    }

    /** Eleven posts and eleven homework uploads: a pull-up shows the eleventh once; a delete after it reloads from page 1. */
    @Test
    public void myPostsAndHomeworkPageOn() throws Exception {
        login("13700001419", "abc123");
        String token = SPUserInfoUtils.getToken();
        String text = Base64.getEncoder().encodeToString("[{\"type\":\"1\",\"content\":\"打卡\"}]".getBytes("UTF-8"));
        // Eleven of each is one more than the first page of ten asserted below.
        for (int i = 1; i <= 11; i++) {
            Steps.api("article&add", "module", "6", "cateid", "611", "title", "", "details", text, "accesstoken", token);
            Steps.api("task&add", "cid", "201", "title", "作业" + i, "playback", "data/upload/8_1_.mp4", "accesstoken", token);
        }
        MainActivity main = meTab();
        click(me(main, R.id.fabu));
        MyFabaActivity mine = follow(main, MyFabaActivity.class);
        MyFabuCommunityFragment postsTab = Steps.fragment(mine, MyFabuCommunityFragment.class);
        RecyclerView posts = postsTab.getView().findViewById(R.id.xrlv_community);
        assertEquals(10, posts.getAdapter().getItemCount());
        // onLoadMore is called directly instead of through a pull gesture; settle lets the request
        // finish and the eleventh row be added.
        postsTab.onLoadMore();
        settle();
        assertEquals(11, posts.getAdapter().getItemCount());

        ((ViewPager) mine.findViewById(R.id.viewpager)).setCurrentItem(2);
        settle();
        MyHomeWorkFragment homeworkTab = Steps.fragment(mine, MyHomeWorkFragment.class);
        RecyclerView homework = homeworkTab.getView().findViewById(R.id.xrlv_community);
        // The homework tab pages the same way: its load-more brings the list to 11.
        homeworkTab.onLoadMore();
        settle();
        assertEquals(11, homework.getAdapter().getItemCount());
        click(Steps.row(homework, 0).findViewById(R.id.tv_delete_home_work));
        settle();
        // Ten is eleven minus one, and also a full first page of ten from the ten left on the
        // server.
        assertEquals(10, homework.getAdapter().getItemCount());
    }

    @Test
    public void favouritesAndPurchasedCourses() throws Exception {
        login("13700001415", "abc123");
        String token = SPUserInfoUtils.getToken();
        // A post (module 6, pid 110) and a course (module 2, pid 201) are marked as favourites;
        // then an order for course 201 at price 199 is created and its payment confirmed on the
        // backend.
        Steps.api("mark&add", "module", "6", "type", "1", "pid", "110", "accesstoken", token);
        Steps.api("mark&add", "module", "2", "type", "1", "pid", "201", "accesstoken", token);
        String order = Steps.api("order&add", "buyId", "201", "price", "199", "type", "1", "accesstoken", token)
                .getAsJsonObject("data").get("order_number").getAsString();
        assertTrue(backend.confirmPayment(order));   // the payment itself is a host that isn't here
        MainActivity main = meTab();
        click(me(main, R.id.favourite));
        Collection_Activity favourites = follow(main, Collection_Activity.class);
        Collection_DiscussFragment posts = Steps.fragment(favourites, Collection_DiscussFragment.class);
        assertEquals("110", posts.list.get(0).id);
        shadowOf(posts.listView).populateItems();
        View kept = posts.listView.getChildAt(posts.listView.getHeaderViewsCount());
        assertEquals("大家每天练琴多久？", ((TextView) kept.findViewById(R.id.title)).getText().toString());
        // The delete control is hidden on a favourited post.
        assertEquals(View.GONE, kept.findViewById(R.id.tv_delete_discuss).getVisibility());
        // A null view is passed, so the click is handled by position alone.
        posts.listView.performItemClick(null, posts.listView.getHeaderViewsCount(), 0);
        follow(favourites, Discuss_Details_Activity.class);

        // The course favourites are opened from the same MainActivity after the post favourites.
        click(me(main, R.id.course));
        Collection_Course_Activity courses = follow(main, Collection_Course_Activity.class);
        Paid_CourseFragment bought = Steps.fragment(courses, Paid_CourseFragment.class);
        assertEquals("201", bought.list.get(0).id);
        shadowOf(bought.listView).populateItems();
        click(bought.listView.getChildAt(bought.listView.getHeaderViewsCount()).findViewById(R.id.tv_start_paid));   // 开始学习
        assertEquals("201", follow(courses, Video_List_Detail_Activity.class).getIntent().getStringExtra("CID"));
        ((ViewPager) courses.findViewById(R.id.vp_tabs)).setCurrentItem(1);
        // Settling after the tab change lets Collection_CourseFragment load, and its list holds
        // favourited course 201.
        settle();
        assertEquals("201", Steps.fragment(courses, Collection_CourseFragment.class).list.get(0).id);
    }

    @Test
    public void settingsWifiCacheFeedbackStatement() throws Exception {
        login("13700001416", "abc123");
        MainActivity main = meTab();
        click(me(main, R.id.set));
        Setting_Activity settings = follow(main, Setting_Activity.class);
        // Mode 0 is MODE_PRIVATE, the same WIFI preferences file the activity writes.
        SharedPreferences wifi = settings.getSharedPreferences("WIFI", 0);
        click(settings, R.id.wifi_toggle);
        click(settings, R.id.wifi_toggle);
        // Each assert's default is the opposite of the value it expects, so a missing state key
        // fails both checks.
        assertTrue(wifi.getBoolean("state", false));
        click(settings, R.id.wifi_toggle);
        assertFalse(wifi.getBoolean("state", true));

        // A file made in the cache directory shows whether clearing the cache removes its
        // contents.
        File cached = new File(settings.getCacheDir(), "old.tmp");
        assertTrue(cached.createNewFile());
        click(settings, R.id.setting_clear);
        // The real sleep gives the clearing work time to run; settle then runs the tasks it
        // posted, such as the completion toast.
        Thread.sleep(700);
        settle();
        assertFalse(cached.exists());
        assertEquals("清理完成", ShadowToast.getTextOfLatestToast());

        click(settings, R.id.setting_fankui);
        // Confirming with no text is refused with a toast.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.sure));
        assertEquals("反馈意见不能为空!", ShadowToast.getTextOfLatestToast());
        click(settings, R.id.setting_fankui);
        Dialog box = ShadowDialog.getLatestDialog();
        ((EditText) box.findViewById(R.id.edittext)).setText("希望多些乐理课");
        click(box.findViewById(R.id.sure));
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());

        click(settings, R.id.setting_shengming);
        follow(settings, Procotol_Activity.class);
    }

    @Test
    public void aboutOpensTheWebsiteAndCallsTheSchool() throws Exception {
        login("13700001417", "abc123");
        MainActivity main = meTab();
        click(me(main, R.id.about));
        About_ZY_Activity about = follow(main, About_ZY_Activity.class);
        click(about, R.id.website);
        Web_Activity web = follow(about, Web_Activity.class);
        assertEquals("http://wap.music-school.example/", shadowOf((WebView) web.findViewById(R.id.web_zixun)).getLastLoadedUrl());

        click(about, R.id.telephone);   // no permission yet: it is asked for
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(about).getLastRequestedPermission().requestedPermissions[0]);
        // After the permission is granted, the second tap starts the call instead of asking again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(about, R.id.telephone);
        Intent call = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // ACTION_CALL with a tel: URI dials at once, which is why CALL_PHONE is needed first.
        assertEquals("tel:5550100000", call.getDataString());
    }

    @Test
    public void teacherStartsBroadcastingALiveCourse() throws Exception {
        login("13700001418", "abc123");   // a student may not broadcast
        click(me(meTab(), R.id.iv_kaibo));
        assertEquals("您好，你无权限直播", ShadowToast.getTextOfLatestToast());

        registerAtServer("13900000001", "abc123");   // the teacher's account may exist already: set its password
        Steps.api("users&getCode", "phone", "13900000001");
        // backend.lastCode returns the verification code sent by getCode, so the password reset
        // completes without a phone.
        Steps.api("users&resetPassWord", "phone", "13900000001", "code", backend.lastCode("13900000001"),
                "password", "abc123", "affirm_pwd", "abc123");
        login("13900000001", "abc123");
        MainActivity main = meTab();
        click(me(main, R.id.iv_kaibo));
        KaiboActivity lives = follow(main, KaiboActivity.class);
        ListView list = lives.findViewById(R.id.lv_live_kaibo);
        shadowOf(list).populateItems();
        View waiting = null, onAir = null;
        // Rows are found by their title instead of by position.
        for (int i = 0; i < list.getChildCount(); i++) {
            String title = ((TextView) list.getChildAt(i).findViewById(R.id.tv_name_live_kai)).getText().toString();
            if (title.equals("直播答疑")) waiting = list.getChildAt(i);
            if (title.equals("乐理直播课")) onAir = list.getChildAt(i);
        }
        // Removes every intent already started, so the next read shows only what the tap on the
        // waiting row starts.
        while (shadowOf(lives).getNextStartedActivity() != null) { }
        click(waiting.findViewById(R.id.iv_yuyue_live_kai));   // not on air yet: nothing opens
        // A null next intent means the tap on the live that is not on air started nothing.
        assertEquals(null, shadowOf(lives).getNextStartedActivity());
        click(onAir.findViewById(R.id.iv_yuyue_live_kai));
        TCLivePublisherActivity publisher = follow(lives, TCLivePublisherActivity.class);
        // The publisher receives room group352, the same group the home live player's URL names.
        assertEquals("group352", publisher.getIntent().getStringExtra("roomid"));
    }
}
