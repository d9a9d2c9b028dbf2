/*
 * Binds the teacher's evaluation entries to item_pinglun_list_stu rows in a ListView. The
 * description is filled with each entry's task text, and two separator views are toggled by
 * position. PingjiaYuyueAdapter reuses the same row layout but hides both separators.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.MyPingfenTeacherBean;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * Students' comments on the teacher; the entries carry no name, so each row is labelled 学员.
 */
public class MyPingfenTeacherAdapter extends BaseAdapter {
    private Context mContext;
    private List<MyPingfenTeacherBean.DataBean.EvaluateBean> mList;

    public MyPingfenTeacherAdapter(Context context, List<MyPingfenTeacherBean.DataBean.EvaluateBean> list) {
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
            convertView = View.inflate(mContext, R.layout.item_pinglun_list_stu, null);
            // autoSize runs only on first inflation, so recycled rows are not scaled twice.
            AutoUtils.autoSize(convertView);
        }
        TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name_item_stu);
        TextView tv_desc = (TextView) convertView.findViewById(R.id.tv_desc_item_stu);
        tv_name.setText("学员");
        tv_desc.setText(mList.get(position).getTask());
        // The last row shows the closing separator ll_line2 instead of ll_line1.
        boolean last = position == mList.size() - 1;
        // Both separators are set on every bind, because a recycled row may have been the last one
        // before. For example, with 3 entries, positions 0 and 1 show ll_line1 and position 2
        // shows ll_line2.
        convertView.findViewById(R.id.ll_line1_item_stu).setVisibility(last ? View.GONE : View.VISIBLE);
        convertView.findViewById(R.id.ll_line2_item_stu).setVisibility(last ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
