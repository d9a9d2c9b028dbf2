/*
 * Attaches a MyLianQinShiPinActivity to its views by resource id and detaches them later. With
 * only the activity, the search starts at its window's decor view. The two-argument constructor
 * fills the four title-bar fields and the custom SwipeExpandableListView through required,
 * type-checked lookups. unbind nulls those fields and can be called only once.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.ui.widget.SwipeExpandableListView;

public class MyLianQinShiPinActivity_ViewBinding implements Unbinder {
  private MyLianQinShiPinActivity target;

  @UiThread
  public MyLianQinShiPinActivity_ViewBinding(MyLianQinShiPinActivity target) {
    // The decor view covers the activity's whole window, so its content must be set before this
    // binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLianQinShiPinActivity_ViewBinding(MyLianQinShiPinActivity target, View source) {
    this.target = target;

    target.ivLeftTitle = Utils.findRequiredViewAsType(source, R.id.iv_left_title, "field 'ivLeftTitle'", ImageView.class);
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.ivRightTitle = Utils.findRequiredViewAsType(source, R.id.iv_right_title, "field 'ivRightTitle'", ImageView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    // The expandable_listview id must resolve to a SwipeExpandableListView; any other view class
    // fails the required lookup.
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandable_listview, "field 'expandableListView'", SwipeExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLianQinShiPinActivity target = this.target;
    // A cleared target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases each bound view, matching the set assigned in the constructor.
    target.ivLeftTitle = null;
    target.tvTitleCenter = null;
    target.ivRightTitle = null;
    target.tvRightTitle = null;
    target.expandableListView = null;
  }
}
