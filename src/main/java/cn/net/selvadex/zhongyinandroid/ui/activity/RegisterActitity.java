/*
 * Runs a phone-number sign-up screen. The user types a mobile number, requests an SMS code, enters
 * the code and a password, then submits. Text watchers and focus listeners on the three fields
 * turn the confirm button on or off through setUsable. A code request first asks the server
 * whether the number is already registered, and only then asks it to send a code and starts a
 * 60-second countdown on the button. Submitting either registers and stores the returned session,
 * or binds when the launching Intent carries a "title" extra; both leave through intoMainAcrivity,
 * and one lazily built progress dialog is shared by the requests.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.MyResponse;
import cn.net.selvadex.zhongyinandroid.bean.Response_Register_User;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPLogin;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.Validator;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 注册账号
 */

public class RegisterActitity extends BaseActivity implements View.OnClickListener {

    private Button reg_sure;
    private Button get_captcha;
    private EditText phone;
    private EditText captcha;
    private EditText reg_stu_password;
    /**
     * True while the password is shown in plain text; the eye click flips it after swapping the
     * icon and transformation.
     */
    private boolean beye = false; //眼睛切换开关
    private TextView protocol;
    private ImageView eye;
    private ImageView header_back;
    private TextView header_title;
    private ImageView header_right;
    private LinearLayout register;
    /**
     * Action of the launching Intent; the value "Regist" makes intoMainAcrivity finish without
     * opening MainActivity.
     */
    private String action;
    /**
     * Created on the first showDialog call and then reused for every later message, so
     * dismissThisDialog needs showDialog to have run first.
     */
    private ProgressDialog progressDialog=null;
    private LinearLayout register_progressbar;
    private TextView register_text;

    /**
     * The action is read once here and kept for intoMainAcrivity, which runs after a network
     * reply.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent=getIntent();
        action = intent.getAction();
        setContentView(R.layout.activity_register);
        initView();

    }

    private void initView() {

        reg_sure = (Button) findViewById(R.id.reg_sure);
        get_captcha = (Button) findViewById(R.id.get_captcha);

        phone = (EditText) findViewById(R.id.phone);
        // Each watcher gets its own EditText so afterTextChanged can tell by view id which field
        // changed.
        phone.addTextChangedListener(new EditChangedListener(phone));

        captcha = (EditText) findViewById(R.id.captcha);
        captcha.addTextChangedListener(new EditChangedListener(captcha));
        // The confirm button starts disabled, with the grey color, until the watchers see a full
        // set of inputs.
        setUsable(false);
//        手机号判断
        captcha.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // Gaining focus on the code field checks the number first; an empty or non-mobile
                // number shows a toast, and phonerequest clears it and pulls focus back to the
                // phone field.
                if (hasFocus) {
                    String phoneString = phone.getText().toString().trim();

                    if (TextUtils.isEmpty(phoneString)|| !Validator.isMobile(phoneString)
                            ) {
                        MyToast.show(MyApplication.appContext,"手机号格式不正确");
                        phonerequest();
                    }

                }

            }
        });
        reg_stu_password = (EditText) findViewById(R.id.reg_stu_password);
        reg_stu_password.addTextChangedListener(new EditChangedListener(reg_stu_password));


        // Focus on the password field runs checks in order: a valid number, then a non-empty code,
        // then a password length of at least 6. Only this last check changes the button, so a code
        // of any non-zero length passes here, while the watchers require exactly 6.
        reg_stu_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    String phoneString = phone.getText().toString().trim();
                    if (TextUtils.isEmpty(phoneString)|| !Validator.isMobile(phoneString)
                            ) {

                        MyToast.show(MyApplication.appContext,"手机号格式不正确");

                    } else {
                        String captchaString = captcha.getText().toString().trim();
                        if (TextUtils.isEmpty(captchaString)) {
                            MyToast.show(MyApplication.appContext,"请输入验证码");

                        } else {
                            if (reg_stu_password.getText().toString().length() >= 6) {

                                setUsable(true);

                            } else {
                                setUsable(false);
                            }
                        }

                    }
                }
            }
        });
        protocol = (TextView) findViewById(R.id.protocol);
        eye = (ImageView) findViewById(R.id.eye);

        //        设置点击监听
        get_captcha.setOnClickListener(this);
        reg_sure.setOnClickListener(this);
        protocol.setOnClickListener(this);
        eye.setOnClickListener(this);

//        获取标题布局
        header_back = (ImageView) findViewById(R.id.header_back);
        header_back.setOnClickListener(this);

        header_title = (TextView) findViewById(R.id.header_title);
        header_title.setText("注册账号");
        // The same "title" extra also makes submitRegister call tryBind instead of tryRegister.
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            header_title.setText(title);
        }

        header_title.setOnClickListener(this);
        header_right = (ImageView) findViewById(R.id.header_right);
        header_right.setOnClickListener(this);
        // The right header icon is hidden. It, the title and the register layout have listeners
        // but no matching case in onClick, so clicks on them do nothing.
        header_right.setVisibility(View.INVISIBLE);
//        注册布局
        register = (LinearLayout) findViewById(R.id.register);
        register.setOnClickListener(this);

    }

    /**
     * Sets the enabled state and the background color together: app_rad when enabled and color_h2
     * when disabled.
     */
    private void setUsable(boolean bool) {
        if (bool) {
            reg_sure.setEnabled(bool);
            reg_sure.setBackgroundColor(getResources().getColor(R.color.app_rad));
        } else {
            reg_sure.setEnabled(bool);
            reg_sure.setBackgroundColor(getResources().getColor(R.color.color_h2));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
//            点击返回
            case R.id.header_back:
                this.finish();
                break;
//            点击获取验证码
            case R.id.get_captcha:
                // Moving focus to the code field fires its focus listener, which checks the
                // number, before getCaptcha checks it again.
                captcha.setFocusable(true);
                captcha.setFocusableInTouchMode(true);
                captcha.requestFocus();
                getCaptcha(phone, get_captcha);
                break;
            case R.id.reg_sure:
//                点击注册
           submitRegister();
                break;

//            点击协议
            case R.id.protocol:

                Intent intent = new Intent(RegisterActitity.this, Procotol_Activity.class);
                startActivity(intent);
                break;

//            点击眼睛
            case R.id.eye:
                // Switches between masked and plain display. The icon and transformation are
                // chosen from the state before the flip: when beye is false the password becomes
                // visible.
                if (beye) {
//                密码隐藏
                    eye.setImageResource(R.drawable.zy02_no);
                    reg_stu_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
//                    密码显示
                    eye.setImageResource(R.drawable.zy02_yes);
                    reg_stu_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                beye = !beye;//切换开关
                reg_stu_password.postInvalidate();
                // Moves the cursor back to the end of the text after the transformation method
                // changes.
                CharSequence charSequence = reg_stu_password.getText();
                if (charSequence instanceof Spannable){
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText,charSequence.length());
                }
                break;
        }

    }

