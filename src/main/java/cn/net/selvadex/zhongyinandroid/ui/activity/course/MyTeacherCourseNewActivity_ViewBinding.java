/*
 * Binds three LinearLayout fields of MyTeacherCourseNewActivity to the views with ids ll_1, ll_2
 * and ll_3, and sets them back to null on unbind.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.selvadex.zhongyinandroid.R;

public class MyTeacherCourseNewActivity_ViewBinding implements Unbinder {
  private MyTeacherCourseNewActivity target;

  @UiThread
  public MyTeacherCourseNewActivity_ViewBinding(MyTeacherCourseNewActivity target) {
    // The one-argument form searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTeacherCourseNewActivity_ViewBinding(MyTeacherCourseNewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is not a LinearLayout, and
    // the error names the field.
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeacherCourseNewActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
  }
}
