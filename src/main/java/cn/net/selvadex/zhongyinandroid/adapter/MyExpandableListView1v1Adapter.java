/*
 * Turns a list of MyBankeBean.DataBean.ListBean entries into a two-level expandable list. Each
 * entry is a group row, and the items returned by its getArr() are that group's child rows. Group
 * rows are styled by class_type. Child rows are styled by is_class, and only children whose
 * is_class equals "1" get the highlighted look and open other screens when their icons or score
 * are tapped. Every method reads the list handed to the constructor, so the owner must notify the
 * adapter after changing that list.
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

public class MyExpandableListView1v1Adapter extends BaseExpandableListAdapter {
	private Context mContext;
	private List<List<String>> mChild;
	private List<String> mGroup;
	/**
	 * The constructor replaces this empty list, so passing null there makes the first
	 * getGroupCount call throw.
	 */
	private List<MyBankeBean.DataBean.ListBean> mListBean = new ArrayList<>();

	public MyExpandableListView1v1Adapter(Context mContext, List<MyBankeBean.DataBean.ListBean> mListBean) {
		this.mContext = mContext;
		// The caller's list reference is stored as is, not copied, so later edits by the caller
		// show up here.
		this.mListBean = mListBean;
	}

	@Override
	public int getGroupCount() {
		return mListBean.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A group's child count is the size of its getArr() list, which must not be null.
		return mListBean.get(groupPosition).getArr().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return mListBean.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return mListBean.get(groupPosition).getArr().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are plain positions: group 2 has id 2, and the child ids restart at 0 in every
		// group.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The layout is inflated only when the list has no recycled view to reuse. Every style
			// below is set again on each call so that a reused row drops the previous row's look.
			convertView = View.inflate(mContext, R.layout.item_group_elistview_1v1, null);
		}
		LinearLayout ly_group_elistview =  convertView.findViewById(R.id.ly_group_elistview);
		ImageView iv_jiantou_elistview = convertView.findViewById(R.id.iv_jiantou_elistview);
		TextView tv_name_group = convertView.findViewById(R.id.tv_name_group);
		tv_name_group.setText(mListBean.get(groupPosition).getName());
		//右边图标
		if (mListBean.get(groupPosition).getClass_type()==1){
			// class_type 1 gives a grey background, grey arrows and #777777 text. The arrow points
			// up while the group is expanded and down while it is collapsed.
			ly_group_elistview.setBackground(mContext.getResources().getDrawable(R.drawable.bg_h1));
			if (isExpanded){
				iv_jiantou_elistview.setImageResource(R.drawable.iv_up_gray);
			}else{
				iv_jiantou_elistview.setImageResource(R.drawable.iv_down_gray);
			}
			//级别名称
			tv_name_group.setTextColor(Color.parseColor("#777777"));
		}else if (mListBean.get(groupPosition).getClass_type()==2){
			// class_type 2 gives the yellow background, yellow arrows and #ffb506 text.
			ly_group_elistview.setBackground(mContext.getResources().getDrawable(R.drawable.bg_y3));
			if (isExpanded){
				iv_jiantou_elistview.setImageResource(R.drawable.iv_up_yellow);
			}else{
				iv_jiantou_elistview.setImageResource(R.drawable.iv_down_yellow);
			}
			//级别名称
			tv_name_group.setTextColor(Color.parseColor("#ffb506"));

		}else if (mListBean.get(groupPosition).getClass_type()==3){
			// class_type 3 gives white arrows and white text on the bg_y1 background.
			ly_group_elistview.setBackground(mContext.getResources().getDrawable(R.drawable.bg_y1));
			if (isExpanded){
				iv_jiantou_elistview.setImageResource(R.drawable.iv_up_white);
			}else{
				iv_jiantou_elistview.setImageResource(R.drawable.iv_down_white);
			}
			//级别名称
			tv_name_group.setTextColor(Color.parseColor("#ffffff"));
		}else{
			// Any other class_type, such as 0 or 5, gets the same look as type 2.
			ly_group_elistview.setBackground(mContext.getResources().getDrawable(R.drawable.bg_y3));
			if (isExpanded){
				iv_jiantou_elistview.setImageResource(R.drawable.iv_up_yellow);
			}else{
				iv_jiantou_elistview.setImageResource(R.drawable.iv_down_yellow);
			}
			//级别名称
			tv_name_group.setTextColor(Color.parseColor("#ffb506"));
		}
		return convertView;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.item_child_elistview_1v1, null);
		}
		TextView tv_name_child = convertView.findViewById(R.id.tv_name_child);
		LinearLayout ly_child_elistview = convertView.findViewById(R.id.ly_child_elistview);
		ImageView iv_pingfen_child = convertView.findViewById(R.id.iv_pingfen_child);
		ImageView iv_shipin_child = convertView.findViewById(R.id.iv_shipin_child);
		ImageView iv_pinglun_child = convertView.findViewById(R.id.iv_pinglun_child);
		TextView tv_fenshu_child = convertView.findViewById(R.id.tv_fenshu_child);
		tv_name_child.setText(mListBean.get(groupPosition).getArr().get(childPosition).getName());
//		评分
		if (!TextUtils.isEmpty(mListBean.get(groupPosition).getArr().get(childPosition).getScore())){
			// A score that is null or "" (both count as empty for TextUtils.isEmpty) is shown as
			// "0.0". Any other string is shown exactly as received.
			tv_fenshu_child.setText(mListBean.get(groupPosition).getArr().get(childPosition).getScore());
		}else{
			tv_fenshu_child.setText("0.0");

		}
