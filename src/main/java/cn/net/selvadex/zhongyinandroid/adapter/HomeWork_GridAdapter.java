/*
 * Supplies BaseListViewAdapter with a HomeWork_ViewHolder for each row it requests, and passes the
 * data list straight to the superclass.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import cn.net.selvadex.zhongyinandroid.holder.BaseViewHolder;

import java.util.List;

public class HomeWork_GridAdapter extends BaseListViewAdapter {

    public HomeWork_GridAdapter(List data) {
        super(data);
    }

    @Override
    public BaseViewHolder getViewHolder(int i) {
        // A new holder is returned on every call, and the index is not consulted.
        return new HomeWork_ViewHolder();
    }
}