    /**
     * Only an empty trimmed password stops submission here. The phone and code go on as typed, so
     * the checks that matter are the ones that enabled the button.
     */
    private void submitRegister() {
        String phoneString = phone.getText().toString().trim();
        String captchaString = captcha.getText().toString().trim();
        String password = reg_stu_password.getText().toString().trim();
//                    密码验证
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(RegisterActitity.this, "密码为6-12位字母加数字且不能含有特殊字符", Toast.LENGTH_SHORT).show();
        } else {
            String title = getIntent().getStringExtra("title");
            if (title == null) {
                tryRegister(phoneString,captchaString,password);
            }else {
                tryBind(phoneString,captchaString,password);
            }
        }
    }


    /**
     * Posts the same parameters to the same register endpoint as tryRegister, but shows no dialog
     * and parses into MyResponse. Status 1 moves on to the main screen; any other status shows no
     * message.
     */
    private void tryBind(String phoneString,String captchaString,String password) {
        OkHttpUtils//
                .post()//
                .url("http://203.0.113.10/gywl/api.php?m=users&a=register")//
                .addParams("policy", "1")
                .addParams("phone", phoneString)
                .addParams("password", password)
                .addParams("code", captchaString)
                .addParams("isnew", "1")
                .build()//
                .execute(new BaseActivity.MyResponseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToast.show(MyApplication.appContext, "网络异常!");
                    }

                    @Override
                    public void onResponse(MyResponse response, int id) {
                        if(response.status == 1){
                            intoMainAcrivity();
                        }
                    }
                });

    }

    /**
     * Shows the dialog, then pauses the calling thread for 300 ms before queuing the request.
     */
    private void tryRegister(String phoneString,String captchaString,String password) {
        showDialog("正在注册...");
        SystemClock.sleep(300);
        OkHttpUtils//
                .post()//
                .url("http://203.0.113.10/gywl/api.php?m=users&a=register")//
                .addParams("policy", "1")
                .addParams("phone", phoneString)
                .addParams("password", password)
                .addParams("code", captchaString)
                .addParams("isnew", "1")
                .build()//
                .execute(new UserCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToast.show(MyApplication.appContext, "网络异常!");
                        dismissThisDialog();
                    }

                    @Override
                    public void onResponse(Response_Register_User response, int id) {
                        // On status 1 the uid, access token and expiry are stored with the phone
                        // and fixed defaults for the other profile fields. SPLogin then reads the
                        // uid back through SPUserInfoUtils, so setUserInfoToSP must run first.
                        if (response.status == 1) {
                            //保存到本地
                            SPUserInfoUtils.setUserInfoToSP(response.data.uid, response.data.accesstoken, response.data.expires,
                                    phoneString, "", "", -1, "什么都没有写!", "", "", "", "", "", "");
                            //保存登录成功后登录信息
                            SPLogin.setLogin(SPUserInfoUtils.getUid(),password);
                            intoMainAcrivity(); }else {
                            MyToast.show(MyApplication.appContext, response.msg);
                        }
                        // Runs on both branches, so the dialog closes even after intoMainAcrivity
                        // has called finish.
                        dismissThisDialog();
                    }
                });
    }

    /**
     * When the screen was opened with action "Regist" it just finishes and returns to the caller.
     * Otherwise it starts MainActivity as a new task that clears the old one, then finishes.
     */
    private void intoMainAcrivity() {
        if (!"Regist".equals(action)){
            Intent intent=new Intent(this,MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        this.finish();
    }
    /**
     * Reads the whole response body as a string and lets Gson map it onto Response_Register_User.
     * The body can be read only once, here.
     */
    public abstract class UserCallback extends Callback<Response_Register_User> {
        @Override
        public Response_Register_User parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            Gson gson = new Gson();
            return gson.fromJson(json, Response_Register_User.class);


        }
    }
    class EditChangedListener implements TextWatcher {
        /**
         * Holds the sequence passed to beforeTextChanged; afterTextChanged reads its length for
         * all the checks below.
         */
        private CharSequence temp = "";//监听前的文本
        private int editStart; //光标开始为止
        private int editEnd;//光标结束位置
        private final int charMaxNum = 6;
        private EditText et;

        public EditChangedListener(EditText et) {
            this.et = et;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (temp.length() > charMaxNum) {
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Phone branch. If an 11-character entry fails Validator.isMobile, a centered toast
            // appears and phonerequest clears the field; that setText fires this watcher again
            // with length 0, which disables the button.
            if (et.getId() == R.id.phone) {
//                手机号
                if (temp.length() == 11 && !Validator.isMobile(temp.toString())) {
                    Toast toast = Toast.makeText(RegisterActitity.this, "手机号格式不正确", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    phonerequest();
                }
                if (temp.length()<11) {

                    setUsable(false);
                }
                // This if/else alone decides the result; the length-below-11 check above gives the
                // same outcome. Example: phone 11, code 6, password 5 gives disabled; with a
                // password of 6 it gives enabled.
                if (temp.length() == 11 && captcha.getText().toString().length() == 6) {

                    if (reg_stu_password.getText().toString().length() >= 6) {
                        setUsable(true);

                    } else {
                        setUsable(false);
                    }
                } else {
                    setUsable(false);
                }
            }
            // Code branch, the mirror of the phone branch: the button is enabled only when the
            // code is exactly 6, the phone is 11 and the password is at least 6.
            if (et.getId() == R.id.captcha) {
//                验证码
                if (temp.length()<6) {

                    setUsable(false);

                }

                if (temp.length() == 6 && phone.getText().toString().length() == 11) {

                    if (reg_stu_password.getText().toString().length() >= 6) {
                        setUsable(true);

                    } else {
                        setUsable(false);
                    }
                } else {

                    setUsable(false);
                }
            }
            // Password branch. Under 6 characters disables the button. At 6 or more it is enabled
            // only if the code is 6 and the phone is 11; for example, password 8, code 6, phone 10
            // gives disabled.
            if (et.getId() == R.id.reg_stu_password) {
                if (temp.length() < 6) {
                    setUsable(false);
                }

                if (temp.length()>=6) {
                    if (captcha.getText().toString().length() == 6) {
                        if (phone.getText().toString().length() == 11) {
                            setUsable(true);
                        } else {
                            setUsable(false);
                        }
                    } else {

                        setUsable(false);

                    }
                }
            }
        }
    }

    /**
     * Relies on showDialog having created the dialog; it is called from the network callbacks.
     */
    private void dismissThisDialog() {
       progressDialog.dismiss();
    }

    /**
     * The back key can cancel the dialog, but a touch outside cannot; each call replaces the
     * message on the shared instance.
     */
    private void showDialog(String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            // 设置进度条样式
          progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // 设置可取消，点击外部不取消
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        //设置消息
       progressDialog.setMessage(msg);
        // 显示ProgressDialog
        progressDialog.show();
    }

    /**
     * Checks the number locally, then asks whether it is already registered. Status 1 means it is
     * taken and stops there; any other status goes on to registerAcc. The dialog closes as soon as
     * this first reply arrives, before the code request finishes.
     */
    private void getCaptcha(EditText this_phone, final Button captcha_tongyong) {
        //手机号
        String phoneString = this_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneString) || !Validator.isMobile(phoneString)) {
            Toast toast = Toast.makeText(RegisterActitity.this, "手机号格式不正确", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            phonerequest();
        } else {
            showDialog("正在获取验证码...");
            OkHttpUtils//
                    .post()//
                    .url("http://203.0.113.10/gywl/api.php?m=users&a=phoneIsRegister")//
                    .addParams("phone",phoneString)//
                    .addParams("isnew", "1")
                    .build()//
                    .execute(new MyResponseCallback()
                    {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            MyToast.show(MyApplication.appContext, "网络错误!");
                            dismissThisDialog();
                        }

                        @Override
                        public void onResponse(MyResponse response, int id) {

                            if(response.status == 1){
                                MyToast.show(MyApplication.appContext, "该手机号已经注册!");
                            }else {
                                registerAcc(captcha_tongyong,phoneString);
                            }
                            dismissThisDialog();
                        }
                    });
        }

    }

    /**
     * Clearing the text fires the phone watcher, so the button is disabled as a side effect; focus
     * then returns to the phone field.
     */
    private void phonerequest() {
        phone.setText("");
        phone.setFocusable(true);
        phone.setFocusableInTouchMode(true);
        phone.requestFocus();
    }

    /**
     * Asks the server to send the SMS code. Status 1 starts the countdown on the button; otherwise
     * the server's msg is shown.
     */
    private void registerAcc(final Button captcha_tongyong,String phone) {
        OkHttpUtils//
                .post()//
                .url("http://203.0.113.10/gywl/api.php?m=users&a=getCode")//
                .addParams("phone", phone)
                .build()//
                .execute(new MyResponseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissThisDialog();
                        MyToast.show(MyApplication.appContext, "网络错误!获取验证码失败");
                    }

                    @Override
                    public void onResponse(MyResponse response, int id) {
                        dismissThisDialog();
                        if (response.status == 1) {
                            MyToast.show(MyApplication.appContext, "验证码已发送");
                            getCaptchaButton(captcha_tongyong);
                        } else {
                            MyToast.show(MyApplication.appContext, response.msg);
                        }
                    }
                });
    }

    /**
     * Same parsing as UserCallback, but into the generic MyResponse that carries status and msg.
     */
    public abstract class MyResponseCallback extends Callback<MyResponse> {
        @Override
        public MyResponse parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            Gson gson = new Gson();
            return gson.fromJson(json, MyResponse.class);

        }
    }

    /**
     * Counts from 60 down to 0 over 60000 ms with a linear interpolator, about one step per
     * second. Thirty seconds in, the label reads "(30)秒后重发". The button cannot be clicked from
     * start until end, then shows "重新获取" again; it is static because it touches only the button
     * passed in.
     */
    private static void getCaptchaButton(final Button captcha_button) {

        ValueAnimator valueAnimator = ValueAnimator.ofInt(60, 0);
        valueAnimator.setDuration(60000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                captcha_button.setText("(" + value + ")秒后重发");
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

                captcha_button.setClickable(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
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
        valueAnimator.start();
    }
    /**
     * Hides the keyboard using the window token of whichever view has focus, and does nothing when
     * no view has focus.
     */
    @Override
    public void closeSoftKeyBoard() {
        if(getCurrentFocus() != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    /**
     * Dismisses a dialog that is still showing before the activity goes away, so its window is not
     * left attached to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
        closeSoftKeyBoard();
    }
}
