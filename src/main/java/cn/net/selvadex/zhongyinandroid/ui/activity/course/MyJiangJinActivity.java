/*
 * Shows a prize balance handed over by the launching screen and lets the user ask to withdraw it.
 * onCreate reads the "price" extra and then fills the title and balance text. setListener routes
 * four images to the shared onClick, which opens a details screen or a share screen, starts a
 * withdrawal, or closes the activity. A withdrawal needs a non-empty name, a non-empty account and
 * a positive balance. It then sends one GET with the stored user id, type and token and reports
 * the server's status in a toast.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.MyResponse;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.utils.JsonValidator;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class MyJiangJinActivity extends BaseAutolayoutActivity {


    @BindView(R.id.iv_left_title)
    ImageView ivLeftTitle;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.iv_right_title)
    ImageView ivRightTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.tv_right_title2)
    TextView tvRightTitle2;
    @BindView(R.id.tv_tixian1)
    TextView tvTixian1;
    @BindView(R.id.tv_tixian2)
    TextView tvTixian2;
    @BindView(R.id.iv_mingxi_jiangjin)
    ImageView ivMingxiJiangjin;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_zhanghao)
    EditText etZhanghao;
    @BindView(R.id.rl_tixian)
    RelativeLayout rlTixian;
    @BindView(R.id.iv_yaoqing_jiangjin)
    ImageView ivYaoqingJiangjin;
    @BindView(R.id.iv_tixian_jiangjin)
    ImageView ivTixianJiangjin;
    /**
     * Balance text taken from the intent's "price" extra, or null when none was passed; it is both
     * displayed and sent unchanged as the withdrawal amount.
     */
    private String price;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_jiangjin;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).init();

        // getData must run before setTitle, because setTitle reads price.
        getData();
        setTitle();

    }

    private void getData() {

        price = getIntent().getStringExtra("price");

    }

    private void setTitle() {

        tvTitleCenter.setText("现有奖金");

        // For price "12.5" the label reads "12.5元"; with no extra it shows "0.0元" while price
        // itself stays null, so a withdrawal is still refused.
        if (price != null) {

            tvTixian2.setText( price + "元");
        } else {
            tvTixian2.setText("0.0" + "元");
        }

    }

    @Override
    protected void setListener() {
        // Keeps the base class's listener setup before wiring the four images to this activity's
        // onClick.
        super.setListener();
        ivLeftTitle.setOnClickListener(this);
        ivMingxiJiangjin.setOnClickListener(this);
        ivYaoqingJiangjin.setOnClickListener(this);
        ivTixianJiangjin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Ids not handled here do nothing beyond what super.onClick did.
        switch (v.getId()) {
            case R.id.iv_mingxi_jiangjin:
                Intent intent = new Intent(this, JiangJinMingxiActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_yaoqing_jiangjin:
                Intent intent_yaoqing = new Intent(this, HaiBaoShareActivity.class);
                startActivity(intent_yaoqing);
                break;

            case R.id.iv_tixian_jiangjin:
                tiXian();
                break;

            case R.id.iv_left_title:
                finish();
                break;
        }
    }

    private void tiXian() {

        // The checks run in order and stop at the first failure, so the user sees one toast at a
        // time: name, then account, then balance.
        if (TextUtils.isEmpty(etName.getText().toString())) {
            Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(etZhanghao.getText().toString())) {
            Toast.makeText(this, "请输入账号", Toast.LENGTH_SHORT).show();
        } else if (price == null || Double.parseDouble(price) <= 0) {
            Toast.makeText(this, "暂未有可提现的奖金", Toast.LENGTH_SHORT).show();
        } else {

            // The request carries the price string exactly as received, not the parsed double,
            // along with the typed name and account and the credentials read from SPUserInfoUtils.
            OkHttpUtils
                    .get()
                    .url("http://203.0.113.10/gywl/api.php?m=oa&a=t_order")
                    .addParams("oa_id", SPUserInfoUtils.getOa_id())
                    .addParams("type", SPUserInfoUtils.getType())
                    .addParams("accesstoken", SPUserInfoUtils.getToken())
                    .addParams("price", price)
                    .addParams("user_name", etName.getText().toString())
                    .addParams("user_pay", etZhanghao.getText().toString())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A transport failure shows the same failure toast as a rejected
                            // request.
                            Toast.makeText(MyJiangJinActivity.this, "提现失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response, int id) {


                            Logger.json(response.toString());
                            // The body is parsed only if the validator accepts it as JSON;
                            // otherwise the callback ends with no toast at all.
                            JsonValidator jsonValidator = new JsonValidator();
                            if (jsonValidator.validate(response.toString())) {


                                MyResponse myResponse = new Gson().fromJson(response.toString(), MyResponse.class);
                                // Only status 1 counts as success; any other status is reported as
                                // a failed withdrawal.
                                if (myResponse.status == 1) {
                                    Toast.makeText(MyJiangJinActivity.this, "提现成功", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(MyJiangJinActivity.this, "提现失败", Toast.LENGTH_SHORT).show();
                                }

                            }
                        }
                    });

        }
    }
}
