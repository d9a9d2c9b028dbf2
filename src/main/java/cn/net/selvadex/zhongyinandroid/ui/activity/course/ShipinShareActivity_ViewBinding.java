/*
 * ButterKnife binding for ShipinShareActivity. The constructor looks up each annotated view by id
 * in the given root and assigns it to the activity's field. unbind later clears those fields and
 * the back reference, and it may be called only once.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.ui.widget.CustomRoundView;

import com.itheima.roundedimageview.RoundedImageView;

public class ShipinShareActivity_ViewBinding implements Unbinder {
  private ShipinShareActivity target;

  @UiThread
  public ShipinShareActivity_ViewBinding(ShipinShareActivity target) {
    // With no explicit root, the window's decor view is searched, which covers the activity's
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShipinShareActivity_ViewBinding(ShipinShareActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // string names the field in that error.
    target.ivLeftTitle = Utils.findRequiredViewAsType(source, R.id.iv_left_title, "field 'ivLeftTitle'", ImageView.class);
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.ivRightTitle = Utils.findRequiredViewAsType(source, R.id.iv_right_title, "field 'ivRightTitle'", ImageView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.tvRightTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_right_title2, "field 'tvRightTitle2'", TextView.class);
    target.ivFengmian = Utils.findRequiredViewAsType(source, R.id.iv_fengmian, "field 'ivFengmian'", RoundedImageView.class);
    target.ivFengmian2 = Utils.findRequiredViewAsType(source, R.id.iv_fengmian2, "field 'ivFengmian2'", RoundedImageView.class);
    target.ivBofang = Utils.findRequiredViewAsType(source, R.id.iv_bofang, "field 'ivBofang'", ImageView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CustomRoundView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etTask = Utils.findRequiredViewAsType(source, R.id.et_task, "field 'etTask'", EditText.class);
    target.lyTaskStudent = Utils.findRequiredViewAsType(source, R.id.ly_task_student, "field 'lyTaskStudent'", LinearLayout.class);
    target.ivShare1 = Utils.findRequiredViewAsType(source, R.id.iv_share1, "field 'ivShare1'", ImageView.class);
    target.ivShare2 = Utils.findRequiredViewAsType(source, R.id.iv_share2, "field 'ivShare2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShipinShareActivity target = this.target;
    // target is cleared just below, so a second unbind always fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind every bound view field is null, so activity code that runs later must not touch
    // these views.
    target.ivLeftTitle = null;
    target.tvTitleCenter = null;
    target.ivRightTitle = null;
    target.tvRightTitle = null;
    target.tvRightTitle2 = null;
    target.ivFengmian = null;
    target.ivFengmian2 = null;
    target.ivBofang = null;
    target.rlVideo = null;
    target.ivHead = null;
    target.tvName = null;
    target.etTask = null;
    target.lyTaskStudent = null;
    target.ivShare1 = null;
    target.ivShare2 = null;
  }
}
