/*
 * Supplies BaseListViewAdapter with a Home_Viewholder for each row and passes the ArrayList it
 * receives to the superclass.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import cn.net.selvadex.zhongyinandroid.holder.BaseViewHolder;
import cn.net.selvadex.zhongyinandroid.holder.Home_Viewholder;

import java.util.ArrayList;

public class Home_ListVeiw_Adapter extends BaseListViewAdapter {


    public Home_ListVeiw_Adapter(ArrayList data) {
        super(data);
    }

    @Override
    public BaseViewHolder getViewHolder(int i) {
        // Each call returns a new holder, whatever index is passed.
        return new Home_Viewholder();
    }
}
