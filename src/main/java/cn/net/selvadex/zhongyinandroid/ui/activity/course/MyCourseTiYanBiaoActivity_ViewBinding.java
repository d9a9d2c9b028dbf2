/*
 * Binds the activity's twelve annotated view fields to views found by id, and clears them again.
 * The one-argument constructor searches the activity window's decor view, while the two-argument
 * form searches any given root; Utils.findRequiredViewAsType throws if an id is missing or its
 * view has another type. unbind works once: it clears the stored target first, so a second call
 * throws IllegalStateException.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.selvadex.zhongyinandroid.R;

public class MyCourseTiYanBiaoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  private MyCourseTiYanBiaoActivity target;

  @UiThread
  public MyCourseTiYanBiaoActivity_ViewBinding(MyCourseTiYanBiaoActivity target) {
    // Uses the decor view so ids anywhere in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCourseTiYanBiaoActivity_ViewBinding(MyCourseTiYanBiaoActivity target, View source) {
    this.target = target;

    target.mIvLeftTitle = Utils.findRequiredViewAsType(source, R.id.iv_left_title, "field 'mIvLeftTitle'", ImageView.class);
    target.mTvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'mTvTitleCenter'", TextView.class);
    target.mIvRightTitle = Utils.findRequiredViewAsType(source, R.id.iv_right_title, "field 'mIvRightTitle'", ImageView.class);
    target.mEtNameTiyanbiao = Utils.findRequiredViewAsType(source, R.id.et_name_tiyanbiao, "field 'mEtNameTiyanbiao'", EditText.class);
    target.mMale = Utils.findRequiredViewAsType(source, R.id.male, "field 'mMale'", RadioButton.class);
    target.mFemle = Utils.findRequiredViewAsType(source, R.id.femle, "field 'mFemle'", RadioButton.class);
    target.mRg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'mRg'", RadioGroup.class);
    target.mEtAgeTiyanbiao = Utils.findRequiredViewAsType(source, R.id.et_age_tiyanbiao, "field 'mEtAgeTiyanbiao'", EditText.class);
    target.mEtPhoneTiyanbiao = Utils.findRequiredViewAsType(source, R.id.et_phone_tiyanbiao, "field 'mEtPhoneTiyanbiao'", EditText.class);
    target.mIvBaomingTiyanbiao = Utils.findRequiredViewAsType(source, R.id.iv_baoming_tiyanbiao, "field 'mIvBaomingTiyanbiao'", ImageView.class);
    target.mTvSnameYuyuebiao = Utils.findRequiredViewAsType(source, R.id.tv_sname_yuyuebiao, "field 'mTvSnameYuyuebiao'", TextView.class);
    target.mIvRightYuyuebiao = Utils.findRequiredViewAsType(source, R.id.iv_right_yuyuebiao, "field 'mIvRightYuyuebiao'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseTiYanBiaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields so the guard above fires on any later call.
    this.target = null;

    // Fields not bound here, such as mMapView, are left untouched.
    target.mIvLeftTitle = null;
    target.mTvTitleCenter = null;
    target.mIvRightTitle = null;
    target.mEtNameTiyanbiao = null;
    target.mMale = null;
    target.mFemle = null;
    target.mRg = null;
    target.mEtAgeTiyanbiao = null;
    target.mEtPhoneTiyanbiao = null;
    target.mIvBaomingTiyanbiao = null;
    target.mTvSnameYuyuebiao = null;
    target.mIvRightYuyuebiao = null;
  }
}
