/*
 * Paints a row of eight icon cells to match a progress state that is stored as a string. Each cell
 * has three views: a RelativeLayout background, a TextView label and an ImageView icon.
 * ButterKnife binds all of them from the layout, so setIcon2 must not run before binding has
 * happened. setIcon2 first fills two header text views with fixed strings and then reads state.
 * For the values "1" to "6" it rewrites all eight cells: cell 2 gets a state-specific background
 * and white text, and the other seven get a white background, black text and an icon set chosen by
 * the state. Any other state leaves the cells as they were.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import byc.imagewatcher.ImageWatcher;

import cn.net.selvadex.zhongyinandroid.R;

/**
 * Activity screen that takes its base setup from BaseAutolayoutActivity. Because it implements
 * ImageWatcher.OnPictureLongPressListener, it can be passed to ImageWatcher as the handler for
 * long presses on a picture.
 */
public class MyCourseYuyueNewActivity extends BaseAutolayoutActivity implements ImageWatcher.OnPictureLongPressListener {
    /**
     * The eight icon ImageViews, numbered 1 to 8 in the same order as the label TextViews and the
     * container RelativeLayouts below. Index n in each group belongs to the same cell. setIcon2
     * always updates all three views of a cell inside the same branch, so a cell's background,
     * text colour and icon all come from one state.
     */
    @BindView(R.id.iv_tubiao1)
    ImageView ivTubiao1;
    @BindView(R.id.iv_tubiao2)
    ImageView ivTubiao2;
    @BindView(R.id.iv_tubiao3)
    ImageView ivTubiao3;
    @BindView(R.id.iv_tubiao4)
    ImageView ivTubiao4;
    @BindView(R.id.iv_tubiao5)
    ImageView ivTubiao5;
    @BindView(R.id.iv_tubiao6)
    ImageView ivTubiao6;
    @BindView(R.id.iv_tubiao7)
    ImageView ivTubiao7;
    @BindView(R.id.iv_tubiao8)
    ImageView ivTubiao8;
    /**
     * Labels of the eight cells. setIcon2 changes only their text colour and never their text, so
     * the wording comes from the layout.
     */
    @BindView(R.id.tv_tubiao1)
    TextView tvTubiao1;
    @BindView(R.id.tv_tubiao2)
    TextView tvTubiao2;
    @BindView(R.id.tv_tubiao3)
    TextView tvTubiao3;
    @BindView(R.id.tv_tubiao4)
    TextView tvTubiao4;
    @BindView(R.id.tv_tubiao5)
    TextView tvTubiao5;
    @BindView(R.id.tv_tubiao6)
    TextView tvTubiao6;
    @BindView(R.id.tv_tubiao7)
    TextView tvTubiao7;
    @BindView(R.id.tv_tubiao8)
    TextView tvTubiao8;

    /**
     * Cell containers whose background colour shows which cell is highlighted. In every state that
     * setIcon2 handles, rlTubiao2 is the only one given a colour other than white.
     */
    @BindView(R.id.rl_tubiao1)
    RelativeLayout rlTubiao1;
    @BindView(R.id.rl_tubiao2)
    RelativeLayout rlTubiao2;
    @BindView(R.id.rl_tubiao3)
    RelativeLayout rlTubiao3;
    @BindView(R.id.rl_tubiao4)
    RelativeLayout rlTubiao4;
    @BindView(R.id.rl_tubiao5)
    RelativeLayout rlTubiao5;
    @BindView(R.id.rl_tubiao6)
    RelativeLayout rlTubiao6;
    @BindView(R.id.rl_tubiao7)
    RelativeLayout rlTubiao7;
    @BindView(R.id.rl_tubiao8)
    RelativeLayout rlTubiao8;

    /**
     * Two header text views. setIcon2 fills them with a title and a description string resource on
     * every call, whatever the state.
     */
    @BindView(R.id.tv_name1_gongsi)
    TextView tvName1Gongsi;
    @BindView(R.id.tv_name2_gongsi)
    TextView tvName2Gongsi;

    /**
     * Current progress step, kept as a string. The start value "0" matches none of the branches in
     * setIcon2, so the cells keep the look defined in the layout until state becomes "1" to "6".
     * setIcon2 calls equals on this field, so it must not be null at that point or a
     * NullPointerException is thrown.
     */
    private String state="0";//记录当前进度状态

    /**
     * Redraws the header and all eight cells for the current state. The six if blocks are separate
     * checks rather than else-if, but state can equal only one string at a time, so at most one
     * block runs. Each block sets every view of every cell, so a later call after state changes
     * fully replaces the earlier look. For example, state "3" sets rlTubiao2 to line_yuyue3 and
     * sets icons 1 and 3 to 8 to icon_three_checked_n.
     */
    private void setIcon2() {

        // Set before the state checks, so the header text is refreshed even when state matches no
        // branch.
        tvName1Gongsi.setText(R.string.title2_yuyue);
        tvName2Gongsi.setText(R.string.miaoshu2_yuyue);

        // State "1": cell 2 takes line_yuyue1, and the other cells use the icon_two_checked_* set.
        // State "2" below uses icon_one_checked_*, so the icon set name does not match the state
        // number in these two branches. Keep this pairing in mind when editing either block.
        if (state.equals("1")) {
            // getResources().getColor turns the colour resource id into a packed colour int for
            // setBackgroundColor and setTextColor. A white background with icon_black text is the
            // unselected look, repeated for cells 1 and 3 to 8 in every branch.
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao1.setImageResource(R.drawable.icon_two_checked_1);


            // Cell 2 is the highlighted cell in every state. Only its background colour changes
            // with the state (line_yuyue1 to line_yuyue6); its text is always icon_white and its
            // icon is always icon_one_press_2.
            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.line_yuyue1));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao2.setImageResource(R.drawable.icon_one_press_2);

            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao3.setImageResource(R.drawable.icon_two_checked_3);

            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao4.setImageResource(R.drawable.icon_two_checked_4);

