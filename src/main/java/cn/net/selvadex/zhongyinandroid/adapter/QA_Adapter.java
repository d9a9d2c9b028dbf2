/*
 * Binds BaseListViewAdapter to question-and-answer rows: the ArrayList goes to the base class and
 * every position gets a new QA_ViewHolder.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import cn.net.selvadex.zhongyinandroid.holder.BaseViewHolder;
import cn.net.selvadex.zhongyinandroid.holder.QA_ViewHolder;

import java.util.ArrayList;

public class QA_Adapter extends BaseListViewAdapter {
    public QA_Adapter(ArrayList list) {
        super(list);
    }

    @Override
    public BaseViewHolder getViewHolder(int position) {
        return new QA_ViewHolder();
    }
}
