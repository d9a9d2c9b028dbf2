/*
 * Sells a single plan and tracks whether the user has bought it. `onCreate` loads three fixed
 * images, requests the course info and registers a local receiver for the `"order_success"`
 * action. The course response sets the price labels and stores `id`, `price` and `order`, where an
 * order value of "1" marks the plan as bought. Tapping buy creates an order from the stored `id`
 * and `price`, then hands the returned WeChat payment fields to `MyApplication.iWxApi`; a later
 * `"order_success"` broadcast flips the button label to bought. Tapping support opens a bottom
 * dialog, and Back always goes to `MainActivity`.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.ceping;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.GuanjiaBean;
import cn.net.selvadex.zhongyinandroid.bean.GuanjiaPayBean;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.MainActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.BaseAutolayoutActivity;
import cn.net.selvadex.zhongyinandroid.ui.widget.dialog.ButtomDialogView;
import cn.net.selvadex.zhongyinandroid.utils.JsonValidator;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 测评管家
 */
public class CepingGuanjiaActivity extends BaseAutolayoutActivity {


    @BindView(R.id.iv_img1)
    ImageView ivImg1;
    @BindView(R.id.iv_img2)
    ImageView ivImg2;
    @BindView(R.id.iv_img3)
    ImageView ivImg3;
    @BindView(R.id.ll_kefu)
    LinearLayout llKefu;
    @BindView(R.id.tv_price1)
    TextView tvPrice1;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.ll_goumai)
    LinearLayout llGoumai;
    /**
     * `id`, `price` and `order` are filled only by `setView2`, so they stay null until the course
     * info arrives. `requestPayData` sends the first two, and `order` gates the buy button.
     */
    private String id;
    private String price;
    @BindView(R.id.tv_mai)
    TextView tvMai;
    private String order;
    /**
     * `onCreate` registers the receiver with this manager, and `onDestroy` unregisters it, so
     * those two calls stay paired.
     */
    private LocalBroadcastManager instance;
    private WX_BroadcastReceiver wx_broadcastReceiver;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_guanjia;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView();
        requestData();
        instance = LocalBroadcastManager.getInstance(this);
        wx_broadcastReceiver = new WX_BroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // The action string must match exactly the action the payment-success sender broadcasts
        // locally.
        intentFilter.addAction("order_success");
        instance.registerReceiver(wx_broadcastReceiver, intentFilter);
    }

    private void setView() {
        Glide.with(CepingGuanjiaActivity.this).load("http://web.example/gywl/weChat/img/ykgj01.png").into(ivImg1);
        Glide.with(CepingGuanjiaActivity.this).load("http://web.example/gywl/weChat/img/ykgj02.png").into(ivImg2);
        Glide.with(CepingGuanjiaActivity.this).load("http://web.example/gywl/weChat/img/ykgj03.png").into(ivImg3);
    }

    /**
     * Shows `price` with a currency sign and `subtitle` as the original price. It stores the plan
     * fields for the buy flow and picks the button label: "1" means already bought, anything else
     * means buy now.
     */
    private void setView2(GuanjiaBean.DataBean.ListBean list) {
        tvPrice1.setText("￥" + list.getPrice());
        tvPrice2.setText("原价￥" + list.getSubtitle());
        id = list.getId();
        price = list.getPrice();
        order = list.getOrder();
        if (list.getOrder().equals("1")) {
            tvMai.setText("已购买");
        } else {
            tvMai.setText("立即购买");
        }
    }

    @Override
    protected void setListener() {
        // The base class registers its own listeners first. `onClick` likewise calls
        // `super.onClick` before handling these two ids.
        super.setListener();
        llKefu.setOnClickListener(this);
        llGoumai.setOnClickListener(this);
    }

    private void requestData() {
        OkHttpUtils
                .get()
                .url("http://203.0.113.1/gywl/api.php?m=information&a=course_info")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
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
                            //请求成功
                            GuanjiaBean guanjiaBean = new Gson().fromJson(response.toString(), GuanjiaBean.class);
                            // The plan fields are set only when the body is valid JSON and the
                            // status is 1. Otherwise `order` stays null and the buy tap does
                            // nothing.
                            if (guanjiaBean.getStatus() == 1) {
                                GuanjiaBean.DataBean.ListBean list = guanjiaBean.getData().getList();
                                setView2(list);
                            }
                        }
                    }
                });
    }

    /**
     * Creates an order for the loaded plan, using the server-issued plan id and its price with a
     * fixed state of "0". A status of 1 leads straight to the WeChat payment request.
     */
    private void requestPayData() {
        OkHttpUtils
                .get()
                .url("http://203.0.113.1/gywl/api.php?m=order&a=news_add")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("buyId", id)//套餐后台返回的id
                .addParams("price", price)//套餐的金额
                .addParams("state", "0")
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
                            GuanjiaPayBean guanjiaPayBean = new Gson().fromJson(response.toString(), GuanjiaPayBean.class);
                            if (guanjiaPayBean.getStatus() == 1) {
                                // The payment fields are read from `data.wxpay.message` in the
                                // order response.
                                GuanjiaPayBean.DataBean.WxpayBean.MessageBean message = guanjiaPayBean.getData().getWxpay().getMessage();
                                PayReq req = new PayReq();
                                req.appId = "YOUR_WECHAT_APP_ID";
                                req.partnerId = message.getPartnerid();
                                req.prepayId = message.getPrepayid();
                                req.nonceStr = message.getNoncestr();
                                // `PayReq` holds every field as a string, so the numeric timestamp
                                // is converted.
                                req.timeStamp = String.valueOf(message.getTimestamp());
                                req.packageValue = "Sign=WXPay";
                                req.sign = message.getSign();
                                // The transaction tag comes back in the WeChat SDK's response, so
                                // a result handler can match it to this plan purchase.
                                req.transaction = "guanjiaPay";
                                // Payment happens in the WeChat app, and `sendReq` returns without
                                // a result. This class sees success only through the
                                // `"order_success"` broadcast.
                                MyApplication.iWxApi.sendReq(req);
                            }

                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_kefu:
                View inflate = LayoutInflater.from(this).inflate(R.layout.item_buttom_guanjia, null, false);
                ButtomDialogView buttomDialogView = new ButtomDialogView(this, inflate,
                        false, false);
                buttomDialogView.show();
                break;
            case R.id.ll_goumai:
                // 套餐信息未加载时不发起支付
                if (order != null && !order.equals("1")) {
                    requestPayData();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the receiver from touching `tvMai` after the activity is gone.
        instance.unregisterReceiver(wx_broadcastReceiver);
    }

    @Override
    public void onBackPressed() {
        // Back does not return to the previous screen. It always starts `MainActivity` and closes
        // this activity.
        Intent intent = new Intent(CepingGuanjiaActivity.this,MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * An inner (non-static) receiver, so it can update this activity's `tvMai`. It reacts only to
     * `"order_success"` and changes just the button label.
     */
    class WX_BroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("order_success".equals(intent.getAction())) {
                tvMai.setText("已购买");
            }
        }
    }
}
