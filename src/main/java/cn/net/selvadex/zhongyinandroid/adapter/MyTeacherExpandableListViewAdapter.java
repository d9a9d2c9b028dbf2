/*
 * Feeds an ExpandableListView with a two-level list: each ShowOneStudentBean is a group row, and
 * the entries of its getArr() list are the child rows under it. Group rows are styled by
 * class_type and show an up or down arrow for the expanded state. Child rows show a name and a
 * score and are styled by is_class. Each child row has four tappable controls whose listeners read
 * the item again at tap time and start an activity only when is_class equals "1". The list is kept
 * by reference, not copied, so later calls read whatever the caller's list holds at that moment.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.MyTeacher1v1ListBean.DataBean.ShowOneStudentBean;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyPingFenTeacherAcyivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyShipinAcyivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyZuoyeTeacherActivity;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class MyTeacherExpandableListViewAdapter extends BaseExpandableListAdapter {

    /**
     * The empty list here is always replaced by the constructor argument; passing null makes
     * getGroupCount throw a NullPointerException on first use.
     */
    private List<ShowOneStudentBean> mList=new ArrayList<>();

    /**
     * Used to inflate rows, load drawables and start the activities from the click listeners.
     */
    private Context mContext;

    public MyTeacherExpandableListViewAdapter(Context context, List<ShowOneStudentBean> list) {
        mContext = context;
        this.mList=list;
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    /**
     * The count is the size of the group's getArr() list, so a group whose arr is null throws
     * here.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return mList.get(groupPosition).getArr().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition).getArr().get(childPosition);
    }

    /**
     * Ids are plain positions, and hasStableIds reports them as stable, so the list view treats
     * position as identity and reordering mList gives items different ids.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * The child id is childPosition alone, so children of different groups share ids 0, 1, 2 and
     * so on; only the group and child positions together pick out a row.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // A view is inflated only when none is recycled, and autoSize scales it once at that
        // point; a recycled view was already scaled when it was created.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_group_elistview_banke_teacher, null);
            AutoUtils.autoSize(convertView);
        }
        final LinearLayout ly_group_elistview = (LinearLayout) convertView.findViewById(R.id.ly_group_elistview_banke_teacher);
        ImageView iv_jiantou_elistview = (ImageView) convertView.findViewById(R.id.iv_jiantou_elistview_banke_teacher);
        TextView tv_name_group = (TextView) convertView.findViewById(R.id.tv_name_group_banke_teacher);

        tv_name_group.setText(mList.get(groupPosition).getName());

        // Every branch sets the background, arrow and text colour, so a recycled row never keeps
        // the look of the group it showed before. For example, class_type 1 gives bg_h1 with grey
        // arrows and #777777 text, while 2, or any unlisted value such as 0, gives bg_b3 with red
        // arrows and #e35f55 text.
        if (mList.get(groupPosition).getClass_type()==1) {//黑色

            ly_group_elistview.setBackground(mContext.getResources().getDrawable(R.drawable.bg_h1));
            // The arrow follows isExpanded: the up icon while the group is open, the down icon
            // while it is closed.
            if (isExpanded) {
                iv_jiantou_elistview.setImageResource(R.drawable.iv_up_gray);
            } else {
                iv_jiantou_elistview.setImageResource(R.drawable.iv_down_gray);
            }
            tv_name_group.setTextColor(Color.parseColor("#777777"));
        } else if (mList.get(groupPosition).getClass_type()==2){//红色

            ly_group_elistview.setBackground(mContext.getResources().getDrawable(R.drawable.bg_b3));
            if (isExpanded) {
                iv_jiantou_elistview.setImageResource(R.drawable.iv_up_red);

            } else {
                iv_jiantou_elistview.setImageResource(R.drawable.iv_down_red);
            }
            tv_name_group.setTextColor(Color.parseColor("#e35f55"));

        }else if (mList.get(groupPosition).getClass_type()==3){//白色

            // class_type 3 pairs the bg_b1 background with white arrows and white text.
            ly_group_elistview.setBackground(mContext.getResources().getDrawable(R.drawable.bg_b1));
            if (isExpanded) {
                iv_jiantou_elistview.setImageResource(R.drawable.iv_up_white);
            } else {
                iv_jiantou_elistview.setImageResource(R.drawable.iv_down_white);
            }
            tv_name_group.setTextColor(Color.parseColor("#ffffff"));

        }else {//红色

            // This fallback matches the class_type 2 branch exactly, so any unknown type is drawn
            // red.
            ly_group_elistview.setBackground(mContext.getResources().getDrawable(R.drawable.bg_b3));
            if (isExpanded) {
                iv_jiantou_elistview.setImageResource(R.drawable.iv_up_red);

            } else {
                iv_jiantou_elistview.setImageResource(R.drawable.iv_down_red);
            }
            tv_name_group.setTextColor(Color.parseColor("#e35f55"));
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition,final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // Same recycle-or-inflate pattern as the group row, using the child layout.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_child_elistview_banke_teacher, null);
            AutoUtils.autoSize(convertView);

        }

        TextView tv_name_child = (TextView) convertView.findViewById(R.id.tv_name_child);
        final LinearLayout ly_child_elistview = (LinearLayout) convertView.findViewById(R.id.ly_child_elistview_banke_teacher);
        final ImageView iv_pingfen_child= (ImageView) convertView.findViewById(R.id.iv_pingfen_child);
        final ImageView iv_shipin_child= (ImageView) convertView.findViewById(R.id.iv_shipin_child);
        final ImageView iv_pinglun_child= (ImageView) convertView.findViewById(R.id.iv_pinglun_child);
        final TextView tv_fenshu_child= (TextView) convertView.findViewById(R.id.tv_fenshu_child);

        tv_name_child.setText(mList.get(groupPosition).getArr().get(childPosition).getName());


        // TextUtils.isEmpty is true for both null and "", so either case shows "0.0" and makes the
        // score text unclickable. A score of "4.5" is shown as is and the text is made clickable.
        if (!TextUtils.isEmpty(mList.get(groupPosition).getArr().get(childPosition).getScore())){
            tv_fenshu_child.setText(mList.get(groupPosition).getArr().get(childPosition).getScore());
            tv_fenshu_child.setClickable(true);
        }else {
            tv_fenshu_child.setText("0.0");
            tv_fenshu_child.setClickable(false);
        }

        // A null is_class gets the same grey, non-clickable styling as any value other than "1".
        // Only the string "1" gives the red, active look.
        if (mList.get(groupPosition).getArr().get(childPosition).getIs_class()!=null) {
            // This is an exact string match, so values such as "01" or " 1" fall into the grey
            // branch.
            if (mList.get(groupPosition).getArr().get(childPosition).getIs_class().equals("1")){
                ly_child_elistview.setBackground(mContext.getResources().getDrawable(R.drawable.bg_h2));
                tv_name_child.setTextColor(Color.parseColor("#777777"));
                iv_pingfen_child.setImageResource(R.drawable.iv_zuoye_red);
                iv_shipin_child.setImageResource(R.drawable.iv_shipin_red);
                tv_fenshu_child.setTextColor(Color.parseColor("#ff0000"));
                iv_pinglun_child.setImageResource(R.drawable.iv_taolun_red);
            }else {
                ly_child_elistview.setBackground(mContext.getResources().getDrawable(R.drawable.bg_b2));
                tv_name_child.setTextColor(Color.parseColor("#e35f55"));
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
            ly_child_elistview.setBackground(mContext.getResources().getDrawable(R.drawable.bg_b2));
            tv_name_child.setTextColor(Color.parseColor("#e35f55"));
            iv_pingfen_child.setImageResource(R.drawable.iv_zuoye_gray);
            iv_shipin_child.setImageResource(R.drawable.iv_shipin_gray);
            tv_fenshu_child.setTextColor(Color.parseColor("#7e7a6e"));
            iv_pinglun_child.setImageResource(R.drawable.iv_taolun_gray);
            iv_pingfen_child.setClickable(false);
            iv_shipin_child.setClickable(false);
            tv_fenshu_child.setClickable(false);
            iv_pinglun_child.setClickable(false);
        }

        // Listeners are attached on every bind, whichever styling branch ran, and they replace the
        // listener left by the row this view showed before. Each listener rechecks is_class
        // against the item at its captured positions, so a tap starts nothing unless the value is
        // "1" when the tap happens.
        iv_pingfen_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mList.get(groupPosition).getArr().get(childPosition).getIs_class()!=null) {
                    if (mList.get(groupPosition).getArr().get(childPosition).getIs_class().equals("1")) {
                        // Opens the homework screen with the item's course id and its task_type
                        // converted to a String with String.valueOf.
                        Intent intent = new Intent(mContext, MyZuoyeTeacherActivity.class);
                        intent.putExtra("course_id", mList.get(groupPosition).getArr().get(childPosition).getCourse_id());
                        intent.putExtra("task_type", String.valueOf(mList.get(groupPosition).getArr().get(childPosition).getTask_type()));
                        mContext.startActivity(intent);
                    }
                }
            }
        });

        iv_shipin_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mList.get(groupPosition).getArr().get(childPosition).getIs_class()!=null) {
                    if (mList.get(groupPosition).getArr().get(childPosition).getIs_class().equals("1")) {
                        // Opens the video screen with the course id, the class record id and the
                        // class time of this child item.
                        Intent intent = new Intent(mContext, MyShipinAcyivity.class);
                        intent.putExtra("course_id", mList.get(groupPosition).getArr().get(childPosition).getCourse_id());
                        intent.putExtra("cla_record_classID", mList.get(groupPosition).getArr().get(childPosition).getCla_record_classId());
                        intent.putExtra("cla_time", mList.get(groupPosition).getArr().get(childPosition).getCla_time());
                        mContext.startActivity(intent);
                    }
                }
            }
        });

        // The score text and the comment icon both open MyPingFenTeacherAcyivity. The extras
        // differ only in type: "2" here and "1" for the comment icon. The teacher id, course id,
        // name, score and time come from the tapped item, and collect is always "1".
        tv_fenshu_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mList.get(groupPosition).getArr().get(childPosition).getIs_class()!=null) {
                    if (mList.get(groupPosition).getArr().get(childPosition).getIs_class().equals("1")) {
                        Intent intent = new Intent(mContext, MyPingFenTeacherAcyivity.class);
                        intent.putExtra("type", "2");//课程
                        intent.putExtra("cla_teacher_id", mList.get(groupPosition).getArr().get(childPosition).getCla_teacher_id());
                        intent.putExtra("course_id", mList.get(groupPosition).getArr().get(childPosition).getCourse_id());
                        intent.putExtra("collect", "1");
                        intent.putExtra("t_name", mList
                                .get(groupPosition).getArr().get(childPosition).getName());
                        // The raw score is passed, not the "0.0" shown on screen, so it can be
                        // null or empty here.
                        intent.putExtra("score", mList.get(groupPosition).getArr().get(childPosition).getScore());
                        intent.putExtra("time", mList.get(groupPosition).getArr().get(childPosition).getCla_time());
                        mContext.startActivity(intent);
                    }

                }
            }
        });

        // Sends the same extras as the score listener except for type, so the receiving screen can
        // tell which control was tapped.
        iv_pinglun_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mList.get(groupPosition).getArr().get(childPosition).getIs_class()!=null) {
                    if (mList.get(groupPosition).getArr().get(childPosition).getIs_class().equals("1")) {
                        Intent intent = new Intent(mContext, MyPingFenTeacherAcyivity.class);
                        intent.putExtra("type", "1");//老师
                        intent.putExtra("cla_teacher_id", mList.get(groupPosition).getArr().get(childPosition).getCla_teacher_id());
                        intent.putExtra("course_id",mList.get(groupPosition).getArr().get(childPosition).getCourse_id());
                        intent.putExtra("collect", "1");
                        intent.putExtra("t_name", mList
                                .get(groupPosition).getArr().get(childPosition).getName());
                        intent.putExtra("score", mList.get(groupPosition).getArr().get(childPosition).getScore());
                        intent.putExtra("time", mList.get(groupPosition).getArr().get(childPosition).getCla_time());
                        mContext.startActivity(intent);
                    }

                }
            }
        });

        return convertView;
    }

    /**
     * Child rows report as selectable, so the list view delivers child clicks. A tap on the row
     * itself starts nothing from this adapter; only the four controls do.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


}
