/*
 * Asks the user for their password and checks it with the server. The outcome goes back to the
 * caller as a boolean "password" extra: true after a reply with status 1, and false when the user
 * presses Back. A wrong password or a network error only shows a toast and keeps the screen open.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.MyResponse;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class Dialog_Passsword_Activity extends BaseActivity implements View.OnClickListener
{
    private EditText password;
    private TextView submit;
    /**
     * One result Intent is created in onCreate and shared by the success path and onBackPressed,
     * which both fill the same extra.
     */
    private Intent  intent;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_password);
        initView();
        intent = new Intent();
    }

    private void initView()
    {
        password = (EditText) findViewById(R.id.password);
        submit = (TextView) findViewById(R.id.submit);


        submit.setOnClickListener(this);

    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.submit:
               submit();
                break;
        }
    }

    private void submit()
    {

        // Input is trimmed, so spaces alone count as an empty password and nothing is sent.
        String passwordString = password.getText().toString().trim();
        if (TextUtils.isEmpty(passwordString)){
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
        }else
            {
                OkHttpUtils
                .post()
                .url("http://203.0.113.10/gywl/api.php?m=users&a=checkPwd")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("passWord",passwordString)
                .build()
                .execute(new BaseActivity.MyResponseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToast.show(MyApplication.appContext,"网络错误，请重试");
                    }

                    @Override
                    public void onResponse(MyResponse response, int id) {
                        if (response.status ==1){
                                // Report the successful check back to the caller
                                intent.putExtra("password",true);
                                // The result code is 0 on both success and Back, so the caller has
                                // to read the "password" extra to tell the two apart.
                                setResult(0,intent);
                                finish();
                        }else
                            {
                                MyToast.show(MyApplication.appContext,"密码不正确");
                        }
                    }
                });
            }
    }

    @Override
    public void onBackPressed() {
        // Marks that the check did not pass before the screen closes.
        intent.putExtra("password",false);
        setResult(0,intent);
        finish();
        super.onBackPressed();
    }
}
