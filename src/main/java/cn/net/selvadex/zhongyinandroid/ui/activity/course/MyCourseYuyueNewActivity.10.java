/*
 * Displays a row of eight icon cells plus a title and a description line, and restyles them
 * according to a string state. Each cell is a RelativeLayout background with an ImageView and a
 * TextView label, and setIcon6 writes all of them in one pass. It first sets the step 6 title and
 * description, then reads state to pick one colour and drawable set for every cell, with cell 6
 * always highlighted. ButterKnife injects the views, so they must be bound before setIcon6 runs,
 * and state must hold "1" to "6" for the icons to change. The activity also registers as
 * ImageWatcher's picture long-press listener.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import byc.imagewatcher.ImageWatcher;
import cn.net.selvadex.zhongyinandroid.R;

/**
 * Holds bound views and the state string only; all restyling goes through setIcon6, which changes
 * views in place and returns nothing.
 */
public class MyCourseYuyueNewActivity extends BaseAutolayoutActivity implements ImageWatcher.OnPictureLongPressListener{

    /**
     * Each cell N is made of three views: rlTubiaoN for the background colour, ivTubiaoN for the
     * image and tvTubiaoN for the label colour. A matching branch of setIcon6 sets all three for
     * all eight cells, so no cell keeps styling from an earlier call. ButterKnife fills these
     * fields only once the activity is bound to its layout.
     */
    @BindView(R.id.rl_tubiao1)
    RelativeLayout rlTubiao1;
    @BindView(R.id.iv_tubiao1)
    ImageView ivTubiao1;
    @BindView(R.id.tv_tubiao1)
    TextView tvTubiao1;
    @BindView(R.id.rl_tubiao2)
    RelativeLayout rlTubiao2;
    @BindView(R.id.iv_tubiao2)
    ImageView ivTubiao2;
    @BindView(R.id.tv_tubiao2)
    TextView tvTubiao2;
    @BindView(R.id.rl_tubiao3)
    RelativeLayout rlTubiao3;
    @BindView(R.id.iv_tubiao3)
    ImageView ivTubiao3;
    @BindView(R.id.tv_tubiao3)
    TextView tvTubiao3;
    @BindView(R.id.rl_tubiao4)
    RelativeLayout rlTubiao4;
    @BindView(R.id.iv_tubiao4)
    ImageView ivTubiao4;
    @BindView(R.id.tv_tubiao4)
    TextView tvTubiao4;
    @BindView(R.id.rl_tubiao5)
    RelativeLayout rlTubiao5;
    @BindView(R.id.iv_tubiao5)
    ImageView ivTubiao5;
    @BindView(R.id.tv_tubiao5)
    TextView tvTubiao5;
    @BindView(R.id.rl_tubiao6)
    RelativeLayout rlTubiao6;
    @BindView(R.id.iv_tubiao6)
    ImageView ivTubiao6;
    @BindView(R.id.tv_tubiao6)
    TextView tvTubiao6;
    @BindView(R.id.rl_tubiao7)
    RelativeLayout rlTubiao7;
    @BindView(R.id.iv_tubiao7)
    ImageView ivTubiao7;
    @BindView(R.id.tv_tubiao7)
    TextView tvTubiao7;
    @BindView(R.id.rl_tubiao8)
    RelativeLayout rlTubiao8;
    @BindView(R.id.iv_tubiao8)
    ImageView ivTubiao8;
    @BindView(R.id.tv_tubiao8)
    TextView tvTubiao8;
    /**
     * Title and description lines for the row; setIcon6 fills them before it looks at state, so
     * they change even when no state branch matches.
     */
    @BindView(R.id.tv_name1_gongsi)
    TextView tvName1Gongsi;
    @BindView(R.id.tv_name2_gongsi)
    TextView tvName2Gongsi;
    /**
     * Chooses the colour and drawable set that setIcon6 applies. It starts as "0", which matches
     * none of the branches, so a call with the initial value updates only the two text lines and
     * leaves the styling of every cell untouched.
     */
    private String state = "0";

    /**
     * 预约流程第6步：设置标题和描述，并按 state 切换八个图标的样式，第6个图标高亮
     */
    private void setIcon6() {
        // Both strings are fixed resources that do not depend on state, so every call shows the
        // same step 6 text whichever branch follows.
        tvName1Gongsi.setText(R.string.title6_yuyue);
        tvName2Gongsi.setText(R.string.miaoshu6_yuyue);
        // The six branches are separate ifs, but a string can equal only one literal, so at most
        // one runs, and a value outside "1" to "6" runs none. Every branch has the same shape:
        // cells 1 to 5, 7 and 8 get a white background and icon_black text, and cell 6 gets a
        // coloured background and icon_white text. For example, state "3" gives cell 6 line_yuyue3
        // and the other cells icon_three_checked_1 to _8.
        if (state.equals("1")) {
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao1.setImageResource(R.drawable.icon_two_checked_1);

            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao2.setImageResource(R.drawable.icon_two_checked_2);

            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao3.setImageResource(R.drawable.icon_two_checked_3);

            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao4.setImageResource(R.drawable.icon_two_checked_4);

            rlTubiao5.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao5.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao5.setImageResource(R.drawable.icon_two_checked_5);

            // Cell 6 is the highlighted cell. Its background is the only colour that changes
            // between branches, taken from line_yuyue1 to line_yuyue6 to match the state number,
            // while its image is icon_one_press_6 in every branch.
            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.line_yuyue1));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao6.setImageResource(R.drawable.icon_one_press_6);

