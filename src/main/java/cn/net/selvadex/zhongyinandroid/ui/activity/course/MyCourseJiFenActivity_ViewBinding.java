/*
 * Fills each @BindView field of MyCourseJiFenActivity with the view of the same id, and clears
 * those fields on unbind. The one-argument constructor searches from the window's decor view, and
 * the two-argument one searches from any given root. findRequiredViewAsType throws if an id is
 * missing or its view is of another type, naming the field in the message. unbind drops the target
 * first, so a second call throws IllegalStateException.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.selvadex.zhongyinandroid.R;

public class MyCourseJiFenActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null by unbind, which marks the binding as
   * used up.
   */
  private MyCourseJiFenActivity target;

  @UiThread
  public MyCourseJiFenActivity_ViewBinding(MyCourseJiFenActivity target) {
    // Uses the whole window as the search root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCourseJiFenActivity_ViewBinding(MyCourseJiFenActivity target, View source) {
    this.target = target;

    // Each lookup is required: a layout without this id fails here rather than leaving a null
    // field.
    target.mIvLeftTitle = Utils.findRequiredViewAsType(source, R.id.iv_left_title, "field 'mIvLeftTitle'", ImageView.class);
    target.mTvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'mTvTitleCenter'", TextView.class);
    target.mIvRightTitle = Utils.findRequiredViewAsType(source, R.id.iv_right_title, "field 'mIvRightTitle'", ImageView.class);
    target.mTvFenshuJifen = Utils.findRequiredViewAsType(source, R.id.tv_fenshu_jifen, "field 'mTvFenshuJifen'", TextView.class);
    target.mLyMyjifenJifen = Utils.findRequiredViewAsType(source, R.id.ly_myjifen_jifen, "field 'mLyMyjifenJifen'", LinearLayout.class);
    target.mLyDuihuanJifen = Utils.findRequiredViewAsType(source, R.id.ly_duihuan_jifen, "field 'mLyDuihuanJifen'", LinearLayout.class);
    target.mGvJifen = Utils.findRequiredViewAsType(source, R.id.gv_jifen, "field 'mGvJifen'", GridView.class);
    target.mLvDuihuanJifen = Utils.findRequiredViewAsType(source, R.id.lv_duihuan_jifen, "field 'mLvDuihuanJifen'", ListView.class);
    target.mIvIconJifen = Utils.findRequiredViewAsType(source, R.id.iv_icon_jifen, "field 'mIvIconJifen'", ImageView.class);
    target.mTvFenshuLeftJifen = Utils.findRequiredViewAsType(source, R.id.tv_fenshu_left_jifen, "field 'mTvFenshuLeftJifen'", TextView.class);
    target.mIvIconDuihuan = Utils.findRequiredViewAsType(source, R.id.iv_icon_duihuan, "field 'mIvIconDuihuan'", ImageView.class);
    target.mTvDuihuanJifen = Utils.findRequiredViewAsType(source, R.id.tv_duihuan_jifen, "field 'mTvDuihuanJifen'", TextView.class);
    target.ivBgJifen = Utils.findRequiredViewAsType(source, R.id.iv_bg_jifen, "field 'ivBgJifen'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseJiFenActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset to null here, so the activity no longer holds
    // its views.
    target.mIvLeftTitle = null;
    target.mTvTitleCenter = null;
    target.mIvRightTitle = null;
    target.mTvFenshuJifen = null;
    target.mLyMyjifenJifen = null;
    target.mLyDuihuanJifen = null;
    target.mGvJifen = null;
    target.mLvDuihuanJifen = null;
    target.mIvIconJifen = null;
    target.mTvFenshuLeftJifen = null;
    target.mIvIconDuihuan = null;
    target.mTvDuihuanJifen = null;
    target.ivBgJifen = null;
  }
}
