/*
 * Shows a titled screen for a course contract. It takes the course's cid and cname from the
 * starting intent and passes them on to MyCourseYuYueBiaoActivity when the payment image is
 * tapped. The back image closes the screen.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.net.selvadex.zhongyinandroid.R;

/**
 * 报课合约
 */

public class MyCourseHeYueActivity extends BaseAutolayoutActivity {
    private String mCid;
    private String mCname;

    @BindView(R.id.iv_left_title)
    ImageView mIvLeftTitle;
    @BindView(R.id.tv_title_center)
    TextView mTvTitleCenter;
    @BindView(R.id.iv_right_title)
    ImageView mIvRightTitle;
    @BindView(R.id.iv_jiaofei)
    ImageView mIvJiaofei;

    @Override
    protected int setLayoutId() {
        // The inflated layout must hold every @BindView id below, because the binding fails on any
        // missing one.
        return R.layout.activity_heyue_course;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar.statusBarColor(R.color.black)
                .fitsSystemWindows(true)
                .init();
        // setTitle dereferences mTvTitleCenter, so it relies on the views already being bound at
        // this point.
        setTitle();
        getData();
    }

    private void setTitle() {
        mTvTitleCenter.setText("报课合约");
    }

    private void getData() {
        Intent intent = getIntent();
        // getStringExtra yields null for an absent key, and such a null is forwarded unchanged on
        // tap.
        mCid = intent.getStringExtra("cid");
        mCname = intent.getStringExtra("cname");
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Passing this works because the activity acts as the click listener, and both clicks go
        // through onClick below.
        mIvLeftTitle.setOnClickListener(this);
        mIvJiaofei.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first for every click. Ids other than the two cases below do
        // nothing more here.
        super.onClick(v);
        switch (v.getId()){
            case R.id.iv_left_title:
                finish();
                break;
            case R.id.iv_jiaofei:
                Intent intent = new Intent(MyCourseHeYueActivity.this, MyCourseYuYueBiaoActivity.class);
                intent.putExtra("cid",mCid);
                intent.putExtra("cname",mCname);
                startActivity(intent);
                break;
        }
    }
}
