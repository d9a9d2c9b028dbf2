/*
 * Robolectric tests of the training screens reached from the sound-base home: ear training, music
 * theory, mock exams and music-common-sense quizzes. A practice set opened by intent, as the home
 * banner would, is tested too. Level categories come from the server after login. Quiz pages are
 * LandscapeFragment_Tab fragments read through page. Audio is checked by the path of the last
 * startService call that Music records. Tests that play audio call Music.bindable first and clear
 * the static AppGlobal answer lists they assert on.
 */
package cn.net.selvadex.zhongyinandroid.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.AppTestBase;
import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.global.AppGlobal;
import cn.net.selvadex.zhongyinandroid.services.MusicService;
import cn.net.selvadex.zhongyinandroid.ui.activity.Answer_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.Landscape_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.Musical_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.LoginActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.SoundBase_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.SoundBase_Level_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.SplashSimulationActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.SubmitSimulationActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.YueLi_Test_Activity;
import cn.net.selvadex.zhongyinandroid.ui.fragment.LandscapeFragment_Tab;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class TrainingTest extends AppTestBase {

    /**
     * Finds a view inside the fragment of quiz page i through the activity's fragment_list, not
     * through the ViewPager's children.
     */
    private static View page(Landscape_Activity quiz, int i, int id) {
        LandscapeFragment_Tab tab = quiz.fragment_list.get(i);
        return tab.getView().findViewById(id);
    }

    /** Home tile → module → level → category list; the level's categories come from the server. */
    private YueLi_Test_Activity openLevel(int moduleTile, int level) {
        SoundBase_Activity home = start(SoundBase_Activity.class);
        click(home, moduleTile);
        SoundBase_Level_Activity levels = follow(home, SoundBase_Level_Activity.class);
        // The level button ids primary, intermediate and advanced are shared by every module's
        // level screen, so one helper serves all modules.
        click(levels, level);
        return follow(levels, YueLi_Test_Activity.class);
    }

    private static void clickRow(YueLi_Test_Activity list, int row) {
        ListView lv = list.listView;
        shadowOf(lv).populateItems();
        lv.performItemClick(lv.getChildAt(row), row, 0);
        // settle lets the work started by the click finish, so follow can find the started
        // activity.
        settle();
    }

    @Test
    public void earTrainingQuizPlaysTheQuestionAndMarksTheAnswer() throws Exception {
        login("13700001201", "abc123");
        Music.bindable();
        AppGlobal.mSelectedBean.clear();
        YueLi_Test_Activity list = openLevel(R.id.lianer, R.id.primary);
        assertEquals("初级", list.header_title.getText().toString());
        // The primary ear-training level is expected to list exactly one category.
        assertEquals(1, list.list.size());
        assertEquals("单音听辨", list.list.get(0).name);

        clickRow(list, 1); // row 0 is the pull-to-refresh header
        Landscape_Activity quiz = follow(list, Landscape_Activity.class);
        assertEquals("单音听辨", ((TextView) quiz.findViewById(R.id.header_title)).getText().toString());
        assertEquals("听辨单音", ((TextView) page(quiz, 0, R.id.q_title)).getText().toString());
        assertEquals("C. G", ((TextView) page(quiz, 0, R.id.a_c)).getText().toString());

        click(page(quiz, 0, R.id.play_mp3)); // playing the question is no answer
        assertEquals("http://203.0.113.10/app/data/train/904.mp3", Music.lastStartedPath());
        // The listen area starts MusicService with the same question audio as the play button.
        click(page(quiz, 0, R.id.ly_ting_soundbase));
        assertEquals("http://203.0.113.10/app/data/train/904.mp3", Music.lastStartedPath());
        // The broadcast reports that playback is prepared; only after it does the page's animation
        // run.
        quiz.sendBroadcast(new Intent(MusicService.ACTION_NOTIFY_PREPARED));
        settle();
        assertTrue(quiz.fragment_list.get(0).mAnimation.isRunning());

        click(quiz, R.id.next);
        assertEquals("请选择答案", ShadowToast.getTextOfLatestToast());
        click(page(quiz, 0, R.id.ly_a_soundbase)); // "C": wrong, the right option "G" is marked
        assertTrue(quiz.fragment_list.get(0).IsSelected);
        // The stored answer record keeps correctness as the string "false", not as a boolean.
        assertEquals("false", AppGlobal.mSelectedBean.get(0).getSelected());
        click(quiz, R.id.next);
        // Pressing next on the last question shows the complete button instead of moving on.
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.tv_complete).getVisibility());
        assertEquals("完成", ((TextView) quiz.findViewById(R.id.tv_complete)).getText().toString());
        click(quiz, R.id.pre); // back from the last question, 下一题 shows again
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.next).getVisibility());
        click(quiz, R.id.next);
        click(quiz, R.id.tv_complete);
        // Completing an ear-training quiz just finishes the quiz screen; it opens no result
        // screen, unlike the mock exam below.
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void musicTheoryLevelsListTheirCategoriesAndQuestions() throws Exception {
        login("13700001204", "abc123");
        int[] levels = {R.id.primary, R.id.intermediate, R.id.advanced};
        String[] first = {"五线谱", "调式调性", "和声进行"};
        // Each music-theory level lists two categories, checked by the name of the first one.
        for (int i = 0; i < levels.length; i++) {
            YueLi_Test_Activity list = openLevel(R.id.yuelizhishi, levels[i]);
            assertEquals(2, list.list.size());
            assertEquals(first[i], list.list.get(0).name);
        }
        // The advanced level is opened afresh to enter its first category, whose quiz has two
        // questions.
        YueLi_Test_Activity advanced = openLevel(R.id.yuelizhishi, R.id.advanced);
        clickRow(advanced, 1);
        Landscape_Activity quiz = follow(advanced, Landscape_Activity.class);
        assertEquals(2, quiz.fragment_list.size());
        assertEquals("正格终止是哪两个和弦的连接", ((TextView) page(quiz, 0, R.id.q_title)).getText().toString());
    }

    @Test
    public void levelsAskForLogin() {
        // No login here. Choosing a level shows a dialog whose positive button starts
        // LoginActivity with the action Login.
        SoundBase_Activity home = start(SoundBase_Activity.class);
        click(home, R.id.shichang);
        SoundBase_Level_Activity levels = follow(home, SoundBase_Level_Activity.class);
        assertEquals("模拟考试", ((TextView) levels.findViewById(R.id.header_title)).getText().toString());
        click(levels, R.id.primary);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent next = shadowOf(levels).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Login", next.getAction());
    }

    @Test
    public void mockExamIsSubmittedAndScored() throws Exception {
        login("13700001202", "abc123");
        Music.bindable();
        // mSelectedBean3 collects mock-exam results; it is cleared so the size check below counts
        // only this exam.
        AppGlobal.mSelectedBean3.clear();
        YueLi_Test_Activity list = openLevel(R.id.shichang, R.id.primary);
        clickRow(list, 1);
        SplashSimulationActivity splash = follow(list, SplashSimulationActivity.class);
        assertEquals("初级模拟考试一", ((TextView) splash.findViewById(R.id.tv_name_simulation)).getText().toString());
        click(splash, R.id.btn_start_simulation);
        Landscape_Activity quiz = follow(splash, Landscape_Activity.class);
        assertEquals(40, quiz.fragment_list.size());
        int[] options = {R.id.ly_a_soundbase, R.id.ly_b_soundbase, R.id.ly_c_soundbase, R.id.ly_d_soundbase};
        // Next is clicked after each of the 40 pages but the last, where the complete button reads
        // 提交.
        for (int i = 0; i < 40; i++) {
            // right answers on the first 30 pages (answers run C, D, E, F), "C" on the rest: 30 right of 40
            click(page(quiz, i, options[i < 30 ? i % 4 : 0]));
            if (i < 39) click(quiz, R.id.next);
        }
        assertEquals("提交", ((TextView) quiz.findViewById(R.id.tv_complete)).getText().toString());
        click(quiz, R.id.tv_complete);
        SubmitSimulationActivity result = follow(quiz, SubmitSimulationActivity.class);
        assertEquals("64分", ((TextView) result.findViewById(R.id.tv_result_submit)).getText().toString());
        assertEquals("初级模拟考试一", ((TextView) result.findViewById(R.id.tv_center_title)).getText().toString());
        // One submitted exam adds one record holding both score fields; the first matches the
        // score shown on the result screen.
        assertEquals(1, AppGlobal.mSelectedBean3.size());
        assertEquals("64", AppGlobal.mSelectedBean3.get(0).getScore1());
        assertEquals("24", AppGlobal.mSelectedBean3.get(0).getScore2());
        click(result, R.id.iv_share); // share the result: WeChat is a stand-in here
        click(find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), TextView.class, "微信好友"));
    }

    @Test
    public void commonSenseQuizByCategory() throws Exception {
        login("13700001203", "abc123");
        Music.bindable();
        AppGlobal.mSelectedBean.clear();
        SoundBase_Activity home = start(SoundBase_Activity.class);
        click(home, R.id.yinyuechangshi);
        Musical_Activity musical = follow(home, Musical_Activity.class);
        // The first tab's category list is the ViewPager's first child.
        ListView lv = (ListView) ((ViewPager) musical.findViewById(R.id.viewpager)).getChildAt(0);
        shadowOf(lv).populateItems();
        assertEquals("中国音乐常识", ((TextView) lv.getChildAt(0).findViewById(R.id.city_name)).getText().toString());
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        settle();
        Landscape_Activity quiz = follow(musical, Landscape_Activity.class);
        assertEquals("《茉莉花》是哪里的民歌", ((TextView) page(quiz, 0, R.id.q_title)).getText().toString());
        click(page(quiz, 0, R.id.ly_a_soundbase)); // 江苏: right
        assertEquals("true", AppGlobal.mSelectedBean.get(0).getSelected());
        // A right answer is also counted in the RightNum shared preferences under num.
        assertEquals(1, quiz.getSharedPreferences("RightNum", 0).getInt("num", 0));

        ViewPager tabs = musical.findViewById(R.id.viewpager);
        String[] other = {"外国音乐常识", "民歌常识"}; // the other two tabs have categories too
        // Switching tabs loads their lists. find searches the pager for a TextView with the
        // expected category name.
        for (int i = 1; i <= 2; i++) {
            tabs.setCurrentItem(i);
            settle();
            assertNotNull(find(tabs, TextView.class, other[i - 1]));
        }
    }

    @Test
    public void practiceSetFromTheHomeBannerPlaysAudioAndShowsAnswers() {
        Music.bindable();
        Intent banner = new Intent(RuntimeEnvironment.getApplication(), Answer_Activity.class);
        banner.putExtra("cid", "231"); // HomeFragment_New: banner module 14 → its pid
        banner.putExtra("name", "练习");
        Answer_Activity answers = start(Answer_Activity.class, banner);
        TextView nextOrPrev = answers.findViewById(R.id.header_right);
        // header_right serves as both next and previous; its text turns to 上一题 once the pager
        // moves to the second question.
        assertEquals("下一题", nextOrPrev.getText().toString());
        View first = ((ViewPager) answers.findViewById(R.id.answer_viewpage)).getChildAt(0);
        assertEquals("听辨大三度", ((TextView) first.findViewById(R.id.q_title)).getText().toString());

        click(first.findViewById(R.id.play_mp3));
        assertEquals("http://203.0.113.10/gywl/data/train/901.mp3", Music.lastStartedPath());
        // show_answer reveals the current page's answer area, whose text carries the 答案: prefix.
        click(answers, R.id.show_answer);
        assertEquals(View.VISIBLE, first.findViewById(R.id.answer).getVisibility());
        assertEquals("答案:大三度", ((TextView) first.findViewById(R.id.answer_text)).getText().toString());

        click(nextOrPrev);
        assertEquals(1, ((ViewPager) answers.findViewById(R.id.answer_viewpage)).getCurrentItem());
        assertEquals("上一题", nextOrPrev.getText().toString());
    }
}
