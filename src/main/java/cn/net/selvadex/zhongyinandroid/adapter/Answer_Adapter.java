/*
 * List adapter that only supplies BaseListViewAdapter with a new Answer_ViewHolder for every
 * position and hands the list straight to the base class.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import cn.net.selvadex.zhongyinandroid.holder.Answer_ViewHolder;
import cn.net.selvadex.zhongyinandroid.holder.BaseViewHolder;

import java.util.List;

public class Answer_Adapter extends BaseListViewAdapter {

	public Answer_Adapter(List list) {
		super(list);
	}

	@Override
	public BaseViewHolder getViewHolder(int pos) {
		return new Answer_ViewHolder();
	}

}
