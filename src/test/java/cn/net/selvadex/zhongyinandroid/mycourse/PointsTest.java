/*
 * Checks the points (分贝) pages: the balance on the dashboard and on the points page, exchanging a
 * goods item with its code, balance drop and log line, a refused exchange when the balance is too
 * low, and the invite screen. balance reads points from the dashboard, and exchange taps an item's
 * button and confirms in the dialog it opens.
 */
package cn.net.selvadex.zhongyinandroid.mycourse;

import static cn.net.selvadex.zhongyinandroid.mycourse.ScheduleTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import cn.net.selvadex.zhongyinandroid.AppTestBase;
import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyCourseActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyCourseJiFenActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyFenBeiActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.YaoQingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PointsTest extends AppTestBase {

    static int balance(MyCourseActivity course) {
        // The dashboard shows points with the 分贝 suffix, so "300分贝" becomes "300" for parseInt,
        // which throws if any other text is left.
        return Integer.parseInt(text(course, R.id.tv_jifen_course).replace("分贝", ""));
    }

    /** Taps 兑换 on goods {@code i} and confirms in the dialog; returns the dialog's view. */
    static View exchange(MyCourseJiFenActivity shop, int i) {
        GridView goods = shop.findViewById(R.id.gv_jifen);
        // The cell is built through the adapter instead of being read from the laid-out grid, so
        // the item's button can be tapped without layout.
        View cell = goods.getAdapter().getView(i, null, goods);
        click(cell.findViewById(R.id.tv_duihuan_jifen_item));
        // The dialog is found by its fragment tag, so it must already be added when the tap
        // returns; otherwise the lookup gives null and getView throws.
        View dialog = ((DialogFragment) shop.getSupportFragmentManager().findFragmentByTag("DialogTest")).getView();
        click(dialog.findViewById(R.id.tv_queding_dialog_item));
        return dialog;
    }

    @Test
    public void exchangeGoodsWithPointsAndInvite() throws Exception {
        login("13800000002", "abc123");
        MyCourseActivity course = start(MyCourseActivity.class);
        int before = balance(course);
        click(course, R.id.ll_fenbei_course);
        MyFenBeiActivity fenbei = follow(course, MyFenBeiActivity.class);
        assertEquals(String.valueOf(before), text(fenbei, R.id.tv_shichang));

        click(fenbei, R.id.iv_duihuan_fenbei);
        MyCourseJiFenActivity shop = follow(fenbei, MyCourseJiFenActivity.class);
        View dialog = exchange(shop, 1); // 琴谱本, 30 分贝
        // A successful exchange shows a code starting with 兑换码: and adds one line to the exchanged
        // list.
        assertTrue(((android.widget.TextView) dialog.findViewById(R.id.tv_duihuanma_dialog_item)).getText().toString().startsWith("兑换码:"));
        assertEquals(1, ((ListView) shop.findViewById(R.id.lv_duihuan_jifen)).getAdapter().getCount());
        // The balance, read again from a fresh dashboard, must be 30 lower, and the log's newest
        // row must record the spend.
        assertEquals(before - 30, balance(start(MyCourseActivity.class)));
        ListView log = start(MyFenBeiActivity.class, fenbei.getIntent()).findViewById(R.id.lv_mingxi);
        View spent = log.getAdapter().getView(0, null, log);
        assertEquals("兑换琴谱本", ((android.widget.TextView) spent.findViewById(R.id.tv_name1_mingxi)).getText().toString());
        assertEquals("-30", ((android.widget.TextView) spent.findViewById(R.id.tv_fenshu_mingxi)).getText().toString());

        shop = start(MyCourseJiFenActivity.class, shop.getIntent());
        exchange(shop, 0); // 节拍器 costs 100: more than is left
        assertEquals("兑换失败", ShadowToast.getTextOfLatestToast());

        click(fenbei, R.id.iv_yaoqing);
        YaoQingActivity invite = follow(fenbei, YaoQingActivity.class);
        assertEquals("扫码下载音乐学堂", text(invite, R.id.tv_name2));
    }
}
