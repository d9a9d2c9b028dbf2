/*
 * Shows a list of YuYueBean BespokeBean entries in a RecyclerView, one item_yuyue_course row each.
 * onCreateViewHolder inflates a row, and its holder binds the views through Butter Knife.
 * onBindViewHolder then fills in the name and the t_type text. When t_time holds a seconds
 * timestamp, it also shows a start time and, from addTime, an end time 45 minutes later. Row
 * clicks go to the listener set with setOnItemClickListener, along with the row position.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.content.Context;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.MyResponse;
import cn.net.selvadex.zhongyinandroid.bean.YuYueBean;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DateUtils;

import com.google.gson.Gson;
import com.zhy.autolayout.utils.AutoUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Response;

public class MyYuYueDetailAdapter extends RecyclerView.Adapter<MyYuYueDetailAdapter.SimpleDetailAdapterViewHolder> {

    private List<YuYueBean.DataBean.BespokeBean> mList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener = null;//这个是监听点击事件的
    private Context context ;
    private LocalBroadcastManager localBroadcastManager;
    //这个参数就是上一个Activity/Fragment传过来的数据
    public MyYuYueDetailAdapter(Context context, List<YuYueBean.DataBean.BespokeBean> listBeen) {
        // The caller's list is kept as given, not copied, so later changes to it reach the rows
        // only after the adapter is notified.
        this.mList = listBeen;
        this.context = context ;
    }

    /**
     * Passing true for isItem makes the holder run ButterKnife.bind; without it every view field
     * would stay null.
     */
    @Override
    public SimpleDetailAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载item 布局文件
        return new SimpleDetailAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yuyue_course, parent, false)
                ,true);
    }

    @Override
    public void onBindViewHolder(SimpleDetailAdapterViewHolder holder, final int position) {
        //数据bean，其实位置的数据

        holder.itemView.setTag(position);
        // The click listener captures the position of this bind; with no listener set, clicks do
        // nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(view, position);
            }
        });

        holder.mTvNameYuyueItem.setText(mList.get(position).getCname());
        // An empty or missing t_time hides the second and third time views; the else branch
        // makes them visible again on a recycled row.
        if (mList.get(position).getT_time()==null||TextUtils.isEmpty(mList.get(position).getT_time())){
            holder.mTvTime1YuyueItem.setText(mList.get(position).getT_type());
            holder.mTvTime2YuyueItem.setVisibility(View.GONE);
            holder.mTvTime3YuyueItem.setVisibility(View.GONE);
        }else{
            holder.mTvTime1YuyueItem.setText(mList.get(position).getT_type());
            holder.mTvTime2YuyueItem.setVisibility(View.VISIBLE);
            holder.mTvTime3YuyueItem.setVisibility(View.VISIBLE);

            // t_time is seconds since the epoch, so it is multiplied by 1000 for Date. Of the
            // formatted string, only the first two colon-separated fields are kept and rejoined. A
            // non-numeric t_time makes Long.valueOf throw NumberFormatException.
            String[] start = DateUtils.formatTimesDate(new Date(Long.valueOf(mList.get(position).getT_time()) * 1000)).split(":");
            holder.mTvTime2YuyueItem.setText(start[0] + ":" + start[1]);

            // The returned end time is shown in the third time view.
            holder.mTvTime3YuyueItem.setText(addTime(mList.get(position).getT_time()));
        }


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    //创建ViewHolder
    public class SimpleDetailAdapterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name_yuyue_item)
        TextView mTvNameYuyueItem;
        @BindView(R.id.tv_time1_yuyue_item)
        TextView mTvTime1YuyueItem;
        @BindView(R.id.tv_time2_yuyue_item)
        TextView mTvTime2YuyueItem;
        @BindView(R.id.tv_time3_yuyue_item)
        TextView mTvTime3YuyueItem;
        @BindView(R.id.ly_teacher_yuyue_item)
        LinearLayout mLyTeacherYuyueItem;
        @BindView(R.id.ly_time_yuyue_item)
        LinearLayout mLyTimeYuyueItem;

        public SimpleDetailAdapterViewHolder(View view, boolean isItem) {
            super(view);
            AutoUtils.autoSize(itemView);
            if (isItem)
            ButterKnife.bind(this, view);
        }
    }

    //点击事件的回调接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    //点击事件的注册方法
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Base callback for OkHttp requests that reads the whole response body as a string and parses
     * it with Gson into MyResponse; subclasses supply the remaining Callback methods.
     */
    public abstract class MyResponseCallback extends Callback<MyResponse> {
        @Override
        public MyResponse parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            return new Gson().fromJson(string, MyResponse.class);
        }
    }



    // 返回秒级时间戳加 45 分钟后的 HH:mm
    private String addTime(String timestr) {
        // The Date is built directly from the timestamp in milliseconds.
        Date date = new Date(Long.valueOf(timestr) * 1000);
        // The timestamp is in seconds and is multiplied by 1000 above; 45 * 60 * 1000 adds
        // 2,700,000 ms. For example, "3600" gives 3,600,000 ms, then 6,300,000 ms, which formats
        // as 01:45 in a UTC time zone.
        date.setTime(date.getTime() + 45 * 60 * 1000);
        // SimpleDateFormat uses the device's default time zone, and HH gives a 24-hour clock.
        SimpleDateFormat df = new SimpleDateFormat("HH:mm");//设置日期格式
        String date_end = df.format(date);
        return date_end;
    }

}
