/*
 * List adapter over the given data whose getViewHolder returns a new My_Order_ViewHolder for every
 * position, leaving the rest to BaseListViewAdapter.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import cn.net.selvadex.zhongyinandroid.holder.BaseViewHolder;
import cn.net.selvadex.zhongyinandroid.holder.My_Order_ViewHolder;

import java.util.ArrayList;

public class My_Orders_Adater<T> extends  BaseListViewAdapter{

    public My_Orders_Adater(ArrayList<T> data) {
        super(data);
    }

    @Override
    public BaseViewHolder getViewHolder(int position) {
        return new My_Order_ViewHolder();
    }

}
