/*
 * Fragment form of the settings screen, shown inside the main activity with the same layout.
 * createView hides the host's rg_content_fragment view while this fragment is showing. Back
 * restores that view before popping the back stack, so the two steps must stay paired. Only Back,
 * the Wi-Fi icon, the version row and Logout react to clicks, and the Wi-Fi icon only swaps its
 * image without storing anything. Logout posts to the server, clears the stored user and profile
 * data on either outcome, starts LoginActivity as a fresh task and finishes the host activity.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.MyResponse;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MemoryStatus;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPMyProfileUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.fragment.HomePageBaseFragment;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class Setting_Fragment extends HomePageBaseFragment implements View.OnClickListener {
    private View view;
    private ImageView header_back;
    private TextView header_title;
    private TextView header_right;
    private TextView textView2;
    private TextView text_app_versioin;
    private Button button_exit;
    private ImageView wifi_toggle;
    /**
     * Flipped after every click. The icon shows the value held before the flip, and nothing is
     * persisted.
     */
    boolean wifiToggle = false;
    private RelativeLayout setting_wifi;
    private RelativeLayout setting_clear;
    private RelativeLayout setting_fankui;
    private RelativeLayout setting_version;
    private RelativeLayout setting_shengming;
    private ImageView imageView2;
    private TextView text_disk_size;
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with mMainActivity as context; view must be set before initView reads children
        // from it.
        view = View.inflate(mMainActivity, R.layout.activity_setting, null);
        initView();
        mMainActivity.rg_content_fragment.setVisibility(View.INVISIBLE);
        long availableInternalMemorySize = MemoryStatus.getAvailableInternalMemorySize();
        String s = MemoryStatus.formatSize(availableInternalMemorySize);
        // Shows only free internal storage, with no cache figure, unlike Setting_Activity.
        text_disk_size.setText("剩余储存空间: "+s);
        return view;
    }
    private void initView() {
        header_back = (ImageView) view.findViewById(R.id.header_back);
        header_title = (TextView) view.findViewById(R.id.header_title);
        header_title.setText("设置");
        header_right = (TextView) view.findViewById(R.id.header_right);
        header_right.setVisibility(View.INVISIBLE);
        text_disk_size = (TextView) view.findViewById(R.id.text_disk_size);

        textView2 = (TextView) view.findViewById(R.id.textView2);
        text_app_versioin = (TextView) view.findViewById(R.id.text_app_versioin);
        button_exit = (Button) view.findViewById(R.id.button_exit);
        header_back.setOnClickListener(this);
        header_right.setOnClickListener(this);
        button_exit.setOnClickListener(this);
        wifi_toggle = (ImageView) view.findViewById(R.id.wifi_toggle);
        wifi_toggle.setOnClickListener(this);
        setting_wifi = (RelativeLayout) view.findViewById(R.id.setting_wifi);
        setting_wifi.setOnClickListener(this);
        setting_clear = (RelativeLayout) view.findViewById(R.id.setting_clear);
        setting_clear.setOnClickListener(this);
        setting_fankui = (RelativeLayout) view.findViewById(R.id.setting_fankui);
        setting_fankui.setOnClickListener(this);
        setting_version = (RelativeLayout) view.findViewById(R.id.setting_version);
        setting_version.setOnClickListener(this);
        setting_shengming = (RelativeLayout) view.findViewById(R.id.setting_shengming);
        setting_shengming.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_back:
                // The host view is made visible again before the pop, so it is shown once this
                // fragment is gone.
                mMainActivity.rg_content_fragment.setVisibility(View.VISIBLE);
                mMainActivity.getSupportFragmentManager().popBackStack();
                break;
            case R.id.wifi_toggle:
                if (wifiToggle) {
                    wifi_toggle.setImageResource(R.drawable.zy02_setting_wifi_open);
                } else {
                    wifi_toggle.setImageResource(R.drawable.zy02_setting_wifi_close);
                }
                wifiToggle = wifiToggle ? false : true;
                break;
            case R.id.setting_version:
                startActivity(new Intent(mMainActivity,UpLoad_Activity.class));
                break;
            case R.id.button_exit:
                exitApp();
                break;
        }
    }
    /*
    * 退出登录
    * */
    private void exitApp() {

        // ProgressDialog.show builds and displays the dialog in one call; each callback dismisses
        // it.
        final ProgressDialog progressDialog = ProgressDialog.show(
                mMainActivity, "提示", "正在退出!");
        String url= "http://203.0.113.10/gywl/api.php?m=users&a=logout";
        OkHttpUtils.post()
                .url(url)
                .addParams("accesstoken",SPUserInfoUtils.getToken())
                .build()
                .execute(new MyResponseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        progressDialog.dismiss();
                        // The failure path still signs out locally, and it adds an
                        // operation-failed toast after starting login.
                        SPUserInfoUtils.clearUserInfo();
                        SPMyProfileUtils.clearUserInfo();
                        Intent intent = new Intent(mMainActivity, LoginActivity.class);
                        //设置标志位,清空任务栈
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        MyToast.show(MyApplication.appContext, "操作失败!");
                        // Closes the host activity rather than popping this fragment, since login
                        // now heads a new cleared task.
                        mMainActivity.finish();
                    }

                    @Override
                    public void onResponse(MyResponse response, int id) {
                        progressDialog.dismiss();
                        // The logged-out toast needs status 1; clearing the data and going to
                        // login happen for any status.
                        if (response.status == 1) {
                            MyToast.show(MyApplication.appContext, "账号已退出!");
                        }
                        SPUserInfoUtils.clearUserInfo();
                        SPMyProfileUtils.clearUserInfo();
                        Intent intent = new Intent(mMainActivity, LoginActivity.class);
                        //设置标志位,清空任务栈
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        mMainActivity.finish();
                    }

                });
    }

    /**
     * Shared callback base that reads the whole body as a string and maps it onto MyResponse with
     * Gson. Subclasses supply only onError and onResponse.
     */
    public  abstract class MyResponseCallback extends Callback<MyResponse> {
        @Override
        public MyResponse parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            return new Gson().fromJson(string, MyResponse.class);
        }
    }
}
