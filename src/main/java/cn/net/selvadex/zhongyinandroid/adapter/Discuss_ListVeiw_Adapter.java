/*
 * Hands a list to BaseListViewAdapter and supplies a new Discuss_ViewHolder for every row.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import cn.net.selvadex.zhongyinandroid.holder.BaseViewHolder;
import cn.net.selvadex.zhongyinandroid.holder.Discuss_ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class Discuss_ListVeiw_Adapter extends BaseListViewAdapter{
    public Discuss_ListVeiw_Adapter(List list) {
        // The caller's list must be an ArrayList, or this cast throws ClassCastException.
        super((ArrayList) list);
    }

    @Override
    public BaseViewHolder getViewHolder(int i) {
        return new Discuss_ViewHolder();
    }
}
