/*
 * Shows the detail page of one score, given by the "id" intent extra, and lets the user play its
 * audio, mark it as a favourite and save its images. getSuccessView inflates the layout, binds to
 * MusicService and registers a receiver for the service's prepared and completion broadcasts.
 * doRequest posts the id and token, then fills the header, the favourite heart and the avatar, and
 * adds one ImageView per image entry. Tapping play hands the mp3 URL to the service once and then
 * toggles start and pause through the bound binder. The flags shoucang, IsPalying and IsAlready,
 * plus the "Background" preference key "url", hold the state these paths share.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.MyResponse;
import cn.net.selvadex.zhongyinandroid.bean.Response_Image_Text;
import cn.net.selvadex.zhongyinandroid.global.ImageLoaderOptions;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DensityUtil;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.interpolator.CustomInterpolatorFactory;
import cn.net.selvadex.zhongyinandroid.services.MusicService;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import razerdp.basepopup.BasePopupWindow;

/**
 * The loading page is switched to success only after initdata has added the images, and to error
 * when the request fails or returns a status other than 1.
 */
public class YuePu_List_Detail_Activity extends BaseLoadingActivity implements View.OnClickListener {


    private ImageView header_back;
    private TextView header_title;
    private ImageView header_right;
    private ImageView yuepu_shoucang;
    private ImageView yuepu_play;
    private TextView sure;
    private TextView cancle;
    private AlertDialog dialog2;
    private TextView edittext;
    private AlertDialog dialog;
    /**
     * True means the score is not yet a favourite, so a tap sends the add request. It becomes
     * false after a successful add, or when the server reports collect as "1".
     */
    boolean shoucang = true;
    private RelativeLayout title;
    private TextView author_name;
    private TextView author_country;
    private TextView yuepu_name;
    private TextView yuepu_xingshi;
    private CircleImageView author_touxiang;
    private ProgressDialog progressDialog;
    private MusicServiceReceiver receiver;
    private MusicService.MusicServiceBinder musicServiceBinder;
    private MusicServiceConnection musicServiceConnection;
    private String id;
    private String urlPath;
    /**
     * Tracks whether the binder is playing as far as this screen knows; each play tap flips it.
     */
    boolean IsPalying;
    private Intent intent;
    /**
     * Set once the service has been given this score's path. After that, taps only start or pause
     * and do not call startService again.
     */
    boolean IsAlready;
    private LinearLayout image_content;
    private CustomInterpolatorPopup interpolatorPopup;
    private ImageView yuepu_image;
    /**
     * Full URLs of the image entries in their order. current counts those images, so each image's
     * tag holds its index in this list.
     */
    private ArrayList<String> urlListImg = new ArrayList<>();
    int current = 0;

    @Override
    public View getSuccessView() {
        // Read before the request because doRequest and both favourite calls send it.
        id = getIntent().getStringExtra("id");
        View view = View.inflate(YuePu_List_Detail_Activity.this, R.layout.activity_yuepu_list_detail, null);
        initView(view);
        // Binding completes asynchronously. musicServiceBinder stays null until onServiceConnected
        // runs.
        initSevice();
        return view;
    }

    private void initSevice() {
        //注册广播
        registerAudioServiceReceiver();
        //服务连接
        musicServiceConnection = new MusicServiceConnection();
        //Intent
        intent = new Intent(YuePu_List_Detail_Activity.this, MusicService.class);
        //绑定服务
        bindService(intent, musicServiceConnection, Context.BIND_AUTO_CREATE);
    }

    private void registerAudioServiceReceiver() {
        // 声明BroadcastReceiver
        receiver = new MusicServiceReceiver();
        // 创建过滤集合
        IntentFilter filter = new IntentFilter(MusicService.ACTION_NOTIFY_PREPARED);
        // Both actions go to one receiver, which tells them apart by getAction.
        filter.addAction(MusicService.ACTION_COMPLATION);
        // 注册消息接收器
        registerReceiver(receiver, filter);
    }

