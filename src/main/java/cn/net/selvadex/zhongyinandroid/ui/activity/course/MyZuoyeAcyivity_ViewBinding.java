/*
 * Fills MyZuoyeAcyivity's single annotated text view by id and clears it on unbind. The lookup is
 * required, so the view must exist with the expected type.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.selvadex.zhongyinandroid.R;

public class MyZuoyeAcyivity_ViewBinding implements Unbinder {
  private MyZuoyeAcyivity target;

  @UiThread
  public MyZuoyeAcyivity_ViewBinding(MyZuoyeAcyivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyZuoyeAcyivity_ViewBinding(MyZuoyeAcyivity target, View source) {
    this.target = target;

    target.mTvJobZuoye = Utils.findRequiredViewAsType(source, R.id.tv_job_zuoye, "field 'mTvJobZuoye'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyZuoyeAcyivity target = this.target;
    // unbind works once; a repeated call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvJobZuoye = null;
  }
}
