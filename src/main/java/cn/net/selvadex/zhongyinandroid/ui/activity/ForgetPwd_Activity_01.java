/*
 * This is the first step of password recovery. The user enters a phone number, and a text watcher
 * keeps the next button grey and disabled until 11 characters are present. It clears an
 * 11-character entry that fails the mobile check. Pressing next checks the number again and asks
 * the server whether it is registered, with isnew set to "1". Status 1 opens ForgetPwd_Activity_02
 * with the phone number. When that screen returns, this one finishes too, so the user leaves both
 * steps together.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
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

public class ForgetPwd_Activity_01 extends Activity implements View.OnClickListener {

    private EditText forget_phone;
    private Button next;
    private ImageView header_back;
    private TextView header_title;
    private ImageView header_right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpwd_01);
        initView();

    }

    /**
     * The next button starts grey and disabled; only the text watcher enables it.
     */
    private void initView() {
        next = (Button) findViewById(R.id.next);
        forget_phone = (EditText) findViewById(R.id.phone);
        forget_phone.addTextChangedListener(new EditChangedListener(forget_phone));
        next.setOnClickListener(this);
        header_back = (ImageView) findViewById(R.id.header_back);
        header_back.setOnClickListener(this);
        header_title = (TextView) findViewById(R.id.header_title);
        header_title.setText("找回密码");
        header_right = (ImageView) findViewById(R.id.header_right);
        header_right.setVisibility(View.INVISIBLE);
        next.setBackgroundColor(getResources().getColor(R.color.color_h2));
        next.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next:
                submit();

                break;
            case R.id.header_back:
                finish();
                break;
        }
    }

    private void submit() {
        // The number is checked again here because the watcher only looks at length and an exact
        // 11-character match.
        final String phone = forget_phone.getText().toString().trim();


        if (!TextUtils.isEmpty(phone) && Validator.isMobile(phone)) {
            // A local dialog, captured by the callbacks and dismissed on error and after every
            // response.
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("正在处理");
            progressDialog.show();
            OkHttpUtils.post()
                    .url("http://203.0.113.10/app/api.php?m=users&a=phoneIsRegister")
                    .addParams("phone", phone)
                    .addParams("isnew", "1")// 调用类型：找回密码
                    .build()
                    .execute(new MyResponseCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                            MyToast.show(MyApplication.appContext, "网络错误!");
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onResponse(MyResponse response, int id) {
                            // Status 1 means the number can go on to the next step; any other
                            // status shows the server's msg text.
                            if (response.status == 1) {
                                Intent intent = new Intent(ForgetPwd_Activity_01.this, ForgetPwd_Activity_02.class);
                                intent.putExtra("phone", phone);
                                // Request code 111 is the one onActivityResult checks.
                                startActivityForResult(intent, 111);
                            } else {
                                MyToast.show(MyApplication.appContext, response.msg);
                            }
                            progressDialog.dismiss();
                        }
                    });

        } else {
            Toast.makeText(this, "手机号格式不正确", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code for request 111 finishes this screen, so backing out of step two also
        // leaves step one.
        if (requestCode == 111) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Tracks the phone field's text to enforce the format and to switch the next button on and
     * off.
     */
    class EditChangedListener implements TextWatcher {
        private CharSequence temp = "";// 监听前的文本
        private int editStart; // 光标开始位置
        private int editEnd; // 光标结束位置
        private final int charMaxNum = 6;
        private EditText et;

        public EditChangedListener(EditText et) {
            this.et = et;
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            // Stores the text seen before the edit; afterTextChanged reads its length.
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Exactly 11 characters that fail Validator.isMobile clear the field and show a
            // centered warning. Fewer than 11 characters keep next grey and disabled. 11 or more
            // turn it red and enable it, so a valid 11-digit number enables it.
            if (temp.length() == 11 &&  !Validator.isMobile(temp.toString())) {
                forget_phone.setText("");
                Toast t=Toast.makeText(ForgetPwd_Activity_01.this,"手机号格式不正确",Toast.LENGTH_SHORT);
                t.setGravity( Gravity.CENTER,0, 0);
                t.show();
            }
            if(temp.length()<11){
                next.setBackgroundColor(getResources().getColor(R.color.color_h2));
                next.setEnabled(false);
            }else{
                next.setBackgroundColor(getResources().getColor(R.color.app_rad));
                next.setEnabled(true);
            }
        }
    }

    /**
     * Reads the whole response body and maps it to MyResponse with Gson; submit uses it for the
     * registration check.
     */
    public abstract class MyResponseCallback extends Callback<MyResponse> {

        @Override
        public MyResponse parseNetworkResponse(Response response,int id) throws Exception {
            String string = response.body().string();
            return new Gson().fromJson(string, MyResponse.class);
        }
    }
}
