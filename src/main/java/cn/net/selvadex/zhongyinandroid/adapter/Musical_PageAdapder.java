/*
 * Builds three Musical_Fragment pages up front, each bound to a module id, and serves those same
 * instances to the pager by position; getCount is always three.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.net.selvadex.zhongyinandroid.ui.fragment.Musical_Fragment;

import java.util.ArrayList;

public class Musical_PageAdapder extends FragmentStatePagerAdapter {

    private ArrayList arrayList = new ArrayList();


    public Musical_PageAdapder(FragmentManager fm) {
        super(fm);

        // Insertion order sets the pages: position 0 gets module "21", 1 gets "22", and 2 gets
        // "20", so the ids do not rise with page position.
        Musical_Fragment musical_fragment = new Musical_Fragment();
        musical_fragment.setModuleId("21");
        arrayList.add(musical_fragment);
        Musical_Fragment classical_fragment = new Musical_Fragment();
        classical_fragment.setModuleId("22");
        arrayList.add(classical_fragment);
        Musical_Fragment jazz_fragment = new Musical_Fragment();
        jazz_fragment.setModuleId("20");
        arrayList.add(jazz_fragment);

    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) arrayList.get(position);
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

}
