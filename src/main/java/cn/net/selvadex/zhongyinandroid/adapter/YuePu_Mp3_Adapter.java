/*
 * Binds a list through BaseListViewAdapter, returning a new YuePu_mp3_ViewHolder for any position
 * whenever the base class asks for one.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import cn.net.selvadex.zhongyinandroid.holder.BaseViewHolder;
import cn.net.selvadex.zhongyinandroid.holder.YuePu_mp3_ViewHolder;

import java.util.List;

public class YuePu_Mp3_Adapter extends BaseListViewAdapter {
    public YuePu_Mp3_Adapter(List dataList) {
        super(dataList);
    }
    @Override
    public BaseViewHolder getViewHolder(int position) {
        return new YuePu_mp3_ViewHolder();
    }
}
