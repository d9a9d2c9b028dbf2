/*
 * Shows one row per video entry with its cover and name, reusing convertView with a ViewHolder
 * kept in the view's tag. Tapping the cover starts Playback_Activity and passes the entry's
 * getMp4() value under the extra "url".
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
import cn.net.selvadex.zhongyinandroid.bean.MyShipinBean;
import cn.net.selvadex.zhongyinandroid.ui.activity.Playback_Activity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 老师视频回放列表适配器
 */
public class MyTeacherShipinAdapter extends BaseAdapter {
    private Context mContext;

    /**
     * Replaced by the constructor argument and held by reference; getCount reads its size.
     */
    private List<MyShipinBean.DataBean.ListBean> mList = new ArrayList<>();

    public MyTeacherShipinAdapter(Context context, List<MyShipinBean.DataBean.ListBean> list) {
        this.mList = list;
        this.mContext = context;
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

        ViewHolder holoder;
        // A row is inflated only when no view is offered for reuse. A reused view brings its
        // holder in the tag, so both child views are looked up once per inflation.
        if (convertView == null){

            convertView = View.inflate(mContext, R.layout.item_shipin_teacher, null);
            holoder = new MyTeacherShipinAdapter.ViewHolder();
            holoder.ivFengmian = (ImageView) convertView.findViewById(R.id.iv_fengmian);
            holoder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holoder);
        }else {
            holoder = (ViewHolder) convertView.getTag();
        }

        MyShipinBean.DataBean.ListBean listBean = mList.get(position);
        holoder.tvName.setText(listBean.getName());
        // The cover loads from getImg() asynchronously, with the placeholder drawable shown until
        // the image arrives.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.zy02_live_default);
        Glide.with(mContext)
                .load(mList.get(position).getImg())
                .apply(options)
                .into(holoder.ivFengmian);

        // The listener is set again on each bind, so a reused cover opens the video at its current
        // position, read from mList at click time.
        holoder.ivFengmian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, Playback_Activity.class);
                intent.putExtra("url",mList.get(position).getMp4());
                mContext.startActivity(intent);

            }
        });

        return convertView;
    }

    //内部类
    public class ViewHolder {
        ImageView ivFengmian;
        TextView tvName;


    }

}
