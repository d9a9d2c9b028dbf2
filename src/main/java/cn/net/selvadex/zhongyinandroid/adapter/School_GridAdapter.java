/*
 * Hands the data list to BaseListViewAdapter and supplies a new School_ViewHolder for every view
 * type requested.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import cn.net.selvadex.zhongyinandroid.holder.BaseViewHolder;
import cn.net.selvadex.zhongyinandroid.holder.School_ViewHolder;

import java.util.List;

public class School_GridAdapter extends BaseListViewAdapter {
    public School_GridAdapter(List data) {
        super(data);
    }

    @Override
    public BaseViewHolder getViewHolder(int viewType) {
        return new School_ViewHolder();
    }
}
