/*
 * Shows rows that each pair two items from one ChengZhangBean entry: an image and a name from
 * getArr(), and an image and a title from getArr1(). Images load through Glide with a shared
 * placeholder, and each address is a fixed base plus the relative path the bean supplies. Tapping
 * the second image or the plus icon opens MyCourseBaoMingActivity with the getArr1() id as "cid".
 * The ViewHolder means each view is looked up only once per inflated row.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.ChengZhangBean;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyCourseBaoMingActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.itheima.roundedimageview.RoundedImageView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class ChengZhangAdapter extends BaseAdapter {

    private Context mContext;
    private List<ChengZhangBean.DataBean.ListBean> mList = new ArrayList<>();

    public ChengZhangAdapter(Context context, List<ChengZhangBean.DataBean.ListBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = View.inflate(mContext, R.layout.item_chengzhang, null);
            // Scaling happens only when a row is first inflated, so reused views are not scaled
            // again.
            AutoUtils.autoSize(view);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // One options object serves both loads, so both images show the same placeholder while
        // loading.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.bg_jifen_item);
        Glide.with(mContext)
                .load("http://test.example/" + mList.get(i).getArr().getOut_img())
                .apply(options)
                .into(holder.mIvImg1ChengzhangItem);
        // getArr() and getArr1() must both be non-null for every entry, since both are read on
        // each bind.
        holder.mTvName1ChengzhangItem.setText(mList.get(i).getArr().getOut_name());
        Glide.with(mContext)
                .load("http://203.0.113.10/app/" + mList.get(i).getArr1().getImg())
                .apply(options)
                .into(holder.mIvImg2ChengzhangItem);
        holder.mTvName2ChengzhangItem.setText(mList.get(i).getArr1().getTitle());

        // Setting a listener, even an empty one, makes the image clickable and replaces any
        // listener a reused view carried.
        holder.mIvImg1ChengzhangItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        holder.mIvImg2ChengzhangItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext must be an Activity, as the intent sets no new-task flag. The listener
                // reads the row through the captured position i, so a reused view opens the course
                // of the row it now shows.
                Intent intent = new Intent(mContext, MyCourseBaoMingActivity.class);
                intent.putExtra("cid", mList.get(i).getArr1().getId());
                mContext.startActivity(intent);
            }
        });
        holder.mIvJiaChengzhang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same destination and extra as a tap on the second image, so both
                // targets open the same course.
                Intent intent = new Intent(mContext, MyCourseBaoMingActivity.class);
                intent.putExtra("cid", mList.get(i).getArr1().getId());
                mContext.startActivity(intent);
            }
        });
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.iv_img1_chengzhang_item)
        RoundedImageView mIvImg1ChengzhangItem;
        @BindView(R.id.tv_name1_chengzhang_item)
        TextView mTvName1ChengzhangItem;
        @BindView(R.id.iv_img2_chengzhang_item)
        RoundedImageView mIvImg2ChengzhangItem;
        @BindView(R.id.tv_name2_chengzhang_item)
        TextView mTvName2ChengzhangItem;
        @BindView(R.id.iv_jia_chengzhang)
        ImageView mIvJiaChengzhang;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
