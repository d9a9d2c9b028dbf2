/*
 * Builds a forum post as a vertical list of text fields and uploaded images, then submits it. The
 * user picks photos from the gallery or camera through the TakePhoto base class. Each picked photo
 * is shown as a row in `article` and uploaded at once; the returned URL is kept in that row's tag.
 * On submit, `submit()` walks the rows in order and produces text entries (type "1") and image URL
 * entries (type "2"). These become a JSON array, are Base64-encoded and posted with the category
 * id from the launching intent. A successful post sets a shared "isRef" preference flag, and
 * `onResume` closes the activity whenever that flag is set.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.DataBean_UP;
import cn.net.selvadex.zhongyinandroid.bean.MyResponse;
import cn.net.selvadex.zhongyinandroid.bean.Response_UpImage;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;

import com.google.gson.Gson;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mabeijianxi.camera.MediaRecorderActivity;
import mabeijianxi.camera.VCamera;
import mabeijianxi.camera.model.AutoVBRMode;
import mabeijianxi.camera.model.MediaRecorderConfig;
import mabeijianxi.camera.util.DeviceUtils;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for composing one post. Rows inside `article` are told apart only by `isClickable()`:
 * clickable rows are treated as image rows, and non-clickable rows are cast to EditText.
 */
public class Discuss_Fabu_Activity_01 extends TakePhotoActivity implements View.OnClickListener {

    private ImageView header_back;
    private TextView header_title;
    private TextView header_right;
    private RelativeLayout title;
    private TextView text;
    private ImageView select_show;
    private LinearLayout article;
    private EditText article_title;
    private EditText article_content;
    private ImageView iv_share;
    private ImageView camera;//拍照
    private ImageView photos;//图库
    private LinearLayout ll_select;
    /**
     * Images from the most recent pick only; replaced on each `takeSuccess`.
     */
    private ArrayList<TImage> resultImages;
    /**
     * Reused output buffer of `submit()`; cleared at the start of each submit and in `onStop`.
     */
    ArrayList<DataBean_UP> listdata = new ArrayList<DataBean_UP>();
    private ImageView short_video;
    /**
     * Remaining image budget: lowered by each accepted batch, raised by one per deleted image row,
     * and passed as the gallery pick limit.
     */
    int MaxPicture = 9;
    /**
     * Whether `ll_select` is currently shown; flipped at the end of each rotation in `showAnima`.
     */
    boolean select = false;
    ArrayList<EditText> list = new ArrayList<EditText>();
    private ProgressDialog progressDialog;
    /**
     * Category id read from the launching intent and sent with the post; null if the extra is
     * absent.
     */
    private String cateid;
    private String titletext;

