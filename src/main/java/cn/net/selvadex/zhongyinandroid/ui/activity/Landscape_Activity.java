/*
 * Runs a landscape-format quiz screen. It fetches the question list for the cid passed in the
 * launching intent and builds one LandscapeFragment_Tab per question inside a paging view.
 * Question audio plays through a bound MusicService: each startService call carries a "path"
 * extra, and a broadcast receiver reacts to the service's prepared and completion actions. On
 * completion the receiver advances a play counter in COUNT, which is copied into map under the
 * page index so each page keeps its own listening progress. Answer selections arrive as YinjiEvent
 * posts and move a percentage label. On the last page, module "25" submits scores built from
 * global selection lists; any other module just closes the screen.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.Landscape_PageAdapder;
import cn.net.selvadex.zhongyinandroid.bean.Response_Answer_SoundBase;
import cn.net.selvadex.zhongyinandroid.bean.SimulationBean;
import cn.net.selvadex.zhongyinandroid.bean.SubmitBean;
import cn.net.selvadex.zhongyinandroid.event.YinjiEvent;
import cn.net.selvadex.zhongyinandroid.global.AppGlobal;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.Util;
import cn.net.selvadex.zhongyinandroid.services.MusicService;
import cn.net.selvadex.zhongyinandroid.ui.anim.DepthPageTransformer;
import cn.net.selvadex.zhongyinandroid.ui.fragment.LandscapeFragment_Tab;
import cn.net.selvadex.zhongyinandroid.ui.view.MyProgressBar;
import cn.net.selvadex.zhongyinandroid.ui.widget.RewritePopwindow;
import cn.net.selvadex.zhongyinandroid.ui.widget.viewpager.IndexViewPager;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 横版答题
 */
public class Landscape_Activity extends FragmentActivity implements View.OnClickListener {

    private ImageView header_back, iv_share;
    private TextView header_title, header_right;
    private IndexViewPager answer_viewpage;
    private LandscapeFragment_Tab landscapeFragment_tab;
    private String testMp3, standardMp3, img_path;
    /**
     * mSelected holds the selected flag from the latest YinjiEvent. It is compared against "true"
     * and reset to "" after moving forward.
     */
    private String cid, mSelected = "", name, moudle, mPid;
    private TextView pre, next, tv_complete, showAnswer;
    private RelativeLayout title;
    private MyProgressBar myprogressBar;
    private boolean isSelected, isNextSelected;
    private List<SubmitBean.DataBean.ListBean> mlist = new ArrayList<>();
    /**
     * Index of the page at which the percentage label was last moved. It starts at -1, so
     * answering page 0 first counts as a move to the right.
     */
    private int tag_position = -1;
    private List<Response_Answer_SoundBase.DataBean.ListBean> q_list = new ArrayList<>();
    private boolean NEXT = true;
    /**
     * Play stage of the current page. At 0 the test track plays next, 1 to 3 light the three
     * circles, and 100 means the sequence finished.
     */
    int COUNT = 1;
    /**
     * Page index mapped to that page's saved COUNT. doRequest seeds every page with 0, and
     * onPageSelected reads it back.
     */
    Map<Integer, Integer> map = new HashMap<>();
    private int mPostion = 0;    //记录当前viewpage页位置
    /**
     * Once true, completion broadcasts only stop the animation and skip the counter sequence.
     */
    private boolean isFlag;
    ProgressBar pbProgressbar;
    TextView tvPrecent;
    private float scrollDistance;
    private float currentPosition;
    /**
     * width is the measured pixel width of pbProgressbar. It stays 0 until the first layout pass
     * reports it.
     */
    private int tvWidth, width;
    private ProgressDialog progressDialog;
    private RewritePopwindow mPopwindow;
    private int status = 100;

    /**
     * Assigned only in onServiceConnected, so it is null until binding finishes asynchronously
     * after initSevice.
     */
    public MusicService.MusicServiceBinder musicServiceBinder;
    public Intent intent;
    public MusicServiceConnection musicServiceConnection;
    public MusicServiceReceiver receiver;

    //被选中分享
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Closes the share popup and restores full window opacity before handing off to the
            // share request.
            mPopwindow.dismiss();
            mPopwindow.backgroundAlpha(Landscape_Activity.this, 1f);

