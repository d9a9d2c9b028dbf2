/*
 * Tests the Q&A search and ask flows. One test searches, collects a found question, then logs in
 * as a second user whose search shows the raised count and collects again; another checks that a
 * guest opening a result is sent to login; the third opens a question from the searched list, is
 * refused an empty question, asks one and finds it in a category tab. The search helper fills the
 * search box, fires the keyboard search action, settles and lays the results out at a fixed size,
 * so rows exist as children for getChildAt.
 */
package cn.net.selvadex.zhongyinandroid.qa;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.AppTestBase;
import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.QA_PageAdapder;
import cn.net.selvadex.zhongyinandroid.ui.activity.LoginActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.QA_Activity_New;
import cn.net.selvadex.zhongyinandroid.ui.activity.QA_Detail_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.QA_Searched_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.SearchAnswersActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class QaSearchAskTest extends AppTestBase {

    /** Searches from the Q&A home and collects a found question; a new search shows it collected. */
    @Test
    public void searchQuestionsAndCollectOne() throws Exception {
        login("13700001302", "abc123");
        QA_Activity_New qa = start(QA_Activity_New.class);
        click(qa, R.id.et_zhaosheng);
        SearchAnswersActivity search = follow(qa, SearchAnswersActivity.class);
        // The refresh handler runs before any query; the no-result line stays hidden and the list
        // stays empty.
        search.onRefresh(); // pulled down before any search: nothing to reload, nothing sent
        settle();
        assertEquals("the no-result line", View.GONE, search.findViewById(R.id.tv_search_null).getVisibility());
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.xrlv_search_zhaosheng)).getAdapter().getItemCount());
        RecyclerView results = search(search, "手指");
        // Exactly one question matches this query.
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals("手指无力怎么办？", ((TextView) results.getChildAt(0).findViewById(R.id.tv_title_answer)).getText().toString());
        TextView like = results.getChildAt(0).findViewById(R.id.tv_favourite_answer);
        int before = Integer.parseInt(like.getText().toString());
        click(like);
        // The counter rises by one in place.
        assertEquals(before + 1, Integer.parseInt(like.getText().toString()));

        // another user sees the count and collects too (the row's own collect flag decides add or delete)
        login("13700001303", "abc123");
        // A fresh search screen after the second login shows that user's view of the count.
        search = start(SearchAnswersActivity.class);
        like = search(search, "手指").getChildAt(0).findViewById(R.id.tv_favourite_answer);
        assertEquals(before + 1, Integer.parseInt(like.getText().toString()));
        click(like);
        // Searching again reloads the row, so the second count comes from the server.
        like = search(search, "手指").getChildAt(0).findViewById(R.id.tv_favourite_answer);
        assertEquals(before + 2, Integer.parseInt(like.getText().toString()));

        // nothing found: the "no result" line shows
        search(search, "没有这种问题");
        // A query with no match shows the no-result line.
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_search_null).getVisibility());
    }

    @Test
    public void openingAResultAsksAGuestToLogIn() throws Exception {
        // Nobody logs in here, so the search runs as a guest.
        SearchAnswersActivity search = start(SearchAnswersActivity.class);
        RecyclerView results = search(search, "手指");
        click(results.getChildAt(0));
        android.support.v7.app.AlertDialog gate = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The gate dialog's positive button leads to the login screen.
        click(gate.getButton(Dialog.BUTTON_POSITIVE));
        assertEquals(LoginActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }

    /** Asks a question from the search results; it shows in its category's 今天 list. */
    @Test
    public void askAQuestion() throws Exception {
        login("13700001304", "abc123");
        QA_Activity_New qa = start(QA_Activity_New.class);
        // The query is typed on the Q&A home and the search button opens the searched list.
        type(qa, R.id.et_search, "破音");
        click(qa, R.id.search);
        QA_Searched_Activity searched = follow(qa, QA_Searched_Activity.class);
        ListView list = searched.findViewById(R.id.pre_listview).findViewById(android.R.id.list);
        shadowOf(list).populateItems();
        View found = list.getChildAt(list.getHeaderViewsCount()); // below the refresh and search headers
        assertNotNull(find(found, TextView.class, "高音唱不上去？"));
        // The click uses the header-adjusted position of the found row.
        list.performItemClick(found, list.getHeaderViewsCount(), 0);
        QA_Detail_Activity question = follow(searched, QA_Detail_Activity.class);
        assertEquals("高音唱不上去？", ((TextView) question.findViewById(R.id.header_title)).getText().toString());
        click(searched.findViewById(R.id.ask));
        Dialog ask = ShadowDialog.getLatestDialog();
        // Sending with an empty box is refused with a toast.
        click(ask.findViewById(R.id.sure));
        assertEquals("问题不能为空", ShadowToast.getTextOfLatestToast());

        // ask still holds the dialog found on the first tap.
        click(searched.findViewById(R.id.ask));
        ((EditText) ask.findViewById(R.id.edittext)).setText("换声区怎么练？");
        // The options button opens a popup whose isther entry is tapped before sending.
        click(ask.findViewById(R.id.show_options));
        PopupWindow options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(options.getContentView().findViewById(R.id.isther));
        click(ask.findViewById(R.id.sure));
        assertEquals("提问成功", ShadowToast.getTextOfLatestToast());

        qa = start(QA_Activity_New.class);
        ViewPager pager = qa.findViewById(R.id.qa_tab_viewpage);
        // The pager adapter's second page holds the tab where the new question must appear.
        View tab = ((QA_PageAdapder) pager.getAdapter()).getItem(1).getView();
        ListView today = tab.findViewById(R.id.qa_listveiw);
        shadowOf(today).populateItems();
        assertTrue(QaTest.texts(today).contains("换声区怎么练？"));
    }

    /**
     * Returns the results RecyclerView laid out 1080 by 1920, so its visible rows are attached as
     * children.
     */
    static RecyclerView search(SearchAnswersActivity search, String text) {
        EditText box = search.findViewById(R.id.et_zhaosheng);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        RecyclerView rv = search.findViewById(R.id.xrlv_search_zhaosheng);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }
}
