/*
 * Binds each class-session record to a row showing a name and a score, and styles and wires the
 * row by the record's is_class value. getView inflates a row only when no recycled view is given,
 * then sets every styled child from the record at that position, so a reused row never keeps
 * another record's look. Rows whose is_class equals "1" get red icons and four taps that open the
 * live-video, replay and two rating screens, each sending the record's course, class-record and
 * time fields as extras. Other rows get grey icons and their taps do nothing.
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
import cn.net.selvadex.zhongyinandroid.bean.MyTeacherBankeListNewBean;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyTeacherLianQinShiPinActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyTeacherPingfenNewAcyivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyTeacherShipinAcytivity;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class MyTeacherBankeNewAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Backing list, kept as the same reference the caller passed in; getCount reads its size, so
     * it must be set before the adapter is attached.
     */
    private List<MyTeacherBankeListNewBean.DataBean.ShowOneStudentBean> mList;
    private List<MyTeacherBankeListNewBean.DataBean.ShowOneStudentBean> mLists = new ArrayList<>();

    /**
     * 教师自己数据
     */
    public MyTeacherBankeNewAdapter(Context context, List<MyTeacherBankeListNewBean.DataBean.ShowOneStudentBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object or id is offered; getView and the click handlers read mList by position
        // instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The row is inflated without a parent and scaled once by AutoUtils; a recycled view
            // was scaled when first made, so it is not scaled again.
            convertView = View.inflate(mContext, R.layout.item_child_elistview_banke_teacher, null);
            AutoUtils.autoSize(convertView);
        }
        // Children are looked up on every bind, since no holder is kept on the row.
        TextView tv_name_child = ((TextView) convertView.findViewById(R.id.tv_name_child));
        LinearLayout ly_child_elistview = ((LinearLayout) convertView.findViewById(R.id.ly_child_elistview_banke_teacher));
        ImageView iv_pingfen_child = ((ImageView) convertView.findViewById(R.id.iv_pingfen_child));
        ImageView iv_shipin_child = ((ImageView) convertView.findViewById(R.id.iv_shipin_child));
        ImageView iv_pinglun_child = ((ImageView) convertView.findViewById(R.id.iv_pinglun_child));
        TextView tv_fenshu_child = ((TextView) convertView.findViewById(R.id.tv_fenshu_child));
        tv_name_child.setText(mList.get(position).getName());
        // An empty or null score shows "0.0"; a score such as "4.5" is shown as it is.
        if (!TextUtils.isEmpty(mList.get(position).getScore())) {
            tv_fenshu_child.setText(mList.get(position).getScore());
            tv_fenshu_child.setClickable(true);
        } else {
            tv_fenshu_child.setText("0.0");
            tv_fenshu_child.setClickable(false);
        }
        // Only "1" gets the red icons; any other value, null included, gets the grey styling.
        if ("1".equals(mList.get(position).getIs_class())) {
            if (mList.get(position).getIs_class().equals("1")) {
                ly_child_elistview.setBackground(mContext.getResources().getDrawable(R.drawable.bg_b2));
                tv_name_child.setTextColor(Color.parseColor("#e35f55"));
                iv_pingfen_child.setImageResource(R.drawable.iv_lianqin_red);
                iv_shipin_child.setImageResource(R.drawable.iv_shipin_red);
                tv_fenshu_child.setTextColor(Color.parseColor("#ff0000"));
                iv_pinglun_child.setImageResource(R.drawable.iv_taolun_red);
            }
        } else {
            // An is_class other than "1" greys the icons and turns off clicks; the text keeps the same red
            // colors as an active row.
            ly_child_elistview.setBackground(mContext.getResources().getDrawable(R.drawable.bg_b2));
            tv_name_child.setTextColor(Color.parseColor("#e35f55"));
            iv_pingfen_child.setImageResource(R.drawable.iv_lianqin_gray);
            iv_shipin_child.setImageResource(R.drawable.iv_shipin_gray);
            tv_fenshu_child.setTextColor(Color.parseColor("#ff0000"));
            iv_pinglun_child.setImageResource(R.drawable.iv_taolun_gray);
            iv_pingfen_child.setClickable(false);
            iv_shipin_child.setClickable(false);
            tv_fenshu_child.setClickable(false);
            iv_pinglun_child.setClickable(false);
        }
        // Listeners are replaced on every bind and capture the current position, so a recycled row
        // opens the screen for its new record. Setting a listener makes a view clickable again, so
        // the is_class check inside each handler is what keeps grey rows from opening anything.
        iv_pingfen_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // is_class is checked for null first because equals is then called on it.
                if (mList.get(position).getIs_class() != null) {
                    if (mList.get(position).getIs_class().equals("1")) {
                        //去联轻视频
                        Intent intent = new Intent(mContext, MyTeacherLianQinShiPinActivity.class);
                        //课程id
                        intent.putExtra("course_id", mList.get(position).getCourse_id());
                        //班课课程班课id
                        intent.putExtra("cla_id", mList.get(position).getCla_record_classId());
                        //点击课程具体时间
                        intent.putExtra("cla_time", mList.get(position).getCla_time());
                        //是哪个界面打开该界面的标志
                        intent.putExtra("is_curriculum", "1");
                        mContext.startActivity(intent);
                    }
                }
            }
        });
        // The replay screen gets the same course, class-record and time values as the live-video
        // screen, but the class-record id goes under the key cla_record_classID rather than
        // cla_id.
        iv_shipin_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mList.get(position).getIs_class() != null) {
                    if (mList.get(position).getIs_class().equals("1")) {
                        //视频回看
                        Intent intent = new Intent(mContext, MyTeacherShipinAcytivity.class);
                        //课程id
                        intent.putExtra("course_id", mList.get(position).getCourse_id());
                        //班课的记录班课id
                        intent.putExtra("cla_record_classID", mList.get(position).getCla_record_classId());
                        //点击课程具体时间
                        intent.putExtra("cla_time", mList.get(position).getCla_time());
                        mContext.startActivity(intent);
                    }
                }
            }
        });
        // The score text and the comment icon open the same rating screen with the same extras,
        // differing only in type: "2" here and "1" for the comment icon. The time and cla_time
        // extras both carry getCla_time.
        tv_fenshu_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mList.get(position).getIs_class() != null) {
                    if (mList.get(position).getIs_class().equals("1")) {
                        //评论评分界面
                        Intent intent = new Intent(mContext, MyTeacherPingfenNewAcyivity.class);
                        //教师评价
                        intent.putExtra("type", "2");
                        //教师id
                        intent.putExtra("cla_teacher_id", mList.get(position).getCla_teacher_id());
                        //课程ID
                        intent.putExtra("course_id", mList.get(position).getCourse_id());
                        //回传标识
                        intent.putExtra("collect", "1");
                        //姓名
                        intent.putExtra("t_name", mList.get(position).getName());
                        //评分
                        intent.putExtra("score", mList.get(position).getScore());
                        //时间
                        intent.putExtra("time", mList.get(position).getCla_time());
                        //班课id
                        intent.putExtra("cla_id", mList.get(position).getCla_record_classId());
                        //班课时间
                        intent.putExtra("cla_time", mList.get(position).getCla_time());
                        mContext.startActivity(intent);
                    }
                }
            }
        });
        // The same guard as the other handlers applies, so a row whose is_class is not "1" ignores
        // the tap.
        iv_pinglun_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mList.get(position).getIs_class() != null) {
                    if (mList.get(position).getIs_class().equals("1")) {
                        Intent intent = new Intent(mContext, MyTeacherPingfenNewAcyivity.class);
                        //班课评价
                        intent.putExtra("type", "1");
                        //教师id
                        intent.putExtra("cla_teacher_id", mList.get(position).getCla_teacher_id());
                        //课程ID
                        intent.putExtra("course_id", mList.get(position).getCourse_id());
                        //回传标识
                        intent.putExtra("collect", "1");
                        //姓名
                        intent.putExtra("t_name", mList.get(position).getName());
                        //评分
                        intent.putExtra("score", mList.get(position).getScore());
                        //时间
                        intent.putExtra("time", mList.get(position).getCla_time());
                        //班课id
                        intent.putExtra("cla_id", mList.get(position).getCla_record_classId());
                        //班课时间
                        intent.putExtra("cla_time", mList.get(position).getCla_time());
                        mContext.startActivity(intent);
                    }
                }
            }
        });
        // The view keeps the styling set above until it is bound again.
        return convertView;
    }

}
