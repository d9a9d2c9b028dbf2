package cn.net.selvadex.zhongyinandroid.adapter;

import cn.net.selvadex.zhongyinandroid.holder.BaseViewHolder;
import cn.net.selvadex.zhongyinandroid.holder.City_ViewHolder;

import java.util.List;

/**
 * List of top-level cities; each row shows the city name.
 */
public class City_Adapter extends BaseListViewAdapter {

    public City_Adapter(List data) {
        super(data);
    }

    @Override
    public BaseViewHolder getViewHolder(int pos) {
        return new City_ViewHolder();
    }
}
