/*
 * Builds the rows of one group in a nested lesson list for a teacher. The constructor picks a
 * group index, and getCount and getView read only the inner list at that index of the shared outer
 * list. Each row shows a name and a score, and its look depends on the row's is_class field: "1"
 * gives the active look, and any other value, including null, gives the grey look. Four tappable
 * views in the row each launch a course screen with the row's course, class record and time as
 * extras, but only when is_class is "1" at the moment of the tap.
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
import cn.net.selvadex.zhongyinandroid.bean.MyTeacher1v1ClassDetailsBean;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyShipinAcyivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyTeacherLianQinShiPinActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyTeacherPingfenNewAcyivity;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class ClassList1v1TeacherAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Index into mInfoList of the group whose rows this adapter shows; it is fixed for the
     * adapter's life.
     */
    private int mPosition;

    /**
     * The outer list holds one inner list per group. The constructor replaces this empty default
     * with the caller's own list, so changes the caller makes to that list appear on the next
     * refresh.
     */
    private List<List<MyTeacher1v1ClassDetailsBean.DataBean.ShowOneStudentBean.InfoBean>> mInfoList =
            new ArrayList<List<MyTeacher1v1ClassDetailsBean.DataBean.ShowOneStudentBean.InfoBean>>();

    public ClassList1v1TeacherAdapter(Context context,int position,List<List<MyTeacher1v1ClassDetailsBean.DataBean.ShowOneStudentBean.InfoBean>> List) {

        this.mContext = context;
        this.mPosition = position;
        this.mInfoList = List;
    }



    @Override
    public int getCount() {
        // An empty outer list gives zero rows. Otherwise the count is the size of the inner list
        // at mPosition: for example, 3 groups with mPosition 1 and 4 entries in group 1 give 4
        // rows.
        return mInfoList.size() != 0?mInfoList.get(mPosition).size() : 0;
    }

    /**
     * getView reads rows straight from mInfoList, so this method and getItemId expose no item
     * object or id.
     */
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

        // The row layout is inflated only when no recycled view is offered. No holder is cached in
        // a tag, so the view lookups below run on every call.
        if (convertView == null){
            convertView = View.inflate(mContext,R.layout.item_child_listview_1v1_teacher,null);
            // Only a freshly inflated layout is scaled; a recycled view was already scaled when it
            // was first created.
            AutoUtils.autoSize(convertView);
        }

        final TextView tv_name_child = convertView.findViewById(R.id.tv_name_child_1v1_teacher);

        final LinearLayout ly_child_elistview = convertView.findViewById(R.id.ly_child_elistview_1v1_teacher);

        final ImageView iv_pingfen_child = convertView.findViewById(R.id.iv_pingfen_child_1v1_teacher);
        final ImageView iv_shipin_child = convertView.findViewById(R.id.iv_shipin_child_1v1_teacher);
        final ImageView iv_pinglun_child = convertView.findViewById(R.id.iv_pinglun_child_1v1_teacher);

        final TextView tv_fenshu_child = convertView.findViewById(R.id.tv_fenshu_child_1v1_teacher);

        // Row data for this position within the chosen group. It is held final so the click
        // listeners below read the same entry that was bound here.
        final MyTeacher1v1ClassDetailsBean.DataBean.ShowOneStudentBean.InfoBean infoBean = this.mInfoList.get(mPosition).get(position);

        tv_name_child.setText(infoBean.getName());

        // TextUtils.isEmpty is true for both null and empty strings, so a missing score shows as
        // the text 0.0.
        if (!TextUtils.isEmpty(infoBean.getScore())){
            tv_fenshu_child.setText(infoBean.getScore());
            tv_fenshu_child.setClickable(true);
        }else {
            tv_fenshu_child.setText("0.0");
            tv_fenshu_child.setClickable(false);
        }

        // Null is checked before equals is called on the value. The null case and any value other
        // than "1" end in the same grey styling.
        if (infoBean.getIs_class() != null){
            if (infoBean.getIs_class().equals("1")){
                ly_child_elistview.setBackground(mContext.getResources().getDrawable(R.drawable.bg_h2));
                tv_name_child.setTextColor(Color.parseColor("#777777"));
                iv_pingfen_child.setImageResource(R.drawable.iv_zuoye_yellow);
                iv_shipin_child.setImageResource(R.drawable.iv_shipin_red);
                tv_fenshu_child.setTextColor(Color.parseColor("#ff0000"));
                iv_pinglun_child.setImageResource(R.drawable.iv_taolun_yellow);
            }else {
                ly_child_elistview.setBackground(mContext.getResources().getDrawable(R.drawable.bg_y2));
                tv_name_child.setTextColor(Color.parseColor("#ffb506"));
                iv_pingfen_child.setImageResource(R.drawable.iv_zuoye_gray);
                iv_shipin_child.setImageResource(R.drawable.iv_shipin_gray);
                tv_fenshu_child.setTextColor(Color.parseColor("#7e7a6e"));
                iv_pinglun_child.setImageResource(R.drawable.iv_taolun_gray);

                iv_pingfen_child.setClickable(false);
                iv_shipin_child.setClickable(false);
                tv_fenshu_child.setClickable(false);
                iv_pinglun_child.setClickable(false);
            }
        }else {
            ly_child_elistview.setBackground(mContext.getResources().getDrawable(R.drawable.bg_y2));
            tv_name_child.setTextColor(Color.parseColor("#ffb506"));
            iv_pingfen_child.setImageResource(R.drawable.iv_zuoye_gray);
            iv_shipin_child.setImageResource(R.drawable.iv_shipin_gray);
            tv_fenshu_child.setTextColor(Color.parseColor("#7e7a6e"));
            iv_pinglun_child.setImageResource(R.drawable.iv_taolun_gray);

            iv_pingfen_child.setClickable(false);
            iv_shipin_child.setClickable(false);
            tv_fenshu_child.setClickable(false);
            iv_pinglun_child.setClickable(false);
        }

        // Each listener repeats the is_class check, so whether a tap opens a screen depends on the
        // check, not on the row's styling. A tap on a row whose is_class is not "1" does nothing.
        iv_pingfen_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (infoBean.getIs_class() != null){
                    if (infoBean.getIs_class().equals("1")){     //有课才可进入  --- 否则不能
                        Intent intent = new Intent(mContext,MyTeacherLianQinShiPinActivity.class);
                        intent.putExtra("course_id",infoBean.getCourse_id());
                        intent.putExtra("cla_id",infoBean.getCla_record_classId());
                        intent.putExtra("cla_time",infoBean.getCla_time());
                        intent.putExtra("is_curriculum","1");
                        mContext.startActivity(intent);
                    }
                }
            }
        });

        iv_shipin_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (infoBean.getIs_class() != null){
                    if (infoBean.getIs_class().equals("1")){      //有课才有课件
                        // Opens the courseware screen. Here the class record id goes under the key
                        // cla_record_classID, while the other screens receive it under cla_id.
                        Intent intent = new Intent(mContext, MyShipinAcyivity.class);
                        intent.putExtra("course_id",infoBean.getCourse_id());
                        intent.putExtra("cla_record_classID",infoBean.getCla_record_classId());
                        intent.putExtra("cla_time",infoBean.getCla_time());
                        mContext.startActivity(intent);
                    }
                }
            }
        });

        // The score text and the comment icon open the same screen with the same extras. Only the
        // type extra differs: "2" here and "1" for the comment icon.
        tv_fenshu_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (infoBean.getIs_class() != null){
                    if (infoBean.getIs_class().equals("1")){     //有课才有评分
                        Intent intent = new Intent(mContext,MyTeacherPingfenNewAcyivity.class);
                        intent.putExtra("type","2");
                        intent.putExtra("cla_teacher_id",infoBean.getCla_teacher_id());
                        intent.putExtra("course_id",infoBean.getCourse_id());
                        intent.putExtra("collect", "1");
                        intent.putExtra("t_name",infoBean.getName());
                        // Passes the raw score, which may be null or empty even when the text view
                        // shows 0.0.
                        intent.putExtra("score",infoBean.getScore());
                        // time and cla_time both carry the row's class time.
                        intent.putExtra("time",infoBean.getCla_time());
                        intent.putExtra("cla_id",infoBean.getCla_record_classId());
                        intent.putExtra("cla_time",infoBean.getCla_time());
                        mContext.startActivity(intent);
                    }
                }
            }
        });

        iv_pinglun_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (infoBean.getIs_class() != null){
                    if (infoBean.getIs_class().equals("1")){     //有课才有评分
                        Intent intent = new Intent(mContext,MyTeacherPingfenNewAcyivity.class);
                        intent.putExtra("type","1");
                        intent.putExtra("cla_teacher_id",infoBean.getCla_teacher_id());
                        intent.putExtra("course_id",infoBean.getCourse_id());
                        intent.putExtra("collect", "1");
                        intent.putExtra("t_name",infoBean.getName());
                        intent.putExtra("score",infoBean.getScore());
                        intent.putExtra("time",infoBean.getCla_time());
                        intent.putExtra("cla_id",infoBean.getCla_record_classId());
                        intent.putExtra("cla_time",infoBean.getCla_time());
                        mContext.startActivity(intent);
                    }
                }
            }
        });

        return convertView;
    }

}
