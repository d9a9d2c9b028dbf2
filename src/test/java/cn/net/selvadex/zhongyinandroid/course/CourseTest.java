/*
 * Drives the course screens of the app under Robolectric, against the server the base class talks
 * to: the courses tab of MainActivity, the course detail activity with its lessons, player, tabs,
 * buy and share flows. A test usually runs coursesTab, then openCourse, which taps a list row and
 * starts the detail activity from the intent that tap produced, then checks dialogs, toasts or the
 * path handed to the player. The static helpers are also imported by HomeworkTest, so a change to
 * their view lookups affects both classes. Each test that logs in uses a different phone number,
 * so purchases, coupons and shares stored on the server for one test stay apart from the others.
 */
package cn.net.selvadex.zhongyinandroid.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.AppTestBase;
import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.Video_List_Detail_PageAdapder;
import cn.net.selvadex.zhongyinandroid.ui.fragment.HomeWork_Fragment;
import cn.net.selvadex.zhongyinandroid.ui.activity.MainActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.Video_List_Detail_Activity;

import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.VideoView;

import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;


import cn.net.selvadex.zhongyinandroid.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class CourseTest extends AppTestBase {

    /** MainActivity on the courses tab (精选课程). */
    static MainActivity coursesTab() {
        // Written with commit, which writes synchronously, before MainActivity is started, so the
        // launch already finds guidance set to true.
        RuntimeEnvironment.getApplication().getSharedPreferences("Guidance", Context.MODE_PRIVATE)
                .edit().putBoolean("guidance", true).commit();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rb_content_fragment_news);
        return main;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Sends a single DOWN, MOVE, UP gesture at x=10, 50 and 60 ms apart; with fromY 800 and toY
     * 100 the finger travels 700 px upward, which the refresh layout treats as a pull up.
     */
    static void drag(View v, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, toY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 10, toY, 0));
        // Whatever the gesture started runs before the caller counts rows again.
        settle();
    }

    /** Opens the course at a row of the courses tab list, as a user taps it. */
    static Video_List_Detail_Activity openCourse(MainActivity main, int row) {
        ListView list = main.findViewById(R.id.lv_course);
        // The shadow builds the row views, so getChildAt(row) is non-null without a layout pass.
        shadowOf(list).populateItems();
        list.performItemClick(list.getChildAt(row), row, 0);
        // getNextStartedActivity removes the intent from the queue, so calling openCourse again on
        // the same MainActivity reads the intent of the newer tap.
        Intent next = shadowOf(main).getNextStartedActivity();
        return start(Video_List_Detail_Activity.class, next);
    }

    @Test
    public void browseFeaturedCourses() throws Exception {
        MainActivity main = coursesTab();
        ListView list = main.findViewById(R.id.lv_course);
        shadowOf(list).populateItems();
        assertEquals(3, list.getAdapter().getCount()); // cateid 112
        drag(main.findViewById(R.id.refreshLayout), 800, 100); // pull up: load more, there is one page
        // The rows are built again because the load more may have changed the adapter; the count
        // stays 3 since the server has only one page.
        shadowOf(list).populateItems();
        assertEquals(3, list.getAdapter().getCount());
        list.performItemClick(list.getChildAt(0), 0, 0); // logged out
        // Without a login, tapping a row shows a dialog instead of starting the detail activity.
        assertEquals("你还没有登录!", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
    }

    static View root(android.app.Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * Casts to the support AlertDialog; a platform dialog on top would throw ClassCastException.
     * The button argument is a DialogInterface constant such as BUTTON_POSITIVE.
     */
    static void press(int button) {
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Lets the work the button starts run before the test reads the next dialog or state.
        settle();
    }

    static String dialogText() {
        // Only the latest dialog is read, so an earlier dialog's message can't be checked after a
        // newer one opens.
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message);
    }

    /** The lesson list of the first chapter on the contents tab. */
    static ListView lessons(Video_List_Detail_Activity course) {
        ListView l = course.findViewById(R.id.courses_listview);
        shadowOf(l).populateItems();
        return l;
    }

    /** The path the course's player (the VideoView in the player above the tabs) was given. */
    static String playing(Video_List_Detail_Activity course) {
        ViewGroup container = course.findViewById(R.id.video_container);
        // The player is expected as the third child of video_container, with the VideoView as its
        // first child; a change to that container's child order breaks this lookup.
        ViewGroup player = (ViewGroup) container.getChildAt(2);
        // The shadow records the path given to setVideoPath, so this works without real playback.
        return shadowOf((VideoView) player.getChildAt(0)).getVideoPath();
    }

    @Test
    public void openCourseAndWatch() throws Exception {
        login("13700001121", "abc123");
        MainActivity main = coursesTab();
        // The banner view keeps its ViewPager as its first child.
        android.support.v4.view.ViewPager banner = (android.support.v4.view.ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(1, banner.getAdapter().getCount()); // the pos-5 banner
        ((View) banner.getAdapter().instantiateItem(banner, 0)).performClick();
        assertEquals("202", shadowOf(main).getNextStartedActivity().getStringExtra("CID"));
        Video_List_Detail_Activity course = openCourse(main, 0); // 钢琴基础大课, 199, not bought
        assertEquals("钢琴基础大课", text(root(course), R.id.header_title));
        assertEquals("199", text(root(course), R.id.price));
        ListView l = lessons(course);
        l.performItemClick(l.getChildAt(0), 0, 0);
        assertEquals("你还没有购买,请点击立即购买!", dialogText());

        Video_List_Detail_Activity free = openCourse(main, 2); // 乐理速成, free
        l = lessons(free);
        l.performItemClick(l.getChildAt(0), 0, 0);
        assertTrue(playing(free).endsWith("data/video/305.mp4"));
        // The first tap on the like button stores a favourite; the second, after the row is tapped
        // again, removes it, as the two toasts show.
        click(l.getChildAt(0).findViewById(R.id.video_like));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        l.performItemClick(l.getChildAt(0), 0, 0);
        click(l.getChildAt(0).findViewById(R.id.video_like));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        free.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // setRequestedOrientation alone leaves the resources unchanged here; the qualifier
        // switches them to landscape, and onConfigurationChanged is called by hand so the activity
        // reacts to it.
        RuntimeEnvironment.setQualifiers("+land");
        free.onConfigurationChanged(free.getResources().getConfiguration());
        assertEquals(View.GONE, free.findViewById(R.id.title).getVisibility());
    }

    /** The big play button over the course picture starts its first lesson (第一章, 301), not a later one. */
    @Test
    public void playButtonStartsTheFirstLesson() throws Exception {
        login("13700001125", "abc123");
        Video_List_Detail_Activity course = openCourse(coursesTab(), 0); // 钢琴基础大课: 第一章 301, 302; 第二章 303
        click(course, R.id.play_btn);
        // The path is passed as the assertion message, so a failure shows which lesson actually
        // played.
        assertTrue(playing(course), playing(course).endsWith("data/video/301.mp4"));
    }

    @Test
    public void buyCourseWithCoupon() throws Exception {
        login("13700001122", "abc123");
        MainActivity main = coursesTab();
        Video_List_Detail_Activity course = openCourse(main, 1); // 声乐进阶, 99
        click(course, R.id.buy); // no coupon: straight to the payment prompt
        assertEquals("即将使用微信支付99元", dialogText());
        // The neutral button closes the prompt without starting an order.
        press(DialogInterface.BUTTON_NEUTRAL);

        api("coupon", "add", SPUserInfoUtils.getToken(), "key", "NEW10"); // the coupon the user took on the discounts screen
        course = openCourse(main, 1);
        click(course, R.id.buy);
        // With the coupon on the server, buy first offers the discount before the payment prompt.
        assertEquals("您有优惠券可享9折优惠", dialogText());
        press(DialogInterface.BUTTON_POSITIVE);
        // 99 at 9折 (90 %) is 99 × 0.9 = 89.1, the price the second prompt shows.
        assertEquals("即将使用微信支付89.1元", dialogText());
        press(DialogInterface.BUTTON_POSITIVE); // order/add, then the WeChat Pay request goes to the SDK stand-in
        // The empty default means a non-empty value proves an order number was stored by the
        // confirmed purchase.
        String order = course.getSharedPreferences("ORDER", Context.MODE_PRIVATE).getString("order_number", "");
        assertTrue(order.length() > 0);
        // A fresh MainActivity and course screen read the purchase state from the server again,
        // rather than reusing the open screen.
        assertEquals("购买", text(root(openCourse(coursesTab(), 1)), R.id.buy)); // still unpaid

        assertTrue(backend.confirmPayment(order)); // the payment confirmation, set by the test alone
        assertEquals("已购买", text(root(openCourse(coursesTab(), 1)), R.id.buy));
    }

    @Test
    public void shareCourseAndReadIntro() throws Exception {
        login("13700001123", "abc123");
        Video_List_Detail_Activity course = openCourse(coursesTab(), 0);
        click(find(root(course), RadioButton.class, "作业")); // each tab names the page it shows
        // The viewpager field of the activity is read directly to check which page the tab
        // switched to.
        assertTrue(((Video_List_Detail_PageAdapder) course.viewpager.getAdapter()).getItem(course.viewpager.getCurrentItem()) instanceof HomeWork_Fragment);
        click(find(root(course), RadioButton.class, "简介"));
        assertEquals("从识谱到弹奏", text(root(course), R.id.class_desc));
        assertEquals("钢琴教师，从教十年", text(root(course), R.id.tea_desc));
        click(course, R.id.header_right);
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(share.getContentView().findViewById(R.id.pengyouquan)); // to WeChat moments: the SDK stand-in
        // Choosing a target closes the share popup.
        assertTrue(!share.isShowing());
    }

    @Test
    public void watchFreeBySharing() throws Exception {
        login("13700001124", "abc123");
        Video_List_Detail_Activity course = openCourse(coursesTab(), 1); // 声乐进阶, 99, not bought; lesson 304 free by sharing
        ListView l = lessons(course);
        l.performItemClick(l.getChildAt(0), 0, 0);
        assertEquals("分享可免费观看", dialogText());
        press(DialogInterface.BUTTON_POSITIVE);
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(share.getContentView().findViewById(R.id.weixinghaoyou)); // to a WeChat friend: the SDK stand-in
        assertTrue(!share.isShowing());
        // A success response for the transaction "shareVideo" is built by hand and passed to
        // WXEntryActivity's onResp, as the reply after a share.
        SendMessageToWX.Resp shared = new SendMessageToWX.Resp(); // WeChat's answer, as its app would send it back
        shared.transaction = "shareVideo";
        shared.errCode = BaseResp.ErrCode.ERR_OK;
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(shared);
        settle(); // plays, and course/share_add stores the share
        assertTrue(playing(course).endsWith("data/video/304.mp4"));

        // A second, fresh course screen shows the stored share: without it the tap would show the
        // share dialog again instead of playing 304.
        course = openCourse(coursesTab(), 1); // now free for this user: plays at once
        l = lessons(course);
        l.performItemClick(l.getChildAt(0), 0, 0);
        assertTrue(playing(course).endsWith("data/video/304.mp4"));
    }
}
