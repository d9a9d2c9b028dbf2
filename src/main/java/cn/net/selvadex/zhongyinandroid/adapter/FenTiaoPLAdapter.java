/*
 * Shows class sessions in rows from item_fentiao_pinglun, each with a name, a date, a start-to-end
 * time range, a status icon and a video icon that opens MyTeacherShipinAcytivity. Times in the
 * data are strings of Unix seconds. They are turned into Date by multiplying by 1000 and formatted
 * through DateUtils, and hours and minutes are cut from the formatted time by splitting on ':'.
 * The status icon depends on two fields together, state and is_type.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.CalenderInfoBean;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DateUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyTeacherShipinAcytivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FenTiaoPLAdapter extends BaseAdapter {
    private List<CalenderInfoBean.DataBean.DayInfoBean> mList = new ArrayList<>();
    private Context mContext;
    private String mIsData;

    public FenTiaoPLAdapter(Context context, List<CalenderInfoBean.DataBean.DayInfoBean> list, String isData) {
        mContext = context;
        mList = list;
        mIsData = isData;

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
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_fentiao_pinglun, null);
        }
        TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name_fentiao_pinglun);
        TextView tv_time1 = (TextView) convertView.findViewById(R.id.tv_time1_fentiao_pinglun);
        TextView tv_time2 = (TextView) convertView.findViewById(R.id.tv_time2_fentiao_pinglun);
        TextView tv_time3 = (TextView) convertView.findViewById(R.id.tv_time3_fentiao_pinglun);
        ImageView iv_zhuangtai = (ImageView) convertView.findViewById(R.id.iv_zhuangtai_fentiao_pinglun);
        ImageView iv_kanshipin = (ImageView) convertView.findViewById(R.id.iv_kanshipin_pinglun);

        tv_name.setText(mList.get(position).getCla_one_name());
        // Long.valueOf throws NumberFormatException when cla_one_time is not a whole-number
        // string, for example "1.5" or an empty string.
        tv_time1.setText(DateUtils.formatDefaultDate(new Date(Long.valueOf(mList.get(position).getCla_one_time()) * 1000)));

        String str = DateUtils.formatTimesDate(new Date(Long.valueOf(mList.get(position).getCla_one_time()) * 1000));
        String[] split = str.split(":");
        // The trailing "-" joins the start time to the end time in tv_time3, giving a range such
        // as "09:00-" followed by "09:45".
        tv_time2.setText(split[0] + ":" + split[1] + "-");
        String cla_one_time = mList.get(position).getCla_one_time();
        addTime(cla_one_time);

        // The end time comes from its own end_time field, parsed and split the same way as the
        // start time, so it also needs at least one ':' in the formatted text.
        String end_time = DateUtils.formatTimesDate(new Date(Long.valueOf(mList.get(position).getEnd_time()) * 1000));
        String[] split2 = end_time.split(":");
        tv_time3.setText(split2[0] + ":" + split2[1]);
        // State 1 with is_type "1" shows iv_yi_zt, and any other state with is_type "1" shows
        // iv_dengdai_zt. Whenever is_type is not "1", the icon is iv_weishang regardless of state.
        if (mList.get(position).getState() == 1) {
            if (mList.get(position).getIs_type().equals("1")) {
                iv_zhuangtai.setImageResource(R.drawable.iv_yi_zt);
            } else {
                iv_zhuangtai.setImageResource(R.drawable.iv_weishang);
            }

        } else {
            if (mList.get(position).getIs_type().equals("1")) {
                iv_zhuangtai.setImageResource(R.drawable.iv_dengdai_zt);
            } else {
                iv_zhuangtai.setImageResource(R.drawable.iv_weishang);
            }
        }
        //第几天之前的课程 显示小图标
        if (mList.get(position).getIs_curriculum().equals("1")) {
            iv_kanshipin.setVisibility(View.VISIBLE);

        } else {
            iv_kanshipin.setVisibility(View.GONE);
        }
        // A new listener is set on every bind, replacing the one from the row's previous use.
        // Because position is final, a click reads the entry this row was most recently bound to.
        iv_kanshipin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MyTeacherShipinAcytivity.class);

                // course_id is always "0" from this screen. The target activity receives the class
                // id and the start time in seconds under these keys.
                intent.putExtra("course_id", "0");
                intent.putExtra("cla_record_classID", mList.get(position).getCla_id());
                intent.putExtra("cla_time", mList.get(position).getCla_one_time());

                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Returns the start time plus 45 minutes as "HH:mm" in the default time zone, so a start of
     * 09:00 gives "09:45". str must parse as a long.
     */
    private String addTime(String str) {
        Date date = new Date(Long.valueOf(str) * 1000);
        // 45 * 60 * 1000 is 2,700,000 ms, which fits in an int before it is added to the long
        // time.
        date.setTime(date.getTime() + 45 * 60 * 1000);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        String format = simpleDateFormat.format(date);
        return format;
    }
}
