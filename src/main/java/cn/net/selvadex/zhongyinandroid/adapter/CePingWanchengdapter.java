/*
 * Shows the schools from a test-submission reply in a ListView. It reuses the item_school row
 * layout with its status view hidden, sets the entry's title as the name, and has Glide load the
 * entry's img into the logo.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.CePingTijiaoBean;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Schools recommended after a finished test: logo and name per row.
 */
public class CePingWanchengdapter extends BaseAdapter {
    private Context mContext;
    private List<CePingTijiaoBean.DataBean.ListBean> mList;

    public CePingWanchengdapter(Context context, List<CePingTijiaoBean.DataBean.ListBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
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
        // Rows are recycled, so each bind below resets every field it uses.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_school, null);
        }
        ImageView logo = (ImageView) convertView.findViewById(R.id.logo);
        TextView name = (TextView) convertView.findViewById(R.id.name);
        // item_school carries a status view that this list never fills, so it is hidden again on
        // each bind.
        convertView.findViewById(R.id.status).setVisibility(View.GONE);
        name.setText(mList.get(position).getTitle());
        // Glide ties the load to the ImageView, so a recycled row's earlier request is replaced
        // rather than landing on the wrong row.
        Glide.with(mContext).load(mList.get(position).getImg()).into(logo);
        return convertView;
    }
}
