/*
 * Pager adapter that turns a list of Response_Category.DataBean entries into tab pages. The
 * constructor builds all fragments at once, one per category index up to four. getItem, getCount
 * and getPageTitle then read that fixed list together with the category list.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.net.selvadex.zhongyinandroid.bean.Response_Category;
import cn.net.selvadex.zhongyinandroid.ui.fragment.Instrument_Fragment_Tab;
import cn.net.selvadex.zhongyinandroid.ui.fragment.KnowledgeFragment;

import java.util.ArrayList;
import java.util.List;

public class News_PageAdapder extends FragmentStatePagerAdapter {
    private List<Response_Category.DataBean> mList;
    /**
     * Filled only in the constructor; getItem hands back these same instances.
     */
    private ArrayList<Fragment> arrayList = new ArrayList<>();

    public News_PageAdapder(FragmentManager fm,List list) {
        super(fm);
       mList = list;
        for (int i = 0; i < mList.size();i++){
                // Index 3 gets an Instrument_Fragment_Tab with no category id, indices 0 to 2 get
                // a KnowledgeFragment with that category's id, and indices from 4 on add nothing.
                if (i==3){
                    Instrument_Fragment_Tab instrument_fragment_tab = new Instrument_Fragment_Tab();
                    arrayList.add(instrument_fragment_tab);
                }else {
                    if (i==1){
                        KnowledgeFragment knowledgeFragment = new KnowledgeFragment();
                        knowledgeFragment.setmCateid(mList.get(i).id);
                        arrayList.add(knowledgeFragment);
                    }
                    if (i==0){
                        KnowledgeFragment knowledgeFragment = new KnowledgeFragment();
                        knowledgeFragment.setmCateid(mList.get(i).id);
                        arrayList.add(knowledgeFragment);
                    }
                    if (i==2){
                        KnowledgeFragment knowledgeFragment = new KnowledgeFragment();
                        knowledgeFragment.setmCateid(mList.get(i).id);
                        arrayList.add(knowledgeFragment);
                    }
                }

       }

    }

    @Override
    public Fragment getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public int getCount() {
        // With six categories only four fragments exist, so four pages show, titled by categories
        // 0 to 3.
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return mList == null ? "没有标签" : mList.get(position).name;
    }
}
