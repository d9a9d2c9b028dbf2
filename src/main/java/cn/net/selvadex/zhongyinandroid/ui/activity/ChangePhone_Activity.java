/*
 * Changes the account's phone number behind a password check. onCreate launches
 * Dialog_Passsword_Activity for a result, and onActivityResult backs out of the screen unless that
 * result carries password=true. Next validates the new number and rejects the one already stored
 * as the username. Under a progress dialog it then asks whether the number is registered and
 * requests a verification code. When the code request returns status 1, ChangePhone_Activity_02 is
 * opened with the number and the registration flag.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
 * 更换手机号
 */
public class ChangePhone_Activity extends Activity implements View.OnClickListener {

    private ImageView header_back;
    private TextView header_title;
    private AlertDialog dialog;
    private ImageView header_right;
    private RelativeLayout title;
    private TextView textView7;
    private RelativeLayout phone_county;
    private EditText phone_num;
    private TextView next;
    private ProgressDialog progressDialog;
    /**
     * Either the string "1" when the server reports the number in use, or null when it does not;
     * passed on unchanged as the isRegister extra.
     */
    private String isRegister ;
    /**
     * Request code for the password dialog launched in showPassword.
     */
    private static final int REQUEST = 10;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        initView();
        // The password step opens at once, so the number form is reached only after that dialog
        // returns.
        showPassword();
    }

    private void showPassword() {
        Intent intent = new Intent(this,Dialog_Passsword_Activity.class);
        startActivityForResult(intent, REQUEST);
    }

    private void initView() {
        header_back = (ImageView) findViewById(R.id.header_back);
        header_title = (TextView) findViewById(R.id.header_title);
        header_title.setText("更换手机号");
        header_right = (ImageView) findViewById(R.id.header_right);
        title = (RelativeLayout) findViewById(R.id.title);
        textView7 = (TextView) findViewById(R.id.textView7);
        phone_county = (RelativeLayout) findViewById(R.id.phone_county);
        phone_num = (EditText) findViewById(R.id.phone_num);
        next = (TextView) findViewById(R.id.next);

        header_back.setOnClickListener(this);
        header_right.setOnClickListener(this);
        phone_county.setOnClickListener(this);
        next.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                this.finish();
                break;
            case R.id.header_right:
                break;
            case R.id.phone_county:
                MyToast.show(MyApplication.appContext,"目前只支持中国大陆!");
                break;
            case R.id.next:
                getCaptcha(phone_num);
                break;
        }
    }

    /**
     * 获得验证码
     */
    private void getCaptcha(EditText this_phone) {
        final String phoneString = this_phone.getText().toString().trim();
        // An empty field and a number Validator.isMobile rejects get the same centred toast, and
        // no request is sent.
        if(TextUtils.isEmpty(phoneString) || !Validator.isMobile(phoneString)) {
            Toast toast = Toast.makeText(this, "手机号格式不正确", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            //网络请求
            if (phoneString.equals(SPMyProfileUtils.getUsername())) {
                //手机号没变
                MyToast.show(this,"手机号未更换,请输入新号码!");
                // The number matches the stored username, so the field is cleared and nothing is
                // requested.
                phone_num.setText("");
            } else {
                // The dialog stays up while the registration check runs; it is not cancelable, so
                // the user cannot start a second request meanwhile.
                showDialog("正在获取验证码...");
                //查看手机号是否被注册
                OkHttpUtils
                        .post()
                        .url("http://203.0.113.10/gywl/api.php?m=users&a=phoneIsRegister")
                        .addParams("phone",phoneString)
                        .addParams("isnew",1+"")
                        .build()
                        .execute(new MyResponseCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                MyToast.show(MyApplication.appContext,"网络错误!");
                                progressDialog.dismiss();
                            }

                            @Override
                            public void onResponse(MyResponse response, int id) {
                                // Status 1 means taken and stores "1"; anything else stores null.
                                // Both branches go on to request a code.
                                if (response.status ==1){
                                    //手机号已被使用
                                    isRegister = 1+"";
                                    requestCode(phoneString);
                                }else {
                                    //手机号未被使用
                                    isRegister = null;
                                    requestCode(phoneString);
                                }
                                // requestCode only starts an async request, so this dismiss closes
                                // the progress dialog before the code response arrives;
                                // requestCode's callbacks call dismiss again on the same dialog.
                                progressDialog.dismiss();
                            }
                        });
            }
        }
    }

    /**
     * Requests a code for the new number. Only status 1 moves on to the next screen, which gets
     * the number and the isRegister value current when the response arrives; other statuses and
     * network errors show a toast and leave the user here.
     */
    private void requestCode(final String phoneString) {
        OkHttpUtils
                .post()
                .url("http://203.0.113.10/gywl/api.php?m=users&a=getCode")
                .addParams("accesstoken",SPUserInfoUtils.getToken())
                .addParams("phone",phoneString)
                .build()
                .execute(new MyResponseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissThisDialog();
                        MyToast.show(MyApplication.appContext,"网络错误!获取验证码失败");
                    }

                    @Override
                    public void onResponse(MyResponse response, int id) {
                        dismissThisDialog();
                        if (response.status==1){
                            MyToast.show(MyApplication.appContext,"验证码已发送");
                            Intent intent = new Intent(ChangePhone_Activity.this,ChangePhone_Activity_02.class);
                            intent.putExtra("phoneNum",phoneString);
                            intent.putExtra("isRegister",isRegister);
                            startActivity(intent);
                        }else {
                            MyToast.show(MyApplication.appContext,response.msg);
                        }
                    }
                });
    }

    /**
     * Assumes showDialog has already created progressDialog, which getCaptcha does before any
     * request is sent.
     */
    private void dismissThisDialog() {
        progressDialog.dismiss();
    }

    /**
     * Reads the body as a string and parses it with Gson, so the callbacks above receive a
     * MyResponse.
     */
    public abstract class MyResponseCallback extends Callback<MyResponse> {
        @Override
        public MyResponse parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            return new Gson().fromJson(string, MyResponse.class);
        }
    }

    /**
     * Reuses one ProgressDialog across requests, creating it on first use and after that only
     * updating its message.
     */
    private void showDialog(String text) {
        if (progressDialog == null){
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage(text);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Expects the password dialog to return an Intent; a missing or false password extra
        // counts as a failed check.
        boolean password_succeed = data.getBooleanExtra("password", false);
        if (!password_succeed) {
            // SystemClock.sleep pauses the calling main thread for 200 ms before the screen is
            // left through onBackPressed.
            SystemClock.sleep(200);
            //密码未通过验证，返回
            onBackPressed();
        }
    }
}
