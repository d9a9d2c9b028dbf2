/*
 * Connects the three @BindView fields of MyTeacherShipinAcytivity (the swipe list, the empty-list
 * text and the add button) to their views and clears them again in unbind. The one-argument
 * constructor searches the activity's whole window.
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

import com.hankkin.library.RefreshSwipeMenuListView;

public class MyTeacherShipinAcytivity_ViewBinding implements Unbinder {
  private MyTeacherShipinAcytivity target;

  @UiThread
  public MyTeacherShipinAcytivity_ViewBinding(MyTeacherShipinAcytivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTeacherShipinAcytivity_ViewBinding(MyTeacherShipinAcytivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.rsmLv = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'rsmLv'", RefreshSwipeMenuListView.class);
    target.mTvNullShipin = Utils.findRequiredViewAsType(source, R.id.tv_null_shipin, "field 'mTvNullShipin'", TextView.class);
    target.mIvfabu = Utils.findRequiredViewAsType(source, R.id.fabu, "field 'mIvfabu'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw. Afterwards the three fields are null.
    MyTeacherShipinAcytivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rsmLv = null;
    target.mTvNullShipin = null;
    target.mIvfabu = null;
  }
}
