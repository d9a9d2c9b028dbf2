/*
 * Serves exactly two fragments, both created once in the constructor: Teacher_Class_Fragment at
 * position 0 and Teacher_Info_Fragment at position 1. As a FragmentPagerAdapter, it keeps both in
 * memory once they have been visited.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.net.selvadex.zhongyinandroid.ui.fragment.Teacher_Class_Fragment;
import cn.net.selvadex.zhongyinandroid.ui.fragment.Teacher_Info_Fragment;

import java.util.ArrayList;

/**
 * The teacher's two pages, in the order of the radio buttons: classes (tea_class), then the
 * teacher's info (tea_info).
 */
public class Teacher_PageAdapder extends FragmentPagerAdapter {

    private ArrayList<Fragment> arrayList = new ArrayList<>();

    public Teacher_PageAdapder(FragmentManager fm) {
        super(fm);
        // The add order fixes the page positions, so it must match the buttons that select them.
        arrayList.add(new Teacher_Class_Fragment());
        arrayList.add(new Teacher_Info_Fragment());
    }

    @Override
    public Fragment getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }
}