            rlTubiao5.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao5.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao5.setImageResource(R.drawable.icon_two_checked_5);

            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao6.setImageResource(R.drawable.icon_two_checked_6);

            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao7.setImageResource(R.drawable.icon_two_checked_7);

            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_two_checked_8);

        }

        // State "2": same structure as state "1", except that cell 2 uses line_yuyue2 and the
        // other seven cells use the icon_one_checked_* drawables.
        if (state.equals("2")) {
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao1.setImageResource(R.drawable.icon_one_checked_1);


            // The highlight colour for this state is line_yuyue2. The icon stays icon_one_press_2,
            // as in every other branch.
            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.line_yuyue2));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao2.setImageResource(R.drawable.icon_one_press_2);

            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao3.setImageResource(R.drawable.icon_one_checked_3);

            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao4.setImageResource(R.drawable.icon_one_checked_4);

            rlTubiao5.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao5.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao5.setImageResource(R.drawable.icon_one_checked_5);

            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao6.setImageResource(R.drawable.icon_one_checked_6);

            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao7.setImageResource(R.drawable.icon_one_checked_7);

            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_one_checked_8);
        }

        // State "3": cell 2 gets line_yuyue3, and cells 1 and 3 to 8 use icon_three_checked_n,
        // where n is the cell number. For example, cell 5 shows icon_three_checked_5.
        if (state.equals("3")) {
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao1.setImageResource(R.drawable.icon_three_checked_1);

            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.line_yuyue3));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao2.setImageResource(R.drawable.icon_one_press_2);

            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao3.setImageResource(R.drawable.icon_three_checked_3);


            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao4.setImageResource(R.drawable.icon_three_checked_4);

            rlTubiao5.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao5.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao5.setImageResource(R.drawable.icon_three_checked_5);

            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao6.setImageResource(R.drawable.icon_three_checked_6);

            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao7.setImageResource(R.drawable.icon_three_checked_7);

            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_three_checked_8);
        }

        // State "4": cell 2 gets line_yuyue4, and the other cells switch to the
        // icon_four_checked_* drawables with the matching cell number.
        if (state.equals("4")) {
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao1.setImageResource(R.drawable.icon_four_checked_1);


            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.line_yuyue4));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao2.setImageResource(R.drawable.icon_one_press_2);

            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao3.setImageResource(R.drawable.icon_four_checked_3);


            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao4.setImageResource(R.drawable.icon_four_checked_4);

            rlTubiao5.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao5.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao5.setImageResource(R.drawable.icon_four_checked_5);

            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao6.setImageResource(R.drawable.icon_four_checked_6);

            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao7.setImageResource(R.drawable.icon_four_checked_7);

            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_four_checked_8);
        }

        // State "5": cell 2 gets line_yuyue5, and the other cells use the icon_five_checked_*
        // drawables, again indexed by cell number.
        if (state.equals("5")) {
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao1.setImageResource(R.drawable.icon_five_checked_1);


            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.line_yuyue5));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao2.setImageResource(R.drawable.icon_one_press_2);

            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao3.setImageResource(R.drawable.icon_five_checked_3);


            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao4.setImageResource(R.drawable.icon_five_checked_4);

            rlTubiao5.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao5.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao5.setImageResource(R.drawable.icon_five_checked_5);

            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao6.setImageResource(R.drawable.icon_five_checked_6);

            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao7.setImageResource(R.drawable.icon_five_checked_7);

            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_five_checked_8);
        }

        // State "6" is the highest value handled. A value such as "7", an empty string or "0"
        // matches no branch, so the header text is still reset but all eight cells keep their
        // previous colours and icons.
        if (state.equals("6")) {
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao1.setImageResource(R.drawable.icon_six_checked_1);


            // The last highlight colour, line_yuyue6. As in the other branches, only this
            // background colour distinguishes the state in cell 2.
            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.line_yuyue6));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao2.setImageResource(R.drawable.icon_one_press_2);

            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao3.setImageResource(R.drawable.icon_six_checked_3);


            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao4.setImageResource(R.drawable.icon_six_checked_4);

            rlTubiao5.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao5.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao5.setImageResource(R.drawable.icon_six_checked_5);

            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao6.setImageResource(R.drawable.icon_six_checked_6);

            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao7.setImageResource(R.drawable.icon_six_checked_7);

            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_six_checked_8);
        }
    }

}
