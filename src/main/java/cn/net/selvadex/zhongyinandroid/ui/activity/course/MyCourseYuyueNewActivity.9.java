/*
 * Repaints a grid of eight icon tiles so that the fifth tile stands out, and fills two text views
 * with the fifth entry's title and description. Each tile is three bound views: a RelativeLayout
 * container, an ImageView and a TextView. The string field state picks one of six colour and
 * drawable families. setIcon5 reads that field and rewrites all eight tiles in one pass, so the
 * result depends only on state at the time of the call, not on what was shown before. The views
 * must be bound before setIcon5 runs, because every branch dereferences them.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import byc.imagewatcher.ImageWatcher;

import cn.net.selvadex.zhongyinandroid.R;

/**
 * Gets its screen setup from BaseAutolayoutActivity and declares itself a long-press listener for
 * ImageWatcher picture viewers. The tile-painting logic below works only through the bound view
 * fields and the state field.
 */
public class MyCourseYuyueNewActivity extends BaseAutolayoutActivity implements ImageWatcher.OnPictureLongPressListener {

    @BindView(R.id.iv_tubiao1)
    ImageView ivTubiao1;
    @BindView(R.id.tv_tubiao1)
    TextView tvTubiao1;
    @BindView(R.id.rl_tubiao1)
    RelativeLayout rlTubiao1;
    @BindView(R.id.iv_tubiao2)
    ImageView ivTubiao2;
    @BindView(R.id.tv_tubiao2)
    TextView tvTubiao2;
    @BindView(R.id.rl_tubiao2)
    RelativeLayout rlTubiao2;
    @BindView(R.id.iv_tubiao3)
    ImageView ivTubiao3;
    @BindView(R.id.tv_tubiao3)
    TextView tvTubiao3;
    @BindView(R.id.rl_tubiao3)
    RelativeLayout rlTubiao3;
    @BindView(R.id.iv_tubiao4)
    ImageView ivTubiao4;
    @BindView(R.id.tv_tubiao4)
    TextView tvTubiao4;
    @BindView(R.id.rl_tubiao4)
    RelativeLayout rlTubiao4;
    @BindView(R.id.iv_tubiao5)
    ImageView ivTubiao5;
    @BindView(R.id.tv_tubiao5)
    TextView tvTubiao5;
    @BindView(R.id.rl_tubiao5)
    RelativeLayout rlTubiao5;
    @BindView(R.id.iv_tubiao6)
    ImageView ivTubiao6;
    @BindView(R.id.tv_tubiao6)
    TextView tvTubiao6;
    @BindView(R.id.rl_tubiao6)
    RelativeLayout rlTubiao6;
    @BindView(R.id.iv_tubiao7)
    ImageView ivTubiao7;
    @BindView(R.id.tv_tubiao7)
    TextView tvTubiao7;
    @BindView(R.id.rl_tubiao7)
    RelativeLayout rlTubiao7;
    @BindView(R.id.iv_tubiao8)
    ImageView ivTubiao8;
    @BindView(R.id.tv_tubiao8)
    TextView tvTubiao8;
    @BindView(R.id.rl_tubiao8)
    RelativeLayout rlTubiao8;
    /**
     * These two text views are not part of the numbered tiles. They are shared by all tiles, and
     * setIcon5 writes the fifth entry's title into the first and its description into the second.
     */
    @BindView(R.id.tv_name1_gongsi)
    TextView tvName1Gongsi;
    @BindView(R.id.tv_name2_gongsi)
    TextView tvName2Gongsi;

    /**
     * Chooses which visual family setIcon5 applies, compared with equals against the literals "1"
     * to "6". The starting value "0" matches none of them, so a call made while state is still "0"
     * changes no tile and only sets the two texts. A null value would throw from state.equals, so
     * the field must always hold a string.
     */
    private String state="0";

    // Highlights the fifth icon in the colour of the current state, shows the other
    // icons in that state's unselected look, and sets the fifth entry's title and description.
    private void setIcon5(){
            // The six if blocks test the same field against different literals, so at most one of
            // them runs even though they are not chained with else. Each block styles all eight
            // tiles, so no earlier tile styling survives a matching call. In state "1" the seven
            // unselected tiles get a white background, icon_black text and the icon_two_checked_N
            // drawables.
            if(state.equals("1")){
                // getResources().getColor is called afresh for every view. The colour resources
                // resolve to plain ints, so each tile's three calls are independent of the others.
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
                // The fifth tile is the only one given a coloured background, line_yuyue1 here,
                // along with white text. Its drawable is icon_one_press_5 in every state, so only
                // its background colour tells the states apart.
                rlTubiao5.setBackgroundColor(getResources().getColor(R.color.line_yuyue1));
                tvTubiao5.setTextColor(getResources().getColor(R.color.icon_white));
                ivTubiao5.setImageResource(R.drawable.icon_one_press_5);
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
        // State "2" uses the same layout as state "1" but takes the unselected drawables from the
        // icon_one_checked family. The fifth tile's background is line_yuyue2. For example, with
        // state "2" tile 3 ends up white with icon_black text and icon_one_checked_3.
        if(state.equals("2")){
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
                rlTubiao5.setBackgroundColor(getResources().getColor(R.color.line_yuyue2));
                tvTubiao5.setTextColor(getResources().getColor(R.color.icon_white));
                ivTubiao5.setImageResource(R.drawable.icon_one_press_5);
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
        // State "3" takes the unselected drawables from the icon_three_checked family and gives
        // the fifth tile the line_yuyue3 background.
        if(state.equals("3")){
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
                rlTubiao5.setBackgroundColor(getResources().getColor(R.color.line_yuyue3));
                tvTubiao5.setTextColor(getResources().getColor(R.color.icon_white));
                ivTubiao5.setImageResource(R.drawable.icon_one_press_5);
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
        // State "4" takes the unselected drawables from the icon_four_checked family and gives the
        // fifth tile the line_yuyue4 background.
        if(state.equals("4")){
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
            // The same pattern holds here: line_yuyueN paints the highlighted tile, while its
            // image stays icon_one_press_5.
            rlTubiao5.setBackgroundColor(getResources().getColor(R.color.line_yuyue4));
            tvTubiao5.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao5.setImageResource(R.drawable.icon_one_press_5);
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
        // State "5" takes the unselected drawables from the icon_five_checked family and gives the
        // fifth tile the line_yuyue5 background.
        if(state.equals("5")){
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
            rlTubiao5.setBackgroundColor(getResources().getColor(R.color.line_yuyue5));
            tvTubiao5.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao5.setImageResource(R.drawable.icon_one_press_5);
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
        // State "6" takes the unselected drawables from the icon_six_checked family and gives the
        // fifth tile the line_yuyue6 background. Any other value, such as the starting "0", skips
        // all six blocks.
        if(state.equals("6")){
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
            rlTubiao5.setBackgroundColor(getResources().getColor(R.color.line_yuyue6));
            tvTubiao5.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao5.setImageResource(R.drawable.icon_one_press_5);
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
            // These two lines sit outside every branch, so they always run. The title and
            // description are therefore updated even when state matches no branch and the tiles
            // keep their earlier look.
            tvName1Gongsi.setText(R.string.title5_yuyue);
            // The description comes from a string resource, so its text follows the device locale
            // rather than state.
            tvName2Gongsi.setText(R.string.miaoshu5_yuyue);

    }

}
