/*
 * Binds the views of a MyFenBeiActivity to its fields and clears them again. The one-argument
 * constructor uses the activity window's decor view as the search root and hands off to the
 * two-argument constructor, which fills each field by resource id. unbind drops the target and
 * nulls those same fields, and it can be called only once per binding.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.selvadex.zhongyinandroid.R;

public class MyFenBeiActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value here is how a second unbind call is
   * detected.
   */
  private MyFenBeiActivity target;

  @UiThread
  public MyFenBeiActivity_ViewBinding(MyFenBeiActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found under it; the activity's content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFenBeiActivity_ViewBinding(MyFenBeiActivity target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife's Utils fails with a message naming the quoted field
    // when the id is missing or the view is not of the given class, so removing or retyping one of
    // these ids in the layout breaks binding here.
    target.ivLeftTitle = Utils.findRequiredViewAsType(source, R.id.iv_left_title, "field 'ivLeftTitle'", ImageView.class);
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.ivRightTitle = Utils.findRequiredViewAsType(source, R.id.iv_right_title, "field 'ivRightTitle'", ImageView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.tvRightTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_right_title2, "field 'tvRightTitle2'", TextView.class);
    target.tvShichang = Utils.findRequiredViewAsType(source, R.id.tv_shichang, "field 'tvShichang'", TextView.class);
    target.llFenbei1 = Utils.findRequiredViewAsType(source, R.id.ll_fenbei1, "field 'llFenbei1'", LinearLayout.class);
    target.tvFenbei2 = Utils.findRequiredViewAsType(source, R.id.tv_fenbei2, "field 'tvFenbei2'", TextView.class);
    target.ivYaoqing = Utils.findRequiredViewAsType(source, R.id.iv_yaoqing, "field 'ivYaoqing'", ImageView.class);
    target.tvMingxi = Utils.findRequiredViewAsType(source, R.id.tv_mingxi, "field 'tvMingxi'", TextView.class);
    target.tvRenwu = Utils.findRequiredViewAsType(source, R.id.tv_renwu, "field 'tvRenwu'", TextView.class);
    target.tvBang = Utils.findRequiredViewAsType(source, R.id.tv_bang, "field 'tvBang'", TextView.class);
    target.fgCourse = Utils.findRequiredViewAsType(source, R.id.fg_course, "field 'fgCourse'", FrameLayout.class);
    target.ivDuihuanFenbei = Utils.findRequiredViewAsType(source, R.id.iv_duihuan_fenbei, "field 'ivDuihuanFenbei'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local so the field can be cleared before the views are released.
    MyFenBeiActivity target = this.target;
    // A repeated unbind finds the target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views, in the same set the
    // constructor assigned.
    target.ivLeftTitle = null;
    target.tvTitleCenter = null;
    target.ivRightTitle = null;
    target.tvRightTitle = null;
    target.tvRightTitle2 = null;
    target.tvShichang = null;
    target.llFenbei1 = null;
    target.tvFenbei2 = null;
    target.ivYaoqing = null;
    target.tvMingxi = null;
    target.tvRenwu = null;
    target.tvBang = null;
    target.fgCourse = null;
    target.ivDuihuanFenbei = null;
  }
}