    @Override
    public void doRequest() {
        // The body is parsed by Response_Image_TextCallback before onResponse runs.
        OkHttpUtils
                .post()
                .url("http://203.0.113.10/gywl/api.php?m=article&a=getinfo")
                .addParams("id", id)
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new Response_Image_TextCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingPage.loadError();
                    }

                    @Override
                    public void onResponse(Response_Image_Text response, int id) {
                        // Status 1 means success, and only the first list entry is used. With an
                        // empty list neither branch below runs, so the loading page is left as it
                        // is.
                        if (response.status == 1) {
                            if (response.data.list.size() != 0) {
                                //播放按钮
                                urlPath = "http://203.0.113.10/gywl/" + response.data.list.get(0).video;

                                // Compares this score's full audio URL with the one stored under
                                // "Background"/"url", which onDestroy clears. On a match the
                                // button shows playing and both flags are set, so the first tap
                                // goes straight to the pause branch.
                                if (getSharedPreferences("Background", MODE_PRIVATE).getString("url", "").equals(urlPath)) {
                                    yuepu_play.setImageResource(R.drawable.zy02_yuepu_detail_play_press);
                                    IsPalying = true;
                                    IsAlready = true;
                                }

                                List<Response_Image_Text.DataBean.ListBean.DetailsBean> details = (response.data.list.get(0).details);
                                // The subtitle fills two views and the title fills three,
                                // including the header that initView had set to a fixed caption.
                                author_name.setText(response.data.list.get(0).subtitle);
                                yuepu_xingshi.setText(response.data.list.get(0).subtitle);
                                author_country.setText(response.data.list.get(0).title);
                                yuepu_name.setText(response.data.list.get(0).title);
                                header_title.setText(response.data.list.get(0).title);

                                String collect = response.data.list.get(0).collect;
                                // A collect value of "1" means the score is already a favourite,
                                // so the next tap sends the delete request.
                                if ("1".equals(collect)) {
                                    shoucang = false;
                                    yuepu_shoucang.setImageResource(R.drawable.zy02_yuepu_detail_heart_press);
                                }

                                ImageLoader.getInstance().displayImage("http://203.0.113.10/gywl/" + response.data.list.get(0).img, author_touxiang, ImageLoaderOptions.heard_image);
                                //加载详情详情
                                initdata(details);
                            }
                        } else {
                            MyToast.show(MyApplication.appContext, response.msg);
                            loadingPage.loadError();
                        }
                    }
                });
    }

    /**
     * Only entries whose type is "2" become images, and other types are skipped. loadSuccess runs
     * after the loop even if no image was added.
     */
    private void initdata(List<Response_Image_Text.DataBean.ListBean.DetailsBean> details) {
        for (int i = 0; i < details.size(); i++) {
            Response_Image_Text.DataBean.ListBean.DetailsBean response_image_text = details.get(i);

            if ("2".equals(response_image_text.type)) {
                urlListImg.add("http://203.0.113.10/gywl/" + response_image_text.content);
                final ImageView imageView = (ImageView) View.inflate(YuePu_List_Detail_Activity.this, R.layout.details_image, null);
                // Adds 5dp of vertical padding, converted to pixels, above and below each image so
                // stacked images are spaced apart.
                imageView.setPadding(0, DensityUtil.dip2px(this, 5), 0, DensityUtil.dip2px(this, 5));
                ImageLoader.getInstance().displayImage("http://203.0.113.10/gywl/" + response_image_text.content, imageView, ImageLoaderOptions.fadein_options);
                imageView.setTag("http://203.0.113.10/gywl/" + response_image_text.content);
                // This second setTag replaces the URL tag, so the view's tag ends up as the index
                // string, for example "0" for the first image.
                imageView.setTag(String.valueOf(current));
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });

                // Counts only image entries, so for details typed 1,2,1,2 the two images get tags
                // "0" and "1", which match their positions in urlListImg.
                current++;

                imageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // Records which image was long-pressed. The popup's save button and
                        // SaveImageTask both read this field.
                        yuepu_image = imageView;
                        interpolatorPopup = new CustomInterpolatorPopup(YuePu_List_Detail_Activity.this);
                        // Scales from 0 to full size on both axes around the view's centre over
                        // 1.5 seconds with the jelly interpolator. Fill-after keeps the final full
                        // size.
                        Animation scaleAnimation = new ScaleAnimation(
                                0.0f, 1.0f, 0.0f, 1.0f,
                                Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f);
                        scaleAnimation.setDuration(1500);
                        scaleAnimation
                                .setInterpolator(CustomInterpolatorFactory.getJellyInterpolator());
                        scaleAnimation.setFillEnabled(true);
                        scaleAnimation.setFillAfter(true);
                        interpolatorPopup.setCustomAnimation(scaleAnimation);
                        interpolatorPopup.showPopupWindow();
                        // Returning false reports the long press as not consumed.
                        return false;
                    }
                });
                image_content.addView(imageView);
            }
        }
        loadingPage.loadSuccess();
    }


    private void initView(View view) {
        header_back = (ImageView) view.findViewById(R.id.header_back);
        header_title = (TextView) view.findViewById(R.id.header_title);
        header_title.setText("乐谱详情");
        header_right = (ImageView) view.findViewById(R.id.header_right);
        header_right.setImageResource(R.drawable.zy02_yuepu_detail_share);
        // The share icon is set and wired to onClick, but it is hidden.
        header_right.setVisibility(View.INVISIBLE);

        //listimage
        image_content = (LinearLayout) view.findViewById(R.id.image_content);

        //头部
        title = (RelativeLayout) view.findViewById(R.id.title);
        author_touxiang = (CircleImageView) view.findViewById(R.id.author_touxiang);
        author_name = (TextView) view.findViewById(R.id.author_name);
        author_country = (TextView) view.findViewById(R.id.author_country);
        yuepu_name = (TextView) view.findViewById(R.id.yuepu_name);
        yuepu_xingshi = (TextView) view.findViewById(R.id.yuepu_xingshi);
        yuepu_shoucang = (ImageView) view.findViewById(R.id.yuepu_shoucang);
        yuepu_play = (ImageView) view.findViewById(R.id.yuepu_play);
        //监听
        header_back.setOnClickListener(this);
        header_right.setOnClickListener(this);
        yuepu_shoucang.setOnClickListener(this);
        yuepu_play.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_back:
                onBackPressed();
                break;
            case R.id.yuepu_shoucang:
                // The flag picks the add or delete endpoint. Both send module "4", type "1" and
                // this score's id as pid.
                if (shoucang) {
                    OkHttpUtils
                            .post()
                            .url("http://203.0.113.10/gywl/api.php?m=mark&a=add")
                            .addParams("module", "4")
                            .addParams("type", "1")
                            .addParams("pid", id)
                            .addParams("accesstoken", SPUserInfoUtils.getToken())
                            .build()
                            .execute(new MyResponseCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {

                                }

                                @Override
                                public void onResponse(MyResponse response, int id) {
                                    if (response.status == 1) {
                                        MyToast.show(MyApplication.appContext, "收藏成功");
                                        yuepu_shoucang.setImageResource(R.drawable.zy02_yuepu_detail_heart_press);
                                        // The flag flips only on status 1. A network error leaves
                                        // both the icon and the flag unchanged.
                                        shoucang = shoucang ? false : true;
                                    }

                                }
                            });
                } else {
                    OkHttpUtils
                            .post()
                            .url("http://203.0.113.10/gywl/api.php?m=mark&a=del")
                            .addParams("module", "4")
                            .addParams("type", "1")
                            .addParams("pid", id)
                            .addParams("accesstoken", SPUserInfoUtils.getToken())
                            .build()
                            .execute(new MyResponseCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {

                                }

                                @Override
                                public void onResponse(MyResponse response, int id) {
                                    if (response.status == 1) {
                                        MyToast.show(MyApplication.appContext, "取消成功");
                                        yuepu_shoucang.setImageResource(R.drawable.zy02_yuepu_detail_heart);
                                        // After a successful delete the flag goes back to true, so
                                        // the next tap adds the favourite again.
                                        shoucang = shoucang ? false : true;
                                    }
                                    else {
                                        MyToast.show(MyApplication.appContext, response.msg);
                                    }

                                }
                            });
                }
                break;
            case R.id.yuepu_play:
                if (!IsAlready) {
                    // Only URLs containing ".mp3" are passed to the service. Any other URL shows a
                    // toast and returns before anything starts.
                    if (!urlPath.contains(".mp3")) {
                        MyToast.show(MyApplication.appContext, "该曲谱无法播放!");
                        yuepu_play.setImageResource(R.drawable.zy02_yuepu_detail_play);
                        return;
                    }
                    // The URL is sent as "path" on the same intent used for binding.
                    intent.putExtra("path", urlPath);
                    startService(intent);
                }
                // Trace for a fresh score. The first tap calls startService and start, shows the
                // buffering dialog and sets both flags true. The second tap skips startService,
                // calls pause and sets IsPalying back to false.
                if (!IsPalying) {
                    musicServiceBinder.start();
                    yuepu_play.setImageResource(R.drawable.zy02_yuepu_detail_play_press);
                    if (!IsAlready) {
                        IsAlready = !IsAlready;
                        // The receiver dismisses this dialog when it gets ACTION_NOTIFY_PREPARED.
                        progressDialog = ProgressDialog.show(this, "", "正在缓冲");
                    }
                    IsPalying = IsPalying ? false : true;
                } else {
                    musicServiceBinder.pause();
                    MyToast.show(MyApplication.appContext, "暂停播放");
                    yuepu_play.setImageResource(R.drawable.zy02_yuepu_detail_play);
                    IsPalying = IsPalying ? false : true;
                }
                break;

            default:
                break;
        }
    }

    // 说明：调用ShareSDK执行分享
    private void showShare() {
        // Builds a one-key share whose title link, link and site link all point to the share page
        // with this score's id appended.
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();

        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle("乐谱天地");
        // titleUrl是标题的网络链接
        oks.setTitleUrl("http://share.example/webshare/sp_share.html?id=" + id);
        // text是分享文本
        oks.setText("乐谱天地");
        // url是分享链接
        oks.setUrl("http://share.example/webshare/sp_share.html?id=" + id);
        // comment是我对这条分享的评论
        oks.setComment("");
        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://share.example/webshare/sp_share.html?id=" + id);

        // 启动分享GUI
        oks.show(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback through the binder, then clears the "Background" preferences so a later
        // detail screen does not treat this URL as already playing.
        musicServiceBinder.stop();
        getSharedPreferences("Background", MODE_PRIVATE).edit().clear().commit();
        finish();
    }

    /**
     * Reads the whole response body as a string and converts it with Gson. Subclasses supply
     * onError and onResponse.
     */
    public abstract class Response_Image_TextCallback extends Callback<Response_Image_Text> {

        @Override
        public Response_Image_Text parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            return new Gson().fromJson(string, Response_Image_Text.class);
        }
    }

    class MusicServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // Keeps the service's binder for the start, pause, stop and seekTo calls made
            // elsewhere in this class.
            musicServiceBinder = (MusicService.MusicServiceBinder) iBinder;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    }

    class MusicServiceReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Prepared means buffering has ended, so the dialog shown by the first play tap is
            // closed.
            if (MusicService.ACTION_NOTIFY_PREPARED.equals(intent.getAction())) {
                progressDialog.dismiss();
            } else if (MusicService.ACTION_COMPLATION.equals(intent.getAction())) {
                // On completion the track is rewound to 0 and the play icon is reset. A dialog
                // then asks whether to play again.
                musicServiceBinder.seekTo(0);
                yuepu_play.setImageResource(R.drawable.zy02_yuepu_detail_play);
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(YuePu_List_Detail_Activity.this);
                View templateViews2 = View.inflate(YuePu_List_Detail_Activity.this, R.layout.dialog_play_again, null);
                cancle = (TextView) templateViews2.findViewById(R.id.cancle);
                sure = (TextView) templateViews2.findViewById(R.id.sure);
                alertDialog.setView(templateViews2);

                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialog2.dismiss();
                    }
                });
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Restarts from the rewound position and shows the playing icon.
                        yuepu_play.setImageResource(R.drawable.zy02_yuepu_detail_play_press);
                        musicServiceBinder.start();
                        dialog2.dismiss();
                    }
                });
                // dialog2 holds the shown dialog so that both of its buttons can dismiss it.
                dialog2 = alertDialog.show();
            }
        }
    }

    /**
     * Popup shown on a long press, with a save button and a cancel button for the image stored in
     * yuepu_image.
     */
    public class CustomInterpolatorPopup extends BasePopupWindow implements
            View.OnClickListener {

        private Animation mAnimation;
        private View popupView;

        public CustomInterpolatorPopup(Activity context) {
            super(context);
            // bindEvent attaches the button listeners only when popupView is already non-null.
            bindEvent();
        }

        @Override
        protected Animation getShowAnimation() {
            return mAnimation;
        }

        @Override
        protected View getClickToDismissView() {
            // A tap on this view inside the popup layout closes the popup.
            return popupView.findViewById(R.id.click_to_dismiss);
        }

        @Override
        public View getPopupView() {
            popupView = LayoutInflater.from(mContext).inflate(
                    R.layout.popup_normal, null);
            return popupView;
        }

        @Override
        public View getAnimaView() {
            return popupView.findViewById(R.id.popup_anima);
        }


        private void bindEvent() {
            if (popupView != null) {
                popupView.findViewById(R.id.save)
                        .setOnClickListener(this);
                popupView.findViewById(R.id.cancel)
                        .setOnClickListener(this);
            }
        }

        public void setCustomAnimation(Animation anima) {
            // Stores the animation in the inherited curAnima field.
            curAnima = anima;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.save:
                    // Builds the image's drawing cache to get a Bitmap. If it is null nothing is
                    // saved, but the popup is still dismissed.
                    yuepu_image.setDrawingCacheEnabled(true);
                    Bitmap imageBitmap = yuepu_image.getDrawingCache();
                    if (imageBitmap != null) {
                        new SaveImageTask().execute(imageBitmap);
                    }
                    interpolatorPopup.dismiss();
                    break;
                case R.id.cancel:
                    interpolatorPopup.dismiss();
                    break;

                default:
                    break;
            }
        }
    }

    private class SaveImageTask extends AsyncTask<Bitmap, Void, String> {

        @Override
        protected String doInBackground(Bitmap... params) {
            // Starts with the failure message. It is replaced by the success message only after
            // the file has been written and closed.
            String result = YuePu_List_Detail_Activity.this.getResources().getString(
                    R.string.save_picture_failed);
            try {
                String sdcard = Environment.getExternalStorageDirectory().toString();
                // Creates the target directory under external storage when it is missing.
                File file = new File(sdcard + "/selvadex/Download/YueLi");
                if (!file.exists())
                    file.mkdirs();

                // Names the file after the current time in milliseconds, so saves made at
                // different moments get different names.
                File imageFile = new File(file.getAbsolutePath(), new Date().getTime()
                        + ".jpg");
                FileOutputStream outStream = new FileOutputStream(imageFile);
                try {
                    Bitmap image = params[0];
                    // Writes JPEG at quality 100. The finally block closes the stream even if
                    // compress or flush throws.
                    image.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                    outStream.flush();
                } finally {
                    outStream.close();
                }
                result = YuePu_List_Detail_Activity.this.getResources().getString(
                        R.string.save_picture_success, file.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            Toast.makeText(YuePu_List_Detail_Activity.this.getApplicationContext(), result, Toast.LENGTH_SHORT)
                    .show();
            // Turns off the drawing cache that onClick turned on before saving.
            yuepu_image.setDrawingCacheEnabled(false);
        }
    }

}
