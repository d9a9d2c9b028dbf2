/*
 * Binds the view fields of MyPingfenActivity to views in its layout and later releases them. The
 * two-argument constructor looks up each view by resource id under a root view, casts it to the
 * field's declared class and assigns it straight into the activity. The one-argument constructor
 * uses the activity window's decor view as that root. unbind sets every assigned field back to
 * null and may run only once, because a second call throws. The list of fields in the constructor
 * and the list in unbind must stay in step.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.ui.view.MyGridView;
import cn.net.selvadex.zhongyinandroid.ui.widget.CustomRoundView;
import cn.net.selvadex.zhongyinandroid.ui.widget.ratingbar.ThreeLevelRatingBarView;
import cn.net.selvadex.zhongyinandroid.ui.widget.ratingbar.ThreeLevelRatingBarXingView;

/**
 * Keeps a reference to the activity from binding until unbind. The constructors fill the
 * activity's view fields, and unbind empties them again.
 */
public class MyPingfenActivity_ViewBinding implements Unbinder {
  /**
   * Set by the two-argument constructor and cleared by unbind. A null value means the bindings are
   * gone, which makes a repeated unbind throw.
   */
  private MyPingfenActivity target;

  /**
   * Entry point for an activity. It searches the whole window decor view, so any view in the
   * content layout can be found by its id.
   */
  @UiThread
  public MyPingfenActivity_ViewBinding(MyPingfenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does the actual lookups under source, so the layout must already be inflated. Every lookup
   * here is required, so a missing id or a view of another class stops binding with an exception.
   */
  @UiThread
  public MyPingfenActivity_ViewBinding(MyPingfenActivity target, View source) {
    this.target = target;

    // Each call finds the view by id, casts it to the given class and stores it in the activity
    // field. The quoted text only names the field in the error message. For example, ratingTotal_1
    // must be a ThreeLevelRatingBarView, or binding stops here and the later fields stay unset.
    target.ratingTotal1 = Utils.findRequiredViewAsType(source, R.id.ratingTotal_1, "field 'ratingTotal1'", ThreeLevelRatingBarView.class);
    target.mIvHeadPinglun = Utils.findRequiredViewAsType(source, R.id.iv_head_pinglun, "field 'mIvHeadPinglun'", CustomRoundView.class);
    target.mTvNamePinglun = Utils.findRequiredViewAsType(source, R.id.tv_name_pinglun, "field 'mTvNamePinglun'", TextView.class);
    target.mTvFenshuPingjia = Utils.findRequiredViewAsType(source, R.id.tv_fenshu_pingjia, "field 'mTvFenshuPingjia'", TextView.class);
    target.mTvPinglvPingjia = Utils.findRequiredViewAsType(source, R.id.tv_pinglv_pingjia, "field 'mTvPinglvPingjia'", TextView.class);
    target.mTvCpingjiaPingjia = Utils.findRequiredViewAsType(source, R.id.tv_cpingjia_pingjia, "field 'mTvCpingjiaPingjia'", TextView.class);
    target.mTvClaName1Pingjia = Utils.findRequiredViewAsType(source, R.id.tv_cla_name1_pingjia, "field 'mTvClaName1Pingjia'", TextView.class);
    target.mTvClaName2Pingjia = Utils.findRequiredViewAsType(source, R.id.tv_cla_name2_pingjia, "field 'mTvClaName2Pingjia'", TextView.class);
    target.mTvClaName3Pingjia = Utils.findRequiredViewAsType(source, R.id.tv_cla_name3_pingjia, "field 'mTvClaName3Pingjia'", TextView.class);
    target.mLyTeacherPingjia = Utils.findRequiredViewAsType(source, R.id.ly_teacher_pingjia, "field 'mLyTeacherPingjia'", LinearLayout.class);
    target.mTextView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'mTextView8'", TextView.class);
    target.mTvPingfen1Pingjia = Utils.findRequiredViewAsType(source, R.id.tv_pingfen1_pingjia, "field 'mTvPingfen1Pingjia'", TextView.class);
    target.mRatingTotal2 = Utils.findRequiredViewAsType(source, R.id.ratingTotal_2, "field 'mRatingTotal2'", ThreeLevelRatingBarView.class);
    target.mTvPingfen2Pingjia = Utils.findRequiredViewAsType(source, R.id.tv_pingfen2_pingjia, "field 'mTvPingfen2Pingjia'", TextView.class);
    target.mRatingTotal3 = Utils.findRequiredViewAsType(source, R.id.ratingTotal_3, "field 'mRatingTotal3'", ThreeLevelRatingBarView.class);
    target.mTvPingfen3Pingjia = Utils.findRequiredViewAsType(source, R.id.tv_pingfen3_pingjia, "field 'mTvPingfen3Pingjia'", TextView.class);
    target.mRatingTotal4 = Utils.findRequiredViewAsType(source, R.id.ratingTotal_4, "field 'mRatingTotal4'", ThreeLevelRatingBarView.class);
    target.mTvPingfen4Pingjia = Utils.findRequiredViewAsType(source, R.id.tv_pingfen4_pingjia, "field 'mTvPingfen4Pingjia'", TextView.class);
    target.mRatingTotal5 = Utils.findRequiredViewAsType(source, R.id.ratingTotal_5, "field 'mRatingTotal5'", ThreeLevelRatingBarView.class);
    target.mTvPingfen5Pingjia = Utils.findRequiredViewAsType(source, R.id.tv_pingfen5_pingjia, "field 'mTvPingfen5Pingjia'", TextView.class);
    target.mTextView12 = Utils.findRequiredViewAsType(source, R.id.textView12, "field 'mTextView12'", TextView.class);
    // The student comment view is bound as an EditText, so the view with this id in the layout
    // must be an EditText or a subclass of it.
    target.mTvPingjiaStudent = Utils.findRequiredViewAsType(source, R.id.tv_pingjia_student, "field 'mTvPingjiaStudent'", EditText.class);
    target.mLyPingjiaStudent = Utils.findRequiredViewAsType(source, R.id.ly_pingjia_student, "field 'mLyPingjiaStudent'", LinearLayout.class);
    target.mTvYipingjiaPingjia = Utils.findRequiredViewAsType(source, R.id.tv_yipingjia_pingjia, "field 'mTvYipingjiaPingjia'", TextView.class);
    target.mLyYipingjiaPingjia = Utils.findRequiredViewAsType(source, R.id.ly_yipingjia_pingjia, "field 'mLyYipingjiaPingjia'", LinearLayout.class);
    target.mTvTijiaoPingjia = Utils.findRequiredViewAsType(source, R.id.tv_tijiao_pingjia, "field 'mTvTijiaoPingjia'", TextView.class);
    target.mLyPingfenPingjia = Utils.findRequiredViewAsType(source, R.id.ly_pingfen_pingjia, "field 'mLyPingfenPingjia'", LinearLayout.class);
    // The field name and the id differ here (pingjia against pinglun). The id, not the field name,
    // decides which view is bound.
    target.mTvRiqiPingjia = Utils.findRequiredViewAsType(source, R.id.tv_riqi_pinglun, "field 'mTvRiqiPingjia'", TextView.class);
    target.mTvFenshuPingjiaTeacher = Utils.findRequiredViewAsType(source, R.id.tv_fenshu_pingjia_teacher, "field 'mTvFenshuPingjiaTeacher'", TextView.class);
    // Uses the Xing rating bar, which is a different class from the other ratingTotal views, so
    // the cast is checked against ThreeLevelRatingBarXingView.
    target.mRatingTotalXing = Utils.findRequiredViewAsType(source, R.id.ratingTotal_xing, "field 'mRatingTotalXing'", ThreeLevelRatingBarXingView.class);
    target.mLyYpinglun = Utils.findRequiredViewAsType(source, R.id.ly_ypinglun, "field 'mLyYpinglun'", LinearLayout.class);
    target.mTvPinglun = Utils.findRequiredViewAsType(source, R.id.tv_pinglun, "field 'mTvPinglun'", TextView.class);
    target.mTvContentPingyu = Utils.findRequiredViewAsType(source, R.id.tv_content_pingyu, "field 'mTvContentPingyu'", TextView.class);
    target.mRatingTotal1Teacher = Utils.findRequiredViewAsType(source, R.id.ratingTotal_1_teacher, "field 'mRatingTotal1Teacher'", ThreeLevelRatingBarView.class);
    target.mTvPingfen1 = Utils.findRequiredViewAsType(source, R.id.tv_pingfen1, "field 'mTvPingfen1'", TextView.class);
    target.mRatingTotal2Teacher = Utils.findRequiredViewAsType(source, R.id.ratingTotal_2_teacher, "field 'mRatingTotal2Teacher'", ThreeLevelRatingBarView.class);
    target.mTvPingfen2 = Utils.findRequiredViewAsType(source, R.id.tv_pingfen2, "field 'mTvPingfen2'", TextView.class);
    target.mRatingTotal3Teacher = Utils.findRequiredViewAsType(source, R.id.ratingTotal_3_teacher, "field 'mRatingTotal3Teacher'", ThreeLevelRatingBarView.class);
    target.mTvPingfen3 = Utils.findRequiredViewAsType(source, R.id.tv_pingfen3, "field 'mTvPingfen3'", TextView.class);
    target.mRatingTotal4Teacher = Utils.findRequiredViewAsType(source, R.id.ratingTotal_4_teacher, "field 'mRatingTotal4Teacher'", ThreeLevelRatingBarView.class);
    target.mTvPingfen4 = Utils.findRequiredViewAsType(source, R.id.tv_pingfen4, "field 'mTvPingfen4'", TextView.class);
    target.mRatingTotal5Teacher = Utils.findRequiredViewAsType(source, R.id.ratingTotal_5_teacher, "field 'mRatingTotal5Teacher'", ThreeLevelRatingBarView.class);
    target.mTvPingfen5 = Utils.findRequiredViewAsType(source, R.id.tv_pingfen5, "field 'mTvPingfen5'", TextView.class);
    target.mTvNeirongPingyu = Utils.findRequiredViewAsType(source, R.id.tv_neirong_pingyu, "field 'mTvNeirongPingyu'", TextView.class);
    target.mTvTask = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'mTvTask'", TextView.class);
    // The loading overlay and the praise grid are bound near the end. A lookup that fails earlier
    // throws before these assignments run, so the fields stay unset.
    target.mRlJiazai = Utils.findRequiredViewAsType(source, R.id.rl_jiazai, "field 'mRlJiazai'", RelativeLayout.class);
    target.gvBiaoyang = Utils.findRequiredViewAsType(source, R.id.gv_biaoyang, "field 'gvBiaoyang'", MyGridView.class);
    target.tvBiaoyang = Utils.findRequiredViewAsType(source, R.id.tv_biaoyang, "field 'tvBiaoyang'", TextView.class);
  }

  /**
   * Releases every view reference stored in the activity. Call it at most once for each binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local variable, then clears the field before nulling the views. A
    // repeated call therefore sees null and throws instead of running twice.
    MyPingfenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the constructor set, in the same order, so the activity keeps no view after
    // unbind. Code that reads these fields afterward gets null.
    target.ratingTotal1 = null;
    target.mIvHeadPinglun = null;
    target.mTvNamePinglun = null;
    target.mTvFenshuPingjia = null;
    target.mTvPinglvPingjia = null;
    target.mTvCpingjiaPingjia = null;
    target.mTvClaName1Pingjia = null;
    target.mTvClaName2Pingjia = null;
    target.mTvClaName3Pingjia = null;
    target.mLyTeacherPingjia = null;
    target.mTextView8 = null;
    target.mTvPingfen1Pingjia = null;
    target.mRatingTotal2 = null;
    target.mTvPingfen2Pingjia = null;
    target.mRatingTotal3 = null;
    target.mTvPingfen3Pingjia = null;
    target.mRatingTotal4 = null;
    target.mTvPingfen4Pingjia = null;
    target.mRatingTotal5 = null;
    target.mTvPingfen5Pingjia = null;
    target.mTextView12 = null;
    target.mTvPingjiaStudent = null;
    target.mLyPingjiaStudent = null;
    target.mTvYipingjiaPingjia = null;
    target.mLyYipingjiaPingjia = null;
    target.mTvTijiaoPingjia = null;
    target.mLyPingfenPingjia = null;
    target.mTvRiqiPingjia = null;
    target.mTvFenshuPingjiaTeacher = null;
    target.mRatingTotalXing = null;
    target.mLyYpinglun = null;
    target.mTvPinglun = null;
    target.mTvContentPingyu = null;
    target.mRatingTotal1Teacher = null;
    target.mTvPingfen1 = null;
    target.mRatingTotal2Teacher = null;
    target.mTvPingfen2 = null;
    target.mRatingTotal3Teacher = null;
    target.mTvPingfen3 = null;
    target.mRatingTotal4Teacher = null;
    target.mTvPingfen4 = null;
    target.mRatingTotal5Teacher = null;
    target.mTvPingfen5 = null;
    target.mTvNeirongPingyu = null;
    target.mTvTask = null;
    target.mRlJiazai = null;
    target.gvBiaoyang = null;
    // This is the last binding to be cleared. Any field added to the constructor needs a matching
    // line in this method.
    target.tvBiaoyang = null;
  }
}
