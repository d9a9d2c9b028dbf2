package cn.net.selvadex.zhongyinandroid.adapter;

import cn.net.selvadex.zhongyinandroid.holder.BaseViewHolder;
import cn.net.selvadex.zhongyinandroid.holder.City_Son_ViewHolder;

import java.util.List;

/**
 * List of child cities; each row shows the city name.
 */
public class City_Son_Adapter extends BaseListViewAdapter {

    public City_Son_Adapter(List data) {
        super(data);
    }

    @Override
    public BaseViewHolder getViewHolder(int pos) {
        return new City_Son_ViewHolder();
    }
}
