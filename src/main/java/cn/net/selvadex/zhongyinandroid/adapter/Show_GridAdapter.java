/*
 * Feeds a list to BaseListViewAdapter and builds every row with a fresh Show_ViewHolder, whatever
 * the view type.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import cn.net.selvadex.zhongyinandroid.holder.BaseViewHolder;

import java.util.List;

public class Show_GridAdapter extends BaseListViewAdapter {
    public Show_GridAdapter(List data) {
        super(data);
    }

    @Override
    public BaseViewHolder getViewHolder(int viewType) {
        return new Show_ViewHolder();
    }
}
