/*
 * Recolours a grid of eight icon tiles and rewrites two heading texts so that tile 3 looks
 * selected. The icon artwork on every tile comes from a drawable family picked by the string field
 * state. Each tile is three bound views that share one index: a RelativeLayout for the background,
 * an ImageView for the icon and a TextView for the label. ButterKnife injects the views from
 * layout resource ids, so setIcon3 can run only after binding has filled these fields. The method
 * acts on state values "1" to "6"; any other value leaves the tiles as they were, though the
 * headings still change.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import byc.imagewatcher.ImageWatcher;

import cn.net.selvadex.zhongyinandroid.R;

/**
 * Activity built on BaseAutolayoutActivity that also receives ImageWatcher long-press callbacks. A
 * tile update here writes all eight tiles together, so no tile keeps the colours of an earlier
 * selection.
 */
public class MyCourseYuyueNewActivity extends BaseAutolayoutActivity implements ImageWatcher.OnPictureLongPressListener {

    /**
     * Key that selects the background colour and drawable family used by setIcon3. It starts as
     * "0", which matches no branch there, so while it holds "0" a call to setIcon3 updates only
     * the two headings.
     */
    private String state = "0";

    /**
     * Icon images of the eight tiles; index N here pairs with rlTubiaoN and tvTubiaoN. ButterKnife
     * needs these fields to be non-private, and they stay null until binding runs, so touching
     * them earlier throws a NullPointerException.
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
     * Tile backgrounds: the selected tile gets a line_yuyue colour and every other tile gets
     * white, which is what marks the selection.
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
     * Two heading texts above the grid, filled from string resources when a tile's styling is
     * applied.
     */
    @BindView(R.id.tv_name1_gongsi)
    TextView tvName1Gongsi;
    @BindView(R.id.tv_name2_gongsi)
    TextView tvName2Gongsi;
    /**
     * Tile labels. Their colour switches between icon_white on the coloured selected tile and
     * icon_black on white tiles, so the text contrasts with whichever background the tile has.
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

    // Highlights the third icon row and shows the other rows in white, with icons chosen by state.
    private void setIcon3() {
        // The headings are set before any state check, so they change even when state matches none
        // of the branches below.
        tvName1Gongsi.setText(R.string.title3_yuyue);
        tvName2Gongsi.setText(R.string.miaoshu3_yuyue);

        // The six blocks are separate if statements rather than else-if, but equals compares the
        // whole string, so at most one can match. Each block writes all 24 tile properties
        // (background, label colour and icon for eight tiles), so the result does not depend on
        // what was shown before.
        if (state.equals("1")) {
            //白
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
            // getColor turns the colour resource id into an ARGB int on every call; the value is
            // not cached between tiles.
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao1.setImageResource(R.drawable.icon_two_checked_1);
            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao2.setImageResource(R.drawable.icon_two_checked_2);
            // The background of tile 3 is the only colour that changes with state. State "1" uses
            // line_yuyue1 here, and the later branches follow the same pattern up to line_yuyue6.
            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.line_yuyue1));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_white));
            // Tile 3 shows icon_one_press_3 in every branch whatever the state, so for the
            // selected tile only the background colour varies.
            ivTubiao3.setImageResource(R.drawable.icon_one_press_3);
            //白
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
        // Worked case for state "2": tiles 1, 2 and 4 to 8 get white backgrounds, icon_black
        // labels and icon_one_checked_N images, while tile 3 gets line_yuyue2 behind icon_white
        // text.
        if (state.equals("2")) {
            //白
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao1.setImageResource(R.drawable.icon_one_checked_1);
            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao2.setImageResource(R.drawable.icon_one_checked_2);
            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.line_yuyue2));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao3.setImageResource(R.drawable.icon_one_press_3);
            //白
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

        // For state "3", the unselected tiles take icon_three_checked_N and tile 3 takes
        // line_yuyue3. The tile-3 lines are identical across branches apart from that colour.
        if (state.equals("3")) {
            //白
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao1.setImageResource(R.drawable.icon_three_checked_1);
            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao2.setImageResource(R.drawable.icon_three_checked_2);
            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.line_yuyue3));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao3.setImageResource(R.drawable.icon_one_press_3);
            //白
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

        // For state "4", the unselected tiles take icon_four_checked_N and tile 3 takes
        // line_yuyue4. Because every branch repeats the full set of writes, changing the style of
        // one tile means editing every block.
        if (state.equals("4")) {
            //白
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao1.setImageResource(R.drawable.icon_four_checked_1);
            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao2.setImageResource(R.drawable.icon_four_checked_2);
            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.line_yuyue4));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao3.setImageResource(R.drawable.icon_one_press_3);
            //白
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

        // For state "5", the unselected tiles take icon_five_checked_N and tile 3 takes
        // line_yuyue5.
        if (state.equals("5")) {
            //白
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao1.setImageResource(R.drawable.icon_five_checked_1);
            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao2.setImageResource(R.drawable.icon_five_checked_2);
            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.line_yuyue5));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao3.setImageResource(R.drawable.icon_one_press_3);
            //白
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

        // Last recognised key. For state "6", the unselected tiles take icon_six_checked_N and
        // tile 3 takes line_yuyue6. A value such as "7" falls through every check and leaves the
        // tiles unchanged. Supporting a new key needs another block that writes all 24 properties,
        // plus matching line_yuyue colour and icon drawable resources.
        if (state.equals("6")) {
            //白
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao1.setImageResource(R.drawable.icon_six_checked_1);
            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao2.setImageResource(R.drawable.icon_six_checked_2);
            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.line_yuyue6));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao3.setImageResource(R.drawable.icon_one_press_3);
            //白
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
            // Tile 8 is the last tile written. Adding a ninth tile would need a new bound field
            // for each of its three views and matching lines in every branch.
            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_six_checked_8);
        }
    }


}
