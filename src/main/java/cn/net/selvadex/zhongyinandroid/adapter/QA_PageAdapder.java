/*
 * Pairs a fragment list with a result list by index for a tabbed state pager. The page count comes
 * from the fragments, while each tab title is the title of the result at the same position. The
 * result list therefore needs at least as many entries as there are fragments.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.net.selvadex.zhongyinandroid.bean.QA;

import java.util.ArrayList;
import java.util.List;

/**
 * Q&A pager: page i shows fragment i and takes its tab title from result i.
 */
public class QA_PageAdapder extends FragmentStatePagerAdapter {
    private ArrayList<Fragment> mFragments;
    private List<QA.DataBean.ResultBean> mList;

    public QA_PageAdapder(FragmentManager fm, ArrayList<Fragment> fragments, List<QA.DataBean.ResultBean> list) {
        super(fm);
        mFragments = fragments;
        mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mList.get(position).title;
    }
}
