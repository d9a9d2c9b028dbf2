/*
 * Shows a paged two-column grid of posts for one category, fetched by HTTP POST, and asks for
 * login before posting or opening a post's details. onResume and pull-to-refresh reset pageNum to
 * 1, and load-more increments it before calling requestData. The response callback either replaces
 * or appends to mlist and then closes the matching XRecyclerView indicator; finishLoading undoes
 * the increment when a page fails. A separate chain asks for storage and camera permissions and
 * then shows a popup whose three choices open PictureSelector in different modes. The picker's
 * results come back through onActivityResult into selectList.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.LiveAdapter;
import cn.net.selvadex.zhongyinandroid.bean.Response_YueLi_YuePu_HuoDong_Discuss;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.Discuss_Details_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.LoginActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.RegisterActitity;
import cn.net.selvadex.zhongyinandroid.ui.activity.UpdateActivity;
import cn.net.selvadex.zhongyinandroid.ui.view.PicturePopwindow;
import cn.net.selvadex.zhongyinandroid.ui.widget.recycleview.SpaceItemDecoration;
import cn.net.selvadex.zhongyinandroid.utils.JsonValidator;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Acts as its own click listener for the post button and as its own refresh and load-more listener
 * for the grid.
 */
public class LiveFragment extends Fragment implements View.OnClickListener, XRecyclerView.LoadingListener {
    private XRecyclerView mRecyclerView;
    private View mRootView;
    /**
     * Page number of the current request, starting at 1. onLoadMore raises it before requesting
     * and finishLoading lowers it on failure, so after a failed page 3 it returns to 2 and the
     * next load-more asks for page 3 again.
     */
    public int pageNum = 1;
    /**
     * Backing list for the grid and the instance passed to LiveAdapter. requestData clears and
     * refills it in place instead of reassigning it, and item clicks index into it by position.
     */
    private List<Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean> mlist = new ArrayList<>();
    private LiveAdapter liveAdapter;
    private ImageView fabu;
    private String mCateid;
    /**
     * Request code given to the permission-settings dialog; onActivityResult reacts to it by
     * asking for the permissions again.
     */
    private static final int REQUEST_CODE_SETTING = 300;
    private PicturePopwindow mPopwindow;
    /**
     * Permission request codes; a grant under either one opens the picture popup.
     */
    private static final int REQUEST_CODE_PERMISSION_SINGLE = 100;
    private static final int REQUEST_CODE_PERMISSION_MULTI = 101;
    private int themeId;
    /**
     * Media chosen in the last picker session. Every picker mode passes it back as the
     * preselection, and onActivityResult replaces it with the new result.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Upper bound on items per picker session, passed to all three picker modes.
     */
    private int maxSelectNum = 9;
    /**
     * Gallery mode for all media types, used by modes 1 and 2; chooseModes limits camera capture
     * in mode 3 to video.
     */
    private int chooseMode = PictureMimeType.ofAll();
    private int chooseModes = PictureMimeType.ofVideo();

