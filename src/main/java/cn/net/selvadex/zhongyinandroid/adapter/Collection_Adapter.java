/*
 * Passes the item list to BaseListViewAdapter and supplies a new Collection_ViewHolder for every
 * position, whatever the item.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import cn.net.selvadex.zhongyinandroid.holder.BaseViewHolder;
import cn.net.selvadex.zhongyinandroid.holder.Collection_ViewHolder;

import java.util.List;

public class Collection_Adapter extends BaseListViewAdapter {


    public Collection_Adapter(List data) {
        super(data);
    }

    @Override
    public BaseViewHolder getViewHolder(int position) {
        return new Collection_ViewHolder();
    }
}
