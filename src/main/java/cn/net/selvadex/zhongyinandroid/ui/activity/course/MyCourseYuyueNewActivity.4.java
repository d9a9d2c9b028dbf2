package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import byc.imagewatcher.ImageWatcher;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.PingjiaYuyueAdapter;
import cn.net.selvadex.zhongyinandroid.adapter.ShiPinFragmentPagerAdapter;
import cn.net.selvadex.zhongyinandroid.adapter.YuyueTeacherAdapter;
import cn.net.selvadex.zhongyinandroid.bean.YuYueBaoMingBean;
import cn.net.selvadex.zhongyinandroid.bean.YuyueNewBean;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.utils.JsonValidator;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.widget.WheelView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

public class MyCourseYuyueNewActivity extends BaseAutolayoutActivity implements ImageWatcher.OnPictureLongPressListener {
    @BindView(R.id.tv_sex_yuyue)
    TextView mTvSexYuyue;
    @BindView(R.id.et_age_yuyue)
    EditText mEtAgeYuyue;
    @BindView(R.id.tv_address_yuyue)
    TextView mTvAddressYuyue;
    @BindView(R.id.et_phone_yuyue)
    EditText mEtPhoneYuyue;
    @BindView(R.id.et_name_yuyue)
    EditText mEtNameYuyue;
    @BindView(R.id.tv_tijiao_yuyue)
    TextView mTvTijiaoYuyue;
    @BindView(R.id.ll_tijiao_yuyue)
    LinearLayout mLlTijiaoYuyue;
    @BindView(R.id.rl_jiazai)
    RelativeLayout mRlJiazai;
    @BindView(R.id.sv_yuyue)
    ScrollView mRootScrollView;
    private String mCname;
    String[] sex = new String[]{"男", "女"};
    String[] address = new String[]{"央院校区", "太阳宫校区", "长楹校区"};
    private String mCid = "1";
    private List<YuyueNewBean.DataBean.TeacherBean> mListTeacher = new ArrayList<>();
    private List<YuyueNewBean.DataBean.PriceBean> mListPrice = new ArrayList<>();
    private YuyueTeacherAdapter yuyueTeacherAdapter;
    private PingjiaYuyueAdapter pingjiaYuyueAdapter;
    private List<Fragment> listfragment = new ArrayList<>();
    private ShiPinFragmentPagerAdapter shiPinFragmentPagerAdapter;
    private ShipinYuyueFragment shipinYuyueFragment;
    private ShipinYuyueFragment2 shipinYuyueFragment2;
    private ShipinYuyueFragment3 shipinYuyueFragment3;
    private ShipinYuyueFragment4 shipinYuyueFragment4;
    private List<String> urlList = new ArrayList<>();
    private String state = "0";
    private String title = "音乐启蒙亲子课";
    private List<YuyueNewBean.DataBean.RecommendBean> recommendList = new ArrayList<>();
    private String bespoke_type = "0";

