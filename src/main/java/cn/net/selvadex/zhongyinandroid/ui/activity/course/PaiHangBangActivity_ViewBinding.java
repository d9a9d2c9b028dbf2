/*
 * Connects the annotated view fields of PaiHangBangActivity to the views in its layout, and
 * releases them again. The one-argument constructor passes the window's decor view to the
 * two-argument one. That constructor looks up all seventeen ids under the given root and assigns
 * each result straight into the matching package-visible field of the activity. The activity can
 * therefore use these fields only after this binding has been constructed. unbind reverses the
 * process: it drops the target reference and then nulls each field it set, so a second call is
 * rejected.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.ui.widget.CustomRoundView;

public class PaiHangBangActivity_ViewBinding implements Unbinder {
  private PaiHangBangActivity target;

  @UiThread
  public PaiHangBangActivity_ViewBinding(PaiHangBangActivity target) {
    // The decor view covers the whole window, so the title bar views and the ranking content are
    // all found from one root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaiHangBangActivity_ViewBinding(PaiHangBangActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the expected
    // class. The quoted field name in the call identifies which binding failed.
    target.ivLeftTitle = Utils.findRequiredViewAsType(source, R.id.iv_left_title, "field 'ivLeftTitle'", ImageView.class);
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.ivRightTitle = Utils.findRequiredViewAsType(source, R.id.iv_right_title, "field 'ivRightTitle'", ImageView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.tvRightTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_right_title2, "field 'tvRightTitle2'", TextView.class);
    target.tvPaihang = Utils.findRequiredViewAsType(source, R.id.tv_paihang, "field 'tvPaihang'", TextView.class);
    target.tvShichang = Utils.findRequiredViewAsType(source, R.id.tv_shichang, "field 'tvShichang'", TextView.class);
    // The avatar view is looked up with the project's CustomRoundView class, so the layout must
    // declare that view type under iv_head.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CustomRoundView.class);
    target.tvName1Bang = Utils.findRequiredViewAsType(source, R.id.tv_name1_bang, "field 'tvName1Bang'", TextView.class);
    target.tvName2Bang = Utils.findRequiredViewAsType(source, R.id.tv_name2_bang, "field 'tvName2Bang'", TextView.class);
    target.tvName3Bang = Utils.findRequiredViewAsType(source, R.id.tv_name3_bang, "field 'tvName3Bang'", TextView.class);
    target.tvName4Bang = Utils.findRequiredViewAsType(source, R.id.tv_name4_bang, "field 'tvName4Bang'", TextView.class);
    target.ivZanBang = Utils.findRequiredViewAsType(source, R.id.iv_zan_bang, "field 'ivZanBang'", ImageView.class);
    target.lvPaihang = Utils.findRequiredViewAsType(source, R.id.lv_paihang, "field 'lvPaihang'", ListView.class);
    // lyXinxi is the header block that setView and the request callbacks show or hide, so this id
    // must exist even when no ranking row is returned.
    target.lyXinxi = Utils.findRequiredViewAsType(source, R.id.ly_xinxi, "field 'lyXinxi'", LinearLayout.class);
    target.tvPaihangYue = Utils.findRequiredViewAsType(source, R.id.tv_paihang_yue, "field 'tvPaihangYue'", TextView.class);
    target.tvShichanYue = Utils.findRequiredViewAsType(source, R.id.tv_shichan_yue, "field 'tvShichanYue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiHangBangActivity target = this.target;
    // Because the target is cleared before the fields, a repeated unbind call fails here with an
    // exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views once it is unbound.
    target.ivLeftTitle = null;
    target.tvTitleCenter = null;
    target.ivRightTitle = null;
    target.tvRightTitle = null;
    target.tvRightTitle2 = null;
    target.tvPaihang = null;
    target.tvShichang = null;
    target.ivHead = null;
    target.tvName1Bang = null;
    target.tvName2Bang = null;
    target.tvName3Bang = null;
    target.tvName4Bang = null;
    target.ivZanBang = null;
    target.lvPaihang = null;
    target.lyXinxi = null;
    target.tvPaihangYue = null;
    target.tvShichanYue = null;
  }
}
