/*
 * Robolectric tests of the home tab in MainActivity: banner pages, course cards and reservations,
 * headlines, the live entry, the mini game and sharing, musician articles and the question
 * marquee. Three static helpers are also used by HomeListsTest: main marks the guidance preference
 * and starts MainActivity, text reads a TextView's string, and page builds one banner page through
 * the pager's adapter. Tests that need a user log in before calling main, and after a login main
 * is called again so a new activity reads the new session.
 */
package cn.net.selvadex.zhongyinandroid.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.AppTestBase;
import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.ui.activity.Answer_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.MainActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.Musician_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.News_Details_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.QA_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.QA_Detail_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.Video_List_Detail_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.Web_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.ZiXun_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.play.TCLivePlayerActivity;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class HomeTest extends AppTestBase {

    /** MainActivity as the launcher opens it after the first start; tab 0 is the home feed. */
    static MainActivity main() {
        // The guidance flag is written before the activity starts; commit writes it synchronously,
        // so the value is already stored when MainActivity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("Guidance", Context.MODE_PRIVATE)
                .edit().putBoolean("guidance", true).commit();
        return start(MainActivity.class);
    }

    static String text(View root, int id) {
        // Throws ClassCastException if the view is not a TextView and NullPointerException if the
        // id is not found under root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The banner page at a position, as the pager's adapter builds it. */
    static View page(ViewPager pager, int position) {
        // instantiateItem builds the page without the pager having to lay it out, so any position
        // can be clicked; the cast is needed because the adapter returns Object.
        return (View) pager.getAdapter().instantiateItem(pager, position);
    }

    @Test
    public void browseHomeFeed() throws Exception {
        login("13700001101", "abc123");
        MainActivity main = main();
        ViewPager banner = main.findViewById(R.id.home_viewpager);
        assertEquals(4, banner.getAdapter().getCount()); // the four pos-1 banners
        assertEquals("乐理速成", text(main.getWindow().getDecorView(), R.id.c1_name));
        assertEquals(6, ((ViewGroup) main.findViewById(R.id.imagelist_1)).getChildCount()); // course cards
        for (int id : new int[]{R.id.image_4, R.id.image_5, R.id.image_6, R.id.q_and_a}) {
            assertEquals(View.GONE, main.findViewById(id).getVisibility()); // nothing fills them: no tap reaches them
        }
        ListView headlines = main.findViewById(R.id.lv_toutiao);
        // Builds the headline rows so getChildAt(0) is not null.
        shadowOf(headlines).populateItems();
        assertEquals(2, headlines.getAdapter().getCount());
        assertEquals("气息与发声", text(headlines.getChildAt(0), R.id.tv_title));
        // Only the prefix is checked, so any audience text after it passes.
        assertTrue(text(main.getWindow().getDecorView(), R.id.tv_renqun_new).startsWith("适合人群: "));
    }

    @Test
    public void bannerOpensWhatItPointsAt() throws Exception {
        MainActivity main = main();
        ViewPager banner = main.findViewById(R.id.home_viewpager);
        page(banner, 0).performClick(); // logged out: the login prompt
        assertEquals("你还没有登录!", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));

        login("13700001102", "abc123");
        // MainActivity is started again after login so the banner is built for the logged-in user.
        main = main();
        banner = main.findViewById(R.id.home_viewpager);
        page(banner, 0).performClick();
        // getNextStartedActivity removes the intent it returns, so each banner's intent is read
        // right after its click and the next read sees only the next click.
        Intent news = shadowOf(main).getNextStartedActivity();
        assertEquals(News_Details_Activity.class.getName(), news.getComponent().getClassName());
        assertEquals("104", news.getStringExtra("id"));
        page(banner, 1).performClick();
        Intent course = shadowOf(main).getNextStartedActivity();
        assertEquals(Video_List_Detail_Activity.class.getName(), course.getComponent().getClassName());
        assertEquals("201", course.getStringExtra("CID"));
        // The answer page receives the cid 231 from this banner.
        page(banner, 2).performClick(); // module 14: the answer set its pid names
        Intent answers = shadowOf(main).getNextStartedActivity();
        assertEquals(Answer_Activity.class.getName(), answers.getComponent().getClassName());
        assertEquals("231", answers.getStringExtra("cid"));
        page(banner, 3).performClick(); // module 5: questions and answers
        assertEquals(QA_Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reserveSeatOnCourseCard() throws Exception {
        login("13700001103", "abc123");
        MainActivity main = main();
        // The reservation label of the first course card in imagelist_1.
        TextView num = ((ViewGroup) main.findViewById(R.id.imagelist_1)).getChildAt(0).findViewById(R.id.apponitment_num);
        assertEquals("我要预约", num.getText().toString());
        click(num);
        // The label then shows a count of one booker.
        assertEquals("已预约1人", num.getText().toString());
        click(num); // a second tap books nothing more

        main = main(); // the server keeps the reservation
        num = ((ViewGroup) main.findViewById(R.id.imagelist_1)).getChildAt(0).findViewById(R.id.apponitment_num);
        // The fresh activity reads the count again, so the label comes from stored data and not
        // from the earlier tap.
        assertEquals("已预约1人", num.getText().toString());

        login("13700001107", "abc123"); // another user counts one booking before theirs
        main = main();
        num = ((ViewGroup) main.findViewById(R.id.imagelist_1)).getChildAt(0).findViewById(R.id.apponitment_num);
        click(num);
        // Two bookers: the earlier user's booking plus this user's.
        assertEquals("已预约2人", num.getText().toString());
    }

    @Test
    public void homeLiveOpensTheLiveOnAir() throws Exception {
        login("13700001104", "abc123");
        MainActivity main = main();
        click(main, R.id.iv_live_home_new); // course 203's live 352 is being pushed (status 1)
        TCLivePlayerActivity live = follow(main, TCLivePlayerActivity.class);
        assertEquals("203", live.getIntent().getStringExtra("classId"));
        // The title view shows the course name for class 203.
        assertEquals("乐理直播课", ((TextView) live.findViewById(R.id.tv_tc_title)).getText().toString());
        TextView player = (TextView) ((ViewGroup) live.findViewById(R.id.tc_video_view)).getChildAt(0); // the LiteAV stand-in
        // Only the end of the player's text is checked: the URL handed to the player ends with the
        // group352 stream path, matching live 352.
        assertTrue(player.getText().toString().endsWith("/live/group352.flv"));
    }

    @Test
    public void playMiniGameAndShare() throws Exception {
        login("13700001105", "abc123");
        MainActivity main = main();
        click(main, R.id.tv_game_homefragment);
        Intent next = shadowOf(main).getNextStartedActivity();
        // The game URL carries a uid query parameter.
        assertTrue(next.getStringExtra("url").contains("H5game/index.html?uid="));
        Web_Activity web = start(Web_Activity.class, next);
        // The Web_Activity is started from the captured intent, so it receives the same url extra.
        click(web, R.id.iv_share);
        // Tapping share opens a popup window, which the application shadow records as the latest.
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.weixinghaoyou));
        assertTrue(!shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing()); // handed to the WeChat SDK
    }

    @Test
    public void readAboutGreatMusicians() throws Exception {
        login("13700001106", "abc123");
        MainActivity main = main();
        click(main, R.id.tv_wdyyj_homefragment);
        Musician_Activity musicians = follow(main, Musician_Activity.class);
        ListView list = ((PullToRefreshListView) musicians.findViewById(R.id.activity_listview)).getRefreshableView();
        shadowOf(list).populateItems();
        // Rows are addressed past the header views: with h headers, position h is the first
        // article.
        int first = list.getHeaderViewsCount();
        assertEquals(first + 1 + list.getFooterViewsCount(), list.getAdapter().getCount()); // the one module-13 article
        // The click uses the first data row, which is also the first child once populated.
        list.performItemClick(list.getChildAt(first), first, 0);
        Intent page = shadowOf(musicians).getNextStartedActivity();
        assertEquals(ZiXun_Activity.class.getName(), page.getComponent().getClassName());
        String url = "http://203.0.113.10/gywl/webceshi/news107.html";
        assertEquals(url, page.getStringExtra("url"));
        ZiXun_Activity web = start(ZiXun_Activity.class, page);
        // The web view's last loaded URL equals the intent's url, so the activity loads the extra
        // unchanged.
        assertEquals(url, shadowOf((android.webkit.WebView) web.findViewById(R.id.web_zixun)).getLastLoadedUrl());
        String html = served(url); // the page the web view loads: the article's own details
        // Both the author line and a sentence of the article body are checked in the served page.
        assertTrue(html.contains("乐人：青年钢琴家") && html.contains("她五岁开始学琴。"));
    }

    @Test
    public void secondMarqueeQuestionOpensItself() throws Exception {
        MainActivity main = main();
        View item = main.findViewById(R.id.upview1); // the first marquee item shows two questions
        String second = text(item, R.id.tv2);
        // rl2 is the row holding the second question; the detail page opened from it has to show
        // the same text that tv2 showed.
        click(item.findViewById(R.id.rl2));
        QA_Detail_Activity question = follow(main, QA_Detail_Activity.class);
        assertEquals(second, text(question.getWindow().getDecorView(), R.id.title));
    }
}
