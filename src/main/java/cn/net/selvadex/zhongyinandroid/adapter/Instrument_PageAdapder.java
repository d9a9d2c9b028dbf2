/*
 * Builds one NewsFragment_Tab_Sub per category up front in the constructor, passing each category
 * id through setmCateid, and serves them to a state pager. Tab titles come from the matching
 * category's name, so fragments and titles share indexes.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.net.selvadex.zhongyinandroid.bean.Response_Category;
import cn.net.selvadex.zhongyinandroid.ui.fragment.NewsFragment_Tab_Sub;

import java.util.ArrayList;
import java.util.List;

/**
 * Instrument tab pager: one article list (module 8) per instrument category, titled with the
 * category name.
 */
public class Instrument_PageAdapder extends FragmentStatePagerAdapter {
    private List<Response_Category.DataBean> mList;
    private ArrayList<Fragment> arrayList = new ArrayList<>();

    public Instrument_PageAdapder(FragmentManager fm, List<Response_Category.DataBean> list) {
        super(fm);
        mList = list;
        // The list must be non-null here, and its order fixes page order.
        for (int i = 0; i < mList.size(); i++) {
            NewsFragment_Tab_Sub fragment = new NewsFragment_Tab_Sub();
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
        // The count follows the fragments built at construction, so categories added to mList
        // later add no pages.
        return arrayList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mList.get(position).name;
    }
}
