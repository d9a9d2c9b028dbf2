/*
 * Lets the user publish a recorded video with a short text as an article. On creation it reads the
 * video and screenshot paths from the intent, shows the screenshot, and starts two uploads at
 * once: the video as type "4" and the cover as type "2". Each successful upload adds its returned
 * URL to listdata and sets its flag. The send button is refused until both flags are set. Sending
 * then adds the text as a type "1" entry, posts all entries as Base64-encoded JSON, and on success
 * marks the IsRef preference and closes. Cancel and the back key both go through a confirmation
 * dialog that deletes the recording's output directory.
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
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.DataBean_UP;
import cn.net.selvadex.zhongyinandroid.bean.MyResponse;
import cn.net.selvadex.zhongyinandroid.bean.Response_UpImage;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.util.ArrayList;

import mabeijianxi.camera.util.FileUtils;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Discuss_Fabu_Activity_02 extends BaseActivity implements View.OnClickListener {

    private TextView tv_cancel;
    private TextView tv_send;
    private EditText et_send_content;
    /**
     * Upload results, kept in the order the uploads finish, so cover and video may appear in
     * either order; the type "1" text entry is only present while submitData builds the JSON.
     */
    ArrayList<DataBean_UP> listdata = new ArrayList<>();// 提交数据
    private ImageView iv_video_screenshot;
    private String videoScreenshot;
    /**
     * Set only by a successful cover upload; together with isVideoSuc it decides whether the send
     * button may proceed.
     */
    private boolean isCoverSuc = false;// 封面是否上传成功
    private boolean isVideoSuc = false;// 视频是否上传成功
    /**
     * Built on the first call to hesitate and reused on every later call.
     */
    private AlertDialog dialog;
    private String videoUri;
    private String screenUri;
    private Uri uri;
    private Uri screen;
    /**
     * Stays null until send is pressed, which is why the upload error handlers check it before
     * dismissing.
     */
    private ProgressDialog progressDialog;
    private InputMethodManager inputMethodManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // initView must run before initData, because initData puts the decoded screenshot into
        // iv_video_screenshot.
        initView();
        initData();
        initEvent();


        // Both uploads start right away and run at the same time; the user can type while they are
        // in progress.
        upVideo();// 上传视频
        upLoadScreen();// 上传封面

    }
    private void initEvent() {
        tv_cancel.setOnClickListener(this);
        tv_send.setOnClickListener(this);
        et_send_content.setOnClickListener(this);
        iv_video_screenshot.setOnClickListener(this);

    }

    /**
     * The paths are plain file paths, so Uri.parse gives a URI with no scheme, and getRealFilePath
     * later returns the path unchanged; the same screenshot extra is also decoded straight into a
     * bitmap for the preview.
     */
    private void initData() {
        Intent intent = getIntent();
        videoUri = intent.getStringExtra("video_uri");
        screenUri = intent.getStringExtra("video_screenshot");
        uri = Uri.parse(videoUri);
        screen = Uri.parse(screenUri);
        videoScreenshot = intent.getStringExtra("video_screenshot");
        Bitmap bitmap = BitmapFactory.decodeFile(videoScreenshot);
        iv_video_screenshot.setImageBitmap(bitmap);
    }
    /**
     * Posts the video as the multipart "attachment" field with type "4". On a reply with status 1
     * and a non-empty URL it records a type "4" entry; on a network error it only shows a message,
     * so isVideoSuc stays false and send stays blocked.
     */
    private void upVideo() {
        OkHttpUtils.post()	//
                .addFile("attachment", uri.getPath().toString(), new File(getRealFilePath(this, uri)))//
                .url("http://203.0.113.10/app/api.php?m=file&a=up")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("type", "4")// 文件类型
                .build()	//
                .execute(new Response_UpImageCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToast.show(MyApplication.appContext, "网络错误,视频上传失败!");
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }

                    }

                    @Override
                    public void onResponse(Response_UpImage response, int id) {

                        if (response.status == 1 && !TextUtils.isEmpty(response.data.url)) {
                            DataBean_UP dataBean = new DataBean_UP();
                            dataBean.type = "4";
                            dataBean.content = response.data.url;
                            listdata.add(dataBean);
                            isVideoSuc = true;
                        }
                    }
                });
    }

    /**
     * The layout must be set before the findViewById calls, or they find nothing.
     */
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
            case R.id.tv_cancel:// 取消
                hesitate();
                break;

            case R.id.tv_send:// 发送
                // If either the cover or the video has no URL yet, the user is asked to wait and
                // nothing is sent.
                if (!isCoverSuc || !isVideoSuc) {// 如果视频没有传完,提示用户等待
                    MyToast.showToast("请等待视频上传完成...");
                    return;
                }
                // The dialog is assigned before submitData starts, so its callbacks can always
                // dismiss it.
                progressDialog = MyToast.showLRDialog(this, "开始上传...");
                submitData();
                break;
            case R.id.iv_video_screenshot:// 点击视频
                // Opens the player on the local video path, not on the uploaded copy.
                startActivity(new Intent(this, VideoPlayerActivity.class).putExtra("path", videoUri));
                break;
        }
    }


    /**
     * Works like upVideo, but sends the screenshot with type "2", sets isCoverSuc, and also hides
     * the keyboard when the upload fails.
     */
    private void upLoadScreen() {

        OkHttpUtils.post()	//
                .addFile("attachment", screen.getPath(), new File(getRealFilePath(this, screen)))//
                .url("http://203.0.113.10/app/api.php?m=file&a=up")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("type", "2")// 文件类型
                .build()	//
                .execute(new Response_UpImageCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToast.show(MyApplication.appContext, "网络错误,封面上传失败!");
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        closeSoftKeyBoard();

                    }

                    @Override
                    public void onResponse(Response_UpImage response, int id) {

                        if (response.status == 1 && !TextUtils.isEmpty(response.data.url)) {
                            DataBean_UP dataBean = new DataBean_UP();
                            dataBean.type = "2";
                            dataBean.content = response.data.url;
                            listdata.add(dataBean);
                            isCoverSuc = true;
                        }
                    }
                });
    }
    /**
     * 提交数据
     */
    private void submitData() {

        // 内容加入集合
        DataBean_UP dataBean = new DataBean_UP();
        // The text goes in as type "1". With both uploads done the array looks like
        // [{"type":"4","content":videoUrl},{"type":"2","content":coverUrl},{"type":"1","content":text}],
        // with the first two in finishing order.
        dataBean.type = "1";// 文字内容
        dataBean.content = et_send_content.getText().toString().trim();// 内容
        listdata.add(dataBean);

        JSONArray jsonArray = new JSONArray();
        int count = listdata.size();
        for (int i = 0; i < count; i++) {
            JSONObject tmpObj = new JSONObject();
            try {
                tmpObj.put("type", listdata.get(i).type);
                tmpObj.put("content", listdata.get(i).content);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            jsonArray.put(tmpObj);
        }
        // Serialized before the text entry is taken out, so the posted JSON includes the text.
        String s = jsonArray.toString();
        // Takes the text entry back out, so that pressing send again after a failure does not post
        // the text twice.
        listdata.remove(dataBean);

        // The title is the untrimmed text, while the JSON holds the trimmed copy. The details are
        // Base64-encoded with DEFAULT flags, which inserts line breaks into long output.
        OkHttpUtils.post()
                .url("http://203.0.113.10/app/api.php?m=article&a=add")
                .addParams("title", et_send_content.getText().toString())
                .addParams("details", Base64.encodeToString(s.getBytes(), Base64.DEFAULT))
                .addParams("cateid", "611")// 文章分类：视频
                .addParams("module", "6")//
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new MyResponseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToast.show(MyApplication.appContext, "网络错误,上传失败");
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(MyResponse response, int id) {
                        if (response.status == 1) {
                            MyToast.show(MyApplication.appContext, "发布成功");
                            // commit writes the IsRef flag synchronously before the activity
                            // finishes.
                            SharedPreferences isRef = getSharedPreferences("IsRef", MODE_PRIVATE);
                            isRef.edit().putBoolean("isRef", true).commit();
                            progressDialog.dismiss();
                            finish();
                        } else {
                            MyToast.show(MyApplication.appContext, "发布失败");
                            progressDialog.dismiss();
                        }
                    }
                });

    }


    // 按下手机返回键
    @Override
    public void onBackPressed() {
        // Goes to the confirmation dialog instead of calling super, so the back key never closes
        // the screen directly.
        hesitate();
    }

    /**
     * Reads the whole response body as a string and maps it to Response_UpImage with Gson; both
     * upload calls use it.
     */
    public abstract class Response_UpImageCallback extends Callback<Response_UpImage> {
        @Override
        public Response_UpImage parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            return new Gson().fromJson(  string, Response_UpImage.class);
        }
    }

    // 要提示放弃发布么
    private void hesitate() {
        // The "yes" choice is the negative button: it deletes the directory given in the
        // output_directory extra and finishes. The "no" button only closes the dialog, and
        // setCancelable(false) means only these buttons can dismiss it.
        if (null == dialog) {
            dialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.hint)
                    .setMessage(R.string.record_camera_exit_dialog_message)
                    .setNegativeButton(R.string.record_camera_cancel_dialog_yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            FileUtils.deleteDir(getIntent().getStringExtra("output_directory"));
                            finish();
                        }
                    }).setPositiveButton(R.string.record_camera_cancel_dialog_no, null).setCancelable(false).show();

        } else {
            dialog.show();
        }
    }

    /**
     * 根据URI获取文件的绝对路径
     *
     * @param context
     * @param uri     需要被转换的URI
     * @return 转换后的路径
     */
    public static String getRealFilePath(final Context context, final Uri uri) {
        // A null or file scheme returns the path as it is; for example "/sdcard/a.mp4" has no
        // scheme and comes back unchanged. A content URI is resolved through the MediaStore DATA
        // column. Any other scheme, an empty cursor or a missing column gives null.
        if (null == uri)
            return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[] {MediaStore.Images.ImageColumns.DATA}, null, null, null);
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
    public void closeSoftKeyBoard() {
        // Hides the keyboard only when the window is not already set to hide it and some view has
        // focus, whose token is needed for the call.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN && getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the keyboard when the screen is destroyed so it does not stay open over the next
        // screen.
        closeSoftKeyBoard();
    }
}
