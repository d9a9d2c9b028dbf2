/*
 * Renders each ListBean as an item_mingxi row with a title, a formatted time, a coloured round
 * marker and a signed price. State "1" gives a green marker and a green amount prefixed with +,
 * and every other state gives red with a - prefix.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DateUtils;
import cn.net.selvadex.zhongyinandroid.ui.widget.CustomRoundView;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class JiangjinMingxiAdapter extends BaseAdapter {
    private List<JiangjinMingxiBean.DataBean.ListBean> mList = new ArrayList<>();
    private Context mContext;

    public JiangjinMingxiAdapter(Context context, List<JiangjinMingxiBean.DataBean.ListBean> list) {
        mContext = context;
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
            convertView = View.inflate(mContext, R.layout.item_mingxi, null);
        }
        CustomRoundView iv_yuan = (CustomRoundView) convertView.findViewById(R.id.iv_yuan_mingxi);
        TextView tv_name1 = (TextView) convertView.findViewById(R.id.tv_name1_mingxi);
        TextView tv_name2 = (TextView) convertView.findViewById(R.id.tv_name2_mingxi);
        TextView tv_fenshu = (TextView) convertView.findViewById(R.id.tv_fenshu_mingxi);

        // getTime is a string of seconds; times 1000 gives milliseconds, and a null or non-numeric
        // value throws NumberFormatException.
        String time1 = DateUtils.formatTimesTampDate(new Date(Long.valueOf(mList.get(position).getTime()) * 1000));

        // Any state other than "1", including an empty string, takes the red branch, and a null
        // state throws NullPointerException; a price of 20 reads +20 in the first branch and -20
        // in the second.
        if (mList.get(position).getState().equals("1")) {

            iv_yuan.setImageResource(R.color.yuan_green);
            tv_fenshu.setTextColor(Color.parseColor("#38c600"));
            tv_fenshu.setText("+" + mList.get(position).getPrice());
            tv_name2.setText(time1);
        } else {
            iv_yuan.setImageResource(R.color.yuan_red);
            tv_fenshu.setTextColor(Color.parseColor("#ce4849"));
            tv_fenshu.setText("-" + mList.get(position).getPrice());
            tv_name2.setText(time1);
        }
        tv_name1.setText(mList.get(position).getTitle());

        // Scaling runs on every bind, for recycled rows as well as newly inflated ones.
        AutoUtils.autoSize(convertView);
        return convertView;
    }
}
