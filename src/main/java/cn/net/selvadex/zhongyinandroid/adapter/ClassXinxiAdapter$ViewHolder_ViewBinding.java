/*
 * Connects the view fields of a ClassXinxiAdapter.ViewHolder to the views in a row layout, and
 * later disconnects them. The constructor looks up each view by id in the given source view and
 * stores it in the matching holder field. unbind clears those fields and may be called only once.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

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
import cn.net.selvadex.zhongyinandroid.ui.widget.CustomRoundView;

public class ClassXinxiAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ClassXinxiAdapter.ViewHolder target;

  @UiThread
  public ClassXinxiAdapter$ViewHolder_ViewBinding(ClassXinxiAdapter.ViewHolder target, View source
  ) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the named class,
    // and the quoted field name appears in the error message. A layout change that drops one of
    // these ids therefore fails at bind time rather than on later use.
    target.iv1v1Course = Utils.findRequiredViewAsType(source, R.id.iv_1v1_course, "field 'iv1v1Course'", ImageView.class);
    target.tv1v1ClassnameCourse = Utils.findRequiredViewAsType(source, R.id.tv_1v1_classname_course, "field 'tv1v1ClassnameCourse'", TextView.class);
    target.tv1v1Classname2Course = Utils.findRequiredViewAsType(source, R.id.tv_1v1_classname2_course, "field 'tv1v1Classname2Course'", TextView.class);
    target.tvYishang1v1Course = Utils.findRequiredViewAsType(source, R.id.tv_yishang_1v1_course, "field 'tvYishang1v1Course'", TextView.class);
    target.tvWeishang1v1Course = Utils.findRequiredViewAsType(source, R.id.tv_weishang_1v1_course, "field 'tvWeishang1v1Course'", TextView.class);
    target.tvTime1v1Course = Utils.findRequiredViewAsType(source, R.id.tv_time_1v1_course, "field 'tvTime1v1Course'", TextView.class);
    target.tvYear1v1Course = Utils.findRequiredViewAsType(source, R.id.tv_year_1v1_course, "field 'tvYear1v1Course'", TextView.class);
    target.lyClassxinxiCourse = Utils.findRequiredViewAsType(source, R.id.ly_classxinxi_course, "field 'lyClassxinxiCourse'", LinearLayout.class);
    target.ivHead11v1Course = Utils.findRequiredViewAsType(source, R.id.iv_head1_1v1_course, "field 'ivHead11v1Course'", CustomRoundView.class);
    target.tvBanzhuren1v1Course = Utils.findRequiredViewAsType(source, R.id.tv_banzhuren_1v1_course, "field 'tvBanzhuren1v1Course'", TextView.class);
    target.ivHead21v1Course = Utils.findRequiredViewAsType(source, R.id.iv_head2_1v1_course, "field 'ivHead21v1Course'", CustomRoundView.class);
    target.tvTeacher1v1Course = Utils.findRequiredViewAsType(source, R.id.tv_teacher_1v1_course, "field 'tvTeacher1v1Course'", TextView.class);
    target.rl1v1Course = Utils.findRequiredViewAsType(source, R.id.rl_1v1_course, "field 'rl1v1Course'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and set to null before any field is cleared, so a second call finds null
    // and throws instead of clearing again.
    ClassXinxiAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the holder's references to the row's views so the views stay unreachable through this
    // holder.
    target.iv1v1Course = null;
    target.tv1v1ClassnameCourse = null;
    target.tv1v1Classname2Course = null;
    target.tvYishang1v1Course = null;
    target.tvWeishang1v1Course = null;
    target.tvTime1v1Course = null;
    target.tvYear1v1Course = null;
    target.lyClassxinxiCourse = null;
    target.ivHead11v1Course = null;
    target.tvBanzhuren1v1Course = null;
    target.ivHead21v1Course = null;
    target.tvTeacher1v1Course = null;
    target.rl1v1Course = null;
  }
}
