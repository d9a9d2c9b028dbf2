/*
 * Generated ButterKnife binder for `CePingWanchengFragment`. The constructor looks up each of the
 * seven views by id inside `source`, casts it to the declared type, and writes it into the
 * fragment's package-private fields. `unbind` nulls those fields and forgets the target, so a
 * repeated unbind fails.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.ceping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.ui.widget.ratingbar.ThreeLevelRatingBarXingView;

public class CePingWanchengFragment_ViewBinding implements Unbinder {
  private CePingWanchengFragment target;

  @UiThread
  public CePingWanchengFragment_ViewBinding(CePingWanchengFragment target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if the id is missing from `source` or has the wrong type.
    // The quoted field name goes into that error message.
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    target.ratingTotalXing = Utils.findRequiredViewAsType(source, R.id.ratingTotal_xing, "field 'ratingTotalXing'", ThreeLevelRatingBarXingView.class);
    target.lvYuanxiao = Utils.findRequiredViewAsType(source, R.id.lv_yuanxiao, "field 'lvYuanxiao'", ListView.class);
    target.ivYaoqingCeping = Utils.findRequiredViewAsType(source, R.id.iv_yaoqing_ceping, "field 'ivYaoqingCeping'", ImageView.class);
    target.ivGuihua = Utils.findRequiredViewAsType(source, R.id.iv_guihua, "field 'ivGuihua'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CePingWanchengFragment target = this.target;
    // Clearing `target` first makes a second `unbind` throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName1 = null;
    target.tvName2 = null;
    target.tvName3 = null;
    target.ratingTotalXing = null;
    target.lvYuanxiao = null;
    target.ivYaoqingCeping = null;
    target.ivGuihua = null;
  }
}
