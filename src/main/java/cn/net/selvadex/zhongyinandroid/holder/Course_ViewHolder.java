/*
 * Binds one course to a list row showing title, lecturer, an optional free marker and a cover
 * image loaded with Glide. initHolderView inflates the row and caches its child views, which
 * bindData then fills. Only tv_mianfei_course changes visibility, depending on the price.
 */
package cn.net.selvadex.zhongyinandroid.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.Response_Live_Class;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;

import com.bumptech.glide.Glide;

public class Course_ViewHolder extends BaseViewHolder<Response_Live_Class.DataBean.ListBean> {
    private ViewHolder viewHolder;

    @Override
    public View initHolderView() {
        View view = View.inflate(MyApplication.appContext, R.layout.item_course_list, null);
        viewHolder = new ViewHolder(view);
        return view;
    }

    @Override
    public void bindData(Response_Live_Class.DataBean.ListBean data) {
        viewHolder.class_name.setText(data.title);
        // The lecturer line is built from data.intro, prefixed with "讲师: ".
        viewHolder.tea_name.setText("讲师: " + data.intro);
        // Only the exact string "0" marks a course as free. The else branch hides the marker, so a
        // holder bound again to a paid course does not keep the label from an earlier free one.
        if ("0".equals(data.price)){
            viewHolder.tv_mianfei_course.setText("（免费）");
            viewHolder.tv_mianfei_course.setVisibility(View.VISIBLE);
        }else {
            viewHolder.tv_mianfei_course.setVisibility(View.GONE);
        }
        // The cover path from attachment is appended to the server's base path. An empty
        // attachment therefore loads the base path itself.
        Glide.with(MyApplication.appContext).load("http://203.0.113.1/gywl/" + data.attachment)
                .into(viewHolder.imageView);
    }

    /**
     * 封装的ViewHolder控件对象，不需要重复findViewById
     */
    class ViewHolder {
        public View rootView;
        public ImageView imageView;
        public TextView class_name;
        public TextView class_price;
        public TextView men_num;
        public TextView tea_name;
        public TextView tv_mianfei_course;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.imageView = (ImageView) rootView.findViewById(R.id.imageView);
            this.class_name = (TextView) rootView.findViewById(R.id.class_name);
            this.class_price = (TextView) rootView.findViewById(R.id.class_price);
            this.men_num = (TextView) rootView.findViewById(R.id.men_num);
            this.tea_name = (TextView) rootView.findViewById(R.id.tea_name);
            this.tv_mianfei_course = (TextView) rootView.findViewById(R.id.tv_mianfei_course);
        }
    }
}
