/*
 * Binds the eight TextView fields of JiaoFeiAdapter.ViewHolder to views found by id in a row, and
 * clears them again on unbind. The constructor runs when ButterKnife.bind is called from the
 * ViewHolder constructor, and unbind can succeed only once.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.selvadex.zhongyinandroid.R;

public class JiaoFeiAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private JiaoFeiAdapter.ViewHolder target;

  @UiThread
  public JiaoFeiAdapter$ViewHolder_ViewBinding(JiaoFeiAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception whose message names the field when the id is
    // missing from the row or the view is not a TextView, so a layout mismatch shows up at bind
    // time.
    target.mTvTime1JiaofeiItem = Utils.findRequiredViewAsType(source, R.id.tv_time1_jiaofei_item, "field 'mTvTime1JiaofeiItem'", TextView.class);
    target.mTvNameJiaofeiItem = Utils.findRequiredViewAsType(source, R.id.tv_name_jiaofei_item, "field 'mTvNameJiaofeiItem'", TextView.class);
    target.mTvMoneyJiaofeiItem = Utils.findRequiredViewAsType(source, R.id.tv_money_jiaofei_item, "field 'mTvMoneyJiaofeiItem'", TextView.class);
    target.mTvSclNameJiaofeiItem = Utils.findRequiredViewAsType(source, R.id.tv_scl_name_jiaofei_item, "field 'mTvSclNameJiaofeiItem'", TextView.class);
    target.mTvKnameJiaofeiItem = Utils.findRequiredViewAsType(source, R.id.tv_kname_jiaofei_item, "field 'mTvKnameJiaofeiItem'", TextView.class);
    target.mTvKphoneJiaofeiItem = Utils.findRequiredViewAsType(source, R.id.tv_kphone_jiaofei_item, "field 'mTvKphoneJiaofeiItem'", TextView.class);
    target.mTvKjieJiaofeiItem = Utils.findRequiredViewAsType(source, R.id.tv_kjie_jiaofei_item, "field 'mTvKjieJiaofeiItem'", TextView.class);
    target.mTvKtimeJiaofeiItem = Utils.findRequiredViewAsType(source, R.id.tv_ktime_jiaofei_item, "field 'mTvKtimeJiaofeiItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiaoFeiAdapter.ViewHolder target = this.target;
    // A second unbind throws IllegalStateException instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime1JiaofeiItem = null;
    target.mTvNameJiaofeiItem = null;
    target.mTvMoneyJiaofeiItem = null;
    target.mTvSclNameJiaofeiItem = null;
    target.mTvKnameJiaofeiItem = null;
    target.mTvKphoneJiaofeiItem = null;
    target.mTvKjieJiaofeiItem = null;
    target.mTvKtimeJiaofeiItem = null;
  }
}
