/*
 * Connects a CePing2adapter.ViewHolder to one inflated row. The constructor looks up the four
 * views by id and stores them in the holder's fields, and unbind clears them again.
 * findRequiredViewAsType throws if an id is missing from the row layout, and the field name
 * appears in the message.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.selvadex.zhongyinandroid.R;

public class CePing2adapter$ViewHolder_ViewBinding implements Unbinder {
  private CePing2adapter.ViewHolder target;

  @UiThread
  public CePing2adapter$ViewHolder_ViewBinding(CePing2adapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvMiaoshu = Utils.findRequiredViewAsType(source, R.id.tv_miaoshu_ceping2, "field 'mTvMiaoshu'", TextView.class);
    target.mTvJi = Utils.findRequiredViewAsType(source, R.id.tv_ji_ceping2, "field 'mTvJi'", TextView.class);
    target.mIvYuan = Utils.findRequiredViewAsType(source, R.id.iv_yuan_ceping2, "field 'mIvYuan'", ImageView.class);
    target.rlXuanze = Utils.findRequiredViewAsType(source, R.id.ll_xuanze, "field 'rlXuanze'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CePing2adapter.ViewHolder target = this.target;
    // A second unbind call throws rather than doing nothing, and overriding classes must still
    // call this method, as @CallSuper marks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMiaoshu = null;
    target.mTvJi = null;
    target.mIvYuan = null;
    target.rlXuanze = null;
  }
}
