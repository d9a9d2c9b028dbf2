/*
 * Backs a ViewPager with the given fragments by index. As a FragmentPagerAdapter, it keeps each
 * visited fragment in memory and only detaches its view when off screen.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The four tabs of the main screen, one page per fragment given.
 */
public class Main_PageAdapder extends FragmentPagerAdapter {
    private List<Fragment> mList;

    public Main_PageAdapder(FragmentManager fm, List<Fragment> list) {
        super(fm);
        mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        // A null list means no pages.
        return mList == null ? 0 : mList.size();
    }
}
