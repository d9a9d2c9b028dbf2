/*
 * Connects a MyJiangJinActivity to the views of its layout and later disconnects them.
 * Construction with only the activity searches its window's decor view; the two-argument form
 * assigns each field through a required, type-checked lookup by id. unbind nulls the same fields
 * and releases the activity, and a second call on the same binding throws.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.selvadex.zhongyinandroid.R;

public class MyJiangJinActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; set to null by unbind to mark the binding as spent.
   */
  private MyJiangJinActivity target;

  @UiThread
  public MyJiangJinActivity_ViewBinding(MyJiangJinActivity target) {
    // Delegates with the decor view as root, which requires the activity's content view to be in
    // place already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyJiangJinActivity_ViewBinding(MyJiangJinActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the required lookup fail with the quoted field
    // name, so the layout must keep every id listed here with a matching type.
    target.ivLeftTitle = Utils.findRequiredViewAsType(source, R.id.iv_left_title, "field 'ivLeftTitle'", ImageView.class);
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.ivRightTitle = Utils.findRequiredViewAsType(source, R.id.iv_right_title, "field 'ivRightTitle'", ImageView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.tvRightTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_right_title2, "field 'tvRightTitle2'", TextView.class);
    target.tvTixian1 = Utils.findRequiredViewAsType(source, R.id.tv_tixian1, "field 'tvTixian1'", TextView.class);
    target.tvTixian2 = Utils.findRequiredViewAsType(source, R.id.tv_tixian2, "field 'tvTixian2'", TextView.class);
    target.ivMingxiJiangjin = Utils.findRequiredViewAsType(source, R.id.iv_mingxi_jiangjin, "field 'ivMingxiJiangjin'", ImageView.class);
    // The two EditText fields bound here are the name and account inputs that the activity reads
    // when a withdrawal is requested.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etZhanghao = Utils.findRequiredViewAsType(source, R.id.et_zhanghao, "field 'etZhanghao'", EditText.class);
    target.rlTixian = Utils.findRequiredViewAsType(source, R.id.rl_tixian, "field 'rlTixian'", RelativeLayout.class);
    target.ivYaoqingJiangjin = Utils.findRequiredViewAsType(source, R.id.iv_yaoqing_jiangjin, "field 'ivYaoqingJiangjin'", ImageView.class);
    target.ivTixianJiangjin = Utils.findRequiredViewAsType(source, R.id.iv_tixian_jiangjin, "field 'ivTixianJiangjin'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local first so the field can be cleared before the views are nulled.
    MyJiangJinActivity target = this.target;
    // Rejects a second unbind instead of letting it pass on a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor assigned, so the activity no longer holds its views.
    target.ivLeftTitle = null;
    target.tvTitleCenter = null;
    target.ivRightTitle = null;
    target.tvRightTitle = null;
    target.tvRightTitle2 = null;
    target.tvTixian1 = null;
    target.tvTixian2 = null;
    target.ivMingxiJiangjin = null;
    target.etName = null;
    target.etZhanghao = null;
    target.rlTixian = null;
    target.ivYaoqingJiangjin = null;
    target.ivTixianJiangjin = null;
  }
}
