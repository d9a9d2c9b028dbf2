/*
 * Tests the admissions screens against the test backend: the school list and its tab filters,
 * school search, a school's detail pages with the web brochure and share sheet, and a school the
 * server reports with status 0. The list and search results are checked as strings. laidOut forces
 * a layout pass so RecyclerView rows exist, and titles joins their titles with "|". pick opens one
 * tab's popup window and clicks a choice by its text. text flattens a view tree into "|"-ended
 * labels.
 */
package cn.net.selvadex.zhongyinandroid.admissions;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.AppTestBase;
import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.ui.activity.zhaosheng.DetailActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.zhaosheng.DetailWebActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.zhaosheng.SearchActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.zhaosheng.ZhaoShengActivity;

import com.warmtel.expandtab.ExpandPopTabView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AdmissionsTest extends AppTestBase {

    /** The school list, then filtered by province (省份, one without schools shows none), by direction (招考方向) and by a hot school; a school opens its page. */
    @Test
    public void browseSchoolsWithFilters() throws Exception {
        login("13700001311", "abc123");
        ZhaoShengActivity host = start(ZhaoShengActivity.class);
        View page = host.findViewById(R.id.fragment_content);
        // The RecyclerView is measured and laid out by hand so that its row views exist to be
        // read; this is repeated after every filter because the rows change.
        RecyclerView schools = laidOut(page.findViewById(R.id.xrlv_zhaosheng));
        assertEquals("东方音乐学院|南方艺术学院", titles(schools));
        ExpandPopTabView tabs = page.findViewById(R.id.expandtab_view);
        // By how the picks below use them, tab 0 holds hot schools, tab 1 provinces and tab 2
        // directions.
        assertEquals(3, tabs.getChildCount());

        // The expected lists show each pick replacing the previous filter rather than narrowing
        // it. After 广东 leaves only 南方艺术学院, picking the hot school 东方音乐学院 shows that school alone.
        pick(tabs, 1, 0, "上海");
        assertEquals("", titles(laidOut(schools))); // no school there
        pick(tabs, 1, 0, "广东");
        assertEquals("南方艺术学院", titles(laidOut(schools)));
        pick(tabs, 0, 0, "东方音乐学院");
        assertEquals("东方音乐学院", titles(laidOut(schools)));
        pick(tabs, 2, 0, "声乐");
        assertEquals("南方艺术学院", titles(laidOut(schools)));

        // After the 声乐 filter the first row is 南方艺术学院, and its detail screen must receive the id
        // "702".
        click(schools.getChildAt(0));
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("702", detail.getStringExtra("id"));
    }

    /** The search box of the list opens the school search; a name finds the school, an unknown one shows "none". */
    @Test
    public void searchASchool() throws Exception {
        ZhaoShengActivity host = start(ZhaoShengActivity.class);
        click(host, R.id.et_zhaosheng);
        SearchActivity search = follow(host, SearchActivity.class);
        EditText box = search.findViewById(R.id.et_zhaosheng);
        // A search action with an empty box shows a prompt toast and does not search.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索院校", ShadowToast.getTextOfLatestToast());

        box.setText("南方");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // settle lets the server's reply reach the screen before the result list is read.
        settle();
        RecyclerView found = laidOut(search.findViewById(R.id.xrlv_search_zhaosheng));
        assertEquals("南方艺术学院", titles(found));
        click(found.getChildAt(0));
        assertEquals("702", shadowOf(search).getNextStartedActivity().getStringExtra("id"));

        box.setText("北方");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // No match shows the empty placeholder and hides the result list.
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_search_null).getVisibility());
        assertEquals(View.GONE, found.getVisibility());
    }

    /** A school's page: brochure, news, categories and volunteer tabs from the server; the brochure opens in the web page. */
    @Test
    public void readASchoolsPages() throws Exception {
        // DetailActivity takes the school's id, title and logo path as extras; the title is shown
        // in its header.
        DetailActivity detail = start(DetailActivity.class, new Intent().putExtra("id", "701")
                .putExtra("title", "东方音乐学院").putExtra("logo_url", "data/school/701.jpg"));
        assertEquals("东方音乐学院", ((TextView) detail.findViewById(R.id.tv_center_title)).getText().toString());
        ViewPager pager = detail.findViewById(R.id.vp_detail);
        // Four pages: the brochure page plus three list pages.
        assertEquals(4, pager.getAdapter().getCount());
        View brochure = detail.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("招生简章", ((TextView) brochure.findViewById(R.id.tv_title_jianzhang)).getText().toString());
        assertEquals("100", ((TextView) brochure.findViewById(R.id.tv_count_jianzhang)).getText().toString());
        // Fragments 1 to 3 each hold a ListView with the same id. populateItems makes each list
        // build its rows so text can read their labels.
        String[] shown = new String[3];
        for (int i = 1; i <= 3; i++) {
            ListView l = detail.getSupportFragmentManager().getFragments().get(i).getView().findViewById(
                    R.id.lv_jianzhang);
            shadowOf(l).populateItems();
            shown[i - 1] = text(l);
        }
        assertTrue(shown[0], shown[0].contains("备考攻略"));
        assertTrue(shown[1], shown[1].contains("往年分数线"));
        assertTrue(shown[2], shown[2].contains("志愿填报"));

        click(brochure.findViewById(R.id.ly_jianzhang));
        DetailWebActivity web = follow(detail, DetailWebActivity.class);
        assertEquals("招生简章", ((TextView) web.findViewById(R.id.tv_center_title)).getText().toString());
        // The brochure reaches the WebView as HTML data, so it is read back through the shadow's
        // last loaded data, not a URL.
        assertTrue(shadowOf((android.webkit.WebView) web.findViewById(R.id.web_detailweb)).getLastLoadData().data
                .contains("招收钢琴、声乐专业。"));

        click(detail, R.id.iv_share); // the share sheet (WeChat friend / moments) is the stand-in's end
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        assertNotNull(sheet.getContentView().findViewById(R.id.pengyouquan));
    }

    /** A school the server does not know (status 0): the page ends its loading dialog instead of spinning for good. */
    @Test
    public void schoolTheServerNoLongerHasStopsLoading() throws Exception {
        DetailActivity detail = start(DetailActivity.class, new Intent().putExtra("id", "799")
                .putExtra("title", "北方音乐学院").putExtra("logo_url", "data/school/799.jpg"));
        // For status 0 the page must dismiss its loading dialog and hide the loading layout.
        assertFalse("正在加载中 still showing", ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, detail.findViewById(R.id.rl_loding).getVisibility());
    }

    /**
     * Opens a tab's popup window. A content view with two children is a two-level popup, so the
     * parent row is clicked first. The last child is always the list of choices, and the item
     * whose adapter value equals the choice is clicked. If nothing matches, the test fails and
     * names the choice.
     */
    private static void pick(ExpandPopTabView tabs, int tab, int parent, String choice) {
        click(tabs.getChildAt(tab));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup content = (ViewGroup) pop.getContentView();
        if (content.getChildCount() == 2) shadowOf((ListView) content.getChildAt(0)).performItemClick(parent);
        ListView list = (ListView) content.getChildAt(content.getChildCount() - 1);
        for (int i = 0; i < list.getCount(); i++)
            if (choice.equals(list.getItemAtPosition(i))) {
                shadowOf(list).performItemClick(i);
                settle();
                return;
            }
        fail("no choice " + choice);
    }

    /**
     * Exact 1080 by 1920 specs give the list a fixed size, so its visible rows are created and
     * attached as children.
     */
    static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /**
     * Only attached child rows are read. No rows gives "", and two rows give "A|B".
     */
    static String titles(RecyclerView rv) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.tv_title_simpleadapter);
            b.append(i > 0 ? "|" : "").append(t.getText());
        }
        return b.toString();
    }

    /**
     * Each TextView adds its text and a trailing "|"; groups recurse over their children in order;
     * other views add nothing. Two labels "a" and "b" give "a|b|".
     */
    static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(text(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }
}
