/*
 * Binds a phone number to the account described by the Response_WX extra passed in the intent.
 * Tapping the code button checks that the phone field is filled, asks the server whether the
 * number is already registered, and records the answer in isRegister. It then starts a 60-second
 * countdown on the button and requests a verification code. Tapping next checks both fields and
 * shows a confirm dialog whose wording depends on isRegister; confirming posts the phone and code,
 * and on success saves the profile, marks the login and opens MainActivity. The countdown animator
 * is kept in the button's tag so failures and onDestroy can stop it.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.MyResponse;
import cn.net.selvadex.zhongyinandroid.bean.Response_WX;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPLogin;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 微信登录后绑定手机号页面
 */
public class BindingPhoneActivity extends Activity implements View.OnClickListener{

    private Button btn_code, btn_next;
    private EditText et_phone,et_code;
    private TextView tv_head;
    private ImageView iv_back;
    private String mPhone,mCode;
    /**
     * False until the registration check answers; true makes the confirm dialog ask about merging
     * accounts rather than plain binding.
     */
    private boolean isRegister;
    /**
     * Account data from the intent extra; its data fields supply the token for the bind request
     * and the profile saved on success.
     */
    private Response_WX mResponse;
    private boolean isFlag;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindingphone);
        // Views are looked up first because the next steps attach listeners and set text on them.
        initLayoutId();
        getData();
        setOnClickListener();
        initView();

    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before super.onDestroy so the animator no longer updates the button
        // of a finished screen.
        cancelCaptchaButton(btn_code);
        super.onDestroy();
    }

    /**
     * Cancels the countdown stored in the button's tag, if one was started. ValueAnimator.cancel
     * also fires onAnimationEnd, so the listener in getCaptchaButton resets the label to the retry
     * text and makes the button clickable again. A tag of any other type, or none, is ignored.
     */
    private static void cancelCaptchaButton(Button captcha_button) {
        Object tag = captcha_button.getTag();
        if (tag instanceof ValueAnimator) {
            ((ValueAnimator) tag).cancel();
        }
    }

    private void initLayoutId() {
        tv_head = (TextView) findViewById(R.id.header_title);
        iv_back = (ImageView) findViewById(R.id.header_back);
        et_phone = (EditText) findViewById(R.id.et_phone_binding);
        et_code = (EditText) findViewById(R.id.et_code);
        btn_code = (Button) findViewById(R.id.btn_code);
        btn_next = (Button) findViewById(R.id.btn_next);
    }

    private void initView() {
        tv_head.setText("绑定手机号");

    }

    private void getData() {
        // commit reads mResponse.data when the user confirms, so this screen expects the caller to
        // put a Response_WX under this key.
        mResponse = getIntent().getParcelableExtra("wx_response");
    }

    private void setOnClickListener() {
        btn_code.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_code) {
            verifyPhone();
        } else if (v.getId() == R.id.btn_next) {
            //提交
            commit();
        }else if (v.getId() == R.id.header_back){
            finish();
        }
    }

    /**
     * Checks only that both fields are non-empty; phone format and code correctness are left to
     * the server. The first empty field wins, so with both blank only the phone message shows.
     */
    private void commit() {
        mPhone = et_phone.getText().toString();
        mCode = et_code.getText().toString();
        if(TextUtils.isEmpty(mPhone)){
            MyToast.show(MyApplication.appContext,"手机号不能为空");
        }else if(TextUtils.isEmpty(mCode)){
            MyToast.show(MyApplication.appContext,"验证码为空");
        }else{
            // The message uses isRegister from the last registration check; if the code button was
            // never tapped it is still false.
            new AlertDialog.Builder(this,R.style.ConfirmDialogStyle)
                    .setTitle("提示")
                    .setMessage(isRegister ? "当前手机号已存在,是否合并账号?" : "是否绑定该手机号?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Uses the access token from the intent's Response_WX, whereas the
                            // registration check and code request send the token stored by
                            // SPUserInfoUtils.
                            OkHttpUtils
                                    .post()
                                    .url("http://203.0.113.10/gywl/api.php?m=users&a=editPhone")
                                    .addParams("accesstoken", mResponse.data.accesstoken)
                                    .addParams("newPhone", mPhone)
                                    .addParams("code", mCode)
                                    .addParams("password","")
                                    .build()
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onError(okhttp3.Call call, Exception e, int i) {
                                            MyToast.show(MyApplication.appContext,"网络错误,请重试");
                                        }

                                        @Override
                                        public void onResponse(String response, int id) {
                                            Logger.json(response.toString());
                                            MyResponse myResponse = new Gson().fromJson(response.toString(), MyResponse.class);
                                            // Status 1 is success; any other status shows the
                                            // server's msg and leaves the user on this screen to
                                            // retry.
                                            if(myResponse.status==1){
                                                //获取到User_info 调用SPUserInfoUtils setUserInfoToSP 授权成功后在SP中保存用户信息
                                                SPUserInfoUtils.setUserInfoToSP(
                                                        mResponse.data.uid,
                                                        mResponse.data.accesstoken,
                                                        mResponse.data.expires,
                                                        mPhone,
                                                        mPhone,
                                                        mResponse.data.nickname,
                                                        0,
                                                        mResponse.data.intro,
                                                        mResponse.data.oa_id,
                                                        mResponse.data.type,
                                                        mResponse.data.sex,
                                                        mResponse.data.user_sig,
                                                        mResponse.data.type_plus,
                                                        mResponse.data.oa_plus
                                                );
                                                SPLogin.setLogin(SPUserInfoUtils.getUid(),"123456");
                                                // Opens the main screen and finishes this one so
                                                // Back does not return to the binding form.
                                                intoMainAcrivity();

                                            }else{
                                                MyToast.show(MyApplication.appContext,myResponse.msg);
                                            }
                                        }
                                    });
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                                // Cancel closes the whole binding screen, not just the dialog.
                                BindingPhoneActivity.this.finish();
                        }
                    })
                    .show();
        }
    }

    private void intoMainAcrivity() {
        Intent intent = new Intent(BindingPhoneActivity.this, MainActivity.class);
        startActivity(intent);
       finish();
    }

    /**
     * 验证手机号是否占用
     */
    private void verifyPhone() {
        mPhone = et_phone.getText().toString();
        if(TextUtils.isEmpty(mPhone)){
            MyToast.show(MyApplication.appContext,"手机号不能为空");
        }else{
            requestIsRegister(mPhone);
        }

    }

    /**
     * Posts the number to the registration check. Status 0 means free and sets isRegister false;
     * any other status means taken and sets it true. Either way the countdown starts and a code is
     * requested, so only the later dialog wording differs. A network error does nothing, so no
     * countdown starts and the button stays tappable.
     */
    private void requestIsRegister(String phone) {
        OkHttpUtils
                .post()
                .url("http://203.0.113.10/gywl/api.php?m=users&a=phoneIsRegister")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("phone", phone)
                .addParams("isnew",1+"")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int i) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MyResponse  myResponse = new Gson().fromJson(response.toString(),MyResponse.class);
                        if (myResponse.status ==0){
                            //手机号可用
                            isRegister = false;
                            getCaptchaButton(btn_code);
                            requestCode(mPhone);

                        }else{
                            //手机号已占用
                            getCaptchaButton(btn_code);
                            requestCode(mPhone);
                            isRegister = true;
                        }
                    }
                });
    }

    /**
     * 请求验证码
     */
    private void requestCode(String mPhone) {
        // Requests an SMS code for the number with the stored token and uid. On a network error, a
        // body Gson parses to null, or any status other than 1, it shows a message and cancels the
        // countdown so the button can be tapped again at once; on success the countdown keeps
        // running.
        OkHttpUtils
                .post()
                .url("http://203.0.113.10/gywl/api.php?m=users&a=getCode")
                .addParams("accesstoken",SPUserInfoUtils.getToken())
                .addParams("phone",mPhone)
                .addParams("uid",SPUserInfoUtils.getUid())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int i) {
                        MyToast.show(MyApplication.appContext,"验证码发送失败,请重试");
                        cancelCaptchaButton(btn_code);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MyResponse myResponse = new Gson().fromJson(response.toString(), MyResponse.class);
                        if (myResponse == null || myResponse.status != 1) {
                            MyToast.show(MyApplication.appContext, myResponse != null ? myResponse.msg : "验证码发送失败,请重试");
                            cancelCaptchaButton(btn_code);
                        }
                    }
                });
    }


    /**
     * 验证码60s
     */
    private static void getCaptchaButton(final Button captcha_button) {
        // Counts 60 down to 0 over 60000 ms with a linear interpolator, so the label drops about
        // one per second: 15 seconds in, the value is 45 and the button shows (45)秒后重发.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(60, 0);
        valueAnimator.setDuration(60000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int cTime = (int) valueAnimator.getAnimatedValue();
                captcha_button.setText("(" + cTime + ")秒后重发");
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Disables the button for the whole countdown so repeat taps cannot start a second
                // check and code request.
                captcha_button.setClickable(false);
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs on natural end and, through cancel, on an early stop; either way the button
                // is reset for a new request.
                captcha_button.setText("重新获取");
                captcha_button.setClickable(true);
            }
            @Override
            public void onAnimationCancel(Animator animation) {
            }
            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // Stored before start so cancelCaptchaButton can find it; a later countdown replaces the
        // tag with its own animator.
        captcha_button.setTag(valueAnimator);
        valueAnimator.start();
    }

}
