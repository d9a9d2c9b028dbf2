/*
 * Row holder for a SonBean city entry. initHolderView inflates the city row layout and finds its
 * name view, and bindData writes the entry's name into that view.
 */
package cn.net.selvadex.zhongyinandroid.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.Response_City;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;

public class City_Son_ViewHolder extends BaseViewHolder<Response_City.DataBean.SonBean>{
    private View view;
   private ImageView image;
        private TextView city_name;

    @Override
    public View initHolderView() {
        view = View.inflate(MyApplication.appContext, R.layout.item_city_activity,null);
        // This is assigned inside initHolderView, which the base constructor calls. The field has
        // no initializer, so the value survives construction.
        city_name=view.findViewById(R.id.city_name);
        return view;
    }

    @Override
    public void bindData(Response_City.DataBean.SonBean data) {
            city_name.setText(data.name);
    }
}
