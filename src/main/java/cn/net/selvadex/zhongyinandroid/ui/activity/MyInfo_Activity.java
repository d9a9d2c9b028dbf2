/*
 * Shows and edits the signed-in user's profile: nickname, sex, birthday, city, identity type,
 * intro and avatar. The MY_ fields start from the cached profile in SPMyProfileUtils. doRequest
 * refreshes them from the server, and the dialogs, pickers, radio group and sex toggle change them
 * in place. submitMyProfile posts them and, on success, writes them back to the cache and closes
 * the screen. The avatar path runs from a popup menu through PictureSelector or the system camera
 * and crop intents into onActivityResult, which stores the compressed file path and calls
 * submitHeaderImg to upload it; bPermission, kept by the permission callbacks, gates the camera
 * and album buttons of SlideFromBottomPopup.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.MyResponse;
import cn.net.selvadex.zhongyinandroid.bean.Response_User_Info;
import cn.net.selvadex.zhongyinandroid.global.ImageLoaderOptions;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.GetHeadImgUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPMyProfileUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPTempCity;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SdCardUtil;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.UIThreadUtil;
import cn.net.selvadex.zhongyinandroid.ui.view.PicturePopwindow;
import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import razerdp.basepopup.BasePopupWindow;

/**
 * getSuccessView and doRequest override BaseLoadingActivity hooks: the first builds and fills the
 * content view from cached values, the second refreshes those values from the server.
 */
