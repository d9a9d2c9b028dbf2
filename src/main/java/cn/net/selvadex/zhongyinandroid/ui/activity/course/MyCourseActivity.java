/*
 * Hosts a FrameLayout that shows one of two fragments, chosen by two tab headers. Each tab click
 * replaces the fragment in one transaction and swaps the tab backgrounds and text colours so the
 * chosen tab looks selected. The course background image depends on the stored user type. Views
 * are bound in onCreate before any of the setup steps that use them.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;

/**
 * 功能: 我的课程
 */

public class MyCourseActivity extends BaseActivity {
    @BindView(R.id.iv_bg_course)//我的课程背景图
            ImageView mIvBgCourse;
    @BindView(R.id.iv_back_course)//返回
            ImageView mIvBackCourse;
    @BindView(R.id.tv_course_title)//标题
            TextView mTvCourseTitle;
    @BindView(R.id.rl_course_tag)//标题背景
            RelativeLayout mRlCourseTag;
    @BindView(R.id.tv_yuyue_course)//约课路径
            TextView mTvYuyueCourse;
    @BindView(R.id.rl_yuyue_tag)//标题背景
            RelativeLayout mRlYuyueTag;
    @BindView(R.id.rl_title_checkbox)//标题头部
            RelativeLayout mRlTitleCheckbox;
    @BindView(R.id.rl_title_course)//标题头部
            RelativeLayout mRlTitleCourse;
    @BindView(R.id.fg_course)//我的课程 约课布局
            FrameLayout mFgCourse;
    private FragmentTransaction ft_part;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_mycourse;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes first so the fields used by initFragment, setListener and setView are
        // filled.
        ButterKnife.bind(this);
        initFragment();
        // Registers this activity as the click listener for the two tabs and the back icon.
        setListener();
        setView();
    }

    /**
     * 初始化 片段
     */
    private void initFragment() {
        // Keeps only the first transaction, which shows the course fragment on start; later
        // switches build their own transactions in onClick.
        ft_part = getFragmentManager().beginTransaction();
        MyCourseFragment myCourseFragment = new MyCourseFragment();//我的课程
        ft_part.replace(R.id.fg_course, myCourseFragment);
        ft_part.commit();
    }

    @Override
    protected void setListener() {
        super.setListener();
        mRlCourseTag.setOnClickListener(this);
        mRlYuyueTag.setOnClickListener(this);
        mIvBackCourse.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Starts a transaction on every click, including back and unrelated ids; for those it is
        // committed below with no change.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        if (v.getId() == R.id.rl_course_tag) {//我的课程
            MyCourseFragment myCourseFragment = new MyCourseFragment();
            fragmentTransaction.replace(R.id.fg_course, myCourseFragment);
            // The selected tab gets the drawable background and title colour, while the other tab
            // becomes transparent with the button colour.
            mRlCourseTag.setBackgroundResource(R.drawable.add_renwu_bg);//我的课程标签为白色
            mTvCourseTitle.setTextColor(getResources().getColor(R.color.course_title));
            mRlYuyueTag.setBackgroundResource(R.color.touming);//约课标签为透明
            mTvYuyueCourse.setTextColor(getResources().getColor(R.color.button));
            // Switching back to the course tab recomputes the background from the user type, while
            // the appointment tab always uses bg_course.
            setView();
        } else if (v.getId() == R.id.rl_yuyue_tag) {//约课
            MyYuYueFragment myYuYueFragment = new MyYuYueFragment();
            fragmentTransaction.replace(R.id.fg_course, myYuYueFragment);
            mRlYuyueTag.setBackgroundResource(R.drawable.add_renwu_bg);//约课标签为白色
            mTvYuyueCourse.setTextColor(getResources().getColor(R.color.course_title));
            mRlCourseTag.setBackgroundResource(R.color.touming);//我的课程标签为透明
            mTvCourseTitle.setTextColor(getResources().getColor(R.color.button));
            mIvBgCourse.setImageResource(R.drawable.bg_course);
        } else if (v.getId() == R.id.iv_back_course) {
            finish();
        }
        // A single commit applies whichever replace the branch above queued.
        fragmentTransaction.commit();
    }

    /**
     * 根据是否购买的课程 设置不同的显示
     */
    private void setView() {
        // A stored type of "0" shows the unpurchased background and any other value the purchased
        // one; equals is called on the stored value, so it must not be null.
        if (SPUserInfoUtils.getType().equals("0")) {
            mIvBgCourse.setImageResource(R.drawable.bg_uncourse);
        } else {
            mIvBgCourse.setImageResource(R.drawable.bg_course);
        }
    }
}
