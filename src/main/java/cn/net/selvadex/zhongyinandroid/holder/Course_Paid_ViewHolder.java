/*
 * Binds one purchased course to a list row showing title, lecturer, price, order number, order and
 * expiry dates, and a cover image. initHolderView inflates the row and caches its child views,
 * which bindData then fills. Each bind attaches a fresh click listener to the start button. That
 * listener opens Video_List_Detail_Activity with the course id, status and price of the item bound
 * at that moment.
 */
package cn.net.selvadex.zhongyinandroid.holder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.Paid_Course;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DateUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.Video_List_Detail_Activity;

import com.bumptech.glide.Glide;

import java.util.Date;

public class Course_Paid_ViewHolder extends BaseViewHolder<Paid_Course.DataBean.ListBean> {
    private ViewHolder viewHolder;

    @Override
    public View initHolderView() {
        View view = View.inflate(MyApplication.appContext, R.layout.item_paid_list, null);
        viewHolder = new ViewHolder(view);
        return view;
    }

    @Override
    public void bindData(final Paid_Course.DataBean.ListBean data) {
        viewHolder.class_name.setText(data.title);
        viewHolder.tea_name.setText("讲师名字: " + data.subtitle);
        // Price is compared as text, so only the exact string "0" counts as free. For "0" the row
        // shows the free label and clears the buyer count. Any other value, such as "99", shows "¥
        // 99" and, for example, "12人已加入课堂".
        if ("0".equals(data.price)){
            viewHolder.class_price.setText("免费视频课");
            viewHolder.men_num.setText("");
        }else {
            viewHolder.class_price.setText("¥ " + data.price);
            viewHolder.men_num.setText(data.buynum + "人已加入课堂");
        }
        viewHolder.tv_bianhao_paid.setText(data.order_number);
        // time and end are Unix seconds stored as text and multiplied by 1000 into milliseconds.
        // They give the order date and the expiry date.
        viewHolder.tv_xiadan_paid.setText(DateUtils.formatTimesTampDate(new Date(Long.valueOf(data.time) * 1000)));
        viewHolder.tv_youxiao_paid.setText(DateUtils.formatTimesTampDate(new Date(Long.valueOf(data.end) * 1000)));
        // This field shows the raw price with a currency sign even for free courses, so "0" shows
        // as "￥0".
        viewHolder.tv_praise_paid.setText("￥" + data.price);
        Glide.with(MyApplication.appContext).load("http://203.0.113.1/gywl/" + data.attachment)
                .into(viewHolder.imageView);
        // The listener is replaced on every bind and captures this call's data. A rebound row
        // therefore opens the course it currently shows.
        viewHolder.tv_start_paid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyApplication.appContext, Video_List_Detail_Activity.class);
                intent.putExtra("CID", data.id);
                // order_status is always "1" from this list, marking the course as already ordered
                // for the detail screen.
                intent.putExtra("order_status","1");
                intent.putExtra("status",data.status);
                intent.putExtra("price",data.price);
                // NEW_TASK is needed because the activity is started from the application context
                // rather than from an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.appContext.startActivity(intent);
            }
        });
    }

    /**
     * 封装的ViewHolder控件对象，不需要重复findViewById
     */
    class ViewHolder {
        public View rootView;
        public ImageView imageView;
        public TextView class_name;
        public TextView class_price;
        public TextView men_num;
        public TextView tea_name;
        private  final TextView tv_bianhao_paid;
        private  final TextView tv_xiadan_paid;
        private  final TextView tv_youxiao_paid;
        private  final TextView tv_praise_paid;
        private  final TextView tv_start_paid;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.imageView = (ImageView) rootView.findViewById(R.id.imageView);
            this.class_name = (TextView) rootView.findViewById(R.id.class_name);
            this.class_price = (TextView) rootView.findViewById(R.id.class_price);
            this.men_num = (TextView) rootView.findViewById(R.id.men_num);
            this.tea_name = (TextView) rootView.findViewById(R.id.tea_name);
            this.tv_bianhao_paid = (TextView) rootView.findViewById(R.id.tv_bianhao_paid);
            this.tv_xiadan_paid = (TextView) rootView.findViewById(R.id.tv_xiadan_paid);
            this.tv_youxiao_paid = (TextView) rootView.findViewById(R.id.tv_youxiao_paid);
            this.tv_praise_paid = (TextView) rootView.findViewById(R.id.tv_praise_paid);
            this.tv_start_paid = (TextView) rootView.findViewById(R.id.tv_start_paid);
        }
    }
}
