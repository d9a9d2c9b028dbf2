/*
 * Binds six views from MyTeacherBankeListActivity's layout to that activity's fields and clears
 * them again. The constructor finds each view by id under the source view, checks its type and
 * stores it on the activity. unbind nulls those fields and drops the activity, so a second call
 * throws.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.ui.widget.MyExpandableListView;

public class MyTeacherBankeListActivity_ViewBinding implements Unbinder {
  private MyTeacherBankeListActivity target;

  @UiThread
  public MyTeacherBankeListActivity_ViewBinding(MyTeacherBankeListActivity target) {
    // Searches from the decor view, so the activity's layout must be set before this binding is
    // made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTeacherBankeListActivity_ViewBinding(MyTeacherBankeListActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class fails here with the quoted field description, so
    // every one of these six ids must exist in the layout.
    target.mElvMybankeTeacher = Utils
      .findRequiredViewAsType(source, R.id.elv_mybanke_teacher, "field 'mElvMybankeTeacher'", MyExpandableListView.class);
    target.mIvLeftTitle = Utils.findRequiredViewAsType(source, R.id.iv_left_title, "field 'mIvLeftTitle'", ImageView.class);
    target.mTvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'mTvTitleCenter'", TextView.class);
    target.ivRightTitle = Utils.findRequiredViewAsType(source, R.id.iv_right_title, "field 'ivRightTitle'", ImageView.class);
    target.mLvMybankeTeacher = Utils.findRequiredViewAsType(source, R.id.lv_mybanke_teacher, "field 'mLvMybankeTeacher'", ListView.class);
    target.rlJiazai = Utils.findRequiredViewAsType(source, R.id.rl_jiazai, "field 'rlJiazai'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeacherBankeListActivity target = this.target;
    // Clearing the target before the fields makes a repeated unbind call fail fast instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mElvMybankeTeacher = null;
    target.mIvLeftTitle = null;
    target.mTvTitleCenter = null;
    target.ivRightTitle = null;
    target.mLvMybankeTeacher = null;
    target.rlJiazai = null;
  }
}
