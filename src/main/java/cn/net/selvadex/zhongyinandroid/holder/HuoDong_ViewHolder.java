/*
 * Inflates an activity list row and fills it from one entry of the activity and discussion
 * response bean. initHolderView builds the row and caches its child views in the inner ViewHolder.
 * bindData then writes the entry's title, intro, counters, a formatted date and a remote image
 * into those cached views. initHolderView must therefore run before bindData.
 */
package cn.net.selvadex.zhongyinandroid.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.Response_YueLi_YuePu_HuoDong_Discuss;
import cn.net.selvadex.zhongyinandroid.global.ImageLoaderOptions;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DateUtils;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Date;

public class HuoDong_ViewHolder extends BaseViewHolder<Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean> {


    /**
     * Assigned in initHolderView, and bindData reads it with no null check, so binding before
     * inflating throws a NullPointerException.
     */
    private  ViewHolder viewHolder;

    @Override
    public View initHolderView() {

        View  view= View.inflate(MyApplication.appContext, R.layout.item_huodong_activity,null);
        viewHolder=new ViewHolder(view);

        return view;
    }

    @Override
    public void bindData(Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean data) {

        viewHolder.title.setText(data.title);
        viewHolder.huodong_desc.setText(data.intro);
        // data.time is parsed as seconds since the epoch and multiplied by 1000 to get the
        // milliseconds Date expects; for example "1500000000" becomes 1500000000000 ms, and a null
        // or non-numeric time makes Long.valueOf throw.
        viewHolder.huodong_time.setText(DateUtils.formatDefaultDate(new Date(Long.valueOf(data.time)*1000)));
        viewHolder.huodong_comment.setText(data.comments);
        viewHolder.huodong_eye.setText(data.readnum);
        viewHolder.huodong_heart.setText(data.like);

        // data.img is appended to a fixed server base path, so it must be a path relative to that
        // base; the image loads asynchronously with the shared fade-in options.
        ImageLoader.getInstance().displayImage( "http://203.0.113.10/gywl/"+data.img,viewHolder.image, ImageLoaderOptions.fadein_options);

    }



    /**
     * Looks each child view up once per inflated row, so every later bind reuses the same
     * references instead of searching the tree again.
     */
    class ViewHolder{
        public View rootView;

         public ImageView image;
         public TextView title;
         public TextView huodong_desc;
         public TextView huodong_time;
         public TextView huodong_eye;
         public TextView huodong_heart;
         public TextView huodong_comment;
        public ViewHolder(View rootView) {
            this.rootView = rootView;

            this.image = (ImageView) rootView.findViewById(R.id.image);
            this.title = (TextView) rootView.findViewById(R.id.title);
            this.huodong_desc = (TextView) rootView.findViewById(R.id.huodong_desc);
            this.huodong_time = (TextView) rootView.findViewById(R.id.huodong_time);
            this.huodong_eye = (TextView) rootView.findViewById(R.id.huodong_eye);
            this.huodong_heart = (TextView) rootView.findViewById(R.id.huodong_heart);
            this.huodong_comment = (TextView) rootView.findViewById(R.id.huodong_comment);

        }

    }

}
