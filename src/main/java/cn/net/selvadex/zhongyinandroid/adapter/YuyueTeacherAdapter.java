/*
 * Feeds a list of teacher entries to an AdapterView through the item_appointment_kids row layout.
 * Each row shows the entry's name, and Glide loads the entry's img value into the row's image.
 * Rows are recycled through convertView.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.YuyueNewBean;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Teachers of a bookable course for the horizontal list: photo and name.
 */
public class YuyueTeacherAdapter extends BaseAdapter {
    private Context mContext;
    private List<YuyueNewBean.DataBean.TeacherBean> mList;

    public YuyueTeacherAdapter(Context context, List<YuyueNewBean.DataBean.TeacherBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // The list must be non-null; its size is the row count.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they shift if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_appointment_kids, null);
            // The reused layout's kid_c_num view is hidden only when a row is first inflated.
            // Recycled rows were also inflated here, so they stay hidden.
            convertView.findViewById(R.id.kid_c_num).setVisibility(View.GONE);
        }
        // Views are looked up on every call, since no holder is kept on the row.
        ImageView kid_img = (ImageView) convertView.findViewById(R.id.kid_img);
        TextView kid_c_name = (TextView) convertView.findViewById(R.id.kid_c_name);
        kid_c_name.setText(mList.get(position).getName());
        // Glide.with ties the load to mContext.
        Glide.with(mContext).load(mList.get(position).getImg()).into(kid_img);
        return convertView;
    }
}
