/*
 * Styles a row of eight icon tiles from a string state code. The first tile is highlighted with a
 * background color picked by the state, plus white text. Tiles two to eight are reset to a white
 * background with black text, and their icons come from an icon family that the state selects.
 * ButterKnife fills the view fields from layout ids, and setIcon1 reads the private state field to
 * choose one of six styling branches. The two heading text views are filled whatever the state is.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import byc.imagewatcher.ImageWatcher;

import cn.net.selvadex.zhongyinandroid.R;

/**
 * Screen holding the eight tile views and two heading views, and it registers as an ImageWatcher
 * long-press listener through the implemented interface. All styling goes through setIcon1, which
 * reads the state field. So state must be set before that call for the new styling to appear.
 */
public class MyCourseYuyueNewActivity extends BaseAutolayoutActivity implements ImageWatcher.OnPictureLongPressListener {

    /**
     * Each tile is a triple of views sharing the numeric suffix 1 to 8: a RelativeLayout container
     * (rl) whose background is recolored, an ImageView (iv) whose drawable is swapped, and a
     * TextView (tv) whose text color is switched. Adding a ninth tile needs a new triple here plus
     * matching lines in every branch of setIcon1.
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
     * Two heading text views that setIcon1 fills with fixed string resources before any state
     * branch runs. Their text therefore does not depend on state.
     */
    @BindView(R.id.tv_name1_gongsi)
    TextView tvName1Gongsi;
    @BindView(R.id.tv_name2_gongsi)
    TextView tvName2Gongsi;

    /**
     * Selects the styling branch in setIcon1, which only handles the codes "1" to "6". With the
     * initial "0", or any other value, only the headings change and the tiles keep whatever colors
     * and icons they already had. The comparisons call equals on this field, so assigning null
     * here would make setIcon1 throw a NullPointerException.
     */
    private String state = "0";

    /**
     * Sets the headings first, then runs six independent equality checks on state. Because state
     * holds a single value, at most one branch matches. Each branch writes all 24 tile properties
     * (background, text color and icon for all eight tiles), so the result does not depend on
     * earlier styling. For example, state "3" gives tile 1 the line_yuyue3 background with white
     * text, and gives tiles 2 to 8 white backgrounds, black text and the icons
     * icon_three_checked_2 to icon_three_checked_8. The bound view fields must already be filled
     * when this runs; otherwise the first setText call fails.
     */
    private void setIcon1() {
        //设置文字
        tvName1Gongsi.setText(R.string.title1_yuyue);        //标题
        // The description string is set unconditionally, next to the title. Both headings are
        // written even when no state branch matches.
        tvName2Gongsi.setText(R.string.miaoshu1_yuyue);

        // Branch for code "1". Tile 1 uses the line_yuyue1 color, and the other seven tiles use
        // the icon_two_checked_ drawables with their tile number as the suffix.
        if (state.equals("1")) {
            // setBackgroundColor expects a resolved ARGB color value, not a resource id.
            // getResources().getColor turns the R.color id into that value first. Passing the id
            // directly would be read as a raw color.
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.line_yuyue1));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_white));
            // Tile 1 always receives icon_one_press_1 in every branch. Only its background color
            // changes between states, so the highlight comes from color alone.
            ivTubiao1.setImageResource(R.drawable.icon_one_press_1);
            // Tiles 2 to 8 are explicitly reset to white with black text, not left as they were.
            // Without this, switching state could leave stale colors on a tile from a previous
            // call.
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
            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao7.setImageResource(R.drawable.icon_two_checked_7);
            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_two_checked_8);
        }
        // Branch for code "2". Tile 1 uses line_yuyue2, and tiles 2 to 8 use the icon_one_checked_
        // drawables numbered by tile.
        if (state.equals("2")) {
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.line_yuyue2));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_white));
            // Same pressed icon for tile 1 as every other branch. Its state-specific look comes
            // only from the line_yuyue2 background set just above.
            ivTubiao1.setImageResource(R.drawable.icon_one_press_1);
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
            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao7.setImageResource(R.drawable.icon_one_checked_7);
            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_one_checked_8);
        }

        // Branch for code "3". Tile 1 uses line_yuyue3, and tiles 2 to 8 use the
        // icon_three_checked_ drawables, for example tile 5 gets icon_three_checked_5.
        if (state.equals("3")) {
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.line_yuyue3));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao1.setImageResource(R.drawable.icon_one_press_1);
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
            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao7.setImageResource(R.drawable.icon_three_checked_7);
            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_three_checked_8);
        }
        // Branch for code "4". Tile 1 uses line_yuyue4, and tiles 2 to 8 switch to the
        // icon_four_checked_ drawables with the matching tile suffix.
        if (state.equals("4")) {
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.line_yuyue4));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao1.setImageResource(R.drawable.icon_one_press_1);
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
            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao7.setImageResource(R.drawable.icon_four_checked_7);
            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_four_checked_8);
        }
        // Branch for code "5". Tile 1 uses line_yuyue5, and tiles 2 to 8 use the
        // icon_five_checked_ drawables.
        if (state.equals("5")) {
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.line_yuyue5));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao1.setImageResource(R.drawable.icon_one_press_1);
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
            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao7.setImageResource(R.drawable.icon_five_checked_7);
            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_five_checked_8);
        }
        // Branch for code "6", the last code handled. Tile 1 uses line_yuyue6, and tiles 2 to 8
        // use the icon_six_checked_ drawables. Any value past "6" falls through every check and
        // leaves the tiles unchanged.
        if (state.equals("6")) {
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.line_yuyue6));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao1.setImageResource(R.drawable.icon_one_press_1);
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
            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao7.setImageResource(R.drawable.icon_six_checked_7);
            // The last tile is styled like tiles 2 to 7. Its icon suffix 8 matches its tile
            // number, the same pairing the other branches keep for every tile.
            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_six_checked_8);
        }
    }
}
