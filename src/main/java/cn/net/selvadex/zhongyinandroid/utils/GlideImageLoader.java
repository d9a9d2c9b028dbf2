/*
 * Loads each banner image into its ImageView with Glide. path is passed through unchanged, so
 * anything Glide accepts, such as a URL string, works.
 */
package cn.net.selvadex.zhongyinandroid.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner 的图片加载器：用 Glide 把图片地址加载到轮播图的 ImageView
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
