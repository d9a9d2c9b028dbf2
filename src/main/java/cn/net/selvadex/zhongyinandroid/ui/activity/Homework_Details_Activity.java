/*
 * Shows one homework submission and its comments: the author, upload time, teacher comment, title
 * and video path come from the launching Intent, the homework view becomes the header of a comment
 * ListView, the video plays inline, and the comment list is fetched from the server. To comment,
 * the bottom icon opens CommentPinglunDialog, and the typed text comes back as a
 * DetailPinglunEvent over EventBus, which onMoonEvent posts before reloading the list. The
 * favorite icon sends either the add or the del request depending on IsShoucang. Rotating to
 * landscape enlarges the video and hides the surrounding views, and Back in landscape returns to
 * portrait. EventBus registration in getSuccessView is paired with unregistration in onDestroy.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.Comments_Adapter;
import cn.net.selvadex.zhongyinandroid.bean.MyResponse;
import cn.net.selvadex.zhongyinandroid.bean.Response_Comments_List;
import cn.net.selvadex.zhongyinandroid.event.DetailPinglunEvent;
import cn.net.selvadex.zhongyinandroid.global.ImageLoaderOptions;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DateUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DensityUtil;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.GetHeadImgUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.UIThreadUtil;
import cn.net.selvadex.zhongyinandroid.ui.widget.edit.CommentPinglunDialog;
import cn.net.selvadex.zhongyinandroid.videolist.VideoPlayView;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

/**
 * des:作业详情
 */
public class Homework_Details_Activity extends BaseLoadingActivity implements View.OnClickListener {
    /**
     * Container in the header view that is hidden in landscape and shown again in portrait.
     */
    private LinearLayout all;
    private TextView tea_comment;
    private String tea_comment_my;
    private ListView comments_listview;
    private TextView comments_num;
    private View comments_view;
    private String time;
    private EditText comment_editText;
    private ArrayList<String> urlListImg = new ArrayList<>();
    private TextView article_time;
    private AlertDialog editDialog;
    private TextView header_title;
    private ImageView header_back;
    private TextView article_title;
    private TextView author_name;
    private CircleImageView head_image;
    private LinearLayout article_header;
    private LinearLayout article_page;
    private ImageView header_right;
    private ImageView shoucang;
    private ImageView comment;
    private RelativeLayout menu_bottom;
    private RelativeLayout title;
    private View view;
    private String uid;
    private CustomInterpolatorPopup interpolatorPopup;
    private ImageView current_image;
    private String collect;
    private String details;
    private String homework_title;
    private TextView all_comments;
    private String name;

    private String pid;
    private String video;
    /**
     * Created in initdata, resized in onConfigurationChanged, and stopped, released and set to
     * null in onDestroy.
     */
    private VideoPlayView videoPlayView;
    private boolean isCover;
    private String attachment;
    private String roar;
    /**
     * Comment rows for the list; doRequestForComments replaces its contents with clear and addAll
     * and then notifies comments_adapter, which is constructed with this list.
     */
    List<Response_Comments_List.DataBean.ListBean> list = new ArrayList<>();
    Comments_Adapter comments_adapter = new Comments_Adapter(list);
    /**
     * Favorite state; it chooses between the del and add requests in onClick and is flipped only
     * after the server answers with status 1.
     */
    boolean IsShoucang = false;

    /**
     * Both layouts are inflated before initView because initView looks up widgets in each of them,
     * and initdata runs after initView because it writes into those widgets. The returned
     * comments_view is the page, and the homework layout becomes the list header.
     */
    @Override
    public View getSuccessView() {
        // Must happen before any DetailPinglunEvent is posted, or onMoonEvent never sees the
        // dialog's text.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        // The "cid" extra is kept as pid and sent as the item id by the comment, favorite and
        // all-comments calls.
        pid = intent.getStringExtra("cid");
        tea_comment_my = intent.getStringExtra("comment");
        attachment = intent.getStringExtra("attachment");
        homework_title = intent.getStringExtra("title");
        uid = intent.getStringExtra("uid");
        // Time in seconds as a string; initdata multiplies it by 1000, and Long.valueOf throws if
        // the extra is missing or not numeric.
        time = intent.getStringExtra("time");
        video = intent.getStringExtra("video");
        comments_view = View.inflate(this, R.layout.activity_details_comments_listview, null);
        view = layoutInflater.inflate(R.layout.fragment_homework_deatils, null);
        initView(view);
        initdata();
        return comments_view;
    }

