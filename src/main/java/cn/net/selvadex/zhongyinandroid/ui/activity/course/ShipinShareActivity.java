/*
 * Plays a shared video with its cover, collects a comment, records the share on the server and
 * then sends a WeChat webpage share to a chat or to the timeline. onCreate reads the intent extras
 * in getData, then setView loads the cover and avatar and builds a hidden player that the play
 * icon reveals. A tap on a share icon runs requestData. Only a response with status 1 stores the
 * server id in videoId and calls shareWebWx, which reads videoId, title and the comment text to
 * build the message.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.ShipinShareBean;
import cn.net.selvadex.zhongyinandroid.global.AppGlobal;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DensityUtil;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.GetHeadImgUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPMyProfileUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.Util;
import cn.net.selvadex.zhongyinandroid.ui.widget.CustomRoundView;
import cn.net.selvadex.zhongyinandroid.utils.JsonValidator;
import cn.net.selvadex.zhongyinandroid.videolist.VideoPlayView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.dravolin.livedemo.common.widget.RewritePopwindow;
import com.itheima.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ShipinShareActivity extends BaseAutolayoutActivity {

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
    @BindView(R.id.iv_fengmian)
    RoundedImageView ivFengmian;
    @BindView(R.id.iv_fengmian2)
    RoundedImageView ivFengmian2;
    @BindView(R.id.iv_bofang)
    ImageView ivBofang;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.iv_head)
    CustomRoundView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_task)
    EditText etTask;
    @BindView(R.id.ly_task_student)
    LinearLayout lyTaskStudent;
    @BindView(R.id.iv_share1)
    ImageView ivShare1;
    @BindView(R.id.iv_share2)
    ImageView ivShare2;
    private VideoPlayView mSuperVideoPlayer;
    /**
     * All but videoId are filled from intent extras in getData: url1 is the video that is played
     * and sent as live_url, url2 is the cover, and youxiu decides the global flag. videoId stays
     * null until a share request succeeds.
     */
    private String url1, url2, id, videoId, title, youxiu;
    /**
     * Scene used for non-timeline shares; it is a one-to-one chat session.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;
    private RewritePopwindow mPopwindow;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_shipin_share;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Resize mode shrinks the layout when the keyboard opens, so the comment field stays
        // visible.
        mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams
                        .SOFT_INPUT_ADJUST_RESIZE)
                .init();

        // getData must run before setView, because setView reads url1 and url2.
        setTitle();
        getData();
        setView();
    }

    private void setTitle() {
        tvTitleCenter.setText("视频分享");
    }

    private void getData() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        url1 = intent.getStringExtra("url1");
        url2 = intent.getStringExtra("url2");
        title = intent.getStringExtra("title");
        youxiu = intent.getStringExtra("youxiu");
    }

    private void setView() {
        // Only ivFengmian2 gets the cover from url2 here; ivFengmian is left as the layout defines
        // it.
        Glide.with(this).load(url2).into(ivFengmian2);
        tvName.setText(SPMyProfileUtils.getNickname());
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.my_head_default);
        // The avatar file name comes from the stored uid; the default head drawable shows while
        // Glide loads.
        Glide.with(this).load("http://203.0.113.1/gywl/data/avatar/" + GetHeadImgUtils.getimagPath(SPUserInfoUtils.getUid())).apply(options).into(ivHead);

        // The player is built once. 335×180 dp are converted to pixels, but the 15 left margin is
        // raw pixels. It stays invisible until play is tapped.
        if (mSuperVideoPlayer == null) {
            mSuperVideoPlayer = new VideoPlayView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(this, 335), DensityUtil.dip2px(this, 180));
            layoutParams.setMargins(15, 0, 0, 0);
            mSuperVideoPlayer.setLayoutParams(layoutParams);
            rlVideo.addView(mSuperVideoPlayer);
            mSuperVideoPlayer.setVisibility(View.INVISIBLE);

        }
        ivBofang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides both covers and the play icon, then starts url1 in the now visible player.
                ivFengmian.setVisibility(View.INVISIBLE);
                ivFengmian2.setVisibility(View.INVISIBLE);
                ivBofang.setVisibility(View.GONE);
                mSuperVideoPlayer.setVisibility(View.VISIBLE);
                mSuperVideoPlayer.start(url1);
            }
        });

    }

    @Override
    protected void setListener() {
        super.setListener();
        ivLeftTitle.setOnClickListener(this);
        ivShare1.setOnClickListener(this);
        ivShare2.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Share icon 1 passes "1" (chat) and icon 2 passes "2" (timeline). The back arrow just
        // closes the screen.
        switch (v.getId()) {
            case R.id.iv_share1:
                requestData("1");
                break;
            case R.id.iv_share2:
                requestData("2");
                break;
            case R.id.iv_left_title:
                finish();
                break;
        }
    }

    private void requestData(final String type) {

        // Only an empty comment is rejected; text made only of spaces passes, because isEmpty
        // checks length alone.
        if (TextUtils.isEmpty(etTask.getText().toString())) {
            MyToast.show(ShipinShareActivity.this, "请输入评语");
        } else {

            // The "type" parameter is the user's stored type, not the method's share type. The
            // comment is read again here and later in shareWebWx, so edits made while waiting
            // change the shared description.
            OkHttpUtils.get().url("http://203.0.113.1/gywl/api.php?m=oa&a=share_add")
                    .addParams("oa_id", SPUserInfoUtils.getOa_id())
                    .addParams("type", SPUserInfoUtils.getType())
                    .addParams("accesstoken", SPUserInfoUtils.getToken())
                    .addParams("live_url", url1)
                    .addParams("text", etTask.getText().toString())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A network failure shows a toast and no WeChat share is sent.
                            MyToast.show(ShipinShareActivity.this, "分享失败");
                        }

                        @Override
                        public void onResponse(String response, int id) {

                            Logger.json(response.toString());
                            JsonValidator validator = new JsonValidator();
                            // A response that is not JSON, or has a status other than 1, ends here
                            // with no share and no message.
                            if (validator.validate(response.toString())) {

                                ShipinShareBean shipinShareBean = new Gson().fromJson(response.toString(), ShipinShareBean.class);

                                if (shipinShareBean.getStatus() == 1) {
                                    videoId = shipinShareBean.getData().getId();
                                    // Only the exact string "2" picks the timeline; "1" goes to
                                    // the chat scene.
                                    shareWebWx("2".equals(type));
                                    // The global flag is set to "1" only after a successful
                                    // response, when this screen was opened with youxiu "1"; other
                                    // values leave the flag unchanged.
                                    if (youxiu.equals("1")) {
                                        AppGlobal.youxiu = "1";
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 网页分享
     *
     * @param isPengyou 朋友圈 --- true 微信好友 ---false
     */
    private void shareWebWx(boolean isPengyou) {

        WXWebpageObject webpageObject = new WXWebpageObject();
        // The page link carries the id the server just assigned, so each share points at its own
        // record.
        webpageObject.webpageUrl = "http://web.share-host.example/gywl/videoshare/videoshare.html?id=" + videoId;
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = title;
        msg.description = etTask.getText().toString();
        // The launcher icon becomes the thumbnail; Util.bmpToByteArray turns it into the bytes
        // that thumbData holds.
        Bitmap thumb = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);
        msg.thumbData = Util.bmpToByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Fixed transaction tag for this request.
        req.transaction = "shareVideo";
        req.message = msg;
        if (isPengyou) {

            req.scene = SendMessageToWX.Req.WXSceneTimeline;

        } else {

            req.scene = mTargetScene;

        }

        // The request goes through the app-wide API instance in MyApplication. Nothing here waits
        // for or handles the user's result in WeChat.
        MyApplication.iWxApi.sendReq(req);
    }


}
