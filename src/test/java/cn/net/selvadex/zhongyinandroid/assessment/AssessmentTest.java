package cn.net.selvadex.zhongyinandroid.assessment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.AppTestBase;
import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.global.AppGlobal;
import cn.net.selvadex.zhongyinandroid.global.CePingGlobal;
import cn.net.selvadex.zhongyinandroid.services.MusicService;
import cn.net.selvadex.zhongyinandroid.ui.activity.MainActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.ceping.CePingActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.ceping.SearchActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.zhaosheng.DetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class AssessmentTest extends AppTestBase {

    @Before
    public void freshAssessment() {
        // the assessment keeps its answers in static fields, which outlive one test in this JVM
        CePingGlobal.mAddress = CePingGlobal.mCity = CePingGlobal.mYuanXiao = CePingGlobal.mJiPosition = CePingGlobal.mDeuce = "";
        CePingGlobal.mYueLinum = CePingGlobal.mTingnum = CePingGlobal.mChangnum = CePingGlobal.mTiDuiNum = CePingGlobal.mNext = CePingGlobal.mTiNum = 0;
        AppGlobal.mYUETI.clear();
        AppGlobal.mTingTI.clear();
        AppGlobal.mChangTI.clear();
    }

    /** Target, major, self-rating, one sight-reading and two listening questions answered right: rating and schools. */
    @Test
    public void takeTheAssessment() throws Exception {
        CePingActivity ceping = startAssessment("13700001321");
        click(ceping, R.id.iv_next);
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());
        chooseTarget(ceping);
        click(ceping, R.id.iv_next);
        click(ceping, R.id.iv_next);
        assertEquals("请选择报考专业", ShadowToast.getTextOfLatestToast());
        chooseEighthGrade(ceping);
        assertEquals("8", CePingGlobal.mDeuce);

        click(ceping, R.id.iv_next);
        assertNotNull(ceping.findViewById(R.id.ll_ti1));
        click(ceping, R.id.iv_next);
        assertEquals("请选择答案", ShadowToast.getTextOfLatestToast());
        click(ceping.findViewById(R.id.ll_ti1)); // the right picture
        click(ceping, R.id.iv_next);
        click(ceping.findViewById(R.id.ll_ti2));
        click(ceping, R.id.iv_next);
        click(ceping.findViewById(R.id.ll_ti2)); // "re"
        click(ceping, R.id.iv_next);
        assertEquals(View.GONE, ceping.findViewById(R.id.iv_next).getVisibility());

        assertEquals("测评等级：优秀", ((TextView) ceping.findViewById(R.id.tv_name2)).getText().toString());
        assertEquals("共完成 1 次测评", ((TextView) ceping.findViewById(R.id.tv_name3)).getText().toString());
        assertEquals("137****1321", ((TextView) ceping.findViewById(R.id.tv_name1)).getText().toString());
        ListView schools = ceping.findViewById(R.id.lv_yuanxiao);
        assertTrue(schools.getAdapter().getCount() > 0);
        shadowOf(schools).performItemClick(0);
        Intent school = shadowOf(ceping).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), school.getComponent().getClassName());
    }

    /** Changed minds count as the last choice: 8级 then 6级 is 6级; a right answer changed to a wrong one is wrong. */
    @Test
    public void changedChoicesCountAsTheLastOne() throws Exception {
        CePingActivity ceping = startAssessment("13700001323");
        chooseTarget(ceping);
        click(ceping, R.id.iv_next);
        ListView levels = chooseEighthGrade(ceping);
        click(levels.getChildAt(4).findViewById(R.id.ll_xuanze)); // 6级
        shadowOf(levels).populateItems();
        for (int i = 0; i < levels.getChildCount(); i++)
            assertEquals("mark of row " + i, i == 4, levels.getChildAt(i).findViewById(R.id.iv_yuan_ceping2).getVisibility() == View.VISIBLE);
        assertEquals("6", CePingGlobal.mDeuce); // the level submitted with the result

        click(ceping, R.id.iv_next);
        answer(ceping, R.id.ll_ti1, R.id.ll_ti2); // right, then wrong
        answer(ceping, R.id.ll_ti2, R.id.ll_ti1, R.id.ll_ti2); // right, wrong, right again
        answer(ceping, R.id.ll_ti2, R.id.ll_ti1, R.id.ll_ti2); // "re", "do", "re"
        assertEquals("测评等级：合格", ((TextView) ceping.findViewById(R.id.tv_name2)).getText().toString()); // 2 of 3
    }

    /** Inviting, then leaving the result screen before its score arrives: the late answer is let go, nothing breaks. */
    @Test
    public void leavingBeforeTheResultArrives() throws Exception {
        ActivityController<CePingActivity> controller = openAssessment("13700001324");
        CePingActivity ceping = controller.get();
        chooseTarget(ceping);
        click(ceping, R.id.iv_next);
        chooseEighthGrade(ceping);
        click(ceping, R.id.iv_next);
        answer(ceping, R.id.ll_ti1);
        answer(ceping, R.id.ll_ti2);
        click(ceping.findViewById(R.id.ll_ti2));
        ceping.findViewById(R.id.iv_next).performClick(); // the result screen opens and asks for the score ...
        ceping.getFragmentManager().executePendingTransactions();
        ceping.findViewById(R.id.iv_yaoqing_ceping).performClick(); // an invite tapped before it arrives has no score to show
        ceping.findViewById(R.id.ll_back).performClick(); // ... and the user leaves before it arrives
        controller.pause().stop().destroy();
        settle(); // the score arrives
        assertEquals(MainActivity.class.getName(), shadowOf(ceping).getNextStartedActivity().getComponent().getClassName());
    }

    /** Logged in, on the first step of the assessment. */
    private CePingActivity startAssessment(String phone) throws Exception {
        return openAssessment(phone).get();
    }

    /** The same, with the screen's life in the test's hands. */
    private ActivityController<CePingActivity> openAssessment(String phone) throws Exception {
        login(phone, "abc123");
        // the system's part: binding the listening questions to the app's MusicService
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
                Robolectric.buildService(MusicService.class).create().get().onBind(new Intent()));
        ActivityController<CePingActivity> controller = Robolectric.buildActivity(CePingActivity.class).setup();
        settle();
        return controller;
    }

    /** Step 2: 器乐 / 钢琴 at 8级; returns the level list. */
    private static ListView chooseEighthGrade(CePingActivity ceping) {
        click(ceping.findViewById(R.id.ll_zhuanye));
        submitPicker(); // 器乐 / 钢琴
        ListView levels = ceping.findViewById(R.id.lv_ceping2);
        shadowOf(levels).populateItems();
        click(levels.getChildAt(2).findViewById(R.id.ll_xuanze)); // 8级
        shadowOf(levels).populateItems(); // the list draws the choice again
        return levels;
    }

    /** Taps these options of the question shown, in turn, and goes on. */
    private static void answer(CePingActivity ceping, int... options) {
        for (int option : options) click(ceping.findViewById(option));
        click(ceping, R.id.iv_next);
    }

    /** Step 1: region and city from the province picker, the target school from the school search. */
    private void chooseTarget(CePingActivity ceping) {
        View page = ceping.findViewById(R.id.fl_ceping);
        click(page.findViewById(R.id.ll_address));
        submitPicker();
        click(page.findViewById(R.id.ll_city));
        submitPicker();
        assertEquals("北京市", ((TextView) page.findViewById(R.id.tv_address_school)).getText().toString());

        click(page.findViewById(R.id.ll_yuanxiao));
        Intent pick = shadowOf(ceping).getNextStartedActivityForResult().intent;
        SearchActivity search = start(SearchActivity.class, pick);
        ((EditText) search.findViewById(R.id.et_ceping_search)).setText("东方");
        click(search, R.id.tv_ceping_search);
        ListView found = search.findViewById(R.id.lv_ceping_search);
        shadowOf(found).performItemClick(0);
        shadowOf(ceping).receiveResult(pick, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        settle();
        assertEquals("东方音乐学院", ((TextView) page.findViewById(R.id.tv_yuanxiao_address)).getText().toString());

    }

    /** A major without questions: the server says "暂无", the next step is refused. */
    @Test
    public void aMajorWithoutQuestionsStopsTheAssessment() throws Exception {
        login("13700001322", "abc123");
        CePingActivity ceping = start(CePingActivity.class);
        chooseTarget(ceping);
        click(ceping, R.id.iv_next);
        click(ceping.findViewById(R.id.ll_zhuanye));
        waitForDialog();
        ViewGroup wheels = (ViewGroup) ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2);
        turn((NumberPicker) wheels.getChildAt(0), 1); // 声乐
        turn((NumberPicker) wheels.getChildAt(1), 1); // 民族
        submitPicker();
        ListView levels = ceping.findViewById(R.id.lv_ceping2);
        shadowOf(levels).populateItems();
        click(levels.getChildAt(0).findViewById(R.id.ll_xuanze));
        shadowOf(levels).populateItems();
        click(ceping, R.id.iv_next);
        assertEquals("暂无此专业数据", ShadowToast.getTextOfLatestToast());
        assertNull(ceping.findViewById(R.id.ll_ti1));
    }

    private static void turn(NumberPicker wheel, int value) {
        int old = wheel.getValue();
        wheel.setValue(value);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    }

    private static void waitForDialog() {
        ShadowLooper.idleMainLooper();
        long end = System.currentTimeMillis() + 5000;
        while (!(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) && System.currentTimeMillis() < end) settle();
    }

    private static void submitPicker() {
        waitForDialog();
        Dialog d = ShadowDialog.getLatestDialog();
        ViewGroup top = (ViewGroup) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
        click(((ViewGroup) top.getChildAt(0)).getChildAt(2));
    }
}
