/*
 * Shows a points screen: it reads two strings from the launching intent, fills the title and
 * summary texts, and hosts one of three fragments in fg_course, switching between them from a row
 * of tab texts that are recolored to mark the active one. onCreate runs the base setup first,
 * since the @BindView fields are used right after it, then reads the extras, sets the texts and
 * commits MingxiFragment as the initial content. All clicks go to one onClick that opens another
 * activity, finishes, or replaces the fragment. Every click commits a transaction, even when
 * nothing was added to it.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.net.selvadex.zhongyinandroid.R;

import com.bumptech.glide.Glide;

/**
 * mImmersionBar, setListener and the onClick hook are not declared here, so they come from
 * BaseAutolayoutActivity, which also decides when setListener runs.
 */
public class MyFenBeiActivity extends BaseAutolayoutActivity {

    // 标题部分控件
    @BindView(R.id.iv_left_title)
    ImageView ivLeftTitle;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.iv_right_title)
    ImageView ivRightTitle;
    @BindView(R.id.tv_right_title2)
    TextView tvRightTitle2;
    //导航栏部分切换控件
    @BindView(R.id.tv_renwu)
    TextView tvRenwu;
    @BindView(R.id.tv_mingxi)
    TextView tvMingxi;
    @BindView(R.id.tv_bang)
    TextView tvBang;

    @BindView(R.id.fg_course)
    FrameLayout fgCourse;
    @BindView(R.id.tv_shichang)
    TextView tvShichang;


    /**
     * Filled from the "expire_score" extra; if the extra is missing it stays null and string
     * concatenation shows the text "null" in tvFenbei2.
     */
    private String expire_score;
    /**
     * Filled from the "sort" extra; it is shown in tvShichang and passed on unchanged as "sort"
     * when opening MyCourseJiFenActivity.
     */
    private String mSort;

    @Override
    protected int setLayoutId() {
        // This layout must contain every id bound by the @BindView fields of this class.
        return R.layout.activity_fenbei;
    }

    /**
     * Only initFragment uses this; onClick builds its own local transaction instead.
     */
    private FragmentTransaction ft_part;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化沉浸式
        mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).init();
        ivLeftTitle.setOnClickListener(this);
        tvRightTitle2.setOnClickListener(this);
        // Must come before setTitle, which reads mSort and expire_score.
        getData();
        setTitle();
        initFragment();
    }

    private void getData() {
        Intent intent = getIntent();
        mSort = intent.getStringExtra("sort");
        expire_score = intent.getStringExtra("expire_score");
    }

    private void setTitle() {
        tvTitleCenter.setText("我的分贝");
        tvRightTitle2.setVisibility(View.VISIBLE);
        // tvFenbei2 is declared further down but is bound like the others, because binding follows
        // the annotations, not declaration order.
        tvFenbei2.setText(expire_score + "分贝将在本月底过期");
        tvShichang.setText(mSort);
        Glide.with(this).load(R.drawable.iv_duihuan_fenbei).into(ivDuihuanFenbei);
    }

    @BindView(R.id.tv_fenbei2)
    TextView tvFenbei2;
    @BindView(R.id.ll_fenbei1)
    LinearLayout llFenbei1;
    @BindView(R.id.iv_yaoqing)
    ImageView ivYaoqing;
    @BindView(R.id.iv_duihuan_fenbei)
    ImageView ivDuihuanFenbei;

    @Override
    protected void setListener() {
        super.setListener();
        tvRenwu.setOnClickListener(this);
        tvMingxi.setOnClickListener(this);
        tvBang.setOnClickListener(this);
        ivYaoqing.setOnClickListener(this);
        ivDuihuanFenbei.setOnClickListener(this);
    }

    private void initFragment() {
        android.app.FragmentManager fragmentManager = getFragmentManager();
        ft_part  = fragmentManager.beginTransaction();
        MingxiFragment mingxiFragment = new MingxiFragment();
        // replace rather than add, so whatever fragment fg_course held before is removed.
        ft_part.replace(R.id.fg_course,mingxiFragment);
        ft_part.commit();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        android.app.FragmentManager fragmentManager = getFragmentManager();
        // A transaction is begun for every click. The navigation and finish cases add nothing to
        // it, so their commit changes no fragments.
        android.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        switch (v.getId()) {
            case R.id.iv_duihuan_fenbei:
                Intent intent_duihuan = new Intent(this, MyCourseJiFenActivity.class);
                intent_duihuan.putExtra("sort", mSort);
                startActivity(intent_duihuan);
                break;
            case R.id.iv_yaoqing:
                Intent intent = new Intent(this, YaoQingActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_mingxi:
                // Each tab click creates a new fragment instance, so the replaced tab's state is
                // discarded. The active tab gets "#ce4849" and the other two get "#222222".
                MingxiFragment mingxiFragment = new MingxiFragment();
                fragmentTransaction.replace(R.id.fg_course, mingxiFragment);
                tvMingxi.setTextColor(Color.parseColor("#ce4849"));
                tvRenwu.setTextColor(Color.parseColor("#222222"));
                tvBang.setTextColor(Color.parseColor("#222222"));
                break;
            case R.id.tv_renwu:
                RenwuFragment renwuFragment = new RenwuFragment();
                fragmentTransaction.replace(R.id.fg_course, renwuFragment);
                tvMingxi.setTextColor(Color.parseColor("#222222"));
                tvRenwu.setTextColor(Color.parseColor("#ce4849"));
                tvBang.setTextColor(Color.parseColor("#222222"));
                break;
            case R.id.tv_bang:
                BangFragment bangFragment = new BangFragment();
                fragmentTransaction.replace(R.id.fg_course, bangFragment);
                tvMingxi.setTextColor(Color.parseColor("#222222"));
                tvRenwu.setTextColor(Color.parseColor("#222222"));
                tvBang.setTextColor(Color.parseColor("#ce4849"));
                break;
            case R.id.iv_left_title:
                finish();
                break;
            case R.id.tv_right_title2:
                Intent intent_guize = new Intent(this, CourseWebActivity.class);
                // The only data passed is "type" set to "2".
                intent_guize.putExtra("type","2");
                startActivity(intent_guize);
                break;
            default:break;
        }
        fragmentTransaction.commit();

    }

}
