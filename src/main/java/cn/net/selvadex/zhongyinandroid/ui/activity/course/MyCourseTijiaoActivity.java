/*
 * Shows a submit screen with a black immersive status bar and the centered title "提交", and closes
 * itself when either the title-bar back icon or the in-page return image is tapped. The base
 * activity takes the layout from setLayoutId, onCreate styles the status bar and sets the title,
 * and setListener sends both clicks to the shared onClick.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.net.selvadex.zhongyinandroid.R;

public class MyCourseTijiaoActivity extends BaseAutolayoutActivity {


    @BindView(R.id.iv_left_title)
    ImageView mIvLeftTitle;
    @BindView(R.id.tv_title_center)
    TextView mTvTitleCenter;
    @BindView(R.id.iv_right_title)
    ImageView mIvRightTitle;
    @BindView(R.id.iv_fanhui_tijiao)
    ImageView mIvFanhuiTijiao;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_tijiao_course;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).init();
        setTitle();
    }

    private void setTitle() {
        mTvTitleCenter.setText("提交");
    }

    @Override
    protected void setListener() {
        super.setListener();
        mIvLeftTitle.setOnClickListener(this);
        mIvFanhuiTijiao.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Both handled ids end in finish(); any other id does nothing here beyond what
        // super.onClick does.
        switch (v.getId()) {
            case R.id.iv_fanhui_tijiao:
                finish();
                break;
            case R.id.iv_left_title:
                finish();
                break;
        }
    }
}
