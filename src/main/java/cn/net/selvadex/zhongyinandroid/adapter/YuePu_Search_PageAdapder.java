/*
 * Turns a list of categories into pager pages. The constructor creates one QuPuFragment per
 * category up front and hands it the category id. The pager then reads pages from the fragment
 * list and titles from the category list by the same index.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.net.selvadex.zhongyinandroid.bean.Response_Category;
import cn.net.selvadex.zhongyinandroid.ui.fragment.QuPuFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Score search pager: one score list per category of the chosen search (by instrument or by
 * category), titled with the category name.
 */
public class YuePu_Search_PageAdapder extends FragmentStatePagerAdapter {
    private List<Response_Category.DataBean> mList;
    private ArrayList<Fragment> arrayList = new ArrayList<>();

    public YuePu_Search_PageAdapder(FragmentManager fm, List<Response_Category.DataBean> list) {
        super(fm);
        mList = list;
        // The list must not be null. Fragments are built only here, so the page count is the
        // list's size at construction, and later changes to the list add no pages.
        for (int i = 0; i < mList.size(); i++) {
            QuPuFragment fragment = new QuPuFragment();
            fragment.setmCateid(mList.get(i).id);
            arrayList.add(fragment);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are read in the order the fragments were built, so title i belongs to page i.
        return mList.get(position).name;
    }
}
