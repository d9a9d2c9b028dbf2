/*
 * Hosts four fragments in a ViewPager and keeps it in step with a four-button RadioGroup. onCreate
 * sets the layout and finds the views first, then builds the pager, and attaches the radio
 * listener last. Swiping checks the matching button through RB. Checking a button moves the pager
 * through the switch in initRadioGroup, so the two listeners drive each other with the same index.
 * The back arrow closes the screen.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.ui.fragment.MyFabuCommunityFragment;
import cn.net.selvadex.zhongyinandroid.ui.fragment.MyHomeWorkFragment;
import cn.net.selvadex.zhongyinandroid.ui.fragment.MyLiveFragment;
import cn.net.selvadex.zhongyinandroid.ui.fragment.MyPinglunFragment;

import java.util.ArrayList;

public class MyFabaActivity extends FragmentActivity implements View.OnClickListener {
    private ImageView header_back;
    private ImageView header_right;
    private TextView header_title;
    private RelativeLayout title;
    public RadioGroup live_btn_group;
    public ViewPager viewpager;
    private FragmentManager supportFragmentManager;
    /**
     * Radio button ids in page order: RB[i] must belong to the fragment at index i, and the switch
     * in initRadioGroup must map the same ids back to the same indices.
     */
    int[] RB = {R.id.content, R.id.detail, R.id.homework, R.id.q_and_a};
    /**
     * Fragment instances in page order, created once in initViewpager and returned by the adapter
     * as they are.
     */
    private ArrayList<Fragment> listFragment = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myfabu);
        supportFragmentManager = getSupportFragmentManager();
        initLayoutId();
        setListener();
        initViewpager();
        initRadioGroup();
    }

    private void initLayoutId() {
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        // A limit of 4 exceeds the three neighbours any of the four pages can have, so all
        // fragments stay attached while switching.
        viewpager.setOffscreenPageLimit(4);
        // The group is looked up under the order_btn_group id and stored in live_btn_group.
        live_btn_group = (RadioGroup) findViewById(R.id.order_btn_group);
        header_back = (ImageView) findViewById(R.id.header_back);
        header_title = (TextView) findViewById(R.id.header_title);
        header_title.setText("我的发布 ");
        header_right = (ImageView) findViewById(R.id.header_right);
        // The right header icon is hidden; only the back arrow is active on this screen.
        header_right.setVisibility(View.GONE);
        title = (RelativeLayout) findViewById(R.id.title);
    }

    private void setListener() {
        header_back.setOnClickListener(this);
    }

    private void initViewpager() {
        MyFabuCommunityFragment myCommunityFragment = new MyFabuCommunityFragment();
        MyLiveFragment myLiveFragment = new MyLiveFragment();
        MyHomeWorkFragment myHomeWorkFragment = new MyHomeWorkFragment();
        MyPinglunFragment myPinglunFragment = new MyPinglunFragment();
        listFragment.add(myCommunityFragment);
        listFragment.add(myLiveFragment);
        listFragment.add(myHomeWorkFragment);
        listFragment.add(myPinglunFragment);
        // getItem returns the prebuilt fragments instead of creating new ones. Its position index
        // must match listFragment's order, which also fixes RB's order.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return listFragment.get(position);
            }

            @Override
            public int getCount() {
                return listFragment.size();
            }
        };
        viewpager.setAdapter(adapter);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // position is always 0 to 3 here, the valid indices of RB for four pages.
                live_btn_group.check(RB[position]);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initRadioGroup() {
        live_btn_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps each button id to its page: content 0, detail 1, homework 2, q_and_a 3. An
                // unlisted id changes nothing.
                switch (checkedId) {
                    case R.id.content:
                        viewpager.setCurrentItem(0);
                        break;
                    case R.id.detail:
                        viewpager.setCurrentItem(1);
                        break;
                    case R.id.homework:
                        viewpager.setCurrentItem(2);
                        break;
                    case R.id.q_and_a:
                        viewpager.setCurrentItem(3);
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only header_back is registered with this listener, so finishing is the only action.
        switch (v.getId()){
            case R.id.header_back:
                finish();
                break;
        }
    }
}