    /**
     * For each picked image, adds a preview row and starts its upload. On a successful upload, the
     * server URL is stored as the row's tag and a fresh text field is appended below.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        resultImages = result.getImages();

        // When the budget is already spent, nothing is added and the budget stays at 0.
        if (MaxPicture == 0) {
            MyToast.show(this, "最多上传九张图片!");

        } else {
            for (int i = 0; i < result.getImages().size(); i++) {
                // One row per image; `view` is final, so each upload callback tags its own row
                // even though all uploads run at once.
                final View view = View.inflate(this, R.layout.discuss_fabu_image, null);
                ImageView image = (ImageView) view.findViewById(R.id.image);
                Button detele = (Button) view.findViewById(R.id.detele);
                // Deleting a row gives its slot back to the budget. Nothing is removed from the
                // server, and any text fields stay in place.
                detele.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        article.removeView(view);
                        MaxPicture++;
                    }
                });
                article.addView(view);
                // The compressed file is shown through a file URI, and the same compressed path is
                // what gets uploaded.
                ImageLoader.getInstance().displayImage("file:///"+resultImages.get(i).getCompressPath(),image);
                //图片上传
                OkHttpUtils.post()
                        .addFile("attachment", resultImages.get(i).getCompressPath(), new File(resultImages.get(i).getCompressPath()))
                        .url("http://203.0.113.10/gywl/api.php?m=file&a=up")
                        .addParams("accesstoken", SPUserInfoUtils.getToken())
                        .addParams("type", "2")
                        .build()
                        .execute(new Response_UpImageCallback() {

                            // This callback's own dialog, separate from the activity's
                            // `progressDialog` field, so every image upload gets its own progress
                            // bar.
                            private ProgressDialog progressDialog;

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // The dialog exists only if progress was reported. After a failure
                                // the row keeps a null tag, so `submit()` leaves that image out.
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                MyToast.show(MyApplication.appContext, "网络错误,图片上传失败!");
                            }

                            @Override
                            public void onResponse(Response_UpImage response, int id) {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                // Only status 1 counts as success; any other status leaves the row
                                // untagged and adds no text field.
                                if (response.status == 1) {
                                    MyToast.show(MyApplication.appContext, "图片上传成功!" + response.data.url);
                                    //返回的图片地址 保存在view 标签里
                                    view.setTag(response.data.url);
                                    //上传完毕 移除空的EditText并且再添加一个EditText
                                    //获取到最后一个child

                                    View childAt = article.getChildAt(article.getChildCount() - 1);

                                    //判断此时的childAt是否是EditText
                                    if (!childAt.isClickable()) {
                                        // The cast relies on the rule that non-clickable rows are
                                        // EditTexts. A trailing empty text field is dropped so
                                        // empty fields do not pile up between images.
                                        EditText textview = (EditText) childAt;
                                        String trim = textview.getText().toString().trim();
                                        //判断是否为空
                                        if (TextUtils.isEmpty(trim)) {
                                            //如果是空的就删除
                                            article.removeView(childAt);
                                        }

                                    }
                                    // The new field goes at the end, so the user can keep writing
                                    // after the image.
                                    EditText editText = getEditText();
                                    article.addView(editText);
                                }
                            }

                            @Override
                            public void inProgress(float progress, long total, int id) {
                                super.inProgress(progress, total, id);
                                // Created lazily on the first progress report; later reports reuse
                                // it.
                                if (progressDialog == null) {
                                    progressDialog = new ProgressDialog(Discuss_Fabu_Activity_01.this);
                                    progressDialog.setMessage("上传进度");
                                    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                                    progressDialog.setMax(100);
                                    progressDialog.setCancelable(false);
                                    progressDialog.show();
                                }
                                // `progress` is a fraction; for example, 0.42 becomes 42 on the
                                // 0–100 bar.
                                progressDialog.setProgress((int) (progress * 100));
                                // At 100 the dialog is dismissed after a short 100 ms sleep on the
                                // callback's thread; `onResponse`/`onError` then find it already
                                // dismissed.
                                if (progressDialog.getProgress() == 100) {
                                    SystemClock.sleep(100);
                                    progressDialog.dismiss();
                                }
                            }
                        });
            }
            // The budget drops by the batch size; for example, 9 minus 4 picked leaves 5, and
            // deleting one row brings it back to 6.
            MaxPicture -= result.getImages().size();
        }
    }


    /**
     * Only delegates to TakePhotoActivity; nothing is shown to the user.
     */
    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    /**
     * Only delegates; the layout and the budget are left as they were.
     */
    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The "isRef" flag is written true by `submitData` after a successful post, so coming back
        // to this screen afterwards closes it right away.
        SharedPreferences irRef = MyApplication.appContext.getSharedPreferences("IsRef", MODE_PRIVATE);
        boolean aBoolean = irRef.getBoolean("isRef", false);
        if (aBoolean) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before `initView()` looks up views by id.
        setContentView(R.layout.activity_discuss_01);
        //获取板块类别ID
        cateid = getIntent().getStringExtra("cateid");

        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Sets the video cache folder under the public DCIM directory, turns off the recorder's debug
     * output and initializes the recording library.
     */
    public static void initSmallVideo(Context context) {
        // 设置拍摄视频缓存路径
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // On ZTE devices whose DCIM folder does not exist, the path is rewritten from "/sdcard/"
        // to "/sdcard-ext/"; other devices always use DCIM directly.
        if (DeviceUtils.isZte()) {
            if (dcim.exists()) {
                VCamera.setVideoCachePath(dcim + "/guoyinweilai/");
            } else {
                VCamera.setVideoCachePath(dcim.getPath().replace("/sdcard/", "/sdcard-ext/") + "/guoyinweilai/");
            }
        } else {
            VCamera.setVideoCachePath(dcim + "/guoyinweilai/");
        }
        // 关闭log输出
        VCamera.setDebugMode(false);
        // 初始化拍摄SDK，必须
        VCamera.initialize(context);
    }

