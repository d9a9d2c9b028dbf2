/*
 * Binds Response_Comments_List.DataBean.ListBean items through BaseListViewAdapter and returns a
 * new Comments_Viewholder for every view type.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import cn.net.selvadex.zhongyinandroid.bean.Response_Comments_List;
import cn.net.selvadex.zhongyinandroid.holder.BaseViewHolder;
import cn.net.selvadex.zhongyinandroid.holder.Comments_Viewholder;

import java.util.List;

public class Comments_Adapter extends BaseListViewAdapter<Response_Comments_List.DataBean.ListBean>{
    public Comments_Adapter(List list) {
        super(list);
    }

    @Override
    public BaseViewHolder getViewHolder(int type) {
        return new Comments_Viewholder();
    }
}
