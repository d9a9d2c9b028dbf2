/*
 * Binds MyChengZhangActivity's five view fields by id from a view tree and nulls them again in
 * unbind(), which may be called only once.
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

public class MyChengZhangActivity_ViewBinding implements Unbinder {
    private MyChengZhangActivity target;

    @UiThread
    public MyChengZhangActivity_ViewBinding(MyChengZhangActivity target) {
        // Uses the decor view, so the activity's layout must already be set when this constructor
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyChengZhangActivity_ViewBinding(MyChengZhangActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is missing or the view has
        // another type.
        target.mIvLeftTitle = Utils.findRequiredViewAsType(source, R.id.iv_left_title, "field 'mIvLeftTitle'", ImageView.class);
        target.mTvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'mTvTitleCenter'", TextView.class);
        target.mIvRightTitle = Utils.findRequiredViewAsType(source, R.id.iv_right_title, "field 'mIvRightTitle'", ImageView.class);
        target.mIvChengzhang = Utils.findRequiredViewAsType(source, R.id.iv_chengzhang, "field 'mIvChengzhang'", ImageView.class);
        target.mLvChengzhang = Utils.findRequiredViewAsType(source, R.id.lv_chengzhang, "field 'mLvChengzhang'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyChengZhangActivity target = this.target;
        // A repeated unbind() throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these resets the activity's view fields are null, so listeners or callbacks that
        // touch them later would fail.
        target.mIvLeftTitle = null;
        target.mTvTitleCenter = null;
        target.mIvRightTitle = null;
        target.mIvChengzhang = null;
        target.mLvChengzhang = null;
    }
}
