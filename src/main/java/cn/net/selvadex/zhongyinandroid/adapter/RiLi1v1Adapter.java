/*
 * Draws one calendar cell per entry of the given list, showing month, day and weekday derived from
 * each entry's cla_time. Position 0 is added to mListSelected on every draw and gets the yellow
 * highlighted background with white text. This class adds no other position, so every other cell
 * gets the plain look.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.CeShiBean;
import cn.net.selvadex.zhongyinandroid.bean.My1V1_NewBean;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RiLi1v1Adapter extends BaseAdapter {
    private List<CeShiBean> mList = new ArrayList<>();
    private List<My1V1_NewBean.DataBean.CalendarBean> mCalendarList = new ArrayList<>();
    private List<Integer> mListSelected = new ArrayList<>();
    private Context mContext;
    public RiLi1v1Adapter(Context context,List<My1V1_NewBean.DataBean.CalendarBean> calendar) {
        this.mContext = context;
        this.mCalendarList=calendar;
    }

    @Override
    public int getCount() {
        return mCalendarList.size();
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
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_rili_banke, null);
        }
        TextView tv_yue_rili_item = (TextView) convertView.findViewById(R.id.tv_yue_rili_item);
        TextView tv_ri_rili_item = (TextView) convertView.findViewById(R.id.tv_ri_rili_item);
        TextView tv_xingqi_rili_item= (TextView) convertView.findViewById(R.id.tv_xingqi_rili_item);
        LinearLayout ly_rili= (LinearLayout) convertView.findViewById(R.id.ly_rili);
        // cla_time is read as seconds and multiplied by 1000 to get Date's milliseconds, so
        // "1500000000" becomes 1500000000000. Text that is not a number makes Long.valueOf throw.
        String cla_time = mCalendarList.get(position).getCla_time();

        if (position==0){//initialized state
            ly_rili.setBackground(mContext.getResources().getDrawable(R.drawable.bg_rili_yellow));
            mListSelected.add(position);
            tv_ri_rili_item.setTextColor(Color.parseColor("#ffffff"));
            tv_xingqi_rili_item.setTextColor(Color.parseColor("#ffffff"));

        }

        // The plain branch resets all three styles because a reused cell may still carry the
        // highlight from position 0. In the highlight case, only the block above sets the weekday
        // color.
        if (mListSelected.contains(position)) {
            ly_rili.setBackground(mContext.getResources().getDrawable(R.drawable.bg_rili_yellow));
            tv_ri_rili_item.setTextColor(Color.parseColor("#ffffff"));
        } else {
            // Alpha 01 makes this background almost fully transparent rather than a solid color.
            ly_rili.setBackgroundColor(Color.parseColor("#01000000"));
            tv_ri_rili_item.setTextColor(Color.parseColor("#2b2b2b"));
            tv_xingqi_rili_item.setTextColor(Color.parseColor("#999999"));
        }
        // Each label parses cla_time again. The month gets the 月 suffix, and the day becomes text
        // by appending an empty string.
        tv_yue_rili_item.setText(DateUtils.getMonth(new Date(Long.valueOf(cla_time) * 1000))+"月");
        tv_ri_rili_item.setText(DateUtils.getDay(new Date(Long.valueOf(cla_time) * 1000))+"");
        tv_xingqi_rili_item.setText(DateUtils.getStringWeek(DateUtils.getWeek(new Date(Long.valueOf(cla_time) * 1000))));

        return convertView;
    }
}
