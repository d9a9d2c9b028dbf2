/*
 * Activity screen that shows a row of eight icon tiles and two text fields, and restyles them by a
 * colour state. Each tile is a RelativeLayout background, an ImageView icon and a TextView label,
 * all bound by ButterKnife. The string field state picks one of six colour families, "1" to "6".
 * setIcon8 reads state, paints tile eight as the highlighted tile, resets tiles one to seven to a
 * plain look with icons from the matching family, and then fills the two text fields. The views
 * must be bound before setIcon8 runs, because it uses every bound field directly.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import byc.imagewatcher.ImageWatcher;

import cn.net.selvadex.zhongyinandroid.R;

/**
 * Tile N is the trio ivTubiaoN, tvTubiaoN and rlTubiaoN, and the digit in each field name matches
 * the digit in its view id. Keep that pairing when adding or renaming tiles, since setIcon8 styles
 * each trio as one unit.
 */
public class MyCourseYuyueNewActivity extends BaseAutolayoutActivity implements ImageWatcher.OnPictureLongPressListener{
	/**
	 * ButterKnife fills these fields only when it binds this activity's views; until then they are
	 * null, and any styling call would throw a NullPointerException.
	 */
	@BindView(R.id.iv_tubiao1)//1
	ImageView ivTubiao1;
	@BindView(R.id.tv_tubiao1)
	TextView tvTubiao1;
	@BindView(R.id.rl_tubiao1)
	RelativeLayout rlTubiao1;


	/**
	 * Second tile trio; every branch of setIcon8 sets its icon to the drawable ending in _2 of the
	 * current family.
	 */
	@BindView(R.id.iv_tubiao2)//2
	ImageView ivTubiao2;
	@BindView(R.id.tv_tubiao2)
	TextView tvTubiao2;
	@BindView(R.id.rl_tubiao2)
	RelativeLayout rlTubiao2;


	/**
	 * Third tile trio, styled the same way with the drawable ending in _3.
	 */
	@BindView(R.id.iv_tubiao3)//3
	ImageView ivTubiao3;
	@BindView(R.id.tv_tubiao3)
	TextView tvTubiao3;
	@BindView(R.id.rl_tubiao3)
	RelativeLayout rlTubiao3;


	/**
	 * Fourth tile trio; only its icon drawable changes between states, while its background and
	 * text colour stay white and icon_black.
	 */
	@BindView(R.id.iv_tubiao4)//4
	ImageView ivTubiao4;
	@BindView(R.id.tv_tubiao4)
	TextView tvTubiao4;
	@BindView(R.id.rl_tubiao4)
	RelativeLayout rlTubiao4;


	/**
	 * Fifth tile trio, reset with the other unselected tiles whenever setIcon8 runs with a
	 * matching state.
	 */
	@BindView(R.id.iv_tubiao5)//5
	ImageView ivTubiao5;
	@BindView(R.id.tv_tubiao5)
	TextView tvTubiao5;
	@BindView(R.id.rl_tubiao5)
	RelativeLayout rlTubiao5;


	/**
	 * Sixth tile trio, using the drawable ending in _6 of each family.
	 */
	@BindView(R.id.iv_tubiao6)//6
	ImageView ivTubiao6;
	@BindView(R.id.tv_tubiao6)
	TextView tvTubiao6;
	@BindView(R.id.rl_tubiao6)
	RelativeLayout rlTubiao6;


	/**
	 * Seventh tile trio, the last of the tiles that setIcon8 leaves unhighlighted.
	 */
	@BindView(R.id.iv_tubiao7)//7
	ImageView ivTubiao7;
	@BindView(R.id.tv_tubiao7)
	TextView tvTubiao7;
	@BindView(R.id.rl_tubiao7)
	RelativeLayout rlTubiao7;


	/**
	 * Eighth tile trio, the one setIcon8 highlights with a state-specific background colour and
	 * white text.
	 */
	@BindView(R.id.iv_tubiao8)//8
	ImageView ivTubiao8;
	@BindView(R.id.tv_tubiao8)
	TextView tvTubiao8;
	@BindView(R.id.rl_tubiao8)
	RelativeLayout rlTubiao8;


	/**
	 * Title and description fields; setIcon8 fills them with the eighth tile's strings whatever
	 * the state.
	 */
	@BindView(R.id.tv_name1_gongsi)
	TextView tvName1Gongsi;
	@BindView(R.id.tv_name2_gongsi)
	TextView tvName2Gongsi;



