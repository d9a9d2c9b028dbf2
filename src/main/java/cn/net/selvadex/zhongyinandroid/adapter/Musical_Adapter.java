/*
 * Lists the names of Response_Musical.DataBean items, one row per item, with left and right
 * backgrounds alternating by position. getView ignores the view passed in and inflates a new row
 * on every call.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.Response_Musical;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;

import java.util.List;

public class Musical_Adapter extends BaseAdapter {

    Context mcontext;
    public List mData;

    public Musical_Adapter(List data,Context context){
        mcontext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflated from the application context, without a parent.
        View item_view = View.inflate(MyApplication.appContext, R.layout.item_city_activity, null);

        LinearLayout viewById = (LinearLayout) item_view.findViewById(R.id.bag);
        TextView city_name = (TextView) item_view.findViewById(R.id.city_name);


        // Starts with the right-hand background; even positions switch to the left one, so row 0
        // is left, row 1 right, row 2 left.
        viewById.setBackground(MyApplication.appContext.getResources().getDrawable(R.drawable.item_right));

        if (i % 2 == 0) {
            //偶数item
            viewById.setBackground(MyApplication.appContext.getResources().getDrawable(R.drawable.item_left));

        }

        // mData is a raw List, so every element must be a Response_Musical.DataBean or this cast
        // throws ClassCastException.
        Response_Musical.DataBean dataBean = (Response_Musical.DataBean) mData.get(i);


        city_name.setText(dataBean.name);


        return item_view;
    }
}
