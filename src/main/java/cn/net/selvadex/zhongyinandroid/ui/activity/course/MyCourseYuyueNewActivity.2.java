/*
 * Activity that recolours two divider lines and a container, sets two texts and swaps eight icons
 * according to a string stage code, and sends clicks from many bound views to one listener.
 * ButterKnife fills the view fields from the layout ids. setListener then registers this activity
 * as the click listener on each view, and initIcon repaints the stage-specific views for the code
 * held in state. getData copies the cid and cname extras of the launching Intent into mCid and
 * mCname. The views must be bound before setListener or initIcon touch them.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import byc.imagewatcher.ImageWatcher;

import cn.net.selvadex.zhongyinandroid.R;

/**
 * Extends BaseAutolayoutActivity, whose setListener hook this class overrides and chains to, and
 * implements the ImageWatcher long-press listener interface.
 */
public class MyCourseYuyueNewActivity extends BaseAutolayoutActivity implements ImageWatcher.OnPictureLongPressListener{
    /**
     * ButterKnife assigns each annotated field the view with the given id once binding runs for
     * this activity. Until then these fields are null, and they cannot be private because the
     * generated binder writes them directly.
     */
    @BindView(R.id.iv_left_title)
    ImageView mIvLeftTitle;
    @BindView(R.id.iv_haunjing1)
    ImageView ivHaunjing1;
    @BindView(R.id.iv_haunjing2)
    ImageView ivHaunjing2;
    @BindView(R.id.iv_haunjing3)
    ImageView ivHaunjing3;
    @BindView(R.id.ll_address_yuyue)
    LinearLayout mLlAddressYuyue;
    @BindView(R.id.tv_tijiao_yuyue)
    TextView mTvTijiaoYuyue;
    @BindView(R.id.ll_tijiao_yuyue)
    LinearLayout mLlTijiaoYuyue;
    @BindView(R.id.iv_haunjing4)
    ImageView ivHaunjing4;
    @BindView(R.id.rl_tubiao1)
    RelativeLayout rlTubiao1;
    @BindView(R.id.rl_tubiao2)
    RelativeLayout rlTubiao2;
    @BindView(R.id.rl_tubiao3)
    RelativeLayout rlTubiao3;
    @BindView(R.id.rl_tubiao4)
    RelativeLayout rlTubiao4;
    @BindView(R.id.iv_xiangguan1)
    ImageView ivXiangguan1;
    @BindView(R.id.iv_xiangguan2)
    ImageView ivXiangguan2;
    @BindView(R.id.iv_xiangguan3)
    ImageView ivXiangguan3;
    @BindView(R.id.iv_xiangguan4)
    ImageView ivXiangguan4;
    @BindView(R.id.iv_xiangguan5)
    ImageView ivXiangguan5;
    @BindView(R.id.iv_xiangguan6)
    ImageView ivXiangguan6;
    @BindView(R.id.tv_name1_gongsi)
    TextView tvName1Gongsi;
    @BindView(R.id.tv_name2_gongsi)
    TextView tvName2Gongsi;
    @BindView(R.id.ll_gongsi)
    LinearLayout mLlGongsi;
    @BindView(R.id.ll_line1)
    LinearLayout mLlLine1;
    @BindView(R.id.ll_line2)
    LinearLayout mLlLine2;
    @BindView(R.id.rl_tubiao5)
    RelativeLayout rlTubiao5;
    @BindView(R.id.rl_tubiao6)
    RelativeLayout rlTubiao6;
    @BindView(R.id.rl_tubiao7)
    RelativeLayout rlTubiao7;
    @BindView(R.id.rl_tubiao8)
    RelativeLayout rlTubiao8;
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
     * Set from the "cname" extra in getData; null before that or when the extra is absent.
     */
    private String mCname;
    /**
     * Starts as "1", but getData overwrites it with whatever the "cid" extra holds, which can be
     * null.
     */
    private String mCid ="1";
    /**
     * Stage code that initIcon compares against "1" to "6". The initial "0" matches none of them,
     * so the layout's own colours, texts and images stay. It must not be null, since initIcon
     * calls equals on it.
     */
    private String state ="0";

