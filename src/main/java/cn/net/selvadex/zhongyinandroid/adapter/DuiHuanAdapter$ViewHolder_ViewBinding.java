/*
 * Wires the nine view fields of DuiHuanAdapter.ViewHolder to the views with matching ids in a row,
 * and clears them again on unbind. Utils.findRequiredViewAsType resolves each id against source
 * and fails, naming the field in its message, when a view is missing or of another type. unbind
 * can run only once, because it drops its target reference first and a second call finds null.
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

public class DuiHuanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DuiHuanAdapter.ViewHolder target;

  @UiThread
  public DuiHuanAdapter$ViewHolder_ViewBinding(DuiHuanAdapter.ViewHolder target, View source) {
    this.target = target;

    // Lookups search only inside source, so the row layout passed in must contain all nine ids.
    target.mIvImgDuihuanItem = Utils.findRequiredViewAsType(source, R.id.iv_img_duihuan_item, "field 'mIvImgDuihuanItem'", RoundedImageView.class);
    target.mTvTime1DuihuanItem = Utils.findRequiredViewAsType(source, R.id.tv_time1_duihuan_item, "field 'mTvTime1DuihuanItem'", TextView.class);
    target.mTvTime2DuihuanItem = Utils.findRequiredViewAsType(source, R.id.tv_time2_duihuan_item, "field 'mTvTime2DuihuanItem'", TextView.class);
    target.mTvNameDuihuanItem = Utils.findRequiredViewAsType(source, R.id.tv_name_duihuan_item, "field 'mTvNameDuihuanItem'", TextView.class);
    target.mTvFenshuDuihuanItem = Utils.findRequiredViewAsType(source, R.id.tv_fenshu_duihuan_item, "field 'mTvFenshuDuihuanItem'", TextView.class);
    target.mTvDuihuanmaDuihuanItem = Utils.findRequiredViewAsType(source, R.id.tv_duihuanma_duihuan_item, "field 'mTvDuihuanmaDuihuanItem'", TextView.class);
    target.mIvJifenIconItem = Utils.findRequiredViewAsType(source, R.id.iv_jifen_icon_item, "field 'mIvJifenIconItem'", ImageView.class);
    target.mTvDuihuanCourse = Utils.findRequiredViewAsType(source, R.id.tv_duihuan_course, "field 'mTvDuihuanCourse'", TextView.class);
    target.mTvDuihuanItem = Utils.findRequiredViewAsType(source, R.id.tv_duihuanma_item, "field 'mTvDuihuanItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DuiHuanAdapter.ViewHolder target = this.target;
    // The target is copied to a local before this.target is cleared, so the fields below can still
    // be nulled afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the holder's references to the row's views once the binding is
    // finished.
    target.mIvImgDuihuanItem = null;
    target.mTvTime1DuihuanItem = null;
    target.mTvTime2DuihuanItem = null;
    target.mTvNameDuihuanItem = null;
    target.mTvFenshuDuihuanItem = null;
    target.mTvDuihuanmaDuihuanItem = null;
    target.mIvJifenIconItem = null;
    target.mTvDuihuanCourse = null;
    target.mTvDuihuanItem = null;
  }
}
