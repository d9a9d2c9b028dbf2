/*
 * Connects the activity's @BindView fields to the views of a layout and clears them again. The
 * constructor looks up each id under the given root and casts it to the field's type;
 * ButterKnife's Utils.findRequiredViewAsType fails with an error naming the field when a view is
 * missing or has another type. unbind nulls every one of those fields and drops the activity
 * reference, so a second call throws.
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
import cn.net.selvadex.zhongyinandroid.ui.widget.photo.PhotoView;

public class HaiBaoShareActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; it is set back to null in unbind, which marks the
     * bindings as cleared.
     */
    private HaiBaoShareActivity target;

    @UiThread
    public HaiBaoShareActivity_ViewBinding(HaiBaoShareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HaiBaoShareActivity_ViewBinding(HaiBaoShareActivity target, View source) {
        this.target = target;

        // The quoted description is used only in the error message raised when the lookup fails.
        target.ivLeftTitle = Utils.findRequiredViewAsType(source, R.id.iv_left_title, "field 'ivLeftTitle'", ImageView.class);
        target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
        target.ivRightTitle = Utils.findRequiredViewAsType(source, R.id.iv_right_title, "field 'ivRightTitle'", ImageView.class);
        target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
        target.tvRightTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_right_title2, "field 'tvRightTitle2'", TextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CustomRoundView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        target.etTask = Utils.findRequiredViewAsType(source, R.id.et_task, "field 'etTask'", EditText.class);
        target.lyTaskStudent = Utils.findRequiredViewAsType(source, R.id.ly_task_student, "field 'lyTaskStudent'", LinearLayout.class);
        target.ivHecheng = Utils.findRequiredViewAsType(source, R.id.iv_hecheng, "field 'ivHecheng'", ImageView.class);
        // The activity also fetches this same view into mPhotoView by id, so both fields refer to
        // one object.
        target.ivPhotoview = Utils.findRequiredViewAsType(source, R.id.iv_photoview, "field 'ivPhotoview'", PhotoView.class);
        target.llHecheng = Utils.findRequiredViewAsType(source, R.id.ll_hecheng, "field 'llHecheng'", LinearLayout.class);
        target.tvMiaoshu = Utils.findRequiredViewAsType(source, R.id.tv_miaoshu, "field 'tvMiaoshu'", TextView.class);
        target.llText = Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'llText'", LinearLayout.class);
        target.ivErweima = Utils.findRequiredViewAsType(source, R.id.iv_erweima, "field 'ivErweima'", ImageView.class);
        target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
        target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
        target.llErweima = Utils.findRequiredViewAsType(source, R.id.ll_erweima, "field 'llErweima'", LinearLayout.class);
        target.tvChangan = Utils.findRequiredViewAsType(source, R.id.tv_changan, "field 'tvChangan'", TextView.class);
        target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
        target.ivFenxiang = Utils.findRequiredViewAsType(source, R.id.iv_fenxiang, "field 'ivFenxiang'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HaiBaoShareActivity target = this.target;
        // The null check comes before clearing the reference, so a repeated unbind fails loudly
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All 22 fields bound in the constructor are cleared here, so the activity keeps no view
        // references after unbinding.
        target.ivLeftTitle = null;
        target.tvTitleCenter = null;
        target.ivRightTitle = null;
        target.tvRightTitle = null;
        target.tvRightTitle2 = null;
        target.ivHead = null;
        target.tvName = null;
        target.ivAdd = null;
        target.etTask = null;
        target.lyTaskStudent = null;
        target.ivHecheng = null;
        target.ivPhotoview = null;
        target.llHecheng = null;
        target.tvMiaoshu = null;
        target.llText = null;
        target.ivErweima = null;
        target.tvName1 = null;
        target.tvName2 = null;
        target.llErweima = null;
        target.tvChangan = null;
        target.rlImg = null;
        target.ivFenxiang = null;
    }
}
