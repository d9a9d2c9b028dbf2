/*
 * Serves the caller's LandscapeFragment_Tab list to a ViewPager in list order. The state pager may
 * destroy off-screen fragments and keep only their saved state.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.net.selvadex.zhongyinandroid.ui.fragment.LandscapeFragment_Tab;

import java.util.List;

/**
 * One page per question fragment, in the order the caller built them.
 */
public class Landscape_PageAdapder extends FragmentStatePagerAdapter {
    private List<LandscapeFragment_Tab> mList;

    public Landscape_PageAdapder(FragmentManager fm, List<LandscapeFragment_Tab> list) {
        super(fm);
        mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of an exception.
        return mList == null ? 0 : mList.size();
    }
}
