/*
 * Binds each view field of MyTeacherCourseActivity to the view with the matching resource id, and
 * clears those fields again. The one-argument constructor searches from the window's decor view,
 * so the layout must already be set. The two-argument constructor searches under the given source
 * view. unbind nulls every field and may run only once.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.ui.widget.CustomRoundView;
import cn.net.selvadex.zhongyinandroid.ui.widget.MyListView;
import cn.net.selvadex.zhongyinandroid.ui.widget.ratingbar.ThreeLevelRatingBarXingTeacherView;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public class MyTeacherCourseActivity_ViewBinding implements Unbinder {
  private MyTeacherCourseActivity target;

  @UiThread
  public MyTeacherCourseActivity_ViewBinding(MyTeacherCourseActivity target) {
    // The window's decor view is used as the search root, so every id in the activity's content
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTeacherCourseActivity_ViewBinding(MyTeacherCourseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted field description appears in that error message.
    target.mIvLeftTitle = Utils.findRequiredViewAsType(source, R.id.iv_left_title, "field 'mIvLeftTitle'", ImageView.class);
    target.mTvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'mTvTitleCenter'", TextView.class);
    target.mIvRightTitle = Utils.findRequiredViewAsType(source, R.id.iv_right_title, "field 'mIvRightTitle'", ImageView.class);
    target.mTvTnameTeacher = Utils.findRequiredViewAsType(source, R.id.tv_tname_teacher, "field 'mTvTnameTeacher'", TextView.class);
    target.mTvFenshuPingfenTeacher = Utils.findRequiredViewAsType(source, R.id.tv_fenshu_pingfen_teacher, "field 'mTvFenshuPingfenTeacher'", TextView.class);
    target.mIvLeftRili = Utils.findRequiredViewAsType(source, R.id.iv_left_rili, "field 'mIvLeftRili'", ImageView.class);
    target.mTvTitleRili = Utils.findRequiredViewAsType(source, R.id.tv_title_rili, "field 'mTvTitleRili'", TextView.class);
    target.mIvRightRili = Utils.findRequiredViewAsType(source, R.id.iv_right_rili, "field 'mIvRightRili'", ImageView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mLvClasslistTeacher = Utils.findRequiredViewAsType(source, R.id.lv_classlist_teacher, "field 'mLvClasslistTeacher'", MyListView.class);
    target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
    target.mIvHeadTeacher = Utils.findRequiredViewAsType(source, R.id.iv_head_teacher, "field 'mIvHeadTeacher'", CustomRoundView.class);
    target.rlJiazai = Utils.findRequiredViewAsType(source, R.id.rl_jiazai, "field 'rlJiazai'", RelativeLayout.class);
    target.rlRili = Utils.findRequiredViewAsType(source, R.id.rl_rili, "field 'rlRili'", RelativeLayout.class);
    target.mRatingTotalXing = Utils.findRequiredViewAsType(source, R.id.ratingTotal_xing, "field 'mRatingTotalXing'", ThreeLevelRatingBarXingTeacherView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeacherCourseActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, the activity no longer holds these views, and any of these fields read
    // later is null.
    target.mIvLeftTitle = null;
    target.mTvTitleCenter = null;
    target.mIvRightTitle = null;
    target.mTvTnameTeacher = null;
    target.mTvFenshuPingfenTeacher = null;
    target.mIvLeftRili = null;
    target.mTvTitleRili = null;
    target.mIvRightRili = null;
    target.mCalendarView = null;
    target.mLvClasslistTeacher = null;
    target.mCalendarLayout = null;
    target.mIvHeadTeacher = null;
    target.rlJiazai = null;
    target.rlRili = null;
    target.mRatingTotalXing = null;
  }
}