    /**
     * 初始化非通用控件
     */
    private void initIcon() {

        // The six checks are separate ifs, but at most one can match because state holds a single
        // value. Each branch sets the same thirteen views, so a new stage has to set all of them
        // or the layout's defaults remain. For example, state "3" takes only the third branch:
        // both lines get line_yuyue3, the container gets beijing_yuyue3, and the icons get
        // icon_three_checked_1 to _8.
        if (state.equals("1")){//一阶段相关的icon、背景图和文字显示
            mLlLine1.setBackgroundColor(getResources().getColor(R.color.line_yuyue1));
            mLlLine2.setBackgroundColor(getResources().getColor(R.color.line_yuyue1));
            mLlGongsi.setBackgroundColor(getResources().getColor(R.color.beijing_yuyue1));
            // Every branch sets these same two strings; only the colours and icons differ by
            // stage.
            tvName1Gongsi.setText(R.string.title1_yuyue);
            tvName2Gongsi.setText(R.string.miaoshu1_yuyue);
            ivTubiao1.setImageResource(R.drawable.icon_two_checked_1);
            ivTubiao2.setImageResource(R.drawable.icon_two_checked_2);
            ivTubiao3.setImageResource(R.drawable.icon_two_checked_3);
            ivTubiao4.setImageResource(R.drawable.icon_two_checked_4);
            ivTubiao5.setImageResource(R.drawable.icon_two_checked_5);
            ivTubiao6.setImageResource(R.drawable.icon_two_checked_6);
            ivTubiao7.setImageResource(R.drawable.icon_two_checked_7);
            ivTubiao8.setImageResource(R.drawable.icon_two_checked_8);
        }

        if (state.equals("2")){//二阶段相关的icon、背景图和文字显示
            mLlLine1.setBackgroundColor(getResources().getColor(R.color.line_yuyue2));
            mLlLine2.setBackgroundColor(getResources().getColor(R.color.line_yuyue2));
            mLlGongsi.setBackgroundColor(getResources().getColor(R.color.beijing_yuyue2));
            tvName1Gongsi.setText(R.string.title1_yuyue);
            tvName2Gongsi.setText(R.string.miaoshu1_yuyue);
            ivTubiao1.setImageResource(R.drawable.icon_one_checked_1);
            ivTubiao2.setImageResource(R.drawable.icon_one_checked_2);
            ivTubiao3.setImageResource(R.drawable.icon_one_checked_3);
            ivTubiao4.setImageResource(R.drawable.icon_one_checked_4);
            ivTubiao5.setImageResource(R.drawable.icon_one_checked_5);
            ivTubiao6.setImageResource(R.drawable.icon_one_checked_6);
            ivTubiao7.setImageResource(R.drawable.icon_one_checked_7);
            ivTubiao8.setImageResource(R.drawable.icon_one_checked_8);
        }

        if (state.equals("3")){//三阶段相关的icon、背景图和文字显示
            mLlLine1.setBackgroundColor(getResources().getColor(R.color.line_yuyue3));
            mLlLine2.setBackgroundColor(getResources().getColor(R.color.line_yuyue3));
            mLlGongsi.setBackgroundColor(getResources().getColor(R.color.beijing_yuyue3));
            tvName1Gongsi.setText(R.string.title1_yuyue);
            tvName2Gongsi.setText(R.string.miaoshu1_yuyue);
            ivTubiao1.setImageResource(R.drawable.icon_three_checked_1);
            ivTubiao2.setImageResource(R.drawable.icon_three_checked_2);
            ivTubiao3.setImageResource(R.drawable.icon_three_checked_3);
            ivTubiao4.setImageResource(R.drawable.icon_three_checked_4);
            ivTubiao5.setImageResource(R.drawable.icon_three_checked_5);
            ivTubiao6.setImageResource(R.drawable.icon_three_checked_6);
            ivTubiao7.setImageResource(R.drawable.icon_three_checked_7);
            ivTubiao8.setImageResource(R.drawable.icon_three_checked_8);
        }

        if (state.equals("4")){//四阶段相关的icon、背景图和文字显示
            mLlLine1.setBackgroundColor(getResources().getColor(R.color.line_yuyue4));
            mLlLine2.setBackgroundColor(getResources().getColor(R.color.line_yuyue4));
            mLlGongsi.setBackgroundColor(getResources().getColor(R.color.beijing_yuyue4));
            tvName1Gongsi.setText(R.string.title1_yuyue);
            tvName2Gongsi.setText(R.string.miaoshu1_yuyue);
            ivTubiao1.setImageResource(R.drawable.icon_four_checked_1);
            ivTubiao2.setImageResource(R.drawable.icon_four_checked_2);
            ivTubiao3.setImageResource(R.drawable.icon_four_checked_3);
            ivTubiao4.setImageResource(R.drawable.icon_four_checked_4);
            ivTubiao5.setImageResource(R.drawable.icon_four_checked_5);
            ivTubiao6.setImageResource(R.drawable.icon_four_checked_6);
            ivTubiao7.setImageResource(R.drawable.icon_four_checked_7);
            ivTubiao8.setImageResource(R.drawable.icon_four_checked_8);
        }

        if (state.equals("5")){//五阶段相关的icon、背景图和文字显示
            mLlLine1.setBackgroundColor(getResources().getColor(R.color.line_yuyue5));
            mLlLine2.setBackgroundColor(getResources().getColor(R.color.line_yuyue5));
            mLlGongsi.setBackgroundColor(getResources().getColor(R.color.beijing_yuyue5));
            tvName1Gongsi.setText(R.string.title1_yuyue);
            tvName2Gongsi.setText(R.string.miaoshu1_yuyue);
            ivTubiao1.setImageResource(R.drawable.icon_five_checked_1);
            ivTubiao2.setImageResource(R.drawable.icon_five_checked_2);
            ivTubiao3.setImageResource(R.drawable.icon_five_checked_3);
            ivTubiao4.setImageResource(R.drawable.icon_five_checked_4);
            ivTubiao5.setImageResource(R.drawable.icon_five_checked_5);
            ivTubiao6.setImageResource(R.drawable.icon_five_checked_6);
            ivTubiao7.setImageResource(R.drawable.icon_five_checked_7);
            ivTubiao8.setImageResource(R.drawable.icon_five_checked_8);
        }

        if (state.equals("6")){//六阶段相关的icon、背景图和文字显示
            mLlLine1.setBackgroundColor(getResources().getColor(R.color.line_yuyue6));
            mLlLine2.setBackgroundColor(getResources().getColor(R.color.line_yuyue6));
            mLlGongsi.setBackgroundColor(getResources().getColor(R.color.beijing_yuyue6));
            tvName1Gongsi.setText(R.string.title1_yuyue);
            tvName2Gongsi.setText(R.string.miaoshu1_yuyue);
            ivTubiao1.setImageResource(R.drawable.icon_six_checked_1);
            ivTubiao2.setImageResource(R.drawable.icon_six_checked_2);
            ivTubiao3.setImageResource(R.drawable.icon_six_checked_3);
            ivTubiao4.setImageResource(R.drawable.icon_six_checked_4);
            ivTubiao5.setImageResource(R.drawable.icon_six_checked_5);
            ivTubiao6.setImageResource(R.drawable.icon_six_checked_6);
            ivTubiao7.setImageResource(R.drawable.icon_six_checked_7);
            ivTubiao8.setImageResource(R.drawable.icon_six_checked_8);
        }

    }

