/*
 * Drives an eight-slot icon strip on one screen, with a two-line heading above it. Each slot is a
 * container, a label and an image bound from the layout. A string state chooses which family of
 * drawables and which highlight colour the strip uses. setIcon4 writes the heading from string
 * resources, then restyles all eight slots at once. Slot four stands out with a coloured
 * background, a white label and its pressed image, while the other seven get a white background, a
 * black label and the image for that state. Every slot is written in each matching branch, so the
 * result never depends on what the strip showed before.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import byc.imagewatcher.ImageWatcher;

import cn.net.selvadex.zhongyinandroid.R;

/**
 * Registers as a long-press listener for the ImageWatcher picture viewer, so a watcher can pass
 * picture long-presses to this activity. The view fields below are injected by ButterKnife and
 * stay null until the layout is bound. Any method that touches them, setIcon4 included, must run
 * after binding.
 */
public class MyCourseYuyueNewActivity extends BaseAutolayoutActivity implements ImageWatcher.OnPictureLongPressListener {
    /**
     * Slot fields come in triples that share a number: rl is the slot container, tv its label and
     * iv its image. setIcon4 always changes all three of a slot together, so a new slot needs all
     * three bindings and a matching write in every state branch.
     */
    @BindView(R.id.rl_tubiao8)
    RelativeLayout rlTubiao8;
    @BindView(R.id.iv_tubiao2)
    ImageView ivTubiao2;
    @BindView(R.id.iv_tubiao4)
    ImageView ivTubiao4;
    /**
     * First of the two heading lines. setIcon4 fills them with the fourth title and description
     * strings whatever the state is.
     */
    @BindView(R.id.tv_name1_gongsi)
    TextView tvName1Gongsi;
    @BindView(R.id.tv_name2_gongsi)
    TextView tvName2Gongsi;
    @BindView(R.id.iv_tubiao6)
    ImageView ivTubiao6;
    @BindView(R.id.iv_tubiao8)
    ImageView ivTubiao8;
    @BindView(R.id.rl_tubiao2)
    RelativeLayout rlTubiao2;
    @BindView(R.id.tv_tubiao8)
    TextView tvTubiao8;
    @BindView(R.id.rl_tubiao4)
    RelativeLayout rlTubiao4;
    @BindView(R.id.iv_tubiao1)
    ImageView ivTubiao1;
    @BindView(R.id.iv_tubiao3)
    ImageView ivTubiao3;
    @BindView(R.id.tv_tubiao6)
    TextView tvTubiao6;
    @BindView(R.id.tv_tubiao2)
    TextView tvTubiao2;
    @BindView(R.id.rl_tubiao6)
    RelativeLayout rlTubiao6;
    @BindView(R.id.iv_tubiao7)
    ImageView ivTubiao7;
    @BindView(R.id.rl_tubiao1)
    RelativeLayout rlTubiao1;
    @BindView(R.id.tv_tubiao7)
    TextView tvTubiao7;
    @BindView(R.id.tv_tubiao3)
    TextView tvTubiao3;
    @BindView(R.id.rl_tubiao7)
    RelativeLayout rlTubiao7;
    @BindView(R.id.tv_tubiao1)
    TextView tvTubiao1;
    @BindView(R.id.tv_tubiao4)
    TextView tvTubiao4;
    @BindView(R.id.tv_tubiao5)
    TextView tvTubiao5;
    @BindView(R.id.iv_tubiao5)
    ImageView ivTubiao5;
    @BindView(R.id.rl_tubiao5)
    RelativeLayout rlTubiao5;
    @BindView(R.id.rl_tubiao3)
    RelativeLayout rlTubiao3;
    /**
     * Selects the icon family. setIcon4 recognises only "1" through "6"; the initial "0" or any
     * other value leaves the slots untouched. It must never be null, because each branch calls
     * equals on it rather than on the literal.
     */
    private String state="0";

    // Highlights the fourth icon slot; the other slots show the image set for the current state.
    private void setIcon4() {
        // The heading is written before any state check, so it changes even when state matches no
        // branch. For example, while state still holds "0", only these two lines update and the
        // slots keep their previous look.
        tvName1Gongsi.setText(R.string.title4_yuyue);
        tvName2Gongsi.setText(R.string.miaoshu4_yuyue);
        // These are six separate if blocks rather than an else-if chain. Since state can equal at
        // most one literal, at most one block runs per call. For state "1" the plain slots take
        // the icon_two_checked drawables, and each drawable's suffix matches its slot number.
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

            // Slot four is highlighted in every branch. Only its background colour depends on the
            // state: line_yuyue1 here, and line_yuyueN for state N. The label is always icon_white
            // and the image always icon_one_press_4.
            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.line_yuyue1));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao4.setImageResource(R.drawable.icon_one_press_4);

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
        // For state "2" the plain slots switch to the icon_one_checked family, again with the
        // suffix matching the slot, e.g. slot seven gets icon_one_checked_7.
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

            // The highlight colour is line_yuyue2. The label colour and pressed image are the same
            // as in every other state, so this colour alone sets slot four apart from state "1".
            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.line_yuyue2));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao4.setImageResource(R.drawable.icon_one_press_4);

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
        // For state "3" the plain slots use the icon_three_checked family. From here through state
        // "6" the family word matches the state number, so state "5" maps to icon_five_checked_1
        // through _8.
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

            // The highlight colour is line_yuyue3; slot four's label and image are the same as in
            // the other branches.
            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.line_yuyue3));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao4.setImageResource(R.drawable.icon_one_press_4);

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
        // For state "4" the plain slots take the icon_four_checked drawables. Slots one to three
        // come before the highlighted slot and five to eight after it, with the same white
        // background and black label.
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

            // The highlight colour is line_yuyue4. Apart from this colour and the drawable family,
            // the block repeats state "3" line for line, so a change to slot styling must be made
            // in all six blocks.
            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.line_yuyue4));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao4.setImageResource(R.drawable.icon_one_press_4);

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
        // For state "5" the plain slots use the icon_five_checked family.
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

            // The highlight colour is line_yuyue5, following the same N-for-state-N rule as the
            // other branches.
            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.line_yuyue5));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao4.setImageResource(R.drawable.icon_one_press_4);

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
        // State "6" is the highest value handled. A "7" or higher, or any non-numeric string,
        // falls through every block, and the slots keep whatever they showed before.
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

            // The highlight colour is line_yuyue6, the last colour in the line_yuyue series used
            // here.
            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.line_yuyue6));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao4.setImageResource(R.drawable.icon_one_press_4);

            rlTubiao5.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao5.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao5.setImageResource(R.drawable.icon_six_checked_5);

            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao6.setImageResource(R.drawable.icon_six_checked_6);

            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao7.setImageResource(R.drawable.icon_six_checked_7);

            // Slot eight is the last write in each branch, so after it every slot reflects the
            // state. The method reads state but never changes it, so calling it twice with the
            // same state gives the same screen.
            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_six_checked_8);
        }
    }
}
