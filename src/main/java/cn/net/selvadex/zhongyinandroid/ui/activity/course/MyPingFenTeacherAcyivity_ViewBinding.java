/*
 * Connects the activity's @BindView fields to the views with matching ids and releases them again,
 * following the Butter Knife binding pattern. The one-argument constructor searches the activity
 * window's decor view. The two-argument constructor looks up each id under the given root and
 * assigns it directly to the activity's field. unbind clears the same fields, so a binding object
 * can be used for exactly one bind/unbind cycle.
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
import cn.net.selvadex.zhongyinandroid.ui.widget.CustomRoundView;
import cn.net.selvadex.zhongyinandroid.ui.widget.MyListView;

public class MyPingFenTeacherAcyivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect a second call.
   */
  private MyPingFenTeacherAcyivity target;

  /**
   * Uses the whole window's decor view as the search root, so it must run after the activity's
   * content view has been set.
   */
  @UiThread
  public MyPingFenTeacherAcyivity_ViewBinding(MyPingFenTeacherAcyivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPingFenTeacherAcyivity_ViewBinding(MyPingFenTeacherAcyivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails immediately if an id is absent or the view is not of the stated
    // class. The quoted field name only labels that error, so every id listed here must exist in
    // the inflated layout.
    target.mIvLeftTitle = Utils.findRequiredViewAsType(source, R.id.iv_left_title, "field 'mIvLeftTitle'", ImageView.class);
    target.mTvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'mTvTitleCenter'", TextView.class);
    target.mIvRightTitle = Utils.findRequiredViewAsType(source, R.id.iv_right_title, "field 'mIvRightTitle'", ImageView.class);
    target.mRlBgPingfenTeacher = Utils.findRequiredViewAsType(source, R.id.rl_bg_pingfen_teacher, "field 'mRlBgPingfenTeacher'", RelativeLayout.class);
    target.mIvHeadPingfenTeacher = Utils.findRequiredViewAsType(source, R.id.iv_head_pingfen_teacher, "field 'mIvHeadPingfenTeacher'", CustomRoundView.class);
    target.mTvNamePingfenTeacher = Utils.findRequiredViewAsType(source, R.id.tv_name_pingfen_teacher, "field 'mTvNamePingfenTeacher'", TextView.class);
    target.mIvXing1PingfenTeacher = Utils.findRequiredViewAsType(source, R.id.iv_xing1_pingfen_teacher, "field 'mIvXing1PingfenTeacher'", ImageView.class);
    target.mIvXing2PingfenTeacher = Utils.findRequiredViewAsType(source, R.id.iv_xing2_pingfen_teacher, "field 'mIvXing2PingfenTeacher'", ImageView.class);
    target.mIvXing3PingfenTeacher = Utils.findRequiredViewAsType(source, R.id.iv_xing3_pingfen_teacher, "field 'mIvXing3PingfenTeacher'", ImageView.class);
    target.mIvXing4PingfenTeacher = Utils.findRequiredViewAsType(source, R.id.iv_xing4_pingfen_teacher, "field 'mIvXing4PingfenTeacher'", ImageView.class);
    target.mIvXing5PingfenTeacher = Utils.findRequiredViewAsType(source, R.id.iv_xing5_pingfen_teacher, "field 'mIvXing5PingfenTeacher'", ImageView.class);
    target.mTvFenshuPingfenTeacher = Utils.findRequiredViewAsType(source, R.id.tv_fenshu_pingfen_teacher, "field 'mTvFenshuPingfenTeacher'", TextView.class);
    target.mTvClaName1PingfenTeacher = Utils.findRequiredViewAsType(source, R.id.tv_cla_name1_pingfen_teacher, "field 'mTvClaName1PingfenTeacher'", TextView.class);
    target.mTvClaName2PingfenTeacher = Utils.findRequiredViewAsType(source, R.id.tv_cla_name2_pingfen_teacher, "field 'mTvClaName2PingfenTeacher'", TextView.class);
    target.mTvClaName3PingfenTeacher = Utils.findRequiredViewAsType(source, R.id.tv_cla_name3_pingfen_teacher, "field 'mTvClaName3PingfenTeacher'", TextView.class);
    target.mTvFenshuPingjiaTeacher = Utils.findRequiredViewAsType(source, R.id.tv_fenshu_pingjia_teacher, "field 'mTvFenshuPingjiaTeacher'", TextView.class);
    target.mTvRiqiPingfenTeacher = Utils.findRequiredViewAsType(source, R.id.tv_riqi_pingfen_teacher, "field 'mTvRiqiPingfenTeacher'", TextView.class);
    target.mTvYipingjiaPingjia = Utils.findRequiredViewAsType(source, R.id.tv_yipingjia_pingjia, "field 'mTvYipingjiaPingjia'", TextView.class);
    target.mLyYipingjiaPingfenTeacher = Utils.findRequiredViewAsType(source, R.id.ly_yipingjia_pingfen_teacher, "field 'mLyYipingjiaPingfenTeacher'", LinearLayout.class);
    target.mLvPingfenTeacher = Utils.findRequiredViewAsType(source, R.id.lv_pingfen_teacher, "field 'mLvPingfenTeacher'", MyListView.class);
    target.mLyYipingjiaPingfenListTeacher = Utils.findRequiredViewAsType(source, R.id.ly_yipingjia_pingfen_list_teacher, "field 'mLyYipingjiaPingfenListTeacher'", LinearLayout.class);
  }

  /**
   * Must be called at most once; afterwards the activity's view fields are null and must not be
   * touched.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyPingFenTeacherAcyivity target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so this object no longer holds the
    // activity.
    this.target = null;

    // Each field assigned in the constructor is set back to null so that the views are no longer
    // referenced through the activity's fields.
    target.mIvLeftTitle = null;
    target.mTvTitleCenter = null;
    target.mIvRightTitle = null;
    target.mRlBgPingfenTeacher = null;
    target.mIvHeadPingfenTeacher = null;
    target.mTvNamePingfenTeacher = null;
    target.mIvXing1PingfenTeacher = null;
    target.mIvXing2PingfenTeacher = null;
    target.mIvXing3PingfenTeacher = null;
    target.mIvXing4PingfenTeacher = null;
    target.mIvXing5PingfenTeacher = null;
    target.mTvFenshuPingfenTeacher = null;
    target.mTvClaName1PingfenTeacher = null;
    target.mTvClaName2PingfenTeacher = null;
    target.mTvClaName3PingfenTeacher = null;
    target.mTvFenshuPingjiaTeacher = null;
    target.mTvRiqiPingfenTeacher = null;
    target.mTvYipingjiaPingjia = null;
    target.mLyYipingjiaPingfenTeacher = null;
    target.mLvPingfenTeacher = null;
    target.mLyYipingjiaPingfenListTeacher = null;
  }
}
