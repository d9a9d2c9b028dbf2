/*
 * Shows the title of each InformationBean in an item_jianzhang row, hiding the text view in the
 * first row and showing it in every other row.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.DetailBean;

import java.util.ArrayList;
import java.util.List;

public class JianZhangAdapter extends BaseAdapter {
    private List<DetailBean.DataBean.InformationBean> mList = new ArrayList<>();
    private Context mContext;

    public JianZhangAdapter(Context context, List<DetailBean.DataBean.InformationBean> list) {
        mContext = context;
        // Keeps the caller's list by reference, so getCount always reads its current size.
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = View.inflate(mContext, R.layout.item_jianzhang, null);
        }
        TextView tv_item_jianzhang = (TextView) convertView.findViewById(R.id.tv_item_jianzhang);
        // The title is set even for position 0, where the view is then hidden.
        tv_item_jianzhang.setText(mList.get(position).getTitle());
        // The else branch must reset visibility, because a recycled convertView may come from
        // position 0 and would otherwise stay GONE.
        if (position == 0){
            tv_item_jianzhang.setVisibility(View.GONE);
        }else{
            tv_item_jianzhang.setVisibility(View.VISIBLE);
        }

        return convertView;
    }
}
