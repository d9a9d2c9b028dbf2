/*
 * Shows the installed version, asks the server whether an update is available and, if so, reveals
 * an update panel with the server's description text. onCreate reads the version string, binds the
 * views through initView and hides the panel. It then posts the access token, that version and a
 * fixed type to the server. On a network error the callback finishes the activity; on a parsed
 * reply it hides the progress bar and fills the panel. Response_VersionCallback turns the HTTP
 * body into a Response_Version before onResponse runs.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.Response_Version;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.CheckVersionUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class UpLoad_Activity extends  BaseActivity implements View.OnClickListener {
    private TextView version;
    private TextView version_desc;
    private Button load;
    private LinearLayout ll_upload_view;
    private LinearLayout ll_progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload);

        String version = CheckVersionUtils.getVersion(this);

        MyToast.show(this,"当前版本是:"+version);

        // initView must run before the visibility change below and before the callback, because
        // both use fields it assigns.
        initView();

        // INVISIBLE rather than GONE keeps the panel's space in the layout while the reply is
        // pending.
        ll_upload_view.setVisibility(View.INVISIBLE);

        OkHttpUtils.post()
                .url("http://203.0.113.10/gywl/api.php?m=apps&a=getversion")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("checkversion", version)
                .addParams("type", "1")
                .build()
                .execute(new Response_VersionCallback() {


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The toast uses the application context because finish() follows at once
                        // and this activity is going away.
                        MyToast.show(MyApplication.appContext,"请检查网络!");
                        finish();
                    }

                    @Override
                    public void onResponse(Response_Version response, int id) {
                        // The progress bar is hidden on every parsed reply. The panel appears only
                        // when status is 1, and the server's msg is shown in both cases.
                        ll_progressBar.setVisibility(View.GONE);
                        if (response.status == 1){
                            ll_upload_view.setVisibility(View.VISIBLE);
                            version_desc.setText(response.data.content);
                        }
                        MyToast.show(MyApplication.appContext, response.msg);
                    }
                });
    }

    /**
     * Reads versionName from the package manager; any exception falls back to the string "1".
     */
    public String getVersion() {
        String version = "";
        try {
            PackageManager pm = getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            version = "1";
        }
        return version;
    }

    private void initView() {
        version = (TextView) findViewById(R.id.version);
        version_desc = (TextView) findViewById(R.id.version_desc);
        load = (Button) findViewById(R.id.load);
        ll_upload_view = (LinearLayout) findViewById(R.id.ll_upload_view);
        ll_progressBar = (LinearLayout) findViewById(R.id.ll_progressBar);

        load.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {

        }
    }
    public abstract class Response_VersionCallback extends Callback<Response_Version> {

        @Override
        public Response_Version parseNetworkResponse(Response response, int id) throws Exception {
            // ResponseBody.string() consumes the body, so it is read once here and handed to Gson
            // whole.
            String string = response.body().string();
            return new Gson().fromJson(string, Response_Version.class);
        }

    }
}
