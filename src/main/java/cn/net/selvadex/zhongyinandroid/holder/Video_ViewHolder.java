/*
 * Fills one list row by loading the item's attachment image into the background image view through
 * Glide. initHolderView inflates the item layout and caches its child views; initHolderView must
 * run first, since bindData reads the holder it assigns.
 */
package cn.net.selvadex.zhongyinandroid.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.Response_Video_List;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;

import com.bumptech.glide.Glide;

public class Video_ViewHolder extends BaseViewHolder<Response_Video_List.DataBean.ListBean> {


    private ViewHolder viewHolder;
    @Override
    public View initHolderView() {
        View inflate = View.inflate(MyApplication.appContext, R.layout.item_video, null);
        viewHolder = new ViewHolder(inflate);
        return inflate;
    }

    @Override
    public void bindData(Response_Video_List.DataBean.ListBean data) {
        // The attachment path is joined to the fixed server prefix. Passing the application
        // context to Glide.with ties the request to the application's lifetime rather than an
        // activity's, so it is not paused or cleared when a screen stops.
        Glide.with(MyApplication.appContext).load("http://203.0.113.10/gywl/"+data.attachment).into
                (viewHolder.image_bg);
    }

    /**
     * Finds every child view once when the row is inflated, keeping references for bindData.
     */
    class ViewHolder {
        public View rootView;
        public FrameLayout layout_video;
        public ImageView image_bg;
        public TextView title;
        public ImageView image_play;
        public RelativeLayout showview;
        public RelativeLayout layout;
        public TextView praise;
        public TextView heart;
        public TextView comment;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.layout_video = rootView.findViewById(R.id.layout_video);
            this.image_bg = rootView.findViewById(R.id.image_bg);
            this.title = rootView.findViewById(R.id.title);
            this.image_play = rootView.findViewById(R.id.image_play);
            this.showview = rootView.findViewById(R.id.showview);
            this.layout = rootView.findViewById(R.id.layout);
            this.praise = rootView.findViewById(R.id.praise);
            this.heart = rootView.findViewById(R.id.heart);
            this.comment = rootView.findViewById(R.id.comment);
        }

    }
}
