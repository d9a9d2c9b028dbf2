/*
 * Fills the ten view fields of MyCourseYuYueBiaoActivity, covering the title bar, the form inputs,
 * the campus picker triggers and the submit image, and later clears them. The one-argument
 * constructor searches the activity window's decor view, and the two-argument one accepts any
 * root. findRequiredViewAsType throws if an id is missing or the view is not the expected class,
 * so a layout that lacks a form field fails when binding rather than on a later click. unbind
 * nulls every field and can succeed only once.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.selvadex.zhongyinandroid.R;

public class MyCourseYuYueBiaoActivity_ViewBinding implements Unbinder {
  private MyCourseYuYueBiaoActivity target;

  @UiThread
  public MyCourseYuYueBiaoActivity_ViewBinding(MyCourseYuYueBiaoActivity target) {
    // Uses the decor view as the search root, so every bound id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCourseYuYueBiaoActivity_ViewBinding(MyCourseYuYueBiaoActivity target, View source) {
    // The target is kept so that unbind can later clear the same activity's fields.
    this.target = target;

    target.mIvLeftTitle = Utils.findRequiredViewAsType(source, R.id.iv_left_title, "field 'mIvLeftTitle'", ImageView.class);
    target.mTvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'mTvTitleCenter'", TextView.class);
    target.mIvRightTitle = Utils.findRequiredViewAsType(source, R.id.iv_right_title, "field 'mIvRightTitle'", ImageView.class);
    target.mEtNameYuyuebiao = Utils.findRequiredViewAsType(source, R.id.et_name_yuyuebiao, "field 'mEtNameYuyuebiao'", EditText.class);
    target.mEtAgeYuyuebiao = Utils.findRequiredViewAsType(source, R.id.et_age_yuyuebiao, "field 'mEtAgeYuyuebiao'", EditText.class);
    target.mEtPhoneYuyuebiao = Utils.findRequiredViewAsType(source, R.id.et_phone_yuyuebiao, "field 'mEtPhoneYuyuebiao'", EditText.class);
    target.mTvSnameYuyuebiao = Utils.findRequiredViewAsType(source, R.id.tv_sname_yuyuebiao, "field 'mTvSnameYuyuebiao'", TextView.class);
    target.mIvRightYuyuebiao = Utils.findRequiredViewAsType(source, R.id.iv_right_yuyuebiao, "field 'mIvRightYuyuebiao'", ImageView.class);
    target.mEtJieshuYuyuebiao = Utils.findRequiredViewAsType(source, R.id.et_jieshu_yuyuebiao, "field 'mEtJieshuYuyuebiao'", EditText.class);
    target.mIvBaomingYuyuebiao = Utils.findRequiredViewAsType(source, R.id.iv_baoming_yuyuebiao, "field 'mIvBaomingYuyuebiao'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseYuYueBiaoActivity target = this.target;
    // A null target means the bindings were already cleared, and a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the view references, and any later access to them in the activity
    // would hit a null.
    target.mIvLeftTitle = null;
    target.mTvTitleCenter = null;
    target.mIvRightTitle = null;
    target.mEtNameYuyuebiao = null;
    target.mEtAgeYuyuebiao = null;
    target.mEtPhoneYuyuebiao = null;
    target.mTvSnameYuyuebiao = null;
    target.mIvRightYuyuebiao = null;
    target.mEtJieshuYuyuebiao = null;
    target.mIvBaomingYuyuebiao = null;
  }
}
