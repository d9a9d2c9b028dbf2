/*
 * Supplies rows for an AdapterView from a list of video entries. Each row shows the entry's name,
 * upload time, cover image and a badge that appears only when the price field equals "1". Tapping
 * the cover opens Playback_Activity with the mp4 address. Tapping share opens ShipinShareActivity
 * with the id, mp4, image, name and price. Rows are recycled through convertView, with a
 * ViewHolder kept as the view's tag, and a static helper formats millisecond durations.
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
import cn.net.selvadex.zhongyinandroid.bean.LianQinBean;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DateUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.Playback_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.ShipinShareActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 学生视频列表Adapter
 */
public class MyStudentLianQinAdapter extends BaseAdapter {
    private List<LianQinBean.DataBean.ListBean> mList = new ArrayList<>();
    private Context mContext;

    public MyStudentLianQinAdapter(Context mContext, List<LianQinBean.DataBean.ListBean> list) {
        this.mList = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so AdapterView callbacks must index mList by position
        // instead of relying on the item.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holoder = null;
        // A new row is inflated only when there is no recycled view; otherwise the cached holder
        // is taken from the tag, which skips the findViewById calls.
        if (convertView == null) {
            // Inflated without a parent, so the root's layout parameters are not resolved against
            // the list.
            convertView = View.inflate(mContext, R.layout.item_student_lianqin, null);
            holoder = new ViewHolder();
            holoder.ivFengmian = convertView.findViewById(R.id.iv_fengmian);
            holoder.ivYouxiu = convertView.findViewById(R.id.iv_youxiu);
            holoder.ivShare = convertView.findViewById(R.id.iv_share);
            holoder.tvName = convertView.findViewById(R.id.tv_name);
            holoder.tvTime = convertView.findViewById(R.id.tv_time);
            convertView.setTag(holoder);
        } else {
            holoder = (ViewHolder) convertView.getTag();
        }

        LianQinBean.DataBean.ListBean listBean = mList.get(position);
        holoder.tvName.setText(listBean.getName());
        // add_time holds seconds as a string; multiplying by 1000 gives the milliseconds Date
        // expects, e.g. "1600000000" becomes 1600000000000.
        holoder.tvTime.setText(DateUtils.formatTimesTampDate(new Date(Long.valueOf(listBean.getAdd_time()) * 1000)));

        // Both branches set the visibility, so a recycled row never keeps the badge state of the
        // entry it showed before.
        if (mList.get(position).getPrice().equals("1")) {
            //是优秀
            holoder.ivYouxiu.setVisibility(View.VISIBLE);
        } else {
            //不是优秀
            holoder.ivYouxiu.setVisibility(View.GONE);
        }

        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.zy02_live_default);
        Glide.with(mContext).load(mList.get(position).getImg()).apply(options).into(holoder.ivFengmian);

        holoder.ivFengmian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, Playback_Activity.class);
                intent.putExtra("url", mList.get(position).getMp4());
                mContext.startActivity(intent);
            }
        });

        // The price value is passed under the key "youxiu", the same field that drives the badge.
        holoder.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShipinShareActivity.class);
                intent.putExtra("id", mList.get(position).getId());
                intent.putExtra("url1", mList.get(position).getMp4());
                intent.putExtra("url2", mList.get(position).getImg());
                intent.putExtra("title", mList.get(position).getName());
                intent.putExtra("youxiu", mList.get(position).getPrice());
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Turns a duration in milliseconds into text: below one minute it gives seconds, e.g. 45000
     * becomes "45秒"; below one hour it gives minutes and seconds, e.g. 125000 becomes "02:05";
     * otherwise it gives hours, minutes and seconds, e.g. 3725000 becomes "01:02:05".
     */
    public static String format(int t) {
        String rTime = "";
        if (t < 60 * 1000) {
            rTime = t % (60 * 1000) / 1000 + "秒";
        } else if (t >= 60 * 1000 && t < 60 * 60 * 1000) {
            rTime = getString(t % (60 * 60 * 1000) / (60 * 1000)) + ":"
                    + getString(t % (60 * 1000) / 1000);
        } else {
            rTime = getString(t / (60 * 60 * 1000)) + ":"
                    + getString(t % (60 * 60 * 1000) / (60 * 1000)) + ":"
                    + getString(t % (60 * 1000) / 1000);
        }
        return rTime;
    }


    /**
     * Pads values from 1 to 9 with a leading zero and turns zero or any negative value into "00";
     * values of 10 or more stay as they are, so 100 hours prints "100".
     */
    private static String getString(int t) {
        String sTime = "";
        if (t > 0) {
            if (t < 10) {
                sTime = "0" + t;
            } else {
                sTime = "" + t;
            }
        } else {
            sTime = "00";
        }
        return sTime;
    }

    /**
     * Caches the row's child views so a recycled row can be rebound without looking them up again.
     */
    public class ViewHolder {
        ImageView ivFengmian;
        ImageView ivYouxiu;
        ImageView ivShare;
        TextView tvName;
        TextView tvTime;
    }
}
