/*
 * Binds the views of MyTeacher1v1ListActivity's layout to that activity's fields and later
 * releases them. The constructor looks up each view by id under a source view and assigns it, cast
 * to the field's type, directly onto the activity. unbind nulls the same fields so the activity no
 * longer holds the view tree. The constructor must run after the layout is attached, and unbind
 * may succeed only once per binding.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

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
import cn.net.selvadex.zhongyinandroid.ui.widget.MyListView;
import cn.net.selvadex.zhongyinandroid.ui.widget.horizontallist.HorizontalListView;

public class MyTeacher1v1ListActivity_ViewBinding implements Unbinder {
  private MyTeacher1v1ListActivity target;

  @UiThread
  public MyTeacher1v1ListActivity_ViewBinding(MyTeacher1v1ListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the lookups below find nothing and fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTeacher1v1ListActivity_ViewBinding(MyTeacher1v1ListActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception carrying the quoted field description if the id is
    // absent or the view is not of the given class, so the layout must contain all ten of these
    // ids.
    target.mIvLeftTitle = Utils.findRequiredViewAsType(source, R.id.iv_left_title, "field 'mIvLeftTitle'", ImageView.class);
    target.mTvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'mTvTitleCenter'", TextView.class);
    target.ivRightTitle = Utils.findRequiredViewAsType(source, R.id.iv_right_title, "field 'ivRightTitle'", ImageView.class);
    target
      .mTvNameGroup1v1Teacher = Utils.findRequiredViewAsType(source, R.id.tv_name_group_1v1_teacher, "field 'mTvNameGroup1v1Teacher'", TextView.class);
    target.mIvJiantouElistview1v1Teacher = Utils
      .findRequiredViewAsType(source, R.id.iv_jiantou_elistview_1v1_teacher, "field 'mIvJiantouElistview1v1Teacher'", ImageView.class);
    target.mLyGroupElistview1v1Teacher = Utils
      .findRequiredViewAsType(source, R.id.ly_group_elistview_1v1_teacher, "field 'mLyGroupElistview1v1Teacher'", LinearLayout.class);
    target.mHlvMybanke = Utils.findRequiredViewAsType(source, R.id.hlv_mybanke, "field 'mHlvMybanke'", HorizontalListView.class);
    target.mLvChild1v1Teacher = Utils.findRequiredViewAsType(source, R.id.lv_child_1v1_teacher, "field 'mLvChild1v1Teacher'", MyListView.class);
    target.mLy1v1List = Utils.findRequiredViewAsType(source, R.id.ly_1v1_list, "field 'mLy1v1List'", LinearLayout.class);
    target.rlJiazai = Utils.findRequiredViewAsType(source, R.id.rl_jiazai, "field 'rlJiazai'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeacher1v1ListActivity target = this.target;
    // The target is cleared before the fields, so a second unbind finds null here and throws
    // instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeftTitle = null;
    target.mTvTitleCenter = null;
    target.ivRightTitle = null;
    target.mTvNameGroup1v1Teacher = null;
    target.mIvJiantouElistview1v1Teacher = null;
    target.mLyGroupElistview1v1Teacher = null;
    target.mHlvMybanke = null;
    target.mLvChild1v1Teacher = null;
    target.mLy1v1List = null;
    target.rlJiazai = null;
  }
}
