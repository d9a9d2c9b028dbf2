/*
 * Shows three pages in a ViewPager filled by Musical_PageAdapder and keeps them in step with a
 * three-button RadioGroup above them. Checking a button selects the page at the same index and
 * enlarges its label to 18, while the other labels go to 15. Swiping to a page checks the button
 * that RB holds at that index, which runs the same group listener. Only the header back button
 * acts on clicks, and it closes the screen.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.Musical_PageAdapder;

/**
 * 音乐常识
 */
public class Musical_Activity extends FragmentActivity implements View.OnClickListener {
    private ViewPager viewpager;
    private android.widget.RadioButton chain;
    private android.widget.RadioButton foreign;
    private android.widget.RadioButton ballad;
    private android.widget.RadioGroup order_btn_group;
    private android.widget.ImageView header_back;
    private android.widget.TextView header_title;
    private android.widget.TextView header_right;
    private android.widget.RelativeLayout title;
    private View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.musicl_activity);
        initView();

    }


    private void initView() {
        chain = (RadioButton) findViewById(R.id.chain);
        foreign = (RadioButton) findViewById(R.id.foreign);
        ballad = (RadioButton) findViewById(R.id.ballad);

        order_btn_group = (RadioGroup) findViewById(R.id.order_btn_group);
        // The listener uses viewpager, which is assigned a few lines below. This works because no
        // check is made before initView finishes.
        order_btn_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.chain:
                        chain.setTextSize(18);
                        ballad.setTextSize(15);
                        foreign.setTextSize(15);
                        viewpager.setCurrentItem(0);
                        break;

                    case R.id.foreign:
                        chain.setTextSize(15);
                        ballad.setTextSize(15);
                        foreign.setTextSize(18);
                        viewpager.setCurrentItem(1);
                        break;
                    case R.id.ballad:
                        chain.setTextSize(15);
                        foreign.setTextSize(15);
                        ballad.setTextSize(18);
                        viewpager.setCurrentItem(2);
                        break;
                }
            }
        });

        viewpager = (ViewPager) findViewById(R.id.viewpager);
        viewpager.setAdapter(new Musical_PageAdapder(getSupportFragmentManager()));


        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Checking the matching button runs the group listener. That listener restyles the
                // labels and calls setCurrentItem for the page already shown.
                order_btn_group.check(RB[position]);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        header_back = (ImageView) findViewById(R.id.header_back);
        header_back.setOnClickListener(this);
        header_title = (TextView) findViewById(R.id.header_title);
        header_title.setOnClickListener(this);
        header_title.setText("音乐常识");
        header_right = (TextView) findViewById(R.id.header_right);
        header_right.setOnClickListener(this);
        title = (RelativeLayout) findViewById(R.id.title);
        title.setOnClickListener(this);

    }

    /**
     * Button ids by page index. The order must match the pages of Musical_PageAdapder, with chain
     * first at index 0.
     */
    int[] RB = new int[]{R.id.chain, R.id.foreign, R.id.ballad};
    private int W = 0;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_back:
                finish();
                break;
        }
    }
}
