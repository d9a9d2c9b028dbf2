/*
 * Supplies the base list adapter with a new QA_ViewHolder_New on every holder request, whatever
 * the position.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import cn.net.selvadex.zhongyinandroid.adapter.BaseListViewAdapter;
import cn.net.selvadex.zhongyinandroid.holder.BaseViewHolder;

import java.util.ArrayList;

public class QA_Adapter_New extends BaseListViewAdapter {
    public QA_Adapter_New(ArrayList arrayList) {
        super(arrayList);
    }

    @Override
    public BaseViewHolder getViewHolder(int postion) {
        return new QA_ViewHolder_New();

    }
}
