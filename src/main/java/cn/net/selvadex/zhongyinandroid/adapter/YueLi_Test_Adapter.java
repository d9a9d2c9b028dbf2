/*
 * Binds a list through BaseListViewAdapter, returning a new YueLi_Test_ViewHolder for any position
 * whenever the base class asks for one.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import cn.net.selvadex.zhongyinandroid.holder.BaseViewHolder;
import cn.net.selvadex.zhongyinandroid.holder.YueLi_Test_ViewHolder;

import java.util.List;

public class YueLi_Test_Adapter extends BaseListViewAdapter {
    public YueLi_Test_Adapter(List dataList) {
        super(dataList);
    }
    @Override
    public BaseViewHolder getViewHolder(int position) {
        return new YueLi_Test_ViewHolder();
    }
}
