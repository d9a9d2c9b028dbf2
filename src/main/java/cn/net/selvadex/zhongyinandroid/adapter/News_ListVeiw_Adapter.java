/*
 * List adapter that passes its list to BaseListViewAdapter and returns a new News_ViewHolder_1 for
 * every position, whatever the index.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import cn.net.selvadex.zhongyinandroid.holder.BaseViewHolder;
import cn.net.selvadex.zhongyinandroid.holder.News_ViewHolder_1;

import java.util.ArrayList;

public class News_ListVeiw_Adapter extends BaseListViewAdapter {

    public News_ListVeiw_Adapter(ArrayList list) {
        super(list);
    }

    @Override
    public BaseViewHolder getViewHolder(int i) {
        return new News_ViewHolder_1();
    }
}
