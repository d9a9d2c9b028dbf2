/*
 * Shows video entries as rows from item_live_intros, each with a title, a learner count and an
 * icon chosen by the entry's collect flag. The constructor replaces the empty list created at the
 * field with the caller's list, which getCount and getView then read directly. The time view in
 * every row is hidden, so only the title, count and icon are visible.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.CourseHomeBean;

import java.util.ArrayList;
import java.util.List;

public class CourseIntroAdapter extends BaseAdapter {
    private List<CourseHomeBean.DataBean.LiveVideoBean> mList = new ArrayList<>();
    private Context mContext;
    private String mUid;
    private String mClassId;

    public CourseIntroAdapter(Context context, List<CourseHomeBean.DataBean.LiveVideoBean> list) {
        mContext = context;
        mList = list;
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
        // Rows are reused when convertView is non-null, so every view below is set on each call
        // and nothing stale survives recycling.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_live_intros, null);
        }
        TextView tv_name_live_kai = (TextView) convertView.findViewById(R.id.tv_name_live_kai);
        TextView tv_time_live_kai = (TextView) convertView.findViewById(R.id.tv_time_live_kai);
        TextView tv_name2 = (TextView) convertView.findViewById(R.id.tv_name2);
        ImageView iv_yuyue_live_kai = (ImageView) convertView.findViewById(R.id.iv_yuyue_live_kai);
        tv_name_live_kai.setText(mList.get(position).getTitle());
        // A null count falls back to a literal 0, so the text reads 已有0人学习 ("0 people have
        // studied") instead of containing "null".
        if (mList.get(position).getCount_num() == null) {
            tv_name2.setText("已有0人学习");
        } else {
            tv_name2.setText("已有" + mList.get(position).getCount_num() + "人学习");
        }
        tv_time_live_kai.setVisibility(View.GONE);
        // Collect "0" shows iv_xuexi_course, and any other value shows iv_yixuexi_course.
        // getCollect must not return null, because equals is called on its result.
        if (mList.get(position).getCollect().equals("0")) {
            iv_yuyue_live_kai.setImageResource(R.drawable.iv_xuexi_course);

        } else {
            iv_yuyue_live_kai.setImageResource(R.drawable.iv_yixuexi_course);
        }
        return convertView;
    }

    private void requestYuyue(int position) {
    }
}
