/*
 * Hosts the teacher's two-tab home screen, where a ViewPager and a RadioGroup mirror each other:
 * checking a radio button moves the pager, and swiping the pager checks the matching button
 * through pageRadioIds. The back key uses a flag that a Handler message clears two seconds later,
 * so only a second press inside that window closes the screen.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.teacher;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.Teacher_PageAdapder;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;

public class Teacher_Activity extends FragmentActivity {
    private View view;
    private ViewPager viewpager;

    private RadioGroup order_btn_group;
    private RadioButton tea_class, tea_info;

    /**
     * Index i holds the radio id for page i; its length must match the adapter's page count, or
     * onPageSelected would index past the end.
     */
    int[] pageRadioIds = new int[]{R.id.tea_class, R.id.tea_info};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teacher_activity);
        initView();
    }

    private void initView() {
        tea_class = (RadioButton) findViewById(R.id.tea_class);
        tea_info = (RadioButton) findViewById(R.id.tea_info);
        order_btn_group = (RadioGroup) findViewById(R.id.order_btn_group);
        // This listener reads viewpager, which is only assigned below, so no check change may
        // happen before that assignment. A check made from onPageSelected fires this listener
        // again, which sets the pager to the page it is already on.
        order_btn_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.tea_class:
                        viewpager.setCurrentItem(0);
                        break;
                    case R.id.tea_info:
                        viewpager.setCurrentItem(1);
                        break;
                }
            }
        });
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        viewpager.setAdapter(new Teacher_PageAdapder(getSupportFragmentManager()));
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                order_btn_group.check(pageRadioIds[position]);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * True while a first back press is less than two seconds old.
     */
    private Boolean FINISH = false;
    /**
     * Message code the delayed Runnable sends so the Handler knows to clear FINISH.
     */
    private int exitMessageWhat = 0;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == exitMessageWhat) {
                FINISH = false;
            }
        }
    };


    /**
     * 两秒内连按两次返回键退出
     */
    @Override
    public void onBackPressed() {
        if (FINISH) {
            finish();
        }
        FINISH = true;
        MyToast.show(MyApplication.appContext, "再按一次,退出示例应用");
        // After 2000 ms the Runnable sends exitMessageWhat, and handleMessage resets FINISH, so a
        // second press exits only if it lands inside that window.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(exitMessageWhat);
            }
        }, 2000);
    }
}
