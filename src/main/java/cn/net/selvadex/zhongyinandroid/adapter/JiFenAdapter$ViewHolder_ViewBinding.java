/*
 * Binds and releases the seven views of JiFenAdapter.ViewHolder for ButterKnife, which finds this
 * class by name when ButterKnife.bind is called on the holder. The constructor fills the fields
 * from the row view. unbind clears them and can succeed only once.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.selvadex.zhongyinandroid.R;

import com.itheima.roundedimageview.RoundedImageView;

public class JiFenAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JiFenAdapter.ViewHolder target;

  @UiThread
  public JiFenAdapter$ViewHolder_ViewBinding(JiFenAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source view or the view is not
    // of the given class. The quoted field name appears in that error message.
    target.ivImgJifenItem = Utils.findRequiredViewAsType(source, R.id.iv_img_jifen_item, "field 'ivImgJifenItem'", RoundedImageView.class);
    target.ivJifenIconItem = Utils.findRequiredViewAsType(source, R.id.iv_jifen_icon_item, "field 'ivJifenIconItem'", ImageView.class);
    target.tvFenshuJifenItem = Utils.findRequiredViewAsType(source, R.id.tv_fenshu_jifen_item, "field 'tvFenshuJifenItem'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.llShape = Utils.findRequiredViewAsType(source, R.id.ll_shape, "field 'llShape'", LinearLayout.class);
    target.tvNameJifenItem = Utils.findRequiredViewAsType(source, R.id.tv_name_jifen_item, "field 'tvNameJifenItem'", TextView.class);
    target.tvDuihuanJifenItem = Utils.findRequiredViewAsType(source, R.id.tv_duihuan_jifen_item, "field 'tvDuihuanJifenItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiFenAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImgJifenItem = null;
    target.ivJifenIconItem = null;
    target.tvFenshuJifenItem = null;
    target.tvNum = null;
    target.llShape = null;
    target.tvNameJifenItem = null;
    target.tvDuihuanJifenItem = null;
  }
}
