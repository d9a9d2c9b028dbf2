/*
 * Backs a two-level expandable list built from one list of ListBean entries: each entry is a
 * group, and the items of its getArr() list are that group's children. getGroupView and
 * getChildView reuse recycled row views and restyle them on every call, picking backgrounds, arrow
 * or icon images and text colours from the entry's class_type or is_class value. Each child row
 * has four click targets that open course screens with the child's course_id, but they act only
 * when is_class equals "1". The adapter keeps the caller's list and reads it by position on every
 * call.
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
import cn.net.selvadex.zhongyinandroid.bean.MyBankeBean;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyPingfenActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyShipinAcyivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyZuoyeAcyivity;

import java.util.ArrayList;
import java.util.List;

public class MyExpandableListViewAdapter extends BaseExpandableListAdapter {
    private List<String> mGroup;
    private List<List<String>> mChild;
    private Context mContext;
    /**
     * The constructor replaces this empty list with the caller's list, so a null argument would
     * fail on the first getGroupCount call.
     */
    private List<MyBankeBean.DataBean.ListBean> mListBean = new ArrayList<>();

    public MyExpandableListViewAdapter(Context context, List<MyBankeBean.DataBean.ListBean> listBean) {
        mContext = context;
        mListBean = listBean;
    }


    @Override
    public int getGroupCount() {
        // There is one group per bean entry, so an empty list shows no groups.
        return mListBean.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group's child count is the size of its entry's getArr() list.
        return mListBean.get(groupPosition).getArr().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the whole bean entry, not only its name.
        return mListBean.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mListBean.get(groupPosition).getArr().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at 0 in each group, so two children in different groups can share an
        // id.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * 填充组布局
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is given; otherwise it inflates item_group_elistview
        // without a parent.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_group_elistview, null);
        }
        // No holder is stored on the row, so the views are looked up again on every bind.
        LinearLayout ly_group_elistview = (LinearLayout) convertView.findViewById(R.id.ly_group_elistview);
        ImageView iv_jiantou_elistview = (ImageView) convertView.findViewById(R.id.iv_jiantou_elistview);
        TextView tv_name_group = (TextView) convertView.findViewById(R.id.tv_name_group);
        tv_name_group.setText(mListBean.get(groupPosition).getName());
        // class_type chooses the style: 1 uses bg_h1 with the gray arrows, 2 uses bg_b3 with the
        // red arrows, and 3 uses bg_b1 with the white arrows. Every branch sets the background,
        // the arrow and the text colour, so a recycled row never keeps the previous group's look.
        if (mListBean.get(groupPosition).getClass_type() == 1) {
            ly_group_elistview.setBackground(mContext.getResources().getDrawable(R.drawable.bg_h1));
            // The arrow follows the isExpanded flag the list passes on this bind: up when
            // expanded, down when collapsed.
            if (isExpanded) {
                iv_jiantou_elistview.setImageResource(R.drawable.iv_up_gray);
            } else {
                iv_jiantou_elistview.setImageResource(R.drawable.iv_down_gray);
            }
            tv_name_group.setTextColor(Color.parseColor("#777777"));
        } else if (mListBean.get(groupPosition).getClass_type() == 2) {
            ly_group_elistview.setBackground(mContext.getResources().getDrawable(R.drawable.bg_b3));
            if (isExpanded) {
                iv_jiantou_elistview.setImageResource(R.drawable.iv_up_red);
            } else {
                iv_jiantou_elistview.setImageResource(R.drawable.iv_down_red);
            }
            tv_name_group.setTextColor(Color.parseColor("#e35f55"));
        } else if (mListBean.get(groupPosition).getClass_type() == 3) {
            ly_group_elistview.setBackground(mContext.getResources().getDrawable(R.drawable.bg_b1));
            if (isExpanded) {
                iv_jiantou_elistview.setImageResource(R.drawable.iv_up_white);
            } else {
                iv_jiantou_elistview.setImageResource(R.drawable.iv_down_white);
            }
            tv_name_group.setTextColor(Color.parseColor("#ffffff"));
        } else {
            // Any class_type other than 1, 2 or 3 gets the same look as class_type 2.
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
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View
            convertView, ViewGroup parent) {
        // Same reuse rule as for group rows, inflating item_child_elistview when nothing is
        // recycled.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_child_elistview, null);
        }
        TextView tv_name_child = (TextView) convertView.findViewById(R.id.tv_name_child);
        LinearLayout ly_child_elistview = (LinearLayout) convertView.findViewById(R.id.ly_child_elistview);
        ImageView iv_pingfen_child = (ImageView) convertView.findViewById(R.id.iv_pingfen_child);
        ImageView iv_shipin_child = (ImageView) convertView.findViewById(R.id.iv_shipin_child);
        ImageView iv_pinglun_child = (ImageView) convertView.findViewById(R.id.iv_pinglun_child);
        TextView tv_fenshu_child = (TextView) convertView.findViewById(R.id.tv_fenshu_child);
        tv_name_child.setText(mListBean.get(groupPosition).getArr().get(childPosition).getName());
        // TextUtils.isEmpty is true for both null and "", so a missing score shows "0.0" and never
        // leaves a recycled row's old text.
        if (!TextUtils.isEmpty(mListBean.get(groupPosition).getArr().get(childPosition).getScore())) {
            tv_fenshu_child.setText(mListBean.get(groupPosition).getArr().get(childPosition).getScore());
        } else {
            tv_fenshu_child.setText("0.0");
        }
        // is_class is compared as a string: only exactly "1" gets bg_h2 with the red icons. Null
        // or any other value gets bg_b2 with the gray icons.
        if (mListBean.get(groupPosition).getArr().get(childPosition).getIs_class() != null) {
            if (mListBean.get(groupPosition).getArr().get(childPosition).getIs_class().equals("1")) {
                ly_child_elistview.setBackground(mContext.getResources().getDrawable(R.drawable.bg_h2));
                tv_name_child.setTextColor(Color.parseColor("#777777"));
                iv_pingfen_child.setImageResource(R.drawable.iv_zuoye_red);
                iv_shipin_child.setImageResource(R.drawable.iv_shipin_red);
                tv_fenshu_child.setTextColor(Color.parseColor("#ff0000"));
                iv_pinglun_child.setImageResource(R.drawable.iv_taolun_red);
            } else {
                ly_child_elistview.setBackground(mContext.getResources().getDrawable(R.drawable.bg_b2));
                tv_name_child.setTextColor(Color.parseColor("#e35f55"));
                iv_pingfen_child.setImageResource(R.drawable.iv_zuoye_gray);
                iv_shipin_child.setImageResource(R.drawable.iv_shipin_gray);
                tv_fenshu_child.setTextColor(Color.parseColor("#7e7a6e"));
                iv_pinglun_child.setImageResource(R.drawable.iv_taolun_gray);
            }
        } else {
            ly_child_elistview.setBackground(mContext.getResources().getDrawable(R.drawable.bg_b2));
            tv_name_child.setTextColor(Color.parseColor("#e35f55"));
            iv_pingfen_child.setImageResource(R.drawable.iv_zuoye_gray);
            iv_shipin_child.setImageResource(R.drawable.iv_shipin_gray);
            tv_fenshu_child.setTextColor(Color.parseColor("#7e7a6e"));
            iv_pinglun_child.setImageResource(R.drawable.iv_taolun_gray);
        }

        // These listeners are replaced on every bind and capture this call's groupPosition and
        // childPosition, so a recycled row acts for its current child.
        iv_pingfen_child.setOnClickListener(new View.OnClickListener() {  //作业老师点评
            @Override
            public void onClick(View v) {
                // A click does nothing when is_class is null or anything but "1", which matches
                // the gray styling set above.
                if (mListBean.get(groupPosition).getArr().get(childPosition).getIs_class() != null) {
                    if (mListBean.get(groupPosition).getArr().get(childPosition).getIs_class().equals("1")) {
                        // Opens MyZuoyeAcyivity with only the child's course_id as an extra.
                        Intent intent = new Intent(mContext, MyZuoyeAcyivity.class);
                        intent.putExtra("course_id", mListBean.get(groupPosition).getArr().get(childPosition).getCourse_id());
                        mContext.startActivity(intent);
                    }
                }
            }
        });

        iv_shipin_child.setOnClickListener(new View.OnClickListener() {   //视频课件
            @Override
            public void onClick(View v) {
                if (mListBean.get(groupPosition).getArr().get(childPosition).getIs_class() != null) {
                    if (mListBean.get(groupPosition).getArr().get(childPosition).getIs_class().equals("1")) {
                        // Same check as the homework icon, but this click opens MyShipinAcyivity
                        // with the course_id.
                        Intent intent = new Intent(mContext, MyShipinAcyivity.class);
                        intent.putExtra("course_id", mListBean.get(groupPosition).getArr().get(childPosition).getCourse_id());
                        mContext.startActivity(intent);
                    }
                }
            }
        });
        tv_fenshu_child.setOnClickListener(new View.OnClickListener() {   //老师评分
            @Override
            public void onClick(View v) {
                if (mListBean.get(groupPosition).getArr().get(childPosition).getIs_class() != null) {
                    if (mListBean.get(groupPosition).getArr().get(childPosition).getIs_class().equals("1")) {
                        // The score text opens MyPingfenActivity in mode "1", with cla_teacher_id,
                        // course_id and collect as extras.
                        Intent intent = new Intent(mContext, MyPingfenActivity.class);
                        intent.putExtra("type", "1");//评分
                        intent.putExtra("cla_teacher_id", mListBean.get(groupPosition).getArr().get(childPosition).getCla_teacher_id());
                        intent.putExtra("course_id", mListBean.get(groupPosition).getArr().get(childPosition).getCourse_id());
                        // String.valueOf turns collect into text whatever its type, so the
                        // receiving screen gets it as a string extra.
                        intent.putExtra("collect", String.valueOf(mListBean.get(groupPosition).getArr().get(childPosition).getCollect()));
                        mContext.startActivity(intent);
                    }
                }
            }
        });
        iv_pinglun_child.setOnClickListener(new View.OnClickListener() {   //全班学员评论
            @Override
            public void onClick(View v) {
                if (mListBean.get(groupPosition).getArr().get(childPosition).getIs_class() != null) {
                    if (mListBean.get(groupPosition).getArr().get(childPosition).getIs_class().equals("1")) {
                        // Opens the same screen with the same extras as the score click; only the
                        // type changes, to "2".
                        Intent intent = new Intent(mContext, MyPingfenActivity.class);
                        intent.putExtra("type", "2");
                        intent.putExtra("cla_teacher_id", mListBean.get(groupPosition).getArr().get(childPosition).getCla_teacher_id());
                        intent.putExtra("course_id", mListBean.get(groupPosition).getArr().get(childPosition).getCourse_id());
                        intent.putExtra("collect", String.valueOf(mListBean.get(groupPosition).getArr().get(childPosition).getCollect()));
                        mContext.startActivity(intent);
                    }
                }
            }
        });
        return convertView;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children count as selectable, so the list can still report child clicks alongside the
        // icon listeners.
        return true;
    }
}
