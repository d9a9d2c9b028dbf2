/*
 * Builds one pager fragment per category. The category at index 0 gets a LiveFragment and every
 * later one gets a CommunityFragment, each given its category id. All fragments are created up
 * front in the constructor and kept in arrayList. getItem and getPageTitle apply the same swap of
 * the first two positions, so each tab title stays matched with its fragment.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.net.selvadex.zhongyinandroid.bean.Response_Category;
import cn.net.selvadex.zhongyinandroid.ui.fragment.CommunityFragment;
import cn.net.selvadex.zhongyinandroid.ui.fragment.LiveFragment;

import java.util.ArrayList;
import java.util.List;

//社区
public class Discuss_PageAdapder extends FragmentStatePagerAdapter {

    public List<Response_Category.DataBean> mList;
    public ArrayList<Fragment> arrayList = new ArrayList<Fragment>();
    /**
     * The list must be non-null here, because the loop calls size() on it before getCount's null
     * check is ever reached. Its elements must be Response_Category.DataBean, since they are read
     * through the raw List.
     */
    public Discuss_PageAdapder(FragmentManager fm, List list) {
        super(fm);
        mList = list;
        for (int i = 0; i < mList.size(); i++) {
            // Index 0 is tied to the LiveFragment, so reordering the categories changes which
            // category gets the live page.
            if (i == 0) {
                LiveFragment show_fragment=new LiveFragment();
                show_fragment.setmCateid(mList.get(i).id);
                arrayList.add(show_fragment);
            } else {
                CommunityFragment communityFragment = new CommunityFragment();
                communityFragment.setmCateid(mList.get(i).id);
                arrayList.add(communityFragment);
            }


        }

    }




    @Override
    public Fragment getItem(int position) {
        // Pages 0 and 1 are swapped: page 0 shows the fragment for category 1 and page 1 the
        // fragment for category 0; later pages (or a single category) show their own fragment.
        return position == 0 && arrayList.size() > 1 ? arrayList.get(1) : position == 1 ? arrayList.get(0) : arrayList.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, and the page count always equals the number of fragments
        // built in the constructor.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With categories A, B and C, the titles read B, A, C, matching getItem's order. With a
        // single category, position 0 fails the size check and is not 1, so it returns
        // mList.get(0).name.
        return position == 0 && mList.size() > 1 ? mList.get(1).name : position == 1 ? mList.get(0).name : mList.get(position).name;
    }
}
