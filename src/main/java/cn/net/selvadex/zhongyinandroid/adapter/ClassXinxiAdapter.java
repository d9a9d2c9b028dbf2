/*
 * Lists course summaries, one row per entry in the given list, filling each item_classxinxi row
 * through a ViewHolder whose fields ButterKnife binds. getView takes a recycled row's holder from
 * its tag, then writes the course and class names, a course-type icon, the lesson counts, the
 * validity date, the next lesson time, and two photos and names. Missing counts show as "0" and
 * missing dates as a placeholder text. Dates arrive as timestamp strings counted in seconds.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.MyCourseBean;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DateUtils;
import cn.net.selvadex.zhongyinandroid.ui.widget.CustomRoundView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ClassXinxiAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The adapter keeps the caller's list rather than a copy, so getCount and getView see the
     * caller's later changes after notifyDataSetChanged.
     */
    private List<MyCourseBean.DataBean.ClassInfoBean> mList = new ArrayList<>();
    public ClassXinxiAdapter(Context context ,List<MyCourseBean.DataBean.ClassInfoBean> list) {
        this.mContext = context;
        this.mList = list;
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
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // A recycled row already carries its holder in the tag set below, so views are looked up
        // only when a row is first inflated.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(mContext, R.layout.item_classxinxi, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        viewHolder.tv1v1ClassnameCourse.setText(mList.get(position).getSingle_curriculum());   //课程名字
        viewHolder.tv1v1Classname2Course.setText(mList.get(position).getCla_name());     //班级名字

        // A non-null value ending in "0" selects the 1v1 icon; null or any other ending selects
        // the class icon.
        if (mList.get(position).getIs_curriculum() != null && mList.get(position).getIs_curriculum().endsWith("0")) {
            viewHolder.iv1v1Course.setImageResource(R.drawable.iv_1v1_course);
        } else {
            viewHolder.iv1v1Course.setImageResource(R.drawable.iv_banke_course);
        }
        if (mList.get(position).getSingle_hours() == null) {
            viewHolder.tvYishang1v1Course.setText("0");
        } else {
            viewHolder.tvYishang1v1Course.setText(mList.get(position).getSingle_hours());   //已上课时
        }
        if (mList.get(position).getSingle_hours_count() == null) {
            viewHolder.tvWeishang1v1Course.setText("0");
        } else {
            viewHolder.tvWeishang1v1Course.setText(mList.get(position).getSingle_hours_count());   //未上课时
        }
        if (mList.get(position).getSingle_effective_time() != null) {
            // The timestamp string is in seconds and is converted to milliseconds for Date: for
            // example, "1500000000" becomes 1500000000000 ms. A non-numeric string makes
            // Long.valueOf throw.
            viewHolder.tvYear1v1Course.setText(DateUtils.formatCustomDate(new Date(Long.valueOf(mList.get(position).getSingle_effective_time()) * 1000L)));  //有效期
        } else {
            viewHolder.tvYear1v1Course.setText("暂无");  //有效期
        }
        if (mList.get(position).getNext_class_time() != null) {

            String[] myDateTime = DateUtils.formatCustomDate(new Date(Long.valueOf(mList.get(position).getNext_class_time()) * 1000L)).split("\\.");
            String[] time = DateUtils.formatTimesDate(new Date(Long.valueOf(mList.get(position).getNext_class_time()) * 1000L)).split(":");
            // The next lesson time uses the same seconds-to-milliseconds conversion as the
            // validity date.
            viewHolder.tvTime1v1Course.setText(DateUtils.formatCustomDate(new Date(Long.valueOf(mList.get(position).getNext_class_time()) * 1000L)));  //下次上课时间
        } else {
            viewHolder.tvTime1v1Course.setText("  暂无");  //下次上课时间
        }

        // One options object carries the default head image shown while each photo loads, and both
        // requests below apply it.
        RequestOptions options = new RequestOptions(); //占位图片
        options.placeholder(R.drawable.my_head_default);

        // Photo names are appended to a fixed base address. Glide loads each image asynchronously
        // into its round view, and a new request on a recycled row's view replaces the older
        // request for that view.
        Glide.with(mContext)
                .load("http://photos.example/" + mList.get(position).getTeacher_photo()).apply(options)
                .into(viewHolder.ivHead11v1Course);

        Glide.with(mContext)
                .load("http://photos.example/" + mList.get(position).getHeadmaster_teacher_photo()).apply(options)
                .into(viewHolder.ivHead21v1Course);

        viewHolder.tvBanzhuren1v1Course.setText(mList.get(position).getSingle_teacher()); //老师
        viewHolder.tvTeacher1v1Course.setText(mList.get(position).getSingle_headmaster());   //班主任

        return convertView;
    }

    /**
     * Holds one row's views. ClassXinxiAdapter$ViewHolder_ViewBinding fills its fields when
     * ButterKnife.bind runs in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.iv_1v1_course)
        ImageView iv1v1Course;
        @BindView(R.id.tv_1v1_classname_course)
        TextView tv1v1ClassnameCourse;
        @BindView(R.id.tv_1v1_classname2_course)
        TextView tv1v1Classname2Course;
        @BindView(R.id.tv_yishang_1v1_course)
        TextView tvYishang1v1Course;
        @BindView(R.id.tv_weishang_1v1_course)
        TextView tvWeishang1v1Course;
        @BindView(R.id.tv_time_1v1_course)
        TextView tvTime1v1Course;
        @BindView(R.id.tv_year_1v1_course)
        TextView tvYear1v1Course;
        @BindView(R.id.ly_classxinxi_course)
        LinearLayout lyClassxinxiCourse;
        @BindView(R.id.iv_head1_1v1_course)
        CustomRoundView ivHead11v1Course;
        @BindView(R.id.tv_banzhuren_1v1_course)
        TextView tvBanzhuren1v1Course;
        @BindView(R.id.iv_head2_1v1_course)
        CustomRoundView ivHead21v1Course;
        @BindView(R.id.tv_teacher_1v1_course)
        TextView tvTeacher1v1Course;
        @BindView(R.id.rl_1v1_course)
        RelativeLayout rl1v1Course;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
