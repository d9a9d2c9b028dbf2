/*
 * Shows one practice course. It reads the course id, name, cover path and url from the launching
 * Intent, shows a LoadingPage, and once loaded fills a ViewPager with course fragments below a
 * video player. Loading takes two chained POSTs to the same getinfo endpoint. doRequest parses the
 * raw JSON on a worker thread into named groups of Small_Course items and a content fragment, then
 * calls doRequest2, which parses the same kind of reply with Gson, adds an intro fragment and
 * installs the adapter. The pager and a RadioGroup mirror each other, the player is resized when
 * orientation changes, and a share popup sends the page link to WeChat.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.SubPracticeAdapter;
import cn.net.selvadex.zhongyinandroid.bean.Order;
import cn.net.selvadex.zhongyinandroid.bean.PracticeCourseBean;
import cn.net.selvadex.zhongyinandroid.bean.Response_Course_Detail;
import cn.net.selvadex.zhongyinandroid.bean.Small_Course;
import cn.net.selvadex.zhongyinandroid.global.ImageLoaderOptions;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.JsonUtil;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.Util;
import cn.net.selvadex.zhongyinandroid.ui.fragment.Practice_VideoFragment_Content;
import cn.net.selvadex.zhongyinandroid.ui.fragment.VideoFragment_Intro;
import cn.net.selvadex.zhongyinandroid.ui.view.LoadingPage;
import cn.net.selvadex.zhongyinandroid.ui.widget.RewritePopwindow;
import cn.net.selvadex.zhongyinandroid.videolist.VideoPlayView;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.android.tedcoder.wkvideoplayer.util.DensityUtil;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Pratice_Detail_Activity extends FragmentActivity implements View.OnClickListener {
    private String url;
    public ViewPager viewpager;
    RelativeLayout title;
    RadioGroup live_btn_group;
    private SubPracticeAdapter adapter;
    private FragmentManager supportFragmentManager;
    public LoadingPage loadingPage;
    private View view;
    private ImageView video_play_bag;
    private ImageView header_back;
    private ImageView header_right;
    private TextView header_title;
    private Response_Course_Detail.DataBean.CourseBean course;
    private String huanid;
    private String teacher_intro;
    private VideoPlayView mSuperVideoPlayer;
    private View mPlayBtnView;
    private String attachment;
    private String tea_attachment;
    private String cid;
    /**
     * Playback path of the first lesson met while doRequest parses; the play button starts this
     * path.
     */
    private String firstPath;
    private String name;
    private LocalBroadcastManager instance;
    private ProgressDialog progressDialog;
    private RewritePopwindow mPopwindow;
    /**
     * Share link built in onCreate from the course id; used by both the WeChat and the OnekeyShare
     * paths.
     */
    private String ShowUrl;

    @Override
    public void onClick(View v) {
        // Handles the header back and share icons and the play button, all three wired to this
        // listener in initView.
        switch (v.getId()) {
            case R.id.header_back:
                this.finish();
                break;
            case R.id.header_right:
                // The popup is anchored to the activity's content root so it appears at the bottom
                // centre; itemsOnClick receives the taps on its items.
                View rootView = this.getWindow().getDecorView().findViewById(android.R.id.content);
                mPopwindow = new RewritePopwindow(Pratice_Detail_Activity.this, itemsOnClick);
                mPopwindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.play_btn:
                // Swaps the cover area for the player, which initView left INVISIBLE, then plays
                // firstPath as filled in by doRequest's parsing thread.
                mPlayBtnView.setVisibility(View.GONE);
                mSuperVideoPlayer.setVisibility(View.VISIBLE);
                String videoPlayUrl = "http://203.0.113.10/app/" + tea_attachment;
                mSuperVideoPlayer.start(firstPath);
                break;
        }
    }

    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            // Closes the popup and sets window alpha back to 1 before acting, so the dimmed
            // background is restored whichever item was tapped, including ids that fall to
            // default.
            mPopwindow.dismiss();
            mPopwindow.backgroundAlpha(Pratice_Detail_Activity.this, 1f);
            switch (v.getId()) {
                case R.id.weixinghaoyou:
                    // false targets a chat through mTargetScene, true targets the timeline.
                    shareWebWx(false);
                    break;
                case R.id.pengyouquan:
                    shareWebWx(true);
                    break;
                default:
                    break;
            }
        }

    };

    // WeChat scene used when not sharing to the timeline
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Nothing is resized until initView has created the player; the title bar is hidden first
        // and shown again only in the portrait branch.
        if (mSuperVideoPlayer != null) {
            title.setVisibility(View.GONE);

            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

                // Marks landscape so onKeyDown turns the back key into a return to portrait.
                screenOrientation = true;
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().getDecorView().invalidate();

                // In landscape the player takes the full screen size reported by the video
                // library's DensityUtil, and the window is made fullscreen.
                float width = DensityUtil.getWidthInPx(this);
                float height = DensityUtil.getHeightInPx(this);

                mSuperVideoPlayer.getLayoutParams().height = (int) height;
                mSuperVideoPlayer.getLayoutParams().width = (int) width;
            } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                title.setVisibility(View.VISIBLE);

                // Portrait removes FLAG_FULLSCREEN by editing the window attributes directly and
                // clears FLAG_LAYOUT_NO_LIMITS, then setPlayer restores the portrait height.
                final WindowManager.LayoutParams attrs = getWindow().getAttributes();
                attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                getWindow().setAttributes(attrs);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                setPlayer();
            }
        }
    }

    boolean screenOrientation = false;

    /**
     * Clears the landscape flag and requests portrait only when landscape was explicitly
     * requested; any other requested orientation is left as it is.
     */
    private void resetPageToPortrait() {
        screenOrientation = false;

        if (this.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Sent as the page parameter in both getinfo requests.
     */
    private int pageNum = 1;
    FrameLayout container;
    /**
     * Radio button ids in pager order: page 0 content, 1 detail, 2 chat. onPageSelected indexes
     * this array by page position, so it must have an entry for every page.
     */
    int[] RB = new int[]{R.id.content, R.id.detail, R.id.chat};
    /**
     * Pages for the ViewPager, filled in request order: doRequest adds the content fragment, then
     * doRequest2 adds the intro fragment, so one load yields two pages.
     */
    public ArrayList<Fragment> listFragment = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // CID must be present, since String.concat throws a NullPointerException on a null
        // argument.
        cid = intent.getStringExtra("CID");
        name = intent.getStringExtra("name");
        attachment = intent.getStringExtra("attachment");
        ShowUrl = "http://share.example/app/videoshare/index.html?id=".concat(cid);
        url = intent.getStringExtra("url");

        // LoadingPage builds the success view lazily through getSuccessView. Its reload path
        // clears both lists before requesting again, so groups and fragments are not added twice.
        if (loadingPage == null) {
            loadingPage = new LoadingPage(this) {
                @Override
                public View createSuccessView() {
                    return getSuccessView();
                }

                @Override
                public void reLoadData() {
                    listall.clear();
                    listFragment.clear();
                    doRequest();
                }
            };
        }

        // The LoadingPage is the whole content view; the real layout exists only once
        // createSuccessView has run.
        setContentView(loadingPage);

        supportFragmentManager = getSupportFragmentManager();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Second request, with the same endpoint and parameters as doRequest, but parsed by Gson into
     * Response_Course_Detail. It is started only after doRequest's parsing thread has added the
     * content fragment, so the intro fragment lands at index 1.
     */
    private void doRequest2() {
        OkHttpUtils.post().
                url("http://203.0.113.10/app/api.php?m=course&a=getinfo").addParams("id", cid).addParams("page", String.valueOf(pageNum)).
                addParams("accesstoken", SPUserInfoUtils.getToken()).build().execute(new Response_Video_ListCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadingPage.loadError();
            }

            @Override
            public void onResponse(Response_Course_Detail response, int id) {
                // A status of 1 with non-null data is the only success path. Any other status
                // shows the server msg, and missing data shows a no-data toast; both end in
                // loadError.
                if (response.status == 1) {
                    if (response.data != null) {
                        // Keeps the course, its huanid and the teacher intro; teacher_intro
                        // becomes the WeChat share description and stays null until this point.
                        course = response.data.course;
                        huanid = response.data.course.huanid;
                        teacher_intro = response.data.teacher.intro;
                        VideoFragment_Intro fragment = new VideoFragment_Intro();
                        fragment.setmResponse(response);
                        Intent intent = new Intent();
                        intent.putExtra("chatType", 3).putExtra("userId", huanid);
                        listFragment.add(fragment);

                        // The adapter is rebuilt over the shared listFragment on each successful
                        // load, then loadSuccess replaces the loading view with the success view.
                        adapter = new SubPracticeAdapter(supportFragmentManager,
                                listFragment);
                        viewpager.setAdapter(adapter);

                        loadingPage.loadSuccess();
                        adapter.notifyDataSetChanged();

                    } else {
                        MyToast.show(MyApplication.appContext, "(。・＿・。)ﾉ没有数据");
                        loadingPage.loadError();
                    }
                } else {
                    MyToast.show(MyApplication.appContext, "提示:" + response.msg);
                    loadingPage.loadError();
                }
            }
        });
    }


    /**
     * Parsed lesson groups, one per key of the liveVideo object; handed to the content fragment
     * and cleared on reload.
     */
    ArrayList<PracticeCourseBean> listall = new ArrayList<>();

    /**
     * First request. parseNetworkResponse reads the body, starts a worker thread to parse it and
     * returns null at once, so onResponse gets null and does nothing; the real continuation is the
     * doRequest2 call made from that thread.
     */
    public void doRequest() {
        OkHttpUtils.post().
                url("http://203.0.113.10/app/api.php?m=course&a=getinfo").addParams("id", cid).addParams("page", String.valueOf(pageNum)).
                addParams("accesstoken", SPUserInfoUtils.getToken()).build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, final int id) throws Exception {
                final String string = response.body().string();
                new Thread() {
                    @Override
                    public void run() {
                        // Path through the reply: data, then liveVideo, whose keys are group names
                        // and whose values are JSON arrays of lessons. For example, liveVideo
                        // {"A":[l1,l2],"B":[l3]} yields two PracticeCourseBean groups holding two
                        // and one Small_Course.
                        String data = JsonUtil.getFieldValue(string, "data");
                        String liveVideo = JsonUtil.getFieldValue(data, "liveVideo");
                        Map<String, String> fieldKeyValue = JsonUtil.getFieldKeyValue(liveVideo);
                        Set<Map.Entry<String, String>> entries = fieldKeyValue.entrySet();
                        for (Map.Entry<String, String> entry : entries) {
                            JSONArray array = null;
                            try {
                                array = new JSONArray(entry.getValue());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            PracticeCourseBean allInfo = new PracticeCourseBean();
                            allInfo.name = entry.getKey();
                            ArrayList<Small_Course> listSmallCourse = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject json = null;
                                try {
                                    json = array.getJSONObject(i);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                Small_Course small_course = JsonUtil.parseJsonToBean(json.toString(), Small_Course.class);
                                // Only the first lesson of the first group iterated sets
                                // firstPath, and only while it is still null, so a reload keeps
                                // the path set earlier.
                                if (i == 0 && firstPath == null) {
                                    firstPath = small_course.playback;
                                }
                                listSmallCourse.add(small_course);
                            }
                            allInfo.list = listSmallCourse;
                            listall.add(allInfo);
                        }
                        // The content fragment gets the full group list and the player reference,
                        // so it can drive playback from its list.
                        Practice_VideoFragment_Content fragment = new Practice_VideoFragment_Content();
                        fragment.setListall(listall);
                        fragment.setmSuperVideoPlayer(mSuperVideoPlayer);
                        listFragment.add(fragment);
                        doRequest2();
                    }
                }.start();
                // Returning null means no parsed object reaches onResponse.
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                loadingPage.loadError();
            }

            @Override
            public void onResponse(Object response, int id) {

            }
        });
    }


    /**
     * Callback that turns the body into a Response_Course_Detail with Gson; subclasses supply
     * onError and onResponse, as doRequest2 does.
     */
    public abstract class Response_Video_ListCallback extends Callback<Response_Course_Detail> {


        @Override
        public Response_Course_Detail parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            return new Gson().fromJson(string, Response_Course_Detail.class);
        }
    }

    /**
     * Called from LoadingPage.createSuccessView; inflates the layout and binds its views before it
     * is shown.
     */
    private View getSuccessView() {
        view = View.inflate(this, R.layout.practice_fragment, null);
        initView(view);
        return view;
    }

    private void initView(View view) {

        container = (FrameLayout) view.findViewById(R.id.video_container);

        // The player is created in code with a 260dp height and added hidden; setPlayer at the end
        // of initView replaces that height.
        mSuperVideoPlayer = new VideoPlayView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DensityUtil.dip2px(this, 260));
        mSuperVideoPlayer.setLayoutParams(layoutParams);
        container.addView(mSuperVideoPlayer);
        mSuperVideoPlayer.setVisibility(View.INVISIBLE);

        mPlayBtnView = view.findViewById(R.id.play_btn);
        mPlayBtnView.setOnClickListener(this);

        viewpager = (ViewPager) view.findViewById(R.id.viewpager);
        live_btn_group = (RadioGroup) view.findViewById(R.id.order_btn_group);

        header_back = (ImageView) view.findViewById(R.id.header_back);
        header_title = (TextView) view.findViewById(R.id.header_title);
        header_title.setText(name);
        header_right = (ImageView) view.findViewById(R.id.header_right);
        header_right.setImageResource(R.drawable.ic_share);
        video_play_bag = (ImageView) view.findViewById(R.id.play_bag);
        // Cover image loaded from the attachment extra with a fade-in; it stays in view until the
        // play button is pressed.
        ImageLoader.getInstance().displayImage("http://203.0.113.10/app/" + attachment, video_play_bag, ImageLoaderOptions.fadein_options);

        header_back.setOnClickListener(this);
        header_right.setOnClickListener(this);

        title = (RelativeLayout) view.findViewById(R.id.title);

        // Keeps up to three pages on each side alive, so fragments keep their state when tabs
        // switch.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Pager-to-radio sync. Checking the button fires onCheckedChanged, which selects
                // the page that is already current.
                live_btn_group.check(RB[position]);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Radio-to-pager sync; each button id maps to the same page index it has in RB.
        live_btn_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.content:
                        viewpager.setCurrentItem(0);
                        break;
                    case R.id.detail:
                        viewpager.setCurrentItem(1);
                        break;
                    case R.id.chat:
                        viewpager.setCurrentItem(2);
                        break;
                }
            }
        });
        setPlayer();
    }

    /**
     * Portrait sizing: full width and a height of width squared over screen height. For a
     * 1080x1920 screen that is 1080*1080/1920 = 607.5, cast to 607 px.
     */
    private void setPlayer() {
        float height = DensityUtil.getHeightInPx(this);
        float width = DensityUtil.getWidthInPx(this);
        mSuperVideoPlayer.getLayoutParams().height = (int) (width * width / height);
        mSuperVideoPlayer.getLayoutParams().width = (int) (width);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While in landscape, back returns to portrait and skips super, so the default back
        // handling does not close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && screenOrientation) {

            resetPageToPortrait();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    //    分享
    private void showShare() {
        // Builds a OnekeyShare panel: the title comes from the header, the text is the course
        // intro plus ShowUrl, and every link field points at ShowUrl. course is set by doRequest2,
        // so that request must have succeeded first.
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // 分享时Notification的图标和文字
        oks.setNotification(R.drawable.ic_launcher, getString(R.string.app_name));
        // title标题
        oks.setTitle(header_title.getText().toString());
        // titleUrl是标题的网络链接
        oks.setTitleUrl(ShowUrl);
        // text是分享文本
        oks.setText(course.intro + "\n" + ShowUrl);

        oks.setUrl(ShowUrl);
        oks.setComment("");
        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(ShowUrl);
        oks.show(this);
    }

    //网页分享
    private void shareWebWx(boolean pengyou) {

        // Shares ShowUrl as a web page, with the course name as title, the teacher intro as
        // description and the launcher icon as thumbnail.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = ShowUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = name;
        msg.description = teacher_intro;
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        msg.thumbData = Util.bmpToByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction string is "webpage" followed by the current time in milliseconds.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        if (pengyou) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = mTargetScene;
        }
        MyApplication.iWxApi.sendReq(req);

    }

    /**
     * Appends the current time in milliseconds to type, for example "webpage" followed by the
     * millisecond count; a null type gives only the number.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * Same Gson parsing into Response_Course_Detail as Response_Video_ListCallback.
     */
    public abstract class Response_Live_DetailCallback extends Callback<Response_Course_Detail> {
        @Override
        public Response_Course_Detail parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            return new Gson().fromJson(string, Response_Course_Detail.class);
        }

    }

    /**
     * Gson callback that parses the body into an Order.
     */
    public abstract class MyResponseCallback extends Callback<Order> {


        @Override
        public Order parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            return new Gson().fromJson(string, Order.class);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and releases the player, then nulls it so the null check in onConfigurationChanged
        // skips resizing after destruction.
        if (mSuperVideoPlayer != null) {
            mSuperVideoPlayer.stop();
            mSuperVideoPlayer.release();
            mSuperVideoPlayer.onDestroy();
            mSuperVideoPlayer=null;
        }
    }
}