    /**
     * Fills the header from the Intent extras, adds a full-width 260dp video player to
     * article_page, starts playback, and then starts the comment request.
     */
    private void initdata() {
        header_title.setText("作业详情");
        author_name.setText(name);
        // Seconds to milliseconds: "1500000000" becomes 1500000000000 ms before formatting.
        article_time.setText(DateUtils.formatTimesTampDate(new Date(Long.valueOf(time) * 1000)));
        // The avatar path comes from GetHeadImgUtils for this uid and is appended to the server's
        // avatar directory.
        ImageLoader.getInstance().displayImage("http://203.0.113.10/gywl/data/avatar/" + GetHeadImgUtils.getimagPath(uid), head_image, ImageLoaderOptions.heard_image);
        tea_comment.setText(tea_comment_my);
        article_title.setText(homework_title);
        videoPlayView = new VideoPlayView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, DensityUtil.dip2px(this, 260));
        videoPlayView.setLayoutParams(layoutParams);
        article_page.addView(videoPlayView);
        // video holds a path relative to the server root, so it is appended to the base address.
        videoPlayView.start("http://203.0.113.10/gywl/" + video);
        doRequestForComments();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                    getWindowManager().getDefaultDisplay().getWidth() - 50,
                    getWindowManager().getDefaultDisplay()
                            .getHeight() - 20);
            videoPlayView.setLayoutParams(layoutParams2);
            title.setVisibility(View.GONE);
            article_header.setVisibility(View.GONE);
            article_time.setVisibility(View.GONE);
            article_title.setVisibility(View.GONE);
            menu_bottom.setVisibility(View.GONE);
            all.setVisibility(View.GONE);
        } else {
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, DensityUtil.dip2px(this, 260));
            videoPlayView.setLayoutParams(layoutParams2);
            article_page.getChildAt(0).setVisibility(View.VISIBLE);
            title.setVisibility(View.VISIBLE);
            article_time.setVisibility(View.VISIBLE);
            article_title.setVisibility(View.VISIBLE);
            article_header.setVisibility(View.VISIBLE);
            menu_bottom.setVisibility(View.VISIBLE);
            all.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    @Override
    public void doRequest() {
        UIThreadUtil.runUIThread(new Runnable() {
            @Override
            public void run() {
                loadingPage.loadSuccess();
            }
        });
    }


    /**
     * Posts module 6, pid and the stored token to the comment list endpoint. It runs from initdata
     * and again after each submitted comment.
     */
    private void doRequestForComments() {
        OkHttpUtils
                .post()
                .url("http://203.0.113.10/gywl/api.php?m=comment&a=showList")
                .addParams("module", "6")
                .addParams("pid", pid)
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new Response_Comments_ListCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure only a toast is shown, and the list keeps whatever rows it
                        // had.
                        MyToast.show(MyApplication.appContext, "评论加载失败");
                    }

                    @Override
                    public void onResponse(Response_Comments_List response, int id) {

                        // A null list leaves the old rows and the counter unchanged.
                        if (response.data.list != null) {
                            list.clear();
                            list.addAll(response.data.list);
                            comments_num.setText("学员评论(" + list.size() * response.data.page.totalPage + ")");
                            comments_adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * comments_view holds the list, the top title bar and the bottom menu, while the homework
     * fields are looked up in the header view passed in.
     */
    private void initView(View view) {
        //下面评论列表
        comments_listview = (ListView) comments_view.findViewById(R.id.comments_listview);
        // Added before setAdapter, since older ListView versions accept headers only before an
        // adapter is set.
        comments_listview.addHeaderView(view);
        comments_listview.setAdapter(comments_adapter);
        //最底下的菜单栏
        comment = (ImageView) comments_view.findViewById(R.id.comment);
        comment.setOnClickListener(this);
        menu_bottom = (RelativeLayout) comments_view.findViewById(R.id.menu_bottom);

        //头部
        title = (RelativeLayout) comments_view.findViewById(R.id.title);
        shoucang = (ImageView) comments_view.findViewById(R.id.shoucang);
        shoucang.setOnClickListener(this);
        header_back = (ImageView) comments_view.findViewById(R.id.header_back);
        header_title = (TextView) comments_view.findViewById(R.id.header_title);
        header_right = (ImageView) comments_view.findViewById(R.id.header_right);

        //文章部分
        head_image = (CircleImageView) view.findViewById(R.id.head_image);
        author_name = (TextView) view.findViewById(R.id.author_name);
        tea_comment = (TextView) view.findViewById(R.id.tea_comment);

        article_title = (TextView) view.findViewById(R.id.article_title);
        article_header = (LinearLayout) view.findViewById(R.id.article_header);
        article_time = (TextView) view.findViewById(R.id.article_time);
        article_page = (LinearLayout) view.findViewById(R.id.article_page);

        comments_num = (TextView) view.findViewById(R.id.comments_num);
        all_comments = (TextView) view.findViewById(R.id.all_comments);
        all = (LinearLayout) view.findViewById(R.id.all);

        header_back.setOnClickListener(this);
        all_comments.setOnClickListener(this);
        header_right.setOnClickListener(this);

        if ("1".equals(collect)) {
            //已收藏
            IsShoucang = true;
            shoucang.setImageResource(R.drawable.zy02_live_shoucang);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shoucang://收藏
                //取消收藏和收藏

                shoucang.setEnabled(false);//请求期间禁用，返回后恢复
                // Both branches send module 6, type 1, pid and the token and differ only in the
                // add or del action.
                if (IsShoucang) {
                    OkHttpUtils
                            .post()
                            .url("http://203.0.113.10/gywl/api.php?m=mark&a=del")
                            .addParams("module", "6")
                            .addParams("type", "1")
                            .addParams("pid", pid)
                            .addParams("accesstoken", SPUserInfoUtils.getToken())
                            .build()
                            .execute(new MyResponseCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    // Re-enabled in both callbacks, so the button becomes usable
                                    // again on error and on any response.
                                    shoucang.setEnabled(true);
                                    MyToast.show(MyApplication.appContext, "网络错误!");
                                }

                                @Override
                                public void onResponse(MyResponse response, int id) {
                                    shoucang.setEnabled(true);
                                    if (response.status == 1) {
                                        MyToast.show(MyApplication.appContext, "取消收藏成功!");
                                        shoucang.setImageResource(R.drawable.zy02_live_weishoucang);
                                        // Flipping only on status 1 keeps the icon and IsShoucang
                                        // matching the server; a failure status leaves both
                                        // unchanged.
                                        IsShoucang = !IsShoucang;
                                    } else {
                                        MyToast.show(MyApplication.appContext, "取消收藏失败!");
                                    }
                                }
                            });

                } else {
                    OkHttpUtils
                            .post()
                            .url("http://203.0.113.10/gywl/api.php?m=mark&a=add")
                            .addParams("module", "6")
                            .addParams("type", "1")
                            .addParams("pid", pid)
                            .addParams("accesstoken", SPUserInfoUtils.getToken())
                            .build()
                            .execute(new MyResponseCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    shoucang.setEnabled(true);
                                    MyToast.show(MyApplication.appContext, "网络错误!");
                                }

                                @Override
                                public void onResponse(MyResponse response, int id) {
                                    shoucang.setEnabled(true);
                                    if (response.status == 1) {
                                        MyToast.show(MyApplication.appContext, "收藏成功!");
                                        shoucang.setImageResource(R.drawable.zy02_live_shoucang);
                                        IsShoucang = !IsShoucang;
                                    } else {
                                        MyToast.show(MyApplication.appContext, "收藏失败!");
                                    }
                                }
                            });
                }
                break;
            case R.id.comment://评论
                // The dialog does not return its text here; the text arrives later as a
                // DetailPinglunEvent in onMoonEvent.
                CommentPinglunDialog commentDialog = new CommentPinglunDialog(Homework_Details_Activity.this, "作业");
                commentDialog.show();

                break;

            case R.id.header_back://返回键
                finish();
                break;
            case R.id.all_comments:
                // Passes the same pid and module 6 that this screen uses, so the full list shows
                // the same item's comments.
                Intent intent = new Intent(Homework_Details_Activity.this, AllCommentsActivity.class);
                intent.putExtra("pid", pid);
                intent.putExtra("module", "6");
                startActivity(intent);
                break;

            default:
                break;
        }

    }

    /**
     * Reads the body string once and maps it to Response_Comments_List with Gson; the anonymous
     * subclasses supply onError and onResponse.
     */
    public abstract class Response_Comments_ListCallback extends Callback<Response_Comments_List> {
        @Override
        public Response_Comments_List parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            return new Gson().fromJson(string, Response_Comments_List.class);
        }
    }

    /**
     * Popup with save and cancel buttons; save passes current_image's drawing-cache bitmap to
     * SaveImageTask.
     */
    public class CustomInterpolatorPopup extends BasePopupWindow implements View.OnClickListener {

        private Animation mAnimation;
        private View popupView;

        public CustomInterpolatorPopup(Activity context) {
            super(context);
            bindEvent();
        }

        @Override
        protected Animation getShowAnimation() {
            return mAnimation;
        }

        @Override
        protected View getClickToDismissView() {
            return popupView.findViewById(R.id.click_to_dismiss);
        }

        @Override
        public View getPopupView() {
            popupView = LayoutInflater.from(mContext).inflate(R.layout.popup_normal, null);
            return popupView;
        }

        @Override
        public View getAnimaView() {
            return popupView.findViewById(R.id.popup_anima);
        }

        /**
         * Listeners are attached only if getPopupView has already inflated popupView.
         */
        private void bindEvent() {
            if (popupView != null) {
                popupView.findViewById(R.id.save).setOnClickListener(this);
                popupView.findViewById(R.id.cancel).setOnClickListener(this);
            }
        }

        public void setCustomAnimation(Animation anima) {
            this.curAnima = anima;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.save:
                    current_image.setDrawingCacheEnabled(true);
                    Bitmap imageBitmap = current_image.getDrawingCache();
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

    /**
     * Writes a bitmap as a JPEG at quality 100 into the selvadex/Download/discuss folder of
     * external storage, and returns the message that onPostExecute shows as a toast.
     */
    private class SaveImageTask extends AsyncTask<Bitmap, Void, String> {

        @Override
        protected String doInBackground(Bitmap... params) {
            // Starts as the failure text and is replaced only after the write completes, so any
            // exception leaves the failure message.
            String result = getResources().getString(R.string.save_picture_failed);

            try {
                String sdcard = Environment.getExternalStorageDirectory().toString();
                File file = new File(sdcard + "/selvadex/Download/discuss");
                if (!file.exists()) {
                    file.mkdirs();
                }

                // Named by the current time in milliseconds, so each save gets a new file unless
                // two saves fall in the same millisecond.
                File imageFile = new File(file.getAbsolutePath(), new Date().getTime() + ".jpg");
                FileOutputStream outStream = new FileOutputStream(imageFile);
                try {
                    Bitmap image = params[0];

                    image.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                    outStream.flush();
                } finally {
                    // Closes the stream even when compress or flush throws.
                    outStream.close();
                }
                // The success text is formatted with the folder path, not the file name.
                result = getResources().getString(R.string.save_picture_success, file.getAbsolutePath());

            } catch (Exception e) {
                e.printStackTrace();
            }

            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            Toast.makeText(getApplicationContext(), result, Toast.LENGTH_SHORT).show();
            current_image.setDrawingCacheEnabled(false);
        }
    }

    /**
     * 提交评论
     */
    private void submitComment(String comments) {
        OkHttpUtils
                .post()
                .url("http://203.0.113.10/gywl/api.php?m=comment&a=add")
                .addParams("module", "6")
                .addParams("pid", pid)
                .addParams("content", comments)
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new MyResponseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToast.show(MyApplication.appContext, "网络错误!");
                    }

                    @Override
                    public void onResponse(MyResponse response, int id) {
                        MyToast.show(MyApplication.appContext, response.msg);
                        doRequestForComments();
                    }
                });
    }

    //接收评论对话框发来的内容
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(DetailPinglunEvent event) {
        if (!TextUtils.isEmpty(event.getMessage())) {
            submitComment(event.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 注销VideoPlayView
        if (videoPlayView != null) {
            videoPlayView.stop();
            videoPlayView.release();
            videoPlayView.onDestroy();
            videoPlayView = null;
        }
        EventBus.getDefault().unregister(this);
    }
}
