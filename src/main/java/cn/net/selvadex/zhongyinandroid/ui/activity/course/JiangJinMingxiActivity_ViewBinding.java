/*
 * Stores each view that JiangJinMingxiActivity marks with BindView in the matching field and
 * clears those fields on unbind. Lookups come from the activity's decor view unless a root view is
 * passed.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.selvadex.zhongyinandroid.R;

public class JiangJinMingxiActivity_ViewBinding implements Unbinder {
  private JiangJinMingxiActivity target;

  @UiThread
  public JiangJinMingxiActivity_ViewBinding(JiangJinMingxiActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's content can be
    // resolved.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiangJinMingxiActivity_ViewBinding(JiangJinMingxiActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type throws with the quoted field description, which names the
    // field that failed.
    target.ivLeftTitle = Utils.findRequiredViewAsType(source, R.id.iv_left_title, "field 'ivLeftTitle'", ImageView.class);
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.ivRightTitle = Utils.findRequiredViewAsType(source, R.id.iv_right_title, "field 'ivRightTitle'", ImageView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.tvRightTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_right_title2, "field 'tvRightTitle2'", TextView.class);
    target.lvMingxiJiangjin = Utils.findRequiredViewAsType(source, R.id.lv_mingxi_jiangjin, "field 'lvMingxiJiangjin'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiangJinMingxiActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field stops the activity from holding its views after unbind.
    target.ivLeftTitle = null;
    target.tvTitleCenter = null;
    target.ivRightTitle = null;
    target.tvRightTitle = null;
    target.tvRightTitle2 = null;
    target.lvMingxiJiangjin = null;
  }
}
