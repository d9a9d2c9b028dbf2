/*
 * Supplies a horizontal list of lesson-range labels, one for each inner list of lesson info, with
 * only the label at the position given at construction enabled. Each label counts ten lessons for
 * every earlier group and adds the size of its own group.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.MyTeacher1v1ClassDetailsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 一对一班课信息详情页面HListView适配器
 */
public class MyTeacherClassNameAdapter extends BaseAdapter {
    private List<List<MyTeacher1v1ClassDetailsBean.DataBean.ShowOneStudentBean.InfoBean>> mInfoList = new ArrayList<>();
    private Context mContext;
    private int mCurrentPos = 0;
    private boolean isPosition;
    /**
     * The passed list replaces the default empty one; posit fixes which label is enabled for the
     * life of the adapter.
     */
    public MyTeacherClassNameAdapter(Context context, List<List<MyTeacher1v1ClassDetailsBean.DataBean.ShowOneStudentBean.InfoBean>> infoList, int posit) {
        mContext = context;
        mInfoList = infoList;
        mCurrentPos = posit;
    }

    @Override
    public int getCount() {
        return mInfoList.size() != 0 ? mInfoList.size() : 0;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_1v1_class_hlv, null);
        }

        TextView tv_claname_1v1_first = ((TextView) convertView.findViewById(R.id.tv_claname_1v1_first));
        // The integer sum is done before the "节" join, so position 1 with 7 lessons gives 1*10+1 =
        // 11 and 7+10 = 17, which reads "11-17节".
        String str = String.valueOf(position * 10 + 1) + "-" + String.valueOf(mInfoList.get(position).size() + position * 10 + "节");
        tv_claname_1v1_first.setText(str);

        // Only the label matching mCurrentPos is enabled; all others are disabled, which also
        // undoes a recycled label that was enabled before.
        if (mCurrentPos == position){
            tv_claname_1v1_first.setEnabled(true);
        }else {
            tv_claname_1v1_first.setEnabled(false);
        }

        return convertView;
    }
}
