/*
 * Shows praise entries from the calendar day info in a plain ListView. Each row inflates
 * item_biaoyang, shows the entry's single_cus_name, and shows the iv_yuan2 marker only when the
 * entry's state is the string "1".
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.CalenderInfoBean;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * The student's read-only view of the praise list: each name, marked when its state is "1".
 * Unlike BiaoYangAdapter, rows take no clicks.
 */
public class BiaoYangStudentAdapter extends BaseAdapter {

    private Context mContext;
    private List<CalenderInfoBean.DataBean.DayInfoBean.PraiseArrayBean> mList;

    public BiaoYangStudentAdapter(Context context, List<CalenderInfoBean.DataBean.DayInfoBean.PraiseArrayBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // The list must be non-null, because its size is read with no check.
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Views are inflated only once and then recycled, so AutoUtils.autoSize scales each layout
        // a single time.
        if (view == null) {
            view = View.inflate(mContext, R.layout.item_biaoyang, null);
            AutoUtils.autoSize(view);
        }
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name_biaoyang);
        View iv_yuan2 = view.findViewById(R.id.iv_yuan2);
        tv_name.setText(mList.get(position).getSingle_cus_name());
        // The marker is set both ways on every bind, because a recycled row may still show the
        // previous entry's marker. Any other state, including null, hides it.
        iv_yuan2.setVisibility("1".equals(mList.get(position).getState()) ? View.VISIBLE : View.GONE);
        return view;
    }
}
