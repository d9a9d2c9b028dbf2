/*
 * Connects each view field of a MyCourseYuyueNewActivity to the widget with the matching id in a
 * view tree, and later releases those references. The constructor does every lookup at once, so
 * each listed id must exist in the layout with the expected widget type, or construction throws
 * before the activity can use any field. The binding keeps the activity in target until unbind,
 * which nulls all the activity's view fields and rejects any later call. The one-argument
 * constructor searches the activity's window, while the two-argument one searches any root view it
 * is given.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.ui.widget.horizontallist.HorizontalListView;

public class MyCourseYuyueNewActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled in. It is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private MyCourseYuyueNewActivity target;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's window,
   * including the title bar views, can be found. The activity must already have set its content
   * view, or the required lookups below throw.
   */
  @UiThread
  public MyCourseYuyueNewActivity_ViewBinding(MyCourseYuyueNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Works against any root view, so the ids only need to exist somewhere under source, not
   * necessarily in the window.
   */
  @UiThread
  public MyCourseYuyueNewActivity_ViewBinding(MyCourseYuyueNewActivity target, View source) {
    // Stored before any lookup, so unbind later clears exactly this instance.
    this.target = target;

    // Each required lookup throws IllegalStateException, with the quoted field description in its
    // message, if the id is absent under source or the view is not of the given class. Nothing
    // here catches that, so one failure leaves the fields above it assigned and the ones below it
    // untouched.
    target.mIvLeftTitle = Utils.findRequiredViewAsType(source, R.id.iv_left_title, "field 'mIvLeftTitle'", ImageView.class);
    target.mTvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'mTvTitleCenter'", TextView.class);
    target.mIvRightTitle = Utils.findRequiredViewAsType(source, R.id.iv_right_title, "field 'mIvRightTitle'", ImageView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.mIvBeijing = Utils.findRequiredViewAsType(source, R.id.iv_beijing, "field 'mIvBeijing'", ImageView.class);
    target.mEtNameYuyue = Utils.findRequiredViewAsType(source, R.id.et_name_yuyue, "field 'mEtNameYuyue'", EditText.class);
    target.mLlName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'mLlName'", LinearLayout.class);
    target.mTvSexYuyue = Utils.findRequiredViewAsType(source, R.id.tv_sex_yuyue, "field 'mTvSexYuyue'", TextView.class);
    target.mSpSexYuyue = Utils.findRequiredViewAsType(source, R.id.sp_sex_yuyue, "field 'mSpSexYuyue'", Spinner.class);
    target.mEtAgeYuyue = Utils.findRequiredViewAsType(source, R.id.et_age_yuyue, "field 'mEtAgeYuyue'", EditText.class);
    target.mLlSex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'mLlSex'", LinearLayout.class);
    target.mEtPhoneYuyue = Utils.findRequiredViewAsType(source, R.id.et_phone_yuyue, "field 'mEtPhoneYuyue'", EditText.class);
    target.mLlPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'mLlPhone'", LinearLayout.class);
    target.mTvAddressYuyue = Utils.findRequiredViewAsType(source, R.id.tv_address_yuyue, "field 'mTvAddressYuyue'", TextView.class);
    target.mSpAddressYuyue = Utils.findRequiredViewAsType(source, R.id.sp_address_yuyue, "field 'mSpAddressYuyue'", Spinner.class);
    target.mLlAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'mLlAddress'", LinearLayout.class);
    target.mLlTijiaoYuyue = Utils.findRequiredViewAsType(source, R.id.ll_tijiao_yuyue, "field 'mLlTijiaoYuyue'", LinearLayout.class);
    target.mTvMiaoshuYuyue = Utils.findRequiredViewAsType(source, R.id.tv_miaoshu_yuyue, "field 'mTvMiaoshuYuyue'", TextView.class);
    target.mTvXingmiaoshu1Yuyue = Utils.findRequiredViewAsType(source, R.id.tv_xingmiaoshu1_yuyue, "field 'mTvXingmiaoshu1Yuyue'", TextView.class);
    target.mTvXingmiaoshu2Yuyue = Utils.findRequiredViewAsType(source, R.id.tv_xingmiaoshu2_yuyue, "field 'mTvXingmiaoshu2Yuyue'", TextView.class);
    target.mTvXingmiaoshu3Yuyue = Utils.findRequiredViewAsType(source, R.id.tv_xingmiaoshu3_yuyue, "field 'mTvXingmiaoshu3Yuyue'", TextView.class);
    target.mTvXingmiaoshu4Yuyue = Utils.findRequiredViewAsType(source, R.id.tv_xingmiaoshu4_yuyue, "field 'mTvXingmiaoshu4Yuyue'", TextView.class);
    target.mIvTeseYuyue = Utils.findRequiredViewAsType(source, R.id.iv_tese_yuyue, "field 'mIvTeseYuyue'", ImageView.class);
    // HorizontalListView is a project widget; the view at hlv_mybanke must be that class or a
    // subclass for the type check to pass.
    target.mHlvMybanke = Utils.findRequiredViewAsType(source, R.id.hlv_mybanke, "field 'mHlvMybanke'", HorizontalListView.class);
    // Two separate ViewPager fields come from two distinct ids; swapping these ids in the layout
    // would still pass the type check and silently bind the wrong pager.
    target.mVpPingjiaYuyue = Utils.findRequiredViewAsType(source, R.id.vp_pingjia_yuyue, "field 'mVpPingjiaYuyue'", ViewPager.class);
    target.mVpShipinYuyue = Utils.findRequiredViewAsType(source, R.id.vp_shipin_yuyue, "field 'mVpShipinYuyue'", ViewPager.class);
    target.mLlRadius = Utils.findRequiredViewAsType(source, R.id.ll_radius, "field 'mLlRadius'", LinearLayout.class);
    target.mTvTijiaoYuyue = Utils.findRequiredViewAsType(source, R.id.tv_tijiao_yuyue, "field 'mTvTijiaoYuyue'", TextView.class);
    target.ivTubiao1 = Utils.findRequiredViewAsType(source, R.id.iv_tubiao1, "field 'ivTubiao1'", ImageView.class);
    target.tvTubiao1 = Utils.findRequiredViewAsType(source, R.id.tv_tubiao1, "field 'tvTubiao1'", TextView.class);
    // The numbered iv/tv/rl triples are bound by matching suffixes, so a layout that adds or
    // removes one member of a triple breaks construction for the whole activity.
    target.rlTubiao1 = Utils.findRequiredViewAsType(source, R.id.rl_tubiao1, "field 'rlTubiao1'", RelativeLayout.class);
    target.ivTubiao2 = Utils.findRequiredViewAsType(source, R.id.iv_tubiao2, "field 'ivTubiao2'", ImageView.class);
    target.tvTubiao2 = Utils.findRequiredViewAsType(source, R.id.tv_tubiao2, "field 'tvTubiao2'", TextView.class);
    target.rlTubiao2 = Utils.findRequiredViewAsType(source, R.id.rl_tubiao2, "field 'rlTubiao2'", RelativeLayout.class);
    target.ivTubiao3 = Utils.findRequiredViewAsType(source, R.id.iv_tubiao3, "field 'ivTubiao3'", ImageView.class);
    target.tvTubiao3 = Utils.findRequiredViewAsType(source, R.id.tv_tubiao3, "field 'tvTubiao3'", TextView.class);
    target.rlTubiao3 = Utils.findRequiredViewAsType(source, R.id.rl_tubiao3, "field 'rlTubiao3'", RelativeLayout.class);
    target.ivTubiao4 = Utils.findRequiredViewAsType(source, R.id.iv_tubiao4, "field 'ivTubiao4'", ImageView.class);
    target.tvTubiao4 = Utils.findRequiredViewAsType(source, R.id.tv_tubiao4, "field 'tvTubiao4'", TextView.class);
    target.rlTubiao4 = Utils.findRequiredViewAsType(source, R.id.rl_tubiao4, "field 'rlTubiao4'", RelativeLayout.class);
    target.tvName1Gongsi = Utils.findRequiredViewAsType(source, R.id.tv_name1_gongsi, "field 'tvName1Gongsi'", TextView.class);
    target.ivTubiao5 = Utils.findRequiredViewAsType(source, R.id.iv_tubiao5, "field 'ivTubiao5'", ImageView.class);
    target.tvTubiao5 = Utils.findRequiredViewAsType(source, R.id.tv_tubiao5, "field 'tvTubiao5'", TextView.class);
    target.rlTubiao5 = Utils.findRequiredViewAsType(source, R.id.rl_tubiao5, "field 'rlTubiao5'", RelativeLayout.class);
    target.ivTubiao6 = Utils.findRequiredViewAsType(source, R.id.iv_tubiao6, "field 'ivTubiao6'", ImageView.class);
    target.tvTubiao6 = Utils.findRequiredViewAsType(source, R.id.tv_tubiao6, "field 'tvTubiao6'", TextView.class);
    target.rlTubiao6 = Utils.findRequiredViewAsType(source, R.id.rl_tubiao6, "field 'rlTubiao6'", RelativeLayout.class);
    target.ivTubiao7 = Utils.findRequiredViewAsType(source, R.id.iv_tubiao7, "field 'ivTubiao7'", ImageView.class);
    target.tvTubiao7 = Utils.findRequiredViewAsType(source, R.id.tv_tubiao7, "field 'tvTubiao7'", TextView.class);
    target.rlTubiao7 = Utils.findRequiredViewAsType(source, R.id.rl_tubiao7, "field 'rlTubiao7'", RelativeLayout.class);
    target.ivTubiao8 = Utils.findRequiredViewAsType(source, R.id.iv_tubiao8, "field 'ivTubiao8'", ImageView.class);
    target.tvTubiao8 = Utils.findRequiredViewAsType(source, R.id.tv_tubiao8, "field 'tvTubiao8'", TextView.class);
    target.rlTubiao8 = Utils.findRequiredViewAsType(source, R.id.rl_tubiao8, "field 'rlTubiao8'", RelativeLayout.class);
    // ivHaunjing and ivXiangguan fields are plain ImageView lookups, so any view subclass of
    // ImageView at these ids is accepted.
    target.ivWutaiYuyue = Utils.findRequiredViewAsType(source, R.id.iv_wutai_yuyue, "field 'ivWutaiYuyue'", ImageView.class);
    target.ivHaunjing1 = Utils.findRequiredViewAsType(source, R.id.iv_haunjing1, "field 'ivHaunjing1'", ImageView.class);
    target.ivHaunjing2 = Utils.findRequiredViewAsType(source, R.id.iv_haunjing2, "field 'ivHaunjing2'", ImageView.class);
    target.ivHaunjing3 = Utils.findRequiredViewAsType(source, R.id.iv_haunjing3, "field 'ivHaunjing3'", ImageView.class);
    target.ivHaunjing4 = Utils.findRequiredViewAsType(source, R.id.iv_haunjing4, "field 'ivHaunjing4'", ImageView.class);
    target.ivXiangguan1 = Utils.findRequiredViewAsType(source, R.id.iv_xiangguan1, "field 'ivXiangguan1'", ImageView.class);
    target.ivXiangguan2 = Utils.findRequiredViewAsType(source, R.id.iv_xiangguan2, "field 'ivXiangguan2'", ImageView.class);
    target.ivXiangguan3 = Utils.findRequiredViewAsType(source, R.id.iv_xiangguan3, "field 'ivXiangguan3'", ImageView.class);
    target.ivXiangguan4 = Utils.findRequiredViewAsType(source, R.id.iv_xiangguan4, "field 'ivXiangguan4'", ImageView.class);
    target.ivXiangguan5 = Utils.findRequiredViewAsType(source, R.id.iv_xiangguan5, "field 'ivXiangguan5'", ImageView.class);
    target.ivXiangguan6 = Utils.findRequiredViewAsType(source, R.id.iv_xiangguan6, "field 'ivXiangguan6'", ImageView.class);
    target.mLlAddressYuyue = Utils.findRequiredViewAsType(source, R.id.ll_address_yuyue, "field 'mLlAddressYuyue'", LinearLayout.class);
    target.mLlLine1 = Utils.findRequiredViewAsType(source, R.id.ll_line1, "field 'mLlLine1'", LinearLayout.class);
    target.mLlGongsi = Utils.findRequiredViewAsType(source, R.id.ll_gongsi, "field 'mLlGongsi'", LinearLayout.class);
    target.mLlLine2 = Utils.findRequiredViewAsType(source, R.id.ll_line2, "field 'mLlLine2'", LinearLayout.class);
    target.tvName2Gongsi = Utils.findRequiredViewAsType(source, R.id.tv_name2_gongsi, "field 'tvName2Gongsi'", TextView.class);
    // The field name differs from its id sv_yuyue; error messages quote the field name, so search
    // the layout by id, not by field name, when this lookup fails.
    target.mRootScrollView = Utils.findRequiredViewAsType(source, R.id.sv_yuyue, "field 'mRootScrollView'", ScrollView.class);
    target.mRlJiazai = Utils.findRequiredViewAsType(source, R.id.rl_jiazai, "field 'mRlJiazai'", RelativeLayout.class);
  }

  /**
   * Must be called at most once, on the UI thread, after which the activity's view fields are all
   * null. Subclasses that override it must call through, because clearing target and the fields
   * happens only here.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyCourseYuyueNewActivity target = this.target;
    // A second call finds target already null and fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference to the activity first, so the binding object no longer
    // keeps the activity alive even if it outlives it.
    this.target = null;

    // Nulling every field releases the views even while the activity object itself is still
    // referenced; activity code that touches any of these fields afterwards gets a
    // NullPointerException. Every field assigned in the constructor needs a matching line in this
    // list.
    target.mIvLeftTitle = null;
    target.mTvTitleCenter = null;
    target.mIvRightTitle = null;
    target.tvRightTitle = null;
    target.mIvBeijing = null;
    target.mEtNameYuyue = null;
    target.mLlName = null;
    target.mTvSexYuyue = null;
    target.mSpSexYuyue = null;
    target.mEtAgeYuyue = null;
    target.mLlSex = null;
    target.mEtPhoneYuyue = null;
    target.mLlPhone = null;
    target.mTvAddressYuyue = null;
    target.mSpAddressYuyue = null;
    target.mLlAddress = null;
    target.mLlTijiaoYuyue = null;
    target.mTvMiaoshuYuyue = null;
    target.mTvXingmiaoshu1Yuyue = null;
    target.mTvXingmiaoshu2Yuyue = null;
    target.mTvXingmiaoshu3Yuyue = null;
    target.mTvXingmiaoshu4Yuyue = null;
    target.mIvTeseYuyue = null;
    target.mHlvMybanke = null;
    target.mVpPingjiaYuyue = null;
    target.mVpShipinYuyue = null;
    target.mLlRadius = null;
    target.mTvTijiaoYuyue = null;
    target.ivTubiao1 = null;
    target.tvTubiao1 = null;
    target.rlTubiao1 = null;
    target.ivTubiao2 = null;
    target.tvTubiao2 = null;
    target.rlTubiao2 = null;
    target.ivTubiao3 = null;
    target.tvTubiao3 = null;
    target.rlTubiao3 = null;
    target.ivTubiao4 = null;
    target.tvTubiao4 = null;
    target.rlTubiao4 = null;
    target.tvName1Gongsi = null;
    target.ivTubiao5 = null;
    target.tvTubiao5 = null;
    target.rlTubiao5 = null;
    target.ivTubiao6 = null;
    target.tvTubiao6 = null;
    target.rlTubiao6 = null;
    target.ivTubiao7 = null;
    target.tvTubiao7 = null;
    target.rlTubiao7 = null;
    target.ivTubiao8 = null;
    target.tvTubiao8 = null;
    target.rlTubiao8 = null;
    target.ivWutaiYuyue = null;
    target.ivHaunjing1 = null;
    target.ivHaunjing2 = null;
    target.ivHaunjing3 = null;
    target.ivHaunjing4 = null;
    target.ivXiangguan1 = null;
    target.ivXiangguan2 = null;
    target.ivXiangguan3 = null;
    target.ivXiangguan4 = null;
    target.ivXiangguan5 = null;
    target.ivXiangguan6 = null;
    target.mLlAddressYuyue = null;
    target.mLlLine1 = null;
    target.mLlGongsi = null;
    target.mLlLine2 = null;
    target.tvName2Gongsi = null;
    target.mRootScrollView = null;
    target.mRlJiazai = null;
  }
}
