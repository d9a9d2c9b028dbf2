/*
 * Fills one list row that has an image and several text fields. initHolderView inflates the item
 * layout and caches its views, and bindData loads the image and writes the title, subtitle, intro
 * and count fields into them. The holder exists only after initHolderView, so bindData must not
 * run before it.
 */
package cn.net.selvadex.zhongyinandroid.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.Response_YueLi_YuePu_HuoDong_Discuss;
import cn.net.selvadex.zhongyinandroid.global.ImageLoaderOptions;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;

import com.nostra13.universalimageloader.core.ImageLoader;

public class YueLi_ViewHolder extends BaseViewHolder<Response_YueLi_YuePu_HuoDong_Discuss
        .DataBean.ListBean> {


    private ViewHolder viewHolder;

    @Override
    public View initHolderView() {

        View view = View.inflate(MyApplication.appContext, R.layout.item_yueli, null);
        viewHolder = new ViewHolder(view);
        return view;
    }

    @Override
    public void bindData(Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean data) {
        // The image path is appended to the fixed server prefix and loaded asynchronously with the
        // fade-in options. The text fields below are set right away, without waiting for the
        // image.
        ImageLoader.getInstance().displayImage("http://203.0.113.10/gywl/" +
                data.img,
                viewHolder.yueli_image, ImageLoaderOptions.fadein_options);
        viewHolder.yueli_name.setText(data.title);
        viewHolder.yueli_desc.setText(data
                .subtitle);
        viewHolder.yueli_detail.setText(data.intro);
        // The count fields go to setText as they are, with no number formatting.
        viewHolder.yueli_eye.setText(data.readnum);
        viewHolder.yueli_heart.setText(data.like);
        viewHolder.yueli_zan.setText(data.praise);
        viewHolder.yueli_zan.setText(data.comments);
    }

    /**
     * Finds each child view once per inflated row, so bindData only sets values on stored
     * references.
     */
    class ViewHolder {
        public View rootView;
        public ImageView yueli_image;
        public TextView yueli_name;
        public TextView yueli_desc;
        public TextView yueli_detail;
        public TextView yueli_eye;
        public TextView yueli_heart;
        public TextView yueli_zan;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.yueli_image = rootView.findViewById(R.id.yueli_image);
            this.yueli_name = rootView.findViewById(R.id.yueli_name);
            this.yueli_desc = rootView.findViewById(R.id.yueli_desc);
            this.yueli_detail = rootView.findViewById(R.id.yueli_detail);
            this.yueli_eye = rootView.findViewById(R.id.yueli_eye);
            this.yueli_heart = rootView.findViewById(R.id.yueli_heart);
            this.yueli_zan = rootView.findViewById(R.id.yueli_zan);
        }
    }


}
