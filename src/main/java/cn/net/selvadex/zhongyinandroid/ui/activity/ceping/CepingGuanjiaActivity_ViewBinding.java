/*
 * Generated ButterKnife binder for `CepingGuanjiaActivity`. It finds the eight views by id and
 * assigns them to the activity's package-private fields, and `unbind` nulls them again. The
 * one-argument constructor searches the activity's whole window, while the two-argument one
 * searches a given root view.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.ceping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.selvadex.zhongyinandroid.R;

public class CepingGuanjiaActivity_ViewBinding implements Unbinder {
  private CepingGuanjiaActivity target;

  @UiThread
  public CepingGuanjiaActivity_ViewBinding(CepingGuanjiaActivity target) {
    // The window's decor view is the root of everything set as content, so every id in the
    // activity layout can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CepingGuanjiaActivity_ViewBinding(CepingGuanjiaActivity target, View source) {
    this.target = target;

    // `findRequiredViewAsType` fails with an exception naming the field if an id is absent or its
    // view has a different type. A layout change that removes or retypes one of these ids
    // therefore fails at bind time.
    target.ivImg1 = Utils.findRequiredViewAsType(source, R.id.iv_img1, "field 'ivImg1'", ImageView.class);
    target.ivImg2 = Utils.findRequiredViewAsType(source, R.id.iv_img2, "field 'ivImg2'", ImageView.class);
    target.ivImg3 = Utils.findRequiredViewAsType(source, R.id.iv_img3, "field 'ivImg3'", ImageView.class);
    target.llKefu = Utils.findRequiredViewAsType(source, R.id.ll_kefu, "field 'llKefu'", LinearLayout.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.llGoumai = Utils.findRequiredViewAsType(source, R.id.ll_goumai, "field 'llGoumai'", LinearLayout.class);
    target.tvMai = Utils.findRequiredViewAsType(source, R.id.tv_mai, "field 'tvMai'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CepingGuanjiaActivity target = this.target;
    // Clearing `target` before nulling the fields makes any repeated `unbind` call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg1 = null;
    target.ivImg2 = null;
    target.ivImg3 = null;
    target.llKefu = null;
    target.tvPrice1 = null;
    target.tvPrice2 = null;
    target.llGoumai = null;
    target.tvMai = null;
  }
}
