/*
 * Lists the sessions of a class course from My1V1_NewBean rows, showing each session's name and
 * score. Rows whose is_class is "1" or null are tinted with the bg_b2 background and red text and
 * icons. On each bind, getView also installs four click listeners that open the practice, video,
 * rating and comment screens, each acting only when is_class is exactly "1". The constructor's
 * single_id reaches the practice screen alone. The list's final position is treated as the last
 * lesson, both for the red practice icon and for the type extra.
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

public class MyBankeNewAdapter extends BaseAdapter {

    /**
     * Supplies inflation, drawable lookup and startActivity for every handler.
     */
    private Context mContext;
    /**
     * Forwarded only to the practice screen as the single_id extra.
     */
    private String single_id;

    /**
     * Held by reference in display order; its last index decides the practice icon and the type
     * extra.
     */
    private List<My1V1_NewBean.DataBean.ListBean> mList;

    /**
     * mSingle_id is stored as single_id. The list must be non-null, since getCount calls size on
     * it.
     */
    public MyBankeNewAdapter(Context context, List<My1V1_NewBean.DataBean.ListBean> mList, String mSingle_id) {
        this.mContext = context;
        this.mList = mList;
        this.single_id = mSingle_id;
    }


    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Every position yields null, so outside callers cannot pull a row's bean from the
        // adapter.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // All rows share id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused without resetting, and a row is inflated when none is given or
        // when is_class is neither null nor "1". Child views are looked up on every call.
        if (convertView == null || (mList.get(position).getIs_class() != null
                && !mList.get(position).getIs_class().equals("1"))) {
            // Inflates the row layout item_child_elistview with no parent; the hosting adapter
            // view attaches it after getView returns.
            convertView = View.inflate(mContext, R.layout.item_child_elistview, null);
        }

        // No holder is cached in a tag, so each child is found by id on every bind.
        TextView tv_name_child = convertView.findViewById(R.id.tv_name_child);
        LinearLayout ly_child_elistview = convertView.findViewById(R.id.ly_child_elistview);

        ImageView iv_pingfen_child = convertView.findViewById(R.id.iv_pingfen_child);
        ImageView iv_shipin_child = convertView.findViewById(R.id.iv_shipin_child);
        ImageView iv_pinglun_child = convertView.findViewById(R.id.iv_pinglun_child);
        TextView tv_fenshu_child = convertView.findViewById(R.id.tv_fenshu_child);
        ImageView iv_fenshu_child = convertView.findViewById(R.id.iv_fenshu_child);


        tv_name_child.setText(mList.get(position).getName());

        //如果拿到的分数不为空，则显示对应的分数
        if (!TextUtils.isEmpty(mList.get(position).getScore())) {
            tv_fenshu_child.setText(mList.get(position).getScore());

        } else {
            // Covers both null and empty scores, since TextUtils.isEmpty treats them alike.
            tv_fenshu_child.setText("0.0");
        }


        // A null is_class is styled the same as "1". Other values keep the freshly inflated
        // layout's styling.
        if (mList.get(position).getIs_class() != null) {


            if (mList.get(position).getIs_class().equals("1")) {

                ly_child_elistview.setBackground(mContext.getResources().getDrawable(R.drawable.bg_b2));
                tv_name_child.setTextColor(Color.parseColor("#e35f55"));
                iv_shipin_child.setImageResource(R.drawable.iv_shipin_red);
                tv_fenshu_child.setTextColor(Color.parseColor("#ff0000"));
                iv_pinglun_child.setImageResource(R.drawable.iv_taolun_red);

            }

        } else {

            // This null branch repeats the "1" styling exactly. A null row therefore looks active,
            // though every click handler below requires "1" and ignores its taps.
            ly_child_elistview.setBackground(mContext.getResources().getDrawable(R.drawable.bg_b2));
            tv_name_child.setTextColor(Color.parseColor("#e35f55"));
            iv_shipin_child.setImageResource(R.drawable.iv_shipin_red);
            tv_fenshu_child.setTextColor(Color.parseColor("#ff0000"));
            iv_pinglun_child.setImageResource(R.drawable.iv_taolun_red);
        }


        // The check re-reads the size on each bind. For example, with 3 sessions, position 2 gets
        // iv_lianqin_red, and positions 0 and 1 get iv_lianqin_gray.
        if (position == mList.size() - 1) {

            //最后一节课才显示练亲范
            iv_pingfen_child.setImageResource(R.drawable.iv_lianqin_red);

        } else {

            iv_pingfen_child.setImageResource(R.drawable.iv_lianqin_gray);
        }


        //练亲范
        iv_pingfen_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the item at the captured position at click time. The listener is replaced
                // on each bind, so a recycled row never fires for its previous item.
                if (mList.get(position).getIs_class() != null) {


                    if (mList.get(position).getIs_class().equals("1")) {
                        Intent intent = new Intent(mContext, MyStudentLianQinAcytivity.class);
                        intent.putExtra("course_id", mList.get(position).getCourse_id());
                        // Here the session id goes out under cid, and no cla_time extra is added;
                        // the class time travels only as time.
                        intent.putExtra("cid", mList.get(position).getCourse_cla_id());
                        intent.putExtra("single_id", single_id);
                        intent.putExtra("time", mList.get(position).getCla_time());//上课时间
                        // Carries the student name rather than the session name shown in the row.
                        intent.putExtra("name", mList.get(position).getStu_name());
                        //判断是否为最后一节
                        if (position == mList.size() - 1) {
                            //点击的是最后一节课
                            intent.putExtra("type", "1");
                        } else {
                            //不是最后一节课
                            intent.putExtra("type", "0");
                        }
                        // The type set above is "1" only when position is the list's last index,
                        // otherwise "0".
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
                        // The video screen receives course_cla_id under the key
                        // cla_record_classID, together with the course id and class time.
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
                        // Type "1" flags the score icon's request; the comment icon sends the same
                        // extras with type "2".
                        intent.putExtra("type", "1");
                        intent.putExtra("name", mList.get(position).getName()); //名称
                        intent.putExtra("cla_teacher_id", mList.get(position).getCla_teacher_id()); //老师ID
                        intent.putExtra("course_id", mList.get(position).getCourse_id()); //课程ID
                        // String.valueOf turns collect into a string extra whatever its bean type.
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
                        // The only extra that differs from the score icon's intent.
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

        // Returns the possibly recycled view with its new text, styling and listeners.
        return convertView;
    }
}
