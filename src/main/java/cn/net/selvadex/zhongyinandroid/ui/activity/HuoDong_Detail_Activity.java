/*
 * Shows one detail item as a scrolling list: getSuccessView inflates a root layout whose ListView
 * gets a header holding a video player and an article body, and doRequest posts the intent's id
 * with the stored access token to fetch the article. The article's detail entries become text and
 * image views in article_page, and then the comments are requested and the loading page is marked
 * successful. One onClick switch handles every button: play builds a one-URL video list, the
 * favorite icon sends add or delete requests tracked by IsShoucang, the comment icon opens an edit
 * dialog that posts and then reloads comments, and the header's right icon opens sharing.
 * Switching the video to full screen changes the requested orientation, and onConfigurationChanged
 * then resizes the player and hides or restores the title and bottom bars. Long-pressing an image
 * opens a popup whose save button writes that image's drawing cache to external storage as a JPEG
 * on a background task.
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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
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
import cn.net.selvadex.zhongyinandroid.bean.Response_Image_Text;
import cn.net.selvadex.zhongyinandroid.global.ImageLoaderOptions;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.interpolator.CustomInterpolatorFactory;
import cn.net.selvadex.zhongyinandroid.receiver.NetReceiver;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.android.tedcoder.wkvideoplayer.model.Video;
import com.android.tedcoder.wkvideoplayer.model.VideoUrl;
import com.android.tedcoder.wkvideoplayer.util.DensityUtil;
import com.android.tedcoder.wkvideoplayer.view.MediaController;
import com.android.tedcoder.wkvideoplayer.view.SuperVideoPlayer;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import razerdp.basepopup.BasePopupWindow;

public class HuoDong_Detail_Activity extends BaseLoadingActivity implements View.OnClickListener,NetReceiver.NetEventHandle {

    /**
     * Root view returned from getSuccessView; it holds the comment list, the title bar, the bottom
     * menu and article_page, while view is the header row added to that list.
     */
    private View comments_view;
    private View view;
    private ImageView play_btn;
    private SuperVideoPlayer mSuperVideoPlayer;
    private TextView huodong_title;
    private TextView huodong_desc;
    /**
     * Set only in doRequest's details branch, as the server base plus the article's relative video
     * path; until then it is null, and play hands whatever it holds to the player.
     */
    private String urlPath;
    private TextView textView;

    private ListView comments_listview;
    private TextView all_comments;
    private TextView comments_num;
    private LinearLayout article_page;
    private ImageView shoucang;
    /**
     * Starts false, so the first tap on the favorite icon always sends the add request; it flips
     * only after a response with status 1.
     */
    private boolean IsShoucang;
    private ImageView comment;
    private RelativeLayout title;
    private ImageView header_back;
    private TextView header_title;
    private RelativeLayout menu_bottom;
    private ImageView header_right;
    private int width;
    private int height;
    /**
     * Item id read from the intent extra "id"; it is sent as id or pid in every request and
     * appended to the share links.
     */
    private String id;

    /**
     * Called with each network state; every state gets the generic toast, and WIFI and NO each get
     * a second, more specific toast.
     */
    @Override
    public void netState(NetReceiver.NetState netCode) {
        MyToast.show(MyApplication.appContext, "当前是..."+netCode);
        switch (netCode) {
            case NET_WIFI:
                MyToast.show(MyApplication.appContext, "当前是wifi...");
                break;
            case NET_NO:
                MyToast.show(MyApplication.appContext, "当前无网络...");
                break;
        }
    }

    /**
     * Inner Callback that reads the whole response body as a string and maps it with Gson; it
     * stays abstract so each call site supplies its own onError and onResponse.
     */
    public abstract class Response_Comments_ListCallback extends Callback<Response_Comments_List> {

        @Override
        public Response_Comments_List parseNetworkResponse(okhttp3.Response response, int id) throws Exception {

            // The body can be read only once, so the whole string is taken here before parsing.
            String string = response.body().string();
            return new Gson().fromJson(string, Response_Comments_List.class);

        }
    }

    /**
     * Same parsing pattern as the comments callback, for the article payload used by doRequest.
     */
    public abstract class Response_Image_TextCallback extends Callback<Response_Image_Text> {
        @Override
        public Response_Image_Text parseNetworkResponse(okhttp3.Response response, int id) throws Exception {
            String string = response.body().string();
            return new Gson().fromJson(string, Response_Image_Text.class);
        }
    }

    /**
     * Clears screenOrientation first, so the back key stops being intercepted even when nothing
     * else changes; the orientation and the controller are switched back only if landscape was
     * explicitly requested.
     */
    private void resetPageToPortrait() {
        screenOrientation = false;
        if (getRequestedOrientation() ==
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mSuperVideoPlayer.setPageType(MediaController.PageType.SHRINK);
        }
    }

    /**
     * Sizes the player to the full display width, with a height of width squared over height in
     * integer math; for a 1080 by 1920 display, 1080*1080/1920 = 1166400/1920 = 607.
     */
    private void setPlayer() {

        WindowManager wm = this.getWindowManager();

        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();

        mSuperVideoPlayer.getLayoutParams().height = width * width / height;
        mSuperVideoPlayer.getLayoutParams().width = width;
    }

    /**
     * Both bars are hidden on every change and shown again only in the portrait branch, so
     * landscape leaves the player alone on screen.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mSuperVideoPlayer != null) {
            title.setVisibility(View.GONE);

            menu_bottom.setVisibility(View.GONE);

            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

                // Marks landscape video mode, which onKeyDown checks to turn the back key into a
                // return to portrait.
                screenOrientation = true;

                this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                this.getWindow().getDecorView().invalidate();

                // In landscape the player's height becomes the screen height in px and its width
                // the screen width in px, so it fills the whole display.
                float height = DensityUtil.getWidthInPx(this);
                float width = DensityUtil.getHeightInPx(this);
                mSuperVideoPlayer.getLayoutParams().height = (int) width;
                mSuperVideoPlayer.getLayoutParams().width = (int) height;

            } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                title.setVisibility(View.VISIBLE);

                menu_bottom.setVisibility(View.VISIBLE);

                // Leaving full screen is done by clearing the flag bit in the window attributes
                // and writing them back, then also clearing the no-limits layout flag.
                WindowManager.LayoutParams attrs = this.getWindow().getAttributes();
                attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                this.getWindow().setAttributes(attrs);
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);


                // Back in portrait the player returns to its width-based size from setPlayer.
                setPlayer();

            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // During landscape video, back only restores portrait and returns false without calling
        // super, so the activity is not finished.
        if (keyCode == KeyEvent.KEYCODE_BACK && screenOrientation) {
            System.out.println("按下了back键   onKeyDown()");
            resetPageToPortrait();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * True only between a landscape configuration change and resetPageToPortrait.
     */
    boolean screenOrientation = false;

    /**
     * Shared with comments_adapter; doRequestForComments clears and refills this same list in
     * place so the adapter sees the new rows.
     */
    List<Response_Comments_List.DataBean.ListBean> list = new ArrayList<>();

    /**
     * Built at field init over the still empty list; rows appear only after notifyDataSetChanged.
     */
    Comments_Adapter comments_adapter = new Comments_Adapter(list);

    /**
     * Sets id and every view reference that doRequest and its callbacks later use, then returns
     * the root layout as the page's content.
     */
    @Override
    public View getSuccessView() {

        id = getIntent().getStringExtra("id");

        comments_view = View.inflate(this, R.layout.activity_details_comments_listview, null);

        view = View.inflate(this, R.layout.activity_huodong_detail, null);

        // Notice view that doRequest makes visible when the article has no detail entries.
        textView = (TextView) view.findViewById(R.id.text);

        // The two layouts must be inflated before initView, which reads from both comments_view
        // and view.
        initView(view);

        WindowManager wm = this.getWindowManager();

        width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();

        return comments_view;
    }

    /**
     * Status 1 with null details shows the notice and loads comments; status 1 with details hides
     * it, builds the video path and renders them; any other status or a network error shows the
     * error page.
     */
    @Override
    public void doRequest() {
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
                        if (response.status == 1) {

                            // Only the first list entry is read, so the response is expected to
                            // carry at least one entry.
                            if (response.data.list.get(0).details == null) {

                                textView.setVisibility(View.VISIBLE);

                                doRequestForComments();

                                loadingPage.loadSuccess();

                            } else {

                                List<Response_Image_Text.DataBean.ListBean.DetailsBean> details = response.data.list.get(0).details;

                                textView.setVisibility(View.GONE);

                                // The video field is a relative path, so the server base is
                                // prefixed to it here.
                                urlPath = "http://203.0.113.10/gywl/"+response.data.list.get(0).video;

                                initdata(details);

                            }

                        } else {
                            loadingPage.loadError();
                        }
                    }
                });
    }

    /**
     * Image that the popup's save action reads; each created image overwrites it, so it holds the
     * last one until a long press sets the pressed image.
     */
    private ImageView current_image;

    /**
     * Walks the details in order: type "1" adds a text view unless its content is empty, type "2"
     * adds an image view, and other types are skipped. For example, text, image A, empty text and
     * image B give one text view and two image views, with urlList [A, B].
     */
    private void initdata(final List<Response_Image_Text.DataBean.ListBean.DetailsBean> details) {
        final ArrayList<String> urlList = new ArrayList<>();
        // Local variable that shadows the field, so the field keeps pointing at the no-details
        // notice.
        TextView textView;

        for (int i = 0; i < details.size(); i++) {

            Response_Image_Text.DataBean.ListBean.DetailsBean response_image_text = details.get(i);

            if ("1".equals(response_image_text.type)) {

                if ("".equals(response_image_text.content)) {
                    continue;
                }

                textView = (TextView) View.inflate(HuoDong_Detail_Activity.this, R.layout.details_text, null);
                textView.setText(response_image_text.content);
                article_page.addView(textView);
            }
            if ("2".equals(response_image_text.type)) {

                // urlList collects every image URL in article order; all click listeners share
                // this one list.
                urlList.add("http://203.0.113.10/gywl/"+response_image_text.content);
                final ImageView imageView = (ImageView) View.inflate(HuoDong_Detail_Activity.this, R.layout.details_image, null);

                // Adds 5 dp of top and bottom padding, converted to pixels for this display.
                imageView.setPadding(0, cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DensityUtil.dip2px(HuoDong_Detail_Activity.this, 5), 0, cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DensityUtil.dip2px(HuoDong_Detail_Activity.this, 5));

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(layoutParams);

                ImageLoader.getInstance().displayImage("http://203.0.113.10/gywl/"+response_image_text.content, imageView, ImageLoaderOptions.fadein_options);
                // The full URL is kept in the tag so the click handler can read which image was
                // tapped.
                imageView.setTag("http://203.0.113.10/gywl/"+response_image_text.content);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String tag = (String) v.getTag();

                        Intent intent = new Intent(HuoDong_Detail_Activity.this,ImageActivity.class);

                        intent.putExtra("url",tag);

                        // The whole gallery list is passed along with the tapped URL; by the time
                        // a tap happens the loop has finished filling it.
                        intent.putStringArrayListExtra("urlList",urlList);

                        startActivity(intent);
                    }
                });

                current_image = imageView;

                imageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {

                        // 保存时使用被长按的图片
                        current_image = imageView;

                        // 初始化一个 interpolatorPopup，并绑定动画
                        interpolatorPopup = new CustomInterpolatorPopup(HuoDong_Detail_Activity.this);
                        // A new popup is made on each long press, with a scale from 0 to 1 around
                        // the view's center over 1500 ms and the jelly interpolator.
                        Animation scaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f,
                                Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f);
                        scaleAnimation.setDuration(1500);// 设置动画时间为1500毫秒
                        scaleAnimation.setInterpolator(CustomInterpolatorFactory.getJellyInterpolator());// 设置插入器
                        scaleAnimation.setFillEnabled(true);// 使其可以填充效果从而不回到原地
                        scaleAnimation.setFillAfter(true);// 不回到起始位置

                        interpolatorPopup.setCustomAnimation(scaleAnimation);
                        interpolatorPopup.showPopupWindow();
                        // Returning true consumes the long press, so the click listener does not
                        // also open the image viewer.
                        return true;
                    }
                });

                // Images and texts are appended to article_page in the same order as the details.
                article_page.addView(imageView);
            }
        }

        // Comments are requested only after every detail view has been added, and the success page
        // is shown right after.
        doRequestForComments();

        loadingPage.loadSuccess();
    }

    /**
     * List, favorite, comment, title and menu views come from comments_view; the play button,
     * player, title, description and comment counters come from the header view.
     */
    private void initView(View view) {

        comments_listview = (ListView) comments_view.findViewById(R.id.comments_listview);

        // The header is added before setAdapter, which older ListView versions require.
        comments_listview.addHeaderView(view);

        comments_listview.setAdapter(comments_adapter);

        comment = (ImageView) comments_view.findViewById(R.id.comment);
        comment.setOnClickListener(this);

        shoucang = (ImageView) comments_view.findViewById(R.id.shoucang);
        shoucang.setOnClickListener(this);

        article_page = (LinearLayout) comments_view.findViewById(R.id.article_page);

        header_back = (ImageView) comments_view.findViewById(R.id.header_back);

        header_title = (TextView) comments_view.findViewById(R.id.header_title);

        title = (RelativeLayout) comments_view.findViewById(R.id.title);

        menu_bottom = (RelativeLayout) comments_view.findViewById(R.id.menu_bottom);

        header_title.setText("活动详情");

        header_right = (ImageView) comments_view.findViewById(R.id.header_right);

        header_right.setImageResource(R.drawable.zy02_white_share);

        play_btn = (ImageView) view.findViewById(R.id.play_btn);

        mSuperVideoPlayer = (SuperVideoPlayer) view.findViewById(R.id.video_player_item_1);

        // Close, full-screen switch and finish events from the player are routed to
        // mVideoPlayCallback.
        mSuperVideoPlayer.setVideoPlayCallback(mVideoPlayCallback);

        huodong_title = (TextView) view.findViewById(R.id.huodong_title);

        huodong_desc = (TextView) view.findViewById(R.id.huodong_desc);

        all_comments = (TextView) view.findViewById(R.id.all_comments);

        comments_num = (TextView) view.findViewById(R.id.comments_num);

        play_btn.setOnClickListener(this);

        header_back.setOnClickListener(this);

        header_right.setOnClickListener(this);

        all_comments.setOnClickListener(this);
    }

    /**
     * Player callbacks: closing stops playback, shows the play button again and returns to
     * portrait; the full-screen toggle flips the requested orientation together with the
     * controller's page type; finishing does nothing.
     */
    private SuperVideoPlayer.VideoPlayCallbackImpl mVideoPlayCallback = new SuperVideoPlayer.VideoPlayCallbackImpl() {
        @Override
        public void onCloseVideo() {
            mSuperVideoPlayer.close();

            play_btn.setVisibility(View.VISIBLE);

            mSuperVideoPlayer.setVisibility(View.GONE);

            resetPageToPortrait();
        }

        @Override
        public void onSwitchPageType() {
            // Any requested orientation other than landscape, including unspecified, counts as
            // portrait, so the first toggle always goes to landscape.
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                mSuperVideoPlayer.setPageType(MediaController.PageType.EXPAND);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mSuperVideoPlayer.setPageType(MediaController.PageType.SHRINK);
            }
        }

        @Override
        public void onPlayFinish() {
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.play_btn:

                // Replaces the play button with the player and loads one Video holding a single
                // URL labeled "720P", starting at index 0 and position 0.
                play_btn.setVisibility(View.GONE);

                mSuperVideoPlayer.setVisibility(View.VISIBLE);

                mSuperVideoPlayer.setBackgroundResource(R.drawable.banner_1);

                // The controller stays on screen instead of hiding itself.
                mSuperVideoPlayer.setAutoHideController(false);
                Video video = new Video();

                VideoUrl videoUrl1 = new VideoUrl();

                videoUrl1.setFormatName("720P");

                videoUrl1.setFormatUrl(urlPath);

                ArrayList<VideoUrl> arrayList1 = new ArrayList<>();

                arrayList1.add(videoUrl1);

                video.setVideoUrl(arrayList1);

                ArrayList<Video> videoArrayList = new ArrayList<>();
                videoArrayList.add(video);

                //接着设置记录播放位置
                int playIndexTest = 0;
                //数据初始化
                mSuperVideoPlayer.loadMultipleVideo(videoArrayList, playIndexTest, 0, 0);

                break;
            case R.id.shoucang:

                // Both requests send module "5", type "1" and the item id; which one is sent
                // depends only on the local flag.
                if (IsShoucang) {// 取消收藏

                    OkHttpUtils
                            .post()
                            .url("http://203.0.113.10/gywl/api.php?m=mark&a=del")
                            .addParams("module","5")
                            .addParams("accesstoken", SPUserInfoUtils.getToken())
                            .addParams("type", "1")
                            .addParams("pid",id)
                            .build()
                            .execute(new MyResponseCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    MyToast.show(MyApplication.appContext, "取消收藏失败!");
                                }

                                @Override
                                public void onResponse(MyResponse response, int id) {
                                    if (response.status == 1) {
                                        MyToast.show(MyApplication.appContext, "取消收藏成功!");
                                        shoucang.setImageResource(R.drawable.zy02_live_weishoucang);
                                        // The flag and icon change only on status 1, so a failed
                                        // or rejected request leaves both as they were.
                                        IsShoucang = !IsShoucang;
                                    } else {
                                        MyToast.show(MyApplication.appContext, response.msg);
                                    }
                                }
                            });

                } else {// 收藏

                    OkHttpUtils
                            .post()
                            .url("http://203.0.113.10/gywl/api.php?m=mark&a=add")
                            .addParams("module","5")
                            .addParams("type", "1")
                            .addParams("pid",id)
                            .addParams("accesstoken", SPUserInfoUtils.getToken())
                            .build()
                            .execute(new MyResponseCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    MyToast.show(MyApplication.appContext, "收藏失败!");
                                }

                                @Override
                                public void onResponse(MyResponse response, int id) {

                                    if (response.status == 1) {
                                        MyToast.show(MyApplication.appContext, "收藏成功!");
                                        shoucang.setImageResource(R.drawable.zy02_live_shoucang);
                                        IsShoucang = !IsShoucang;
                                    } else {
                                        MyToast.show(MyApplication.appContext, response.msg);
                                    }
                                }
                            });
                }

                break;
            case R.id.comment:

                MyToast.show(MyApplication.appContext, "评论");

                //对话框要弹出的话，第一步，肯定要拿到对话框对象
                final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

                final View dialogView = View.inflate(this, R.layout.dialog_edit, null);
                comment_editText = (EditText) dialogView.findViewById(R.id.edittext);
                Button cancle = (Button) dialogView.findViewById(R.id.cancle);
                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editDialog.dismiss();
                    }
                });
                Button sure = (Button) dialogView.findViewById(R.id.sure);
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The comment is submitted before the dialog closes, while
                        // comment_editText still refers to this dialog's field.
                        submitComment();
                        editDialog.dismiss();
                    }
                });
                alertDialog.setView(dialogView);
                // editDialog is assigned from show(), and both button listeners read the field
                // only when clicked, after this assignment.
                editDialog = alertDialog.show();
                break;
            case R.id.header_back:
                finish();
                break;
            case R.id.header_right:

                showShare();
                break;
            case R.id.all_comments:
                // Opens the full comment list for the same item, with module "5".
                Intent intent = new Intent(HuoDong_Detail_Activity.this, AllCommentsActivity.class);

                intent.putExtra("pid", id);

                intent.putExtra("module", "5");

                startActivity(intent);
                break;
        }
    }

    /**
     * Dialog currently shown for writing a comment; the cancel and sure buttons dismiss it through
     * this field.
     */
    AlertDialog editDialog;
    private EditText comment_editText;

    /**
     * Replaces the list contents only when the response list is non-null; otherwise the previous
     * rows and count stay. The count label shows list size times totalPage, so 10 rows and 3 pages
     * show 30.
     */
    private void doRequestForComments() {
        OkHttpUtils
                .post()
                .url("http://203.0.113.10/gywl/api.php?m=comment&a=showList")
                .addParams("module", "5")
                .addParams("pid", id)
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new Response_Comments_ListCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToast.show(MyApplication.appContext, "评论加载失败!");
                    }

                    @Override
                    public void onResponse(Response_Comments_List response, int id) {
                        if (response.data.list != null) {

                            list.clear();

                            list.addAll(response.data.list);

                            comments_adapter.notifyDataSetChanged();

                            comments_num.setText("学员评论("+list.size()* response.data.page.totalPage+")");

                        }
                    }
                });
    }

    /**
     * Text is read when sure is pressed; input that is empty after trimming sends nothing, while
     * other text is sent untrimmed.
     */
    private void submitComment() {
        String comment = comment_editText.getText().toString();

        if (!"".equals(comment.trim())) {

            OkHttpUtils
                    .post()
                    .url("http://203.0.113.10/gywl/api.php?m=comment&a=add")
                    .addParams("module", "5")
                    .addParams("pid", id)
                    .addParams("content", comment)
                    .addParams("accesstoken", SPUserInfoUtils.getToken())
                    .build()
                    .execute(new MyResponseCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            MyToast.show(MyApplication.appContext, "评论失败!");
                        }

                        @Override
                        public void onResponse(MyResponse response, int id) {
                            // Any response, whatever its status, shows the server message and
                            // reloads the comments.
                            MyToast.show(MyApplication.appContext, response.msg);
                            doRequestForComments();
                        }
                    });

        }
    }

    private void showShare() {
        // ShareSDK is initialized on every share before the share UI is built.
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题，印象笔记、邮箱、信息、微信、人人网和QQ空间使用
        oks.setTitle("示例课堂");
        // titleUrl是标题的网络链接，仅在人人网和QQ空间使用
        oks.setTitleUrl("http://share.example/webshare/sp_share.html?id=" + id);
        // text是分享文本，所有平台都需要这个字段
        oks.setText("示例课堂");
        // url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl("http://share.example/webshare/sp_share.html?id=" + id);
        // comment是我对这条分享的评论，仅在人人网和QQ空间使用
        oks.setComment("");
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl("http://share.example/webshare/sp_share.html?id=" + id);
        // 启动分享GUI
        oks.show(this);
    }

    // Popup  ------------------------------------
    private CustomInterpolatorPopup interpolatorPopup;

    /**
     * Popup with save and cancel buttons; getPopupView inflates popup_normal and keeps it in
     * popupView, which the other getters read their child views from.
     */
    public class CustomInterpolatorPopup extends BasePopupWindow implements

            View.OnClickListener {

        /**
         * Returned as the show animation; setCustomAnimation writes the base class's curAnima
         * rather than this field.
         */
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

            // Touching this view dismisses the popup.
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

            // The buttons are wired only if popupView was already inflated when the constructor
            // runs.
            if (popupView != null) {

                popupView.findViewById(R.id.save).setOnClickListener(this);

                popupView.findViewById(R.id.cancel).setOnClickListener(this);

            }
        }

        public void setCustomAnimation(Animation anima) {

            this.curAnima = anima;

        }

        /**
         * Save snapshots current_image from its drawing cache and hands it to SaveImageTask; both
         * buttons close the popup through the outer field, which the long press set to this
         * instance.
         */
        @Override
        public void onClick(View v) {

            switch (v.getId()) {

                case R.id.save:

                    // The cache is left enabled until onPostExecute, which keeps the cached bitmap
                    // alive while the background compress runs.
                    current_image.setDrawingCacheEnabled(true);

                    Bitmap imageBitmap = current_image.getDrawingCache();

                    // A null cache starts no task; the popup still closes.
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
     * Writes the bitmap off the main thread and returns the message to show; onPostExecute shows
     * it on the main thread.
     */
    private class SaveImageTask extends AsyncTask<Bitmap, Void, String> {

        @Override
        protected String doInBackground(Bitmap... params) {

            // The failure message is the default, returned when anything below throws.
            String result = getResources().getString(

                    R.string.save_picture_failed);

            try {

                String sdcard = Environment.getExternalStorageDirectory()
                        .toString();

                // Fixed folder under external storage, created with any missing parents on first
                // use.
                File file = new File(sdcard + "/appdata/Download/YueLi");

                if (!file.exists()) {

                    file.mkdirs();

                }

                // Named after the current time in milliseconds, so each save makes a new file.
                File imageFile = new File(file.getAbsolutePath(), new Date()

                        .getTime() + ".jpg");

                FileOutputStream outStream = new FileOutputStream(imageFile);
                try {
                    Bitmap image = params[0];

                    // JPEG at quality 100, the highest setting.
                    image.compress(Bitmap.CompressFormat.JPEG, 100, outStream);

                    outStream.flush();
                } finally {
                    outStream.close();
                }

                // The success message is formatted with the folder path, not the file name.
                result = getResources().getString(R.string.save_picture_success,

                        file.getAbsolutePath());

            } catch (Exception e) {

                e.printStackTrace();

            }

            return result;

        }

        /**
         * Shows the result with the application context, then turns off the drawing cache that the
         * save step enabled.
         */
        @Override
        protected void onPostExecute(String result) {

            Toast.makeText(getApplicationContext(), result, Toast.LENGTH_SHORT)

                    .show();
            current_image.setDrawingCacheEnabled(false);

        }

    }
}
