/*
 * Fills one row of the collection list. initHolderView inflates the row and caches its views in
 * the inner ViewHolder. bindData then sets the image, title and time line from a ListBean.
 */
package cn.net.selvadex.zhongyinandroid.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.Response_Collection;
import cn.net.selvadex.zhongyinandroid.global.ImageLoaderOptions;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DateUtils;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Date;

public class Collection_ViewHolder extends BaseViewHolder<Response_Collection.DataBean.ListBean>{

    private View view;
    private ViewHolder viewHolder;
    @Override
    public View initHolderView() {
        view = View.inflate(MyApplication.appContext, R.layout.item_activity_shoucang,null);
        this.viewHolder=new ViewHolder(view);
        return view;
    }

    @Override
    public void bindData(Response_Collection.DataBean.ListBean data) {

       // Visibility is set in both branches because rows are reused, and an image hidden for one
       // item would otherwise stay hidden for the next. Only the exact empty string hides it; a
       // null attachment goes to the display branch.
       if ("".equals(data.attachment)){
            viewHolder.shoucang_image.setVisibility(View.GONE);
        }else{
            viewHolder.shoucang_image.setVisibility(View.VISIBLE);
           // The image URL is a fixed server prefix followed by the relative attachment path.
           ImageLoader.getInstance().displayImage("http://203.0.113.10/gywl/"+data.attachment, viewHolder.shoucang_image, ImageLoaderOptions.fadein_options);
       }
        viewHolder.shoucang_title.setText(data.title);
        viewHolder.shoucang_old_time.setText(DateUtils.formatTimesTampDate(new Date(System.currentTimeMillis())));
    }
    class ViewHolder {
        public View rootView;
        public ImageView shoucang_image;
        public TextView shoucang_title;
        public TextView shoucang_desc;
        public TextView shoucang_old_time;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.shoucang_image = (ImageView) rootView.findViewById(R.id.shoucang_image);
            this.shoucang_title = (TextView) rootView.findViewById(R.id.shoucang_title);
            this.shoucang_desc = (TextView) rootView.findViewById(R.id.shoucang_desc);
            this.shoucang_old_time = (TextView) rootView.findViewById(R.id.shoucang_old_time);
        }
    }
}
