/*
 * Hands the message list to BaseListViewAdapter and returns a new Message_ViewHolder from
 * getViewHolder, whatever the type value.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import cn.net.selvadex.zhongyinandroid.holder.BaseViewHolder;
import cn.net.selvadex.zhongyinandroid.holder.Message_ViewHolder;

import java.util.ArrayList;

public class Message_Adapter extends BaseListViewAdapter {
    public Message_Adapter(ArrayList list) {
        super(list);
    }

    @Override
    public BaseViewHolder getViewHolder(int type) {
        return new Message_ViewHolder();
    }
}
