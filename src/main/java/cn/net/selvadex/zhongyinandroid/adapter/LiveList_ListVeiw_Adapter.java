/*
 * Hands the list of live classes to BaseListViewAdapter and returns a new LiveList_ViewHolder from
 * getViewHolder, whatever the type value.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import cn.net.selvadex.zhongyinandroid.bean.Response_Live_Class;
import cn.net.selvadex.zhongyinandroid.holder.BaseViewHolder;
import cn.net.selvadex.zhongyinandroid.holder.LiveList_ViewHolder;

import java.util.ArrayList;

public class LiveList_ListVeiw_Adapter extends BaseListViewAdapter {

    public LiveList_ListVeiw_Adapter(ArrayList<Response_Live_Class.DataBean.ListBean> data) {
        super(data);
    }

    @Override
    public BaseViewHolder getViewHolder(int type) {
        return new LiveList_ViewHolder();
    }
}
