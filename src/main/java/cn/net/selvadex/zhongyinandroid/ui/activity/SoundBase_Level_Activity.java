/*
 * Shows a level picker for one module and opens the test screen for the chosen level once a user
 * id is stored. onCreate reads the module code from the launching intent before initView, which
 * uses that code to pick the header title. onClick finishes on back. For any other tap it checks
 * the stored uid: if there is none, it offers login or registration in a dialog; otherwise it
 * starts YueLi_Test_Activity with a fixed list path, the module, a type code and a level name as
 * the action.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;

public class SoundBase_Level_Activity extends BaseActivity implements View.OnClickListener {

    private ImageView header_back;
    private TextView header_title;
    private TextView header_right;
    private RelativeLayout title;
    private ImageView primary,advanced,intermediate;
    /**
     * Module code from the launching intent. It is null when the extra is absent, and then the
     * title stays unchanged and null is forwarded to the test screen.
     */
    private String module;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initView, which relies on it to set the title.
        module=getIntent().getStringExtra("module");
        setContentView(R.layout.activity_soundbase_level);
        initView();
    }

    private void initView() {
        header_back = (ImageView) findViewById(R.id.header_back);
        header_title = (TextView) findViewById(R.id.header_title);
        // The null check is needed because a switch on a null String throws NullPointerException.
        // An unknown code matches no case and keeps the layout's own title.
        if (module!=null){
            switch (module){
                case "23":
                    header_title.setText("乐理知识");
                    break;
                case "24":
                    header_title.setText("练耳练习");
                    break;
                case "25":header_title.setText("模拟考试");
                    break;
            }
        }

        header_right = (TextView) findViewById(R.id.header_right);

        title = (RelativeLayout) findViewById(R.id.title);
        primary = (ImageView) findViewById(R.id.primary);
        intermediate= (ImageView) findViewById(R.id.intermediate);
        advanced = (ImageView) findViewById(R.id.advanced);


        header_back.setOnClickListener(this);
        header_right.setOnClickListener(this);
        primary.setOnClickListener(this);
        intermediate.setOnClickListener(this);
        advanced.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Back is handled before the login check, so leaving the screen never requires being
        // logged in.
        if (v.getId()==R.id.header_back){
            finish();
            return;
        }
        // A null or empty uid counts as logged out. This check runs for every registered view
        // except back, including header_right.
        if (TextUtils.isEmpty(SPUserInfoUtils.getUid())){
            new AlertDialog.Builder(this,R.style.ConfirmDialogStyle).setTitle("提示").setMessage("你还没有登录!").setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(SoundBase_Level_Activity.this, LoginActivity.class);
                    intent.setAction("Login");
                    SoundBase_Level_Activity.this.startActivity(intent);
                }
            }).setNeutralButton("去注册", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(SoundBase_Level_Activity.this, RegisterActitity.class);
                    intent.setAction("Regist");
                    SoundBase_Level_Activity.this.startActivity(intent);
                }
            }).setNegativeButton("取消", null).show();
        }else{
            // Every level gets the same list path and module. The switch then adds the type code
            // and the action; for example, tapping intermediate with module "24" sends module 24,
            // type 3 and action 中级.
            Intent intent=new Intent(this, YueLi_Test_Activity.class);
            intent.putExtra("path", "http://203.0.113.10/app/api.php?m=category&a=showList");
            intent.putExtra("module",module);
            // A tap on header_right also reaches this switch but matches no case, so nothing
            // starts.
            switch (v.getId()){
                case R.id.primary:
                    intent.putExtra("type","2");
                    intent.setAction("初级");
                    startActivity(intent);
                    break;
                case R.id.intermediate:
                    intent.setAction("中级");
                    intent.putExtra("type","3");
                    startActivity(intent);
                    break;
                case R.id.advanced:
                    // Module "25" has no advanced level, so a toast is shown instead of starting
                    // the test; primary and intermediate still work for it.
                    if ("25".equals(module)){
                        MyToast.showToast("还没有题目哦");
                    }else {
                        intent.setAction("高级");
                        intent.putExtra("type","4");
                        startActivity(intent);
                    }
                    break;

            }
        }
    }
}
