/*
 * Supplies the three pages of a live course detail screen to a pager in a fixed order: contents,
 * detail, then related courses. All three fragments are created once in the constructor, and each
 * gets the same Response_Live_Detail before any page is asked for. getItem hands back those same
 * instances rather than making new ones, and getCount is always three.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.net.selvadex.zhongyinandroid.bean.Response_Live_Detail;
import cn.net.selvadex.zhongyinandroid.ui.fragment.LiveList_About_Fragment;
import cn.net.selvadex.zhongyinandroid.ui.fragment.LiveList_Contents_Fragment;
import cn.net.selvadex.zhongyinandroid.ui.fragment.LiveList_Detail_Fragment;

import java.util.ArrayList;

public class Live_Detail_PageAdapder extends FragmentStatePagerAdapter {

    /**
     * Raw list of Fragment instances; getItem casts each one back to Fragment.
     */
    private ArrayList arrayList = new ArrayList();





    public Live_Detail_PageAdapder(FragmentManager fm, Response_Live_Detail response) {
        super(fm);
        LiveList_Contents_Fragment lContents_fragment = new LiveList_Contents_Fragment();//目录
        lContents_fragment.setmResponse(response);
        LiveList_Detail_Fragment liveDetail_fragment = new LiveList_Detail_Fragment();//详情
        liveDetail_fragment.setmResponse(response);
        LiveList_About_Fragment liveAbout_fragment = new LiveList_About_Fragment();//相关课程
        liveAbout_fragment.setmReponse(response);

        // The insertion order sets the page positions: 0 contents, 1 detail, 2 related courses.
        arrayList.add(lContents_fragment);
        arrayList.add(liveDetail_fragment);
        arrayList.add(liveAbout_fragment);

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