    private void requestData() {
        OkHttpUtils
                .post()
                .url("http://203.0.113.10/gywl/api.php? m=bespoke&a=getinfo_new")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("id", mCid)
                .build()
                .execute(new StringCallback() {
                    private String title;

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response.toString());
                        JsonValidator jsonValidator = new JsonValidator();
                        if (jsonValidator.validate(response.toString())) {
                            YuyueNewBean yuyueNewBean = new Gson().fromJson(response.toString(), YuyueNewBean.class);
                            if (yuyueNewBean.getStatus() == 1) {
                                YuyueNewBean.DataBean data = yuyueNewBean.getData();
                                setView(data.getList());
                                title = data.getList().getTitle();
                                bespoke_type = data.getBespoke_type();
                                if (bespoke_type.equals("1")) {
                                    mLlTijiaoYuyue.setBackgroundColor(Color.parseColor("#999999"));
                                    mTvTijiaoYuyue.setText("已预约");
                                    mTvTijiaoYuyue.setClickable(false);
                                }
                                state = data.getList().getState();
                                title = data.getList().getTitle();
                                initIcon();
                                List<YuyueNewBean.DataBean.TeacherBean> teacher = data.getTeacher();
                                if (teacher != null && teacher.size() != 0) {
                                    mListTeacher.addAll(teacher);
                                    yuyueTeacherAdapter.notifyDataSetChanged();
                                }
                                List<YuyueNewBean.DataBean.PriceBean> price = data.getPrice();
                                if (price != null && price.size() != 0) {
                                    mListPrice.addAll(price);
                                    pingjiaYuyueAdapter.notifyDataSetChanged();
                                }
                                List<YuyueNewBean.DataBean.LiveBean> live = data.getLive();
                                if (live != null && live.size() != 0) {
                                    if (live.size() == 1) {
                                        shipinYuyueFragment = new ShipinYuyueFragment();
                                        shipinYuyueFragment.setmResponse(live);
                                        listfragment.add(shipinYuyueFragment);
                                    } else if (live.size() == 2) {
                                        shipinYuyueFragment = new ShipinYuyueFragment();
                                        shipinYuyueFragment.setmResponse(live);
                                        listfragment.add(shipinYuyueFragment);
                                        shipinYuyueFragment2 = new ShipinYuyueFragment2();
                                        shipinYuyueFragment2.setmResponse(live);
                                        listfragment.add(shipinYuyueFragment2);
                                    } else if (live.size() == 3) {
                                        shipinYuyueFragment = new ShipinYuyueFragment();
                                        shipinYuyueFragment.setmResponse(live);
                                        listfragment.add(shipinYuyueFragment);
                                        shipinYuyueFragment2 = new ShipinYuyueFragment2();
                                        shipinYuyueFragment2.setmResponse(live);
                                        listfragment.add(shipinYuyueFragment2);
                                        shipinYuyueFragment3 = new ShipinYuyueFragment3();
                                        shipinYuyueFragment3.setmResponse(live);
                                        listfragment.add(shipinYuyueFragment3);
                                    } else if (live.size() == 4) {
                                        shipinYuyueFragment = new ShipinYuyueFragment();
                                        shipinYuyueFragment.setmResponse(live);
                                        listfragment.add(shipinYuyueFragment);
                                        shipinYuyueFragment2 = new ShipinYuyueFragment2();
                                        shipinYuyueFragment2.setmResponse(live);
                                        listfragment.add(shipinYuyueFragment2);
                                        shipinYuyueFragment3 = new ShipinYuyueFragment3();
                                        shipinYuyueFragment3.setmResponse(live);
                                        listfragment.add(shipinYuyueFragment3);
                                        shipinYuyueFragment4 = new ShipinYuyueFragment4();
                                        shipinYuyueFragment4.setmResponse(live);
                                        listfragment.add(shipinYuyueFragment4);
                                    }
                                    shiPinFragmentPagerAdapter.notifyDataSetChanged();
                                }
                                List<YuyueNewBean.DataBean.AmbientBean> ambient = data.getAmbient();
                                if (ambient != null && ambient.size() != 0) {
                                    setHuanjingView(ambient);
                                    for (int i = 0; i < ambient.size(); i++) {
                                        urlList.add(ambient.get(i).getImg());
                                    }
                                }
                                List<YuyueNewBean.DataBean.RecommendBean> recommend = data.getRecommend();
                                if (recommend != null && recommend.size() != 0) {
                                    recommendList.addAll(recommend);
                                    setXiangguan(recommend);
                                }
                                mRlJiazai.setVisibility(View.GONE);
                                dialog.dismiss();
                                mRootScrollView.fullScroll(ScrollView.FOCUS_UP);
                            }
                        }
                    }
                });
    }

    @Override
    public void onPictureLongPress(ImageView v, String pictureUrl, int pos) {

    }

    public void showPicker() {
        final String text = Locale.getDefault().getDisplayLanguage();
        final boolean isChinese = text.contains("中文");
        String[] options1Items = new String[]{"央院校区", "太阳宫校区", "长楹校区"};

        OptionPicker picker = new OptionPicker(this, options1Items);
        picker.setCycleDisable(true);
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
        config.setAlpha(1);
        config.setRatio((float) (1.0 / 8.0));//线比率
        picker.setDividerConfig(config);
        picker.setBackgroundColor(0xFFFFFFFF);
        picker.setSelectedIndex(7);
        picker.setCanceledOnTouchOutside(true);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                mTvAddressYuyue.setText(item);
            }
        });
        picker.show();
    }

    private void submitData() {
        String name = mEtNameYuyue.getText().toString();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
        } else {
            String sex = mTvSexYuyue.getText().toString();
            if (TextUtils.isEmpty(sex)) {
                Toast.makeText(this, "请选择性别", Toast.LENGTH_SHORT).show();
            } else {
                String age = mEtAgeYuyue.getText().toString();
                if (TextUtils.isEmpty(age)) {
                    Toast.makeText(this, "请输入年龄", Toast.LENGTH_SHORT).show();
                } else {
                    String phone = mEtPhoneYuyue.getText().toString();
                    if (TextUtils.isEmpty(phone)) {
                        Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    } else {
                        String address = mTvAddressYuyue.getText().toString();
                        if (TextUtils.isEmpty(address) || address.equals("请选择")) {
                            Toast.makeText(this, "请选择校区", Toast.LENGTH_SHORT).show();
                        } else {
                            // map the campus name to the campus id sent to the server
                            if (address.contains("央")) {
                                address = "1";
                            }
                            if (address.contains("太阳宫")) {
                                address = "2";
                            }
                            if (address.contains("长楹")) {
                                address = "3";
                            }
                            OkHttpUtils
                                    .post()
                                    .url("http://203.0.113.10/gywl/api.php?m=experience&a=bespoke_add_one")
                                    .addParams("accesstoken", SPUserInfoUtils.getToken())
                                    .addParams("oa_id", SPUserInfoUtils.getOa_id())
                                    .addParams("cid", mCid)
                                    .addParams("username", name)
                                    .addParams("age", age)
                                    .addParams("phone", phone)
                                    .addParams("campus", address)
                                    .addParams("sex", sex)
                                    .addParams("source", "APP")
                                    .addParams("classname", mCname)
                                    .build()
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {

                                        }

                                        @Override
                                        public void onResponse(String response, int id) {
                                            Logger.json(response.toString());
                                            JsonValidator jsonValidator = new JsonValidator();
                                            if (jsonValidator.validate(response.toString())) {
                                                YuYueBaoMingBean yuYueBaoMingBean = new Gson().fromJson(response.toString(), YuYueBaoMingBean.class);
                                                if (yuYueBaoMingBean.getStatus() == 1) {
                                                    Toast.makeText(MyCourseYuyueNewActivity.this, "预约成功", Toast.LENGTH_SHORT).show();
                                                    mLlTijiaoYuyue.setBackgroundColor(Color.parseColor("#999999"));
                                                    mTvTijiaoYuyue.setText("已预约");
                                                    mTvTijiaoYuyue.setClickable(false);
                                                } else
                                                    Toast.makeText(MyCourseYuyueNewActivity.this, yuYueBaoMingBean.getMsg(), Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(MyCourseYuyueNewActivity.this, "服务器异常,稍后重试", Toast.LENGTH_SHORT).show();
                                                Intent intent = new Intent(MyCourseYuyueNewActivity.this, MyCourseActivity.class);
                                                startActivity(intent);
                                                finish();
                                            }
                                        }
                                    });
                        }
                    }
                }
            }
        }
    }
}
