/*
 * Fills one list row with an attachment image, a title and a formatted timestamp. initHolderView
 * inflates the item layout and caches its child views in the inner ViewHolder; bindData then
 * writes into those cached views, so initHolderView has to run first.
 */
package cn.net.selvadex.zhongyinandroid.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.Response_Video_List;
import cn.net.selvadex.zhongyinandroid.global.ImageLoaderOptions;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DateUtils;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Date;

public class Practice_ViewHolder extends BaseViewHolder<Response_Video_List.DataBean.ListBean> {
    private ViewHolder viewHolder;


    @Override
    public View initHolderView() {

        View inflate = LayoutInflater.from(MyApplication.appContext).inflate(R.layout.item_practice_list, null, false);
        viewHolder = new ViewHolder(inflate);
        return inflate;
    }

    @Override
    public void bindData(Response_Video_List.DataBean.ListBean data) {
        // The attachment path is appended to a fixed server prefix, and the image loads
        // asynchronously into the cached image view with the fade-in display options.
        ImageLoader.getInstance().displayImage("http://203.0.113.10/gywl/"
                + data.attachment,viewHolder.class_imageView,ImageLoaderOptions.fadein_options);
        // After the title, the seconds value becomes milliseconds in long arithmetic, because Long
        // is unboxed before the multiply: 1,700,000,000 seconds gives 1,700,000,000,000 ms with no
        // int overflow before DateUtils formats it.
        viewHolder.class_name.setText(data.title);
        // time is given in seconds
        viewHolder.class_time.setText(DateUtils.formatDirDate(new Date(Long.valueOf(data.time)*
                1000)));


    }

    class ViewHolder {
        public View rootView;
        public ImageView class_imageView;
        public TextView class_name;
        public TextView class_intro;
        public TextView class_time;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.class_imageView = rootView.findViewById(R.id.class_imageView);
            this.class_name = rootView.findViewById(R.id.class_name);
            this.class_intro = rootView.findViewById(R.id.class_intro);
            this.class_time = rootView.findViewById(R.id.class_time);
        }

    }

}
