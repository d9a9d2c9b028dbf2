/*
 * Shows the first-run guide as three full-screen images in a ViewPager. Once the last image is
 * selected, it opens MainActivity, closes itself and stores true under "guidance" in the
 * "Guidance" preferences. The system bars are hidden before the layout is set, and the page list
 * is rebuilt in each onStart before a fresh adapter is attached.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.BasePageAdapter;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class Guidance_Activity extends BaseActivity {

    private ViewPager guidance_page;
    List list=new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideBottomUIMenu();
        setContentView(R.layout.activity_guidance);
        initView();

    }
    /**
     * API 12 to 18 hide only the navigation bar; 19 and up add full screen and sticky immersive
     * mode, so a swipe brings the bars back only for a moment.
     */
    protected void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v =this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= 19) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
    @Override
    protected void onStart() {
        super.onStart();

        // Clearing first keeps the list at three entries when onStart runs again after the
        // activity was stopped.
        list.clear();
        list.add(R.drawable.guidance_1);
        list.add(R.drawable.guidance_2);
        list.add(R.drawable.guidance_3);
        Guidance_Viewpage_Adapter guidance_viewpage_adapter = new Guidance_Viewpage_Adapter(list);
        guidance_page.setAdapter(guidance_viewpage_adapter);
    }
    private void initView() {
        guidance_page= (ViewPager) findViewById(R.id.guidance_page);
        guidance_page.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Fires on the last index, which is 2 with three images. startActivity and finish
                // run before the flag is written, and commit writes it synchronously. The 200 ms
                // sleep blocks the main thread before the switch.
                if (position==list.size()-1){
                    SystemClock.sleep(200);
                    startActivity(new Intent(Guidance_Activity.this,MainActivity.class));
                    finish();
                    SharedPreferences sp = getSharedPreferences("Guidance", MODE_PRIVATE);
                    sp.edit().putBoolean("guidance",true).commit();

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }
    class Guidance_Viewpage_Adapter extends BasePageAdapter {
        public Guidance_Viewpage_Adapter(List list) {
            super(list);
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a new ImageView that fills the container with CENTER_CROP; the entry at
            // position is read as a drawable resource id.
            ImageView imageView = new ImageView(MyApplication.appContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource((Integer) list.get(position));
            container.addView(imageView);
            return imageView;
        }
    }
}
