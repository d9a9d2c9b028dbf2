/*
 * Binds MingxiFragment's lvMingxi from a root view the caller passes in, and clears it on unbind.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.selvadex.zhongyinandroid.R;

public class MingxiFragment_ViewBinding implements Unbinder {
  private MingxiFragment target;

  /**
   * There is no overload without a root, so the fragment's inflated view must be passed as source.
   */
  @UiThread
  public MingxiFragment_ViewBinding(MingxiFragment target, View source) {
    this.target = target;

    target.lvMingxi = Utils.findRequiredViewAsType(source, R.id.lv_mingxi, "field 'lvMingxi'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MingxiFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMingxi = null;
  }
}
