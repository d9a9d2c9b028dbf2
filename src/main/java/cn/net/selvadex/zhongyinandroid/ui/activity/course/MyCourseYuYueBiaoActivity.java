/*
 * Collects a course sign-up form (name, age, phone, campus and lesson count) and posts it along
 * with the stored user's token, type and id. onCreate sets the title and reads the course id and
 * name from the launching intent, and setListener routes the back icon, both campus-picker
 * triggers and the submit image into onClick. The campus is shared state: showPicker writes it
 * when an option is confirmed, and requestData reads it when building the POST. The reply arrives
 * asynchronously in a StringCallback that shows success or the server's message in a toast.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.YuYueBaoMingBean;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.Validator;
import cn.net.selvadex.zhongyinandroid.utils.JsonValidator;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.widget.WheelView;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Locale;

import okhttp3.Call;

public class MyCourseYuYueBiaoActivity extends BaseAutolayoutActivity {


    @BindView(R.id.iv_left_title)
    ImageView mIvLeftTitle;
    @BindView(R.id.tv_title_center)
    TextView mTvTitleCenter;
    @BindView(R.id.iv_right_title)
    ImageView mIvRightTitle;
    @BindView(R.id.et_name_yuyuebiao)
    EditText mEtNameYuyuebiao;
    @BindView(R.id.et_age_yuyuebiao)
    EditText mEtAgeYuyuebiao;
    @BindView(R.id.et_phone_yuyuebiao)
    EditText mEtPhoneYuyuebiao;
    @BindView(R.id.tv_sname_yuyuebiao)
    TextView mTvSnameYuyuebiao;
    @BindView(R.id.iv_right_yuyuebiao)
    ImageView mIvRightYuyuebiao;
    @BindView(R.id.et_jieshu_yuyuebiao)
    EditText mEtJieshuYuyuebiao;
    @BindView(R.id.iv_baoming_yuyuebiao)
    ImageView mIvBaomingYuyuebiao;

    /**
     * Campus text chosen in the picker; it stays null until a pick is confirmed and is sent as the
     * "compus" parameter.
     */
    private String mSname;
    /**
     * Course id and name come from the "cid" and "cname" intent extras and are passed to the
     * request unchanged; each is null if the caller did not supply that extra.
     */
    private String mCname;
    private String mCid;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_baomingbiao;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).init();
        setTitle();
        // Runs in onCreate so the course id and name are set before any submit click can read
        // them.
        getData();
    }

    private void setTitle() {
        mTvTitleCenter.setText("报名表");
    }

    @Override
    protected void setListener() {
        super.setListener();
        mIvLeftTitle.setOnClickListener(this);
        // The arrow icon and the campus text both open the same picker.
        mIvRightYuyuebiao.setOnClickListener(this);
        mTvSnameYuyuebiao.setOnClickListener(this);
        mIvBaomingYuyuebiao.setOnClickListener(this);
    }

    private void getData() {
        Intent intent = getIntent();
        mCid = intent.getStringExtra("cid");
        mCname = intent.getStringExtra("cname");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_right_yuyuebiao:
                showPicker();
                break;
            case R.id.tv_sname_yuyuebiao:
                showPicker();
                break;
            case R.id.iv_baoming_yuyuebiao:
                requestData();
                break;
            case R.id.iv_left_title:
                finish();
                break;
        }
    }

    /**
     * Checks run in a fixed order (name, age, phone, campus, lesson count), and only the first
     * failure shows a toast. The POST is sent only when every check passes. For example, a filled
     * name with an empty age shows "请输入年龄" and sends nothing.
     */
    private void requestData() {
        String name = mEtNameYuyuebiao.getText().toString();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
        } else{
            String age = mEtAgeYuyuebiao.getText().toString();
            if (TextUtils.isEmpty(age)) {
                Toast.makeText(this, "请输入年龄", Toast.LENGTH_SHORT).show();
            }else {
                String phone = mEtPhoneYuyuebiao.getText().toString();
                // The phone must be non-empty and pass Validator.isMobile; either failure shows
                // the same prompt.
                if (TextUtils.isEmpty(phone) || !Validator.isMobile(phone)) {
                    Toast.makeText(this, "请输入联系方式", Toast.LENGTH_SHORT).show();
                } else {
                    // Until a campus is picked, mSname is null, which stops the submission here.
                    if (mSname == null && TextUtils.isEmpty(mSname)) {
                        Toast.makeText(this, "请选择校区", Toast.LENGTH_SHORT).show();
                    } else {
                        String jieshu = mEtJieshuYuyuebiao.getText().toString();
                        if (TextUtils.isEmpty(jieshu)) {
                            Toast.makeText(this, "请输入报课节数", Toast.LENGTH_SHORT).show();
                        }else {
                            // Form fields go out with the token, type and oa id from
                            // SPUserInfoUtils. state is fixed to "1" and sex is sent empty.
                            OkHttpUtils.post()
                                    .url("http://203.0.113.10/gywl/api.php?m=oa&a=add_bespoke")
                                    .addParams("accesstoken", SPUserInfoUtils.getToken())
                                    .addParams("type", SPUserInfoUtils.getType())
                                    .addParams("name", name)
                                    .addParams("age", age)
                                    .addParams("phone", phone)
                                    .addParams("compus", mSname)
                                    .addParams("number", jieshu)
                                    .addParams("uid", SPUserInfoUtils.getOa_id())
                                    .addParams("state", "1")
                                    .addParams("sex", "")
                                    .addParams("cid", mCid)
                                    .addParams("cname", mCname)
                                    .build()
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            // A transport failure shows a generic retry toast and
                                            // leaves the form as entered.
                                            Toast.makeText(MyCourseYuYueBiaoActivity.this, "报名失败，请稍后重试", Toast.LENGTH_SHORT).show();
                                        }

                                        @Override
                                        public void onResponse(String response, int id) {
                                            // The reply is logged, and only text that
                                            // JsonValidator accepts is parsed; anything else ends
                                            // the callback with no toast.
                                            Logger.json(response.toString());
                                            JsonValidator jsonValidatorbaoming = new JsonValidator();
                                            if (jsonValidatorbaoming.validate(response.toString())) {
                                                Gson baomingParser = new Gson();
                                                YuYueBaoMingBean yuYueBaoMingBean = baomingParser.fromJson(response.toString(), YuYueBaoMingBean.class);
                                                // Status 1 is treated as success; any other status
                                                // shows the server's msg text.
                                                if (yuYueBaoMingBean.getStatus() == 1) {
                                                    Toast.makeText(MyCourseYuYueBiaoActivity.this, "报名成功", Toast.LENGTH_SHORT).show();
                                                }else {
                                                    Toast.makeText(MyCourseYuYueBiaoActivity.this, yuYueBaoMingBean.getMsg(), Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        }
                                    });
                        }
                    }
                }
            }
        }
    }

    public void showPicker() {
        // Picks a Chinese or English picker title, depending on whether the default locale's
        // display language name contains "中文".
        boolean isChinese = Locale.getDefault().getDisplayLanguage().contains("中文");
        // The two fixed campus names are the only choices, and the chosen string itself becomes
        // mSname.
        OptionPicker picker = new OptionPicker(this, new String[]{
                "中央院总校区" , "太阳宫校区"
        });
        picker.setCycleDisable(false);
        picker.setTopBackgroundColor(0xFFEEEEEE);
        picker.setTopHeight(30);
        picker.setTopLineColor(0xFFEEEEEE);
        picker.setTopLineHeight(1);
        picker.setTitleText(isChinese ? "请选择" : "Please pick");
        picker.setTitleTextColor(0xFF2B2B2B);
        picker.setTitleTextSize(14);
        picker.setCancelTextColor(0xFFEA6254);
        picker.setCancelTextSize(13);
        picker.setSubmitTextColor(0xFFEA6254);
        picker.setSubmitTextSize(13);
        picker.setTextColor(0xFF2B2B2B, 0xFFB3B3B3);
        WheelView.DividerConfig config = new WheelView.DividerConfig();
        config.setColor(0x00000000);//线颜色
        config.setAlpha(1);//线渐淡
        config.setRatio(0.125f);//线比率
        picker.setDividerConfig(config);
        picker.setBackgroundColor(0xFFFFFFFF);
        picker.setSelectedIndex(7);
        picker.setCanceledOnTouchOutside(true);
        // On confirm, the item is stored and echoed into the campus text view, so the next submit
        // sends the shown value.
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                mSname = item;
                mTvSnameYuyuebiao.setText(item);
            }
        });
        picker.show();
    }

}
