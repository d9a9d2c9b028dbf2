/*
 * Checks the question detail screen: an answer typed into the answer dialog is listed at once, the
 * collect counter rises by one, and reopening the question shows both as the server now reports
 * them. open() fetches the first entry of the server's question list for category 12 and starts
 * the detail screen with extras built from it, so each call shows the current server data.
 */
package cn.net.selvadex.zhongyinandroid.qa;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.AppTestBase;
import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.ui.activity.QA_Detail_Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class QaDetailTest extends AppTestBase {

    /** Opens question 402 as the category list does, answers it and collects it. */
    @Test
    public void answerAndCollectAQuestion() throws Exception {
        login("13700001305", "abc123");
        QA_Detail_Activity detail = open();
        // The answer list is the android.R.id.list inside the anserlist view.
        ListView answers = detail.findViewById(R.id.anserlist).findViewById(android.R.id.list);
        int before = answers.getCount();

        click(detail, R.id.answer);
        Dialog box = ShadowDialog.getLatestDialog();
        ((EditText) box.findViewById(R.id.edit_text)).setText("先练好气息支撑。");
        click(box.findViewById(R.id.tv_send));
        assertEquals("回答成功", ShadowToast.getTextOfLatestToast());
        // The answer list grows by one without reopening the screen.
        assertEquals(before + 1, answers.getCount());
        // Child views are created before their texts are read.
        shadowOf(answers).populateItems();
        assertTrue(QaTest.texts(answers).contains("先练好气息支撑。"));

        TextView collect = detail.findViewById(R.id.tv_favourite_answer);
        // The collect count is read before the tap so the expectation can add one.
        int likes = Integer.parseInt(collect.getText().toString());
        click(collect);
        assertEquals("收藏成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(likes + 1, Integer.parseInt(collect.getText().toString()));

        // shown back by the server: the question's list entry now carries the answer and one collect
        detail = open();
        // inwave_content shows the question's answers field, now the new answer.
        assertEquals("先练好气息支撑。", ((TextView) detail.findViewById(R.id.inwave_content)).getText().toString());
        assertEquals(String.valueOf(likes + 1), ((TextView) detail.findViewById(R.id.tv_favourite_answer)).getText().toString());
    }

    /** The extras QAFragment_Tab puts in from the server's list entry of question 402. */
    private QA_Detail_Activity open() throws Exception {
        // Requests the question list directly with OkHttp, not through the app.
        okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url("http://203.0.113.10/gywl/api.php?m=problem&a=listarr&pid=12").build()).execute();
        // Takes the first entry of data.b_result.
        com.google.gson.JsonObject q = new com.google.gson.JsonParser().parse(r.body().string()).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("b_result").get(0).getAsJsonObject();
        // Field answers becomes extra intro and like becomes praise; tab is fixed.
        Intent intent = new Intent().putExtra("id", q.get("id").getAsString()).putExtra("title", q.get("title").getAsString())
                .putExtra("tab", "声乐").putExtra("intro", q.get("answers").getAsString()).putExtra("status", q.get("status").getAsString())
                .putExtra("praise", q.get("like").getAsString()).putExtra("time", q.get("time").getAsString());
        return start(QA_Detail_Activity.class, intent);
    }
}
