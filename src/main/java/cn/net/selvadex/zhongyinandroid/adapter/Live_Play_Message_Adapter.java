/*
 * Hands the message list to BaseListViewAdapter and returns a new Live_Play_Message_ViewHolder
 * from getViewHolder, whatever the type value.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import cn.net.selvadex.zhongyinandroid.holder.BaseViewHolder;
import cn.net.selvadex.zhongyinandroid.holder.Live_Play_Message_ViewHolder;

import java.util.List;

public class Live_Play_Message_Adapter extends BaseListViewAdapter {

    public Live_Play_Message_Adapter(List data) {
        super(data);
    }

    @Override
    public BaseViewHolder getViewHolder(int type) {
        return new Live_Play_Message_ViewHolder();
    }
}
