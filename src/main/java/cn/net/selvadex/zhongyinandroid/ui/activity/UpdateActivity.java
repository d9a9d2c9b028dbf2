/*
 * Implements one posting screen whose behaviour is chosen by the "title" intent extra: "社区" and
 * "秀场" posts, "课堂作业" homework, and "课堂视频" or "练习视频" video submissions. Once storage and camera
 * permission is granted the media grid is built. Its add button opens a chooser popup whose choice
 * sets the upload type code and launches PictureSelector, and onActivityResult then uploads each
 * newly picked item. Image and server-side video uploads are multipart posts whose returned URLs
 * collect in listdata (and in mUrl for a cover), while type "8" videos go to TXUGCPublish with the
 * signature from requestSign and land in listTecentVideo. The submit text then either sends
 * listdata plus the description as a Base64 JSON array, or posts each published video; the
 * asynchronous callbacks share type, count, isFengmian, mUrl and mSign.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.FullyGridLayoutManager;
import cn.net.selvadex.zhongyinandroid.adapter.GridImageAdapter;
import cn.net.selvadex.zhongyinandroid.bean.DataBean_UP;
import cn.net.selvadex.zhongyinandroid.bean.MyResponse;
import cn.net.selvadex.zhongyinandroid.bean.Response_UpImage;
import cn.net.selvadex.zhongyinandroid.bean.SignBean;
import cn.net.selvadex.zhongyinandroid.bean.TecentVideoBean;
import cn.net.selvadex.zhongyinandroid.bean.UpdataSuccessBean;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.RequestJifenData;
import cn.net.selvadex.zhongyinandroid.ui.view.PicturePopwindow2;
import cn.net.selvadex.zhongyinandroid.ui.view.easytagdragview.PicturePopwindows;
import cn.net.selvadex.zhongyinandroid.utils.FileUtils;
import cn.net.selvadex.zhongyinandroid.utils.JsonValidator;
import cn.net.selvadex.zhongyinandroid.videoupload.TXUGCPublish;
import cn.net.selvadex.zhongyinandroid.videoupload.TXUGCPublishTypeDef;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.maning.mndialoglibrary.MProgressDialog;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the title bar and as the publish listener that receives
 * TXUGCPublish progress and completion callbacks.
 */
public class UpdateActivity extends Activity implements View.OnClickListener, TXUGCPublishTypeDef.ITXVideoPublishListener {
    private ImageView iv_back_title;
    private TextView tv_center_title;
    private RelativeLayout rl_title;
    private ImageView iv_share;
    private TextView tv_right_title;
    private EditText et_description;
    private RecyclerView mRecyclerIdea;
    /**
     * Current picker selection shown in the grid; onActivityResult replaces the reference with
     * each new picker result, which includes earlier picks passed back through selectionMedia.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private Context mContext;
    /**
     * Caps both the picker's image selection and the grid's slot count at 9; videos are capped
     * separately at 1.
     */
    private int maxSelectNum = 9;
    private int maxSelectNumVideo = 1;
    /**
     * PictureSelector mode constants: all media for the "社区" camera, images only for the gallery,
     * and video only for the video gallery and other cameras.
     */
    private int chooseMode = PictureMimeType.ofAll();
    private int chooseMode1 = PictureMimeType.ofImage();
    private int chooseModes = PictureMimeType.ofVideo();

    private PicturePopwindow2 mPopwindow;
    private PicturePopwindows mPopwindows;
    private String title;
    private GridImageAdapter adapter;
    private String cateId;
    /**
     * Upload type code set by the popup handlers before the picker returns: "2" images, "4"
     * mixed-post video, "6" server-uploaded video, "8" video published through TXUGCPublish.
     */
    private String type;
    private int themeId;
    /**
     * Uploaded parts in upload-completion order, each a type code plus URL; encodeData turns them
     * into the submitted JSON array.
     */
    ArrayList<DataBean_UP> listdata = new ArrayList<>();
    /**
     * When true, the next successful requestUpdata stores its URL in mUrl as the cover instead of
     * adding a listdata entry, then clears itself.
     */
    private boolean isFengmian;
    /**
     * Fixed file that saveBitmapFile overwrites with the frame grabbed from each server-uploaded
     * video before it is uploaded as the cover.
     */
    private String savePath = Environment.getExternalStorageDirectory() + "/Android/data/cn.net.selvadex.zhongyinandroid/cache/fengmian.png";
    private MProgressDialog mMProgressDialog;
    /**
     * Count of successful uploads since the screen opened; it is compared against
     * selectList.size() to decide when to hide the progress dialog.
     */
    private int count = 0;
    /**
     * Cover image URL, sent as "img" by updataVideo and as "attachment" by updataHomeWork.
     */
    private String mUrl;
    private String mCid;
    /**
     * Video URL used as "playback" for homework; it is set only when the title is "课堂作业".
     */
    private String mVideoUrl;
    /**
     * Both permission codes lead to the same grid setup; REQUEST_CODE_SETTING marks the return
     * from the system settings page.
     */
    private static final int REQUEST_CODE_PERMISSION_MULTI = 101;
    private static final int REQUEST_CODE_SETTING = 300;
    private static final int REQUEST_CODE_PERMISSION_SINGLE = 100;
    /**
     * URL of the most recent server-uploaded video, sent as "details" when a "6" post has a
     * description.
     */
    private String mVideoUrl2;
    private TXUGCPublish mVideoPublish = null;
    /**
     * Upload signature from requestSign; it stays null until that request succeeds, and
     * initUGCPulish refuses to publish without it.
     */
    private String mSign;
    private String strCid;
    private String strTime;
    /**
     * One entry per successful TXUGCPublish upload, holding the returned video and cover URLs that
     * the submit button posts.
     */
    private ArrayList<TecentVideoBean> listTecentVideo = new ArrayList<>();
    private String strType;
    private String strImg;
    private String strMp4;
    private String strName;
    private String cid;
    private String course_id;
    private String name;
    private String time;
    private String single_id;
    /**
     * Duration in milliseconds of the last type "8" item, reported in whole seconds by
     * updataLianQinVideo.
     */
    private long duration;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        mContext = this;
        themeId = R.style.picture_default_style;
        // Views are looked up first because setTitle and setListener use them, and getData runs
        // before setTitle because it reads the title that is displayed. The grid itself is built
        // only from the permission callback started by initpermission.
        initLayoutId();
        getData();
        setTitle();
        setListener();
        initpermission();

