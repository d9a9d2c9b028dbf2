/*
 * Runs a paged quiz screen. On creation it resets two shared-preference counters, shows a blocking
 * loading dialog, binds to MusicService with a broadcast receiver, and posts the cid and access
 * token to fetch the question list. Each returned question becomes one AnswerFragment_Tab in a
 * ViewPager. Every page change updates the current index, the progress bar, the header button's
 * direction and which widgets of the selected fragment are visible, based on the question's type
 * string. The play button sends the question's mp3 path to the service, whose prepared broadcast
 * dismisses the buffering dialog.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.Answer_PageAdapder;
import cn.net.selvadex.zhongyinandroid.bean.Response_Answer_SoundBase;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.services.MusicService;
import cn.net.selvadex.zhongyinandroid.ui.anim.DepthPageTransformer;
import cn.net.selvadex.zhongyinandroid.ui.fragment.AnswerFragment_Tab;
import cn.net.selvadex.zhongyinandroid.ui.fragment.LandscapeFragment_Tab;
import cn.net.selvadex.zhongyinandroid.ui.view.MyProgressBar;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class Answer_Activity extends FragmentActivity implements View.OnClickListener {
    private ImageView header_back;
    private TextView header_title;
    private TextView header_right;
    /**
     * Stays null until onServiceConnected runs, which is why onDestroy checks it before calling
     * stop.
     */
    public  MusicService.MusicServiceBinder musicServiceBinder;
    public MusicServiceReceiver receiver;
    public MusicServiceConnection musicServiceConnection;
    /**
     * One Intent serves three purposes: binding in initSevice, carrying the "path" extra to
     * startService in playTopic, and stopService in onDestroy.
     */
    public Intent intent;
    private RelativeLayout title;

    /**
     * Only stores the binder on connect; a disconnect leaves musicServiceBinder holding the last
     * reference.
     */
    class MusicServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            musicServiceBinder = (MusicService.MusicServiceBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }

    /**
     * Registers the receiver before binding, and creates the shared intent field that playTopic
     * and onDestroy later depend on.
     */
    private void initSevice() {

        registerAudioServiceReceiver();
        musicServiceConnection = new MusicServiceConnection();
        intent = new Intent(this, MusicService.class);
        bindService(intent, musicServiceConnection, Context.BIND_AUTO_CREATE);

    }

    private void registerAudioServiceReceiver() {
        receiver = new MusicServiceReceiver();
        // The receiver hears two service actions; only the prepared action currently triggers any
        // work.
        IntentFilter filter = new IntentFilter(MusicService.ACTION_NOTIFY_PREPARED);
        filter.addAction(MusicService.ACTION_COMPLATION);
        registerReceiver(receiver, filter);

    }

    class MusicServiceReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (MusicService.ACTION_NOTIFY_PREPARED.equals(intent.getAction())) {
                // Dismisses whichever dialog progressDialog holds at that moment, normally the
                // buffering dialog that playTopic assigned.
                progressDialog.dismiss();

            } else if (MusicService.ACTION_COMPLATION.equals(intent.getAction())) {

            }
        }
    }

    private String cid;
    private String name;
    private ViewPager answer_viewpage;
    private String type;
    private TextView show_answer;
    /**
     * Kept index-aligned with arrayList: position i in the pager maps to q_list.get(i) and
     * arrayList.get(i).
     */
    private List<Response_Answer_SoundBase.DataBean.ListBean> q_list = new ArrayList<>();
    private List<AnswerFragment_Tab> arrayList;
    private AnswerFragment_Tab answerFragment_tab;
    public List<LandscapeFragment_Tab> fragment_list;
    private MyProgressBar myprogressBar;
    private TextView pre;
    private TextView next;
    private String mp3;
    private ProgressDialog progressDialog;
    /**
     * Direction of the header_right button: true moves forward one page, false moves back one.
     */
    private boolean NEXT = true;
    /**
     * Set only in onPageSelected; it stays 0 for the first page because no selection event fires
     * for it.
     */
    private int currentItem;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arrayList = new ArrayList<>();
        fragment_list = new ArrayList<>();
        // Falls back to "1" when the launching intent carries no "type" extra.
        type = getIntent().getStringExtra("type");
        if (type == null) {
            type = "1";
        }

        //清空正确答案数量统计
        getSharedPreferences("RightNum", MODE_PRIVATE).edit().clear().apply();
        getSharedPreferences("CountNum", MODE_PRIVATE).edit().clear().apply();
        // After clearing, both counters are written back as explicit zeros; commit stores them
        // synchronously instead of in the background.
        getSharedPreferences("RightNum", MODE_PRIVATE).edit().putInt("num", 0).commit();
        getSharedPreferences("CountNum", MODE_PRIVATE).edit().putInt("countnum", 0).commit();


        Intent intent1 = getIntent();
        cid = intent1.getStringExtra("cid");
        name = intent1.getStringExtra("name");
        // The layout must be set before initView, because findViewById would return null without
        // it.
        setContentView(R.layout.activity_soundbase_answer);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("加载中...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        // The dialog cannot be cancelled by the user, so the request callbacks must dismiss it on
        // every outcome.
        progressDialog.show();
        initView();
        // initView runs before doRequest because the response callback uses answer_viewpage,
        // myprogressBar and show_answer.
        initSevice();
        doRequest();


    }

    /*---------------------------------------------------  请求题目 ----------------------------------------------------*/


    public void doRequest() {
        // Posts cid and the stored token, then parses the body into Response_Answer_SoundBase
        // through the callback class below.
        OkHttpUtils.post()//
                .url("http://203.0.113.10/gywl/api.php?m=train&a=showList")
                .addParams("cid", cid)
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()//
                .execute(new Response_Answer_SoundBaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        progressDialog.dismiss();
                        MyToast.show(MyApplication.appContext, "加载失败，请稍后重试");

                    }

                    @Override
                    public void onResponse(Response_Answer_SoundBase response, int id) {
                        // Pages are built only for status 1; any other status skips straight to
                        // dismissing the dialog with no message.
                        if (response.status == 1) {
                            if (response.data.list == null || response.data.list.isEmpty()) {
                                MyToast.show(MyApplication.appContext, "暂时没有内容...");
                                progressDialog.dismiss();
                                return;
                            }
                            List<Response_Answer_SoundBase.DataBean.ListBean> list = response.data.list;
                            // addAll appends, so the loop below creates one fragment for each
                            // entry in q_list.
                            q_list.addAll(list);
                            //初始化所有题目界面到viewpage中

                            for (int i = 0; i < q_list.size(); i++) {
                                AnswerFragment_Tab answerFragment_tab = new AnswerFragment_Tab();
                                answerFragment_tab.setListBean(q_list.get(i));
                                // Every fragment is told the total question count.
                                answerFragment_tab.setCountNum(q_list.size());
                                arrayList.add(answerFragment_tab);
                            }

                            answer_viewpage.setAdapter(new Answer_PageAdapder(getSupportFragmentManager(), arrayList));
                            // An offscreen limit equal to the question count keeps every page's
                            // fragment instantiated instead of destroying distant ones.
                            answer_viewpage.setOffscreenPageLimit(q_list.size());
                            myprogressBar.setMax(100);
                            // The first page's share is set here, e.g. 4 questions give 100 / 4 =
                            // 25; integer division truncates, so 3 questions give 33.
                            myprogressBar.setProgress(100 / q_list.size());
                            //第一页面
                            initFirstpage();

                        }
                        // Reached after pages are built and also for a non-1 status.
                        progressDialog.dismiss();
                    }
                });

    }

    /*---------------------------------------------------  初始化第一页面 ----------------------------------------------------*/

    private void initFirstpage() {
        // Sets up page 0 by hand, since ViewPager does not call onPageSelected for the initial
        // item; it mirrors the work done in onPageSelected.
        answerFragment_tab = arrayList.get(0);
        answerFragment_tab.play_mp3.setOnClickListener(this);
        String type = q_list.get(0).type;
        mp3 = q_list.get(0).mp3;
        //判断是否有听力
        isShowButton(type);
    }


    /*---------------------------------------------------   播放题目 ----------------------------------------------------*/

    private void playTopic() {
        // Replaces the progressDialog field with a buffering dialog, which the receiver dismisses
        // once the service reports it is prepared.
        progressDialog = MyToast.showLRDialog(this, "正在缓冲...");

        // The question's relative mp3 path is appended to the server base to form the full
        // playback URL.
        intent.putExtra("path", "http://203.0.113.10/gywl/" + mp3);
        startService(intent);
    }


    private void initView() {
        header_back = (ImageView) findViewById(R.id.header_back);
        header_title = (TextView) findViewById(R.id.header_title);
        header_right = (TextView) findViewById(R.id.header_right);
        title = (RelativeLayout) findViewById(R.id.title);


        myprogressBar = (MyProgressBar) findViewById(R.id.myprogressBar);

        answer_viewpage = (ViewPager) findViewById(R.id.answer_viewpage);

        /*---------------------------------------------------   按钮点击事件 ----------------------------------------------------*/
        header_back.setOnClickListener(this);
        header_right.setOnClickListener(this);

        header_title.setText(name);
        header_right.setText("下一题");

        // Passing true reverses the drawing order of pages while the transformer animates them.
        answer_viewpage.setPageTransformer(true, new DepthPageTransformer());
        answer_viewpage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            private AlertDialog show;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Progress counts the page just selected, e.g. 5 questions at position 1 give 2 *
                // 100 / 5 = 40.
                myprogressBar.setProgress((position + 1) * 100 / q_list.size());
                currentItem = position;
                // On the last page the header button switches to going back. With one question
                // both checks match and the second wins, so NEXT ends up true.
                if (currentItem == q_list.size() - 1) {
                    header_right.setText("上一题");
                    NEXT = false;
                }
                if (currentItem == 0) {
                    header_right.setText("下一题");
                    NEXT = true;
                }

                // answerFragment_tab now points at the selected page, which isShowButton and the
                // show_answer click act on. The play listener is attached again for that page's
                // button.
                answerFragment_tab = arrayList.get(position);
                answerFragment_tab.play_mp3.setOnClickListener(Answer_Activity.this);
                String type = q_list.get(position).type;
                mp3 = q_list.get(position).mp3;
                //判断是否有听力
                isShowButton(type);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        pre = (TextView) findViewById(R.id.pre);
        pre.setOnClickListener(this);
        show_answer = (TextView) findViewById(R.id.show_answer);
        show_answer.setOnClickListener(this);
        next = (TextView) findViewById(R.id.next);
        next.setOnClickListener(this);
    }

    /*---------------------------------------------------   显示按钮  ----------------------------------------------------*/

    private void isShowButton(String type) {

        // Types "1" to "3" produce the same layout. Any type not listed changes nothing, so
        // show_answer keeps whatever visibility the previous page left.
        switch (type) {
            case "1":
                answerFragment_tab.options.setVisibility(View.GONE);
                answerFragment_tab.q_image.setVisibility(View.VISIBLE);
                answerFragment_tab.q_mp3.setVisibility(View.GONE);
                show_answer.setVisibility(View.VISIBLE);
                break;
            case "2":
                answerFragment_tab.options.setVisibility(View.GONE);
                answerFragment_tab.q_image.setVisibility(View.VISIBLE);
                answerFragment_tab.q_mp3.setVisibility(View.GONE);
                show_answer.setVisibility(View.VISIBLE);
                break;
            case "3":
                answerFragment_tab.options.setVisibility(View.GONE);
                answerFragment_tab.q_image.setVisibility(View.VISIBLE);
                answerFragment_tab.q_mp3.setVisibility(View.GONE);
                show_answer.setVisibility(View.VISIBLE);
                break;
            case "4":
                answerFragment_tab.options.setVisibility(View.VISIBLE);
                answerFragment_tab.q_image.setVisibility(View.VISIBLE);
                answerFragment_tab.q_mp3.setVisibility(View.GONE);
                // INVISIBLE hides the button but keeps its layout space, while GONE in other cases
                // removes the space as well.
                show_answer.setVisibility(View.INVISIBLE);
                break;


            // Type "5" is the only case that shows q_mp3; it also hides the image and the
            // show-answer button.
            case "5":
                answerFragment_tab.q_image.setVisibility(View.GONE);
                show_answer.setVisibility(View.GONE);

                answerFragment_tab.q_mp3.setVisibility(View.VISIBLE);
                answerFragment_tab.options.setVisibility(View.VISIBLE);
                answerFragment_tab.answer_text.setVisibility(View.GONE);


                break;
            case "6":
                answerFragment_tab.q_mp3.setVisibility(View.GONE);

                answerFragment_tab.answer_text.setVisibility(View.GONE);
                answerFragment_tab.answer_img.setVisibility(View.VISIBLE);
                answerFragment_tab.options.setVisibility(View.VISIBLE);
                show_answer.setVisibility(View.INVISIBLE);

                break;
            case "7":
                answerFragment_tab.q_mp3.setVisibility(View.GONE);

                answerFragment_tab.answer_text.setVisibility(View.VISIBLE);
                answerFragment_tab.answer_img.setVisibility(View.GONE);
                answerFragment_tab.options.setVisibility(View.VISIBLE);
                show_answer.setVisibility(View.INVISIBLE);
                break;

            case "8":
                answerFragment_tab.q_mp3.setVisibility(View.GONE);

                answerFragment_tab.answer_text.setVisibility(View.GONE);
                answerFragment_tab.answer_img.setVisibility(View.GONE);
                answerFragment_tab.options.setVisibility(View.VISIBLE);
                show_answer.setVisibility(View.VISIBLE);
                break;
            case "9":
                answerFragment_tab.q_mp3.setVisibility(View.GONE);
                show_answer.setVisibility(View.VISIBLE);
                break;
            // Types "9" and "10" touch only q_mp3 and show_answer, leaving the fragment's other
            // widgets as they were.
            case "10":
                answerFragment_tab.q_mp3.setVisibility(View.GONE);
                show_answer.setVisibility(View.VISIBLE);
                break;
        }


    }

    /*---------------------------------------------------  按钮点击事件及对应处理  ----------------------------------------------------*/

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next:
                // ViewPager clamps the target index to its page range, so pressing next on the
                // last page keeps the pager on that page.
                answer_viewpage.setCurrentItem(currentItem + 1);
                break;
            case R.id.header_back:
                finish();
                break;
            case R.id.header_right:
                // The direction depends on NEXT, which onPageSelected flips at the first and last
                // pages.
                if (NEXT) {
                    answer_viewpage.setCurrentItem(currentItem + 1);
                } else {
                    answer_viewpage.setCurrentItem(currentItem - 1);
                }
                break;
            case R.id.pre:
                answer_viewpage.setCurrentItem(currentItem - 1);
                break;
            case R.id.show_answer:
                // Reveals the answer on the current fragment and scrolls its scroll view to the
                // bottom so the answer comes into view.
                answerFragment_tab.answer.setVisibility(View.VISIBLE);
                answerFragment_tab.scroll_view.fullScroll(View.FOCUS_DOWN);
                break;
            // This id belongs to the fragment's play button, which reaches this listener through
            // initFirstpage and onPageSelected.
            case R.id.play_mp3:
                playTopic();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (musicServiceBinder != null) {
            // Playback is stopped through the binder first, then the service is stopped and
            // unbound and the receiver is unregistered.
            musicServiceBinder.stop();
        }
        stopService(intent);
        unbindService(musicServiceConnection);
        unregisterReceiver(receiver);
        // The counters are cleared again when the screen is destroyed, so no totals are kept after
        // the quiz closes.
        getSharedPreferences("RightNum", MODE_PRIVATE).edit().clear().apply();
        getSharedPreferences("CountNum", MODE_PRIVATE).edit().clear().apply();
    }

    // Parses the question list response body with Gson
    public abstract class Response_Answer_SoundBaseCallback
            extends com.zhy.http.okhttp.callback.Callback<Response_Answer_SoundBase> {
        @Override
        public Response_Answer_SoundBase parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            return new Gson().fromJson(string, Response_Answer_SoundBase.class);
        }
    }

}
