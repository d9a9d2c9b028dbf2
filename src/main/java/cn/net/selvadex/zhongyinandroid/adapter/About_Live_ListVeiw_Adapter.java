/*
 * List adapter that only gives BaseListViewAdapter a new About_Live_ViewHolder for every position
 * and passes the list unchanged to the base class.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import cn.net.selvadex.zhongyinandroid.holder.About_Live_ViewHolder;
import cn.net.selvadex.zhongyinandroid.holder.BaseViewHolder;

import java.util.List;

public class About_Live_ListVeiw_Adapter extends BaseListViewAdapter {

	public About_Live_ListVeiw_Adapter(List list) {
		super(list);
	}

	@Override
	public BaseViewHolder getViewHolder(int pos) {
		return new About_Live_ViewHolder();
	}

}
