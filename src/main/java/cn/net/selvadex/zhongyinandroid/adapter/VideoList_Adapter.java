/*
 * Binds a list through BaseListViewAdapter, returning a new Video_ViewHolder whenever the base
 * class asks for a holder, at any position.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import cn.net.selvadex.zhongyinandroid.holder.BaseViewHolder;
import cn.net.selvadex.zhongyinandroid.holder.Video_ViewHolder;

import java.util.List;

public class VideoList_Adapter extends BaseListViewAdapter {


    public VideoList_Adapter(List dataList) {
        super(dataList);
    }



    @Override
    public BaseViewHolder getViewHolder(int position) {
        return new Video_ViewHolder();
    }
}
