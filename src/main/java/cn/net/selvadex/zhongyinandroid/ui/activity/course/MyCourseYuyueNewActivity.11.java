/*
 * Repaints a row of eight icon tiles so that tile 7 looks selected, then shows tile 7's title and
 * description in two text views. Each tile is a RelativeLayout holding an ImageView and a
 * TextView, all bound through ButterKnife annotations. The string field state picks both the
 * background colour of the selected tile and the image family used for the seven unselected tiles.
 * setIcon7 reads state and writes only to view properties, so the tile views must be bound before
 * it runs.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import byc.imagewatcher.ImageWatcher;

import cn.net.selvadex.zhongyinandroid.R;

/**
 * Adds ImageWatcher's long-press callback to the activity's type; the tile fields below take their
 * values from ButterKnife binding and are null before it.
 */
public class MyCourseYuyueNewActivity extends BaseAutolayoutActivity implements ImageWatcher.OnPictureLongPressListener {
    /**
     * Tile 1's container, the first of eight rl/iv/tv triples; each triple is always repainted as
     * a unit, background on the layout, tint on the text and drawable on the image.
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
    /**
     * Tile 6 follows the same triple pattern and in every branch gets the same white-and-black
     * treatment as tiles 1 to 5.
     */
    @BindView(R.id.rl_tubiao6)
    RelativeLayout rlTubiao6;
    @BindView(R.id.iv_tubiao6)
    ImageView ivTubiao6;
    @BindView(R.id.tv_tubiao6)
    TextView tvTubiao6;
    /**
     * Tile 7 is the only tile drawn with a coloured background and white text, so these three
     * views carry the selected look.
     */
    @BindView(R.id.rl_tubiao7)
    RelativeLayout rlTubiao7;
    @BindView(R.id.iv_tubiao7)
    ImageView ivTubiao7;
    @BindView(R.id.tv_tubiao7)
    TextView tvTubiao7;
    /**
     * Tile 8 comes after the selected tile but is styled like the unselected tiles before it.
     */
    @BindView(R.id.rl_tubiao8)
    RelativeLayout rlTubiao8;
    @BindView(R.id.iv_tubiao8)
    ImageView ivTubiao8;
    @BindView(R.id.tv_tubiao8)
    TextView tvTubiao8;
    /**
     * Title view; setIcon7 writes tile 7's title resource here after the tiles are repainted.
     */
    @BindView(R.id.tv_name1_gongsi)
    TextView tvName1Gongsi;
    /**
     * Description view, paired with the title view above and written by the same method.
     */
    @BindView(R.id.tv_name2_gongsi)
    TextView tvName2Gongsi;

    /**
     * Compared by value with "1" to "6" in setIcon7; the initial "0" matches no branch, so the
     * tiles keep their current look and only the two texts change.
     */
    private String state = "0";

    // Highlights the seventh icon in the colour of the current state and shows its title and description.
    private void setIcon7() {
        // The six checks are separate ifs rather than else-ifs, but state holds one value, so at
        // most one block runs; if state were null, this first equals call would throw a
        // NullPointerException before any view is touched.
        if (state.equals("1")) {
            // Every branch writes all eight tiles, so no tile keeps styling left over from an
            // earlier state value.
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
            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao6.setImageResource(R.drawable.icon_two_checked_6);
            // The selected tile's background comes from a colour resource whose suffix matches
            // state, here line_yuyue1 for "1".
            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.line_yuyue1));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_white));
            // Tile 7's drawable is icon_one_press_7 in every branch; only its background colour
            // changes with state.
            ivTubiao7.setImageResource(R.drawable.icon_one_press_7);
            // Tile 8 is set after tile 7, but its style matches tiles 1 to 6, so the order of the
            // calls does not affect the result.
            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_two_checked_8);
        }
        // For "2" the unselected tiles switch to the icon_one_checked family, not icon_two_checked
        // as in state "1".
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
            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao6.setImageResource(R.drawable.icon_one_checked_6);
            // Background for the selected tile when state is "2", taken from line_yuyue2.
            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.line_yuyue2));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao7.setImageResource(R.drawable.icon_one_press_7);
            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_one_checked_8);
        }
        // Worked example: with state "3", tiles 1 to 6 and 8 get icon_three_checked_1 to _6 and _8
        // on white with black text, and tile 7 gets line_yuyue3 behind icon_one_press_7.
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
            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao6.setImageResource(R.drawable.icon_three_checked_6);
            // Only the colour resource and the drawable family differ from the branches above; the
            // layout, text and image calls are the same.
            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.line_yuyue3));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao7.setImageResource(R.drawable.icon_one_press_7);
            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_three_checked_8);
        }
        // State "4" uses the icon_four_checked drawables for the unselected tiles and line_yuyue4
        // for tile 7.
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
            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao6.setImageResource(R.drawable.icon_four_checked_6);
            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.line_yuyue4));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao7.setImageResource(R.drawable.icon_one_press_7);
            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_four_checked_8);
        }
        // State "5" uses the icon_five_checked family and line_yuyue5.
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
            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao6.setImageResource(R.drawable.icon_five_checked_6);
            // The colour for the selected tile is looked up again through getResources in each
            // branch; none is cached between calls.
            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.line_yuyue5));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao7.setImageResource(R.drawable.icon_one_press_7);
            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_five_checked_8);
        }
        // State "6" is the last value checked; any other string, including "0" or "7", falls
        // through every block with the tiles unchanged.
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
            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao6.setImageResource(R.drawable.icon_six_checked_6);
            // Background for the selected tile when state is "6", taken from line_yuyue6.
            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.line_yuyue6));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao7.setImageResource(R.drawable.icon_one_press_7);
            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_six_checked_8);
        }
        // Runs after the state blocks and does not depend on state, so title and description are
        // set even when no tile branch matched.
        tvName1Gongsi.setText(R.string.title7_yuyue);
        // Uses setText with a string resource id, so the text comes from the app's resources.
        tvName2Gongsi.setText(R.string.miaoshu7_yuyue);
    }
}
