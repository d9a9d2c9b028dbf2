/*
 * Renders the current reading question and grades the learner's choice among its image options.
 * onCreateView inflates fragment_ceping3 and binds its views, then onViewCreated attaches the row
 * listeners before setView fills the title and images. Question index, display number and running
 * score all live in static fields of AppGlobal and CePingGlobal, so this fragment reads and writes
 * state shared with other screens. Taps can only be graded after setView has stored answer and
 * split, and the views stay usable only until onDestroyView.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.ceping;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.CePing2adapter;
import cn.net.selvadex.zhongyinandroid.bean.CePingTiBean;
import cn.net.selvadex.zhongyinandroid.global.AppGlobal;
import cn.net.selvadex.zhongyinandroid.global.CePingGlobal;

import com.bumptech.glide.Glide;

/**
 * Shows one reading question from AppGlobal.mYUETI, with up to four image options. Tapping an
 * option marks it and sets CePingGlobal.mNext to 1; a selected match with the answer counts once
 * in CePingGlobal.mTiDuiNum.
 */
public class CePingFragment3 extends Fragment implements View.OnClickListener {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_dui1_ceping3)
    ImageView ivDui1Ceping3;
    @BindView(R.id.rl_ti1)
    RelativeLayout rlTi1;
    @BindView(R.id.tv_ti1_ceping3)
    TextView tvTi1Ceping3;
    @BindView(R.id.iv_ti1_ceping3)
    ImageView ivTi1Ceping3;
    @BindView(R.id.iv_dui2_ceping3)
    ImageView ivDui2Ceping3;
    @BindView(R.id.rl_ti2)
    RelativeLayout rlTi2;
    @BindView(R.id.tv_ti2_ceping3)
    TextView tvTi2Ceping3;
    @BindView(R.id.iv_ti2_ceping3)
    ImageView ivTi2Ceping3;
    @BindView(R.id.iv_dui3_ceping3)
    ImageView ivDui3Ceping3;
    @BindView(R.id.rl_ti3)
    RelativeLayout rlTi3;
    @BindView(R.id.tv_ti3_ceping3)
    TextView tvTi3Ceping3;
    @BindView(R.id.iv_ti3_ceping3)
    ImageView ivTi3Ceping3;
    @BindView(R.id.iv_dui4_ceping3)
    ImageView ivDui4Ceping3;
    @BindView(R.id.rl_ti4)
    RelativeLayout rlTi4;
    @BindView(R.id.tv_ti4_ceping3)
    TextView tvTi4Ceping3;
    @BindView(R.id.iv_ti4_ceping3)
    ImageView ivTi4Ceping3;
    @BindView(R.id.ll_ti1)
    LinearLayout llTi1;
    @BindView(R.id.ll_ti2)
    LinearLayout llTi2;
    @BindView(R.id.ll_ti3)
    LinearLayout llTi3;
    @BindView(R.id.ll_ti4)
    LinearLayout llTi4;

    private View mRootView;
    private CePing2adapter cePing2adapter;
    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it, which nulls every
     * bound view field, and a second unbind throws.
     */
    private Unbinder bind;
    /**
     * Expected option, compared with the tapped row's image path; it must be non-null for a tap to
     * be graded.
     */
    private String answer;
    /**
     * Image paths from the question's details, where entry n-1 backs row n; it stays null when
     * details are null.
     */
    private String[] split;
    /**
     * True while the current selection has added one to CePingGlobal.mTiDuiNum, so mark can undo
     * exactly that point.
     */
    private boolean mCounted;

    /**
     * Worked case: a right tap adds 1, a second right tap adds nothing, and a later wrong tap
     * subtracts 1, so this question changes the shared count by 0 or 1.
     */
    private void mark(boolean right) {
        if (right && !mCounted) {
            CePingGlobal.mTiDuiNum++;
        } else if (!right && mCounted) {
            CePingGlobal.mTiDuiNum--;
        }
        mCounted = right;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_ceping3, container, false);
        bind = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListener();
        setView();

    }


    private void setListener() {
        llTi1.setOnClickListener(this);
        llTi2.setOnClickListener(this);
        llTi3.setOnClickListener(this);
        llTi4.setOnClickListener(this);
    }


    private void setView() {

        // mYueLinum is one-based and must lie between 1 and the size of mYUETI, otherwise get
        // throws IndexOutOfBoundsException.
        CePingTiBean.DataBean.QuestionYueBean questionYueBean = AppGlobal.mYUETI.get(CePingGlobal.mYueLinum - 1);
        // The shown number comes from mTiNum, not the list index; with mTiNum 5 and title "X" the
        // text is "5.X".
        tvTitle.setText(CePingGlobal.mTiNum + "." + questionYueBean.getTitle());

        answer = questionYueBean.getAnswer();

        String details = questionYueBean.getDetails();

        if (details != null) {
            // Splits on the full-width comma, so "a.png，b.png" gives two entries and shows rows 1
            // and 2.
            split = details.split("，");


            // Only indices 0 to 3 have rows, so entries past the fourth are ignored; each index
            // also re-shows the rows before it, which earlier passes already made visible.
            for (int i = 0; i < split.length; i++) {
                if (i == 0) {
                    llTi1.setVisibility(View.VISIBLE);
                    // Paths are relative and joined to a fixed server base URL; Glide loads the
                    // image asynchronously into the row.
                    Glide.with(getActivity()).load("http://203.0.113.1/gywl/" + split[0]).into(ivTi1Ceping3);


                }
                if (i == 1) {
                    llTi1.setVisibility(View.VISIBLE);
                    llTi2.setVisibility(View.VISIBLE);
                    Glide.with(getActivity()).load("http://203.0.113.1/gywl/" + split[1]).into(ivTi2Ceping3);
                }
                if (i == 2) {
                    llTi1.setVisibility(View.VISIBLE);
                    llTi2.setVisibility(View.VISIBLE);
                    llTi3.setVisibility(View.VISIBLE);
                    Glide.with(getActivity()).load("http://203.0.113.1/gywl/" + split[2]).into(ivTi3Ceping3);
                }
                if (i == 3) {
                    llTi1.setVisibility(View.VISIBLE);
                    llTi2.setVisibility(View.VISIBLE);
                    llTi3.setVisibility(View.VISIBLE);
                    llTi4.setVisibility(View.VISIBLE);
                    Glide.with(getActivity()).load("http://203.0.113.1/gywl/" + split[3]).into(ivTi4Ceping3);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each case shows the tapped row's check mark and hides the other three, so exactly one
        // mark is visible after any tap.
        switch (v.getId()) {
            case R.id.ll_ti1:
                ivDui1Ceping3.setVisibility(View.VISIBLE);
                ivDui2Ceping3.setVisibility(View.GONE);
                ivDui3Ceping3.setVisibility(View.GONE);
                ivDui4Ceping3.setVisibility(View.GONE);
                // The right option counts once in mTiDuiNum, however often it is tapped, and
                // switching to a wrong option takes that count back.
                mark(answer.equals(split[0]));
                CePingGlobal.mNext = 1;
                break;
            case R.id.ll_ti2:
                ivDui1Ceping3.setVisibility(View.GONE);
                ivDui2Ceping3.setVisibility(View.VISIBLE);
                ivDui3Ceping3.setVisibility(View.GONE);
                ivDui4Ceping3.setVisibility(View.GONE);

                mark(answer.equals(split[1]));

                CePingGlobal.mNext = 1;
                break;
            case R.id.ll_ti3:
                ivDui1Ceping3.setVisibility(View.GONE);
                ivDui2Ceping3.setVisibility(View.GONE);
                ivDui3Ceping3.setVisibility(View.VISIBLE);
                ivDui4Ceping3.setVisibility(View.GONE);

                mark(answer.equals(split[2]));

                CePingGlobal.mNext = 1;
                break;
            case R.id.ll_ti4:
                ivDui1Ceping3.setVisibility(View.GONE);
                ivDui2Ceping3.setVisibility(View.GONE);
                ivDui3Ceping3.setVisibility(View.GONE);
                ivDui4Ceping3.setVisibility(View.VISIBLE);

                mark(answer.equals(split[3]));

                CePingGlobal.mNext = 1;
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here on the bound view fields are null, so nothing running later may touch them.
        bind.unbind();
    }


}
