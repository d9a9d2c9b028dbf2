/*
 * Robolectric tests of the question-and-answer screens: the tabbed category browser, a category
 * tab that has no questions, and the older searchable list a home banner opens. Each test drives
 * real activities with the base class's start, click and settle helpers, forces list rows onto the
 * screen, and reads their text with texts, which flattens a view tree into one string. Item
 * positions in the assertions count the lists' header rows, so a change to the headers shifts
 * every clicked position.
 */
package cn.net.selvadex.zhongyinandroid.qa;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.AppTestBase;
import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.QA_PageAdapder;
import cn.net.selvadex.zhongyinandroid.ui.activity.QA_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.QA_Activity_New;
import cn.net.selvadex.zhongyinandroid.ui.activity.QA_Detail_Activity;
import cn.net.selvadex.zhongyinandroid.ui.fragment.QAFragment_Tab;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class QaTest extends AppTestBase {

    @Test
    public void browseQuestionsByCategory() throws Exception {
        login("13700001301", "abc123");
        QA_Activity_New qa = start(QA_Activity_New.class);
        ViewPager pager = qa.findViewById(R.id.qa_tab_viewpage);
        // The pager must hold exactly two category tabs, and the first must be titled 钢琴.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("钢琴", pager.getAdapter().getPageTitle(0));
        // The first tab's view is read straight from the adapter's fragment, so that fragment must
        // already have built its view once the activity has started.
        View tab = ((QA_PageAdapder) pager.getAdapter()).getItem(0).getView();
        ListView list = tab.findViewById(R.id.qa_listveiw);
        // Selects the yesterday2 filter before the rows are populated, so the asserted question
        // and answer come from that day's list.
        click(tab.findViewById(R.id.yesterday2));
        // populateItems makes the ListView create child views for its adapter rows so that texts
        // can read them.
        shadowOf(list).populateItems();
        String shown = texts(list);
        assertTrue(shown, shown.contains("手指无力怎么办？") && shown.contains("多做哈农练习。"));
        // Empties the record of started activities, so the null check below sees only what the
        // next two clicks started.
        shadowOf(qa).clearNextStartedActivities();
        shadowOf(list).performItemClick(0); // the carousel header and the 今日/昨日 bar open nothing
        shadowOf(list).performItemClick(1);
        assertNull(shadowOf(qa).getNextStartedActivity());
        // Position 2 is the first question row after the two rows that open nothing; its intent
        // must target the detail screen and carry the question id.
        shadowOf(list).performItemClick(2);
        Intent detail = shadowOf(qa).getNextStartedActivity();
        assertEquals(QA_Detail_Activity.class.getName(), detail.getComponent().getClassName());
        assertEquals("401", detail.getStringExtra("id"));
    }

    /** A category without questions yet (13, unknown to the stand-in) opens empty and its loading dialog closes. */
    @Test
    public void aCategoryWithoutQuestionsOpensEmpty() throws Exception {
        login("13700001302", "abc123");
        QA_Activity_New qa = start(QA_Activity_New.class);
        // The tab gets its category id and title before it is attached, because commitNow runs the
        // transaction at once instead of posting it.
        QAFragment_Tab tab = new QAFragment_Tab(); // as QA_Activity_New makes one per category
        tab.setId("13");
        tab.setTab("乐理");
        qa.getSupportFragmentManager().beginTransaction().add(tab, "empty").commitNow();
        settle();
        // The latest dialog is the tab's loading dialog; it must be dismissed even when the
        // category returns no questions.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ListView list = tab.getView().findViewById(R.id.qa_listveiw);
        // With no questions the adapter count is only the header rows, so it equals
        // getHeaderViewsCount.
        assertEquals(list.getHeaderViewsCount(), list.getAdapter().getCount());
    }

    /** The older Q&A list a home banner opens: a typed search fills it, a row opens the question. */
    @Test
    public void searchTheBannersQuestionList() throws Exception {
        // No login here: this list is opened without an account.
        QA_Activity qa = start(QA_Activity.class);
        // The search box and button sit inside the list's rows, so they are looked up through the
        // list view.
        ListView list = qa.findViewById(R.id.q_listview);
        // An empty question is refused with a toast before any search runs.
        click(list.findViewById(R.id.search));
        assertEquals("问题不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) list.findViewById(R.id.et_search)).setText("手指");
        click(list.findViewById(R.id.search));
        shadowOf(list).populateItems();
        assertTrue(texts(list).contains("手指无力怎么办？"));
        // Position 1 is the first result row after the search header; the started intent must
        // carry question id 401.
        shadowOf(list).performItemClick(1);
        assertEquals("401", shadowOf(qa).getNextStartedActivity().getStringExtra("id"));

        ((EditText) list.findViewById(R.id.et_search)).setText("zzzz"); // matches nothing: the old rows go
        click(list.findViewById(R.id.search));
        shadowOf(list).populateItems();
        assertFalse(texts(list), texts(list).contains("手指无力怎么办？"));
        // Only header and footer rows remain, so the adapter count equals their sum.
        assertEquals(list.getHeaderViewsCount() + list.getFooterViewsCount(), list.getAdapter().getCount());
    }

    /**
     * Recursively joins the text of every TextView in the tree in child order, each followed by a
     * bar; a TextView ends the descent, and a view that is neither a TextView nor a ViewGroup adds
     * nothing. Example: a row holding text views "A" and "B" gives "A|B|".
     */
    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }
}
