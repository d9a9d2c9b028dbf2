/*
 * Supplies BaseListViewAdapter with a HuoDong_ViewHolder for each row and hands the data list to
 * the superclass.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import cn.net.selvadex.zhongyinandroid.holder.BaseViewHolder;
import cn.net.selvadex.zhongyinandroid.holder.HuoDong_ViewHolder;

import java.util.List;

public class HuoDong_Adapter extends BaseListViewAdapter {

    public HuoDong_Adapter(List data) {
        super(data);
    }

    @Override
    public BaseViewHolder getViewHolder(int i) {
        // A new holder is created on every call, and the index is not used.
        return new HuoDong_ViewHolder();
    }
}
