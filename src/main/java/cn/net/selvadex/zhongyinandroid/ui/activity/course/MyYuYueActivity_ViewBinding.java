/*
 * Fills MyYuYueActivity's two annotated view fields by id and clears them again on unbind.
 * findRequiredViewAsType treats each view as required and must find it with the expected type; the
 * field-name string labels the error raised when the view is absent.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.selvadex.zhongyinandroid.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyYuYueActivity_ViewBinding implements Unbinder {
  private MyYuYueActivity target;

  @UiThread
  public MyYuYueActivity_ViewBinding(MyYuYueActivity target) {
    // The one-argument form searches from the window's decor view, so the activity's content must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyYuYueActivity_ViewBinding(MyYuYueActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrlv_yuyue, "field 'mRecyclerView'", XRecyclerView.class);
    target.mTvNullYuyue = Utils.findRequiredViewAsType(source, R.id.tv_null_yuyue, "field 'mTvNullYuyue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyYuYueActivity target = this.target;
    // unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference first marks the bindings as released before the fields are
    // cleared.
    this.target = null;

    target.mRecyclerView = null;
    target.mTvNullYuyue = null;
  }
}
