/*
 * Row holder for a top-level city DataBean, using the same row layout as City_Son_ViewHolder.
 * initHolderView finds the name view, and bindData writes the entry's name into it.
 */
package cn.net.selvadex.zhongyinandroid.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.Response_City;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;

public class City_ViewHolder extends BaseViewHolder<Response_City.DataBean>{
    private View view;
   private ImageView image;
        private TextView city_name;

    @Override
    public View initHolderView() {
        view = View.inflate(MyApplication.appContext, R.layout.item_city_activity,null);
        city_name=view.findViewById(R.id.city_name);
        return view;
    }

    @Override
    public void bindData(Response_City.DataBean data) {
            city_name.setText(data.name);
    }
}
