/*
 * Builds a tabbed screen on a shared title-and-tabs layout. The title comes from getTitleText and
 * the pages from addPages, and a FragmentPagerAdapter over the fragments list drives the ViewPager
 * that the TabLayout mirrors. Subclasses override those two hooks to reuse the screen, as
 * Collection_Course_Activity does. fragments and titles are parallel lists filled only through
 * addPage, so index i in one matches index i in the other.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.ui.fragment.Collection_DiscussFragment;
import cn.net.selvadex.zhongyinandroid.ui.fragment.Collection_HuoDongFragment;
import cn.net.selvadex.zhongyinandroid.ui.fragment.Collection_QAFragment;
import cn.net.selvadex.zhongyinandroid.ui.fragment.Collection_YueLiFragment;
import cn.net.selvadex.zhongyinandroid.ui.fragment.Collection_YuePuFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏:每个模块一页
 */
public class Collection_Activity extends AppCompatActivity {

    protected List<Fragment> fragments = new ArrayList<>();
    protected List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_tabs);
        ((TextView) findViewById(R.id.tv_title_tabs)).setText(getTitleText());
        findViewById(R.id.tv_back_tabs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Pages must be added before the adapter is set, because getCount reads fragments.size()
        // and the adapter is never notified of later additions.
        addPages();
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_tabs);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the same instances that were added. FragmentPagerAdapter calls getItem
                // only when no fragment for that position is attached yet.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        ((TabLayout) findViewById(R.id.tab_tabs)).setupWithViewPager(viewPager);
    }

    protected String getTitleText() {
        return "我的收藏";
    }

    protected void addPages() {
        Collection_DiscussFragment discussFragment = new Collection_DiscussFragment();
        // setModule runs before the fragment is handed to the pager, so the value is in place
        // before the fragment is created and its views are built.
        discussFragment.setModule("6");
        addPage("社区", discussFragment);
        addPage("曲谱", new Collection_YuePuFragment());
        addPage("乐理", new Collection_YueLiFragment());
        addPage("问答", new Collection_QAFragment());
        addPage("活动", new Collection_HuoDongFragment());
    }

    /**
     * Title and fragment are appended together, which keeps the two lists the same length and in
     * the same order.
     */
    protected void addPage(String title, Fragment fragment) {
        titles.add(title);
        fragments.add(fragment);
    }
}
