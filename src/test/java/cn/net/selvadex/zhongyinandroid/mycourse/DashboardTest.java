/*
 * Opens the course dashboard the way a student does, from the My tab of the main screen. It then
 * checks the name, points and class list shown for the first student account.
 */
package cn.net.selvadex.zhongyinandroid.mycourse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.AppTestBase;
import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.ui.activity.MainActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyCourseActivity;

import org.junit.Test;

public class DashboardTest extends AppTestBase {

    @Test
    public void studentSeesDashboardFromMyTab() throws Exception {
        login("13800000001", "abc123");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rb_content_fragment_my);
        click(main, R.id.rl_mycourse);
        MyCourseActivity course = follow(main, MyCourseActivity.class);
        assertEquals("张小明", ((TextView) course.findViewById(R.id.tv_name_course)).getText().toString());
        assertEquals("300分贝", ((TextView) course.findViewById(R.id.tv_jifen_course)).getText().toString());
        ListView classes = course.findViewById(R.id.lv_xinxi_course);
        // populateItems has the shadow list build its rows before the count of two classes is
        // read.
        shadowOf(classes).populateItems();
        assertEquals(2, classes.getAdapter().getCount());
    }
}