    /**
     * getStringExtra returns null for a missing key, so calling this replaces mCid's default "1"
     * even when the Intent carries no cid.
     */
    private void getData() {

        Intent intent = getIntent();
        mCid = intent.getStringExtra("cid");
        mCname = intent.getStringExtra("cname");

    }

    /**
     * Registers this activity for clicks on twenty-two views: the left title image, the two tijiao
     * views, four haunjing images, the address row, eight tubiao containers and six xiangguan
     * images. One callback therefore receives every click.
     */
    @Override
    protected void setListener() {
        // The base setup runs before the registrations below. If it set a click listener on any of
        // these same views, setOnClickListener replaces it with this one.
        super.setListener();
        // Each field must already be bound. A null field here throws NullPointerException and
        // skips every registration after it.
        mIvLeftTitle.setOnClickListener(this);
        mTvTijiaoYuyue.setOnClickListener(this);
        mLlTijiaoYuyue.setOnClickListener(this);
        ivHaunjing1.setOnClickListener(this);
        ivHaunjing2.setOnClickListener(this);
        ivHaunjing3.setOnClickListener(this);
        ivHaunjing4.setOnClickListener(this);
        mLlAddressYuyue.setOnClickListener(this);
        // The rlTubiao containers are registered here, not the ivTubiao images that initIcon
        // repaints.
        rlTubiao1.setOnClickListener(this);
        rlTubiao2.setOnClickListener(this);
        rlTubiao3.setOnClickListener(this);
        rlTubiao4.setOnClickListener(this);
        rlTubiao5.setOnClickListener(this);
        rlTubiao6.setOnClickListener(this);
        rlTubiao7.setOnClickListener(this);
        rlTubiao8.setOnClickListener(this);
        // The xiangguan images get no stage-specific treatment in initIcon; they only share the
        // common click listener.
        ivXiangguan1.setOnClickListener(this);
        ivXiangguan2.setOnClickListener(this);
        ivXiangguan3.setOnClickListener(this);
        ivXiangguan4.setOnClickListener(this);
        ivXiangguan5.setOnClickListener(this);
        ivXiangguan6.setOnClickListener(this);
    }

}
