/*
 * Butter Knife binder for TiaokeDatailsActivity: the constructor looks up five views by id under a
 * source view and stores them in the activity's fields, and unbind sets those fields back to null.
 * findRequiredViewAsType throws if a view is missing or has the wrong type, and the description
 * string names the field in that error.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.selvadex.zhongyinandroid.R;

public class TiaokeDatailsActivity_ViewBinding implements Unbinder {
  private TiaokeDatailsActivity target;

  @UiThread
  public TiaokeDatailsActivity_ViewBinding(TiaokeDatailsActivity target) {
    // With no source given, the activity window's decor view is used as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiaokeDatailsActivity_ViewBinding(TiaokeDatailsActivity target, View source) {
    this.target = target;

    target.mIvLeftTitle = Utils.findRequiredViewAsType(source, R.id.iv_left_title, "field 'mIvLeftTitle'", ImageView.class);
    target.mTvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'mTvTitleCenter'", TextView.class);
    target.mIvRightTitle = Utils.findRequiredViewAsType(source, R.id.iv_right_title, "field 'mIvRightTitle'", ImageView.class);
    target.mLvJiakeDetails = Utils.findRequiredViewAsType(source, R.id.lv_jiake_details, "field 'mLvJiakeDetails'", ListView.class);
    target.rlJiazai = Utils.findRequiredViewAsType(source, R.id.rl_jiazai, "field 'rlJiazai'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiaokeDatailsActivity target = this.target;
    // A second unbind fails because the first one has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding no longer refers to the activity.
    this.target = null;

    target.mIvLeftTitle = null;
    target.mTvTitleCenter = null;
    target.mIvRightTitle = null;
    target.mLvJiakeDetails = null;
    target.rlJiazai = null;
  }
}
