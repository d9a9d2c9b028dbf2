/*
 * Implements ButterKnife's Unbinder for CePingFragment5, whose @BindView fields it fills and
 * clears; ButterKnife.bind(this, mRootView) in that fragment's onCreateView creates it. The
 * constructor resolves twenty-two views in the inflated fragment_ceping5 layout, covering four
 * option rows, the play icon and the title, and unbind() sets every one of them back to null. The
 * fragment keeps the returned instance and calls unbind() once from onDestroyView.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.ceping;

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

public class CePingFragment5_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between construction and unbind(); a null value is how unbind() detects a
   * repeated call.
   */
  private CePingFragment5 target;

  @UiThread
  public CePingFragment5_ViewBinding(CePingFragment5 target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes ButterKnife throw, naming the field given in
    // the quoted description, so layout and fragment fields must stay in step.
    target.ivBofang = Utils.findRequiredViewAsType(source, R.id.iv_bofang, "field 'ivBofang'", ImageView.class);
    target.ivDui1Ceping3 = Utils.findRequiredViewAsType(source, R.id.iv_dui1_ceping3, "field 'ivDui1Ceping3'", ImageView.class);
    target.rlTi1 = Utils.findRequiredViewAsType(source, R.id.rl_ti1, "field 'rlTi1'", RelativeLayout.class);
    target.tvTi1Ceping3 = Utils.findRequiredViewAsType(source, R.id.tv_ti1_ceping3, "field 'tvTi1Ceping3'", TextView.class);
    target.ivTi1Ceping3 = Utils.findRequiredViewAsType(source, R.id.iv_ti1_ceping3, "field 'ivTi1Ceping3'", ImageView.class);
    target.llTi1 = Utils.findRequiredViewAsType(source, R.id.ll_ti1, "field 'llTi1'", LinearLayout.class);
    target.ivDui2Ceping3 = Utils.findRequiredViewAsType(source, R.id.iv_dui2_ceping3, "field 'ivDui2Ceping3'", ImageView.class);
    target.rlTi2 = Utils.findRequiredViewAsType(source, R.id.rl_ti2, "field 'rlTi2'", RelativeLayout.class);
    target.tvTi2Ceping3 = Utils.findRequiredViewAsType(source, R.id.tv_ti2_ceping3, "field 'tvTi2Ceping3'", TextView.class);
    target.ivTi2Ceping3 = Utils.findRequiredViewAsType(source, R.id.iv_ti2_ceping3, "field 'ivTi2Ceping3'", ImageView.class);
    target.llTi2 = Utils.findRequiredViewAsType(source, R.id.ll_ti2, "field 'llTi2'", LinearLayout.class);
    target.ivDui3Ceping3 = Utils.findRequiredViewAsType(source, R.id.iv_dui3_ceping3, "field 'ivDui3Ceping3'", ImageView.class);
    target.rlTi3 = Utils.findRequiredViewAsType(source, R.id.rl_ti3, "field 'rlTi3'", RelativeLayout.class);
    target.tvTi3Ceping3 = Utils.findRequiredViewAsType(source, R.id.tv_ti3_ceping3, "field 'tvTi3Ceping3'", TextView.class);
    target.ivTi3Ceping3 = Utils.findRequiredViewAsType(source, R.id.iv_ti3_ceping3, "field 'ivTi3Ceping3'", ImageView.class);
    target.llTi3 = Utils.findRequiredViewAsType(source, R.id.ll_ti3, "field 'llTi3'", LinearLayout.class);
    target.ivDui4Ceping3 = Utils.findRequiredViewAsType(source, R.id.iv_dui4_ceping3, "field 'ivDui4Ceping3'", ImageView.class);
    target.rlTi4 = Utils.findRequiredViewAsType(source, R.id.rl_ti4, "field 'rlTi4'", RelativeLayout.class);
    target.tvTi4Ceping3 = Utils.findRequiredViewAsType(source, R.id.tv_ti4_ceping3, "field 'tvTi4Ceping3'", TextView.class);
    target.ivTi4Ceping3 = Utils.findRequiredViewAsType(source, R.id.iv_ti4_ceping3, "field 'ivTi4Ceping3'", ImageView.class);
    target.llTi4 = Utils.findRequiredViewAsType(source, R.id.ll_ti4, "field 'llTi4'", LinearLayout.class);
    // The fragment's setView writes the question title into this text view right after binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is captured and the field nulled before clearing, so a repeated unbind() throws
    // IllegalStateException instead of nulling a fragment twice.
    CePingFragment5 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment's receiver sees ivBofang as null and skips its icon
    // updates.
    target.ivBofang = null;
    target.ivDui1Ceping3 = null;
    target.rlTi1 = null;
    target.tvTi1Ceping3 = null;
    target.ivTi1Ceping3 = null;
    target.llTi1 = null;
    target.ivDui2Ceping3 = null;
    target.rlTi2 = null;
    target.tvTi2Ceping3 = null;
    target.ivTi2Ceping3 = null;
    target.llTi2 = null;
    target.ivDui3Ceping3 = null;
    target.rlTi3 = null;
    target.tvTi3Ceping3 = null;
    target.ivTi3Ceping3 = null;
    target.llTi3 = null;
    target.ivDui4Ceping3 = null;
    target.rlTi4 = null;
    target.tvTi4Ceping3 = null;
    target.ivTi4Ceping3 = null;
    target.llTi4 = null;
    target.tvTitle = null;
  }
}
