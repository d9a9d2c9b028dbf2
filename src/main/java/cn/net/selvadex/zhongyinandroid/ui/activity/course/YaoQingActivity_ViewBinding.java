/*
 * Binds the views of YaoQingActivity: each of eleven ids is looked up in a source view and
 * assigned to its field, and the lookup fails if a view is missing or has the wrong type. unbind
 * clears the same fields again and may run only once.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.selvadex.zhongyinandroid.R;

public class YaoQingActivity_ViewBinding implements Unbinder {
  private YaoQingActivity target;

  /**
   * Uses the window's decor view as the lookup root, so ids are searched across the activity's
   * whole view tree.
   */
  @UiThread
  public YaoQingActivity_ViewBinding(YaoQingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YaoQingActivity_ViewBinding(YaoQingActivity target, View source) {
    this.target = target;

    // Each quoted field description is used in the error message when that lookup fails.
    target.ivLeftTitle = Utils.findRequiredViewAsType(source, R.id.iv_left_title, "field 'ivLeftTitle'", ImageView.class);
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.ivRightTitle = Utils.findRequiredViewAsType(source, R.id.iv_right_title, "field 'ivRightTitle'", ImageView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.tvRightTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_right_title2, "field 'tvRightTitle2'", TextView.class);
    target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
    target.ivBgYaoqing = Utils.findRequiredViewAsType(source, R.id.iv_bg_yaoqing, "field 'ivBgYaoqing'", ImageView.class);
    target.ivErweima = Utils.findRequiredViewAsType(source, R.id.iv_erweima, "field 'ivErweima'", ImageView.class);
    target.llYaoqing = Utils.findRequiredViewAsType(source, R.id.ll_yaoqing, "field 'llYaoqing'", LinearLayout.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before this.target is cleared so that its fields can still
    // be nulled; a second unbind finds null and throws. Subclasses that override unbind must call
    // this version.
    YaoQingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeftTitle = null;
    target.tvTitleCenter = null;
    target.ivRightTitle = null;
    target.tvRightTitle = null;
    target.tvRightTitle2 = null;
    target.rlImg = null;
    target.ivBgYaoqing = null;
    target.ivErweima = null;
    target.llYaoqing = null;
    target.tvName1 = null;
    target.tvName2 = null;
  }
}
