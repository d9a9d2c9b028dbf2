/*
 * Binds the contract screen's four views to the activity's fields and clears them on unbind.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.selvadex.zhongyinandroid.R;

public class MyCourseHeYueActivity_ViewBinding implements Unbinder {
    private MyCourseHeYueActivity target;

    @UiThread
    public MyCourseHeYueActivity_ViewBinding(MyCourseHeYueActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCourseHeYueActivity_ViewBinding(MyCourseHeYueActivity target, View source) {
        this.target = target;

        // Throws IllegalStateException if the id is missing or not an ImageView.
        target.mIvLeftTitle = Utils.findRequiredViewAsType(source, R.id.iv_left_title, "field 'mIvLeftTitle'", ImageView.class);
        target.mTvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'mTvTitleCenter'", TextView.class);
        target.mIvRightTitle = Utils.findRequiredViewAsType(source, R.id.iv_right_title, "field 'mIvRightTitle'", ImageView.class);
        target.mIvJiaofei = Utils.findRequiredViewAsType(source, R.id.iv_jiaofei, "field 'mIvJiaofei'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
        MyCourseHeYueActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvLeftTitle = null;
        target.mTvTitleCenter = null;
        target.mIvRightTitle = null;
        target.mIvJiaofei = null;
    }
}