        // The dialog is created here but first shown from onActivityResult, after the user has
        // picked media.
        mMProgressDialog = new MProgressDialog(mContext);
        String s = "滴滴滴滴滴";
        String s1 = Base64.encodeToString(s.getBytes(), Base64.DEFAULT);

        Logger.d(s1);

    }

    private void initLayoutId() {
        iv_back_title = (ImageView) findViewById(R.id.iv_back_title);
        tv_center_title = (TextView) findViewById(R.id.tv_center_title);
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        iv_share = (ImageView) findViewById(R.id.iv_share);
        tv_right_title = (TextView) findViewById(R.id.tv_right_title);
        et_description = (EditText) findViewById(R.id.et_description);
        mRecyclerIdea = (RecyclerView) findViewById(R.id.recycler_idea);
    }

    /**
     * Reads the intent and stores the ids each mode later submits. The two video modes also start
     * the signature request now, so it can finish before the user picks a video.
     */
    private void getData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        // The intent must carry a "title" extra; it is dereferenced here with no null check.
        if (title.equals("秀场")) {
            cateId = "610";
        } else if (title.equals("课堂作业")) {
            mCid = intent.getStringExtra("cid");
        } else if (title.equals("课堂视频")) {
            strCid = intent.getStringExtra("class_id");
            strTime = intent.getStringExtra("class_time");
            //获取TencentVideo签名
            requestSign();
        } else if (title.equals("练习视频")) {
            cid = intent.getStringExtra("cid");
            single_id = intent.getStringExtra("single_id");
            time = intent.getStringExtra("time");
            course_id = intent.getStringExtra("course_id");
            name = intent.getStringExtra("name");
            //获取TencentVideo签名
            requestSign();
        } else {
            // Every other title, including "社区", posts to category "611".
            cateId = "611";
        }
    }

    /**
     * Hides the share icon and shows the title text plus a right-hand text label that acts as the
     * submit button.
     */
    private void setTitle() {
        rl_title.setVisibility(View.GONE);
        tv_center_title.setVisibility(View.VISIBLE);
        iv_share.setVisibility(View.GONE);
        tv_right_title.setVisibility(View.VISIBLE);

        tv_center_title.setText(title);
        tv_right_title.setText("提交");
    }

    private void setListener() {
        iv_back_title.setOnClickListener(this);
        tv_right_title.setOnClickListener(this);
    }

    // 点击添加按钮时按页面类型弹出不同的选择窗口
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            if (title.equals("社区")) {
                initPicturePop();
            } else if (title.equals("秀场")) {
                initPicturePops();
            } else if (title.equals("课堂作业")) {
                initPicturePops();
            } else if (title.equals("课堂视频")) {
                initPicturePops();
            } else if (title.equals("练习视频")) {
                initPicturePops();
            }
        }
    };

    /**
     * Builds the four-column grid bound to selectList, with taps on thumbnails opening the
     * matching PictureSelector previewer; it runs only once permission is granted.
     */
    private void initRecyclerView() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mRecyclerIdea.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        // The adapter starts on the same list object, but onActivityResult swaps in a new list and
        // must call setList again.
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        mRecyclerIdea.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    // pictureToVideo maps the MIME type to 1 for image, 2 for video and 3 for
                    // audio, choosing the previewer below; any other value does nothing.
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片 可自定长按保存路径
                            PictureSelector.create(UpdateActivity.this).externalPicturePreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(UpdateActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(UpdateActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The back icon closes the screen; the submit text picks a submission path by title.
        if (v.getId() == R.id.iv_back_title) {
            finish();
        } else if (v.getId() == R.id.tv_right_title) {
            // Posts every published video separately, each with the same description and class
            // ids; with an empty list nothing happens and no message is shown.
            if (title.equals("课堂视频")) {
                if (listTecentVideo != null && listTecentVideo.size() != 0) {
                    for (int i = 0; i < listTecentVideo.size(); i++) {
                        updataTecentVideo(listTecentVideo.get(i).getMp4(), listTecentVideo.get(i).getImg());
                    }
                }
            } else if (title.equals("练习视频")) {
                if (listTecentVideo != null && listTecentVideo.size() != 0) {
                    for (int i = 0; i < listTecentVideo.size(); i++) {
                        updataLianQinVideo(listTecentVideo.get(i).getMp4(), listTecentVideo.get(i).getImg());
                    }
                }
            } else {
                // "社区", "秀场", "课堂作业" and any other title submit the accumulated listdata through
                // encodeData.
                encodeData();
            }

        }
    }

    /**
     * Requests storage and camera together under REQUEST_CODE_PERMISSION_MULTI; the result comes
     * back through permissionListener.
     */
    private void initpermission() {
        AndPermission.with(this)
                .requestCode(REQUEST_CODE_PERMISSION_MULTI)
                .permission(Permission.STORAGE, Permission.CAMERA)
                .callback(permissionListener)
                // rationale作用是：用户拒绝一次权限，再次申请时先征求用户同意，再打开授权对话框；
                // 这样避免用户勾选不再提示，导致以后无法申请权限。
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        AndPermission.rationaleDialog(UpdateActivity.this, rationale).show();
                    }
                })
                .start();
    }

    /**
     * On grant it builds the grid; on permanent denial it offers the settings page, whose return
     * is caught in onActivityResult under REQUEST_CODE_SETTING.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            // 权限申请成功回调。

            // 这里的requestCode就是申请时设置的requestCode。
            switch (requestCode) {
                // Both request codes do the same thing, so the grid appears whichever code granted
                // access.
                case REQUEST_CODE_PERMISSION_SINGLE: {
                    initRecyclerView();
                    break;
                }

                case REQUEST_CODE_PERMISSION_MULTI: {
                    initRecyclerView();
                    break;
                }
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // 权限申请失败回调。
            // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
            if (AndPermission.hasAlwaysDeniedPermission(UpdateActivity.this, deniedPermissions)) {
                AndPermission.defaultSettingDialog(UpdateActivity.this, REQUEST_CODE_SETTING)
                        .show();

            }
        }
    };
    /**
     * Shows the three-choice popup at the bottom centre of the content view; its buttons are
     * handled by itemsOnClick.
     */
    private void initPicturePop() {
        mPopwindow = new PicturePopwindow2(this, itemsOnClick);
        mPopwindow.showAtLocation(this.getWindow().getDecorView().<View>findViewById(android.R.id.content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                0);

    }

    /**
     * Same placement as initPicturePop, but with PicturePopwindows and the itemsOnClicks handler.
     */
    private void initPicturePops() {
        mPopwindows = new PicturePopwindows(this, itemsOnClicks);
        mPopwindows.showAtLocation(this.getWindow().getDecorView().<View>findViewById(android.R.id.content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                0);

    }

    /**
     * Opens PictureSelector in one of four setups: "1" multi-select gallery of up to 9 PNG-format
     * images; "2" camera, single capture, clips of 5 to 300 seconds; "3" video gallery, one clip
     * of 5 to 300 seconds; "4" the same as "3" but at least 10 seconds. Every setup returns to
     * onActivityResult with CHOOSE_REQUEST and passes the current selectList back in, so earlier
     * picks come back too.
     */
    private void initPhoto(String type) {
        PictureSelector mPictureSelector = PictureSelector.create(this);
        // Type codes are compared with equals, so an unknown code opens nothing.
        if (type.equals("1")) {
            //相册
            mPictureSelector.openGallery(chooseMode1)
                    .theme(themeId)
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .previewVideo(false)
                    .enablePreviewAudio(false)
                    .isCamera(false)
                    .isZoomAnim(true)
                    .imageFormat(".png")
                    .enableCrop(false)
                    .compress(true)
                    .synOrAsy(true)
                    .glideOverride(160, 160)
                    .withAspectRatio(16, 9)
                    .hideBottomControls(false)
                    .isGif(false)
                    .freeStyleCropEnabled(true)
                    .circleDimmedLayer(false)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .openClickSound(false)
                    .selectionMedia(selectList)
                    .minimumCompressSize(100)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else if (type.equals("2")) {
            //相机
            if (title.equals("社区")) {
                // The "社区" camera can take photos or video, while every other title's camera
                // records video only.
                xiangji = chooseMode;
            } else {
                xiangji = chooseModes;
            }
            // xiangji is a field, so it holds whichever mode was chosen on the most recent camera
            // launch.
            mPictureSelector.openCamera(xiangji)
                    .theme(themeId)
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.SINGLE)
                    .previewImage(true)
                    .previewVideo(false)
                    .enablePreviewAudio(false)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .imageFormat(".png")
                    .enableCrop(false)
                    .compress(true)
                    .synOrAsy(true)
                    .glideOverride(160, 160)
                    .withAspectRatio(16, 9)
                    .hideBottomControls(false)
                    .isGif(false)
                    .freeStyleCropEnabled(false)
                    .circleDimmedLayer(false)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .openClickSound(false)
                    .selectionMedia(selectList)
                    .minimumCompressSize(100)
                    .videoQuality(0)
                    .videoMaxSecond(300)
                    .videoMinSecond(5)
                    .recordVideoSecond(300)
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult
        } else if (type.equals("3")) {
            //视频
            mPictureSelector.openGallery(chooseModes)
                    .theme(themeId)
                    .maxSelectNum(maxSelectNumVideo)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewVideo(false)
                    .enablePreviewAudio(false)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .enableCrop(false)
                    .compress(true)
                    .synOrAsy(true)
                    .glideOverride(160, 160)
                    .withAspectRatio(16, 9)
                    .hideBottomControls(false)
                    .isGif(false)
                    .freeStyleCropEnabled(false)
                    .circleDimmedLayer(false)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .openClickSound(false)
                    .selectionMedia(selectList)
                    .minimumCompressSize(100)
                    .videoQuality(0)
                    .videoMaxSecond(300)
                    .videoMinSecond(5)
                    .recordVideoSecond(300)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else if (type.equals("4")) {
            //视频
            mPictureSelector.openGallery(chooseModes)
                    .theme(themeId)
                    .maxSelectNum(maxSelectNumVideo)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewVideo(false)
                    .enablePreviewAudio(false)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .enableCrop(false)
                    .compress(true)
                    .synOrAsy(true)
                    .glideOverride(160, 160)
                    .withAspectRatio(16, 9)
                    .hideBottomControls(false)
                    .isGif(false)
                    .freeStyleCropEnabled(false)
                    .circleDimmedLayer(false)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .openClickSound(false)
                    .selectionMedia(selectList)
                    .minimumCompressSize(100)
                    .videoQuality(0)
                    .videoMaxSecond(300)
                    .videoMinSecond(10)
                    .recordVideoSecond(300)
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult
        }

    }

    /**
     * Handles the "社区" popup: pictures and camera shots use type "2", videos use "4" so they go
     * through requestUpdata and get a generated cover.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            // The popup is dismissed and the window dimming removed before the picker opens.
            mPopwindow.dismiss();
            mPopwindow.backgroundAlpha(UpdateActivity.this, 1f);
            switch (v.getId()) {

                case R.id.tv_file:
                    // 选择图片
                    initPhoto("1");
                    // The type is set after initPicturePop's picker launch returns but before its
                    // result arrives, so onActivityResult reads the new value.
                    type = "2";
                    break;
                case R.id.tv_shipin:
                    initPhoto("3");
                    type = "4";
                    break;
                case R.id.tv_camera:
                    // 拍照
                    initPhoto("2");
                    type = "2";
                    break;

                default:
                    break;
            }

        }

    };

    /**
     * Handles the shared popup for "秀场", "课堂作业", "课堂视频" and "练习视频"; the picture choice always uses
     * type "2".
     */
    private View.OnClickListener itemsOnClicks = new View.OnClickListener() {

        public void onClick(View v) {
            mPopwindows.dismiss();
            mPopwindows.backgroundAlpha(UpdateActivity.this, 1f);
            switch (v.getId()) {

                case R.id.tv_file:
                    // 选择图片
                    initPhoto("1");
                    type = "2";
                    break;
                case R.id.tv_shipin:
                    //视频
                    if (title.equals("课堂视频")) {
                        initPhoto("3");
                        // Class and practice videos use type "8", which routes them to
                        // TXUGCPublish instead of the server upload.
                        type = "8";
                    } else if (title.equals("练习视频")) {
                        initPhoto("4");
                        type = "8";
                    } else {
                        initPhoto("3");
                        // Other titles use type "6", which uploads the video to the server and
                        // then submits it through updataVideo or updataHomeWork.
                        type = "6";
                    }

                    break;
                case R.id.tv_camera:
                    // 拍摄
                    if (title.equals("课堂视频")) {
                        initPhoto("2");
                        type = "8";
                    } else if (title.equals("练习视频")) {
                        initPhoto("2");
                        type = "8";
                    } else {
                        initPhoto("2");
                        type = "6";
                    }

                    break;

                default:
                    break;
            }

        }

    };
    /**
     * Camera mode chosen in initPhoto just before openCamera.
     */
    private int xiangji = 0;


    /**
     * For a picker result it uploads only items that were not in the previous selection, then
     * refreshes the grid; after returning from the settings page it requests permission again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // A cancelled picker leaves selectList and listdata unchanged.
                if (resultCode != RESULT_OK) {
                    break;
                }
                // 图片选择结果回调
                List<LocalMedia> oldList = selectList;
                // The old list is kept so that items carried over through selectionMedia can be
                // recognised and not uploaded twice.
                selectList = PictureSelector.obtainMultipleResult(data);

                // 例如 LocalMedia 里面返回三种path
                // 1.media.getPath(); 为原图path
                // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的

                //压縮图片上传
                for (LocalMedia media : selectList) {
                    // Example: picking 2 images, then adding 1 more, returns 3 items the second
                    // time, and only the third is uploaded.
                    if (containsPath(oldList, media.getPath())) {
                        continue;
                    }
                    // The dialog stays visible until an upload callback sees count reach
                    // selectList.size() or reports a failure.
                    mMProgressDialog.show("正在上传");

                    Log.i("图片-----》", media.getPath());
                    // Compressed images upload their compressed file under the current type; the
                    // checks below run as separate ifs, not as an else chain.
                    if (media.isCompressed()) {
                        Log.i("压缩图片-----》", media.getCompressPath());
                        requestUpdata(media.getCompressPath(), type);
                    }
                    // Server video: the type code sent to the server is "4", while the screen's
                    // type stays "6" for encodeData's routing.
                    if (type.equals("6")) {
                        requestVideoUpdata(media.getPath(), "4");
                    }
                    // Mixed-post video uploads the original file; requestUpdata then grabs a cover
                    // frame and uploads it as well.
                    if (type.equals("4")) {
                        requestUpdata(media.getPath(), type);
                    }
                    // The duration is recorded after the publish call starts; only the last item's
                    // value is kept.
                    if (type.equals("8")) {
                        initUGCPulish(media.getPath());
                        duration = media.getDuration();
                        Logger.d(media.getDuration());
                    }

                }
                // The adapter still points at the previous list object, so the new list has to be
                // handed to it again.
                adapter.setList(selectList);
                adapter.notifyDataSetChanged();
                break;
            //同意权限
            case REQUEST_CODE_SETTING:
                // Back from the settings page: permissions are requested again, and the grid is
                // built if they are now granted.
                initpermission();
                break;
        }
    }

    /**
     * Catches the IOException that release() is declared to throw, so callers can free the
     * retriever in one line.
     */
    private static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear scan by original path; TextUtils.equals treats two null paths as equal.
     */
    private boolean containsPath(List<LocalMedia> list, String path) {
        for (LocalMedia m : list) {
            if (TextUtils.equals(m.getPath(), path)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Publishes a video through TXUGCPublish, with its first sync frame saved as the cover. The
     * result arrives asynchronously in onPublishComplete.
     */
    private void initUGCPulish(String path) {

        //获取视频第一帧为封面
        MediaMetadataRetriever media = new MediaMetadataRetriever();//创建相对象
        media.setDataSource(path);//设置数据源
        // Asks for the sync frame closest to 1 microsecond, which in practice is the opening
        // keyframe.
        Bitmap bitmap = media.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        release(media);
        // saveBitmap returns null if writing fails, and the guard below then reports failure.
        String coverPath = saveBitmap(this, bitmap);

        // The publisher is created once and reused for later videos, with this activity as its
        // listener.
        if (mVideoPublish == null) {
            mVideoPublish = new TXUGCPublish(getApplicationContext(), "demo_test");
            mVideoPublish.setListener(this);
        }
        TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
        param.signature = mSign;   // 这里使用云存储业务的签名
        param.videoPath = path;
        param.coverPath = coverPath;
        // A missing signature, path or cover file ends the upload here with a failure toast
        // instead of a publish call.
        if (mSign != null && path != null && coverPath != null) {
            int publishCode = mVideoPublish.publishVideo(param);
            // A non-zero return means the publish did not start, so no completion callback will
            // hide the dialog.
            if (publishCode != 0) {
                mMProgressDialog.dismiss();
                MyToast.show(MyApplication.appContext, "上传失败");
            }
        } else {
            mMProgressDialog.dismiss();
            MyToast.show(MyApplication.appContext, "上传失败");
        }
    }

    /**
     * A random UUID keeps each saved cover file name unique, so covers never overwrite each other.
     */
    private static String generateFileName() {
        return UUID.randomUUID().toString();
    }

    /**
     * Writes the bitmap as a quality-100 JPEG under a new UUID name and returns its absolute path,
     * or null on an IOException.
     */
    public static String saveBitmap(Context context, Bitmap mBitmap) {
        String savePath;
        File filePic;
        // With external storage mounted it writes to SD_PATH; otherwise it writes under the app's
        // internal files directory followed by IN_PATH.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            savePath = SD_PATH;
        } else {
            savePath = context.getApplicationContext().getFilesDir()
                    .getAbsolutePath()
                    + IN_PATH;
        }
        try {
            // Example: with storage mounted the path is SD_PATH followed by the UUID and ".jpg",
            // and missing parent folders are created first.
            filePic = new File(savePath + generateFileName() + ".jpg");
            if (!filePic.exists()) {
                filePic.getParentFile().mkdirs();
                filePic.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(filePic);
            // compress writes straight to the stream; the stream is closed only on the success
            // path.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            // Returning null tells callers that no cover exists.
            return null;
        }
        return filePic.getAbsolutePath();
    }

    /**
     * Both paths end with a slash because saveBitmap appends the file name directly.
     */
    private static final String SD_PATH = "/sdcard/yinwei/pic/";
    private static final String IN_PATH = "/yinwei/pic/";

    /**
     * Upload progress is ignored; the dialog shows only its fixed text.
     */
    @Override
    public void onPublishProgress(long uploadBytes, long totalBytes) {

    }

    /**
     * On retCode 0 it stores the returned video and cover URLs for submission; any other code
     * shows a failure. Either way the dialog is hidden.
     */
    @Override
    public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
        //上传成功存储返回的url
        if (result.retCode == 0) {
            TecentVideoBean tecentVideoBean = new TecentVideoBean();
            tecentVideoBean.setMp4(result.videoURL);
            tecentVideoBean.setImg(result.coverURL);
            // The submit button later posts every entry in this list, in the order the uploads
            // completed.
            listTecentVideo.add(tecentVideoBean);

            mMProgressDialog.dismiss();
            MyToast.show(MyApplication.appContext, "上传成功");
        } else {
            mMProgressDialog.dismiss();
            MyToast.show(MyApplication.appContext, "上传失败");
        }
    }

    /**************************************上传图片或者视频****************************/
    private void requestUpdata(final String path, final String type) {
        // Uploads one file with the stored token and the given type code. On success it records
        // the URL either as the cover (when isFengmian is set) or as a listdata entry, and for a
        // "4" video it also uploads a grabbed cover through requestUpdata2.
        File file = FileUtils.getFileByPath(path);
        PostRequest postRequest = OkGo.<String>post("http://203.0.113.10/gywl/api.php?m=file&a=up")
                .params("accesstoken", SPUserInfoUtils.getToken())
                .params("attachment", file)
                .params("type", type);
        // The callback runs later; several uploads may finish in any order, so listdata order
        // follows completion, not selection.
        postRequest.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                Log.d("上传", response.toString());
                Response_UpImage myResponse = new Gson().fromJson(response.body(), Response_UpImage.class);
                // Only status 1 counts as success; any other status hides the dialog and shows a
                // failure.
                if (myResponse.status == 1) {
                    // Cover uploads from requestVideoUpdata also come through here and also raise
                    // count.
                    count++;

                    DataBean_UP dataBean = new DataBean_UP();
                    // Example: with one image selected the entry type is "2"; "1" is used only if
                    // the selection is empty when the response arrives.
                    if (selectList.size() > 0) {
                        dataBean.type = "2";
                    } else {
                        dataBean.type = "1";
                    }
                    // A mixed-post video overrides the entry type to "4".
                    if (type.equals("4")) {
                        dataBean.type = "4";
                    }
                    // A cover upload fills mUrl and adds no list entry, then clears the flag so
                    // the next upload is treated as content.
                    if (isFengmian) {
                        mUrl = myResponse.data.url;
                        isFengmian = false;
                    } else {
                        dataBean.content = myResponse.data.url;
                        listdata.add(dataBean);

                        //混合上传视频生成封面
                        if (type.equals("4")) {
                            // The cover frame is taken from the local video file that was just
                            // uploaded.
                            MediaMetadataRetriever media = new MediaMetadataRetriever();//创建相对象
                            media.setDataSource(path);//设置数据源
                            Bitmap bitmap2 = media.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                            release(media);
                            String coverPath = saveBitmap(UpdateActivity.this, bitmap2);

                            // The cover goes through requestUpdata2, which adds a type "2" entry
                            // after the video entry without touching count or the dialog.
                            requestUpdata2(coverPath, "2");
                        }
                    }

                    // Example: 3 new images with count starting at 0; the dialog hides on the
                    // third success, when count reaches 3.
                    if (count >= selectList.size()) {
                        mMProgressDialog.dismiss();
                    }

                } else {
                    // A failed status hides the dialog straight away, even if other uploads are
                    // still running.
                    mMProgressDialog.dismiss();
                    MyToast.show(MyApplication.appContext, "上传失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mMProgressDialog.dismiss();
                MyToast.show(MyApplication.appContext, "上传失败");
            }
        });
    }

    /**
     * Uploads a cover image and, on status 1, appends it to listdata as a type "2" entry. Failures
     * are silent: no toast is shown and the dialog is left alone.
     */
    private void requestUpdata2(final String path, String type) {
        File file = FileUtils.getFileByPath(path);
        PostRequest postRequest = OkGo.<String>post("http://203.0.113.10/gywl/api.php?m=file&a=up")
                .params("accesstoken", SPUserInfoUtils.getToken())
                .params("attachment", file)
                .params("type", type);
        postRequest.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                Log.d("上传", response.toString());
                Response_UpImage myResponse = new Gson().fromJson(response.body(), Response_UpImage.class);
                if (myResponse.status == 1) {
                    DataBean_UP dataBean = new DataBean_UP();
                    DataBean_UP dataBean2 = new DataBean_UP();
                    dataBean2.content = myResponse.data.url;
                    // The entry is marked "2" so encodeData sends it as an image part.
                    dataBean2.type = "2";
                    listdata.add(dataBean2);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Uploads a video file to the server, records its URL, then grabs a frame into savePath and
     * uploads it as the cover through requestUpdata with isFengmian set.
     */
    private void requestVideoUpdata(final String path, final String type) {
        File file = FileUtils.getFileByPath(path);
        PostRequest postRequest = OkGo.<String>post("http://203.0.113.10/gywl/api.php?m=file&a=up")
                .params("accesstoken", SPUserInfoUtils.getToken())
                .params("attachment", file)
                .params("type", type);
        postRequest.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                Log.d("上传", response.toString());
                Response_UpImage myResponse = new Gson().fromJson(response.body(), Response_UpImage.class);
                // Counts the video itself; its cover upload adds one more to count in
                // requestUpdata.
                if (myResponse.status == 1) {
                    count++;
                    // Only the "4" code adds the video entry and starts the cover step;
                    // onActivityResult always calls this method with "4".
                    if (type.equals("4")) {
                        DataBean_UP dataBean = new DataBean_UP();
                        dataBean.type = "4";
                        dataBean.content = myResponse.data.url;
                        listdata.add(dataBean);

                        if (type.equals("4")) {
                            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                            mmr.setDataSource(path);
                            // The no-argument overload lets the retriever pick a representative
                            // frame, unlike the 1 microsecond request used elsewhere.
                            Bitmap bitmap = mmr.getFrameAtTime();
                            release(mmr);

                            // The cover is written to the fixed savePath, so each video's cover
                            // replaces the last one.
                            saveBitmapFile(bitmap);
                            // The cover upload runs only if the file exists; saveBitmapFile
                            // deletes it when writing fails.
                            if (new File(savePath).exists()) {
                                isFengmian = true;
                                requestUpdata(savePath, "2");
                            }
                        }
                    }

                    // Kept for every successful video upload; encodeData sends it as "details"
                    // when a description is present.
                    mVideoUrl2 = myResponse.data.url;

                    if (count >= selectList.size()) {
                        mMProgressDialog.dismiss();
                    }
                    // Homework submissions read this as their "playback" video.
                    if (title.equals("课堂作业")) {
                        mVideoUrl = myResponse.data.url;
                    }
                } else {
                    mMProgressDialog.dismiss();
                    MyToast.show(MyApplication.appContext, "上传失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mMProgressDialog.dismiss();
                MyToast.show(MyApplication.appContext, "上传失败");
            }
        });
    }

    /**
     * Writes the bitmap as a quality-100 JPEG to the fixed savePath, deleting the file if writing
     * throws.
     */
    public void saveBitmapFile(Bitmap bitmap) {
        File file = new File(savePath);
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        }
    }

    /**
     * Builds a JSON array of {type, content} parts (the description as type "1", then each
     * uploaded part), Base64-encodes it, and picks the endpoint from the title and type.
     */
    private void encodeData() {
        if (listdata != null) {
            JSONArray jsonArray = new JSONArray(); // 初始化jsonArray
            int count = listdata.size();
            // With nothing uploaded, the description alone becomes one type "1" part, even when it
            // is empty.
            if (count == 0) {
                JSONObject tmpObj = new JSONObject();
                try {
                    tmpObj.put("type", "1");
                    tmpObj.put("content", et_description.getText().toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray.put(tmpObj);
            } else {
                JSONObject tmpObj = new JSONObject();
                // With uploads present the text part comes first and is left out when the
                // description is empty.
                if (et_description.getText().toString().length() > 0) {
                    try {
                        tmpObj.put("type", "1");
                        tmpObj.put("content", et_description.getText().toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonArray.put(tmpObj);

                }
                // Parts follow listdata order; for a "4" video its cover entry comes after it.
                for (int i = 0; i < count; i++) {

                    JSONObject tmpObj2 = new JSONObject();
                    try {
                        tmpObj2.put("type", listdata.get(i).type);
                        tmpObj2.put("content", listdata.get(i).content);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonArray.put(tmpObj2);
                }
            }
            // Example: description "hi" and one image give
            // [{"type":"1","content":"hi"},{"type":"2","content":<url>}] before encoding.
            String s = jsonArray.toString();
            if (TextUtils.isEmpty(s)) {
                MyToast.show(this, "内容不能为空!");
            } else {
                // With no description, a post needs at least one selected item; otherwise the user
                // gets the empty-content toast.
                if (TextUtils.isEmpty(et_description.getText().toString())) {
                    if (selectList.size() == 0) {
                        MyToast.show(this, "内容不能为空!");
                    } else {
                        // Type "6" means a server video was chosen, so the video or homework
                        // endpoint is used instead of the plain article endpoint.
                        if (type != null && type.equals("6")) {
                            //调用上传视频接口
                            if (title.equals("课堂作业")) {
                                // Base64.DEFAULT inserts line breaks into long output; the server
                                // receives the encoded text exactly as produced.
                                updataHomeWork(Base64.encodeToString(s.getBytes(), Base64.DEFAULT));

                            } else {
                                String s1 = Base64.encodeToString(s.getBytes(), Base64.DEFAULT);
                                updataVideo(s1);
                            }

                        } else {
                            String s1 = Base64.encodeToString(s.getBytes(), Base64.DEFAULT);
                            submitData(s1);
                        }
                    }

                } else {
                    // Same routing as above, except that a non-homework video post sends the raw
                    // video URL in place of the encoded array.
                    if (type != null && type.equals("6")) {
                        //调用上传视频接口
                        if (title.equals("课堂作业")) {
                            updataHomeWork(Base64.encodeToString(s.getBytes(), Base64.DEFAULT));
                        } else {
                            // mVideoUrl2 holds the last server-uploaded video URL, and updataVideo
                            // also sends the cover from mUrl.
                            updataVideo(mVideoUrl2);
                        }
                    } else {
                        String s1 = Base64.encodeToString(s.getBytes(), Base64.DEFAULT);
                        submitData(s1);
                    }
                }
            }
        }
    }

    /*******************************base64编码文字上传*************************/
    private void submitData(String s1) {
        // Posts the encoded parts as an article in category cateId, with an empty title and the
        // stored token. The screen closes only on status 1; any other status leaves it open with
        // no message.
        OkHttpUtils.post()
                .url("http://203.0.113.10/gywl/api.php?m=article&a=add")
                .addParams("title", "")
                .addParams("details", s1)
                .addParams("cateid", cateId)
                .addParams("module", "6")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToast.show(MyApplication.appContext, "提交失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UpdataSuccessBean updataSuccessBean = new Gson().fromJson(response.toString(), UpdataSuccessBean.class);
                        // The response is parsed straight with Gson, so a body that is not the
                        // expected JSON throws inside the callback.
                        if (updataSuccessBean.getStatus() == 1) {
                            MyToast.show(MyApplication.appContext, "提交成功");
                            finish();
                        }
                    }
                });
    }

    /**
     * Posts a video entry to the fixed category "610", using the description as its title, the
     * given details and the cover URL in mUrl; the screen closes on status 1.
     */
    private void updataVideo(String s1) {
        OkHttpUtils.post()
                .url("http://203.0.113.10/gywl/api.php?m=article&a=add_xc")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("module", "6")
                .addParams("cateid", "610")
                .addParams("title", et_description.getText().toString())
                .addParams("details", s1)
                .addParams("img", mUrl)
                .build()
                .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToast.show(MyApplication.appContext, "提交失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UpdataSuccessBean updataSuccessBean = new Gson().fromJson(response.toString(), UpdataSuccessBean.class);
                        if (updataSuccessBean.getStatus() == 1) {
                            MyToast.show(MyApplication.appContext, "提交成功");
                            finish();
                        }
                    }
                });
    }

    /**
     * Submits homework for the course id mCid, with the description as title, mVideoUrl as
     * playback and mUrl as attachment; the encoded array passed in is not sent.
     */
    private void updataHomeWork(String s1) {
        OkHttpUtils.post()
                .url("http://203.0.113.10/gywl/api.php?m=task&a=add")
                .addParams("title", et_description.getText().toString())
                .addParams("cid", mCid)
                .addParams("playback", mVideoUrl)
                .addParams("attachment", mUrl)
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToast.show(MyApplication.appContext, "提交失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UpdataSuccessBean updataSuccessBean = new Gson().fromJson(response.toString(), UpdataSuccessBean.class);
                        if (updataSuccessBean.getStatus() == 1) {
                            MyToast.show(MyApplication.appContext, "提交成功");
                            finish();
                        }
                    }
                });
    }

    //获取Tencent签名
    private void requestSign() {
        // Fetches the upload signature with the stored token; network errors are ignored, so mSign
        // simply stays null.
        OkHttpUtils.post()
                .url("http://203.0.113.10/gywl/api.php?m=oa&a=get_vod_sign")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        SignBean myResponse = new Gson().fromJson(response.toString(), SignBean.class);
                        // Only code "200" stores the signature; any other code leaves mSign
                        // unchanged.
                        if (myResponse.getCode().equals("200")) {
                            mSign = myResponse.getData().getSignature();
                        }
                    }
                });
    }

    /**
     * Posts one published class video with the class id and time from the intent, the user's
     * stored type, and the description as its name.
     */
    private void updataTecentVideo(String mp4, String img) {

        // An empty description blocks the post; with several videos queued, the toast appears once
        // per video.
        if (TextUtils.isEmpty(et_description.getText().toString())) {
            MyToast.show(MyApplication.appContext, "请填写描述");
        } else {
            // The post runs asynchronously, and the first status-1 response closes the screen.
            OkHttpUtils.post()
                    .url("http://203.0.113.10/gywl/api.php?m=oa&a=up_live")
                    .addParams("accesstoken", SPUserInfoUtils.getToken())
                    .addParams("cid", strCid)
                    .addParams("time", strTime)
                    .addParams("type", SPUserInfoUtils.getType())
                    .addParams("mp4", mp4)
                    .addParams("img", img)
                    .addParams("name", et_description.getText().toString())
                    .build()
                    .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            MyToast.show(MyApplication.appContext, "提交失败");
                        }

                        @Override
                        public void onResponse(String response, int id) {

                            Logger.json(response.toString());
                            JsonValidator jsonValidator = new JsonValidator();
                            // The body is parsed only after JsonValidator accepts it, so a
                            // non-JSON reply is dropped without a message.
                            if (jsonValidator.validate(response.toString())) {
                                MyResponse myResponse = new Gson().fromJson(response.toString(), MyResponse.class);
                                if (myResponse.status == 1) {
                                    MyToast.show(MyApplication.appContext, "提交成功");
                                    finish();
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Posts one practice video with the course and lesson ids, the user name from the intent, the
     * stored oa id and the clip length, then requests points on success.
     */
    private void updataLianQinVideo(String mp4, String img) {

        if (TextUtils.isEmpty(et_description.getText().toString())) {
            MyToast.show(MyApplication.appContext, "请填写描述");
        } else {
            // The duration is sent in whole seconds by integer division; for example 12500 ms
            // becomes "12".
            OkHttpUtils.post()
                    .url("http://203.0.113.10/gywl/api.php?m=oa&a=stu_up_live")
                    .addParams("accesstoken", SPUserInfoUtils.getToken())
                    .addParams("cid", cid)
                    .addParams("time", time)
                    .addParams("type", SPUserInfoUtils.getType())
                    .addParams("mp4", mp4)
                    .addParams("img", img)
                    .addParams("name", et_description.getText().toString())
                    .addParams("course_id", course_id)
                    .addParams("duration", String.valueOf(duration / 1000))
                    .addParams("username", name)
                    .addParams("single_id", single_id)
                    .addParams("oa_id", SPUserInfoUtils.getOa_id())
                    .build()
                    .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            MyToast.show(MyApplication.appContext, "提交失败");
                        }

                        @Override
                        public void onResponse(String response, int id) {

                            Logger.json(response.toString());
                            JsonValidator jsonValidator = new JsonValidator();
                            if (jsonValidator.validate(response.toString())) {
                                MyResponse myResponse = new Gson().fromJson(response.toString(), MyResponse.class);
                                if (myResponse.status == 1) {
                                    MyToast.show(MyApplication.appContext, "提交成功");

                                    // Called with "8" and "0" after a successful practice upload,
                                    // before the screen closes.
                                    RequestJifenData.requestData("8", "0");
                                    finish();
                                }
                            }
                        }
                    });
        }
    }

}
