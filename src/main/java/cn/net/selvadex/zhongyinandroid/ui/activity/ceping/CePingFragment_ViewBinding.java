/*
 * Implements ButterKnife's Unbinder for CePingFragment: the constructor binds nine views, three
 * rows that each pair a text view with a Spinner inside a LinearLayout, and unbind() clears them.
 * It must be constructed before the fragment uses those fields, and unbind() may run only once.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.ceping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.selvadex.zhongyinandroid.R;

public class CePingFragment_ViewBinding implements Unbinder {
  private CePingFragment target;

  @UiThread
  public CePingFragment_ViewBinding(CePingFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source or the view is not the requested
    // class, using the quoted field name in the message.
    target.tvAddressSchool = Utils.findRequiredViewAsType(source, R.id.tv_address_school, "field 'tvAddressSchool'", TextView.class);
    target.spAddressSchool = Utils.findRequiredViewAsType(source, R.id.sp_address_school, "field 'spAddressSchool'", Spinner.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvCityAddress = Utils.findRequiredViewAsType(source, R.id.tv_city_address, "field 'tvCityAddress'", TextView.class);
    target.spCitySchool = Utils.findRequiredViewAsType(source, R.id.sp_city_school, "field 'spCitySchool'", Spinner.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    target.tvYuanxiaoAddress = Utils.findRequiredViewAsType(source, R.id.tv_yuanxiao_address, "field 'tvYuanxiaoAddress'", TextView.class);
    target.spYuanxiaoSchool = Utils.findRequiredViewAsType(source, R.id.sp_yuanxiao_school, "field 'spYuanxiaoSchool'", Spinner.class);
    target.llYuanxiao = Utils.findRequiredViewAsType(source, R.id.ll_yuanxiao, "field 'llYuanxiao'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling the target first makes any later unbind() call fail on the guard above it.
    CePingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all nine fields leaves the fragment holding no reference into the old view
    // hierarchy.
    target.tvAddressSchool = null;
    target.spAddressSchool = null;
    target.llAddress = null;
    target.tvCityAddress = null;
    target.spCitySchool = null;
    target.llCity = null;
    target.tvYuanxiaoAddress = null;
    target.spYuanxiaoSchool = null;
    target.llYuanxiao = null;
  }
}
