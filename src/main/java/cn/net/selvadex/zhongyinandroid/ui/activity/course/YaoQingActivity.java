/*
 * Shows an invite poster made of a remote background image plus a QR code, a title and a
 * nickname-prefixed line fetched from a server when the screen is created. A long press on the
 * poster layout offers to write it to a fixed file on external storage. The share bar opens a
 * popup whose two items snapshot the same layout and send it as an image message to either the
 * timeline or a chat. Each snapshot goes through viewSaveToImage, which fills the shared bmp field
 * through loadBitmapFromView; shareWebWx reads that field, so the save must run first.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.ErweimaBean;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPMyProfileUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.utils.JsonValidator;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.dravolin.livedemo.common.widget.RewritePopwindow;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;

public class YaoQingActivity extends BaseAutolayoutActivity {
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
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    @BindView(R.id.iv_bg_yaoqing)
    ImageView ivBgYaoqing;
    @BindView(R.id.iv_erweima)
    ImageView ivErweima;
    @BindView(R.id.ll_yaoqing)
    LinearLayout llYaoqing;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    /**
     * Last snapshot drawn from rlImg; loadBitmapFromView writes it and the share handlers read it
     * right afterwards.
     */
    private Bitmap bmp;
    // 创建图片存放地址
    private String savePath = Environment.getExternalStorageDirectory()
            + "/Android/data/cn.net.selvadex.zhongyinandroid/cache/erweima.png";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_yaoqing;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Black status bar with content fitted to the system windows; the chained settings apply
        // only once init() is called.
        mImmersionBar.statusBarColor(R.color.black)
                .fitsSystemWindows(true)
                .init();
        // Only the back arrow is wired here, while the invite bar and the long press are wired in
        // setListener; clicks from both end up in onClick below.
        ivLeftTitle.setOnClickListener(this);
        setTitle();
        // The request is asynchronous, so the QR image and both name lines stay empty until a
        // response arrives.
        requestData();
    }

    private void setTitle() {
        tvTitleCenter.setText("邀请好友");
        Glide.with(this)
                .load("http://web.poster.example/gywl/weChat/img/poster_intel.png")
                .into(ivBgYaoqing);
    }

    @Override
    protected void setListener() {
        super.setListener();
        llYaoqing.setOnClickListener(this);
        rlImg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                new AlertDialog.Builder(YaoQingActivity.this, R.style.ConfirmDialogStyle)
                    .setTitle("提示")
                    .setMessage("确定保存到本地吗?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Type "1" marks a save the user asked for, the only case in which
                            // saveBitmapFile shows a success or failure toast.
                            viewSaveToImage(rlImg,"1");
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    }).show();
                // Returning true consumes the long press, so it is not also handled as a click.
                return true;
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_yaoqing:
                // The popup is anchored to the content root and pinned to the bottom centre with
                // zero offsets.
                View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
                // A new popup is built on every tap; mPopwindow keeps this instance so that
                // itemsOnClick can dismiss it.
                mPopwindow = new RewritePopwindow(this, itemsOnClick, true);
                mPopwindow.showAtLocation(rootView,
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.iv_left_title:
                finish();
                break;
        }
    }

    private RewritePopwindow mPopwindow;
    /**
     * Closes the popup and resets the window alpha to fully opaque before acting, so the dimmed
     * backdrop is cleared even for ids that match no case.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            mPopwindow.dismiss();
            mPopwindow.backgroundAlpha(YaoQingActivity.this, 1f);
            switch (v.getId()) {
                case R.id.pengyouquan:
                    // Type "2" saves without a toast; this call must come before shareWebWx
                    // because it is what refreshes bmp from the current layout.
                    viewSaveToImage(rlImg, "2");
                    shareWebWx(true, bmp);
                    break;
                case R.id.weixinghaoyou:
                    viewSaveToImage(rlImg, "2");
                    shareWebWx(false, bmp);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Draws the view into bmp, then writes it to savePath only when external storage is mounted;
     * otherwise an exception is thrown, caught and printed, so no toast appears even for a save
     * the user asked for.
     */
    private void viewSaveToImage(View view,String type) {
        view.setDrawingCacheEnabled(true);
        // 允许当前窗口保存缓存信息，这样getDrawingCache()方法才会返回一个Bitmap
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // 设置缓存图片的质量
        // 保存当前视图，返回保存后的图片
        view.setDrawingCacheBackgroundColor(Color.WHITE);
        Bitmap cachebmp = loadBitmapFromView(view);
        try {
            // 检查sd卡状态
            boolean sdCardExist = Environment.getExternalStorageState()
                    .equals(android.os.Environment.MEDIA_MOUNTED);
            if (!sdCardExist) {
                // 是否存在SD卡
                throw new Exception("创建文件失败!");
            } else {
                // 保存图片
                saveBitmapFile(cachebmp,type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存Bitmap到sd卡
     */
    public void saveBitmapFile(Bitmap bitmap, String type) {
        File file = new File(savePath);
        BufferedOutputStream bos = null;
        try {
            file.getParentFile().mkdirs();
            // 建立输出字节流
            bos = new BufferedOutputStream(new FileOutputStream(
                    file));
            // 用jpeg格式将Bitmap对象写入文件
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();// 刷新缓冲区
            bos.close(); // 关闭流
            // 提示保存完成
            if (type.equals("1")) {
                Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (type.equals("1")) {
                Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
            }
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Asks the server for the QR data, sending the stored oa_id, the access token and a fixed type
     * parameter of 30.
     */
    private void requestData() {
        OkHttpUtils.get()
                .url("http://203.0.113.10/gywl/api.php?m=oa&a=getForeverQrCode")
                .addParams("oa_id", SPUserInfoUtils.getOa_id())
                .addParams("type","30")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    private String img_url;
                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response.toString());
                        JsonValidator jsonValidator = new JsonValidator();
                        // Only valid JSON is parsed and only status 1 updates the views; any other
                        // reply leaves the QR image and the texts as they were.
                        if (jsonValidator.validate(response.toString())) {
                            ErweimaBean erweimaBean = new Gson().fromJson(response.toString(), ErweimaBean.class);
                            if (erweimaBean.getStatus() == 1) {
                                img_url = erweimaBean.getData().getApp_url();
                                Glide.with(YaoQingActivity.this)
                                        .load(img_url)
                                        .into(ivErweima);
                                // The first line is the locally stored nickname followed by title1
                                // from the reply, so nickname N and title1 T show as NT.
                                tvName1.setText(SPMyProfileUtils.getNickname() + erweimaBean.getData().getTitle1());
                                tvName2.setText(erweimaBean.getData().getTitle());
                            }
                        }
                    }
                });
    }

    /**
     * Renders v at its current size into a new ARGB_8888 bitmap, stores it in bmp and also returns
     * it; a 300×400 view gives a 300×400 bitmap. A width or height of zero, as before layout,
     * makes createBitmap throw.
     */
    private Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        // 获得缓存图片
        bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // 把缓存的视图画到图片上
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }

    /**
     * Default scene for sharing to a friend; the timeline case sets its own scene on each request
     * instead.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;

    /**
     * Wraps the bitmap in an image message, picks the timeline or the chat scene from isPengyou,
     * and hands the request to the shared API object held by MyApplication.
     */
    private void shareWebWx(boolean isPengyou, Bitmap bp) {
        WXImageObject wxImageObject = new WXImageObject(bp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = wxImageObject;

        Bitmap.createScaledBitmap(bp, 120, 120, true);
        bp.recycle();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "shareImg";
        req.message = msg;
        if (isPengyou) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;// "分享到朋友圈"
        } else {
            req.scene = mTargetScene;// "分享到微信好友"
        }
        MyApplication.iWxApi.sendReq(req);
    }

}
