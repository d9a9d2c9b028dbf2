/*
 * Connects the annotated view fields of MyZuoyeTeacherActivity to the views in its layout, and
 * releases them again. The constructor looks up each id under a root view and writes the result
 * straight into the activity's package-visible field, so those fields are usable only after
 * construction. unbind clears the held target and then nulls every field it set.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.selvadex.zhongyinandroid.R;

public class MyZuoyeTeacherActivity_ViewBinding implements Unbinder {
  private MyZuoyeTeacherActivity target;

  @UiThread
  public MyZuoyeTeacherActivity_ViewBinding(MyZuoyeTeacherActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's window can
    // be found, including the title bar views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyZuoyeTeacherActivity_ViewBinding(MyZuoyeTeacherActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class. The quoted field name appears in that error.
    target.mIvLeftTitle = Utils.findRequiredViewAsType(source, R.id.iv_left_title, "field 'mIvLeftTitle'", ImageView.class);
    target.mTvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'mTvTitleCenter'", TextView.class);
    target.mIvRightTitle = Utils.findRequiredViewAsType(source, R.id.iv_right_title, "field 'mIvRightTitle'", ImageView.class);
    target.mTvJobZuoye = Utils.findRequiredViewAsType(source, R.id.tv_job_zuoye, "field 'mTvJobZuoye'", TextView.class);
    target.mLyZuoyeY = Utils.findRequiredViewAsType(source, R.id.ly_zuoye_y, "field 'mLyZuoyeY'", LinearLayout.class);
    target.mEtJobZuoye = Utils.findRequiredViewAsType(source, R.id.et_job_zuoye, "field 'mEtJobZuoye'", EditText.class);
    target.mIvTijiaoZuoyeTeacher = Utils.findRequiredViewAsType(source, R.id.iv_tijiao_zuoye_teacher, "field 'mIvTijiaoZuoyeTeacher'", ImageView.class);
    // The field mRlZuoyeY is bound to the id rl_zuoye_w, so the layout must keep that id for the
    // lookup to succeed.
    target.mRlZuoyeY = Utils.findRequiredViewAsType(source, R.id.rl_zuoye_w, "field 'mRlZuoyeY'", RelativeLayout.class);
    target.mTvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mTvRightTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyZuoyeTeacherActivity target = this.target;
    // The target reference is cleared before the fields, so a second unbind call fails here
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to its views once they are
    // unbound.
    target.mIvLeftTitle = null;
    target.mTvTitleCenter = null;
    target.mIvRightTitle = null;
    target.mTvJobZuoye = null;
    target.mLyZuoyeY = null;
    target.mEtJobZuoye = null;
    target.mIvTijiaoZuoyeTeacher = null;
    target.mRlZuoyeY = null;
    target.mTvRightTitle = null;
  }
}
