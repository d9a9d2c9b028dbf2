/*
 * Generated Butter Knife binding that fills the six view fields of a
 * MyYuYueDetailAdapter.SimpleDetailAdapterViewHolder from its row view and clears them again.
 * ButterKnife.bind(this, view) in the holder's constructor reaches this class, and unbind() undoes
 * that work once.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.selvadex.zhongyinandroid.R;

public class MyYuYueDetailAdapter$SimpleDetailAdapterViewHolder_ViewBinding implements Unbinder {
    private MyYuYueDetailAdapter.SimpleDetailAdapterViewHolder target;

    @UiThread
    public MyYuYueDetailAdapter$SimpleDetailAdapterViewHolder_ViewBinding(MyYuYueDetailAdapter.SimpleDetailAdapterViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field when source has no view with that
        // id or the view has another type, so the row layout must contain all six ids.
        target.mTvNameYuyueItem = Utils.findRequiredViewAsType(source, R.id.tv_name_yuyue_item, "field 'mTvNameYuyueItem'", TextView.class);
        target.mTvTime1YuyueItem = Utils.findRequiredViewAsType(source, R.id.tv_time1_yuyue_item, "field 'mTvTime1YuyueItem'", TextView.class);
        target.mTvTime2YuyueItem = Utils.findRequiredViewAsType(source, R.id.tv_time2_yuyue_item, "field 'mTvTime2YuyueItem'", TextView.class);
        target.mTvTime3YuyueItem = Utils.findRequiredViewAsType(source, R.id.tv_time3_yuyue_item, "field 'mTvTime3YuyueItem'", TextView.class);
        target.mLyTeacherYuyueItem = Utils.findRequiredViewAsType(source, R.id.ly_teacher_yuyue_item, "field 'mLyTeacherYuyueItem'", LinearLayout.class);
        target.mLyTimeYuyueItem = Utils.findRequiredViewAsType(source, R.id.ly_time_yuyue_item, "field 'mLyTimeYuyueItem'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyYuYueDetailAdapter.SimpleDetailAdapterViewHolder target = this.target;
        // A second unbind() throws, because target is cleared here before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the row's views.
        target.mTvNameYuyueItem = null;
        target.mTvTime1YuyueItem = null;
        target.mTvTime2YuyueItem = null;
        target.mTvTime3YuyueItem = null;
        target.mLyTeacherYuyueItem = null;
        target.mLyTimeYuyueItem = null;
    }
}
