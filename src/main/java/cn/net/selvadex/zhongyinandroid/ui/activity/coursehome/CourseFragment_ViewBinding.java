/*
 * Binds nine view fields of CourseFragment to views found under a given root, and sets all of them
 * to null on unbind.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.coursehome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.ui.widget.MyListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.selvadex.zhongyinandroid.R;

public class CourseFragment_ViewBinding implements Unbinder {
  private CourseFragment target;

  /**
   * This binding has only the constructor that takes an explicit root, so the caller passes the
   * fragment's inflated view.
   */
  @UiThread
  public CourseFragment_ViewBinding(CourseFragment target, View source) {
    this.target = target;

    target.lvCourse = Utils.findRequiredViewAsType(source, R.id.lv_course, "field 'lvCourse'", MyListView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.headerBack = Utils.findRequiredViewAsType(source, R.id.header_back, "field 'headerBack'", ImageView.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.headerRight = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'headerRight'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    // campusView is looked up without a type check, so any View class works for that id.
    target.campusView = Utils.findRequiredView(source, R.id.campus_view, "field 'campusView'");
    // refreshLayout must be a SmartRefreshLayout and mBanner a Banner. A different class under
    // either id fails when the views are bound.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseFragment target = this.target;
    // Throws on a second call, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point these fields read null, so any code that runs late, such as a network
    // callback, must check them before use.
    target.lvCourse = null;
    target.title = null;
    target.headerBack = null;
    target.headerTitle = null;
    target.headerRight = null;
    target.ivShare = null;
    target.mBanner = null;
    target.campusView = null;
    target.refreshLayout = null;
  }
}
