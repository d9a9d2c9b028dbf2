/*
 * Lists redemption records in rows from item_duihuan_lv, using a ButterKnife-bound ViewHolder
 * stored as each row's tag. For each position, getView loads the image with a placeholder and
 * turns the record's time, given in seconds, into a date text and an hour:minute text. It then
 * shows the name and price, and chooses between a redeemed label and a visible code according to
 * the sort flag. Recycled rows keep whatever was last set on them, so both branches set the label
 * and the code view every time.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.JiFenRecordBean;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DateUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.itheima.roundedimageview.RoundedImageView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DuiHuanAdapter extends BaseAdapter {
    private List<JiFenRecordBean.DataBean.RecordBean> mRecordList = new ArrayList<>();
    private Context mContext;
    /**
     * This field holds the holder of whichever row was bound last. It is reassigned on every
     * getView call, so its value only describes the current row during that call.
     */
    private ViewHolder holder;

    public DuiHuanAdapter(Context context, List<JiFenRecordBean.DataBean.RecordBean> list) {

        mRecordList = list;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mRecordList.size();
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
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_duihuan_lv, null);
            // autoSize runs once, at inflation, so recycled rows are not sized a second time.
            AutoUtils.autoSize(convertView);
            holder = new ViewHolder(convertView);
            // The tag carries the holder to later calls, letting the else branch reuse it without
            // searching for views again.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //图片
        RequestOptions options = new RequestOptions();
        // The placeholder shows while Glide loads, which also hides the previous record's image on
        // a recycled row.
        options.placeholder(R.drawable.bg_jifen_item);

        Glide.with(mContext).load("http://media.example/"+ mRecordList.get(position).getImg())
                .apply(options).into(holder.mIvImgDuihuanItem);

        //时间1
        holder.mTvTime1DuihuanItem.setText(DateUtils.formatCustomDate(new Date(Long.valueOf(mRecordList.get(position).getTime()) * 1000)));
        //时间2
        String str = DateUtils.formatTimesDate(new Date(Long.valueOf(mRecordList.get(position).getTime()) * 1000));
        // getTime is in Unix seconds and was multiplied by 1000 for Date's milliseconds. Only the
        // first two ':'-separated parts are kept, so "14:05:30" becomes "14:05". A formatted
        // string with no colon makes split[1] throw ArrayIndexOutOfBoundsException.
        String[] split = str.split(":");
        holder.mTvTime2DuihuanItem.setText(split[0] + ":" + split[1]);
        //课程名字
        holder.mTvNameDuihuanItem.setText(mRecordList.get(position).getName());
        //分数
        holder.mTvFenshuDuihuanItem.setText(mRecordList.get(position).getPrice() + "分贝");

        // Sort "1" hides the code and sets 已兑换 ("redeemed"). Any other value restores the label
        // text saved from the layout and shows the record's code.
        if (mRecordList.get(position).getSort().equals("1")) {
            holder.mTvDuihuanmaDuihuanItem.setVisibility(View.GONE);
            holder.mTvDuihuanItem.setText("已兑换");
        } else {
            holder.mTvDuihuanItem.setText(holder.mDuihuanDefaultText);
            holder.mTvDuihuanmaDuihuanItem.setVisibility(View.VISIBLE);
            holder.mTvDuihuanmaDuihuanItem.setText(mRecordList.get(position).getCode());
        }

        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.iv_img_duihuan_item)
        RoundedImageView mIvImgDuihuanItem;
        @BindView(R.id.tv_time1_duihuan_item)
        TextView mTvTime1DuihuanItem;
        @BindView(R.id.tv_time2_duihuan_item)
        TextView mTvTime2DuihuanItem;
        @BindView(R.id.tv_name_duihuan_item)
        TextView mTvNameDuihuanItem;
        @BindView(R.id.tv_fenshu_duihuan_item)
        TextView mTvFenshuDuihuanItem;
        @BindView(R.id.tv_duihuanma_duihuan_item)
        TextView mTvDuihuanmaDuihuanItem;
        @BindView(R.id.iv_jifen_icon_item)
        ImageView mIvJifenIconItem;
        @BindView(R.id.tv_duihuan_course)
        TextView mTvDuihuanCourse;
        @BindView(R.id.tv_duihuanma_item)
        TextView mTvDuihuanItem;
        /**
         * This is the label's text as it came from the layout, captured before any row can change
         * it.
         */
        CharSequence mDuihuanDefaultText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Reading the text right after bind keeps the layout's original string, so the
            // non-redeemed branch can restore it on a recycled row.
            mDuihuanDefaultText = mTvDuihuanItem.getText();
        }
    }
}
