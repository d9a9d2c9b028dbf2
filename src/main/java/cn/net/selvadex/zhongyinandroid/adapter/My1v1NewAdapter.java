/*
 * Backs a list of class sessions from My1V1_NewBean, one row per ListBean, showing each session's
 * name and score. Rows whose is_class is "1" or null are tinted with a yellow background and text
 * and red icons. Each row carries four icons whose click listeners, set afresh on every getView
 * call, open the practice, video, rating and comment screens with the session's ids and class time
 * as intent extras. The single_id given at construction reaches the practice screen only. The last
 * row in the list is treated as the final lesson, both in its practice icon and in the type extra
 * it sends.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.My1V1_NewBean;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyPingfenActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyShipinAcyivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyStudentLianQinAcytivity;

import java.util.List;

public class My1v1NewAdapter extends BaseAdapter {

    /**
     * Used to inflate rows, load drawables and start the four target activities.
     */
    private Context mContext;
    /**
     * Passed through unchanged to the practice screen as the single_id extra; no other handler
     * reads it.
     */
    private String single_id;


    /**
     * Rows in display order; the last index marks the final lesson for the icon choice and the
     * practice type extra.
     */
    private List<My1V1_NewBean.DataBean.ListBean> mList;

    /**
     * Keeps the caller's list reference as given, so items added to it later appear once the list
     * view refreshes. It must not be null, because getCount reads its size.
     */
    public My1v1NewAdapter(Context context, List<My1V1_NewBean.DataBean.ListBean> mList, String single_id) {
        this.mContext = context;
        this.mList = mList;
        this.single_id = single_id;
    }


    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so row data is reached only through mList inside this
        // class.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Recycled rows are reused as they are, and a new row is inflated when none is given or
        // when the row is not highlighted. Child views are looked up again on every call.
        if (convertView == null || (mList.get(position).getIs_class() != null
                && !mList.get(position).getIs_class().equals("1"))) {
            // Inflated with no parent view; the hosting adapter view attaches the row after
            // getView returns.
            convertView = View.inflate(mContext, R.layout.item_child_elistview_1v1, null);
        }

        // No holder is cached in a tag, so every child is found by id on each bind.
        TextView tv_name_child = convertView.findViewById(R.id.tv_name_child);
        LinearLayout ly_child_elistview = convertView.findViewById(R.id.ly_child_elistview);

        ImageView iv_pingfen_child = convertView.findViewById(R.id.iv_pingfen_child);
        ImageView iv_shipin_child = convertView.findViewById(R.id.iv_shipin_child);
        ImageView iv_pinglun_child = convertView.findViewById(R.id.iv_pinglun_child);
        TextView tv_fenshu_child = convertView.findViewById(R.id.tv_fenshu_child);
        ImageView iv_fenshu_child = convertView.findViewById(R.id.iv_fenshu_child);


        tv_name_child.setText(mList.get(position).getName());
        // TextUtils.isEmpty is true for both null and "", so a missing score shows as 0.0 rather
        // than an empty label.
        if (!TextUtils.isEmpty(mList.get(position).getScore())) {
            tv_fenshu_child.setText(mList.get(position).getScore());

        } else {
            tv_fenshu_child.setText("0.0");
        }


        // A null is_class gets the same highlighted styling as "1". Any other value keeps the
        // layout's default styling.
        if (mList.get(position).getIs_class() != null) {


            if (mList.get(position).getIs_class().equals("1")) {

                ly_child_elistview.setBackground(mContext.getResources().getDrawable(R.drawable.bg_y2));
                tv_name_child.setTextColor(Color.parseColor("#ffb506"));
                iv_shipin_child.setImageResource(R.drawable.iv_shipin_red);
                tv_fenshu_child.setTextColor(Color.parseColor("#ff0000"));
                iv_pinglun_child.setImageResource(R.drawable.iv_taolun_yellow);

            }

        } else {

            // Null is_class rows get the active look here, yet each click handler below requires
            // exactly "1", so their icons do nothing when tapped.
            ly_child_elistview.setBackground(mContext.getResources().getDrawable(R.drawable.bg_y2));
            tv_name_child.setTextColor(Color.parseColor("#ffb506"));
            iv_shipin_child.setImageResource(R.drawable.iv_shipin_red);
            tv_fenshu_child.setTextColor(Color.parseColor("#ff0000"));
            iv_pinglun_child.setImageResource(R.drawable.iv_taolun_yellow);
        }


        // Compares against the current list size. For example, with 5 sessions only position 4
        // gets the yellow practice icon, and positions 0 to 3 get the gray one.
        if (position == mList.size() - 1) {

            //最后一节课才显示练亲范
            iv_pingfen_child.setImageResource(R.drawable.iv_lianqin_yellow);

        } else {

            iv_pingfen_child.setImageResource(R.drawable.iv_lianqin_gray);
        }


        //练亲范
        iv_pingfen_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // position is final and captured by this listener. Because getView replaces the
                // listener each time a row is bound, a recycled row always reads the item it is
                // showing now.
                if (mList.get(position).getIs_class() != null) {


                    if (mList.get(position).getIs_class().equals("1")) {
                        //点击了一对一的练亲范
                        Intent intent = new Intent(mContext, MyStudentLianQinAcytivity.class);
                        // The class time goes out twice, as cla_time and as time, with
                        // course_cla_id and the constructor's single_id alongside.
                        intent.putExtra("course_id", mList.get(position).getCourse_id());
                        intent.putExtra("cla_time",mList.get(position).getCla_time());
                        intent.putExtra("course_cla_id",mList.get(position).getCourse_cla_id());
                        intent.putExtra("single_id",single_id);
                        intent.putExtra("time", mList.get(position).getCla_time());//上课时间
                        // Sends the student name, not the session name used in the row label.
                        intent.putExtra("name",mList.get(position).getStu_name());
                        //判断是否为最后一节
                        if (position == mList.size() - 1) {
                            //点击的是最后一节课
                            intent.putExtra("type", "1");
                        } else {
                            //不是最后一节课
                            intent.putExtra("type", "0");
                        }
                        // The type extra set above is "1" only for the last position, matching the
                        // yellow practice icon, and "0" for every earlier session.
                        mContext.startActivity(intent);

                    }

                }
            }
        });

        //视频
        iv_shipin_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mList.get(position).getIs_class() != null) {


                    if (mList.get(position).getIs_class().equals("1")) {

                        //跳转到视频页面
                        Intent intent = new Intent(mContext, MyShipinAcyivity.class);
                        intent.putExtra("course_id", mList.get(position).getCourse_id());
                        // The session's course_cla_id travels under the key cla_record_classID for
                        // the video screen.
                        intent.putExtra("cla_record_classID", mList.get(position).getCourse_cla_id());
                        intent.putExtra("cla_time", mList.get(position).getCla_time()); //上课时间
                        mContext.startActivity(intent);
                    }

                }
            }
        });

        //评分
        iv_fenshu_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mList.get(position).getIs_class() != null) {


                    if (mList.get(position).getIs_class().equals("1")) {

                        //跳转评论页面，选择评分
                        Intent intent = new Intent(mContext, MyPingfenActivity.class);
                        // Type "1" marks a request from the score icon; the comment icon below
                        // sends identical extras except for type "2".
                        intent.putExtra("type", "1");
                        intent.putExtra("name", mList.get(position).getName()); //名称
                        intent.putExtra("cla_teacher_id", mList.get(position).getCla_teacher_id()); //老师ID
                        intent.putExtra("course_id", mList.get(position).getCourse_id()); //课程ID
                        // collect is converted with String.valueOf, so the receiving screen reads
                        // it as a string extra whatever its bean type.
                        intent.putExtra("collect", String.valueOf(mList.get(position).getCollect())); //收藏
                        intent.putExtra("cla_id", mList.get(position).getCourse_cla_id());
                        intent.putExtra("cla_time", mList.get(position).getCla_time());
                        mContext.startActivity(intent);
                    }

                }
            }
        });

        //评论
        iv_pinglun_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mList.get(position).getIs_class() != null) {


                    if (mList.get(position).getIs_class().equals("1")) {

                        //跳转评论页面，选择评分
                        Intent intent = new Intent(mContext, MyPingfenActivity.class);
                        // Only this value differs from the score icon's intent.
                        intent.putExtra("type", "2");
                        intent.putExtra("name", mList.get(position).getName()); //名称
                        intent.putExtra("cla_teacher_id", mList.get(position).getCla_teacher_id()); //老师ID
                        intent.putExtra("course_id", mList.get(position).getCourse_id()); //课程ID
                        intent.putExtra("collect", String.valueOf(mList.get(position).getCollect())); //收藏
                        intent.putExtra("cla_id", mList.get(position).getCourse_cla_id());
                        intent.putExtra("cla_time", mList.get(position).getCla_time());
                        mContext.startActivity(intent);
                    }

                }

            }
        });
        // The same view, possibly recycled and restyled, is handed back for the list to display.
        return convertView;
    }
}
