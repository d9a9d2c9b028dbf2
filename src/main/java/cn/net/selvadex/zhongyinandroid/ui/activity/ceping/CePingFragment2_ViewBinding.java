/*
 * Binds CePingFragment2's four annotated view fields by id from the inflated layout and nulls them
 * again on unbind; the fragment creates it through ButterKnife.bind and releases it in
 * onDestroyView.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.ceping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.selvadex.zhongyinandroid.R;

public class CePingFragment2_ViewBinding implements Unbinder {
  private CePingFragment2 target;

  @UiThread
  public CePingFragment2_ViewBinding(CePingFragment2 target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.tvZhuanyeSchool = Utils.findRequiredViewAsType(source, R.id.tv_zhuanye_school, "field 'tvZhuanyeSchool'", TextView.class);
    target.spAddressSchool = Utils.findRequiredViewAsType(source, R.id.sp_address_school, "field 'spAddressSchool'", Spinner.class);
    target.llZhuanye = Utils.findRequiredViewAsType(source, R.id.ll_zhuanye, "field 'llZhuanye'", LinearLayout.class);
    target.lvCeping2 = Utils.findRequiredViewAsType(source, R.id.lv_ceping2, "field 'lvCeping2'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CePingFragment2 target = this.target;
    // Clearing target first makes a second unbind fail here instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZhuanyeSchool = null;
    target.spAddressSchool = null;
    target.llZhuanye = null;
    target.lvCeping2 = null;
  }
}