//       is_class为1时使用可点击样式
		if (mListBean.get(groupPosition).getArr().get(childPosition).getIs_class()!=null){
			// The null check just above must come first, because calling equals on a null is_class
			// would throw.
			if (mListBean.get(groupPosition).getArr().get(childPosition).getIs_class().equals("1")){
				// The active style has a grey name, a red score and coloured homework, video and
				// discussion icons.
				ly_child_elistview.setBackground(mContext.getResources().getDrawable(R.drawable.bg_h2));
				tv_name_child.setTextColor(Color.parseColor("#777777"));
				iv_pingfen_child.setImageResource(R.drawable.iv_zuoye_yellow);
				iv_shipin_child.setImageResource(R.drawable.iv_shipin_red);
				tv_fenshu_child.setTextColor(Color.parseColor("#ff0000"));
				iv_pinglun_child.setImageResource(R.drawable.iv_taolun_yellow);
			}else{
				// A non-null is_class other than "1", for example "0", gets the same muted yellow
				// and grey style as a null one below.
				ly_child_elistview.setBackground(mContext.getResources().getDrawable(R.drawable.bg_y2));
				tv_name_child.setTextColor(Color.parseColor("#ffb506"));
				iv_pingfen_child.setImageResource(R.drawable.iv_zuoye_gray);
				iv_shipin_child.setImageResource(R.drawable.iv_shipin_gray);
				tv_fenshu_child.setTextColor(Color.parseColor("#7e7a6e"));
				iv_pinglun_child.setImageResource(R.drawable.iv_taolun_gray);
			}
		}else{
			ly_child_elistview.setBackground(mContext.getResources().getDrawable(R.drawable.bg_y2));
			tv_name_child.setTextColor(Color.parseColor("#ffb506"));
			iv_pingfen_child.setImageResource(R.drawable.iv_zuoye_gray);
			iv_shipin_child.setImageResource(R.drawable.iv_shipin_gray);
			tv_fenshu_child.setTextColor(Color.parseColor("#7e7a6e"));
			iv_pinglun_child.setImageResource(R.drawable.iv_taolun_gray);

		}


		// The listeners are replaced on every bind, so a recycled row acts for its new position.
		// Each handler reads mListBean again at click time, not at bind time. For children whose
		// is_class is not "1", the views still receive clicks but nothing starts.
		iv_pingfen_child.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListBean.get(groupPosition).getArr().get(childPosition).getIs_class()!=null){
					if (mListBean.get(groupPosition).getArr().get(childPosition).getIs_class().equals("1")){
						// The homework icon opens MyZuoyeAcyivity and passes only the child's
						// course_id.
						Intent intent = new Intent(mContext, MyZuoyeAcyivity.class);
						intent.putExtra("course_id",mListBean.get(groupPosition).getArr().get(childPosition).getCourse_id());
						mContext.startActivity(intent);


					}

				}
			}
		});

		iv_shipin_child.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListBean.get(groupPosition).getArr().get(childPosition).getIs_class()!=null){
					if (mListBean.get(groupPosition).getArr().get(childPosition).getIs_class().equals("1")){
						// The video icon opens MyShipinAcyivity and passes the same course_id
						// extra.
						Intent intent = new Intent(mContext, MyShipinAcyivity.class);
						intent.putExtra("course_id",mListBean.get(groupPosition).getArr().get(childPosition).getCourse_id());
						mContext.startActivity(intent);
					}

				}
			}
		});

		tv_fenshu_child.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListBean.get(groupPosition).getArr().get(childPosition).getIs_class()!=null){
					if (mListBean.get(groupPosition).getArr().get(childPosition).getIs_class().equals("1")){
						// Tapping the score opens MyPingfenActivity with type "1", the child's
						// cla_teacher_id and its course_id.
						Intent intent = new Intent(mContext, MyPingfenActivity.class);
						intent.putExtra("type","1");
						intent.putExtra("cla_teacher_id",mListBean.get(groupPosition).getArr().get(childPosition).getCla_teacher_id()) ;
						intent.putExtra("course_id",mListBean.get(groupPosition).getArr().get(childPosition).getCourse_id());
						// collect is turned into a String with String.valueOf, so the receiving
						// screen reads a String whatever collect's type is.
						intent.putExtra("collect",String.valueOf(mListBean.get(groupPosition).getArr().get(childPosition).getCollect()));
						mContext.startActivity(intent);
					}

				}
			}
		});
		iv_pinglun_child.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListBean.get(groupPosition).getArr().get(childPosition).getIs_class()!=null){
					if (mListBean.get(groupPosition).getArr().get(childPosition).getIs_class().equals("1")){
						// The discussion icon opens the same MyPingfenActivity with the same
						// extras. Only the type extra differs, "2" instead of "1", which lets that
						// screen tell the two entry points apart.
						Intent intent = new Intent(mContext, MyPingfenActivity.class);
						intent.putExtra("type","2");
						intent.putExtra("cla_teacher_id",mListBean.get(groupPosition).getArr().get(childPosition).getCla_teacher_id()) ;
						intent.putExtra("course_id",mListBean.get(groupPosition).getArr().get(childPosition).getCourse_id());
						intent.putExtra("collect",String.valueOf(mListBean.get(groupPosition).getArr().get(childPosition).getCollect()));
						mContext.startActivity(intent);
					}

				}

			}
		});




		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Returning true lets the list deliver its own child-click events as well as the icon
		// listeners set above.
		return true;
	}


}