            // The timeline item shares to the timeline; the friend item shares to mTargetScene.
            switch (v.getId()) {
                case R.id.pengyouquan:
                    shareWebWx(true);
                    break;
                case R.id.weixinghaoyou:
                    shareWebWx(false);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The receiver is registered before binding so broadcasts from the very first playback are
     * caught. The same intent field is reused later by every startService call.
     */
    private void initSevice() {
        registerAudioServiceReceiver();
        musicServiceConnection = new MusicServiceConnection();
        intent = new Intent(this, MusicService.class);
        bindService(intent, musicServiceConnection, BIND_AUTO_CREATE);
    }

    private int currentStatue;

    //标准音点亮
    private void standardLight() {
        // setCompoundDrawables draws nothing unless bounds are set, hence the explicit setBounds
        // to the drawable's intrinsic size.
        Drawable drawable = getResources().getDrawable(R.drawable.ic_circle_blue);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        landscapeFragment_tab.standard.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Plays the standard track. The buffering dialog stays up until the receiver sees the prepared
     * action.
     */
    private void playTopic() {
        intent.putExtra("path", "http://203.0.113.10/app/" + standardMp3);
        startService(intent);
        progressDialog = MyToast.showLRDialog(this, "正在缓冲...");
    }

    //播放测试音乐
    private void playTopics() {
        // Same as playTopic but uses the test track. It is called by the receiver when a page's
        // counter is still 0.
        intent.putExtra("path", "http://203.0.113.10/app/" + testMp3);
        startService(intent);
        progressDialog = MyToast.showLRDialog(this, "正在缓冲...");
    }

    class MusicServiceConnection implements ServiceConnection {
        public void onServiceConnected(ComponentName className, IBinder service) {
            // Only the binder is kept; a disconnect leaves the stale reference in place.
            musicServiceBinder = (MusicService.MusicServiceBinder) service;
        }

        public void onServiceDisconnected(ComponentName name) {
        }
    }

    private void registerAudioServiceReceiver() {
        receiver = new MusicServiceReceiver();
        // The filter listens for the two service actions, prepared and completion, that drive the
        // dialog and counter logic in MusicServiceReceiver.
        IntentFilter filter = new IntentFilter(MusicService.ACTION_NOTIFY_PREPARED);
        filter.addAction(MusicService.ACTION_COMPLATION);
        this.registerReceiver(receiver, filter);
    }

    class MusicServiceReceiver extends BroadcastReceiver {
        public void onReceive(Context context, Intent intent) {
            // Prepared means buffering ended, so the dialog opened by playTopic or playTopics is
            // dismissed and the page animation starts.
            if (MusicService.ACTION_NOTIFY_PREPARED.equals(intent.getAction())) {
                progressDialog.dismiss();
                landscapeFragment_tab.mAnimation.start();
            } else if (MusicService.ACTION_COMPLATION.equals(intent.getAction())) {
                if (isFlag) {
                    landscapeFragment_tab.mAnimation.selectDrawable(2);
                    landscapeFragment_tab.mAnimation.stop();
                    return;
                }
                //播放测试音乐
                if (COUNT == 0) {
                    playTopics();
                } else {
                    //播放标准音乐
                    if (COUNT == 3) {
                        landscapeFragment_tab.three.setImageResource(R.drawable.ic_circle_blue);
                        musicServiceBinder.seekTo(0);
                        musicServiceBinder.stop();
                        landscapeFragment_tab.mAnimation.selectDrawable(2);
                        landscapeFragment_tab.mAnimation.stop();
                        COUNT = 100;
                        map.put(mPostion, COUNT);
                        return;
                    } else {
                        // For COUNT 1 or 2, playback restarts through the binder and the matching
                        // circle lights before the increment.
                        musicServiceBinder.start();
                        if (COUNT == 1) {
                            landscapeFragment_tab.one.setImageResource(R.drawable.ic_circle_blue);
                        }

                        //第二次点亮
                        if (COUNT == 2) {
                            landscapeFragment_tab.two.setImageResource(R.drawable.ic_circle_blue);
                        }
                    }
                }
                // Trace from COUNT 1: the first completion lights one and saves 2, the second
                // lights two and saves 3, and the third hits the branch above.
                COUNT++;
                map.put(mPostion, COUNT);
            }
        }
    }

    //播放当前题目的音乐
    private void initFirstpage() {
        // Reads the current page's tracks from its ListBean, then plays the standard track or,
        // when there is no test track, the standard track in isFlag mode.
        testMp3 = landscapeFragment_tab.getListBean().mp31;  //测试音乐
        standardMp3 = landscapeFragment_tab.getListBean().mp3; //标准音乐
        img_path = landscapeFragment_tab.getListBean().img1;  //图片（幻灯片）
        String type = landscapeFragment_tab.getListBean().type;//类型
        String analysis = landscapeFragment_tab.getListBean().analysis;
        // The type must be a substring of "123", such as "1", "2" or "3", and a test track must
        // exist. COUNT is forced to 1 only when analysis is a substring of the prompt text;
        // otherwise the saved stage stays.
        if ("123".contains(type) && !"".equals(testMp3)) {
            if ("请听题".contains(analysis)) {
                COUNT = 1;
            }
            intent.putExtra("path", "http://203.0.113.10/app/" + standardMp3);
            startService(intent);
        } else if (testMp3.equals("")) {
            isFlag = true;
            playTopic();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Event bus registration comes first so YinjiEvent posts from fragments are received as
        // soon as they appear.
        super.onCreate(savedInstanceState);
        //最开始注册
        EventBus.getDefault().register(this);
        getSharedPreferences("RightNum", MODE_PRIVATE).edit().clear();
        getSharedPreferences("CountNum", MODE_PRIVATE).edit().clear();
        // Both counters are reset to 0 for this quiz session with synchronous commits. onDestroy
        // clears them again.
        getSharedPreferences("RightNum", MODE_PRIVATE).edit().putInt("num", 0).commit();
        getSharedPreferences("CountNum", MODE_PRIVATE).edit().putInt("countnum", 0).commit();
        // This local intent shadows the service intent field and only reads the launch extras.
        Intent intent = getIntent();
        cid = intent.getStringExtra("cid");
        name = intent.getStringExtra("name");
        moudle = intent.getStringExtra("moudle");
        mPid = intent.getStringExtra("pid");
        setContentView(R.layout.activity_landscape_view);
        // Loading dialog; it is dismissed by either callback in doRequest.
        progressDialog = MyToast.showLRDialog(this, "加载中...");
        // Service binding and view lookup must precede doRequest, because its callback uses
        // answer_viewpage, the progress bars and the fragments' click targets.
        initSevice();
        initView();
        doRequest();
    }

    //数据源
    public void doRequest() {
        // Posts cid, the stored token and newdata=1. The response is parsed to
        // Response_Answer_SoundBase by the callback class at the end of this activity.
        OkHttpUtils.post().url("http://203.0.113.10/app/api.php?m=train&a=showList")
                .addParams("cid", cid)
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("newdata", "1")
                .build()
                .execute(new Response_Answer_SoundBaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(Response_Answer_SoundBase response, int id) {
                        // Only status 1 builds pages. A null or empty list shows a toast and
                        // stops, leaving the pager without an adapter.
                        if (response.status == 1) {
                            if (response.data.list == null || response.data.list.isEmpty()) {
                                MyToast.show(MyApplication.appContext, "暂时没有内容...");
                                progressDialog.dismiss();
                                return;
                            }
                            List<Response_Answer_SoundBase.DataBean.ListBean> list = response.data.list;
                            q_list.addAll(list);
                            // For each question: saved stage 0, a fragment bound to its ListBean
                            // and index, and the total count for the fragment's own display.
                            for (int i = 0; i < q_list.size(); i++) {
                                map.put(i, 0);
                                // This local name hides the field inside the loop; the field
                                // itself is assigned after the loop.
                                LandscapeFragment_Tab landscapeFragment_tab = new LandscapeFragment_Tab();
                                landscapeFragment_tab.setListBean(q_list.get(i), i);
                                landscapeFragment_tab.setCountNum(q_list.size());
                                fragment_list.add(landscapeFragment_tab);
                            }
                            answer_viewpage.setAdapter(new Landscape_PageAdapder(getSupportFragmentManager(), fragment_list));
                            // The offscreen limit equals the question count, so every fragment
                            // stays attached and its views remain reachable when its page is
                            // selected.
                            answer_viewpage.setOffscreenPageLimit(q_list.size());
                            myprogressBar.setMax(100);
                            // The top bar starts at the first page's share, for example 100 / 4 =
                            // 25 with four questions, using integer division.
                            myprogressBar.setProgress(100 / q_list.size());
                            currentStatue = 0;
                            currentPosition = 0;
                            pbProgressbar.setProgress(0);
                            pbProgressbar.setMax(100);
                            //第一次取得第一个LandscapeFragment_Tab
                            landscapeFragment_tab = fragment_list.get(0);
                            landscapeFragment_tab.rl_ting.setOnClickListener(Landscape_Activity.this);
                            landscapeFragment_tab.repetition.setOnClickListener(Landscape_Activity.this);
                            landscapeFragment_tab.play_mp3.setOnClickListener(Landscape_Activity.this);
                            standardMp3 = landscapeFragment_tab.getListBean().mp3;
                        }
                        progressDialog.dismiss();
                    }
                });
    }

    private void initProgress() {
        ViewTreeObserver vto2 = pbProgressbar.getViewTreeObserver();
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed on its first call, so width is measured once after the
                // first layout.
                pbProgressbar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                width = pbProgressbar.getWidth();
            }
        });
    }

    //---------------------------------------初始化ui控件---------------------------------------------------------------------
    private void initView() {
        tvPrecent = (TextView) findViewById(R.id.progress_precent);
        pbProgressbar = (ProgressBar) findViewById(R.id.pb_progressbar);
        initProgress();
        header_back = (ImageView) findViewById(R.id.header_back);
        header_title = (TextView) findViewById(R.id.header_title);
        header_right = (TextView) findViewById(R.id.header_right);
        pre = (TextView) findViewById(R.id.pre);
        next = (TextView) findViewById(R.id.next);
        tv_complete = (TextView) findViewById(R.id.tv_complete);
        showAnswer = (TextView) findViewById(R.id.show_answer);
        iv_share = (ImageView) findViewById(R.id.iv_share);
        iv_share.setVisibility(View.VISIBLE);
        iv_share.setOnClickListener(this);


        pre.setOnClickListener(this);
        next.setOnClickListener(this);
        tv_complete.setOnClickListener(this);
        showAnswer.setOnClickListener(this);
        title = (RelativeLayout) findViewById(R.id.title);
        answer_viewpage = (IndexViewPager) findViewById(R.id.viewpage);
        myprogressBar = (MyProgressBar) findViewById(R.id.myprogressBar);
        header_back.setOnClickListener(this);
        header_right.setOnClickListener(this);
        header_title.setText(name);
        answer_viewpage.setPageTransformer(true, new DepthPageTransformer()); //初始化动画
        // Every page change stops audio and swaps all per-page state over to the new fragment.
        answer_viewpage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // musicServiceBinder is null if no connection has arrived yet.
                musicServiceBinder.stop();
                mPostion = position;
                currentItem = position;
                // Restores the new page's listening stage, so returning to a page continues its
                // circle sequence instead of restarting it.
                COUNT = map.get(mPostion);
                // For example, position 2 of 5 gives 3 * 100 / 5 = 60.
                myprogressBar.setProgress((position + 1) * 100 / q_list.size());
                //拿到最新滑动页面的Fragment
                landscapeFragment_tab = fragment_list.get(position);
                // Clicks are rewired on each selection because all page fragments share this
                // activity as listener and rely on landscapeFragment_tab being the visible one.
                landscapeFragment_tab.play_mp3.setOnClickListener(Landscape_Activity.this);
                landscapeFragment_tab.rl_ting.setOnClickListener(Landscape_Activity.this);
                landscapeFragment_tab.repetition.setOnClickListener(Landscape_Activity.this);
                testMp3 = landscapeFragment_tab.getListBean().mp31;
                standardMp3 = landscapeFragment_tab.getListBean().mp3;
                String type = landscapeFragment_tab.getListBean().type;
                // Frame 2 is shown as the resting image after stopping the animation.
                landscapeFragment_tab.mAnimation.selectDrawable(2);
                landscapeFragment_tab.mAnimation.stop();
                // The last page swaps the next button for the complete button, labelled for
                // submission when the module is "25".
                if (position + 1 == q_list.size()) {
                    next.setVisibility(View.GONE);
                    tv_complete.setVisibility(View.VISIBLE);
                    if (moudle != null && moudle.equals("25")) {
                        tv_complete.setText("提交");
                    } else {
                        tv_complete.setText("完成");
                    }
                } else {
                    next.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    //根据传递的类型加载不同的view填充
    private void initType(String type) {
        switch (type) {
            case "1":
                landscapeFragment_tab.mp3_indicator.setVisibility(View.VISIBLE);
                landscapeFragment_tab.answer_in_image_container.setVisibility(View.VISIBLE);
                // Type 1 hides the audio indicator only when both tracks are empty, and hides the
                // image area only when img_path is empty.
                if ("".equals(standardMp3) && "".equals(testMp3)) {
                    landscapeFragment_tab.mp3_indicator.setVisibility(View.GONE);
                }
                if ("".equals(img_path)) {
                    landscapeFragment_tab.answer_in_image_container.setVisibility(View.GONE);
                }
                landscapeFragment_tab.tv_show_answer.setVisibility(View.GONE);
                landscapeFragment_tab.options.setVisibility(View.GONE);
                break;
            case "2":
                landscapeFragment_tab.tv_show_answer.setVisibility(View.GONE);
                landscapeFragment_tab.options.setVisibility(View.VISIBLE);
                landscapeFragment_tab.mp3_indicator.setVisibility(View.VISIBLE);
                landscapeFragment_tab.default_options.setVisibility(View.GONE);
                landscapeFragment_tab.initQA(landscapeFragment_tab.getListBean());
                break;
            case "3":
                landscapeFragment_tab.tv_show_answer.setVisibility(View.VISIBLE);
                landscapeFragment_tab.tv_xuanze_soundbase.setVisibility(View.GONE);
                landscapeFragment_tab.options.setVisibility(View.GONE);
                landscapeFragment_tab.mp3_indicator.setVisibility(View.VISIBLE);
                landscapeFragment_tab.default_options.setVisibility(View.GONE);
                break;
            case "4"://选句子听音问答
            case "5":
                landscapeFragment_tab.default_options.setVisibility(View.GONE);
                landscapeFragment_tab.mp3_indicator.setVisibility(View.GONE);
                landscapeFragment_tab.answer_in_image_container.setVisibility(View.GONE);
                landscapeFragment_tab.q_image.setVisibility(View.GONE);
                landscapeFragment_tab.tv_show_answer.setVisibility(View.GONE);
                landscapeFragment_tab.options.setVisibility(View.VISIBLE);
                landscapeFragment_tab.q_mp3.setVisibility(View.VISIBLE);
                break;
            case "6":
                landscapeFragment_tab.answer_in_image_container.setVisibility(View.GONE);
                landscapeFragment_tab.mp3_indicator.setVisibility(View.GONE);
                landscapeFragment_tab.default_options.setVisibility(View.GONE);
                landscapeFragment_tab.q_mp3.setVisibility(View.GONE);
                landscapeFragment_tab.tv_show_answer.setVisibility(View.GONE);
                landscapeFragment_tab.answer_img.setVisibility(View.VISIBLE);
                landscapeFragment_tab.options.setVisibility(View.VISIBLE);
                break;
            case "7":
                landscapeFragment_tab.mp3_indicator.setVisibility(View.GONE);
                landscapeFragment_tab.default_options.setVisibility(View.GONE);
                landscapeFragment_tab.q_mp3.setVisibility(View.GONE);
                landscapeFragment_tab.answer_img.setVisibility(View.GONE);
                landscapeFragment_tab.answer_in_image_container.setVisibility(View.GONE);
                landscapeFragment_tab.options.setVisibility(View.VISIBLE);
                landscapeFragment_tab.tv_show_answer.setVisibility(View.GONE);
                break;
            case "8":
                landscapeFragment_tab.mp3_indicator.setVisibility(View.GONE);
                landscapeFragment_tab.default_options.setVisibility(View.GONE);
                landscapeFragment_tab.q_mp3.setVisibility(View.GONE);
                landscapeFragment_tab.answer_img.setVisibility(View.GONE);
                landscapeFragment_tab.answer_in_image_container.setVisibility(View.GONE);
                landscapeFragment_tab.options.setVisibility(View.GONE);
                landscapeFragment_tab.tv_show_answer.setVisibility(View.VISIBLE);
                landscapeFragment_tab.tv_xuanze_soundbase.setVisibility(View.GONE);
                break;
            case "9"://选句子听音问答
            case "10":
                landscapeFragment_tab.mp3_indicator.setVisibility(View.GONE);
                landscapeFragment_tab.default_options.setVisibility(View.GONE);
                landscapeFragment_tab.answer_in_image_container.setVisibility(View.GONE);
                landscapeFragment_tab.tv_show_answer.setVisibility(View.GONE);
                landscapeFragment_tab.options.setVisibility(View.VISIBLE);
                //选句子听音问答
                landscapeFragment_tab.q_mp3.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 音乐重新播放
     */
    private void rebroadcast() {
        // Restarts the three-circle sequence: COUNT goes back to 1, all circles turn gray and the
        // standard track is started again.
        COUNT = 1;
        Drawable drawable = getResources().getDrawable(R.drawable.ic_circle_gray);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        landscapeFragment_tab.one.setImageResource(R.drawable.ic_circle_gray);
        landscapeFragment_tab.two.setImageResource(R.drawable.ic_circle_gray);
        landscapeFragment_tab.three.setImageResource(R.drawable.ic_circle_gray);
        intent.putExtra("path", "http://203.0.113.10/app/" + standardMp3);
        startService(intent);
    }

    /**
     * Mirrors mPostion; next and pre move relative to it.
     */
    private int currentItem;
    /**
     * Filled in doRequest in question order, so list index equals page index.
     */
    public List<LandscapeFragment_Tab> fragment_list = new ArrayList<>();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next:
                //判断是否已选择答案
                if (mSelected.equals("true")) {
                    answer_viewpage.setCurrentItem(currentItem + 1);
                    mSelected = "";
                } else {
                    if (landscapeFragment_tab.IsSelected) {
                        answer_viewpage.setCurrentItem(currentItem + 1);
                        mSelected = "";
                    } else {
                        MyToast.show(MyApplication.appContext, "请选择答案");
                    }
                }
                break;
            case R.id.header_back:
                finish();
                break;
            case R.id.pre:
                // On page 0 this asks for -1, which ViewPager clamps to the first page.
                answer_viewpage.setCurrentItem(currentItem - 1);
                break;
            case R.id.tv_complete:
                // Submission needs module "25" and the last page; otherwise the complete button
                // only closes the screen.
                if (moudle != null && moudle.equals("25")) {
                    if (mPostion == q_list.size() - 1) {
                        requestData();
                    }
                } else {
                    finish();
                }
                break;
            case R.id.iv_share:
                // The popup is anchored to the content root at the bottom centre. itemsOnClick
                // handles its items.
                View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
                mPopwindow = new RewritePopwindow(this, itemsOnClick);
                mPopwindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.play_mp3:
                playTopic();
                break;

            case R.id.ly_ting_soundbase:
                initFirstpage();
                break;
            case R.id.repetition:
                rebroadcast();
                break;
            default:
                break;
        }
    }

    //选中答案事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(YinjiEvent event) {
        mSelected = event.getSelected();
        isSelected = true;
        setProgressBar();
    }

    //更新做题进度并移动百分比文字
    private void setProgressBar() {
        if (mSelected.equals("true")) {
            pbProgressbar.setProgress((mPostion + 1) * 100 / q_list.size());
            tvPrecent.setText("已做题" + (mPostion + 1) * 100 / q_list.size() + "%");
            // Moving to a later page than the last recorded one slides the label right; an earlier
            // page slides it left; the same page doesn't move it.
            if (tag_position < mPostion) {
                //向右滚动
                scrollDistance = (float) (10.0 / q_list.size() * 0.1);
                scrollDistance = width * scrollDistance;
                tvWidth = tvPrecent.getWidth();
                currentPosition += scrollDistance;
                // The translation is applied only while the label's right edge stays inside the
                // bar minus the label's right padding, though currentPosition grows regardless.
                if (tvWidth + currentPosition <= width - tvPrecent.getPaddingRight()) {
                    tvPrecent.setTranslationX(currentPosition);
                }
                tag_position = mPostion;
            } else if (tag_position > mPostion) {
                scrollDistance = (float) (10.0 / pbProgressbar.getMax() * width);
                // Left step is the bar width divided by the question count, for example 500 / 10 =
                // 50 pixels.
                scrollDistance = (float) width / q_list.size();
                tvWidth = tvPrecent.getWidth();
                currentPosition -= scrollDistance;
                if (tvWidth + currentPosition <= width - tvPrecent.getPaddingRight()) {
                    tvPrecent.setTranslationX(currentPosition);
                }
                tag_position = mPostion;
            }
        }
    }

    private int count = 0, count2 = 0;

    /**
     * Counts entries marked "true" in two global selection lists and posts each as a score worth 2
     * per entry, for example 7 true entries give score1 "14".
     */
    private void requestData() {
        count = 0;
        count2 = 0;
        for (int i = 0; i < AppGlobal.mSelectedBean.size(); i++) {
            SimulationBean simulationBean = AppGlobal.mSelectedBean.get(i);
            if (simulationBean.getSelected().equals("true")) {
                count++;
            }
        }
        for (int i = 0; i < AppGlobal.mSelectedBean2.size(); i++) {
            SimulationBean simulationBean = AppGlobal.mSelectedBean2.get(i);
            if (simulationBean.getSelected().equals("true")) {
                count2++;
            }
        }
        OkHttpUtils.post().url("http://203.0.113.10/app/api.php?m=train&a=add_array")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("tid", cid)
                .addParams("score1", String.valueOf(2 * count))
                .addParams("score2", String.valueOf(2 * count2))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToast.show(MyApplication.appContext, "提交失败，请重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The response is parsed into SubmitBean; its list, when not null, is
                        // appended to the global mSelectedBean3 for the next screen to read.
                        SubmitBean mResponsedata = new Gson().fromJson(response.toString(), SubmitBean.class);
                        List<SubmitBean.DataBean.ListBean> list = mResponsedata.getData().getList();
                        if (list != null) {
                            AppGlobal.mSelectedBean3.addAll(list);
                        }
                        // Opens the result screen with the quiz name and closes this one, so Back
                        // doesn't return to the submitted quiz.
                        Intent intent = new Intent(Landscape_Activity.this, SubmitSimulationActivity.class);
                        intent.putExtra("name", name);
                        startActivity(intent);
                        finish();
                    }
                });
    }

    /**
     * Shares a fixed web page titled with the quiz name, using the app icon as thumbnail, through
     * the WX SDK instance held by MyApplication.
     */
    private void shareWebWx(boolean flag) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://share.example/videoshare/yjxl.html";
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = name;
        msg.description = getResources().getString(R.string.yinji_share);
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        msg.thumbData = Util.bmpToByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        //分享朋友圈
        if (flag) {
            // true shares to the timeline; false uses mTargetScene, set to the chat session scene.
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = mTargetScene;
        }
        MyApplication.iWxApi.sendReq(req);
    }

    private String buildTransaction(final String type) {
        // Returns the type followed by the current time in milliseconds, or just the milliseconds
        // when type is null, giving each request its own transaction id.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        musicServiceBinder.stop();
        stopService(intent);
        unregisterReceiver(receiver);
        unbindService(musicServiceConnection);
        // Clears the two counter stores that onCreate reset, using apply so the write is
        // asynchronous.
        getSharedPreferences("RightNum", MODE_PRIVATE).edit().clear().apply();
        getSharedPreferences("CountNum", MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * Reads the whole response body as a string and parses it with Gson into
     * Response_Answer_SoundBase. Subclasses only supply onError and onResponse.
     */
    public abstract class Response_Answer_SoundBaseCallback extends com.zhy.http.okhttp.callback.Callback<Response_Answer_SoundBase> {
        @Override
        public Response_Answer_SoundBase parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            return new Gson().fromJson(string, Response_Answer_SoundBase.class);
        }
    }
}
