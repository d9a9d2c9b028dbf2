/*
 * Lets the user post a recorded video with a caption. The intent supplies the video URI, a
 * screenshot path used as the cover and an output directory, and the "id" value in the "cid"
 * preferences decides where the post goes. Send starts two uploads at once, cover and video, to
 * the same file endpoint. Each success callback sets its own flag, and whichever one finds both
 * flags set calls submitData. submitData posts the caption and both returned URLs, as an article
 * when cid is "show" and as a task otherwise. On success an "isRef" preference is set and the
 * screen closes. Cancel and back both ask for confirmation and delete the recording directory
 * before closing.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.MyResponse;
import cn.net.selvadex.zhongyinandroid.bean.Response_UpImage;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;

import mabeijianxi.camera.util.FileUtils;

import okhttp3.Call;
import okhttp3.Response;

public class Submit_Homework_Activity_02 extends BaseActivity implements View.OnClickListener {
    private TextView tv_cancel;
    private TextView tv_send;
    private EditText et_send_content;
    private ImageView iv_video_screenshot;
    /**
     * String form of the video URI from the intent. It is parsed into uri, which is used for
     * playback and the video upload.
     */
    private String videoUri;
    private Uri uri;
    /**
     * Holds the same extra as screenUri, but it is read as a plain file path for decoding the
     * preview bitmap.
     */
    private String videoScreenshot;
    private AlertDialog dialog;
    /**
     * Read from the "cid" preferences under key "id", defaulting to the empty string. The value
     * "show" selects the article endpoint in submitData.
     */
    private String cid;
    private String screenUri;
    private Uri screen;
    private ProgressDialog mprogressDialog;
    /**
     * Cover URL returned by the upload server, sent as "img" or "attachment" in submitData.
     */
    private String url;
    private String videoUrl;
    /**
     * Upload success flags. Both must be true before submitData runs, whichever upload finishes
     * first.
     */
    private boolean isVideoSuc;
    private boolean isCoverSuc;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView calls setContentView itself, so it must run before initData and initEvent,
        // which use the views it finds.
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        tv_cancel.setOnClickListener(this);
        tv_send.setOnClickListener(this);
        et_send_content.setOnClickListener(this);
        iv_video_screenshot.setOnClickListener(this);
    }

    private void initData() {
        Intent intent = getIntent();
        videoUri = intent.getStringExtra("video_uri");
        screenUri = intent.getStringExtra("video_screenshot");
        // Both URI extras are required, because Uri.parse throws on a null string.
        uri = Uri.parse(videoUri);
        screen = Uri.parse(screenUri);

        videoScreenshot = intent.getStringExtra("video_screenshot");
        // decodeFile returns null for an unreadable path, which leaves the preview image empty.
        Bitmap bitmap = BitmapFactory.decodeFile(videoScreenshot);
        iv_video_screenshot.setImageBitmap(bitmap);

        SharedPreferences cid = getSharedPreferences("cid", Context.MODE_PRIVATE);
        this.cid = cid.getString("id", "");
    }

    private void initView() {
        setContentView(R.layout.activity_discuss_02);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_send = (TextView) findViewById(R.id.tv_send);
        et_send_content = (EditText) findViewById(R.id.et_send_content);
        iv_video_screenshot = (ImageView) findViewById(R.id.iv_video_screenshot);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                hesitate();
                break;
            case R.id.tv_send:
                sendVideo();
                break;
            case R.id.iv_video_screenshot:
                // Tapping the cover opens playback with the video's resolved file path, not its
                // URI string.
                startActivity(new Intent(this, Playback_Activity.class).putExtra("path", getRealFilePath(this, uri)));
                break;
        }

    }

    private void sendVideo() {
        // The progress dialog cannot be cancelled. It stays up until a failure path or the final
        // submit callback dismisses it.
        mprogressDialog = new ProgressDialog(this);
        mprogressDialog.setMessage("正在上传...");
        mprogressDialog.setCancelable(false);
        mprogressDialog.show();
        // Cover upload, sent with type "2". The file is resolved through getRealFilePath, while
        // the part name uses the raw URI path.
        OkHttpUtils.post()
                .addFile("attachment", screen.getPath(), new File(getRealFilePath(this, screen)))
                .url("http://203.0.113.10/gywl/api.php?m=file&a=up")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("type", "2")
                .build()
                .execute(new Response_UpImageCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToast.show(MyApplication.appContext, "封面上传失败!" + e.toString());
                        mprogressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(Response_UpImage response, int id) {
                        if (response.status == 1) {
                            Log.e("send", "onResponse: " + screen.getPath());
                            if (!TextUtils.isEmpty(response.data.url)) {
                                url = response.data.url;
                                isCoverSuc = true;
                                // The two uploads run concurrently and can finish in either order,
                                // so each success checks both flags. Only the callback that
                                // completes the pair calls submitData.
                                if (isCoverSuc && isVideoSuc) {
                                    submitData();
                                }
                                return;
                            }
                        }
                        // Reached when the status is not 1 or the returned url is empty.
                        MyToast.show(MyApplication.appContext, "封面上传失败!");
                        mprogressDialog.dismiss();
                    }

                });
        // Video upload with type "4". It starts right after the cover request is queued, without
        // waiting for its result.
        OkHttpUtils.post()
                .addFile("attachment", uri.getPath(), new File(getRealFilePath(this, uri)))
                .url("http://203.0.113.10/gywl/api.php?m=file&a=up")//接口
                .addParams("accesstoken", SPUserInfoUtils.getToken())//封裝引數
                .addParams("type", "4")//封裝引數
                .build()
                .execute(new Response_UpImageCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToast.show(MyApplication.appContext, "网络错误,视频上传失败!");
                        mprogressDialog.dismiss();

                    }

                    @Override
                    public void onResponse(Response_UpImage response, int id) {
                        if (response.status == 1) {
                            MyToast.show(MyApplication.appContext, "视频上传成功!");
                            if (!TextUtils.isEmpty(response.data.url)) {
                                videoUrl = response.data.url;
                                isVideoSuc = true;
                                if (isCoverSuc && isVideoSuc) {
                                    submitData();
                                }
                                return;
                            }
                        }
                        MyToast.show(MyApplication.appContext, "视频上传失败!");
                        mprogressDialog.dismiss();
                    }

                });
    }

    private void submitData() {
        // When cid is "show", the caption and URLs go to the article add endpoint with fixed
        // module and category values. Any other cid, including the empty default, adds a task
        // under that cid.
        if ("show".equals(cid)) {
            OkHttpUtils.post()
                    .url("http://203.0.113.10/gywl/api.php?m=article&a=add_xc")
                    .addParams("accesstoken", SPUserInfoUtils.getToken())
                    .addParams("module", "6")
                    .addParams("cateid", "610")
                    .addParams("title", et_send_content.getText().toString().trim())
                    .addParams("details", videoUrl)
                    .addParams("img", url)
                    .build()
                    .execute(new MyResponseCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            MyToast.show(MyApplication.appContext, "网络错误,上传失败");
                            mprogressDialog.dismiss();
                        }

                        @Override
                        public void onResponse(MyResponse response, int id) {
                            if (response.status == 1) {
                                SharedPreferences isRef = getSharedPreferences("IsRef",
                                        Context.MODE_PRIVATE);
                                // commit writes the flag synchronously before the dialog is
                                // dismissed and the screen finishes.
                                isRef.edit().putBoolean("isRef", true).commit();
                            } else {
                                MyToast.show(MyApplication.appContext, "上传失败");
                                mprogressDialog.dismiss();
                                return;
                            }
                            mprogressDialog.dismiss();
                            finish();
                        }
                    });
        } else {
            OkHttpUtils.post()
                    .url("http://203.0.113.10/gywl/api.php?m=task&a=add")
                    .addParams("title", et_send_content.getText().toString().trim())
                    .addParams("cid", cid)
                    .addParams("playback", videoUrl)
                    .addParams("attachment", url)
                    .addParams("accesstoken", SPUserInfoUtils.getToken())
                    .build()
                    .execute(new MyResponseCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            MyToast.show(MyApplication.appContext, "网络错误,上传失败");
                            mprogressDialog.dismiss();
                        }

                        @Override
                        public void onResponse(MyResponse response, int id) {
                            if (response.status == 1) {
                                SharedPreferences isRef = getSharedPreferences("IsRef",
                                        Context.MODE_PRIVATE);
                                isRef.edit().putBoolean("isRef", true).commit();
                                mprogressDialog.dismiss();
                                finish();
                            } else {
                                MyToast.show(MyApplication.appContext, "上传失败");
                                mprogressDialog.dismiss();
                            }
                        }
                    });
        }

    }
  /*-------------------------------以下为Response------------------------------*/

    public abstract class Response_UpImageCallback extends Callback<Response_UpImage> {
        /**
         *重写父类方法,进行json----->object的转换
         */
        @Override
        public Response_UpImage parseNetworkResponse(Response response, int id) throws Exception {
            // body().string() reads the whole response body into memory, and OkHttp allows it only
            // once per response.
            String string = response.body().string();
            // Gson maps the JSON onto Response_UpImage, and both upload callbacks read status and
            // data.url from the result.
            return new Gson().fromJson(string, Response_UpImage.class);
        }
    }

    @Override
    public void closeSoftKeyBoard() {
        // Without a focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager)
                    getSystemService(INPUT_METHOD_SERVICE);

            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same confirmation dialog as cancel instead of closing at once.
        hesitate();
    }

    private void hesitate() {
        // The dialog is built on the first call and shown again on later calls.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(this).setTitle(R.string.hint)
                    .setMessage(R.string.record_camera_exit_dialog_message)
                    .setNegativeButton(R.string.record_camera_cancel_dialog_yes,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(
                                        DialogInterface dialog,
                                        int which) {
                                    // 点击放弃时，销毁此次视频拍摄的缓存目录。
                                    FileUtils.deleteDir(
                                            getIntent().getStringExtra(
                                                    "output_directory"));
                                    finish();
                                }
                            })
                    .setPositiveButton(R.string.record_camera_cancel_dialog_no, null)
                    .setCancelable(false).show();

        } else {
            dialog.show();
        }
    }


    /**
     * 根据Uri获取文件绝对路径
     */
    public static String getRealFilePath(final Context context, final Uri uri) {
        // Resolves a Uri to a filesystem path. A null Uri returns null. Scheme-less and file URIs
        // use getPath, content URIs query the DATA column, and any other scheme returns null.
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // Queries only the DATA column. A null cursor, an empty cursor or a missing column
            // leaves data null.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
        }
        return data;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the keyboard if some view still has focus as the screen is destroyed.
        closeSoftKeyBoard();
    }
}
