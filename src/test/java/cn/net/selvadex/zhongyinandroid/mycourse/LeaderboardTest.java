/*
 * Checks the practice-time ranking and likes. Two accounts post practice videos whose durations
 * are given in seconds, and the dashboard and leaderboard must show each total in minutes, show
 * the logged-in student in the board's own panel, and accept a single like on the other account's
 * row. A second test checks that, when the ranking request fails, tapping like only reports the
 * failure and leaves the user's panel hidden.
 */
package cn.net.selvadex.zhongyinandroid.mycourse;

import static cn.net.selvadex.zhongyinandroid.mycourse.ScheduleTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.AppTestBase;
import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyCourseActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.PaiHangBangActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LeaderboardTest extends AppTestBase {

    /** The leaderboard row of {@code name}. */
    static View rowOf(PaiHangBangActivity board, String name) {
        // Only the rows the shadow list has laid out as children after populateItems are scanned,
        // and the name field must match exactly. The method returns null when no row has that
        // name.
        ListView rows = board.findViewById(R.id.lv_paihang);
        shadowOf(rows).populateItems();
        for (int i = 0; i < rows.getChildCount(); i++)
            if (name.equals(((TextView) rows.getChildAt(i).findViewById(R.id.tv_name2)).getText().toString())) return rows.getChildAt(i);
        return null;
    }

    @Test
    public void practiceTimeRankingAndLikes() throws Exception {
        registerAtServer("13700001512", "abc123");
        // The other account posts 600 s of practice, shown as 600 / 60 = 10 minutes. The logged-in
        // student posts 1500 s below, which is 25 minutes.
        Steps.post("oa/stu_up_live", Steps.token("13700001512", "abc123"), "mp4", "v/a.mp4", "duration", "600", "username", "小提琴手");
        login("13800000001", "abc123");
        Steps.post("oa/stu_up_live", cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils.getToken(),
                "mp4", "v/b.mp4", "duration", "1500", "username", "张小明");

        MyCourseActivity course = start(MyCourseActivity.class);
        assertEquals("25", text(course, R.id.tv_jtime)); // minutes practised today
        click(course, R.id.ll_shichang_course);
        PaiHangBangActivity board = follow(course, PaiHangBangActivity.class);
        assertEquals("25", text(board, R.id.tv_shichang));
        // The board's own panel holds the logged-in student's name and 25分钟.
        assertEquals("张小明", text(board, R.id.tv_name2_bang));
        assertEquals("25分钟", text(board, R.id.tv_name3_bang));

        View other = rowOf(board, "小提琴手");
        assertEquals("10分钟", ((TextView) other.findViewById(R.id.tv_name3)).getText().toString());
        click(other.findViewById(R.id.iv_zan));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());

        // Reopening the board with its own intent reloads it, so the like count of 1 comes from
        // stored data.
        board = start(PaiHangBangActivity.class, board.getIntent());
        other = rowOf(board, "小提琴手");
        assertEquals("1", ((TextView) other.findViewById(R.id.tv_name4)).getText().toString());
        // The toast record is cleared so that a null latest toast proves the second tap shows
        // none.
        ShadowToast.reset();
        click(other.findViewById(R.id.iv_zan)); // liked already: the row sends no second like
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void likeAfterRankingFailedDoesNotCrash() throws Exception {
        login("13800000001", "abc123");
        MyCourseActivity course = start(MyCourseActivity.class);
        click(course, R.id.ll_shichang_course);
        offline(() -> { // the ranking does not come
            PaiHangBangActivity board = follow(course, PaiHangBangActivity.class);
            click(board, R.id.iv_zan_bang); // the user taps 赞 all the same: there is nothing to like
            assertEquals("排行榜加载失败", ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, board.findViewById(R.id.ly_xinxi).getVisibility());
        });
    }
}
