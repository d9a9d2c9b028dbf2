/*
 * Grid variant of BaseListViewAdapter that returns a new YuePu_ViewHolder for any position
 * whenever the base class requests a holder.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import cn.net.selvadex.zhongyinandroid.holder.BaseViewHolder;
import cn.net.selvadex.zhongyinandroid.holder.YuePu_ViewHolder;

import java.util.List;

public class YuePu_GridAdapter extends BaseListViewAdapter {
    public YuePu_GridAdapter(List dataList) {
        super(dataList);
    }
    @Override
    public BaseViewHolder getViewHolder(int position) {
        return new YuePu_ViewHolder();
    }
}
