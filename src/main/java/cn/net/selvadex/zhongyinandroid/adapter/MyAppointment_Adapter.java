/*
 * Feeds a raw List into BaseListViewAdapter and answers every holder request, whatever the view
 * type, with a fresh MyAppointment_ViewHolder instance.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import cn.net.selvadex.zhongyinandroid.holder.BaseViewHolder;
import cn.net.selvadex.zhongyinandroid.holder.MyAppointment_ViewHolder;

import java.util.List;

public class MyAppointment_Adapter extends BaseListViewAdapter {

    public MyAppointment_Adapter(List list) {
        super(list);
    }

    @Override
    public BaseViewHolder getViewHolder(int type) {
        return new MyAppointment_ViewHolder();
    }
}
