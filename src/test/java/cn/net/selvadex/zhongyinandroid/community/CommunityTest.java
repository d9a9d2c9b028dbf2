package cn.net.selvadex.zhongyinandroid.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.AppTestBase;
import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.MainActivity;
import cn.net.selvadex.zhongyinandroid.ui.fragment.CommunityFragment;
import cn.net.selvadex.zhongyinandroid.ui.fragment.DiscussFragment;
import cn.net.selvadex.zhongyinandroid.ui.fragment.LiveFragment;

import com.google.gson.JsonArray;

import org.junit.Test;

public class CommunityTest extends AppTestBase {

    private MainActivity communityTab() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rb_content_fragment_discuss);
        return main;
    }

    @Test
    public void browseBothFeedsThenLikeAndCollectInTheList() throws Exception {
        login("13700001401", "abc123");
        MainActivity main = communityTab();
        ViewPager pager = Steps.fragment(main, DiscussFragment.class).viewpager;
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("讨论", pager.getAdapter().getPageTitle(0));
        assertEquals("晒课", pager.getAdapter().getPageTitle(1));

        RecyclerView list = Steps.fragment(main, CommunityFragment.class).getView().findViewById(R.id.xrlv_community);
        View row = Steps.row(list, 0);
        assertEquals("我每天一小时。", ((TextView) row.findViewById(R.id.title)).getText().toString());
        click(row.findViewById(R.id.dianzan_times));
        click(row.findViewById(R.id.favourite_times));
        assertEquals("1", ((TextView) row.findViewById(R.id.dianzan_times)).getText().toString());
        String token = SPUserInfoUtils.getToken();
        JsonArray liked = Steps.api("mark&showList", "type", "2", "accesstoken", token).getAsJsonObject("data").getAsJsonArray("list");
        assertEquals("110", liked.get(0).getAsJsonObject().get("id").getAsString());
        JsonArray kept = Steps.api("mark&showList", "type", "1", "accesstoken", token).getAsJsonObject("data").getAsJsonArray("list");
        assertEquals("110", kept.get(0).getAsJsonObject().get("id").getAsString());

        pager.setCurrentItem(1);
        settle();
        assertTrue(Steps.fragment(main, LiveFragment.class).isResumed());
    }
}
