/*
 * Binds BaseListViewAdapter to practice rows: the list goes to the base class and every position
 * gets a new Practice_ViewHolder.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import cn.net.selvadex.zhongyinandroid.holder.BaseViewHolder;
import cn.net.selvadex.zhongyinandroid.holder.Practice_ViewHolder;

import java.util.List;

public class Practice_Adapter extends BaseListViewAdapter {
    public Practice_Adapter(List list) {
        super(list);
    }

    @Override
    public BaseViewHolder getViewHolder(int position) {
        return new Practice_ViewHolder();
    }
}
