/*
 * Builds and fills one row of a related-live-course list. initHolderView inflates the row and
 * caches its child views in the inner ViewHolder. bindData then writes a RelatedBean's title,
 * price, formatted time and cover image into those views.
 */
package cn.net.selvadex.zhongyinandroid.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.Response_Live_Detail;
import cn.net.selvadex.zhongyinandroid.global.ImageLoaderOptions;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DateUtils;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Date;

public class About_Live_ViewHolder extends BaseViewHolder<Response_Live_Detail.DataBean.RelatedBean>{
    private ViewHolder viewHolder;

    @Override
    public View initHolderView() {
        View view = View.inflate(MyApplication.appContext, R.layout.item_live_course_list,null);
        this.viewHolder=new ViewHolder(view);
        return view;
    }

    @Override
    public void bindData(Response_Live_Detail.DataBean.RelatedBean data) {
        viewHolder.class_name.setText(data.title);
        viewHolder.class_price.setText("¥ "+data.price);
        // data.time holds seconds and is multiplied by 1000 for the millisecond Date constructor;
        // for example, "90" becomes 90000 ms. A non-numeric string makes Long.valueOf throw
        // NumberFormatException.
        viewHolder.tea_name_time.setText(DateUtils.formatTimesTampDate(new Date(Long.valueOf(data.time)*1000)));
        // The image URL is a fixed server prefix followed by the relative attachment path.
        ImageLoader.getInstance().displayImage("http://203.0.113.10/gywl/"+data.attachment,viewHolder.imageView, ImageLoaderOptions.fadein_options);
    }
    class ViewHolder {
        public View rootView;
        public ImageView imageView;
        public TextView class_name;
        public TextView tea_name_time;
        public TextView class_price;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.imageView = (ImageView) rootView.findViewById(R.id.imageView);
            this.class_name = (TextView) rootView.findViewById(R.id.class_name);
            this.tea_name_time = (TextView) rootView.findViewById(R.id.tea_name_time);
            this.class_price = (TextView) rootView.findViewById(R.id.class_price);
        }
    }
}