public class MyInfo_Activity extends BaseLoadingActivity implements View.OnClickListener {
    /**
     * These initializers read the cache when the activity object is created, so the fields hold
     * the last saved profile until doRequest or a user edit replaces them; sex and type are string
     * codes such as "1".
     */
    private String MY_sex = SPMyProfileUtils.getSex();
    private String MY_city = SPMyProfileUtils.getCity();
    private String MY_year = SPMyProfileUtils.getYear();
    private String MY_month = SPMyProfileUtils.getMonth();
    private String MY_day = SPMyProfileUtils.getDay();
    private String MY_type = SPMyProfileUtils.getType();
    private String MY_nickname = SPMyProfileUtils.getNickname();
    private String MY_intro = SPMyProfileUtils.getIntro();
    private ViewHolder viewHolder;
    private View view;
    private File tempFile = null;
    /**
     * Set by checkCropPermission at startup and by onRequestPermissionsResult for request code 2;
     * while it is false, SlideFromBottomPopup answers every button with a toast.
     */
    private boolean bPermission = false;
    /**
     * Request code for the camera intent started by SlideFromBottomPopup; onActivityResult passes
     * that result on to startPhotoZoom.
     */
    private static final int CAPTURE_IMAGE_CAMERA = 100;
    /**
     * The gallery picker is limited to images, while the camera picker receives ofAll.
     */
    private int chooseMode1 = PictureMimeType.ofImage();
    private int chooseMode = PictureMimeType.ofAll();
    private int themeId;
    private int maxSelectNum = 1;
    private int maxSelectNumVideo = 1;
    /**
     * Passed to PictureSelector as the preselection and replaced by each CHOOSE_REQUEST result, so
     * the last picked item appears selected on the next opening.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private String type;
    private PicturePopwindow mPopwindow;
    private File outputImage;
    private Uri iconCrop;
    private static int output_X = 200;
    private static int output_Y = 200;

    /**
     * Returns true below API 23 or when both storage-write and phone-state permissions are held.
     * Otherwise it requests only the missing ones under request code 2 and returns false, and the
     * answer later arrives in onRequestPermissionsResult.
     */
    private boolean checkCropPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> permissions = new ArrayList<String>();
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (permissions.size() != 0) {
                ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), 2);
                return false;
            }
        }
        return true;
    }

    /**
     * Only request code 2 is handled. bPermission becomes true when no entry of grantResults is a
     * denial, and a single denial returns early and leaves it unchanged.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 2:
                for (int ret : grantResults) {
                    if (ret != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                }
                bPermission = true;
                break;
        }
    }

    /**
     * Builds the content view. The ViewHolder is created first because showProfile, initListener
     * and onResume all reach views through it. Both permission requests start here, then the
     * avatar and the cached profile are shown.
     */
    @Override
    public View getSuccessView() {
        view = View.inflate(this, R.layout.activity_my_info, null);
        viewHolder = new ViewHolder(view);
        themeId = R.style.picture_default_style;
        // The AndPermission request for storage and camera starts first, then checkCropPermission
        // sets bPermission from the current grant state.
        initpermission();
        bPermission = checkCropPermission();
        // The remote avatar is located by a path GetHeadImgUtils derives from the user id, with
        // display options from ImageLoaderOptions.heard_image.
        ImageLoader.getInstance().displayImage("http://203.0.113.10/app/data/avatar/" + GetHeadImgUtils.getimagPath(SPUserInfoUtils.getUid()), viewHolder.user_image, ImageLoaderOptions.heard_image);
        viewHolder.address.setText(MY_city);
        // showProfile runs before initListener attaches the radio listener, so checking the cached
        // type here shows no toast and leaves MY_type as read.
        showProfile();

        initListener();
        return view;
    }

    /**
     * Copies the MY_ fields into the views. The birthday joins year, month and day with the
     * Chinese date units, e.g. 1990, 5, 12 gives 1990年5月12日. Sex "1" shows the male icon and any
     * other value the female one. Type "1", "2" or "3" checks student, teacher or patriarch, and
     * any other value checks none of them here.
     */
    private void showProfile() {
        viewHolder.nickname.setText(MY_nickname);
        viewHolder.person_info.setText(MY_intro);
        viewHolder.birthday.setText(MY_year + "年" + MY_month + "月" + MY_day + "日");
        if ("1".equals(MY_sex)) {
            viewHolder.sex.setImageResource(R.drawable.zy02_male);
        } else {
            viewHolder.sex.setImageResource(R.drawable.zy02_female);
        }
        if ("1".equals(MY_type)) {
            viewHolder.student.setChecked(true);
        }
        if ("2".equals(MY_type)) {
            viewHolder.teacher.setChecked(true);
        }
        if ("3".equals(MY_type)) {
            viewHolder.patriarch.setChecked(true);
        }
    }

    /**
     * Marks the loading page as loaded at once on the UI thread, so the cached profile is visible
     * while the profile request is still in flight.
     */
    @Override
    public void doRequest() {
        UIThreadUtil.runUIThread(new Runnable() {
            @Override
            public void run() {
                loadingPage.loadSuccess();
            }
        });

        // Posts the access token and parses the reply through Response_User_InfoCallback; onError
        // does nothing, so the cached values stay on screen.
        OkHttpUtils.post()
                .url("http://203.0.113.10/app/api.php?m=users&a=gitinfo")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new Response_User_InfoCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(Response_User_Info response, int id) {
                        // On status 1 the first entry of data is used as the profile. It is cached
                        // together with the city already stored, then copied into the MY_ fields
                        // and shown again.
                        if (response.status == 1) {
                            Response_User_Info.DataBean bean = response.data.get(0);
                            SPMyProfileUtils.setMyProfileToSP(
                                    bean.nickname,
                                    bean.sex,
                                    bean.year,
                                    bean.month,
                                    bean.day,
                                    bean.type,
                                    bean.intro,
                                    bean.telephone,
                                    bean.username,
                                    SPMyProfileUtils.getCity());
                            MY_nickname = bean.nickname;
                            MY_sex = bean.sex;
                            MY_year = bean.year;
                            MY_month = bean.month;
                            MY_day = bean.day;
                            MY_type = bean.type;
                            MY_intro = bean.intro;
                            showProfile();
                        }
                    }
                });
    }

    /**
     * Each row container and the value view inside it share this listener, so a tap on either one
     * does the same action in onClick.
     */
    protected void initListener() {
        viewHolder.header_back.setOnClickListener(this);
        viewHolder.header_right.setOnClickListener(this);
        viewHolder.birthday.setOnClickListener(this);
        viewHolder.nickname.setOnClickListener(this);
        viewHolder.address.setOnClickListener(this);
        viewHolder.sex.setOnClickListener(this);

        viewHolder.user_image.setOnClickListener(this);
        viewHolder.user_nickname.setOnClickListener(this);
        viewHolder.user_address.setOnClickListener(this);
        viewHolder.user_birthday.setOnClickListener(this);
        viewHolder.user_touxiang.setOnClickListener(this);
        viewHolder.person_info.setOnClickListener(this);
        viewHolder.user_info.setOnClickListener(this);
        // Keeps MY_type in step with the checked button: student sets 1, teacher 2 and patriarch
        // 3. A later setChecked that changes the selection, such as showProfile after doRequest,
        // also passes through here and shows the toast.
        viewHolder.radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.student:
                        MY_type = "1";
                        MyToast.show(MyApplication.appContext, "student");
                        break;
                    case R.id.teacher:
                        MY_type = "2";
                        MyToast.show(MyApplication.appContext, "teacher");
                        break;
                    case R.id.patriarch:
                        MY_type = "3";
                        MyToast.show(MyApplication.appContext, "patriarch");
                        break;
                }
            }
        });
    }

    /**
     * Dispatches by view id. Only the save button calls the server; the other branches change MY_
     * fields or views that submitMyProfile reads later.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.header_right:
                //提交修改
                submitMyProfile();
                break;
            case R.id.user_image:
            case R.id.user_touxiang:
                initPicturePop();
                break;
            case R.id.nickname:
            case R.id.user_nickname:
                //设置昵称
                showEditDialog(viewHolder.nickname);
                break;
            // The icon follows its own flag thisSex, not the loaded MY_sex. With thisSex starting
            // false, the first tap shows female and sets "2", the next shows male and sets "1",
            // and so on alternately.
            case R.id.sex:
                if (thisSex) {
                    viewHolder.sex.setImageResource(R.drawable.zy02_male);
                    MY_sex = "1";
                    thisSex = false;
                } else {
                    viewHolder.sex.setImageResource(R.drawable.zy02_female);
                    MY_sex = "2";
                    thisSex = true;
                }
                break;
            case R.id.birthday:
            case R.id.user_birthday:
                //设置年月日
                onYearMonthDayPicker();
                break;
            // The city shown on return is read from SPTempCity in onResume, and submitMyProfile
            // sends that store's province and city ids.
            case R.id.address:
            case R.id.user_address:
                //设置地址
                startActivity(new Intent(this, Select_City_Activity.class));
                break;
        }
    }

    /**
     * Uploads the image at path as the multipart field attachment, with type 1 and the token. It
     * returns at once until onActivityResult has set path.
     */
    private void submitHeaderImg() {
        if (path == null) return;

        OkHttpUtils.post()
                .url("http://203.0.113.10/app/api.php?m=file&a=up")
                .addFile("attachment", "head_image.jpg", new File(path))
                .addParams("type", "1")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new MyResponseCallback() {
                    // Created lazily on the first progress callback, so an upload that fails
                    // before any progress is reported shows no dialog.
                    private ProgressDialog progressDialog2;

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (progressDialog2 != null) {
                            progressDialog2.dismiss();
                        }
                        MyToast.show(MyApplication.appContext, "头像上传失败!");
                    }

                    @Override
                    public void onResponse(MyResponse response, int id) {
                        if (response.status == 1) {
                            MyToast.show(MyApplication.appContext, "头像上传成功!");
                        }
                    }

                    // progress is a fraction from 0 to 1, scaled onto a bar with max 100: 0.5
                    // shows 50. The dialog closes once the scaled value truncates to exactly 100.
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                        if (progressDialog2 == null) {
                            progressDialog2 = new ProgressDialog(MyInfo_Activity.this);
                            progressDialog2.setMessage("上传进度");
                            progressDialog2.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                            progressDialog2.setMax(100);
                            progressDialog2.show();
                        }
                        progressDialog2.setProgress((int) (progress * 100));
                        if ((int) (progress * 100) == 100) {
                            progressDialog2.dismiss();
                        }
                    }
                });
    }

    /**
     * Nickname and intro are read back from their views because the edit dialog and the EditText
     * write only to the views. The other values already live in MY_ fields. Province and city ids
     * come from SPTempCity.
     */
    private void submitMyProfile() {
        MY_nickname = viewHolder.nickname.getText().toString().trim();
        MY_intro = viewHolder.person_info.getText().toString().trim();
        // The progress dialog stays up until one of the callbacks below dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在提交信息");
        progressDialog.show();
        OkHttpUtils.post()
                .url("http://203.0.113.10/app/api.php?m=users&a=edit")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("nickname", MY_nickname)
                .addParams("sex", MY_sex)
                .addParams("year", MY_year)
                .addParams("month", MY_month)
                .addParams("day", MY_day)
                .addParams("proid", SPTempCity.getProid())
                .addParams("cityid", SPTempCity.getCityid())
                .addParams("intro", MY_intro)
                .addParams("type", MY_type)
                .build()
                .execute(new MyResponseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        progressDialog.dismiss();
                        MyToast.show(MyApplication.appContext, "网络错误!");
                    }

                    @Override
                    public void onResponse(MyResponse response, int id) {
                        // On success the cache receives the submitted values, the telephone and
                        // username it already held, and the city name from SPTempCity, and the
                        // screen closes. Otherwise the server's msg is shown and the user stays to
                        // retry. The dialog is dismissed on both paths.
                        if (response.status == 1) {
                            MyToast.show(MyApplication.appContext, "修改成功!");
                            SPMyProfileUtils.setMyProfileToSP(
                                    MY_nickname,
                                    MY_sex,
                                    MY_year,
                                    MY_month,
                                    MY_day,
                                    MY_type,
                                    MY_intro,
                                    SPMyProfileUtils.getTelephone(),
                                    SPMyProfileUtils.getUsername(),
                                    SPTempCity.getCity()
                            );
                            finish();
                        } else {
                            MyToast.show(MyApplication.appContext, response.msg);
                        }
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * Toggle state for the sex icon, kept apart from the MY_sex value loaded from cache or server.
     */
    boolean thisSex = false;

    /**
     * Looks up each view of activity_my_info once. It also sets the header title and the save
     * label, and makes the save button visible.
     */
    class ViewHolder {
        public View rootView;
        public ImageView header_back;
        public TextView header_title;
        public TextView header_right;
        public CircleImageView user_image;
        public TextView nickname;
        public ImageView sex;
        public TextView birthday;
        public TextView address;
        public EditText person_info;
        public RelativeLayout user_touxiang;
        public RelativeLayout user_nickname;
        public RelativeLayout user_birthday;
        public RelativeLayout user_address;
        public RelativeLayout user_info;
        public RadioGroup radio;
        public RadioButton teacher;
        public RadioButton student;
        public RadioButton patriarch;


        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.header_back = (ImageView) rootView.findViewById(R.id.header_back);
            this.header_title = (TextView) rootView.findViewById(R.id.header_title);
            header_title.setText("我的资料");
            this.header_right = (TextView) rootView.findViewById(R.id.header_right);
            header_right.setText("保存");
            header_right.setVisibility(View.VISIBLE);
            this.user_image = (CircleImageView) rootView.findViewById(R.id.user_image);
            this.nickname = (TextView) rootView.findViewById(R.id.nickname);
            this.sex = (ImageView) rootView.findViewById(R.id.sex);
            this.birthday = (TextView) rootView.findViewById(R.id.birthday);
            this.address = (TextView) rootView.findViewById(R.id.address);
            this.person_info = (EditText) rootView.findViewById(R.id.person_info);
            this.user_touxiang = (RelativeLayout) rootView.findViewById(R.id.user_touxiang);
            this.user_nickname = (RelativeLayout) rootView.findViewById(R.id.user_nickname);
            this.user_birthday = (RelativeLayout) rootView.findViewById(R.id.user_birthday);
            this.user_address = (RelativeLayout) rootView.findViewById(R.id.user_address);
            this.user_info = (RelativeLayout) rootView.findViewById(R.id.user_info);
            this.radio = (RadioGroup) rootView.findViewById(R.id.radio);
            this.teacher = (RadioButton) rootView.findViewById(R.id.teacher);
            this.student = (RadioButton) rootView.findViewById(R.id.student);
            this.patriarch = (RadioButton) rootView.findViewById(R.id.patriarch);

        }
    }

    /**
     * Handles the PicturePopwindow menu. The popup is closed and the window dimming reset to full
     * opacity before a picker opens. tv_file opens the image gallery and tv_camera the camera,
     * both through initPhoto.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            mPopwindow.dismiss();
            mPopwindow.backgroundAlpha(MyInfo_Activity.this, 1f);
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
    private SlideFromBottomPopup slideFromBottomPopup;

    /**
     * Bottom popup with camera, album and cancel buttons for the avatar. bindEvent runs in the
     * constructor and binds the buttons only if popupView has already been set by then.
     */
    class SlideFromBottomPopup extends BasePopupWindow implements View.OnClickListener {
        private View popupView;

        public SlideFromBottomPopup(Activity context) {
            super(context);
            bindEvent();
        }

        @Override
        protected Animation getShowAnimation() {
            return getTranslateAnimation(500, 0, 300);
        }

        /**
         * Supplies the view that the base class uses as its tap-to-dismiss area.
         */
        @Override
        protected View getClickToDismissView() {
            return popupView.findViewById(R.id.click_to_dismiss);
        }

        /**
         * Inflates the popup layout and keeps it in popupView, which getClickToDismissView,
         * getAnimaView and bindEvent search for their children.
         */
        @Override
        public View getPopupView() {
            popupView = LayoutInflater.from(mContext).inflate(R.layout.popup_slide_from_bottom_heard_image, null);
            return popupView;
        }

        @Override
        public View getAnimaView() {
            return popupView.findViewById(R.id.popup_anima);
        }

        private void bindEvent() {
            if (popupView != null) {
                View btnCamera = popupView.findViewById(R.id.camera);
                btnCamera.setOnClickListener(this);
                View btnPhotos = popupView.findViewById(R.id.photos);
                btnPhotos.setOnClickListener(this);
                View btnCancle = popupView.findViewById(R.id.cancle);
                btnCancle.setOnClickListener(this);
            }
        }

        /**
         * Every button, cancel included, needs bPermission; without it only a toast is shown.
         */
        @Override
        public void onClick(View v) {
            if (!bPermission) {
                MyToast.show(MyApplication.appContext, "没有权限!");
                return;
            }
            switch (v.getId()) {
                case R.id.camera:
                    //跳转拍照界面
                    Intent intent_photo = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The capture is written to a fresh empty file. If createCoverUri returns null
                    // for missing storage permission, EXTRA_OUTPUT is null. The result under
                    // CAPTURE_IMAGE_CAMERA is cropped from this same iconUrl.
                    iconUrl = createCoverUri("_icon");
                    intent_photo.putExtra(MediaStore.EXTRA_OUTPUT, iconUrl);
                    startActivityForResult(intent_photo, CAPTURE_IMAGE_CAMERA);
                    break;
                case R.id.photos:
                    // iconUrl is reset to a fresh empty file before the album intent starts under
                    // request code IMAGE_STORE.
                    iconUrl = createCoverUri("_select_icon");
                    Intent intent_album = new Intent(Intent.ACTION_GET_CONTENT);
                    intent_album.setType("image/*");
                    startActivityForResult(intent_album, IMAGE_STORE);
                    break;
                case R.id.cancle:
                    dismiss();
                    break;
            }
        }
    }

    /**
     * 跳转设置界面
     */
    private static final int REQUEST_CODE_SETTING = 300;
    private static final int REQUEST_CODE_PERMISSION_SINGLE = 100;

    /**
     * Success needs no action. On failure, if any denied permission was denied for good, a
     * settings dialog opens under REQUEST_CODE_SETTING. A RESULT_OK return from that dialog makes
     * onActivityResult run initpermission again.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
            if (AndPermission.hasAlwaysDeniedPermission(MyInfo_Activity.this, deniedPermissions)) {
                // 用默认的提示语。
                AndPermission.defaultSettingDialog(MyInfo_Activity.this, REQUEST_CODE_SETTING).show();
            }
        }
    };
    private static final int REQUEST_CODE_PERMISSION_MULTI = 101;

    /**
     * Requests storage and camera through AndPermission under code 101. It shows the library's
     * rationale dialog when one is asked for, and results go to permissionListener.
     */
    private void initpermission() {
        AndPermission.with(this)
                .requestCode(REQUEST_CODE_PERMISSION_MULTI)
                .permission(
                        Permission.STORAGE,
                        Permission.CAMERA)
                .callback(permissionListener)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(MyInfo_Activity.this, rationale).show();
                    }
                })
                .start();
    }

    /**
     * A new popup is built on each tap and shown at the bottom center of the content view.
     */
    private void initPicturePop() {
        // 创建对象
        mPopwindow = new PicturePopwindow(this, itemsOnClick);
        // 设置菜单显示的位置
        mPopwindow.showAtLocation(getWindow().getDecorView().<View>findViewById(android.R.id.content),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Type "1" opens the gallery with images only, and type "2" opens the camera with chooseMode.
     * Both select a single item, crop with a circular overlay and compress files of 100 KB and up.
     * The result returns under PictureConfig.CHOOSE_REQUEST to onActivityResult.
     */
    private void initPhoto(String type) {
        PictureSelector mPictureSelector = PictureSelector.create(this);
        if (type.equals("1")) {
            mPictureSelector.openGallery(chooseMode1)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)//主题样式设置 具体参考 values/styles   用法：R.style.picture.white.style
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(false)// 是否可预览视频
                    .enablePreviewAudio(false) // 是否可播放音频
                    .isCamera(false)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .enableCrop(true)// 是否裁剪
                    .compress(true)// 是否压缩
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .withAspectRatio(16, 9)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                    .isGif(false)// 是否显示gif图片
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .circleDimmedLayer(true)// 是否圆形裁剪
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMedia(selectList)// 是否传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        } else if (type.equals("2")) {
            mPictureSelector.openCamera(chooseMode)//单独拍照，也可录像或也可音频 看你传入的类型是图片or视频
                    .theme(themeId)//主题样式设置 具体参考 values/styles
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(false)// 是否可预览视频
                    .enablePreviewAudio(false) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .enableCrop(true)// 是否裁剪
                    .compress(true)// 是否压缩
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .withAspectRatio(16, 9)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                    .isGif(false)// 是否显示gif图片
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .circleDimmedLayer(true)// 是否圆形裁剪
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMedia(selectList)// 是否传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }
    }

    /**
     * File Uri for cachehead_image.jpg in the directory returned by SdCardUtil.getSdPath.
     */
    public Uri uritempFile = Uri.parse("file:///" + SdCardUtil.getSdPath() + "/cachehead_image.jpg");

    private File tempfile;
    private static final int CODE_CAMERA_REQUEST = 2000;
    private static final int CODE_GALLERY_REQUEST = 1000;
    private Uri iconUrl;
    private static final int CODE_CROP_REQUEST = 3000;
    private static final int CROP_CHOOSE = 10;
    public static final String IMAGE_FILE_NAME = "head_image.jpg";
    private Bitmap photo;
    private static final int IMAGE_STORE = 200;
    private EditText editText;
    AlertDialog editDialog = null;

    /**
     * Opens an edit dialog that writes the trimmed text into the given view when confirmed. The
     * value reaches the server only when submitMyProfile later reads that view. Either button
     * nulls editDialog after dismissing it.
     */
    public void showEditDialog(final TextView textView) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        View dialogView = View.inflate(this, R.layout.dialog_edit, null);
        editText = (EditText) dialogView.findViewById(R.id.edittext);
        Button cancle = (Button) dialogView.findViewById(R.id.cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editDialog.dismiss();
                editDialog = null;
            }
        });
        Button sure = (Button) dialogView.findViewById(R.id.sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textView.setText(editText.getText().toString().trim());
                editDialog.dismiss();
                editDialog = null;
            }
        });

        alertDialog.setView(dialogView);
        editDialog = alertDialog.show();
    }

    private AlertDialog alertDialog;
    private NumberPicker view_year;
    private NumberPicker view_month;
    private NumberPicker view_day;

    /**
     * Builds a birthday dialog from createDialogView. Confirming writes the Year, Month and Day
     * fields to the birthday view and the MY_ fields; with untouched pickers that gives
     * 1980年1月28日.
     */
    private void showDialog() {
        View dialogView = createDialogView();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择出生日期");
        builder.setView(dialogView);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                //用户点击确定按钮后 自动来到这里...
                //1.需要把 时间显示到TextView上.
                viewHolder.birthday.setText(Year + "年" + Month + "月" + Day + "日");

                MY_year = String.valueOf(Year);
                MY_month = String.valueOf(Month);
                MY_day = String.valueOf(Day);

                //2. 把当前对话框 取消.
                alertDialog.dismiss();
            }
        });
        alertDialog = builder.show();
    }

    /**
     * Wheel date picker limited to 1970-01-01 through 2111-01-11, starting at 2019-01-01. A pick
     * stores the year, month and day strings as the picker gives them and shows them. While
     * wheeling, the title shows the selection joined with dashes, using the new value for the
     * column that moved.
     */
    public void onYearMonthDayPicker() {
        final DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10));
        picker.setRangeEnd(2111, 1, 11);
        picker.setRangeStart(1970, 1, 1);
        picker.setSelectedItem(2019, 1, 1);
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                MY_year = year;
                MY_month = month;
                MY_day = day;
                viewHolder.birthday.setText(year + "年" + month + "月" + day + "日");
            }
        });
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
            }
        });
        picker.show();
    }

    /**
     * Year, Month and Day mirror the NumberPickers of createDialogView. Their initial values 1980,
     * 1 and 28 match the pickers' starting values.
     */
    private int Year = 1980;
    private NumberPicker.OnValueChangeListener YearonValueChangedListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            Year = picker.getValue();
        }
    };
    private int Month = 1;
    /**
     * Besides storing the month, it resets the day picker's maximum through setDay, using Year as
     * it stands at that moment.
     */
    private NumberPicker.OnValueChangeListener onValueChangedListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            Month = picker.getValue();
            //给日期赋值
            setDay(Month);
        }
    };
    private int Day = 28;
    private NumberPicker.OnValueChangeListener DayMonValueChangedListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            Day = picker.getValue();
        }
    };

    /**
     * Year runs 1980 to 2016, month 1 to 12 and day 1 to 31; setDay narrows the day maximum each
     * time the month changes.
     */
    private View createDialogView() {
        View view = View.inflate(this, R.layout.dialog_birthday, null);
        //加载年选择器...
        view_year = (NumberPicker) view.findViewById(R.id.year);
        view_year.setClickable(false);

        //加载月Picker
        view_month = (NumberPicker) view.findViewById(R.id.month);
        view_month.setClickable(false);
        //加载天Picker1~31
        view_day = (NumberPicker) view.findViewById(R.id.day);
        view_day.setClickable(false);
        //开始给年赋值 1980 -2016
        //注意选择器的改变值监听事件...
        view_year.setBackgroundColor(0xFF0000);
        view_year.setMaxValue(2016);
        view_year.setMinValue(1980);
        view_year.setValue(1980);
        view_year.setOnValueChangedListener(YearonValueChangedListener);

        view_month.setMaxValue(12);
        view_month.setMinValue(1);
        view_month.setValue(1);
        view_month.setOnValueChangedListener(onValueChangedListener);

        view_day.setMinValue(1);
        view_day.setMaxValue(31);
        view_day.setValue(28);
        view_day.setOnValueChangedListener(DayMonValueChangedListener);

        return view;
    }

    //根据月份给 日 赋值
    private void setDay(int Month) {
        // February takes its maximum from Year % 4: 1984 gives 29 and 1983 gives 28. The other
        // months use fixed values of 31 or 30.
        switch (Month) {
            case 2:
                //判断是否润年
                if (Year % 4 == 0) {
                    view_day.setMaxValue(29);

                } else {
                    view_day.setMaxValue(28);
                }
                break;
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                view_day.setMaxValue(31);
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                view_day.setMaxValue(30);
                break;
        }
    }

    /**
     * Returns a Uri to an empty file in external storage named after type, e.g. "_icon" gives
     * _icon.jpg. Without storage-write permission it requests it under code 2, whose answer
     * updates bPermission, and returns null. An existing file is deleted first. An IOException is
     * only printed, and the Uri is still returned.
     */
    private Uri createCoverUri(String type) {
        Uri coverUri;
        String filename = type + ".jpg";
        outputImage = new File(Environment.getExternalStorageDirectory(), filename);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
            coverUri = null;
        } else {
            try {
                if (outputImage.exists()) {
                    outputImage.delete();
                }
                outputImage.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            coverUri = Uri.fromFile(outputImage);
        }
        return coverUri;
    }


    /**
     * Starts the system crop activity on uri with a 1:1 aspect and a 300 by 300 JPEG output. With
     * return-data false the crop is written to the iconCrop file rather than returned as a bitmap
     * extra. The result arrives under CROP_CHOOSE.
     */
    public void startPhotoZoom(Uri uri) {
        iconCrop = createCoverUri("user_head_image");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 300);
        intent.putExtra("aspectY", 300);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, iconCrop);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, CROP_CHOOSE);
    }

    /**
     * 从相册获取头像
     */
    private void choseHeadImageFromGallery() {
        // The picked image returns under CODE_GALLERY_REQUEST.
        Intent intentFromGallery = new Intent();
        // 设置文件类型
        intentFromGallery.setType("image/*");
        intentFromGallery.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intentFromGallery, CODE_GALLERY_REQUEST);
    }

    /**
     * 从相机获取头像
     */
    private void choseHeadImageFromCameraCapture() {
        // When SdCardUtil reports a usable card, the photo is written to head_image.jpg in
        // external storage; otherwise the intent carries no output Uri. The result returns under
        // CODE_CAMERA_REQUEST.
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断存储卡是否可以用，可用进行存储
        if (SdCardUtil.checkSdCard()) {
            // 从文件中创建uri
            tempfile = new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME);
            intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempfile));
        }
        startActivityForResult(intentFromCapture, CODE_CAMERA_REQUEST);
    }

    /**
     * Local path of the last compressed picture, set in onActivityResult and read by
     * submitHeaderImg.
     */
    private String path;

    /**
     * Cancelled or failed results are dropped for every request code before the switch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case CAPTURE_IMAGE_CAMERA:
                startPhotoZoom(iconUrl);
                break;
            case PictureConfig.CHOOSE_REQUEST:
                // Each compressed item is shown in the avatar with Glide and uploaded, and items
                // without a compressed copy are skipped; initPhoto asks for single selection.
                selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectList) {
                    if (media.isCompressed()) {
                        path = media.getCompressPath();
                        Glide.with(this).load(path).into(viewHolder.user_image);
                        submitHeaderImg();
                    }
                }
                break;
            // Reached after the settings dialog from permissionListener returns with RESULT_OK;
            // the permission request is repeated.
            case REQUEST_CODE_SETTING:
                initpermission();
                break;
        }
    }

    Bitmap bitmap = null;


    /**
     * Shows the bitmap and saves it at quality 100 under /exampleapp/user through SdCardUtil. It
     * then closes slideFromBottomPopup and uploads the file that path currently names.
     */
    private void setImageToHeadView(Bitmap bitmap) {
        viewHolder.user_image.setImageBitmap(bitmap);
        try {
            SdCardUtil.saveFile(bitmap, "/exampleapp/user", "head_image.jpg", 100);
        } catch (IOException e) {
            e.printStackTrace();
        }
        //自动提交.....
        slideFromBottomPopup.dismiss();
        submitHeaderImg();
    }

    /**
     * Refreshes the address from SPTempCity on every return to the screen, such as coming back
     * from Select_City_Activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        viewHolder.address.setText(SPTempCity.getCity());

    }

    /**
     * Reads the whole response body as a string and maps it with Gson onto Response_User_Info; the
     * body is consumed here, so it can be read only once.
     */
    public abstract class Response_User_InfoCallback extends Callback<Response_User_Info> {
        @Override
        public Response_User_Info parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            return new Gson().fromJson(json, Response_User_Info.class);
        }
    }
}