    /**
     * Binds the header, the `article` container and the media buttons, and routes every click to
     * `onClick`.
     */
    private void initView() {
        header_back = (ImageView) findViewById(R.id.header_back);
        header_title = (TextView) findViewById(R.id.header_title);
        header_title.setText("编辑");
        header_right = (TextView) findViewById(R.id.header_right);
        header_right.setText("提交");
        title = (RelativeLayout) findViewById(R.id.title);
        text = (TextView) findViewById(R.id.text);
        select_show = (ImageView) findViewById(R.id.select_show);
        article = (LinearLayout) findViewById(R.id.article);
        article_title = (EditText) findViewById(R.id.article_title);
        article_content = (EditText) findViewById(R.id.article_content);
        article = (LinearLayout) findViewById(R.id.article);
        iv_share = (ImageView) findViewById(R.id.iv_share);
        // The share icon is hidden and the header's right text becomes the submit button.
        iv_share.setVisibility(View.GONE);
        header_right.setVisibility(View.VISIBLE);

        header_back.setOnClickListener(this);
        header_right.setOnClickListener(this);
        select_show.setOnClickListener(this);
        camera = (ImageView) findViewById(R.id.camera);
        short_video = (ImageView) findViewById(R.id.short_video);
        camera.setOnClickListener(this);
        short_video.setOnClickListener(this);
        photos = (ImageView) findViewById(R.id.photos);
        photos.setOnClickListener(this);
        ll_select = (LinearLayout) findViewById(R.id.ll_select);
        ll_select.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Screen width caps the compressed image size.
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        TakePhoto takePhoto = getTakePhoto();
        // Rebuilt on every click: files up to 100 KB and a longest side of width minus 30, e.g.
        // 1050 px on a 1080 px screen; the raw image is kept as well.
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(100 * 1024)// 图片大小
                .setMaxPixel(width - 30)// 图片最长边
                .enableReserveRaw(true)// 是否保留原图
                .create();
        // Compression must be enabled before either picker starts, so it applies to both camera
        // and gallery results.
        takePhoto.onEnableCompress(config, true);
        switch (v.getId()) {
            case R.id.select_show:
                showAnima(select_show);
                break;

            case R.id.short_video:
                //录制视频
                shortvideo();
                break;
            case R.id.camera:
                //拍照获取图片
                choseImagesFromCameraCapture(takePhoto);
                break;
            case R.id.photos:
                //本地图库获取图片
                choseImagesFromGallery(takePhoto);
                break;
            case R.id.header_back:
                finish();
                break;
            case R.id.header_right:
                //提交按钮 监听
                List submit = submit();
                if (submit == null) {

                } else {
                    // Each collected entry becomes {"type","content"}; a JSONException only logs,
                    // and that object is still added.
                    JSONArray jsonArray = new JSONArray();
                    int count = submit.size();
                    for (int i = 0; i < count; i++) {

                        JSONObject tmpObj = new JSONObject();
                        try {
                            tmpObj.put("type", ((DataBean_UP) submit.get(i)).type);
                            tmpObj.put("content", ((DataBean_UP) submit.get(i)).content);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        jsonArray.put(tmpObj);
                    }
                    String s = jsonArray.toString();
                    //是否为空
                    if (jsonArray.length() == 0) {
                        MyToast.show(this, "内容不能为空!");
                        return;
                    }
                    // Stored in the activity field so that `submitData` callbacks can dismiss it.
                    progressDialog = MyToast.showLRDialog(this, "正在上传...");
                    //通过Base64进行编码 上传
                    submitData(Base64.encodeToString(s.getBytes(), Base64.DEFAULT));


                }
                break;
        }

    }

    /**
     * 录制视频
     **/
    private void shortvideo() {

        // Records 480x360 video of 5 to 15 seconds at up to 30 fps with automatic variable
        // bitrate, and takes a thumbnail.
        MediaRecorderConfig config = new MediaRecorderConfig.Buidler()
                .doH264Compress(new AutoVBRMode())
                .setMediaBitrateConfig(new AutoVBRMode())
                .smallVideoWidth(480)
                .smallVideoHeight(360)
                .recordTimeMax(15 * 1000)      //15秒以内
                .maxFrameRate(30)
                .captureThumbnailsTime(1)
                .recordTimeMin(5*1000)  //录制时间的最小值
                .build();
        // After recording, control passes to Discuss_Fabu_Activity_02, named by class; the
        // recorded result does not come back here.
        MediaRecorderActivity.goSmallVideoRecorder(this, Discuss_Fabu_Activity_02.class.getName(), config);

    }

    /**
     * Posts the encoded body with an empty title, module "6", the category id and the user token.
     */
    private void submitData(String s) {
        OkHttpUtils.post().url("http://203.0.113.10/gywl/api.php?m=article&a=add")
                .addParams("title", "")
                .addParams("details", s)
                .addParams("cateid", cateid)
                .addParams("module", "6")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new MyResponseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Both failure paths close the dialog and keep the screen open, so the
                        // draft can be sent again.
                        progressDialog.dismiss();
                        MyToast.show(MyApplication.appContext, "网络错误,上传失败");
                    }

                    @Override
                    public void onResponse(MyResponse response, int id) {
                        // On success the result is RESULT_OK, the refresh flag is saved and the
                        // screen closes.
                        if (response.status == 1) {
                            MyToast.show(MyApplication.appContext, "上传成功");
                            setResult(RESULT_OK, new Intent());
                            //保存刷新标记
                            SharedPreferences irRef = getSharedPreferences("IsRef", MODE_PRIVATE);
                            // `commit()` writes the flag synchronously, so it is stored before
                            // `finish()` runs.
                            irRef.edit().putBoolean("isRef", true).commit();
                            progressDialog.dismiss();
                            finish();
                        } else {
                            progressDialog.dismiss();
                        }
                    }
                });
    }

    @NonNull
    private EditText getEditText() {
        // Inflates a text row (non-clickable, so `submit()` reads it as text), gives it focus and
        // opens the keyboard for it.
        EditText editText = (EditText) View.inflate(this, R.layout.discuss_fabu_edit, null);
        editText.setHint("可继续输入文字或者添加图片");
        editText.setTextSize(18);
        editText.setFocusable(true);
        editText.requestFocus();
        //弹出键盘
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // This toggles the keyboard rather than forcing it open, so if the keyboard is already
        // showing, this call may hide it.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        return editText;
    }

    @Override
    public void finish() {
        //隐藏键盘
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        super.finish();
    }

    /**
     * Total rotation angle of the toggle icon, growing by 45 on each tap.
     */
    int i = 0;

    private void showAnima(final ImageView imageview) {


        // Each tap turns from the previous angle by a further 45 degrees about the centre; for
        // example, the first tap goes 0→45 and the second 45→90.
        i += 45;
        //起始到结束
        RotateAnimation rotateAnimation = new RotateAnimation(i - 45, i,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);

        // `fillAfter` keeps the icon at its end angle, so the next rotation starts where this one
        // stopped.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(rotateAnimation);
        //保持动画结束状态
        animationSet.setFillAfter(true);
        //imageview执行动画
        imageview.startAnimation(animationSet);

        // Duration is 300 ms.
        animationSet.setDuration(300);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The panel is toggled only when the animation ends: odd taps show it and even
                // taps hide it.
                if (select) {
                    ll_select.setVisibility(View.GONE);
                } else {
                    ll_select.setVisibility(View.VISIBLE);
                }
                select = !select;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 将article中的图片和文字 存入DataBean_UP列表
     */
    private List submit() {
        // Reads rows in on-screen order, so text and images keep the order they were entered in.
        listdata.clear();
        int childCount = article.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = article.getChildAt(i);
            //判断类型
            boolean clickable = childAt.isClickable();
            // Clickable rows are image rows; an image whose upload failed or is still running has
            // no tag and is skipped.
            if (clickable) {
                //图片
                DataBean_UP dataBeanup = new DataBean_UP();
                dataBeanup.type = "2";
                dataBeanup.content = (String) childAt.getTag();
                if (dataBeanup.content != null) {
                    listdata.add(dataBeanup);
                }
            } else {
                //文字
                DataBean_UP dataBeanup = new DataBean_UP();
                dataBeanup.type = "1";
                EditText textView = (EditText) childAt;
                String trim = textView.getText().toString().trim();
                //如果不为空
                if (!TextUtils.isEmpty(trim)) {
                    dataBeanup.content = trim;
                    listdata.add(dataBeanup);
                }
            }

        }
        // An empty list is returned when there is nothing to send; the caller catches that through
        // the empty JSON array.
        return listdata;
    }

    /**
     * Opens the library's own multi-pick gallery, limited to the remaining budget.
     */
    private void choseImagesFromGallery(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        //启动自定义ui
        builder.setWithOwnGallery(true);
        takePhoto.setTakePhotoOptions(builder.create());
        takePhoto.onPickMultiple(MaxPicture);
    }

    private void choseImagesFromCameraCapture(TakePhoto takePhoto) {
        // Each capture goes to a new timestamped file under external storage in
        // "guoyinweilai/photos/temp".
        File file = new File(Environment.getExternalStorageDirectory(), "/guoyinweilai/photos/temp/" + System.currentTimeMillis() + ".jpg");
        // Missing parent folders are created first.
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        takePhoto.onPickFromCapture(imageUri);
    }

    /**
     * 上传图片返回值Callback
     */
    public abstract class Response_UpImageCallback extends Callback<Response_UpImage> {
        /**
         * Reads the whole response body as a string and maps it with Gson; callers supply only
         * `onError` and `onResponse`.
         */
        @Override
        public Response_UpImage parseNetworkResponse(okhttp3.Response response, int id) throws Exception {
            String string = response.body().string();
            return new Gson().fromJson(string, Response_UpImage.class);
        }
    }

    /**
     * 上传返回值Callback
     */
    public abstract class MyResponseCallback extends Callback<MyResponse> {
        /**
         * Same parsing as for image uploads, mapped to MyResponse for the post submission.
         */
        @Override
        public MyResponse parseNetworkResponse(okhttp3.Response response, int id) throws Exception {
            String string = response.body().string();
            return new Gson().fromJson(string, MyResponse.class);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only the collected entries are dropped; the rows in `article` remain and are collected
        // again on the next submit.
        listdata.clear();
    }
}
