/*
 * Robolectric tests that go from the home screen into three list pages (master classes, video
 * classes and practice courses) and check row counts, price sorting, the login gate on a video tap
 * and collecting a lesson. Two static helpers serve every test here: list unwraps a
 * pull-to-refresh view to its inner ListView and builds its rows, and items counts only data rows.
 * Each test logs in before it starts the activity it drives, and the logged-out video case starts
 * a new activity after login.
 */
package cn.net.selvadex.zhongyinandroid.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import cn.net.selvadex.zhongyinandroid.AppTestBase;
import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.ui.activity.Live_Item_Detail_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.MainActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.Master_Course_And_Live_List_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.PracticeNewActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.Pratice_Detail_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.VideoListActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.Video_List_Detail_Activity;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HomeListsTest extends AppTestBase {

    /**
     * Returns the ListView inside the PullToRefreshListView with its child views built; without
     * populateItems no layout pass has run under Robolectric and getChildAt would return null.
     */
    static ListView list(android.app.Activity a, int id) {
        ListView l = ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
        shadowOf(l).populateItems();
        return l;
    }

    /**
     * The adapter count includes any header and footer views added to the list, so both are
     * subtracted: an adapter count of 3 with one header and no footer gives 2 rows.
     */
    static int items(ListView l) {
        return l.getAdapter().getCount() - l.getHeaderViewsCount() - l.getFooterViewsCount();
    }

    @Test
    public void browseMasterClassesAndSort() throws Exception {
        login("13700001111", "abc123");
        MainActivity main = HomeTest.main();
        click(main, R.id.live);
        Master_Course_And_Live_List_Activity masters = follow(main, Master_Course_And_Live_List_Activity.class);
        ListView l = list(masters, R.id.list_livelist);
        assertEquals(2, items(l));
        click(masters, R.id.price); // by price, low to high
        // Sorting reloads the list, so the ListView is fetched and populated again before the
        // count and the click.
        l = list(masters, R.id.list_livelist);
        assertEquals(2, items(l));
        // The click goes through the list's item-click path; the intent it starts is captured by
        // the activity's shadow and not launched.
        l.performItemClick(l.getChildAt(1), 1, 0);
        Intent detail = shadowOf(masters).getNextStartedActivity();
        assertEquals("212", detail.getStringExtra("CID")); // 59 before 299
        // The detail page is started by hand from the captured intent, so it receives the same CID
        // extra.
        Live_Item_Detail_Activity page = start(Live_Item_Detail_Activity.class, detail);
        assertEquals("大师声乐课", HomeTest.text(page.getWindow().getDecorView(), R.id.tv_title_tabs));
    }

    @Test
    public void browseVideoClasses() throws Exception {
        VideoListActivity out = start(VideoListActivity.class); // as HomeFragment_New's all_course animation starts it
        ListView l = list(out, R.id.activity_listview);
        assertEquals(3, items(l)); // cateid 112
        // Logged out, the tap shows a dialog instead of starting an activity; its message is read
        // from the latest dialog's decor view.
        l.performItemClick(l.getChildAt(1), 1, 0);
        assertEquals("你还没有登录!", HomeTest.text(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));

        login("13700001112", "abc123");
        // A new VideoListActivity is started after login, so this tap runs with the logged-in
        // state.
        VideoListActivity videos = start(VideoListActivity.class);
        l = list(videos, R.id.activity_listview);
        l.performItemClick(l.getChildAt(1), 1, 0);
        follow(videos, Video_List_Detail_Activity.class);
    }

    @Test
    public void practiceCourseWatchAndCollect() throws Exception {
        login("13700001113", "abc123");
        MainActivity main = HomeTest.main();
        click(main, R.id.practice);
        PracticeNewActivity practice = follow(main, PracticeNewActivity.class);
        RecyclerView rv = practice.findViewById(R.id.xrlv_campus);
        // A RecyclerView creates no child views until it is measured and laid out; measuring and
        // then laying out at 1000 by 2000 makes getChildAt return cards.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        // The last card laid out is tapped.
        click(rv.getChildAt(rv.getChildCount() - 1));
        Pratice_Detail_Activity detail = follow(practice, Pratice_Detail_Activity.class);
        ListView lessons = detail.findViewById(R.id.courses_listview);
        shadowOf(lessons).populateItems();
        View row = lessons.getChildAt(0);
        // The row is item-clicked first, then its own like button is tapped; the toast text shows
        // the collect request succeeded.
        lessons.performItemClick(row, 0, 0);
        click(row.findViewById(R.id.video_like));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
    }
}
