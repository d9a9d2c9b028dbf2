/*
 * Adapts a raw List to the shared BaseListViewAdapter, binding every row through a new
 * Musician_ViewHolder regardless of the requested view type.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import cn.net.selvadex.zhongyinandroid.holder.BaseViewHolder;
import cn.net.selvadex.zhongyinandroid.holder.Musician_ViewHolder;

import java.util.List;

public class Musician_Adapter extends BaseListViewAdapter {

    public Musician_Adapter(List list) {
        super(list);
    }

    @Override
    public BaseViewHolder getViewHolder(int type) {
        return new Musician_ViewHolder();
    }
}
