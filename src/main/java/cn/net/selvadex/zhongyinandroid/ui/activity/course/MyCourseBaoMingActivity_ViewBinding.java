/*
 * Connects MyCourseBaoMingActivity's annotated view fields to the views in its layout and clears
 * them again. The constructor looks up each id under a source view and assigns the result to the
 * matching field. unbind drops the activity reference and nulls every field. The order that
 * matters is construct first, then unbind exactly once.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.selvadex.zhongyinandroid.R;

public class MyCourseBaoMingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the bindings as already cleared.
   */
  private MyCourseBaoMingActivity target;

  @UiThread
  public MyCourseBaoMingActivity_ViewBinding(MyCourseBaoMingActivity target) {
    // With no source given, lookups search the activity window's whole decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCourseBaoMingActivity_ViewBinding(MyCourseBaoMingActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error if the id is missing or the view has the wrong type. The
    // quoted description names the field in that error message.
    target.mIvLeftTitle = Utils.findRequiredViewAsType(source, R.id.iv_left_title, "field 'mIvLeftTitle'", ImageView.class);
    target.mTvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'mTvTitleCenter'", TextView.class);
    target.mIvRightTitle = Utils.findRequiredViewAsType(source, R.id.iv_right_title, "field 'mIvRightTitle'", ImageView.class);
    target.mIvImgBaoming = Utils.findRequiredViewAsType(source, R.id.iv_img_baoming, "field 'mIvImgBaoming'", ImageView.class);
    target.mTvClassNameBaoming = Utils.findRequiredViewAsType(source, R.id.tv_class_name_baoming, "field 'mTvClassNameBaoming'", TextView.class);
    target.mTvClassIntroBaoming = Utils.findRequiredViewAsType(source, R.id.tv_class_intro_baoming, "field 'mTvClassIntroBaoming'", TextView.class);
    target.mTvAddressBaoming = Utils.findRequiredViewAsType(source, R.id.tv_address_baoming, "field 'mTvAddressBaoming'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.mIvYuyueBaoming = Utils.findRequiredViewAsType(source, R.id.iv_yuyue_baoming, "field 'mIvYuyueBaoming'", ImageView.class);
    target.mIvBaomingBaoming = Utils.findRequiredViewAsType(source, R.id.iv_baoming_baoming, "field 'mIvBaomingBaoming'", ImageView.class);
    target.mTvShapeBaoming = Utils.findRequiredViewAsType(source, R.id.tv_shape_baoming, "field 'mTvShapeBaoming'", TextView.class);
    target.mTvTimeBaoming = Utils.findRequiredViewAsType(source, R.id.tv_time_baoming, "field 'mTvTimeBaoming'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and nulling target before clearing the fields makes a second call throw
    // IllegalStateException instead of silently repeating.
    MyCourseBaoMingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field means the activity no longer holds references to its views once
    // unbinding is done.
    target.mIvLeftTitle = null;
    target.mTvTitleCenter = null;
    target.mIvRightTitle = null;
    target.mIvImgBaoming = null;
    target.mTvClassNameBaoming = null;
    target.mTvClassIntroBaoming = null;
    target.mTvAddressBaoming = null;
    target.phone = null;
    target.mIvYuyueBaoming = null;
    target.mIvBaomingBaoming = null;
    target.mTvShapeBaoming = null;
    target.mTvTimeBaoming = null;
  }
}
