package cn.net.selvadex.zhongyinandroid.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.Response_Live_Detail;

import java.util.HashMap;
import java.util.List;

/**
 * Lessons of a live class with a check box each; isSelected holds the checked state by position.
 */
public class Live_Contents_Checked_Adapter<T extends Response_Live_Detail.DataBean.LiveVideoBean> extends BaseAdapter {
    private List<T> mList;
    private Context mContext;
    public HashMap<Integer, Boolean> isSelected = new HashMap<>();

    public Live_Contents_Checked_Adapter(List<T> list, Context context) {
        mList = list;
        mContext = context;
        initDate();
    }

    /** Unchecks every row. */
    public void initDate() {
        setAll(false);
    }

    /** Checks every row. */
    public void initDateSeSelected() {
        setAll(true);
    }

    private void setAll(boolean checked) {
        for (int i = 0; i < getCount(); i++) {
            isSelected.put(i, checked);
        }
    }

    public void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public int getCount() {
        // The list is null when the live class has no videos.
        return mList == null ? 0 : mList.size();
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
            convertView = View.inflate(mContext, R.layout.item_live_content, null);
        }
        T bean = mList.get(position);
        ((TextView) convertView.findViewById(R.id.class_name)).setText(bean.title);
        ((TextView) convertView.findViewById(R.id.class_time)).setText(bean.start_time);
        ((TextView) convertView.findViewById(R.id.class_price)).setText(bean.price);
        CheckBox class_checked = (CheckBox) convertView.findViewById(R.id.class_checked);
        // The row handles the tap itself (see the list's item click), so the box only shows state.
        class_checked.setClickable(false);
        class_checked.setFocusable(false);
        class_checked.setChecked(Boolean.TRUE.equals(isSelected.get(position)));
        return convertView;
    }
}