	/**
	 * Compared by equals against "1" to "6". The default "0", like any other unmatched value, runs
	 * none of the styling blocks in setIcon8, so the tiles keep their current look and only the
	 * two text fields change. A null value would throw at the first equals call.
	 */
	private String state = "0";

	// Highlights the eighth icon in the colour of the current state and resets the other seven.
	private void setIcon8(){
		// The blocks are separate ifs rather than else-ifs, but state can equal only one literal,
		// so at most one block runs per call. State "1" takes the icon_two_checked family for
		// tiles one to seven and line_yuyue1 for tile eight, so the state number and the icon
		// family name do not line up one to one.
		if (state.equals("1")){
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

			rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
			tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
			ivTubiao7.setImageResource(R.drawable.icon_two_checked_7);

			// The highlighted tile uses icon_one_press_8 in every block; only its background
			// colour, line_yuyueN, tells the states apart.
			rlTubiao8.setBackgroundColor(getResources().getColor(R.color.line_yuyue1));
			tvTubiao8.setTextColor(getResources().getColor(R.color.icon_white));
			ivTubiao8.setImageResource(R.drawable.icon_one_press_8);
		}

		// State "2" takes the icon_one_checked family and the line_yuyue2 highlight, the reverse
		// of state "1".
		if (state.equals("2")){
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

			rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
			tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
			ivTubiao7.setImageResource(R.drawable.icon_one_checked_7);

			rlTubiao8.setBackgroundColor(getResources().getColor(R.color.line_yuyue2));
			tvTubiao8.setTextColor(getResources().getColor(R.color.icon_white));
			ivTubiao8.setImageResource(R.drawable.icon_one_press_8);
		}
		// State "3" matches its own family, icon_three_checked, with the line_yuyue3 highlight.
		// For example, with state "3" tile 4 ends up with a white background, icon_black text and
		// icon_three_checked_4, while tile 8 gets line_yuyue3, icon_white text and
		// icon_one_press_8.
		if (state.equals("3")){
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

			rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
			tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
			ivTubiao7.setImageResource(R.drawable.icon_three_checked_7);

			rlTubiao8.setBackgroundColor(getResources().getColor(R.color.line_yuyue3));
			tvTubiao8.setTextColor(getResources().getColor(R.color.icon_white));
			ivTubiao8.setImageResource(R.drawable.icon_one_press_8);
		}
		// State "4" uses icon_four_checked for the seven plain tiles and line_yuyue4 behind tile
		// eight.
		if (state.equals("4")){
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

			rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
			tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
			ivTubiao7.setImageResource(R.drawable.icon_four_checked_7);

			rlTubiao8.setBackgroundColor(getResources().getColor(R.color.line_yuyue4));
			tvTubiao8.setTextColor(getResources().getColor(R.color.icon_white));
			ivTubiao8.setImageResource(R.drawable.icon_one_press_8);
		}
		// State "5" uses icon_five_checked and line_yuyue5. The plain tiles get the same white
		// background and black text as in every other state, so a plain tile's look differs
		// between states only by its icon.
		if (state.equals("5")){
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

			rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
			tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
			ivTubiao7.setImageResource(R.drawable.icon_five_checked_7);

			rlTubiao8.setBackgroundColor(getResources().getColor(R.color.line_yuyue5));
			tvTubiao8.setTextColor(getResources().getColor(R.color.icon_white));
			ivTubiao8.setImageResource(R.drawable.icon_one_press_8);
		}
		// State "6" is the last family handled, with icon_six_checked and line_yuyue6. Any state
		// above "6" falls through all blocks, leaving the tiles as they were.
		if (state.equals("6")){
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

			rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
			tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
			ivTubiao7.setImageResource(R.drawable.icon_six_checked_7);

			rlTubiao8.setBackgroundColor(getResources().getColor(R.color.line_yuyue6));
			tvTubiao8.setTextColor(getResources().getColor(R.color.icon_white));
			ivTubiao8.setImageResource(R.drawable.icon_one_press_8);
		}

		// Runs after the branches and outside them, so both texts are set even when state matched
		// no block. setText with a resource id resolves the string from the app's resources at
		// call time.
		tvName1Gongsi.setText(R.string.title8_yuyue);
		tvName2Gongsi.setText(R.string.miaoshu8_yuyue);
	}

}
