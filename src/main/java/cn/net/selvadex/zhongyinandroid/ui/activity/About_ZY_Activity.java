/*
 * Shows the About screen with a header and rows for the website, Weibo and telephone. Every view
 * found in initView sends its clicks to one onClick. Back closes the screen. The website row opens
 * Web_Activity with a fixed URL. The telephone row places a direct call when CALL_PHONE is granted
 * and otherwise asks for it with request code 111. The other registered views have no case, so
 * their taps do nothing.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;

/**
 * 关于我们
 */

public class About_ZY_Activity extends BaseActivity  implements View.OnClickListener {

    private ImageView header_back;
    private TextView header_title;
    private ImageView header_right;
    private RelativeLayout title;
    private ImageView img;
    private TextView version;
    private TextView desc;
    private RelativeLayout website;
    private RelativeLayout weibo;
    private RelativeLayout telephone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        initView();
    }

    private void initView() {
        header_back = (ImageView) findViewById(R.id.header_back);
        header_title = (TextView) findViewById(R.id.header_title);
        header_title.setText("关于");
        header_right = (ImageView) findViewById(R.id.header_right);
        header_back.setOnClickListener(this);
        header_right.setOnClickListener(this);
        title = (RelativeLayout) findViewById(R.id.title);
        title.setOnClickListener(this);
        img = (ImageView) findViewById(R.id.img);
        img.setOnClickListener(this);

        version = (TextView) findViewById(R.id.version);
        version.setOnClickListener(this);
        desc = (TextView) findViewById(R.id.desc);
        desc.setOnClickListener(this);
        website = (RelativeLayout) findViewById(R.id.website);
        website.setOnClickListener(this);
        weibo = (RelativeLayout) findViewById(R.id.weibo);
        weibo.setOnClickListener(this);
        telephone = (RelativeLayout) findViewById(R.id.telephone);
        telephone.setOnClickListener(this);

    }

    /**
     * 响应界面里全部的点击效果
     */

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.header_back:
                finish();
                break;
            case R.id.website:
                Intent intent = new Intent(this,Web_Activity.class);
                intent.putExtra("url","http://wap.music-school.example/");
                startActivity(intent);
                break;
            case R.id.telephone:

                // ACTION_CALL dials without user confirmation and needs CALL_PHONE, so the
                // permission is checked before the intent is fired.
                if (ActivityCompat.checkSelfPermission(this,
                        Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    // Runtime permission requests exist only from API 23, so on older versions
                    // this branch just returns.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{
                                Manifest.permission.CALL_PHONE
                        }, 111);
                    }
                    // Returns without calling, so the user must tap the row again after granting.
                    return;
                } else {
                    startActivity(new Intent(Intent.ACTION_CALL,
                            Uri.parse("tel:" + "5550100000")));
                }
                break;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // The 111 here matches the code sent from the telephone row; a grant triggers nothing
        // here, so no call is placed automatically.
        if (requestCode == 111 && grantResults.length > 0 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED) {


        }
        super.onRequestPermissionsResult(requestCode,
                permissions,
                grantResults);
    }
}
