/*
 * Gives BaseListViewAdapter a list of paid-course entries and, whenever it asks, a new
 * Course_Paid_ViewHolder for binding rows.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import cn.net.selvadex.zhongyinandroid.bean.Paid_Course;
import cn.net.selvadex.zhongyinandroid.holder.BaseViewHolder;
import cn.net.selvadex.zhongyinandroid.holder.Course_Paid_ViewHolder;

import java.util.ArrayList;

public class Course_Paid_Adapter extends BaseListViewAdapter {
    public Course_Paid_Adapter(ArrayList<Paid_Course.DataBean.ListBean> list) {
        super(list);
    }

    @Override
    public BaseViewHolder getViewHolder(int i) {
        return new Course_Paid_ViewHolder();
    }
}
