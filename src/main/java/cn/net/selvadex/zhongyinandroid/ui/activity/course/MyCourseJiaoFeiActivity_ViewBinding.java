/*
 * Fills the five @BindView fields of MyCourseJiaoFeiActivity with the views of the same ids, and
 * clears them on unbind. The one-argument constructor searches from the window's decor view. A
 * missing or wrongly typed view throws, naming the field. unbind can run only once.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.selvadex.zhongyinandroid.R;

public class MyCourseJiaoFeiActivity_ViewBinding implements Unbinder {
  private MyCourseJiaoFeiActivity target;

  @UiThread
  public MyCourseJiaoFeiActivity_ViewBinding(MyCourseJiaoFeiActivity target) {
    // The content view must already be set, since lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCourseJiaoFeiActivity_ViewBinding(MyCourseJiaoFeiActivity target, View source) {
    this.target = target;

    // Required lookup: a layout without this id fails here instead of leaving mLvJiaofei null.
    target.mLvJiaofei = Utils.findRequiredViewAsType(source, R.id.lv_jiaofei, "field 'mLvJiaofei'", ListView.class);
    target.mTvNullJiaofei = Utils.findRequiredViewAsType(source, R.id.tv_null_jiaofei, "field 'mTvNullJiaofei'", TextView.class);
    target.mIvLeftTitle = Utils.findRequiredViewAsType(source, R.id.iv_left_title, "field 'mIvLeftTitle'", ImageView.class);
    target.mTvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'mTvTitleCenter'", TextView.class);
    target.mIvRightTitle = Utils.findRequiredViewAsType(source, R.id.iv_right_title, "field 'mIvRightTitle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseJiaoFeiActivity target = this.target;
    // A repeated unbind throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvJiaofei = null;
    target.mTvNullJiaofei = null;
    target.mIvLeftTitle = null;
    target.mTvTitleCenter = null;
    target.mIvRightTitle = null;
  }
}
