/*
 * Looks up each view that JiakeDatailsActivity marks with BindView and stores it in the matching
 * field, then nulls all those fields again on unbind.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.selvadex.zhongyinandroid.R;

public class JiakeDatailsActivity_ViewBinding implements Unbinder {
  private JiakeDatailsActivity target;

  @UiThread
  public JiakeDatailsActivity_ViewBinding(JiakeDatailsActivity target) {
    // With no root given, lookups start from the activity window's decor view, so every id in the
    // activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiakeDatailsActivity_ViewBinding(JiakeDatailsActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception carrying the quoted field description when the id is
    // absent under source or the view has a different type. A mismatch in the layout therefore
    // surfaces here and not later as a null field.
    target.mIvLeftTitle = Utils.findRequiredViewAsType(source, R.id.iv_left_title, "field 'mIvLeftTitle'", ImageView.class);
    target.mTvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'mTvTitleCenter'", TextView.class);
    target.mIvRightTitle = Utils.findRequiredViewAsType(source, R.id.iv_right_title, "field 'mIvRightTitle'", ImageView.class);
    target.mTvClanameJiake = Utils.findRequiredViewAsType(source, R.id.tv_claname_jiake, "field 'mTvClanameJiake'", TextView.class);
    target.mTvTime1Jiake = Utils.findRequiredViewAsType(source, R.id.tv_time1_jiake, "field 'mTvTime1Jiake'", TextView.class);
    target.mTvTime2Jiake = Utils.findRequiredViewAsType(source, R.id.tv_time2_jiake, "field 'mTvTime2Jiake'", TextView.class);
    target.mTvTime3Jiake = Utils.findRequiredViewAsType(source, R.id.tv_time3_jiake, "field 'mTvTime3Jiake'", TextView.class);
    target.mTvTime4Jiake = Utils.findRequiredViewAsType(source, R.id.tv_time4_jiake, "field 'mTvTime4Jiake'", TextView.class);
    target.mLyXinxiItemJiake = Utils.findRequiredViewAsType(source, R.id.ly_xinxi_item_jiake, "field 'mLyXinxiItemJiake'", LinearLayout.class);
    target.mIvZhuangtaiJiake = Utils.findRequiredViewAsType(source, R.id.iv_zhuangtai_jiake, "field 'mIvZhuangtaiJiake'", ImageView.class);
    target.mRlJiake = Utils.findRequiredViewAsType(source, R.id.rl_jiake, "field 'mRlJiake'", RelativeLayout.class);
    target.rlJiazai = Utils.findRequiredViewAsType(source, R.id.rl_jiazai, "field 'rlJiazai'", RelativeLayout.class);
    target.mLvJiakeDetails = Utils.findRequiredViewAsType(source, R.id.lv_jiake_details, "field 'mLvJiakeDetails'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiakeDatailsActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the state check fails on any later call.
    this.target = null;

    // Nulling every field stops the activity from holding its views after unbind.
    target.mIvLeftTitle = null;
    target.mTvTitleCenter = null;
    target.mIvRightTitle = null;
    target.mTvClanameJiake = null;
    target.mTvTime1Jiake = null;
    target.mTvTime2Jiake = null;
    target.mTvTime3Jiake = null;
    target.mTvTime4Jiake = null;
    target.mLyXinxiItemJiake = null;
    target.mIvZhuangtaiJiake = null;
    target.mRlJiake = null;
    target.rlJiazai = null;
    target.mLvJiakeDetails = null;
  }
}