    /**
     * Sets the category sent as the cateid parameter. It must be set before the fragment resumes,
     * because onResume requests at once with whatever value is stored here.
     */
    public void setmCateid(String mCateid) {
        this.mCateid = mCateid;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_community, container, false);
        // Every initPhoto branch reads themeId as the picker style.
        themeId = R.style.picture_default_style;
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be looked up before setListview and setListener use them.
        initLayoutId();
        setListview();
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment reloads from page 1. When that response succeeds, the pages
        // appended earlier are cleared.
        pageNum = 1;
        requestData();
    }

    private void initLayoutId() {
        mRecyclerView = (XRecyclerView) mRootView.findViewById(R.id.xrlv_community);
        fabu = (ImageView) mRootView.findViewById(R.id.fabu);
    }

    private void setListview() {
        // Two columns, stacked vertically.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(10));
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setRefreshProgressStyle(26);

        // Sends pull-down to onRefresh and scrolling to the end to onLoadMore.
        mRecyclerView.setLoadingListener(this);
        liveAdapter = new LiveAdapter(getActivity(), mlist);
        mRecyclerView.setAdapter(liveAdapter);
        // Item clicks can only be wired after liveAdapter exists.
        setAdapter();
    }

    private void setListener() {
        fabu.setOnClickListener(this);
    }

    private void requestData() {
        // Posts a fixed module value, the current pageNum, the category and the stored access
        // token; the callback decides from pageNum whether to replace or append.
        OkHttpUtils.post().url("http://203.0.113.10/gywl/api.php?m=article&a=showList")
                .addParams("module", "6")
                .addParams("page", String.valueOf(pageNum))
                .addParams("cateid", mCateid)
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // Transport failures and malformed bodies both end here. The spinner is closed
                // and, for pages after the first, pageNum is rolled back.
                finishLoading();
                MyToast.show(MyApplication.appContext, "网络请求失败,请稍后重试!");
            }

            @Override
            public void onResponse(String s, int i) {
                // A body that is not valid JSON is treated as a network error by calling onError
                // with a null call and a null exception.
                if (!new JsonValidator().validate(s.toString())) {
                    onError(null, null, i);
                    return;
                }
                Response_YueLi_YuePu_HuoDong_Discuss mBean = new Gson().fromJson(s.toString(), Response_YueLi_YuePu_HuoDong_Discuss.class);
                // Status 1 means a page of data; any other status is read as the end of the list.
                if (mBean.status == 1) {
                    List<Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean> list = mBean.data.list;
                    // Only a first-page response clears old items and turns load-more back on,
                    // since an earlier last-page response may have switched it off.
                    if (pageNum == 1) {
                        mRecyclerView.setLoadingMoreEnabled(true);
                        if (mlist != null) {
                            mlist.clear();
                        }
                    }
                    // Later pages are appended, so page 2 with 10 rows after page 1 with 10 rows
                    // leaves 20 items.
                    mlist.addAll(list);
                    liveAdapter.notifyDataSetChanged();
                    if (pageNum == 1) {
                        mRecyclerView.refreshComplete();
                    } else {
                        mRecyclerView.loadMoreComplete();
                    }
                    Response_YueLi_YuePu_HuoDong_Discuss.DataBean.PageBean page = mBean.data.page;
                    // Load-more is switched off once the page just loaded equals totalPage. For a
                    // totalPage of 3, that happens after the third page arrives.
                    if (pageNum == page.totalPage) {
                        mRecyclerView.setLoadingMoreEnabled(false);
                    }
                } else {
                    // On any status other than 1, load-more is disabled and finishLoading runs. On
                    // page 1 the existing items stay, because nothing is cleared on this path.
                    MyToast.show(MyApplication.appContext, "对不起,没有更多内容了!");
                    mRecyclerView.setLoadingMoreEnabled(false);
                    finishLoading();
                }

            }
        });
    }

    /**
     * Closes whichever indicator the current request opened: refresh for page 1, load-more
     * otherwise. The decrement undoes onLoadMore's increment, so the failed page is retried on the
     * next load-more.
     */
    private void finishLoading() {
        if (pageNum == 1) {
            mRecyclerView.refreshComplete();
        } else {
            pageNum--;
            mRecyclerView.loadMoreComplete();
        }
    }

    private void setAdapter() {
        liveAdapter.setOnItemClickListener(new LiveAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int posittion) {
                // Details open only for a logged-in user; otherwise isNeedLogin has already shown
                // its dialog.
                if (!isNeedLogin()) {
                    Intent intent = new Intent(getActivity(), Discuss_Details_Activity.class);
                    // The position indexes mlist directly, and each field of that row is copied
                    // into an extra for the details screen; base64 is always set to no.
                    Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean databean = mlist.get(posittion);
                    //说说详情
                    intent.putExtra("details", databean.details);
                    intent.putExtra("title", databean.title);
                    intent.putExtra("time", databean.time);
                    intent.putExtra("uid", databean.uid);
                    intent.putExtra("name", databean.subtitle);
                    intent.putExtra("id", databean.id);
                    intent.putExtra("collect", databean.collect);
                    intent.putExtra("roar", databean.roar);
                    intent.putExtra("base64", "no");
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fabu:
                // The post button also requires login and opens UpdateActivity with a fixed title
                // extra.
                if (!isNeedLogin()) {
                    Intent intent = new Intent(getActivity(), UpdateActivity.class);
                    intent.putExtra("title", "秀场");
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1, and the page-1 response then clears the list.
        pageNum = 1;
        requestData();
    }

    @Override
    public void onLoadMore() {
        // The page number is raised before the request; if the request fails, finishLoading lowers
        // it again.
        pageNum++;
        requestData();
    }

    /**
     * When no user id is stored, shows a dialog offering login, register or cancel and returns
     * true straight away without waiting for a choice. Callers go ahead only on false.
     */
    private boolean isNeedLogin() {
        if (TextUtils.isEmpty(SPUserInfoUtils.getUid())) {
            new AlertDialog.Builder(getActivity(), R.style.ConfirmDialogStyle)
                    .setTitle("提示")
                    .setMessage("你还没有登录!")
                    .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            intent.setAction("Login");
                            startActivity(intent);
                        }
                    }).setNeutralButton("去注册", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Intent intent = new Intent(getActivity(), RegisterActitity.class);
                    intent.setAction("Regist");
                    startActivity(intent);
                }
            }).setNegativeButton("取消", null).show();
            return true;
        }
        return false;
    }

    /**
     * Permission check.
     */
    private void initpermission() {
        // Asks for storage and camera together under REQUEST_CODE_PERMISSION_MULTI; the outcome
        // arrives in permissionListener.
        AndPermission.with(this)
                .requestCode(REQUEST_CODE_PERMISSION_MULTI)
                .permission(
                        Permission.STORAGE,
                        Permission.CAMERA
                )
                .callback(permissionListener)
                // rationale作用是：用户拒绝一次权限，再次申请时先征求用户同意，再打开授权对话框，
                // 避免用户勾选不再提示。
                .rationale(readwriterationaleListener)
                .start();
    }


    /**
     * Permission result callback listener.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            // Either request code opens the picture popup once the permissions are granted.
            switch (requestCode) {
                case REQUEST_CODE_PERMISSION_SINGLE: {
                    initPicturePop();
                    break;
                }
                case REQUEST_CODE_PERMISSION_MULTI: {
                    initPicturePop();
                    break;
                }
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // Under any request code, a permission denied with never-ask-again leads to the
            // settings dialog under REQUEST_CODE_SETTING; an ordinary denial does nothing here.
            switch (requestCode) {
                case REQUEST_CODE_PERMISSION_MULTI: {
                    // 是否有不再提示并拒绝的权限。
                    if (AndPermission.hasAlwaysDeniedPermission(getActivity(), deniedPermissions)) {
                        // 用AndPermission默认的提示语。
                        AndPermission.defaultSettingDialog(getActivity(), REQUEST_CODE_SETTING).show();
                    }

                    break;
                }
                default: {
                    if (AndPermission.hasAlwaysDeniedPermission(getActivity(), deniedPermissions)) {
                        // 用AndPermission默认的提示语。
                        AndPermission.defaultSettingDialog(getActivity(), REQUEST_CODE_SETTING).show();
                    }
                    break;
                }
            }
        }
    };

    /**
     * 运行权限处理
     */
    private RationaleListener readwriterationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
            // 用AndPermission默认对话框
            AndPermission.rationaleDialog(getActivity(), rationale).show();
        }
    };

    /**
     * 弹出选择拍照/文件/视频的窗口
     */
    private void initPicturePop() {
        // A new popup is built on each call and anchored at the bottom centre of the activity's
        // content view; itemsOnClick handles its buttons.
        mPopwindow = new PicturePopwindow(getActivity(), itemsOnClick);
        //显示窗口
        mPopwindow.showAtLocation(getActivity().getWindow().getDecorView().<View>findViewById(android.R.id.content),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
    }

    /**
     * 为弹出窗口实现监听类
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            // The popup is dismissed and the window's background alpha is set back to 1 before the
            // choice is acted on.
            mPopwindow.dismiss();
            mPopwindow.backgroundAlpha(getActivity(), 1f);
            // Camera maps to mode 2, file to mode 1 and video to mode 3; any other id is ignored.
            switch (v.getId()) {
                case R.id.tv_camera://传送相机或者文件参数
                    initPhoto("2");
                    break;
                case R.id.tv_file:
                    initPhoto("1");
                    break;
                case R.id.tv_shipin:
                    initPhoto("3");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 按类型打开图片/视频选择器："1"、"2"为相册，"3"为录制视频
     */
    private void initPhoto(String mparams) {
        PictureSelector mPictureSelector = PictureSelector.create(getActivity());

        // Mode 1 differs from mode 2 in allowing a single selection with image preview and
        // cropping.
        if (mparams.equals("1")) {

            mPictureSelector.openGallery(chooseMode)//主题样式设置 主题样式设置 具体参考 values/styles   用法：R.style.picture.white.style
                    .theme(themeId)
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(false)// 是否可预览视频
                    .enablePreviewAudio(false) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .enableCrop(true)//是否裁剪
                    .compress(true)//是否压缩
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .glideOverride(160, 160)// glide加载分辨率 越小内存小图片加载越模糊
                    .withAspectRatio(16, 9)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                    .isGif(false)// 是否显示gif
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMedia(selectList)// 是否传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调 onActivityResult
        } else if (mparams.equals("2")) {
            // Mode 2 builds a second selector rather than reusing mPictureSelector. It allows up
            // to maxSelectNum items, with no cropping and no preview.
            PictureSelector.create(getActivity())
                    .openGallery(chooseMode)//主题样式设置 具体参考 values/styles   用法：R.style.picture.white.style
                    .theme(themeId)
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                    .previewImage(false)// 是否可预览图片
                    .previewVideo(false)// 是否可预览视频
                    .enablePreviewAudio(false) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .withAspectRatio(16, 9)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                    .isGif(false)// 是否显示gif
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMedia(selectList)// 是否传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST); //结果回调onActivityResult code
        } else if (mparams.equals("3")) {
            // Mode 3 opens the camera in video mode; a mode string other than 1, 2 or 3 opens
            // nothing.
            mPictureSelector.openCamera(chooseModes)//主题样式设置 主题样式设置 具体参考 values/styles 用法：R.style.picture.white.style
                    .theme(themeId)
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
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
                    .isGif(false)// 是否显示gif
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMedia(selectList)// 是否传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .videoQuality(0)// 视频录制质量 0 or 1 int
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult
        }
    }

    /**
     * 得到回调的图片路径
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // startActivityForResult(); 中的回调参数,requestCode,resultCode
        switch (requestCode) {
            // Picker results replace selectList entirely, so the next picker session preselects
            // exactly these items.
            case PictureConfig.CHOOSE_REQUEST:

                // 图片、视频、音频选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data);
                // 例如 LocalMedia 里面返回三种 path
                // 1.media.getPath(); 为原图 path
                // 2.media.getCutPath();为裁剪后 path，需判断 media.isCut();是否为 true
                //  注意:音频和视频 注意多图裁剪 返回的结果只有视频路径
                // media.isCompressed(); 是否压缩
                // 3.media.getCompressPath();为压缩后 path，需判断 media.isCompressed();是否为 true
                // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                for (LocalMedia media : selectList) {
                    if (media.isCompressed()) {
                    }
                }


                break;
            // Returning with the settings request code repeats the permission request, which opens
            // the popup if the permissions are now granted.
            case REQUEST_CODE_SETTING:
                initpermission();
                break;
        }
    }

}
