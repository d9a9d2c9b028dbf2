/*
 * Binds the booking entries from the user's course reply to item_appointment_kids rows in a
 * ListView. Each row shows the title, a participant count followed by 人已参与, and the picture loaded
 * by Glide. Views are recycled through convertView, and every field is set on each bind so no old
 * row data remains.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.MyCourseBean;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Courses open for booking that the user has not signed up for: picture, title and how many
 * have joined.
 */
public class UnBaomingAdapter extends BaseAdapter {
    private Context mContext;
    private List<MyCourseBean.DataBean.BespokeBean> mList;

    public UnBaomingAdapter(Context context, List<MyCourseBean.DataBean.BespokeBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // The list must be non-null, because its size is read with no check.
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
            convertView = View.inflate(mContext, R.layout.item_appointment_kids, null);
        }
        ImageView kid_img = (ImageView) convertView.findViewById(R.id.kid_img);
        TextView kid_c_name = (TextView) convertView.findViewById(R.id.kid_c_name);
        TextView kid_c_num = (TextView) convertView.findViewById(R.id.kid_c_num);
        MyCourseBean.DataBean.BespokeBean bean = mList.get(position);
        kid_c_name.setText(bean.getTitle());
        // The number is joined as text; for example, 12 shows as 12人已参与.
        kid_c_num.setText(bean.getNumber() + "人已参与");
        // Glide ties the request to kid_img, so recycling the row replaces the earlier picture
        // request.
        Glide.with(mContext).load(bean.getImg()).into(kid_img);
        return convertView;
    }
}
