/*
 * Robolectric tests of the sheet-music screens: browsing and searching the album grid, following
 * the banner and an album down to a score, and the score screen's playback, image saving,
 * collecting and the collected-score tabs. Private helpers read a TextView by id, type and submit
 * a search, and find the first view that has a click listener. The second test binds the music
 * service itself and passes it the start intent the score screen records, since Robolectric
 * records a started service rather than running it. Toasts are checked right after each action, so
 * each assertion sees only the latest one.
 */
package cn.net.selvadex.zhongyinandroid.sheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.io.File;

import cn.net.selvadex.zhongyinandroid.AppTestBase;
import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.services.MusicService;
import cn.net.selvadex.zhongyinandroid.training.Music;
import cn.net.selvadex.zhongyinandroid.ui.activity.YuePu_Activity2;
import cn.net.selvadex.zhongyinandroid.ui.activity.YuePu_List_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.YuePu_List_Detail_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.YuePu_Search_Activity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

public class SheetTest extends AppTestBase {

    /**
     * Casts the found view to TextView, so the id must name a TextView in that tree.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Types the words into search_text and then presses search, so each call replaces the earlier
     * words rather than adding to them.
     */
    private static void search(YuePu_Activity2 sheets, String words) {
        type(sheets, R.id.search_text, words);
        click(sheets, R.id.search);
    }

    /**
     * Depth-first in child order: returns the view itself if it has a click listener, otherwise
     * the first descendant that has one, otherwise null.
     */
    private static View firstClickable(View v) {
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = firstClickable(((ViewGroup) v).getChildAt(i));
                if (c != null) return c;
            }
        return null;
    }

    @Test
    public void browseAndSearchSheetMusicThenOpenAnAlbum() throws Exception {
        login("13700001221", "abc123");
        YuePu_Activity2 sheets = start(YuePu_Activity2.class);
        assertNotNull(find(sheets.findViewById(R.id.yuepu_grid), TextView.class, "专辑：古典入门"));
        // The pull-to-refresh wrapper holds the real GridView; the album counts are read from that
        // grid's adapter.
        GridView grid = ((PullToRefreshGridView) sheets.findViewById(R.id.yuepu_grid)).getRefreshableView();
        assertEquals(2, grid.getAdapter().getCount()); // both albums

        // Empty words are refused with a toast.
        search(sheets, "");
        assertEquals("搜索内容不能为空!", ShadowToast.getTextOfLatestToast());
        // A search with no match only toasts; the 古典 search after it narrows the grid from two
        // albums to one.
        search(sheets, "没有这首");
        assertEquals("对不起!没有找到相关内容!", ShadowToast.getTextOfLatestToast());
        search(sheets, "古典");
        View album = find(sheets.findViewById(R.id.yuepu_grid), TextView.class, "专辑：古典入门");
        assertNotNull(album);
        assertEquals(1, grid.getAdapter().getCount());

        click(firstClickable(sheets.findViewById(R.id.banner_yuepu))); // banner "乐谱精选" → its score
        // The banner click must start the score detail screen with score id 103.
        Intent banner = shadowOf(sheets).getNextStartedActivity();
        assertEquals(YuePu_List_Detail_Activity.class.getName(), banner.getComponent().getClassName());
        assertEquals("103", banner.getStringExtra("id"));

        // Climbs from the matched title to the grid's direct child, because performItemClick needs
        // that cell together with its index in the grid.
        View cell = album;
        while (!(cell.getParent() instanceof GridView)) cell = (View) cell.getParent();
        GridView g = (GridView) cell.getParent();
        g.performItemClick(cell, g.indexOfChild(cell), 0);
        YuePu_List_Activity album108 = follow(sheets, YuePu_List_Activity.class);
        // The album screen's list field holds the album's scores; this album has exactly one.
        assertEquals(1, album108.list.size());
        assertEquals("欢乐颂", album108.list.get(0).title);
        ListView lv = album108.listView;
        shadowOf(lv).populateItems();
        // The row view at child index 1 is passed with position 1, so the listener sees a view and
        // position that match.
        lv.performItemClick(lv.getChildAt(1), 1, 0);
        YuePu_List_Detail_Activity detail = follow(album108, YuePu_List_Detail_Activity.class);
        assertEquals("欢乐颂", text(detail.getWindow().getDecorView(), R.id.yuepu_name));
    }

    @Test
    public void viewPlayAndCollectAScoreThenFindItUnderSearchTabs() throws Exception {
        login("13700001222", "abc123");
        MusicService music = Music.bindable();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), YuePu_List_Detail_Activity.class); // as YuePu_List_Activity builds it
        open.putExtra("id", "111");
        // The video extra is a relative path; the play intent checked below must carry it joined
        // onto the server's base address.
        open.putExtra("video", "data/score/111.mp3");
        YuePu_List_Detail_Activity detail = start(YuePu_List_Detail_Activity.class, open);
        View screen = detail.getWindow().getDecorView();
        assertEquals("欢乐颂", text(screen, R.id.yuepu_name));
        assertEquals("贝多芬", text(screen, R.id.author_name));
        // This score has two image pages.
        assertEquals(2, ((LinearLayout) screen.findViewById(R.id.image_content)).getChildCount());

        String mp3 = "http://203.0.113.10/gywl/data/score/111.mp3";
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0)); // every file plays a minute
        shadowOf(music.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE); // as a device: an error, no throw
        click(screen.findViewById(R.id.yuepu_play));
        // The play click only records a service start; its intent carries the full media address
        // under "path".
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(mp3, play.getStringExtra("path"));
        music.onStartCommand(play, 0, 1); // the system delivers the start
        settle();
        // After the start command the binder reports the path it was given.
        assertEquals(mp3, music.musicServiceBinder.getPath());
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // "正在缓冲" closes on the service's prepared broadcast
        // A second tap while playing pauses and says so in a toast.
        click(screen.findViewById(R.id.yuepu_play));
        assertEquals("暂停播放", ShadowToast.getTextOfLatestToast());

        // Long-pressing the first image page opens a popup whose save button writes the image to
        // external storage.
        View page = ((LinearLayout) screen.findViewById(R.id.image_content)).getChildAt(0);
        page.performLongClick(); // save the score image
        settle();
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.save));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("图片已保存到"));
        // Exactly one file must be in the YueLi download folder after the save.
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "selvadex/Download/YueLi").list().length);

        click(screen.findViewById(R.id.yuepu_shoucang));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        YuePu_Search_Activity byInstrument = start(YuePu_Search_Activity.class); // each tab lists the user's collected scores
        assertNotNull(find(byInstrument.findViewById(R.id.indicator), TextView.class, "钢琴"));
        assertNotNull(find(byInstrument.findViewById(R.id.viewpager), TextView.class, "欢乐颂"));
        // Switches the tabs from instruments to categories, after which the indicator offers 古典.
        click(byInstrument, R.id.search_category);
        assertNotNull(find(byInstrument.findViewById(R.id.indicator), TextView.class, "古典"));

        // Score 103 is opened without a video extra, and its play button only toasts that it
        // cannot be played.
        Intent other = new Intent(RuntimeEnvironment.getApplication(), YuePu_List_Detail_Activity.class);
        other.putExtra("id", "103");
        YuePu_List_Detail_Activity video = start(YuePu_List_Detail_Activity.class, other);
        click(video.findViewById(R.id.yuepu_play));
        assertEquals("该曲谱无法播放!", ShadowToast.getTextOfLatestToast());
    }
}
