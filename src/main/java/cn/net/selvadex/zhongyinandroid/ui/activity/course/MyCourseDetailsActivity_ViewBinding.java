/*
 * Binds twenty views of a course-details activity to its fields and later releases them. A
 * constructor looks up each view by resource id under a root view and stores it, typed, on the
 * activity. unbind clears the stored fields again, and it can run only once. The binding owns the
 * only reference back to the activity, and it drops that reference when unbind runs.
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

public class MyCourseDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and unbind uses it to detect a second call.
     */
    private MyCourseDetailsActivity target;

    /**
     * Takes the activity's window decor view as the search root, so each id may be anywhere in the
     * window's view hierarchy.
     */
    @UiThread
    public MyCourseDetailsActivity_ViewBinding(MyCourseDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCourseDetailsActivity_ViewBinding(MyCourseDetailsActivity target, View source) {
        // Set before any lookup, so the binding refers to the activity even if a later lookup
        // throws partway through.
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is
        // not of the given class, and the quoted field description appears in the message, so the
        // layout must contain all twenty ids.
        target.mIvQingjiaDetails = Utils.findRequiredViewAsType(source, R.id.iv_qingjia_details, "field 'mIvQingjiaDetails'", ImageView.class);
        target.lyDetailsMycourse = Utils.findRequiredViewAsType(source, R.id.ly_details_mycourse, "field 'lyDetailsMycourse'", LinearLayout.class);
        target.mTvClaname1Details = Utils.findRequiredViewAsType(source, R.id.tv_claname1_details, "field 'mTvClaname1Details'", TextView.class);
        target.mTvClaname2Details = Utils.findRequiredViewAsType(source, R.id.tv_claname2_details, "field 'mTvClaname2Details'", TextView.class);
        target.mTvTime1Details = Utils.findRequiredViewAsType(source, R.id.tv_time1_details, "field 'mTvTime1Details'", TextView.class);
        target.mTvTime2Details = Utils.findRequiredViewAsType(source, R.id.tv_time2_details, "field 'mTvTime2Details'", TextView.class);
        target.mTvTime3Details = Utils.findRequiredViewAsType(source, R.id.tv_time3_details, "field 'mTvTime3Details'", TextView.class);
        target.mTvTime4Details = Utils.findRequiredViewAsType(source, R.id.tv_time4_details, "field 'mTvTime4Details'", TextView.class);
        target.mIvZhuangtaiDetails = Utils.findRequiredViewAsType(source, R.id.iv_zhuangtai_details, "field 'mIvZhuangtaiDetails'", ImageView.class);
        target.mIvTiaokeDetails = Utils.findRequiredViewAsType(source, R.id.iv_tiaoke_details, "field 'mIvTiaokeDetails'", ImageView.class);
        target.mIvJiakeDetails = Utils.findRequiredViewAsType(source, R.id.iv_jiake_details, "field 'mIvJiakeDetails'", ImageView.class);
        target.mIvLeftTitle = Utils.findRequiredViewAsType(source, R.id.iv_left_title, "field 'mIvLeftTitle'", ImageView.class);
        target.mTvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'mTvTitleCenter'", TextView.class);
        target.mIvZtQingjia = Utils.findRequiredViewAsType(source, R.id.iv_zt_qingjia, "field 'mIvZtQingjia'", ImageView.class);
        target.mTvZtQingjia = Utils.findRequiredViewAsType(source, R.id.tv_zt_qingjia, "field 'mTvZtQingjia'", TextView.class);
        target.mIvZtTiaoke = Utils.findRequiredViewAsType(source, R.id.iv_zt_tiaoke, "field 'mIvZtTiaoke'", ImageView.class);
        target.mTvZtTiaoke = Utils.findRequiredViewAsType(source, R.id.tv_zt_tiaoke, "field 'mTvZtTiaoke'", TextView.class);
        target.mIvZtJiake = Utils.findRequiredViewAsType(source, R.id.iv_zt_jiake, "field 'mIvZtJiake'", ImageView.class);
        target.mTvZtJiake = Utils.findRequiredViewAsType(source, R.id.tv_zt_jiake, "field 'mTvZtJiake'", TextView.class);
        target.rlJiazai = Utils.findRequiredViewAsType(source, R.id.rl_jiazai, "field 'rlJiazai'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the field into a local and clears it before touching the views, so a second unbind
        // fails at the null check.
        MyCourseDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same twenty fields assigned in the constructor, so the activity holds no view
        // references afterwards and any later use of these fields hits null.
        target.mIvQingjiaDetails = null;
        target.lyDetailsMycourse = null;
        target.mTvClaname1Details = null;
        target.mTvClaname2Details = null;
        target.mTvTime1Details = null;
        target.mTvTime2Details = null;
        target.mTvTime3Details = null;
        target.mTvTime4Details = null;
        target.mIvZhuangtaiDetails = null;
        target.mIvTiaokeDetails = null;
        target.mIvJiakeDetails = null;
        target.mIvLeftTitle = null;
        target.mTvTitleCenter = null;
        target.mIvZtQingjia = null;
        target.mTvZtQingjia = null;
        target.mIvZtTiaoke = null;
        target.mTvZtTiaoke = null;
        target.mIvZtJiake = null;
        target.mTvZtJiake = null;
        target.rlJiazai = null;
    }
}
