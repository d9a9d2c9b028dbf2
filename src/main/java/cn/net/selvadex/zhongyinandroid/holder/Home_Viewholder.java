/*
 * Binds one master-class video item to a row showing its title, lecturer, description, buyer
 * count, like count and cover image. initHolderView inflates the layout and caches its child views
 * in viewHolder, and bindData then copies the item's fields into them. The cover is loaded with
 * Universal Image Loader using fade-in options.
 */
package cn.net.selvadex.zhongyinandroid.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.Response_Video_List;
import cn.net.selvadex.zhongyinandroid.global.ImageLoaderOptions;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;

import com.nostra13.universalimageloader.core.ImageLoader;

public class Home_Viewholder extends BaseViewHolder<Response_Video_List.DataBean.ListBean> {
    private ViewHolder viewHolder;

    @Override
    public View initHolderView() {
        View view = View.inflate(MyApplication.appContext, R.layout.item_home_masterlive, null);
        viewHolder = new ViewHolder(view);
        return view;
    }

    @Override
    public void bindData(Response_Video_List.DataBean.ListBean data) {
        viewHolder.masterlive_name.setText(data.title);
        // subtitle fills the lecturer field, and intro fills the description.
        viewHolder.teacher_name.setText(data.subtitle);
        viewHolder.masterlive_desc.setText(data.intro);
        viewHolder.men_num.setText(data.buynum);
        viewHolder.collection_num.setText(data.like);
        // The cover path from attachment is appended to the server's base path and shown in
        // tea_icon with the shared fade-in display options.
        ImageLoader.getInstance().displayImage("http://203.0.113.1/gywl/" + data.attachment,
                viewHolder.tea_icon, ImageLoaderOptions.fadein_options);
    }

    /**
     * 封装的ViewHolder控件对象，不需要重复findViewById
     */
    static class ViewHolder {
        public View rootView;
        public TextView masterlive_name;
        public TextView teacher_name;
        public TextView start_time;
        public TextView masterlive_desc;
        public TextView men_num;
        public TextView collection_num;
        public ImageView tea_icon;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.masterlive_name = (TextView) rootView.findViewById(R.id.masterlive_name);
            this.teacher_name = (TextView) rootView.findViewById(R.id.teacher_name);
            this.start_time = (TextView) rootView.findViewById(R.id.start_time);
            this.masterlive_desc = (TextView) rootView.findViewById(R.id.masterlive_desc);
            this.men_num = (TextView) rootView.findViewById(R.id.men_num);
            this.collection_num = (TextView) rootView.findViewById(R.id.collection_num);
            this.tea_icon = (ImageView) rootView.findViewById(R.id.tea_icon);
        }
    }
}
