/*
 * Assigns the list, empty-text and publish-button fields of MyShipinAcyivity from views found by
 * id under a root view, with the window's decor view as the default root. Each lookup is required
 * and checks the view's class. unbind nulls the three fields and throws if it is called again.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.selvadex.zhongyinandroid.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyShipinAcyivity_ViewBinding implements Unbinder {
  private MyShipinAcyivity target;

  @UiThread
  public MyShipinAcyivity_ViewBinding(MyShipinAcyivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShipinAcyivity_ViewBinding(MyShipinAcyivity target, View source) {
    this.target = target;

    // If any of these ids is missing or has another view class, binding throws, and onCreate in
    // the activity could not use these fields.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrlv_shipin, "field 'mRecyclerView'", XRecyclerView.class);
    target.mTvNullShipin = Utils.findRequiredViewAsType(source, R.id.tv_null_shipin, "field 'mTvNullShipin'", TextView.class);
    target.mFabu = Utils.findRequiredViewAsType(source, R.id.fabu, "field 'mFabu'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShipinAcyivity target = this.target;
    // target is cleared before the fields are nulled, so a second unbind fails instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvNullShipin = null;
    target.mFabu = null;
  }
}
