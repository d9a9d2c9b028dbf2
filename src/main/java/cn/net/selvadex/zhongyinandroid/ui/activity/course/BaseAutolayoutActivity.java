/*
 * Base for the course screens. onCreate inflates the layout from setLayoutId, binds ButterKnife
 * views, creates an ImmersionBar builder and a loading dialog, then wires the shared title back
 * button. The dialog is built but not shown here. onDestroy dismisses it if it is still showing
 * and releases the bar.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import cn.net.selvadex.zhongyinandroid.R;

import com.gyf.barlibrary.ImmersionBar;

/**
 * 课程模块页面的基类：加载 setLayoutId() 的布局，绑定控件，提供沉浸式状态栏和加载对话框
 */
public abstract class BaseAutolayoutActivity extends AppCompatActivity implements View.OnClickListener {

    protected ImmersionBar mImmersionBar;
    protected ProgressDialog dialog;

    protected abstract int setLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayoutId());
        // This must follow setContentView, because ButterKnife looks up the views in the inflated
        // layout.
        ButterKnife.bind(this);
        mImmersionBar = ImmersionBar.with(this);
        dialog = new ProgressDialog(this);
        dialog.setMessage("加载中...");
        dialog.setCanceledOnTouchOutside(false);
        setListener();
    }

    //设置监听 公共标题栏的返回键
    protected void setListener() {
        View back = findViewById(R.id.iv_left_title);
        // Layouts without the shared title bar have no iv_left_title, and the null check lets them
        // skip the wiring.
        if (back != null) {
            back.setOnClickListener(this);
        }
    }

    /**
     * Subclasses that override onClick should call super, so the keyboard is still hidden and the
     * back button still closes the screen.
     */
    @Override
    public void onClick(View v) {
        //点击时收起软键盘
        if (getCurrentFocus() != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        if (v.getId() == R.id.iv_left_title) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing a dialog that is still showing before the window goes away avoids a
        // leaked-window error.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        super.onDestroy();
    }
}
