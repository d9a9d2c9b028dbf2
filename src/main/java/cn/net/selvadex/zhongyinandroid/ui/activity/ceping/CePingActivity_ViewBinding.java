/*
 * Binds the four annotated view fields of CePingActivity from a root view with ButterKnife's
 * findRequiredViewAsType and clears them again on unbind. The one-argument constructor uses the
 * window's decor view as that root.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.ceping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.selvadex.zhongyinandroid.R;

public class CePingActivity_ViewBinding implements Unbinder {
  private CePingActivity target;

  @UiThread
  public CePingActivity_ViewBinding(CePingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CePingActivity_ViewBinding(CePingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type;
    // the quoted text names the field in that error.
    target.mFgCourse = Utils.findRequiredViewAsType(source, R.id.fl_ceping, "field 'mFgCourse'", FrameLayout.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.ivCeping = Utils.findRequiredViewAsType(source, R.id.iv_ceping, "field 'ivCeping'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CePingActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFgCourse = null;
    target.ivNext = null;
    target.llBack = null;
    target.ivCeping = null;
  }
}
