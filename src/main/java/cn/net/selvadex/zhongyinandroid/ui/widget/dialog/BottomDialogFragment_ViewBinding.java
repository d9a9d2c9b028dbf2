/*
 * Binds six views from a source view hierarchy into fields of a BottomDialogFragment by resource
 * id, and clears them again in unbind. The constructor looks up each view with
 * Utils.findRequiredViewAsType, which fails when an id is missing or the view has another type.
 * unbind then nulls the same fields and may run only once.
 */
package cn.net.selvadex.zhongyinandroid.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.selvadex.zhongyinandroid.R;

public class BottomDialogFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null here marks the bindings as already cleared.
     */
    private BottomDialogFragment target;

    @UiThread
    public BottomDialogFragment_ViewBinding(BottomDialogFragment target, View source) {
        this.target = target;

        target.mRlTitleBottomTeacher = Utils.findRequiredViewAsType(source, R.id.rl_title_bottom_teacher, "field 'mRlTitleBottomTeacher'", RelativeLayout.class);
        target.mLyLineBottomTeacher = Utils.findRequiredViewAsType(source, R.id.ly_line_bottom_teacher, "field 'mLyLineBottomTeacher'", LinearLayout.class);
        target.mLvYpingjiaTeacher = Utils.findRequiredViewAsType(source, R.id.lv_ypingjia_teacher, "field 'mLvYpingjiaTeacher'", ListView.class);
        target.mLvPingfenTeacher = Utils.findRequiredViewAsType(source, R.id.lv_pingfen_teacher, "field 'mLvPingfenTeacher'", ListView.class);
        // Bound as a TextView, so the layout element with this id must be a TextView.
        target.mIvGuanbiTeacher = Utils.findRequiredViewAsType(source, R.id.iv_guanbi_teacher, "field 'mIvGuanbiTeacher'", TextView.class);
        target.mIvTijiaoTeacher = Utils.findRequiredViewAsType(source, R.id.iv_tijiao_bottom_teacher, "field 'mIvTijiaoTeacher'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BottomDialogFragment target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlTitleBottomTeacher = null;
        target.mLyLineBottomTeacher = null;
        target.mLvYpingjiaTeacher = null;
        target.mLvPingfenTeacher = null;
        target.mIvGuanbiTeacher = null;
        target.mIvTijiaoTeacher = null;
    }
}
