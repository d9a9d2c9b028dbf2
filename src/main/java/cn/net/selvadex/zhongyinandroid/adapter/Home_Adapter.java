/*
 * Supplies BaseListViewAdapter with a Home_Grid_ViewHolder for each row and hands the data list to
 * the superclass.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import cn.net.selvadex.zhongyinandroid.holder.BaseViewHolder;
import cn.net.selvadex.zhongyinandroid.holder.Home_Grid_ViewHolder;

import java.util.List;

public class Home_Adapter extends BaseListViewAdapter {

    public Home_Adapter(List data) {
        super(data);
    }

    @Override
    public BaseViewHolder getViewHolder(int i) {
        // Each call builds a fresh holder, and the index argument is ignored.
        return new Home_Grid_ViewHolder();
    }
}
