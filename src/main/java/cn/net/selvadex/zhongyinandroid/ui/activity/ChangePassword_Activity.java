/*
 * Lets the signed-in user change their password. The form shows the stored username, and submit
 * runs its checks in order: old password non-empty, each new password passing
 * Validator.isPassword, and the two new entries equal. The first failed check shows a toast and
 * stops; only when all pass is a POST sent with the stored token. The inner MyResponseCallback
 * turns the body into a MyResponse; status 1 closes the screen and any other status shows the
 * server's msg.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.MyResponse;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPMyProfileUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.Validator;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 修改密码
 */
public class ChangePassword_Activity extends Activity implements View.OnClickListener {

    private ImageView header_back;
    private TextView header_title;
    private ImageView header_right;
    private RelativeLayout title;
    private TextView account;
    private EditText password;
    private EditText new_password1;
    private EditText new_password2;
    private TextView submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        initView();
    }

    private void initView() {
        header_back = (ImageView) findViewById(R.id.header_back);
        header_title = (TextView) findViewById(R.id.header_title);
        header_title.setText("修改密码");
        header_right = (ImageView) findViewById(R.id.header_right);
        // The right header icon is hidden, and its click case in onClick does nothing.
        header_right.setVisibility(View.INVISIBLE);
        title = (RelativeLayout) findViewById(R.id.title);
        account = (TextView) findViewById(R.id.account);
        account.setText(SPMyProfileUtils.getUsername());
        password = (EditText) findViewById(R.id.password);
        new_password1 = (EditText) findViewById(R.id.new_password1);
        new_password2 = (EditText) findViewById(R.id.new_password2);
        submit = (TextView) findViewById(R.id.submit);

        header_back.setOnClickListener(this);
        header_right.setOnClickListener(this);
        submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.header_right:
                break;
            case R.id.submit:
                submit();
                break;
        }
    }

    private void submit() {
        //原密码
        String passwordString = password.getText().toString().trim();
        // Input is trimmed first, so an old password of only spaces counts as empty here.
        if (TextUtils.isEmpty(passwordString)) {
            MyToast.show(MyApplication.appContext, "原密码不能为空");
        } else {
            String password1 = new_password1.getText().toString().trim();
            if (!Validator.isPassword(password1)) {
                MyToast.show(MyApplication.appContext, "密码需要6到12位字母数字的组合");
            } else {
                String password2 = new_password2.getText().toString().trim();
                if (!Validator.isPassword(password2)) {
                    MyToast.show(MyApplication.appContext, "密码需要6到12位字母数字的组合");
                } else {
                    // Example: new entries abc123 and abc124 both pass isPassword but differ, so
                    // this toast shows. Past this check password1 equals password2, so the request
                    // sends password1 as both password and repasswd.
                    if (!password1.equals(password2)) {
                        MyToast.show(MyApplication.appContext, "你在逗我︿(￣︶￣)︿密码不一致");
                    } else {
                        //OK
                        OkHttpUtils
                                .post()
                                .url("http://203.0.113.10/gywl/api.php?m=users&a=editPassWord")
                                .addParams("accesstoken", SPUserInfoUtils.getToken())
                                .addParams("oldpasswd", passwordString)
                                .addParams("password", password1)
                                .addParams("repasswd", password1)
                                .addParams("isnew", "1")
                                .build()
                                .execute(new MyResponseCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        // On a network or parse failure the screen stays open so
                                        // the user can retry.
                                        MyToast.show(MyApplication.appContext, "出错了,请稍后重试!");
                                    }

                                    @Override
                                    public void onResponse(MyResponse response, int id) {
                                        if (response.status == 1) {
                                            MyToast.show(MyApplication.appContext, "修改成功!");
                                            // Closes the screen only after the server confirms the
                                            // change with status 1.
                                            finish();
                                        } else {
                                            MyToast.show(MyApplication.appContext, response.msg);
                                        }
                                    }
                                });
                    }
                }
            }
        }
    }

    /**
     * Shared parser for the POST: it reads the whole body as a string and maps it with Gson, so
     * subclasses only implement onError and an onResponse that receives a ready MyResponse.
     */
    public abstract class MyResponseCallback extends Callback<MyResponse> {
        @Override
        public MyResponse parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            return new Gson().fromJson(string, MyResponse.class);
        }
    }
}
