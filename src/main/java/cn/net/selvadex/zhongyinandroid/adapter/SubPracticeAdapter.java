/*
 * Serves the caller's fragments to a ViewPager by position through a state pager, which may
 * destroy distant pages and rebuild them from saved state.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of the practice detail screen, one per fragment given.
 */
public class SubPracticeAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mList;

    public SubPracticeAdapter(FragmentManager fm, List<Fragment> list) {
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
