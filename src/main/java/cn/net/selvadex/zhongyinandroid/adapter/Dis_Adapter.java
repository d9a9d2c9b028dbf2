/*
 * Hands a raw list to BaseListViewAdapter and supplies a new Dis_ViewHolder for every row,
 * whatever the position.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import cn.net.selvadex.zhongyinandroid.holder.BaseViewHolder;
import cn.net.selvadex.zhongyinandroid.holder.Dis_ViewHolder;

import java.util.List;

public class Dis_Adapter extends BaseListViewAdapter{
    public Dis_Adapter(List list) {
        super(list);
    }

    @Override
    public BaseViewHolder getViewHolder(int i) {
        return new Dis_ViewHolder();
    }

}
