/*
 * Connects a ChengZhangAdapter.ViewHolder to one inflated row. The constructor finds the two image
 * views, their two captions and the plus icon by id and stores them in the holder, and unbind sets
 * them back to null. Each lookup throws if the id is absent or the view is of another type, with
 * the field name in the message.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.selvadex.zhongyinandroid.R;

import com.itheima.roundedimageview.RoundedImageView;

public class ChengZhangAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChengZhangAdapter.ViewHolder target;

  @UiThread
  public ChengZhangAdapter$ViewHolder_ViewBinding(ChengZhangAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both image fields are RoundedImageView, so the row layout must use that type for these ids
    // or the type check fails.
    target.mIvImg1ChengzhangItem = Utils.findRequiredViewAsType(source, R.id.iv_img1_chengzhang_item, "field 'mIvImg1ChengzhangItem'", RoundedImageView.class);
    target.mTvName1ChengzhangItem = Utils.findRequiredViewAsType(source, R.id.tv_name1_chengzhang_item, "field 'mTvName1ChengzhangItem'", TextView.class);
    target.mIvImg2ChengzhangItem = Utils.findRequiredViewAsType(source, R.id.iv_img2_chengzhang_item, "field 'mIvImg2ChengzhangItem'", RoundedImageView.class);
    target.mTvName2ChengzhangItem = Utils.findRequiredViewAsType(source, R.id.tv_name2_chengzhang_item, "field 'mTvName2ChengzhangItem'", TextView.class);
    target.mIvJiaChengzhang = Utils.findRequiredViewAsType(source, R.id.iv_jia_chengzhang, "field 'mIvJiaChengzhang'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChengZhangAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the target is cleared before its fields and a repeat call
    // reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImg1ChengzhangItem = null;
    target.mTvName1ChengzhangItem = null;
    target.mIvImg2ChengzhangItem = null;
    target.mTvName2ChengzhangItem = null;
    target.mIvJiaChengzhang = null;
  }
}
