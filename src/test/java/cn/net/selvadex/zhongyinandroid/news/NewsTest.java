/*
 * Exercises the news area through its activities: the tabbed list with like and collect marks,
 * opening articles from different tabs, the login prompt for a guest, article search, the detail
 * screen's like, collect, comment, share and recommended link, and the theory list's
 * pull-to-refresh. Each test starts an activity, lets pending work finish with settle and reads
 * views, toasts or the next started activity. Marks are checked again in a freshly started
 * activity, whose counts come from the server. The row helpers lay a tab's page out at a fixed
 * size so its rows exist before a title is searched.
 */
package cn.net.selvadex.zhongyinandroid.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.AppTestBase;
import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.community.Steps;
import cn.net.selvadex.zhongyinandroid.ui.activity.AllCommentsActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.LoginActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.News_Details_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.SearchKnowActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.YueLi_Activity;
import cn.net.selvadex.zhongyinandroid.ui.fragment.NewsActivity;
import cn.net.selvadex.zhongyinandroid.ui.fragment.NewsFragment_Tab_Sub;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class NewsTest extends AppTestBase {
    /**
     * Title of an article in the first tab; the detail test also passes it as the title extra.
     */
    private static final String NEWS = "联考资讯：音乐联考报名时间公布";

    /** The row of the first tab (联考资讯) showing this title. */
    private static View row(NewsActivity news, String title) {
        return row(news, 0, title);
    }

    /** The row of a tab showing this title. */
    private static View row(NewsActivity news, int tab, String title) {
        // tab indexes the fragment manager's fragment list, so it is a position in that list.
        View page = news.getSupportFragmentManager().getFragments().get(tab).getView();
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1080, 4000); // tall enough to lay out every row
        // Fails with the title in the message when no row shows it.
        View v = find(page, TextView.class, title);
        assertNotNull(title + " not listed", v);
        while (v.findViewById(R.id.tv_favourite_a) == null) v = (View) v.getParent();
        return v;
    }

    /**
     * A missing id gives a NullPointerException rather than an assertion message.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void browseNewsTabsAndCollectInTheList() throws Exception {
        login("13700001211", "abc123");
        NewsActivity news = start(NewsActivity.class);
        View row = row(news, NEWS);
        // The sub-tab fragment is found through the community Steps helper and its list is read
        // directly.
        ListView scales = Steps.fragment(news, NewsFragment_Tab_Sub.class).listView;
        shadowOf(scales).populateItems();
        View scale = scales.getChildAt(scales.getHeaderViewsCount()); // below the refresh and recommended headers
        assertEquals("如何练好音阶", text(scale, R.id.zixun_titile));
        assertTrue(text(scale, R.id.zixun_time).startsWith("2025-11-29")); // the article's date in seconds
        // The click uses the header-adjusted position, the same index used to pick the row.
        scales.performItemClick(scale, scales.getHeaderViewsCount(), 0);
        assertEquals("如何练好音阶", shadowOf(news).getNextStartedActivity().getStringExtra("title"));
        // Both counts are read before marking so each expectation adds one.
        int likes = Integer.parseInt(text(row, R.id.tv_dianzan_a)), collects = Integer.parseInt(text(row, R.id.tv_favourite_a));
        click(row.findViewById(R.id.tv_favourite_a));
        // The collect counter rises in place, without a reload.
        assertEquals(String.valueOf(collects + 1), text(row, R.id.tv_favourite_a));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        click(row.findViewById(R.id.tv_dianzan_a));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());

        NewsActivity again = start(NewsActivity.class); // the server counts the marks
        // Both counts come from a freshly laid out row of the new activity.
        assertEquals(String.valueOf(likes + 1), text(row(again, NEWS), R.id.tv_dianzan_a));
        assertEquals(String.valueOf(collects + 1), text(row(again, NEWS), R.id.tv_favourite_a));

        click(row(again, NEWS));
        Intent detail = shadowOf(again).getNextStartedActivity();
        assertEquals(News_Details_Activity.class.getName(), detail.getComponent().getClassName());
        // The row's click sends the article id and its module as string extras.
        assertEquals("141", detail.getStringExtra("id"));
        assertEquals("14", detail.getStringExtra("modules"));

        // row asserts the title is listed; the returned view is not needed.
        row(again, 2, "艺考文章：声乐考生如何选曲"); // 艺考文章 lists module 12
        click(row(again, 2, "艺考文章：我的钢琴艺考之路"));
        News_Details_Activity article = follow(again, News_Details_Activity.class);
        String url = "http://203.0.113.10/gywl/webceshi/news121.html";
        // The detail screen loads the article page into its WebView; served reads the page body to
        // check its text.
        assertEquals(url, shadowOf((WebView) article.findViewById(R.id.web)).getLastLoadedUrl());
        assertTrue(served(url).contains("考前半年每天练琴四小时。"));
    }

    @Test
    public void loggedOutReaderIsAskedToLogIn() {
        // No login happens in this test, so the reader is a guest.
        NewsActivity news = start(NewsActivity.class);
        click(row(news, NEWS));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's positive button leads to the login screen.
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(LoginActivity.class.getName(), shadowOf(news).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchArticles() throws Exception {
        login("13700001212", "abc123");
        NewsActivity news = start(NewsActivity.class);
        // Tapping the search field opens the search screen instead of editing in place.
        click(news, R.id.et_zhaosheng);
        SearchKnowActivity search = follow(news, SearchKnowActivity.class);
        EditText box = search.findViewById(R.id.et_zhaosheng);
        // Runs the refresh handler before any query, then checks that no result line and no rows
        // appear.
        search.onRefresh(); // pulled down before any search: nothing to reload, nothing sent
        settle();
        assertEquals("the no-result line", View.GONE, search.findViewById(R.id.tv_search_null).getVisibility());
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.xrlv_search_zhaosheng)).getAdapter().getItemCount());

        // Searching with an empty box only shows a toast.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals("请输入搜索院校", ShadowToast.getTextOfLatestToast());

        box.setText("没有这篇");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // A query with no hits shows the no-result line.
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_search_null).getVisibility());

        box.setText("考纲");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // A query with hits hides the no-result line again.
        assertEquals(View.GONE, search.findViewById(R.id.tv_search_null).getVisibility());
        View hit = find(search.findViewById(R.id.xrlv_search_zhaosheng), TextView.class, "联考资讯：视唱练耳考纲解读");
        assertNotNull(hit);
        while (!hit.hasOnClickListeners()) hit = (View) hit.getParent();
        click(hit);
        News_Details_Activity detail = follow(search, News_Details_Activity.class);
        assertEquals("联考资讯：视唱练耳考纲解读", text(detail.getWindow().getDecorView(), R.id.article_title));
    }

    @Test
    public void readLikeCollectCommentAndOpenRecommended() throws Exception {
        login("13700001213", "abc123");
        // The intent is built by hand with the same extras the list would send.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), News_Details_Activity.class); // as KnowledgeFragment builds it
        open.putExtra("title", NEWS);
        open.putExtra("time", "2025-12-05");
        open.putExtra("modules", "14");
        open.putExtra("id", "141");
        News_Details_Activity detail = start(News_Details_Activity.class, open);
        View screen = detail.getWindow().getDecorView();
        assertEquals(NEWS, text(screen, R.id.article_title));
        assertEquals("联考资讯：视唱练耳考纲解读", text(screen, R.id.title1));
        // The recommended block shows once the recommended article has loaded.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.recommend1).getVisibility());

        click(screen.findViewById(R.id.article_zan));
        assertEquals("点赞成功!", ShadowToast.getTextOfLatestToast());
        click(screen.findViewById(R.id.shoucang));
        assertEquals("收藏成功!", ShadowToast.getTextOfLatestToast());

        click(screen.findViewById(R.id.comment));
        // The comment dialog is the latest dialog; its text box and send button are read from its
        // window.
        View box = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) box.findViewById(R.id.edit_text)).setText("考试加油");
        click(box.findViewById(R.id.tv_send));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // The comment count in the header updates to one without a reload.
        assertEquals("学员评论(1)", text(screen, R.id.comments_num));

        click(screen.findViewById(R.id.all_comments));
        AllCommentsActivity all = follow(detail, AllCommentsActivity.class);
        assertNotNull(find(all.getWindow().getDecorView(), TextView.class, "考试加油"));

        News_Details_Activity again = start(News_Details_Activity.class, open); // the server kept like and collect
        // Reopening reads which drawable each icon was created from, proving like and collect came
        // back lit from the server.
        assertEquals(R.drawable.zy02_yueli_detail_zan_light,
                shadowOf(((ImageView) again.findViewById(R.id.article_zan)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.zy02_live_shoucang,
                shadowOf(((ImageView) again.findViewById(R.id.shoucang)).getDrawable()).getCreatedFromResId());

        click(again.findViewById(R.id.header_right)); // share: the sheet offers WeChat (a stand-in here)
        // The share sheet is the application's latest popup window.
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(find(sheet, TextView.class, "微信好友"));
        // The recommended link opens another detail screen for that article.
        click(again.findViewById(R.id.recommend1));
        News_Details_Activity recommended = follow(again, News_Details_Activity.class);
        assertEquals("联考资讯：视唱练耳考纲解读", text(recommended.getWindow().getDecorView(), R.id.article_title));
    }

    @Test
    public void theoryArticlesReloadFromTheFirstPageWhenPulledDown() {
        YueLi_Activity theory = start(YueLi_Activity.class);
        // The theory list starts with two articles.
        assertEquals(2, theory.list.size()); // module 3
        theory.isPullToRefresh(); // pulled down: what the list's refresh listener runs
        theory.doRequest();
        settle();
        // The count staying at two shows the reload replaced the list rather than adding the first
        // page to it.
        assertEquals(2, theory.list.size());
    }
}
