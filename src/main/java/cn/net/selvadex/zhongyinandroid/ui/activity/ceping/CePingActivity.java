/*
 * Runs a multi-step assessment inside one container, replacing the fragment in fl_ceping on each
 * tap of the next button. The step counter num, the shared static counters in CePingGlobal and the
 * question lists in AppGlobal together decide which fragment comes next. Step 1 collects region,
 * city and school, step 2 is CePingFragment2, steps 3 to 5 walk through three question lists one
 * question per tap, and step 6 shows the completion fragment. CePingGlobal.mNext acts as a gate,
 * and a value of 2 blocks advancing. Back leads to MainActivity, and pausing clears the counters.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.ceping;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.global.AppGlobal;
import cn.net.selvadex.zhongyinandroid.global.CePingGlobal;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.ui.activity.MainActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.BaseAutolayoutActivity;
import cn.net.selvadex.zhongyinandroid.utils.StringUtils;

public class CePingActivity extends BaseAutolayoutActivity {


    @BindView(R.id.fl_ceping)
    FrameLayout mFgCourse;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    private FragmentTransaction ft_part;
    @BindView(R.id.iv_ceping)
    ImageView ivCeping;
    /**
     * Step counter for the next button, which initFragment leaves at 1. It is incremented before a
     * branch is chosen, so the smallest value a tap can reach is 2.
     */
    private int num=1;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_ceping;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is set to black and the content is kept clear of the system bars;
        // mImmersionBar comes from the base class.
        mImmersionBar
                .statusBarColor(R.color.black)
                .fitsSystemWindows(true)
                .init();


        initFragment();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Both buttons report to onClick, which runs the base class handler first.
        ivNext.setOnClickListener(this);
        llBack.setOnClickListener(this);
    }

    private void initFragment() {
        // This uses the platform FragmentManager, the same one onClick uses, so later replacements
        // swap out this first fragment in fl_ceping.
        ft_part = getFragmentManager().beginTransaction();
        CePingFragment myCePingFragment = new CePingFragment();
        ft_part.replace(R.id.fl_ceping, myCePingFragment);
        ft_part.commit();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // One transaction is built per click and committed at the end. Paths that return early
        // drop it uncommitted, so the current fragment stays on screen.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        switch (v.getId()) {
            case R.id.ll_back:
                Intent intent = new Intent(CePingActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.iv_next:
                // Before any step can advance, the three choices from the first fragment must be
                // set and mNext must not be 2. Each failed check shows a toast and leaves num
                // unchanged.
                if (StringUtils.isEmpty(CePingGlobal.mAddress)) {
                    MyToast.show(MyApplication.appContext, "请选择地区");
                    return;
                } else if (StringUtils.isEmpty(CePingGlobal.mCity)) {
                    MyToast.show(MyApplication.appContext, "请选择意愿城市");
                    return;
                } else if (StringUtils.isEmpty(CePingGlobal.mYuanXiao)) {
                    MyToast.show(MyApplication.appContext, "请选择目标院校");
                    return;
                } else if (CePingGlobal.mNext == 2) {
                    MyToast.show(MyApplication.appContext, "请选择答案");
                    return;
                } else {
                    num++;
                    if (num == 1) {
                        CePingFragment myCePingFragment = new CePingFragment();
                        fragmentTransaction.replace(R.id.fl_ceping, myCePingFragment);
                    } else if (num == 2) {
                        CePingFragment2 myCePingFragment2 = new CePingFragment2();
                        fragmentTransaction.replace(R.id.fl_ceping, myCePingFragment2);
                    } else if (num == 3) {
                        // Step 3 first checks the major and the self-rating chosen in step 2. On a
                        // failure num is put back to 2 so the next tap enters this branch again.
                        if (StringUtils.isEmpty(CePingGlobal.mJiPosition)){
                            MyToast.show(MyApplication.appContext, "请选择报考专业");
                            num=2;
                            return;
                        }else if (StringUtils.isEmpty(CePingGlobal.mDeuce)){
                            MyToast.show(MyApplication.appContext, "请自我评估等级");
                            num=2;
                            return;
                        }else if(CePingGlobal.mJiPosition.equals("暂无")){
                            MyToast.show(MyApplication.appContext, "暂无此专业数据");
                            num=2;
                            return;
                        }else if (AppGlobal.mYUETI.size()!=0){
                            CePingGlobal.mYueLinum++;
                            if (CePingGlobal.mYueLinum == AppGlobal.mYUETI.size()) {
                                num=3;
                                // A new question fragment is shown only when mNext is 0 or 1, and
                                // mNext is then set to 2, which blocks the next button until it
                                // changes again.
                                if (CePingGlobal.mNext == 1||CePingGlobal.mNext == 0) {
                                    ivNext.setImageResource(R.drawable.iv_next_ti);
                                    CePingFragment3 myCePingFragment3 = new CePingFragment3();
                                    fragmentTransaction.replace(R.id.fl_ceping, myCePingFragment3);
                                    CePingGlobal.mNext = 2;
                                }
                                // mTiNum grows by one for every question tap in any section.
                                CePingGlobal.mTiNum++;
                            } else {
                                num=2;
                                if (CePingGlobal.mNext == 1||CePingGlobal.mNext == 0){
                                    ivNext.setImageResource(R.drawable.iv_next_ti);
                                    CePingFragment3 myCePingFragment3 = new CePingFragment3();
                                    fragmentTransaction.replace(R.id.fl_ceping, myCePingFragment3);
                                    CePingGlobal.mNext = 2;
                                }
                                CePingGlobal.mTiNum++;
                            }
                        }else {
                            return;
                        }
                    } else if (num == 4) {
                        // Same pattern as step 3 for mTingTI, counted by mTingnum, with num held
                        // at 3 until the last question.
                        if (AppGlobal.mTingTI.size()!=0){
                            CePingGlobal.mTingnum++;
                            if (CePingGlobal.mTingnum == AppGlobal.mTingTI.size()) {
                                num=4;
                                if (CePingGlobal.mNext == 1||CePingGlobal.mNext == 0) {
                                    ivNext.setImageResource(R.drawable.iv_next_ti);
                                    CePingFragment4 myCePingFragment4 = new CePingFragment4();
                                    fragmentTransaction.replace(R.id.fl_ceping, myCePingFragment4);
                                    CePingGlobal.mNext = 2;
                                }
                                CePingGlobal.mTiNum++;
                            } else {
                                num=3;
                                if (CePingGlobal.mNext == 1||CePingGlobal.mNext == 0){
                                    ivNext.setImageResource(R.drawable.iv_next_ti);
                                    CePingFragment4 myCePingFragment4 = new CePingFragment4();
                                    fragmentTransaction.replace(R.id.fl_ceping, myCePingFragment4);
                                    CePingGlobal.mNext = 2;
                                }
                                CePingGlobal.mTiNum++;
                            }
                        }else {
                            return;
                        }
                    } else if (num == 5) {
                        // Same pattern for mChangTI, counted by mChangnum; on its last question
                        // the button switches to a different image.
                        if (AppGlobal.mChangTI.size()!=0){
                            CePingGlobal.mChangnum++;
                            if (CePingGlobal.mChangnum == AppGlobal.mChangTI.size()) {
                                num=5;
                                if (CePingGlobal.mNext == 1||CePingGlobal.mNext == 0) {
                                    ivNext.setImageResource(R.drawable.iv_tijiao_ceping);
                                    CePingFragment5 myCePingFragment5 = new CePingFragment5();
                                    fragmentTransaction.replace(R.id.fl_ceping, myCePingFragment5);
                                    CePingGlobal.mNext = 2;
                                }
                                CePingGlobal.mTiNum++;
                            } else {
                                num=4;
                                if (CePingGlobal.mNext == 1||CePingGlobal.mNext == 0){
                                    ivNext.setImageResource(R.drawable.iv_next_ti);
                                    CePingFragment5 myCePingFragment5 = new CePingFragment5();
                                    fragmentTransaction.replace(R.id.fl_ceping, myCePingFragment5);
                                    CePingGlobal.mNext = 2;
                                }

                                CePingGlobal.mTiNum++;
                            }
                        }else {
                            return;
                        }
                    } else if (num == 6) {
                        // Completion screen. Hiding the button ends the sequence, so this button
                        // never takes num beyond 6.
                        CePingWanchengFragment myCePingWanchengFragment = new CePingWanchengFragment();
                        fragmentTransaction.replace(R.id.fl_ceping, myCePingWanchengFragment);
                        ivNext.setVisibility(View.GONE);
                    }
                }
                break;

        }
        // This also runs after the back branch, where it commits an empty transaction.
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(CePingActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        CePingGlobal.mYueLinum=0;
        CePingGlobal.mTingnum=0;
        CePingGlobal.mChangnum=0;
        CePingGlobal.mTiDuiNum=0;
        CePingGlobal.mNext=0;
        CePingGlobal.mTiNum=0;
    }
}
