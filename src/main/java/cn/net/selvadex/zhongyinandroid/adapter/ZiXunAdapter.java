/*
 * Shows one article title per row from a list of InformationBean entries. This is the item type of
 * the school detail reply's information, fraction, raiders and volunteer lists. Rows use
 * item_jianzhang and are recycled through convertView.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.DetailBean;

import java.util.List;

/**
 * Article titles of a school's guide, volunteer or score list, one per row.
 */
public class ZiXunAdapter extends BaseAdapter {
    private Context mContext;
    private List<DetailBean.DataBean.InformationBean> mList;

    public ZiXunAdapter(Context context, List<DetailBean.DataBean.InformationBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list fails here, so the caller must pass at least an empty list.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent; only the title view is looked up and filled below.
            convertView = View.inflate(mContext, R.layout.item_jianzhang, null);
        }
        TextView tv_title = (TextView) convertView.findViewById(R.id.tv_item_jianzhang);
        tv_title.setText(mList.get(position).getTitle());
        return convertView;
    }
}
