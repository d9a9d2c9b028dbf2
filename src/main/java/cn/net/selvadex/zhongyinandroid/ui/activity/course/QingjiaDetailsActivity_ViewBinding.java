/*
 * Connects each @BindView field of QingjiaDetailsActivity to its view by id, and clears the fields
 * again on unbind. Lookups go through Utils.findRequiredViewAsType, which fails with the quoted
 * field description when a view is missing or has the wrong type. unbind nulls the stored target
 * first, so a second call throws.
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

public class QingjiaDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards, which marks the bindings as cleared.
   */
  private QingjiaDetailsActivity target;

  @UiThread
  public QingjiaDetailsActivity_ViewBinding(QingjiaDetailsActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QingjiaDetailsActivity_ViewBinding(QingjiaDetailsActivity target, View source) {
    this.target = target;

    // The quoted text appears only in the error raised when the id is missing or is not a
    // TextView.
    target.mTvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'mTvTitleCenter'", TextView.class);
    target.mTvContentQingjiaDetails = Utils.findRequiredViewAsType(source, R.id.tv_content_qingjia_details, "field 'mTvContentQingjiaDetails'", TextView.class);
    target.mTvTime1QingjiaDetails = Utils.findRequiredViewAsType(source, R.id.tv_time1_qingjia_details, "field 'mTvTime1QingjiaDetails'", TextView.class);
    target.mTvTime2QingjiaDetails = Utils.findRequiredViewAsType(source, R.id.tv_time2_qingjia_details, "field 'mTvTime2QingjiaDetails'", TextView.class);
    target.mTvTime3QingjiaDetails = Utils.findRequiredViewAsType(source, R.id.tv_time3_qingjia_details, "field 'mTvTime3QingjiaDetails'", TextView.class);
    target.mTvTime4QingjiaDetails = Utils.findRequiredViewAsType(source, R.id.tv_time4_qingjia_details, "field 'mTvTime4QingjiaDetails'", TextView.class);
    target.mTvClanameQingjiaDetails = Utils.findRequiredViewAsType(source, R.id.tv_claname_qingjia_details, "field 'mTvClanameQingjiaDetails'", TextView.class);
    target.mTvTime5QingjiaDetails = Utils.findRequiredViewAsType(source, R.id.tv_time5_qingjia_details, "field 'mTvTime5QingjiaDetails'", TextView.class);
    target.mIvShenqingQingjiaDetails = Utils.findRequiredViewAsType(source, R.id.iv_shenqing_qingjia_details, "field 'mIvShenqingQingjiaDetails'", ImageView.class);
    target.mIvLeftTitle = Utils.findRequiredViewAsType(source, R.id.iv_left_title, "field 'mIvLeftTitle'", ImageView.class);
    target.rlJiazai = Utils.findRequiredViewAsType(source, R.id.rl_jiazai, "field 'rlJiazai'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QingjiaDetailsActivity target = this.target;
    // Guards against a double unbind; the target reference is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds view references after unbind.
    target.mTvTitleCenter = null;
    target.mTvContentQingjiaDetails = null;
    target.mTvTime1QingjiaDetails = null;
    target.mTvTime2QingjiaDetails = null;
    target.mTvTime3QingjiaDetails = null;
    target.mTvTime4QingjiaDetails = null;
    target.mTvClanameQingjiaDetails = null;
    target.mTvTime5QingjiaDetails = null;
    target.mIvShenqingQingjiaDetails = null;
    target.mIvLeftTitle = null;
    target.rlJiazai = null;
  }
}
