/*
 * Second step of password recovery: it takes the phone number from the "phone" extra, lets the
 * user request an SMS code and type a new password, then posts phone, code and password to the
 * reset endpoint. Two text watchers keep the Next button grey and disabled until the code has
 * exactly six characters and the password at least six. Requesting a code starts a 60-second
 * countdown animator kept in the button's tag, which the error paths and onDestroy cancel through
 * that tag. A successful reset returns result code 1 to the caller and closes the screen.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.MyResponse;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.Validator;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class ForgetPwd_Activity_02 extends Activity implements View.OnClickListener {
    private EditText et_pwd;
    private EditText forget_captcha;
    private Button get_captcha;
    private Button next;
    private ProgressDialog progressDialog;
    private String phoneNum;

    private ImageView header_back;
    private ImageView header_right;
    private TextView header_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpwd_02);
        // The phone number from the launching Intent is reused for both the code request and the
        // reset; if the extra is absent it stays null.
        phoneNum = getIntent().getStringExtra("phone");
        initView();
        // This shared dialog is used only by the code request; the back key can cancel it but a
        // touch outside cannot.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onDestroy() {
        // Stops any running countdown so its listeners no longer update the button once the
        // activity is gone.
        cancelCaptchaButton(get_captcha);
        super.onDestroy();
    }

    /**
     * Finds the animator that getCaptchaButton stored as the button's tag; any other tag,
     * including null, is ignored. Cancelling a ValueAnimator also fires onAnimationEnd, so the
     * button returns to "重新获取" and becomes clickable again.
     */
    private static void cancelCaptchaButton(Button captcha_button) {
        Object tag = captcha_button.getTag();
        if (tag instanceof ValueAnimator) {
            ((ValueAnimator) tag).cancel();
        }
    }

    private void initView() {
        forget_captcha = (EditText) findViewById(R.id.captcha);
        get_captcha = (Button) findViewById(R.id.get_captcha);
        next = (Button) findViewById(R.id.next);

        // Next starts disabled and grey; only the watchers below enable it.
        next.setEnabled(false);
        next.setBackgroundColor(getResources().getColor(R.color.color_h2));

        et_pwd = (EditText) findViewById(R.id.et_pwd);
        // Each watcher keeps the field it watches so afterTextChanged can tell the two inputs
        // apart by view id.
        forget_captcha.addTextChangedListener(new EditChangedListener(forget_captcha));
        et_pwd.addTextChangedListener(new EditChangedListener(et_pwd));

        next.setOnClickListener(this);
        get_captcha.setOnClickListener(this);

        header_back = (ImageView) findViewById(R.id.header_back);
        header_back.setOnClickListener(this);
        header_title = (TextView) findViewById(R.id.header_title);
        header_title.setText("找回密码");
        header_right = (ImageView) findViewById(R.id.header_right);
        header_right.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next:
                submitForgetPassword();
                break;
            case R.id.get_captcha:
                // Uses the phone number received in onCreate rather than any input on this screen.
                getCaptcha(phoneNum, get_captcha, true);
                break;
            case R.id.header_back:
                finish();
                break;
        }
    }

    /**
     * Shared watcher for both inputs: whichever field changed, it re-checks both fields and sets
     * Next's enabled state and colour together.
     */
    class EditChangedListener implements TextWatcher {
        private CharSequence temp = "";
        private final int charMaxNum = 6;
        private EditText et;
        private int editStart;
        private int editEnd;

        public EditChangedListener(EditText et) {
            super();
            this.et = et;
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // temp keeps the sequence handed to beforeTextChanged; its length is what
            // afterTextChanged tests for the edited field.
            temp = s;
        }


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }


        @Override
        public void afterTextChanged(Editable s) {
            // Password field rule: Next is enabled only when this field has six or more characters
            // and the code field has exactly six. For example, password "abc123" with code "12345"
            // stays grey, and a sixth code digit turns it red and enabled. The else branch below
            // repeats the disabling, so the outcome rests on the second test alone.
            if (et.getId() == R.id.et_pwd) {
                if (temp.length() < 6) {
                    next.setBackgroundColor(getResources().getColor(R.color.color_h2));
                    next.setEnabled(false);
                }
                if (temp.length() >= 6 && forget_captcha.getText().toString().length() == 6) {
                    next.setBackgroundColor(getResources().getColor(R.color.app_rad));
                    next.setEnabled(true);
                } else {
                    next.setBackgroundColor(getResources().getColor(R.color.color_h2));
                    next.setEnabled(false);
                }
            }
            // Code field rule, mirrored: exactly six characters here and at least six in the
            // password field; a seven-character code also disables Next.
            if (et.getId() == R.id.captcha) {
                if (temp.length() < 6) {
                    next.setBackgroundColor(getResources().getColor(R.color.color_h2));
                    next.setEnabled(false);
                }
                if (temp.length() == 6 && et_pwd.getText().toString().length() >= 6) {
                    next.setBackgroundColor(getResources().getColor(R.color.app_rad));
                    next.setEnabled(true);
                } else {
                    next.setBackgroundColor(getResources().getColor(R.color.color_h2));
                    next.setEnabled(false);
                }
            }
        }


    }

    private void getCaptcha(String phoneString, final Button captcha_tongyong, final boolean isForget) {
        // The countdown starts before the server answers, so the button is locked at once and
        // cannot be tapped again while this request is pending.
        showDialog("正在获取...");
        getCaptchaButton(captcha_tongyong);

        OkHttpUtils.post()
                .url("http://203.0.113.10/gywl/api.php?m=users&a=getCode")
                .addParams("phone", phoneString)
                .build()
                .execute(new MyResponseCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On network failure the dialog closes and cancelling the countdown frees
                        // the button for another try immediately.
                        dismissThisDialog();
                        MyToast.show(MyApplication.appContext, "获取验证码失败");
                        cancelCaptchaButton(captcha_tongyong);
                    }

                    @Override
                    public void onResponse(MyResponse response, int id) {
                        dismissThisDialog();
                        // Status 1 means the code was sent, so the countdown keeps running; any
                        // other status shows the server's msg and releases the button.
                        if (response.status == 1) {
                            MyToast.show(MyApplication.appContext, "验证码已发送");
                        } else {
                            MyToast.show(MyApplication.appContext, response.msg);
                            cancelCaptchaButton(captcha_tongyong);
                        }
                    }
                });
    }

    private void showDialog(String text) {
        progressDialog.setMessage(text);
        progressDialog.show();
    }

    private void dismissThisDialog() {
        progressDialog.dismiss();
    }

    private static void getCaptchaButton(final Button captcha_button) {
        // Counts from 60 down to 0 over 60000 ms with a linear interpolator, so the label drops
        // about one unit per second; 30 seconds in, it reads "(30)秒后重发".
        ValueAnimator valueAnimator = ValueAnimator.ofInt(60, 0);
        valueAnimator.setDuration(60000);
        valueAnimator.setInterpolator(new LinearInterpolator());


        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int cTime = (int) valueAnimator.getAnimatedValue();
                captcha_button.setText(("(" + cTime + ")秒后重发"));

            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Clickable is cleared when the animation starts and restored in onAnimationEnd,
                // whether the run finishes or is cancelled.
                captcha_button.setClickable(false);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                captcha_button.setText("重新获取");
                captcha_button.setClickable(true);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        // Storing the animator in the tag is what lets cancelCaptchaButton find it later without a
        // field.
        captcha_button.setTag(valueAnimator);
        valueAnimator.start();

    }

    private void submitForgetPassword() {
        // Checks run in order: non-empty password, Validator.isPassword, then non-empty code. The
        // first failure shows a toast and nothing is sent.
        String password = et_pwd.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
        } else if (!Validator.isPassword(password)) {
            Toast.makeText(this, "密码为6-12位字母加数字且不能含有特殊字符", Toast.LENGTH_SHORT).show();
        } else {
            String captcha = forget_captcha.getText().toString().trim();
            if (TextUtils.isEmpty(captcha)) {
                Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            } else {
                // This local dialog cannot be cancelled, so the user waits for the reset request;
                // it is separate from the field dialog used for code requests.
                final ProgressDialog progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("正在提交");
                progressDialog.setCancelable(false);
                progressDialog.show();
                OkHttpUtils.post()
                        .url("http://203.0.113.10/gywl/api.php?m=users&a=resetPassWord")
                        .addParams("phone", phoneNum)
                        .addParams("code", captcha)
                        .addParams("password", password)
                        .addParams("affirm_pwd", password)
                        .build()
                        .execute(new MyResponseCallback() {

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                progressDialog.dismiss();
                                MyToast.show(MyApplication.appContext, "发生错误...请稍后重试!");
                            }

                            @Override
                            public void onResponse(MyResponse response, int id) {
                                // On status 1 the server message is shown, result code 1 is set
                                // for the caller and the activity finishes. Otherwise the message
                                // is shown and the user can edit and retry. The dialog is
                                // dismissed on both branches.
                                if (response.status == 1) {
                                    MyToast.show(MyApplication.appContext, response.msg);
                                    Intent intent = new Intent();
                                    setResult(1, intent);
                                    ForgetPwd_Activity_02.this.finish();
                                } else {
                                    MyToast.show(MyApplication.appContext, response.msg);
                                }
                                progressDialog.dismiss();
                            }
                        });
            }
        }
    }

    /**
     * Turns each response body into a MyResponse with Gson, so both requests' callbacks receive
     * status and msg already parsed; a body that is not valid JSON makes parseNetworkResponse
     * throw.
     */
    public abstract class MyResponseCallback extends Callback<MyResponse> {

        @Override
        public MyResponse parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            //parse data to MyResponse
            return new Gson().fromJson(string, MyResponse.class);
        }

    }

}
