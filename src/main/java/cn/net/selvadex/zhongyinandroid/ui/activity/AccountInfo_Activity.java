/*
 * Shows account information. The stored username is displayed as the phone number. onClick handles
 * taps on back, the phone row, its number text and the password row. A phone number longer than
 * five characters leads to ChangePhone_Activity; anything shorter leads to RegisterActitity titled
 * for binding a phone number.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPMyProfileUtils;

/**
 * 账号信息
 */

public class AccountInfo_Activity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout title;
    private RelativeLayout account_phone;
    private RelativeLayout account_password;
    private ImageView header_back;
    private TextView header_title;
    private ImageView header_right;
    private TextView account_phone_num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_info);
        initView();
    }

    private void initView() {
        header_back = (ImageView) findViewById(R.id.header_back);
        header_title = (TextView) findViewById(R.id.header_title);
        header_title.setText("账号信息");
        header_right = (ImageView) findViewById(R.id.header_right);
        title = (RelativeLayout) findViewById(R.id.title);
        title = (RelativeLayout) findViewById(R.id.account_phone);
        account_phone_num = (TextView)findViewById(R.id.account_phone_num);
        // The username doubles as the bound phone number, and onClick later decides binding from
        // this text.
        account_phone_num.setText(SPMyProfileUtils.getUsername());
        account_password = (RelativeLayout) findViewById(R.id.account_password);


        account_phone = (RelativeLayout) findViewById(R.id.account_phone);
        account_phone.setOnClickListener(this);
        header_back.setOnClickListener(this);
        account_phone_num.setOnClickListener(this);
        // header_right is registered but has no case in onClick, so its taps are ignored.
        header_right.setOnClickListener(this);
        account_password.setOnClickListener(this);
    }

    /**
     * 响应界面里全部的点击效果
     */

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.header_back:
                finish();
                break;

            case R.id.account_phone:
            case R.id.account_phone_num:
                // Text longer than 5 characters counts as a bound number: an 11-digit number opens
                // the change screen, while an empty username (length 0) opens binding.
                if (account_phone_num.getText().toString().length()>5){
                    Intent intent = new Intent(this,ChangePhone_Activity.class);
                    startActivity(intent);
                }else{
                    //没绑定
                    Intent  intent= new Intent(this,RegisterActitity.class);
                    // The "title" extra labels the register screen as phone binding.
                    intent.putExtra("title","绑定手机号");
                    startActivity(intent);
                }
                break;
            case R.id.account_password:
                Intent intent = new Intent(this,ChangePassword_Activity.class);
                startActivity(intent);
                break;
        }

    }

}
