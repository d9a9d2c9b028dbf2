/*
 * Lets the user pick one picture from the gallery or camera, frame it on a poster beside their
 * nickname, avatar and a typed description, then compose the poster, fetch a QR code for it, and
 * save it or share it to WeChat. Control runs in two phases keyed by isHeCheng: before composing,
 * the add button opens the picture picker and the compose button calls setHeCheng; afterwards the
 * same two buttons save and open the share popup. Picked media come back through onActivityResult,
 * which fills selectList and shows the picture in the PhotoView. Saving and sharing both render
 * rlImg into the shared bmp field through viewSaveToImage, and the share handler reads bmp
 * straight after, so the render must run first. Storage and camera permissions are requested on
 * create and again when the system settings screen returns.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.ErweimaBean;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.GetHeadImgUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPMyProfileUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.view.PicturePopwindow;
import cn.net.selvadex.zhongyinandroid.ui.widget.CustomRoundView;
import cn.net.selvadex.zhongyinandroid.ui.widget.photo.PhotoView;
import cn.net.selvadex.zhongyinandroid.utils.JsonValidator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.dravolin.livedemo.common.widget.RewritePopwindow;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HaiBaoShareActivity extends BaseAutolayoutActivity {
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
    @BindView(R.id.iv_head)
    CustomRoundView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.et_task)
    EditText etTask;
    @BindView(R.id.ly_task_student)
    LinearLayout lyTaskStudent;
    /**
     * The gallery opens with images only, while the camera uses chooseMode, which allows every
     * media type.
     */
    private int chooseMode1 = PictureMimeType.ofImage();
    private int chooseMode = PictureMimeType.ofAll();
    private PicturePopwindow mPopwindow;
    private int themeId;
    private int maxSelectNum = 1;
    private int maxSelectNumVideo = 1;
    /**
     * Holds the media last returned by the picker; it is handed back to the picker as the
     * preselection, and setHeCheng refuses to compose while it is empty.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private String path;
    private String type;
    /**
     * Last poster bitmap rendered by loadBitmapFromView; the share handler reads it right after
     * viewSaveToImage has filled it.
     */
    private Bitmap bmp;
    /**
     * Fixed file in the app's external cache folder, so every save overwrites the previous poster.
     */
    private String savePath= Environment.getExternalStorageDirectory() + "/Android/data/cn.net.selvadex.zhongyinandroid/cache/erweima.png";

    @BindView(R.id.iv_hecheng)
    ImageView ivHecheng;
    @BindView(R.id.iv_photoview)
    PhotoView ivPhotoview;
    @BindView(R.id.ll_hecheng)
    LinearLayout llHecheng;
    @BindView(R.id.tv_miaoshu)
    TextView tvMiaoshu;
    @BindView(R.id.ll_text)
    LinearLayout llText;
    @BindView(R.id.iv_erweima)
    ImageView ivErweima;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.ll_erweima)
    LinearLayout llErweima;
    @BindView(R.id.tv_changan)
    TextView tvChangan;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    @BindView(R.id.iv_fenxiang)
    ImageView ivFenxiang;
    /**
     * Becomes true only in setHeCheng, and nothing in this class sets it back, so once composed
     * the two buttons keep their save and share meaning.
     */
    private boolean isHeCheng = false;
    /**
     * Refers to the same layout view as ivPhotoview; it is fetched here so setView can configure
     * it during onCreate.
     */
    private PhotoView mPhotoView;
    private RewritePopwindow mPopwindows;//分享弹框
    @Override
    protected int setLayoutId() {
        return R.layout.activity_haibao_share;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置沉浸式状态栏
        mImmersionBar.statusBarColor(R.color.black)
                .fitsSystemWindows(true)
                .keyboardEnable(false)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)//控制软键盘
                .init();
        // Must be set before initPhoto runs, since both picker builders pass it as their theme.
        themeId = R.style.picture_default_style;
        mPhotoView = (PhotoView) findViewById(R.id.iv_photoview);
        // The PhotoView has to be assigned before setView, which enables zoom and rotation on it.
        setTitle();
        setView();
        initpermission();
    }

    private void setTitle() {
        tvTitleCenter.setText("邀请好友");
    }

    @Override
    protected void setListener() {
        super.setListener();
        ivLeftTitle.setOnClickListener(this);
        ivAdd.setOnClickListener(this);
        ivHecheng.setOnClickListener(this);
        // Returning true consumes the long press on the poster area, so nothing else reacts to it.
        rlImg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    /**
     * Before composing, the picture can be zoomed and rotated but not scaled past 1, letting the
     * user position it inside the frame; the avatar URL is built from the stored uid, with a
     * placeholder shown until Glide has loaded it.
     */
    private void setView() {
        mPhotoView.enable();
        mPhotoView.enableRotate();
        mPhotoView.setMaxScale(1);
        tvName.setText(SPMyProfileUtils.getNickname());
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.iv_haibao_head);
        String imgurl = "http://203.0.113.10/app/data/avatar/" + GetHeadImgUtils.getimagPath(SPUserInfoUtils.getUid());
        Glide.with(this)
                .load(imgurl)
                .apply(options)
                .into(ivHead);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_left_title:
                finish();
                break;
            case R.id.iv_add:
                // After composing, the add button becomes a save button that asks for confirmation
                // first.
                if (isHeCheng) {
                    new AlertDialog.Builder(HaiBaoShareActivity.this, R.style.ConfirmDialogStyle)
                            .setTitle("提示")
                            .setMessage("确定保存到本地吗?")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Type "1" makes saveBitmapFile show a success toast; the
                                    // share path passes "2" and saves silently.
                                    viewSaveToImage(rlImg, "1");
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                            .show();
                } else {
                    initPicturePop();
                }
                break;
            case R.id.iv_hecheng:
                if (isHeCheng) {
                    // The share popup is anchored to the activity's content view so it can sit at
                    // the bottom centre of the screen.
                    View parent = getWindow().getDecorView().findViewById(android.R.id.content);
                    mPopwindows = new RewritePopwindow(this, itemsOnClicks, true);
                    mPopwindows.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } else {
                    // Before composing, this button builds the poster instead of sharing.
                    setHeCheng();
                }
                break;
        }
    }

    /**
     * Switches the screen into poster mode only when a picture has been picked: the QR and
     * description areas appear, the edit area and hint are hidden, the button icons turn into save
     * and share, and the PhotoView is frozen so the chosen framing stays fixed in the rendered
     * image.
     */
    private void setHeCheng() {
        if (null != selectList && selectList.size() > 0) {
            llErweima.setVisibility(View.VISIBLE);
            isHeCheng = true;
            ivAdd.setImageDrawable(getResources().getDrawable(R.drawable.iv_baocun_haibao));
            ivHecheng.setImageDrawable(getResources().getDrawable(R.drawable.iv_share_haibao));
            llText.setVisibility(View.VISIBLE);
            lyTaskStudent.setVisibility(View.GONE);
            tvChangan.setVisibility(View.GONE);
            mPhotoView.disenable();
            mPhotoView.disableRotate();
            // The QR request is asynchronous, so its image and titles fill in later in onResponse;
            // a save made before the response arrives captures the poster without them.
            requestData();
            String text = etTask.getText().toString();
            // An empty or blank-free input such as "" shows the fixed fallback text, while "hello"
            // is copied as typed.
            if (!TextUtils.isEmpty(text)) {
                tvMiaoshu.setText(text);
            } else {
                tvMiaoshu.setText("暂无");
            }
            ivFenxiang.setVisibility(View.GONE);
        } else {
            MyToast.show(MyApplication.appContext, "请选择图片");
        }
    }

    //动态权限
    private static final int REQUEST_CODE_PERMISSION_SINGLE = 100;
    private static final int REQUEST_CODE_PERMISSION_MULTI = 101;
    /**
     * Request code for the system settings dialog; when that screen returns, onActivityResult asks
     * for the permissions again.
     */
    private static final int REQUEST_CODE_SETTING = 300;

    /**
     * Asks for storage and camera in one request under the MULTI code, showing the library's
     * rationale dialog when it asks for one.
     */
    private void initpermission() {
        AndPermission.with(this)
                .requestCode(REQUEST_CODE_PERMISSION_MULTI)
                .permission(Permission.STORAGE, Permission.CAMERA)
                .callback(permissionListener)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(HaiBaoShareActivity.this, rationale).show();
                    }
                })
                .start();
    }

    /**
     * A granted request needs no action; a denied one opens the settings dialog only if the user
     * chose never to be asked again.
     */
    private PermissionListener permissionListener = new PermissionListener() {

        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            switch (requestCode) {
                case REQUEST_CODE_PERMISSION_SINGLE:
                    break;
                case REQUEST_CODE_PERMISSION_MULTI:
                    break;
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            switch (requestCode) {
                case REQUEST_CODE_PERMISSION_SINGLE:
                    break;
                case REQUEST_CODE_PERMISSION_MULTI:
                    // 是否有不再提示并拒绝的权限。
                    if (AndPermission.hasAlwaysDeniedPermission(HaiBaoShareActivity.this, deniedPermissions)) {
                        // 用默认的提示语。
                        AndPermission.defaultSettingDialog(HaiBaoShareActivity.this, REQUEST_CODE_SETTING).show();
                    }
                    break;
            }
        }
    };

    /**
     * Opens the gallery/camera chooser at the bottom of the content view; its clicks go to
     * itemsOnClick.
     */
    private void initPicturePop() {
        mPopwindow = new PicturePopwindow(this, itemsOnClick);
        View view = getWindow().getDecorView().findViewById(android.R.id.content);
        mPopwindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 照片/拍照
     *
     * @param type 1.照片  2.拍照
     */
    private void initPhoto(String type) {
        PictureSelector mPictureSelector = PictureSelector.create(HaiBaoShareActivity.this);
        if (type.equals("1")) {
            // 进入相册
            mPictureSelector.openGallery(chooseMode1)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)//主题样式设置
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(PictureConfig.SINGLE)// 多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(false)// 是否可预览视频
                    .enablePreviewAudio(false) // 是否可播放音频
                    .isCamera(false)// 是否显示拍照按钮
                    .isZoomAnim(true) // 图片列表点击 缩放效果
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .synOrAsy(true)//开启同步或异步方式
                    .glideOverride(160, 160)// 裁剪宽，高(单位px)
                    .withAspectRatio(16, 9)//裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .hideBottomControls(false)// 是否隐藏uCrop工具栏
                    .isGif(false)// 是否显示gif图片
                    .freeStyleCropEnabled(true)// 裁剪区域是否可拖动
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        } else if (type.equals("2")) {
            // 进入相机
            mPictureSelector.openCamera(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)//主题样式设置
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(PictureConfig.SINGLE)// 多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(false)// 是否可预览视频
                    .enablePreviewAudio(false) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true) // 图片列表点击 缩放效果
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .synOrAsy(true)//开启同步或异步方式
                    .glideOverride(160, 160)// 裁剪宽，高(单位px)
                    .withAspectRatio(16, 9)//裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .hideBottomControls(false)// 是否隐藏uCrop工具栏
                    .isGif(false)// 是否显示gif图片
                    .freeStyleCropEnabled(false)// 裁剪区域是否可拖动
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }
    }

    /**
     * 照片/拍照/视频
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        // The popup is dismissed and the window's dimming reset to full alpha before the picker
        // starts, so the screen is not left darkened.
        public void onClick(View v) {
            mPopwindow.dismiss();
            mPopwindow.backgroundAlpha(HaiBaoShareActivity.this, 1f);
            switch (v.getId()) {
                case R.id.tv_file:
                    initPhoto("1");
                    type = "2";
                    break;
                case R.id.tv_camera:
                    initPhoto("2");
                    type = "2";
                    break;
                case R.id.tv_shipin:
                    initPhoto("3");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                if (resultCode != RESULT_OK) {
                    break;
                }
                // 图片、视频选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data);
                // Each media item is loaded into the same view, so if several came back the last
                // one would be the one shown.
                for (LocalMedia media : selectList) {
                    path = media.getPath();
                    Glide.with(this).load(path).into(mPhotoView);
                    // Centre-crop makes the picture fill the poster frame instead of leaving blank
                    // bands.
                    mPhotoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                break;
            case REQUEST_CODE_SETTING:
                // Returning from the settings screen re-runs the permission request so newly
                // granted permissions take effect.
                initpermission();
                break;
            default:
                break;
        }
    }

    //获取二维码
    private void requestData() {
        // Fetches the QR code for this account with the stored oa_id and access token; only a body
        // that parses as JSON and carries status 1 updates the QR image and titles, and any other
        // outcome leaves those views as they were.
        OkHttpUtils
                .get()
                .url("http://203.0.113.10/app/api.php?m=oa&a=getForeverQrCode")
                .addParams("oa_id", SPUserInfoUtils.getOa_id())
                .addParams("type", "31")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new StringCallback() {
                    private String img_url;

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response.toString());
                        JsonValidator jsonValidator = new JsonValidator();
                        // Validating first keeps Gson from being handed a response that is not
                        // JSON.
                        if (jsonValidator.validate(response.toString())) {
                            ErweimaBean erweimaBean = new Gson().fromJson(response.toString(), ErweimaBean.class);
                            if (erweimaBean.getStatus() == 1) {
                                img_url = erweimaBean.getData().getApp_url();
                                Glide.with(HaiBaoShareActivity.this).load(img_url).into(ivErweima);
                                // The first title line is the nickname followed by title1 from the
                                // response, so nickname "Li" and title1 "invites you" give
                                // "Liinvites you".
                                tvName1.setText(SPMyProfileUtils.getNickname() + erweimaBean.getData().getTitle1());
                                tvName2.setText(erweimaBean.getData().getTitle());
                            }
                        }
                    }
                });
    }

    /**
     * 分享布局转成图片保存到本地
     *
     * @param view
     */
    private void viewSaveToImage(View view, String type) {
        // The hint and share icon are hidden before rendering so they do not appear in the saved
        // picture.
        tvChangan.setVisibility(View.GONE);
        ivFenxiang.setVisibility(View.GONE);
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        view.setDrawingCacheBackgroundColor(Color.WHITE);
        // The bitmap is rendered and stored in bmp before the storage check, so the share path
        // still has an image even when nothing can be written.
        Bitmap cachebmp = loadBitmapFromView(view);
        try {
            // Without mounted external storage the thrown exception is caught just below and only
            // logged, so no file is written and no toast appears.
            boolean isHasSDCard = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
            if (!isHasSDCard) {
                throw new Exception("创建文件失败!");
            }

            saveBitmapFile(cachebmp, type);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    // 保存方法
    public void saveBitmapFile(Bitmap bitmap, String type) {
        // Writes the poster to savePath as JPEG at quality 100; the toast appears only for type
        // "1".
        File file = new File(savePath);  // 将要保存图片的路径

        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            if (type.equals("1")) {
                Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sizes the bitmap to the view's current width and height, so the view must already be laid
     * out; a width or height of zero makes Bitmap.createBitmap throw IllegalArgumentException.
     */
    private Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();

        // Stored in the bmp field as well as returned, which is how the share handler gets the
        // image.
        bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // The background colour is painted first so areas the view leaves undrawn get that colour
        // instead of staying empty.
        c.drawColor(getResources().getColor(R.color.touming));
        // Lays the view out again at the origin with its own size so it draws at the bitmap's
        // top-left corner.
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }

    /**
     * Wraps the bitmap in a WeChat image message and sends it through the app-wide API object;
     * isPengyou true targets the timeline, otherwise mTargetScene.
     */
    private void shareWebWx(boolean isPengyou, Bitmap bp) {
        //初始化WXImageObject和WXMediaMessage对象
        WXImageObject imageObject = new WXImageObject(bp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        //生成缩略图（结果未使用）
        Bitmap.createScaledBitmap(bp, 120, 120, true);
        // The passed bitmap is recycled here, so bmp cannot be used again afterwards; each share
        // renders a fresh one first.
        bp.recycle();

        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "shareImg";
        req.message = msg;
        if (isPengyou) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = mTargetScene;
        }
        //调用api接口，发送数据到微信
        MyApplication.iWxApi.sendReq(req);
    }

    /**
     * Default target for a non-timeline share: a single chat session.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;

    /**
     * 分享到微信/朋友圈
     */
    private View.OnClickListener itemsOnClicks = new View.OnClickListener() {
        // Each option first renders the poster into bmp (type "2", saved without a toast) and then
        // shares that bitmap, so the order of the two calls matters.
        public void onClick(View v) {
            mPopwindows.dismiss();
            mPopwindows.backgroundAlpha(HaiBaoShareActivity.this, 1f);
            switch (v.getId()) {
                case R.id.weixinghaoyou:
                    viewSaveToImage(rlImg, "2");
                    shareWebWx(false, bmp);
                    break;
                case R.id.pengyouquan:
                    viewSaveToImage(rlImg, "2");
                    shareWebWx(true, bmp);
                    break;
                default:
                    break;
            }
        }
    };

}
