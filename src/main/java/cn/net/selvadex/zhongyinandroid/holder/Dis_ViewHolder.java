/*
 * Displays a single image for a discount entry in a bare ImageView with no layout params. The
 * image path comes from data.minimum, is appended to the server's base path and is loaded with
 * fade-in options by Universal Image Loader.
 */
package cn.net.selvadex.zhongyinandroid.holder;

import android.view.View;
import android.widget.ImageView;

import cn.net.selvadex.zhongyinandroid.bean.Discounts;
import cn.net.selvadex.zhongyinandroid.global.ImageLoaderOptions;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;

import com.nostra13.universalimageloader.core.ImageLoader;

public class Dis_ViewHolder extends BaseViewHolder<Discounts.DataBean.ListBean> {

    private ImageView imageView;

    @Override
    public View initHolderView() {
        imageView = new ImageView(MyApplication.appContext);
        return imageView;
    }

    @Override
    public void bindData(Discounts.DataBean.ListBean data) {
        ImageLoader.getInstance().displayImage("http://203.0.113.1/gywl/" + data.minimum,
                imageView, ImageLoaderOptions.fadein_options);
    }
}
