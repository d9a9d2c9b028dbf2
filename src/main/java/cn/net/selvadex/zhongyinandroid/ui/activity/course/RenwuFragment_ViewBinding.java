/*
 * Binds RenwuFragment's lvRenwu to the ListView with id lv_renwu under the given root view, and
 * clears it on unbind. Only the root-view constructor exists, so the caller must pass the
 * fragment's inflated view.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.selvadex.zhongyinandroid.R;

public class RenwuFragment_ViewBinding implements Unbinder {
  private RenwuFragment target;

  @UiThread
  public RenwuFragment_ViewBinding(RenwuFragment target, View source) {
    this.target = target;

    target.lvRenwu = Utils.findRequiredViewAsType(source, R.id.lv_renwu, "field 'lvRenwu'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RenwuFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvRenwu = null;
  }
}