            // Cells 7 and 8 get the same white background and black text as cells 1 to 5, so
            // colour does not set apart the cells before and after the highlighted one; only the
            // drawable set chosen by state differs.
            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao7.setImageResource(R.drawable.icon_two_checked_7);

            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_two_checked_8);
        }
        // State "2" repeats the pattern with the icon_one_checked drawables and line_yuyue2 for
        // cell 6. Adding a cell or changing a colour means editing all six branches the same way,
        // since nothing shares the code.
        if (state.equals("2")) {
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao1.setImageResource(R.drawable.icon_one_checked_1);

            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao2.setImageResource(R.drawable.icon_one_checked_2);

            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao3.setImageResource(R.drawable.icon_one_checked_3);

            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao4.setImageResource(R.drawable.icon_one_checked_4);

            rlTubiao5.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao5.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao5.setImageResource(R.drawable.icon_one_checked_5);

            // Only the number in the cell 6 background colour follows state; the text colour and
            // the icon_one_press_6 image match every other branch.
            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.line_yuyue2));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao6.setImageResource(R.drawable.icon_one_press_6);

            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao7.setImageResource(R.drawable.icon_one_checked_7);

            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_one_checked_8);
        }
        // State "3" uses the icon_three_checked drawables for the plain cells and line_yuyue3 for
        // cell 6.
        if (state.equals("3")) {
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao1.setImageResource(R.drawable.icon_three_checked_1);

            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao2.setImageResource(R.drawable.icon_three_checked_2);

            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao3.setImageResource(R.drawable.icon_three_checked_3);

            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao4.setImageResource(R.drawable.icon_three_checked_4);

            rlTubiao5.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao5.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao5.setImageResource(R.drawable.icon_three_checked_5);

            // Third colour in the line_yuyue series; the rest of cell 6 is unchanged from the
            // other branches.
            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.line_yuyue3));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao6.setImageResource(R.drawable.icon_one_press_6);

            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao7.setImageResource(R.drawable.icon_three_checked_7);

            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_three_checked_8);
        }
        // State "4" uses the icon_four_checked drawables and line_yuyue4, with the same white and
        // black colours on the plain cells.
        if (state.equals("4")) {
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao1.setImageResource(R.drawable.icon_four_checked_1);

            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao2.setImageResource(R.drawable.icon_four_checked_2);

            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao3.setImageResource(R.drawable.icon_four_checked_3);

            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao4.setImageResource(R.drawable.icon_four_checked_4);

            rlTubiao5.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao5.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao5.setImageResource(R.drawable.icon_four_checked_5);

            // Cell 6 again keeps icon_one_press_6; only line_yuyue4 marks this state.
            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.line_yuyue4));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao6.setImageResource(R.drawable.icon_one_press_6);

            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao7.setImageResource(R.drawable.icon_four_checked_7);

            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_four_checked_8);
        }
        // State "5" uses the icon_five_checked drawables and line_yuyue5 for cell 6.
        if (state.equals("5")) {
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao1.setImageResource(R.drawable.icon_five_checked_1);

            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao2.setImageResource(R.drawable.icon_five_checked_2);

            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao3.setImageResource(R.drawable.icon_five_checked_3);

            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao4.setImageResource(R.drawable.icon_five_checked_4);

            rlTubiao5.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao5.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao5.setImageResource(R.drawable.icon_five_checked_5);

            // Fifth colour of the series for the highlighted cell.
            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.line_yuyue5));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao6.setImageResource(R.drawable.icon_one_press_6);

            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao7.setImageResource(R.drawable.icon_five_checked_7);

            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_five_checked_8);
        }
        // State "6" is the last case handled; any other value, including the initial "0", leaves
        // all eight cells as they were before the call.
        if (state.equals("6")) {
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao1.setImageResource(R.drawable.icon_six_checked_1);

            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao2.setImageResource(R.drawable.icon_six_checked_2);

            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao3.setImageResource(R.drawable.icon_six_checked_3);

            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao4.setImageResource(R.drawable.icon_six_checked_4);

            rlTubiao5.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao5.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao5.setImageResource(R.drawable.icon_six_checked_5);

            // line_yuyue6 closes the series of cell 6 backgrounds, one per state from "1" to "6".
            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.line_yuyue6));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao6.setImageResource(R.drawable.icon_one_press_6);

            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao7.setImageResource(R.drawable.icon_six_checked_7);

            // Cell 8 is the last view styled, so once any branch has run, all eight cells reflect
            // the current state.
            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_six_checked_8);
        }
    }
}
