/*
 * Binds MyTeacherInfoBean class entries to item_1v1_class_hlv rows, one per entry, and recycles
 * convertView. Only the class-kind label is filled in, and it is derived from is_leave.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.MyTeacherInfoBean;

import java.util.List;

/**
 * The teacher's classes; a row reads 班课 for a group class (is_leave 1) and 一对一 otherwise,
 * the same split the screen uses when a row is tapped.
 */
public class ClassListTeacherAdapter extends BaseAdapter {
    private Context mContext;
    private List<MyTeacherInfoBean.DataBean.ClassInfoBean> mList;

    public ClassListTeacherAdapter(Context context, List<MyTeacherInfoBean.DataBean.ClassInfoBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // The list must be non-null, because its size is read with no check.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Only the first bind inflates; later binds reuse the view and just overwrite the
            // label.
            convertView = View.inflate(mContext, R.layout.item_1v1_class_hlv, null);
        }
        TextView tv_name = (TextView) convertView.findViewById(R.id.tv_claname_1v1_first);
        // Only exactly 1 gives 班课. For example, is_leave 0 or 2 both read 一对一.
        tv_name.setText(mList.get(position).getIs_leave() == 1 ? "班课" : "一对一");
        return convertView;
    }
}
