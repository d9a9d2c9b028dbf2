package cn.net.selvadex.zhongyinandroid.adapter;

import cn.net.selvadex.zhongyinandroid.bean.Response_Live_Class;
import cn.net.selvadex.zhongyinandroid.holder.BaseViewHolder;
import cn.net.selvadex.zhongyinandroid.holder.Course_Paid_ViewHolder;

import java.util.ArrayList;

public class Course_Paid_Adapter extends BaseListViewAdapter {
    public Course_Paid_Adapter(ArrayList<Response_Live_Class.DataBean.ListBean> list) {
        super(list);
    }

    /**
     * A new Course_Paid_ViewHolder is returned whatever the index.
     */
    @Override
    public BaseViewHolder getViewHolder(int i) {
        return new Course_Paid_ViewHolder();
    }
}
