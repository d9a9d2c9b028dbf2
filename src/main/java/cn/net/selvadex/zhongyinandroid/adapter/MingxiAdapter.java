/*
 * Fills a ListView with score history rows, each with a colored dot, a title, a signed score and a
 * date line. State "1" is a gain: red, with a validity range from time to v_time. Any other state
 * is a deduction: green, with only the exchange date taken from time. Both timestamps are
 * Unix-second strings turned into Dates and formatted by DateUtils.formatCustomDate.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.MingxiBean;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DateUtils;
import cn.net.selvadex.zhongyinandroid.ui.widget.CustomRoundView;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MingxiAdapter extends BaseAdapter {
    private List<MingxiBean.DataBean.ListBean> mGoldList = new ArrayList<>();
    private Context mContext;

    public MingxiAdapter(Context context, List<MingxiBean.DataBean.ListBean> goldList) {
        this.mContext = context;
        this.mGoldList = goldList;
    }

    @Override
    public int getCount() {
        return mGoldList.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused; both branches below set the dot, color, score and date line,
        // so nothing from its previous item stays.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_mingxi, null);
        }
        CustomRoundView iv_yuan = (CustomRoundView) convertView.findViewById(R.id.iv_yuan_mingxi);
        TextView tv_name1 = (TextView) convertView.findViewById(R.id.tv_name1_mingxi);
        TextView tv_name2 = (TextView) convertView.findViewById(R.id.tv_name2_mingxi);
        TextView tv_fenshu = (TextView) convertView.findViewById(R.id.tv_fenshu_mingxi);
        // time and v_time are seconds, so multiplying by 1000 gives milliseconds. Both are parsed
        // even for deductions, so v_time must hold a number there too or Long.valueOf throws.
        String time1 = DateUtils.formatCustomDate(new Date(Long.valueOf(mGoldList.get(position).getTime()) * 1000));
        String time2 = DateUtils.formatCustomDate(new Date(Long.valueOf(mGoldList.get(position).getV_time()) * 1000));
        // getState must not be null; any other value, including empty, takes the deduction branch.
        if (mGoldList.get(position).getState().equals("1")) {
            iv_yuan.setImageResource(R.color.yuan_red);//增加
            tv_fenshu.setTextColor(Color.parseColor("#ce4849"));
            // The sign comes from the branch, so a score of "50" shows as +50 here and as -50
            // below.
            tv_fenshu.setText("+" + mGoldList.get(position).getScore());
            tv_name2.setText("有效期 " + time1 + "-" + time2);
        } else {
            iv_yuan.setImageResource(R.color.yuan_green);//减少
            tv_fenshu.setTextColor(Color.parseColor("#38c600"));
            tv_fenshu.setText("-" + mGoldList.get(position).getScore());
            tv_name2.setText("兑换日期 " + time1);

        }
        tv_name1.setText(mGoldList.get(position).getTitle());
        // Applies AutoUtils sizing to the row on every bind, for new and recycled rows alike.
        AutoUtils.autoSize(convertView);
        return convertView;
    }
}
