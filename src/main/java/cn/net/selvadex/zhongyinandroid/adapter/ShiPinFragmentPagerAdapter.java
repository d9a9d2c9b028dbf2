/*
 * Backs the ViewPager with the given fragments by index. As a FragmentPagerAdapter, it keeps
 * visited fragments in memory and only detaches their views when they are off screen.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Video pages of the booking screen, one per fragment given.
 */
public class ShiPinFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mList;

    public ShiPinFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages rather than a crash.
        return mList == null ? 0 : mList.size();
    }
}
