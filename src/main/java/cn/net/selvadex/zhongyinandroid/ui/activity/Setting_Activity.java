/*
 * Settings screen that shows the app version and storage figures, toggles a stored Wi-Fi flag,
 * clears the cache, sends feedback, opens the version and statement screens, and logs out.
 * onCreate builds the views through initView and fills the storage line. Every clickable element
 * routes to onClick, which dispatches on view id. Feedback goes through showDialog, whose confirm
 * button calls submit with the text held in comment_editText. Logout posts to the server, then
 * wipes the stored user and profile data and restarts LoginActivity as a fresh task, whether the
 * call succeeds or fails.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.MyResponse;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.CacheUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.CheckVersionUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MemoryStatus;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPMyProfileUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.UIThreadUtil;

import com.dravolin.livedemo.common.TCLiveRoomMgr;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Set;

import okhttp3.Call;

public class Setting_Activity extends BaseActivity implements View.OnClickListener {

    private ImageView header_back;
    private TextView header_title;
    private TextView header_right;
    private TextView textView2;
    private TextView text_app_versioin;
    private Button button_exit;
    private ImageView wifi_toggle;
    /**
     * Starts false and is flipped after every click, so the stored flag and the icon always
     * reflect the value held before the flip.
     */
    boolean wifiToggle = false;
    private RelativeLayout setting_wifi;
    private RelativeLayout setting_clear;
    private RelativeLayout setting_fankui;
    private RelativeLayout setting_version;
    private RelativeLayout setting_shengming;
    private ImageView imageView2;
    private EditText comment_editText;
    private AlertDialog editDialog;
    private TextView text_disk_size;
    /**
     * Formatted free internal storage, computed once in onCreate and reused after a cache clear.
     */
    private String availableSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initView();
        long availableInternalMemorySize = MemoryStatus.getAvailableInternalMemorySize();
        availableSize = MemoryStatus.formatSize(availableInternalMemorySize);
        // Shows "cache size/free space". If reading the cache size throws, the label keeps its
        // layout text.
        try {
            String totalCacheSize = CacheUtils.getTotalCacheSize(this);
            text_disk_size.setText("剩余储存空间: "+totalCacheSize +"/"+availableSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    private void initView() {
        header_back = (ImageView) findViewById(R.id.header_back);
        header_title = (TextView) findViewById(R.id.header_title);
        header_title.setText("设置");
        header_right = (TextView) findViewById(R.id.header_right);
        header_right.setVisibility(View.INVISIBLE);
        text_disk_size = (TextView) findViewById(R.id.text_disk_size);

        textView2 = (TextView) findViewById(R.id.textView2);
        text_app_versioin = (TextView) findViewById(R.id.text_app_versioin);
        text_app_versioin.setText("当前版本:"+ CheckVersionUtils.getVersion(this));
        button_exit = (Button) findViewById(R.id.button_exit);
        header_back.setOnClickListener(this);
        header_right.setOnClickListener(this);
        button_exit.setOnClickListener(this);
        wifi_toggle = (ImageView) findViewById(R.id.wifi_toggle);
        wifi_toggle.setOnClickListener(this);
        setting_wifi = (RelativeLayout) findViewById(R.id.setting_wifi);
        setting_wifi.setOnClickListener(this);
        setting_clear = (RelativeLayout) findViewById(R.id.setting_clear);
        setting_clear.setOnClickListener(this);
        setting_fankui = (RelativeLayout) findViewById(R.id.setting_fankui);
        setting_fankui.setOnClickListener(this);
        setting_version = (RelativeLayout) findViewById(R.id.setting_version);
        setting_version.setOnClickListener(this);
        setting_shengming = (RelativeLayout) findViewById(R.id.setting_shengming);
        setting_shengming.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.wifi_toggle:
                // Trace: the first click, with wifiToggle false, stores false under prefs "WIFI"
                // key "state", shows the closed icon and flips to true. The second click stores
                // true, shows the open icon and flips back to false.
                if (wifiToggle) {
                    wifi_toggle.setImageResource(R.drawable.zy02_setting_wifi_open);
                    SharedPreferences wifi = getSharedPreferences("WIFI", Context.MODE_PRIVATE);
                    wifi.edit().putBoolean("state", true).commit();
                } else {
                    SharedPreferences wifi = getSharedPreferences("WIFI", Context.MODE_PRIVATE);
                    wifi.edit().putBoolean("state", false).commit();
                    wifi_toggle.setImageResource(R.drawable.zy02_setting_wifi_close);
                }
                wifiToggle = wifiToggle ? false : true;
                break;
            case R.id.setting_clear:
                final ProgressDialog progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("正在清理空间!");
                progressDialog.show();
                // Clearing runs on the UI thread. On failure the dialog closes, a failure toast
                // appears, and break leaves the switch, so the completion thread never starts.
                try {
                    CacheUtils.clearAllCache(this);
                } catch (Exception e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                    MyToast.show(MyApplication.appContext,"清理失败");
                    break;
                }
                // Keeps the progress dialog up for another 500 ms off the UI thread. It then posts
                // back to the UI thread, because the dialog and the TextView may only be touched
                // there.
                new Thread(){
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        UIThreadUtil.runUIThread(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                                MyToast.show(MyApplication.appContext,"清理完成");
                                // The cache part is written as 0 rather than measured again; the
                                // free-space part is the value from onCreate.
                                text_disk_size.setText("剩余储存空间: "+0 +"/"+availableSize);
                            }
                        });
                    }
                }.start();
                break;
            case R.id.setting_fankui:
                showDialog();
                break;
            case R.id.setting_version:
                startActivity(new Intent(this, UpLoad_Activity.class));
                break;
            case R.id.setting_shengming:
                startActivity(new Intent(this, Procotol_Activity.class));
                break;
            case R.id.button_exit:
                exitApp();

                break;
        }
    }
    /**
     * Builds a new feedback dialog on each call. The button handlers read editDialog, which show()
     * assigns before any button can be tapped.
     */
    private void showDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        View dialogView = View.inflate(this, R.layout.dialog_edit, null);
        comment_editText = (EditText) dialogView.findViewById(R.id.edittext);
        Button cancle = (Button) dialogView.findViewById(R.id.cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editDialog.dismiss();
            }
        });
        Button sure = (Button) dialogView.findViewById(R.id.sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
                // Runs even when submit returned early on empty text, so the dialog closes in
                // every case.
                editDialog.dismiss();
            }
        });
        alertDialog.setView(dialogView);
        editDialog = alertDialog.show();
    }
    private void submit() {
        // validate
        String comment = comment_editText.getText().toString().trim();
        // Because of the trim above, whitespace-only input counts as empty and no request is sent.
        if (TextUtils.isEmpty(comment)) {
            MyToast.show(MyApplication.appContext, "反馈意见不能为空!");
            return;
        }
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在提交!");
        progressDialog.show();
        String url= "http://203.0.113.10/gywl/api.php?m=feedback&a=add";
        OkHttpUtils.post()
                .url(url)
                .addParams("accesstoken",SPUserInfoUtils.getToken())
                .addParams("content",comment)
                .build()
                .execute(new MyResponseCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(MyResponse response, int id) {
                        // Shows the server's msg whatever the status; onError only closes the
                        // dialog, with no message.
                        MyToast.show(MyApplication.appContext, response.msg);
                        progressDialog.dismiss();

                    }
                });

    }
    /*
    * 退出登录
    * */
    private void exitApp() {

        // ProgressDialog.show both builds and displays the dialog; each callback closes it.
        final ProgressDialog progressDialog = ProgressDialog.show(
                this, "提示", "正在退出!");
        String url= "http://203.0.113.10/gywl/api.php?m=users&a=logout";
        OkHttpUtils.post()
                .url(url)
                .addParams("accesstoken",SPUserInfoUtils.getToken())
                .build()
                .execute(new MyResponseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        progressDialog.dismiss();
                        // A failed logout call still clears the local user and profile data and
                        // opens login, so the user ends up signed out locally either way.
                        SPUserInfoUtils.clearUserInfo();
                        SPMyProfileUtils.clearUserInfo();
                        Intent intent = new Intent(Setting_Activity.this, LoginActivity.class);
                        //设置标志位,清空任务栈
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                    @Override
                    public void onResponse(MyResponse response, int id) {
                        progressDialog.dismiss();
                        // The logged-out toast needs status 1; the rest of the sign-out runs for
                        // any status.
                        if (response.status == 1) {
                            MyToast.show(MyApplication.appContext, "账号已退出!");
                        }
                        SPUserInfoUtils.clearUserInfo();
                        SPMyProfileUtils.clearUserInfo();
                        // Only the success path sets the JPush alias.
                        setTagPush();
                        Intent intent = new Intent(Setting_Activity.this, LoginActivity.class);
                        //设置标志位,清空任务栈
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }

                });
        // Runs as soon as the request is handed to OkHttpUtils, without waiting for either
        // callback; its return value is not kept.
        TCLiveRoomMgr.getLiveRoom();
    }

    /**
     * 通过sdk设置alias，可以按照alias来推送。
     */
    private void setTagPush() {
        // The alias is whatever SPUserInfoUtils.getUid() returns at this moment; the callback does
        // nothing with the result.
        JPushInterface.setAlias(getApplicationContext(), SPUserInfoUtils.getUid(), new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
            }
        });
    }
}
