/*
 * Fills the four view fields of MyCourseTijiaoActivity from a view tree and later clears them. The
 * one-argument constructor searches the activity window's decor view, and the two-argument one
 * accepts any root view. findRequiredViewAsType throws if an id is absent or the view has the
 * wrong class, so a layout mismatch fails at bind time rather than at first use. unbind nulls the
 * fields and can succeed only once.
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

public class MyCourseTijiaoActivity_ViewBinding implements Unbinder {
  private MyCourseTijiaoActivity target;

  @UiThread
  public MyCourseTijiaoActivity_ViewBinding(MyCourseTijiaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCourseTijiaoActivity_ViewBinding(MyCourseTijiaoActivity target, View source) {
    this.target = target;

    target.mIvLeftTitle = Utils.findRequiredViewAsType(source, R.id.iv_left_title, "field 'mIvLeftTitle'", ImageView.class);
    target.mTvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'mTvTitleCenter'", TextView.class);
    target.mIvRightTitle = Utils.findRequiredViewAsType(source, R.id.iv_right_title, "field 'mIvRightTitle'", ImageView.class);
    target.mIvFanhuiTijiao = Utils.findRequiredViewAsType(source, R.id.iv_fanhui_tijiao, "field 'mIvFanhuiTijiao'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseTijiaoActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeftTitle = null;
    target.mTvTitleCenter = null;
    target.mIvRightTitle = null;
    target.mIvFanhuiTijiao = null;
  }
}
