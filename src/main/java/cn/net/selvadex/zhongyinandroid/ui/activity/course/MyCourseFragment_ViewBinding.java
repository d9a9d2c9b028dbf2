/*
 * Connects the views of a course fragment's layout to forty-one fields on the fragment and clears
 * them again on unbind. Only the constructor that takes an explicit source view exists, so the
 * caller must supply the root view to search. No default search root is provided, unlike the
 * activity bindings here, which fall back to the window's decor view. Each field is filled once in
 * the constructor, and the same set is emptied in unbind. After unbind the target reference is
 * gone, so the binding cannot be reused.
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

public class MyCourseFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment between the constructor and unbind; null afterwards, which unbind treats
     * as an already-cleared binding.
     */
    private MyCourseFragment target;

    /**
     * Searches only under source, so every id below must be inside the view passed in, not just
     * somewhere in the hosting activity.
     */
    @UiThread
    public MyCourseFragment_ViewBinding(MyCourseFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException when the id is absent or the view has another
        // class; the quoted field name is only used in that message.
        target.mTvJifenUncourse = Utils.findRequiredViewAsType(source, R.id.tv_jifen_uncourse, "field 'mTvJifenUncourse'", TextView.class);
        target.mTvDuihuanUncourse = Utils.findRequiredViewAsType(source, R.id.tv_duihuan_uncourse, "field 'mTvDuihuanUncourse'", TextView.class);
        target.mLyChengzhangUncourse = Utils.findRequiredViewAsType(source, R.id.ly_chengzhang_uncourse, "field 'mLyChengzhangUncourse'", LinearLayout.class);
        target.mRlUncourse = Utils.findRequiredViewAsType(source, R.id.rl_uncourse, "field 'mRlUncourse'", RelativeLayout.class);
        target.mIvXinxiCourse = Utils.findRequiredViewAsType(source, R.id.iv_xinxi_course, "field 'mIvXinxiCourse'", ImageView.class);
        // The cast target here is CustomRoundView, so the layout element with this id must be that
        // class or a subclass, otherwise the lookup throws.
        target.mIvHeadCourse = Utils.findRequiredViewAsType(source, R.id.iv_head_course, "field 'mIvHeadCourse'", CustomRoundView.class);
        target.mTvNameCourse = Utils.findRequiredViewAsType(source, R.id.tv_name_course, "field 'mTvNameCourse'", TextView.class);
        target.mIvSexCourse = Utils.findRequiredViewAsType(source, R.id.iv_sex_course, "field 'mIvSexCourse'", ImageView.class);
        target.mLyNameCourse = Utils.findRequiredViewAsType(source, R.id.ly_name_course, "field 'mLyNameCourse'", LinearLayout.class);
        target.mTvYearCourse = Utils.findRequiredViewAsType(source, R.id.tv_year_course, "field 'mTvYearCourse'", TextView.class);
        target.mTvPhoneCourse = Utils.findRequiredViewAsType(source, R.id.tv_phone_course, "field 'mTvPhoneCourse'", TextView.class);
        target.mTvSchoolCourse = Utils.findRequiredViewAsType(source, R.id.tv_school_course, "field 'mTvSchoolCourse'", TextView.class);
        target.mLyJiaofeiCourse = Utils.findRequiredViewAsType(source, R.id.ly_jiaofei_course, "field 'mLyJiaofeiCourse'", LinearLayout.class);
        target.mTvJifenCourse = Utils.findRequiredViewAsType(source, R.id.tv_jifen_course, "field 'mTvJifenCourse'", TextView.class);
        target.mTvDuihuanCourse = Utils.findRequiredViewAsType(source, R.id.tv_duihuan_course, "field 'mTvDuihuanCourse'", TextView.class);
        target.mIvChengzhangCourse = Utils.findRequiredViewAsType(source, R.id.iv_chengzhang_course, "field 'mIvChengzhangCourse'", ImageView.class);
        target.mRlXinxiCourse = Utils.findRequiredViewAsType(source, R.id.rl_xinxi_course, "field 'mRlXinxiCourse'", RelativeLayout.class);
        target.mLyImagelistCourse = Utils.findRequiredViewAsType(source, R.id.ly_imagelist_course, "field 'mLyImagelistCourse'", LinearLayout.class);
        // Both list fields expect MyListView, and a plain ListView under either id would fail the
        // type check.
        target.lvXinxiCourse = Utils.findRequiredViewAsType(source, R.id.lv_xinxi_course, "field 'lvXinxiCourse'", MyListView.class);
        target.mLvUnbaoming = Utils.findRequiredViewAsType(source, R.id.lv_unbaoming, "field 'mLvUnbaoming'", MyListView.class);
        // This field uses the same id, rl_jiazai, that the course-details binding looks up, but
        // each search is limited to its own source view.
        target.mRlJiazai = Utils.findRequiredViewAsType(source, R.id.rl_jiazai, "field 'mRlJiazai'", RelativeLayout.class);
        target.mIvChengzhangUncourse = Utils.findRequiredViewAsType(source, R.id.iv_chengzhang_uncourse, "field 'mIvChengzhangUncourse'", ImageView.class);
        target.mLlYuyueCourse = Utils.findRequiredViewAsType(source, R.id.ll_yuyue_course, "field 'mLlYuyueCourse'", LinearLayout.class);
        target.mIvBgCourse = Utils.findRequiredViewAsType(source, R.id.iv_bg_course, "field 'mIvBgCourse'", ImageView.class);
        target.mIvBackCourse = Utils.findRequiredViewAsType(source, R.id.iv_back_course, "field 'mIvBackCourse'", ImageView.class);
        target.ivPaihang = Utils.findRequiredViewAsType(source, R.id.iv_paihang, "field 'ivPaihang'", ImageView.class);
        target.tvShichang1 = Utils.findRequiredViewAsType(source, R.id.tv_shichang1, "field 'tvShichang1'", TextView.class);
        target.llPaihang1 = Utils.findRequiredViewAsType(source, R.id.ll_paihang1, "field 'llPaihang1'", LinearLayout.class);
        target.tvShichang2 = Utils.findRequiredViewAsType(source, R.id.tv_shichang2, "field 'tvShichang2'", TextView.class);
        target.llPaihang2 = Utils.findRequiredViewAsType(source, R.id.ll_paihang2, "field 'llPaihang2'", LinearLayout.class);
        target.tvShichang3 = Utils.findRequiredViewAsType(source, R.id.tv_shichang3, "field 'tvShichang3'", TextView.class);
        target.llPaihang3 = Utils.findRequiredViewAsType(source, R.id.ll_paihang3, "field 'llPaihang3'", LinearLayout.class);
        // The ranking block holds three rows, each with a text view and a container, plus the
        // outer layout bound here.
        target.rlPaihang = Utils.findRequiredViewAsType(source, R.id.rl_paihang, "field 'rlPaihang'", RelativeLayout.class);
        target.tvJiangjinCourse = Utils.findRequiredViewAsType(source, R.id.tv_jiangjin_course, "field 'tvJiangjinCourse'", TextView.class);
        target.tvJiangjinDuihuanCourse = Utils.findRequiredViewAsType(source, R.id.tv_jiangjin_duihuan_course, "field 'tvJiangjinDuihuanCourse'", TextView.class);
        // The field name and the id differ (llFenbei versus ll_fenbei_course); the lookup goes
        // only by the id.
        target.llFenbei = Utils.findRequiredViewAsType(source, R.id.ll_fenbei_course, "field 'llFenbei'", LinearLayout.class);
        target.llUncourse = Utils.findRequiredViewAsType(source, R.id.ll_uncourse, "field 'llUncourse'", LinearLayout.class);
        target.llShichangCourse = Utils.findRequiredViewAsType(source, R.id.ll_shichang_course, "field 'llShichangCourse'", LinearLayout.class);
        target.tvJtime = Utils.findRequiredViewAsType(source, R.id.tv_jtime, "field 'tvJtime'", TextView.class);
        target.tvZtime = Utils.findRequiredViewAsType(source, R.id.tv_ztime, "field 'tvZtime'", TextView.class);
        target.tvYtime = Utils.findRequiredViewAsType(source, R.id.tv_ytime, "field 'tvYtime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call finds target null and throws, so the forty-one fields are cleared exactly
        // once per binding.
        MyCourseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field assigned in the constructor, in the same order. A field added to one
        // list must also be added to the other, or a view reference is left on the fragment.
        target.mTvJifenUncourse = null;
        target.mTvDuihuanUncourse = null;
        target.mLyChengzhangUncourse = null;
        target.mRlUncourse = null;
        target.mIvXinxiCourse = null;
        target.mIvHeadCourse = null;
        target.mTvNameCourse = null;
        target.mIvSexCourse = null;
        target.mLyNameCourse = null;
        target.mTvYearCourse = null;
        target.mTvPhoneCourse = null;
        target.mTvSchoolCourse = null;
        target.mLyJiaofeiCourse = null;
        target.mTvJifenCourse = null;
        target.mTvDuihuanCourse = null;
        target.mIvChengzhangCourse = null;
        target.mRlXinxiCourse = null;
        target.mLyImagelistCourse = null;
        target.lvXinxiCourse = null;
        target.mLvUnbaoming = null;
        target.mRlJiazai = null;
        target.mIvChengzhangUncourse = null;
        target.mLlYuyueCourse = null;
        target.mIvBgCourse = null;
        target.mIvBackCourse = null;
        target.ivPaihang = null;
        target.tvShichang1 = null;
        target.llPaihang1 = null;
        target.tvShichang2 = null;
        target.llPaihang2 = null;
        target.tvShichang3 = null;
        target.llPaihang3 = null;
        target.rlPaihang = null;
        target.tvJiangjinCourse = null;
        target.tvJiangjinDuihuanCourse = null;
        target.llFenbei = null;
        target.llUncourse = null;
        target.llShichangCourse = null;
        target.tvJtime = null;
        target.tvZtime = null;
        target.tvYtime = null;
    }
}
