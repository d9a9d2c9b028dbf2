/*
 * Shows a fixed drawable as a grid cell. initHolderView creates a cropped ImageView, and bindData
 * sets its image from the resource id passed as data.
 */
package cn.net.selvadex.zhongyinandroid.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DensityUtil;

public class Home_Grid_ViewHolder extends BaseViewHolder<Integer>{
    private ImageView imageView;

    @Override
    public View initHolderView() {
        imageView = new ImageView(MyApplication.appContext);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // The height is fixed at 89 dp converted to pixels for the current density, while the
        // width wraps. CENTER_CROP then fills that height and trims any overflow.
        layoutParams.height = DensityUtil.dip2px(MyApplication.appContext,89);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void bindData(Integer data) {
        // data must be a valid drawable resource id; setImageResource receives it as is.
        imageView.setImageResource(data);
    }
}
