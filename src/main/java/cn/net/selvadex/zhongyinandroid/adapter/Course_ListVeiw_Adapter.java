/*
 * Gives BaseListViewAdapter a list of live-class entries and, whenever it asks, a new
 * Course_ViewHolder that does the row binding.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import cn.net.selvadex.zhongyinandroid.bean.Response_Live_Class;
import cn.net.selvadex.zhongyinandroid.holder.BaseViewHolder;
import cn.net.selvadex.zhongyinandroid.holder.Course_ViewHolder;

import java.util.ArrayList;

public class Course_ListVeiw_Adapter extends BaseListViewAdapter {
    public Course_ListVeiw_Adapter(ArrayList<Response_Live_Class.DataBean.ListBean> list) {
        super(list);
    }

    @Override
    public BaseViewHolder getViewHolder(int i) {
        return new Course_ViewHolder();
    }
}
