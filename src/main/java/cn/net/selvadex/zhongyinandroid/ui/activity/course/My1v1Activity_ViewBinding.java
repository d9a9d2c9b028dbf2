/*
 * Fills the view fields of a My1v1Activity by looking each one up by resource id in a root view,
 * and clears them again through ButterKnife's Unbinder contract. Construction performs every
 * lookup at once, so the activity's layout must already be inflated. Afterwards the activity reads
 * the fields directly. A single later call to unbind drops both the binding's own reference and
 * every field, leaving the object unusable for a second unbind.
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
import cn.net.selvadex.zhongyinandroid.ui.widget.CustomRoundView;
import cn.net.selvadex.zhongyinandroid.ui.widget.MyExpandableListView;
import cn.net.selvadex.zhongyinandroid.ui.widget.MyListView;
import cn.net.selvadex.zhongyinandroid.ui.widget.horizontallist.HorizontalListView;

public class My1v1Activity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until unbind; a null here is how unbind tells that
     * bindings were already cleared.
     */
    private My1v1Activity target;

    /**
     * Searches from the window's decor view, which is the root of the whole window, so any view
     * set through setContentView is reachable; calling this before the content view exists makes
     * the required lookups fail.
     */
    @UiThread
    public My1v1Activity_ViewBinding(My1v1Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Accepts any root view, so the same bindings work when the views live under something other
     * than the activity window.
     */
    @UiThread
    public My1v1Activity_ViewBinding(My1v1Activity target, View source) {
        this.target = target;

        // Each lookup is required: if the id is absent under source, or the view is not the
        // requested class, ButterKnife throws and names the field from the description string. The
        // constructor then stops partway, leaving earlier fields set and later ones null.
        target.ivBackTitle = Utils.findRequiredViewAsType(source, R.id.iv_back_title, "field 'ivBackTitle'", ImageView.class);
        target.etZhaosheng = Utils.findRequiredViewAsType(source, R.id.et_zhaosheng, "field 'etZhaosheng'", EditText.class);
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        target.acceptjobText = Utils.findRequiredViewAsType(source, R.id.acceptjob_text, "field 'acceptjobText'", TextView.class);
        target.acceptjobTag = Utils.findRequiredViewAsType(source, R.id.acceptjob_tag, "field 'acceptjobTag'", RelativeLayout.class);
        target.sendjobText = Utils.findRequiredViewAsType(source, R.id.sendjob_text, "field 'sendjobText'", TextView.class);
        target.sendjobTag = Utils.findRequiredViewAsType(source, R.id.sendjob_tag, "field 'sendjobTag'", RelativeLayout.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
        target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
        // The list, horizontal list and expandable list lookups ask for the project's own widget
        // classes, so the layout must declare these exact types or subclasses of them, not the
        // plain Android list views.
        target.mLvMybanke = Utils.findRequiredViewAsType(source, R.id.lv_mybanke, "field 'mLvMybanke'", MyListView.class);
        target.rlJiazai = Utils.findRequiredViewAsType(source, R.id.rl_jiazai, "field 'rlJiazai'", RelativeLayout.class);
        target.ivXufei = Utils.findRequiredViewAsType(source, R.id.iv_xufei, "field 'ivXufei'", ImageView.class);
        target.mHlvMybanke = Utils.findRequiredViewAsType(source, R.id.hlv_mybanke, "field 'mHlvMybanke'", HorizontalListView.class);
        target.mElvMybanke = Utils.findRequiredViewAsType(source, R.id.elv_mybanke, "field 'mElvMybanke'", MyExpandableListView.class);
        // The head image must be a CustomRoundView in the layout; an ordinary ImageView under this
        // id would fail the type check.
        target.mIvHeadBanke = Utils.findRequiredViewAsType(source, R.id.iv_head_banke, "field 'mIvHeadBanke'", CustomRoundView.class);
        target.mLyHeadBanke = Utils.findRequiredViewAsType(source, R.id.ly_head_banke, "field 'mLyHeadBanke'", LinearLayout.class);
        target.mTvName1Banke = Utils.findRequiredViewAsType(source, R.id.tv_name1_banke, "field 'mTvName1Banke'", TextView.class);
        target.mLyName1Banke = Utils.findRequiredViewAsType(source, R.id.ly_name1_banke, "field 'mLyName1Banke'", LinearLayout.class);
        target.mTvName2Banke = Utils.findRequiredViewAsType(source, R.id.tv_name2_banke, "field 'mTvName2Banke'", TextView.class);
        target.mLyName2Banke = Utils.findRequiredViewAsType(source, R.id.ly_name2_banke, "field 'mLyName2Banke'", LinearLayout.class);
        target.mTvBanzhurenNameBanke = Utils.findRequiredViewAsType(source, R.id.tv_banzhuren_name_banke, "field 'mTvBanzhurenNameBanke'", TextView.class);
        target.mTvLianxiBanke = Utils.findRequiredViewAsType(source, R.id.tv_lianxi_banke, "field 'mTvLianxiBanke'", TextView.class);
        target.mTvYishang1v1Banke = Utils.findRequiredViewAsType(source, R.id.tv_yishang_1v1_banke, "field 'mTvYishang1v1Banke'", TextView.class);
        target.mTvWeishang1v1Banke = Utils.findRequiredViewAsType(source, R.id.tv_weishang_1v1_banke, "field 'mTvWeishang1v1Banke'", TextView.class);
        target.mTvTime1v1Banke = Utils.findRequiredViewAsType(source, R.id.tv_time_1v1_banke, "field 'mTvTime1v1Banke'", TextView.class);
        target.mTvYear1v1Banke = Utils.findRequiredViewAsType(source, R.id.tv_year_1v1_banke, "field 'mTvYear1v1Banke'", TextView.class);
        target.mLyClassxinxiBanke = Utils.findRequiredViewAsType(source, R.id.ly_classxinxi_banke, "field 'mLyClassxinxiBanke'", LinearLayout.class);
        target.mLyRiLiNull = Utils.findRequiredViewAsType(source, R.id.ly_rili_null, "field 'mLyRiLiNull'", LinearLayout.class);
        target.mIvDagang = Utils.findRequiredViewAsType(source, R.id.iv_dagang, "field 'mIvDagang'", ImageView.class);
    }

    /**
     * Subclasses that override unbind must call this version so the fields below still get
     * cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local before clearing the member lets the rest of the method keep working
        // on the activity, while any later call sees null straight away.
        My1v1Activity target = this.target;
        // A second unbind is treated as a usage error rather than silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing happens before the field resets, so the binding gives up its hold on the
        // activity even though the activity's own fields are still being nulled.
        this.target = null;

        // After these assignments the activity no longer references its views, and any code that
        // touches these fields later gets a NullPointerException instead of a stale view.
        target.ivBackTitle = null;
        target.etZhaosheng = null;
        target.rlSearch = null;
        target.acceptjobText = null;
        target.acceptjobTag = null;
        target.sendjobText = null;
        target.sendjobTag = null;
        target.rlTitle = null;
        target.tvCenterTitle = null;
        target.tvRightTitle = null;
        target.ivShare = null;
        target.title = null;
        target.mLvMybanke = null;
        target.rlJiazai = null;
        target.ivXufei = null;
        target.mHlvMybanke = null;
        target.mElvMybanke = null;
        target.mIvHeadBanke = null;
        target.mLyHeadBanke = null;
        target.mTvName1Banke = null;
        target.mLyName1Banke = null;
        target.mTvName2Banke = null;
        target.mLyName2Banke = null;
        target.mTvBanzhurenNameBanke = null;
        target.mTvLianxiBanke = null;
        target.mTvYishang1v1Banke = null;
        target.mTvWeishang1v1Banke = null;
        target.mTvTime1v1Banke = null;
        target.mTvYear1v1Banke = null;
        target.mLyClassxinxiBanke = null;
        target.mLyRiLiNull = null;
        target.mIvDagang = null;
    }
}
