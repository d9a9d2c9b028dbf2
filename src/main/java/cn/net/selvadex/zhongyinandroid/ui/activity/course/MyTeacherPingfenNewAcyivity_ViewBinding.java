/*
 * Connects the view fields of MyTeacherPingfenNewAcyivity to the views in its layout and later
 * disconnects them. A constructor looks up each view by resource id under a root view, casts it to
 * the field's type and stores it in the activity's field. unbind sets the same fields back to null
 * and clears the stored activity. The two calls pair up: bind once per instance, then unbind at
 * most once, because a second unbind finds target already null and throws.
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
import cn.net.selvadex.zhongyinandroid.ui.widget.ratingbar.ThreeLevelRatingBarView;
import cn.net.selvadex.zhongyinandroid.ui.widget.ratingbar.ThreeLevelRatingBarXingView;

public class MyTeacherPingfenNewAcyivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. The constructor sets it and unbind nulls it, so a null
   * value here means the bindings were already cleared.
   */
  private MyTeacherPingfenNewAcyivity target;

  @UiThread
  public MyTeacherPingfenNewAcyivity_ViewBinding(MyTeacherPingfenNewAcyivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole window
    // can be found. The content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTeacherPingfenNewAcyivity_ViewBinding(MyTeacherPingfenNewAcyivity target, View source) {
    this.target = target;

    // Each lookup requires its view: if the id is absent under source, or the view is not of the
    // given class, it throws with a message naming the field, and fields assigned before the
    // failing one stay set. These first four are the title-bar views.
    target.mIvLeftTitle = Utils.findRequiredViewAsType(source, R.id.iv_left_title, "field 'mIvLeftTitle'", ImageView.class);
    target.mTvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'mTvTitleCenter'", TextView.class);
    target.mIvRightTitle = Utils.findRequiredViewAsType(source, R.id.iv_right_title, "field 'mIvRightTitle'", ImageView.class);
    target.mTvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mTvRightTitle'", TextView.class);
    // Views for the first teacher block: the round head image, the name and score text views, and
    // the RelativeLayout behind them.
    target.mIvHeadPingfenTeacher = Utils.findRequiredViewAsType(source, R.id.iv_head_pingfen_teacher, "field 'mIvHeadPingfenTeacher'", CustomRoundView.class);
    target.mTvNamePingfenTeacher = Utils.findRequiredViewAsType(source, R.id.tv_name_pingfen_teacher, "field 'mTvNamePingfenTeacher'", TextView.class);
    target.mTvFenshuPingfenTeacher = Utils.findRequiredViewAsType(source, R.id.tv_fenshu_pingfen_teacher, "field 'mTvFenshuPingfenTeacher'", TextView.class);
    target.mRlBgPingfenTeacher = Utils.findRequiredViewAsType(source, R.id.rl_bg_pingfen_teacher, "field 'mRlBgPingfenTeacher'", RelativeLayout.class);
    // Three class-name text views whose ids are numbered 1 to 3, followed by further text views
    // under their own ids.
    target.mTvClaName1PingfenTeacher = Utils.findRequiredViewAsType(source, R.id.tv_cla_name1_pingfen_teacher, "field 'mTvClaName1PingfenTeacher'", TextView.class);
    target.mTvClaName2PingfenTeacher = Utils.findRequiredViewAsType(source, R.id.tv_cla_name2_pingfen_teacher, "field 'mTvClaName2PingfenTeacher'", TextView.class);
    target.mTvClaName3PingfenTeacher = Utils.findRequiredViewAsType(source, R.id.tv_cla_name3_pingfen_teacher, "field 'mTvClaName3PingfenTeacher'", TextView.class);
    target.mTvFenshuPingjiaTeacher = Utils.findRequiredViewAsType(source, R.id.tv_fenshu_pingjia_teacher, "field 'mTvFenshuPingjiaTeacher'", TextView.class);
    target.mTvRiqiPingfenTeacher = Utils.findRequiredViewAsType(source, R.id.tv_riqi_pingfen_teacher, "field 'mTvRiqiPingfenTeacher'", TextView.class);
    target.mTextView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'mTextView8'", TextView.class);
    // Five ThreeLevelRatingBarView rows, each followed by the TextView with the matching number 1
    // to 5. Keep the pairs aligned when a row is added or removed, both here and in unbind.
    target.mRatingTotal1 = Utils.findRequiredViewAsType(source, R.id.ratingTotal_1, "field 'mRatingTotal1'", ThreeLevelRatingBarView.class);
    target.mTvPingfen1Pingjia = Utils.findRequiredViewAsType(source, R.id.tv_pingfen1_pingjia, "field 'mTvPingfen1Pingjia'", TextView.class);
    target.mRatingTotal2 = Utils.findRequiredViewAsType(source, R.id.ratingTotal_2, "field 'mRatingTotal2'", ThreeLevelRatingBarView.class);
    target.mTvPingfen2Pingjia = Utils.findRequiredViewAsType(source, R.id.tv_pingfen2_pingjia, "field 'mTvPingfen2Pingjia'", TextView.class);
    target.mRatingTotal3 = Utils.findRequiredViewAsType(source, R.id.ratingTotal_3, "field 'mRatingTotal3'", ThreeLevelRatingBarView.class);
    target.mTvPingfen3Pingjia = Utils.findRequiredViewAsType(source, R.id.tv_pingfen3_pingjia, "field 'mTvPingfen3Pingjia'", TextView.class);
    target.mRatingTotal4 = Utils.findRequiredViewAsType(source, R.id.ratingTotal_4, "field 'mRatingTotal4'", ThreeLevelRatingBarView.class);
    target.mTvPingfen4Pingjia = Utils.findRequiredViewAsType(source, R.id.tv_pingfen4_pingjia, "field 'mTvPingfen4Pingjia'", TextView.class);
    target.mRatingTotal5 = Utils.findRequiredViewAsType(source, R.id.ratingTotal_5, "field 'mRatingTotal5'", ThreeLevelRatingBarView.class);
    target.mTvPingfen5Pingjia = Utils.findRequiredViewAsType(source, R.id.tv_pingfen5_pingjia, "field 'mTvPingfen5Pingjia'", TextView.class);
    // The MyListView for the student list, then a second teacher block that repeats the head, name
    // and background trio under different ids.
    target.mLvPinglunStu = Utils.findRequiredViewAsType(source, R.id.lv_pinglun_stu, "field 'mLvPinglunStu'", MyListView.class);
    target.mIvHeadPingyuTeacher = Utils.findRequiredViewAsType(source, R.id.iv_head_pingyu_teacher, "field 'mIvHeadPingyuTeacher'", CustomRoundView.class);
    target.mTvNamePingyuTeacher = Utils.findRequiredViewAsType(source, R.id.tv_name_pingyu_teacher, "field 'mTvNamePingyuTeacher'", TextView.class);
    target.mRlBgPingyuTeacher = Utils.findRequiredViewAsType(source, R.id.rl_bg_pingyu_teacher, "field 'mRlBgPingyuTeacher'", RelativeLayout.class);
    target.mTvPinglun = Utils.findRequiredViewAsType(source, R.id.tv_pinglun, "field 'mTvPinglun'", TextView.class);
    target.mTvContentPingyu = Utils.findRequiredViewAsType(source, R.id.tv_content_pingyu, "field 'mTvContentPingyu'", TextView.class);
    target.mTvTask = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'mTvTask'", TextView.class);
    target.mLlYipingjia = Utils.findRequiredViewAsType(source, R.id.ll_yipingjia, "field 'mLlYipingjia'", LinearLayout.class);
    // The ThreeLevelRatingBarXingView, the rl_jiazai layout and the tv_null_pinglun text end the
    // list. A field added to the activity needs a lookup here and a matching null in unbind.
    target.mRatingTotalXing = Utils.findRequiredViewAsType(source, R.id.ratingTotal_xing, "field 'mRatingTotalXing'", ThreeLevelRatingBarXingView.class);
    target.mRlJiazai = Utils.findRequiredViewAsType(source, R.id.rl_jiazai, "field 'mRlJiazai'", RelativeLayout.class);
    target.mTvNullPinglun = Utils.findRequiredViewAsType(source, R.id.tv_null_pinglun, "field 'mTvNullPinglun'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local and clears the field before nulling the views. The method then
    // works on the local, while a repeated call sees null and throws IllegalStateException instead
    // of clearing twice.
    MyTeacherPingfenNewAcyivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is reset to null, in the same order, so the activity no
    // longer holds the views. Code that reads these fields after unbind gets null.
    target.mIvLeftTitle = null;
    target.mTvTitleCenter = null;
    target.mIvRightTitle = null;
    target.mTvRightTitle = null;
    target.mIvHeadPingfenTeacher = null;
    target.mTvNamePingfenTeacher = null;
    target.mTvFenshuPingfenTeacher = null;
    target.mRlBgPingfenTeacher = null;
    target.mTvClaName1PingfenTeacher = null;
    target.mTvClaName2PingfenTeacher = null;
    target.mTvClaName3PingfenTeacher = null;
    target.mTvFenshuPingjiaTeacher = null;
    target.mTvRiqiPingfenTeacher = null;
    target.mTextView8 = null;
    target.mRatingTotal1 = null;
    target.mTvPingfen1Pingjia = null;
    target.mRatingTotal2 = null;
    target.mTvPingfen2Pingjia = null;
    target.mRatingTotal3 = null;
    target.mTvPingfen3Pingjia = null;
    target.mRatingTotal4 = null;
    target.mTvPingfen4Pingjia = null;
    target.mRatingTotal5 = null;
    target.mTvPingfen5Pingjia = null;
    target.mLvPinglunStu = null;
    target.mIvHeadPingyuTeacher = null;
    target.mTvNamePingyuTeacher = null;
    target.mRlBgPingyuTeacher = null;
    target.mTvPinglun = null;
    target.mTvContentPingyu = null;
    target.mTvTask = null;
    target.mLlYipingjia = null;
    target.mRatingTotalXing = null;
    target.mRlJiazai = null;
    target.mTvNullPinglun = null;
  }
}
