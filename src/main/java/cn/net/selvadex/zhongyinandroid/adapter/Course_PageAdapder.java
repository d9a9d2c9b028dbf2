/*
 * Serves the given fragments to a ViewPager by index through a state pager, which keeps only saved
 * state for pages far from the current one.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of a course, one per fragment given.
 */
public class Course_PageAdapder extends FragmentStatePagerAdapter {
    private List<Fragment> mList;

    public Course_PageAdapder(FragmentManager fm, List<Fragment> list) {
        super(fm);
        mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives no pages.
        return mList == null ? 0 : mList.size();
    }
}
