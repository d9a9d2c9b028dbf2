/*
 * Binds MyCourseActivity's nine view fields by id from a view tree and sets them back to null in
 * unbind(). The activity calls ButterKnife.bind itself in onCreate, which is how these lookups
 * run. unbind() may be called only once for each binding object.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.selvadex.zhongyinandroid.R;

public class MyCourseActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(), which uses null to detect a repeat call.
     */
    private MyCourseActivity target;

    @UiThread
    public MyCourseActivity_ViewBinding(MyCourseActivity target) {
        // Searches the decor view, so setContentView must have run before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCourseActivity_ViewBinding(MyCourseActivity target, View source) {
        this.target = target;

        // A missing id or wrong view class makes this throw with the quoted field name, so every
        // id here must exist in activity_mycourse.
        target.mIvBgCourse = Utils.findRequiredViewAsType(source, R.id.iv_bg_course, "field 'mIvBgCourse'", ImageView.class);
        target.mIvBackCourse = Utils.findRequiredViewAsType(source, R.id.iv_back_course, "field 'mIvBackCourse'", ImageView.class);
        target.mTvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'mTvCourseTitle'", TextView.class);
        target.mRlCourseTag = Utils.findRequiredViewAsType(source, R.id.rl_course_tag, "field 'mRlCourseTag'", RelativeLayout.class);
        target.mTvYuyueCourse = Utils.findRequiredViewAsType(source, R.id.tv_yuyue_course, "field 'mTvYuyueCourse'", TextView.class);
        target.mRlYuyueTag = Utils.findRequiredViewAsType(source, R.id.rl_yuyue_tag, "field 'mRlYuyueTag'", RelativeLayout.class);
        target.mRlTitleCheckbox = Utils.findRequiredViewAsType(source, R.id.rl_title_checkbox, "field 'mRlTitleCheckbox'", RelativeLayout.class);
        target.mRlTitleCourse = Utils.findRequiredViewAsType(source, R.id.rl_title_course, "field 'mRlTitleCourse'", RelativeLayout.class);
        // The FrameLayout bound here is the container that the activity's fragment transactions
        // replace.
        target.mFgCourse = Utils.findRequiredViewAsType(source, R.id.fg_course, "field 'mFgCourse'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCourseActivity target = this.target;
        // Throws on a second unbind() rather than nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity keeps no view references after these resets, so its click handlers must not
        // run after unbind().
        target.mIvBgCourse = null;
        target.mIvBackCourse = null;
        target.mTvCourseTitle = null;
        target.mRlCourseTag = null;
        target.mTvYuyueCourse = null;
        target.mRlYuyueTag = null;
        target.mRlTitleCheckbox = null;
        target.mRlTitleCourse = null;
        target.mFgCourse = null;
    }
}
