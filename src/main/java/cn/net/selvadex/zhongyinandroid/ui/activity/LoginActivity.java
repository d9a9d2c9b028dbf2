/*
 * Signs a user in, either by posting phone and password to the server or through WeChat
 * authorization, then stores the returned profile, caches login details, binds a JPush alias to
 * the uid and routes to the next screen. Text watchers and focus listeners on the two input fields
 * decide which delete icon shows and whether the login button is enabled. submitLogin validates
 * the fields and hands off to tryLogin, whose callback picks the destination from the user's group
 * and the launching Intent's action. The WeChat path sends an auth request and waits for a local
 * broadcast with action "success", handled by WX_BroadcastReceiver, which is registered in
 * onCreate and unregistered in onDestroy.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.Response_Login;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPLogin;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.ceping.CePingActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.teacher.Teacher_Activity;

import com.google.gson.Gson;
import com.dravolin.livedemo.common.TCLiveRoomMgr;
import com.dravolin.livedemo.login.TCUserMgr;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

public class LoginActivity extends Activity implements View.OnClickListener {

    /**
     * 账号的控件
     */
    private EditText username;
    /**
     * 密码框的控件
     */
    private EditText password;

    /**
     * 是否可见
     */
    boolean beye = false;
    /**
     * 登录按钮
     */
    private Button stu_login;
    /**
     * 注册按钮
     */
    private TextView stu_register;
    /**
     * 忘记密码
     */
    private TextView forget_pwd;
    /**
     * 账号输入框旁边的DEL
     */
    private ImageView acc_del;
    /**
     * 密码框旁边的DEL
     */
    private ImageView pas_del;
    /**
     * 输入的账号
     */
    private String login_stu_username;
    /**
     * 输入的密码
     */
    private String login_stu_password;

    /**
     * Holds the dialogs of the WeChat path (shown in onClick and in WX_BroadcastReceiver); it is
     * distinct from the password-login spinner in dialog, and is dismissed by intoMainAcrivity and
     * onStop.
     */
    private ProgressDialog progressDialog;
    private IWXAPI api;
    private LocalBroadcastManager localBroadcastManager;
    private WX_BroadcastReceiver wx;
    /**
     * The same id is passed to both createWXAPI and registerApp in regTOWx.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private ImageView iv_weixin;

    /**
     * 注册微信到APPID
     */
    private void regTOWx() {
        // Runs on every WeChat button tap, so api is rebuilt and re-registered before each
        // sendReq.
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        api.registerApp(APP_ID);
    }

    /**
     * 启动本页面的Intent的action
     */
    private String action;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Kept for the login callback, which treats the actions "Login" and "Ceping" specially;
        // any other or null action leads to MainActivity.
        action = intent.getAction();
        wx = new WX_BroadcastReceiver();
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("success");
        // Registered before the layout is set up and paired with unregisterReceiver in onDestroy.
        localBroadcastManager.registerReceiver(wx, intentFilter);
        setContentView(R.layout.activity_login);
        initView();
        // The field is declared further down but is created here, before any click can reach
        // tryLogin and show it.
        dialog = new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        //设置是否可以通过点击Back键取消
        dialog.setCancelable(true);
        /**
         * 设置在点击Dialog外是否取消Dialog进度条
         * 设置点击屏幕Dialog不消失
         */
        dialog.setCanceledOnTouchOutside(false);
    }

    /***
     * 提交登录
     */
    private void submitLogin() {
        /*
          获取输入的账号
         */
        login_stu_username = username.getText().toString().trim();
        // Both checks use trimmed text, so input of only spaces counts as empty and no request is
        // sent.
        if (TextUtils.isEmpty(login_stu_username)) {
            Toast.makeText(this, "账号不能为空", Toast.LENGTH_SHORT).show();
        } else {
            /*
              获取输入的密码
             */
            login_stu_password = password.getText().toString().trim();
            if (TextUtils.isEmpty(login_stu_password)) {
                Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
            } else {
                tryLogin();
            }
        }
    }

    private ProgressDialog dialog;

    /**
     * 登录方法
     */
    private void tryLogin() {
        // The spinner stays up until either callback branch dismisses it; being cancelable, Back
        // can also close it without cancelling the request.
        dialog.setMessage("正在登陆...");
        dialog.show();
        //通过okhttp请求数据
        OkHttpUtils.post().url("http://203.0.113.1/gywl/api.php?m=users&a=login")
                .addParams("phone", login_stu_username)
                .addParams("password", login_stu_password)
                .build()
                .execute(new LoginCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.dismiss();
                        MyToast.show(MyApplication.appContext, "登陆失败,请稍后重试!");
                    }

                    @Override
                    public void onResponse(Response_Login response, int id) {
                        dialog.dismiss();
                        // Status 1 means success; any other status shows the server's msg and
                        // resets the form in the else branch.
                        if (response.status == 1) {
                            Response_Login.DataBean data = response.data;
                            Logger.d(data.toString());
                            MyToast.show(MyApplication.appContext, response.msg);
                            // The profile is stored before anything below reads it back, since
                            // getUid, getOa_id and setTagPush all take their values from
                            // SPUserInfoUtils.
                            SPUserInfoUtils.setUserInfoToSP(data.uid, data.accesstoken, data.expires, data.username, data.telephone, data.nickname, data.group, data.intro, data.oa_id,data.type,data.sex,data.user_sig,data.type_plus,data.oa_plus);
                            Logger.d(SPUserInfoUtils.getOa_id());
                            Log.d("888888",SPUserInfoUtils.getOa_Plus());
                            // When auth_type is "1" the fixed string is cached in place of the
                            // typed password, the same value the WeChat receiver caches.
                            if(data.auth_type.equals("1")){
                                SPLogin.setLogin(SPUserInfoUtils.getUid(), "123456");//缓存登录操作
                            }else {
                                SPLogin.setLogin(SPUserInfoUtils.getUid(), login_stu_password);//缓存登录操作
                            }
                            // 接收自定义消息
                            setTagPush();
                            // Group 1 goes to MainActivity whatever the launching action was; for
                            // other groups "Login" only closes this screen, "Ceping" opens
                            // CePingActivity, and anything else falls through to MainActivity.
                            if(response.data.group==1){
                                intoMainAcrivity();
                                return;
                            }
                            if("Login".equals(action)){
                                finish();
                                return;
                            }else if("Ceping".equals(action)){
                                Intent intent = new Intent(LoginActivity.this, CePingActivity.class);
                                LoginActivity.this.startActivity(intent);
                                finish();
                                return;
                            }
                            intoMainAcrivity();
                        } else {
                            MyToast.show(MyApplication.appContext, response.msg);
                            // After a rejected login, focus returns to the account field, the
                            // password is cleared, the account delete icon shows and the button is
                            // disabled until a new password of six or more characters is typed.
                            username.setFocusable(true);
                            username.setFocusableInTouchMode(true);
                            username.requestFocus();
                            password.setText("");
                            acc_del.setVisibility(View.VISIBLE);
                            pas_del.setVisibility(View.GONE);
                            setUsable(false);

                        }
                    }
                });

    }

    /**
     * 进入主页
     */
    private void intoMainAcrivity() {
        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        LoginActivity.this.startActivity(intent);
        finish();
        // Dismisses a dialog left by the WeChat path; the password path has already dismissed its
        // own spinner in the callback.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private void intoTeacherActivity() {
        Intent intent = new Intent(LoginActivity.this, Teacher_Activity.class);
        LoginActivity.this.startActivity(intent);
        finish();
    }


    /**
     * 控件初始化
     */
    private void initView() {
        username = (EditText) findViewById(R.id.username);
        //实现对username的观察
        username.addTextChangedListener(new EditChangedListener(username));
        password = (EditText) findViewById(R.id.password);
        //焦点变化监听
        username.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On gaining focus, an empty password disables the button; the account delete icon
                // shows only when the account text is not blank.
                if(hasFocus){
                    if (TextUtils.isEmpty(password.getText().toString().trim())) {
                        setUsable(false);
                    }
                    if (!TextUtils.isEmpty(username.getText().toString().trim())) {
                        acc_del.setVisibility(View.VISIBLE);
                        pas_del.setVisibility(View.GONE);
                    }
                }
            }
        });
        password.addTextChangedListener(new EditChangedListener(password));
        //焦点变化监听
        password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    if (!TextUtils.isEmpty(password.getText().toString().trim())) {
                        acc_del.setVisibility(View.GONE);
                        pas_del.setVisibility(View.VISIBLE);
                    }
                    // The password field cannot keep focus while the account is blank: a toast is
                    // shown and focus moves back to the account field.
                    if (TextUtils.isEmpty(username.getText().toString().trim())) {
                        MyToast.show(MyApplication.appContext, "账号不能为空");
                        username.setFocusable(true);
                        username.setFocusableInTouchMode(true);
                        username.requestFocus();
                    }
                }
            }
        });
        eye = (ImageView) findViewById(R.id.eye);
        acc_del = (ImageView) findViewById(R.id.acc_del);
        pas_del = (ImageView) findViewById(R.id.pas_del);
        acc_del.setOnClickListener(this);
        pas_del.setOnClickListener(this);
        stu_login = (Button) findViewById(R.id.stu_login);
        // The button starts disabled; only a password edit of six or more characters in
        // EditChangedListener enables it.
        setUsable(false);
        stu_register = (TextView) findViewById(R.id.stu_register);
        forget_pwd = (TextView) findViewById(R.id.forget_pwd);
        eye.setOnClickListener(this);
        stu_login.setOnClickListener(this);
        stu_register.setOnClickListener(this);
        forget_pwd.setOnClickListener(this);
        imageView5 = (ImageView) findViewById(R.id.imageView5);
        imageView5.setOnClickListener(this);
        weixin_login = (TextView) findViewById(R.id.weixin_login);
        weixin_login.setOnClickListener(this);
        textView13 = (TextView) findViewById(R.id.textView13);
        textView13.setOnClickListener(this);
        ll_login = (LinearLayout) findViewById(R.id.ll_login);
        ll_login.setOnClickListener(this);
        iv_weixin = (ImageView) findViewById(R.id.iv_weixin);
        iv_weixin.setOnClickListener(this);
    }

    /**
     * Enabled and disabled states differ only in the flag and the background color, app_rad when
     * usable and color_h2 when not.
     */
    private void setUsable(boolean bool){
        if(bool){
            stu_login.setEnabled(bool);
            stu_login.setBackgroundColor(getResources().getColor(R.color.app_rad));
        }else{
            stu_login.setEnabled(bool);
            stu_login.setBackgroundColor(getResources().getColor(R.color.color_h2));
        }
    }
    private ImageView eye;
    private ImageView imageView5;
    private TextView weixin_login;
    private TextView textView13;
    private LinearLayout ll_login;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.eye:
                // beye is true while the password is shown in plain text; a tap from the hidden
                // state switches to HideReturnsTransformationMethod and the zy02_yes icon, and the
                // next tap reverses both.
                if (beye) {
                    //可见
                    eye.setImageResource(R.drawable.zy02_no);
                    password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    //不可见
                    eye.setImageResource(R.drawable.zy02_yes);
                    password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                //做反向操作
                beye = !beye;
                password.postInvalidate();
                // Moves the cursor to the end of the text after the transformation swap.
                CharSequence text = password.getText();
                //验证是否为可编辑文本,并接收转换text
                if (text instanceof Spannable) {
                    Spannable spanText = (Spannable) text;
                    //光标跟随文本结尾
                    Selection.setSelection(spanText, text.length());
                }
                break;
            case R.id.stu_login:
                submitLogin();
                break;
            case R.id.stu_register:
                startActivity(new Intent(this, RegisterActitity.class));
                break;
            case R.id.forget_pwd:
                startActivity(new Intent(this, ForgetPwd_Activity_01.class));
                break;
            case R.id.acc_del:
                // Clearing the account also clears the password, and the button is disabled
                // because the password is now empty.
                username.setText("");
                password.setText("");
                setUsable(false);
                break;
            case R.id.pas_del:
                password.setText("");
                setUsable(false);
                break;
            case R.id.iv_weixin:
                regTOWx();
                // Requests the snsapi_userinfo scope with a fixed state; the result is not handled
                // here but arrives later as the local "success" broadcast.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "inwave";
                api.sendReq(req);
                // This dialog stays up until intoMainAcrivity runs from the receiver or onStop
                // dismisses it.
                progressDialog = MyToast.showLRDialog(this, "正在调起微信... ");
                break;
            default:
                break;
        }
    }

    /**
     * Registered only for the "success" action, so the TextUtils.equals check guards against any
     * other action reaching it.
     */
    class WX_BroadcastReceiver extends BroadcastReceiver {
        private ProgressDialog progressDialog;

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.equals("success", action)) {
                // Replaces the activity's progressDialog with a login dialog; intoMainAcrivity,
                // called right after, dismisses that same dialog once MainActivity is started.
                LoginActivity.this.progressDialog = MyToast.showLRDialog(LoginActivity.this, "正在登录...");
                // Reads the uid already held in SPUserInfoUtils and caches it with the same fixed
                // string used when auth_type is "1".
                SPLogin.setLogin(SPUserInfoUtils.getUid(), "123456");//缓存登录操作
                intoMainAcrivity();
                // 接收自定义消息
                setTagPush();
            }
        }
    }

    /**
     * 账号和密码输入框的内容监听
     */
    class EditChangedListener implements TextWatcher {
        /**
         * Set in beforeTextChanged and read in afterTextChanged, so both callbacks of one edit
         * work on the same reference.
         */
        private CharSequence temp = "";// 监听前的文本
        private int editStart;// 光标开始位置
        private int editEnd;// 光标结束位置
        private final int charMaxNum = 6;
        private EditText et;

        public EditChangedListener(EditText et) {
            this.et = et;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

                temp = s;
                // This runs for both fields, so it can briefly show the account icon during a
                // password edit; afterTextChanged then sets the icons for the field actually
                // edited.
                if(temp.length() > 0){
                    acc_del.setVisibility(View.VISIBLE);
                    pas_del.setVisibility(View.GONE);
                }

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Length zero hides only the edited field's delete icon and leaves the button state
            // unchanged.
            if (temp.length() == 0) {
                if (et.getId() == R.id.password) {
                    pas_del.setVisibility(View.GONE);
                } else {
                    acc_del.setVisibility(View.GONE);
                }

            } else {
                if (et.getId() == R.id.password) {
                    acc_del.setVisibility(View.GONE);
                    pas_del.setVisibility(View.VISIBLE);
                    // Only password edits change the button: for example a length of 6 enables it
                    // and 5 disables it, while account edits never touch it.
                    if(temp.length()>=6 ) {
                       setUsable(true);
                    } else {
                        setUsable(false);
                    }
                } else {
                    acc_del.setVisibility(View.VISIBLE);
                    pas_del.setVisibility(View.GONE);
                }
            }

        }
    }
    /**
     * 关闭正在显示的进度框
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Covers the case where the user leaves for WeChat or elsewhere while a WeChat dialog is
        // still showing.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
    /**
     * 以用户uid设置推送别名
     */
    private void setTagPush(){
        // Uses the uid stored by the preceding login steps as the alias; the callback ignores the
        // result code, so a failed alias registration passes silently.
        JPushInterface.setAlias(getApplicationContext(), SPUserInfoUtils.getUid(), new TagAliasCallback() {
            @Override
            public void gotResult(int responseCode, String alias, Set<String> tags) {

            }
        });
    }

    private void initRoom(){
        // Sets the user manager's context before loading the live room manager.
        TCUserMgr.getInstance().initContext(getApplicationContext());
        //加载房间管理器
        TCLiveRoomMgr.getLiveRoom();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Hiding the keyboard on pause keeps it from carrying over to the next screen.
        hideKeyboard();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Matches the registration in onCreate so the broadcast manager stops holding this
        // activity's receiver.
        localBroadcastManager.unregisterReceiver(wx);
        /**
         * 设置软键盘的模式：SOFT_INPUT_STATE_ALWAYS_HIDDEN 窗口获得焦点时总是隐藏软键盘
         */
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the input method is active and a focused view with a
        // window token exists; otherwise nothing happens.
        if (imm.isActive()) {
            View focus = getCurrentFocus();
            if (focus != null && focus.getWindowToken() != null) {
                imm.hideSoftInputFromWindow(
                        focus.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public abstract class LoginCallback extends Callback<Response_Login> {
        @Override
        public Response_Login parseNetworkResponse(Response response, int id) throws Exception {
            // Reads the whole body as a string and maps it with Gson onto Response_Login, so
            // onResponse receives the parsed object with its status, msg and data fields.
            String string = response.body().string();
            Gson gson = new Gson();
            return gson.fromJson(string, Response_Login.class);
        }
    }
}
