/*
 * Builds and drives the app's home screen: it inflates the layout, binds its views through a
 * ViewHolder, then starts independent HTTP requests for the banner carousel, the course and
 * appointment blocks, and the mini list that holds the live course and articles. Each response
 * callback fills shared lists (banner_list, mB_result, mList) and notifies the matching adapter or
 * marquee, so views must be bound before any callback arrives. The banner rotates itself through a
 * Handler loop in which showNextPage re-posts itself every four seconds; touches, onResume and
 * onStop pause or restart that loop. Most taps go through check(), which shows a login or register
 * dialog when no uid is stored and returns true, so callers navigate only on a false result.
 * Tapping a timetable card flips it with a rotation animation, and tapping its count label books
 * the course with an optimistic label update.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.Space;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.BasePageAdapter;
import cn.net.selvadex.zhongyinandroid.adapter.HomeNewAdapter;
import cn.net.selvadex.zhongyinandroid.bean.HomeLiveBean;
import cn.net.selvadex.zhongyinandroid.bean.HomeNewBean;
import cn.net.selvadex.zhongyinandroid.bean.Home_New;
import cn.net.selvadex.zhongyinandroid.bean.Response_Banner;
import cn.net.selvadex.zhongyinandroid.event.CampusEvent;
import cn.net.selvadex.zhongyinandroid.global.ImageLoaderOptions;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DateUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DensityUtil;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPMyProfileUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.Answer_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.Live_Item_Detail_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.LoginActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.Master_Course_And_Live_List_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.Musician_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.News_Details_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.PracticeNewActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.QA_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.QA_Activity_New;
import cn.net.selvadex.zhongyinandroid.ui.activity.QA_Detail_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.RegisterActitity;
import cn.net.selvadex.zhongyinandroid.ui.activity.SoundBase_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.VideoListActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.Video_List_Detail_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.Web_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.YuePu_Activity2;
import cn.net.selvadex.zhongyinandroid.ui.activity.YuePu_List_Detail_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.ZiXun_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.ceping.CePingActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.ceping.CepingGuanjiaActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyCourseYuyueNewActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.play.TCLivePlayerActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.play.TCPlayerStopActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.zhaosheng.ZhaoShengActivity;
import cn.net.selvadex.zhongyinandroid.ui.anim.DepthPageTransformer;
import cn.net.selvadex.zhongyinandroid.ui.view.CirclePageIndicator;
import cn.net.selvadex.zhongyinandroid.utils.JsonValidator;

import com.bumptech.glide.Glide;
import com.dreamlive.upmarqueeview.UPMarqueeView;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the single View.OnClickListener for every shortcut view registered in createView;
 * onClick compares the view id against layout ids, so the listener fields and the ids they were
 * looked up with must stay in step.
 */
public class HomeFragment_New extends HomeFragment_Loading implements View.OnClickListener {
    /**
     * Message code for banner auto-advance. Its value 0 matches the default what of a Message
     * created by postDelayed(Runnable), so removeMessages(NEXT) also drops the pending Runnable
     * that showNextPage queues, and that is what stops the loop.
     */
    public int NEXT = 0;
    /**
     * Counts showNextPage calls and is never reset; the pager page is pageNum modulo the banner
     * count, so it can grow without bound while still choosing a valid page.
     */
    public int pageNum = 0;
    /**
     * Given to the pager adapter at construction; requestBanner refills this same list in place,
     * so the adapter sees new banners after notifyDataSetChanged.
     */
    public List<Response_Banner.DataBean.ListBean> banner_list = new ArrayList<>();
    public Home_Viewpage_Adapter adapter = new Home_Viewpage_Adapter(banner_list);
    private HomeFragment_New.ViewHolder viewHolder;
    /**
     * Question entries for the marquee and MyAdapter; doRequest appends to it, and the marquee
     * click handlers read from it by captured index.
     */
    private List<Home_New.DataBean.BResultBean> mB_result = new ArrayList<>();
    private HomeFragment_New.MyAdapter myAdapter;
    /**
     * Marquee pages, two questions each, built by initUpMarquee and handed to upview1.
     */
    List<View> views = new ArrayList<>();
    private int mStutes;
    /**
     * id, mStatus and mPrice describe the live course; setView fills them and the tv_baoming_new
     * click sends them, so they stay null until requestData succeeds.
     */
    private String id;
    private String mStatus;
    private String mPrice;
    private ImmersionBar mImmersionBar;
    private HomeNewAdapter homeNewAdapter;
    /**
     * Article rows for lv_toutiao; requestData replaces its contents and the item-click handler
     * reads it by list position.
     */
    private List<HomeNewBean.DataBean.ArticleBean> mList = new ArrayList<>();

    /**
     * Loads the banner ads (pos "1") and, on success, restarts auto-rotation over the new list.
     */
    public void requestBanner() {
        OkHttpUtils.post()
                .url("http://203.0.113.10/app/api.php?m=advertise&a=showList")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("pos", "1")
                .build()
                .execute(new Response_BannerCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(Response_Banner response, int id) {
                        // Only status 1 replaces the banners; any other status keeps the previous
                        // list, yet the loading page below is still marked successful.
                        if (response.status == 1) {
                            Response_Banner.DataBean data = response.data;
                            // Clearing and refilling the shared list, instead of assigning a new
                            // one, keeps the adapter's reference valid.
                            banner_list.clear();
                            banner_list.addAll(data.list);
                            adapter.notifyDataSetChanged();
                            // Starts a new rotation cycle: it advances one page and schedules the
                            // next step four seconds later.
                            showNextPage();

                        }
                        loadingPage.loadSuccess();
                    }
                });
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent makes the root layout params come from the fragment
        // container rather than the XML.
        View inflate = inflater.inflate(R.layout.fragment_home_new, null);
        //初始化StatusBar
        mImmersionBar = ImmersionBar.with(this);
        // Makes the status bar transparent; the ImmersionBar kept here is released in onDestroy.
        mImmersionBar.transparentStatusBar().init();
        // The ViewHolder must exist before setAdapter and before any network callback, because all
        // of them reach views through it.
        viewHolder = new HomeFragment_New.ViewHolder(inflate);
        // homeNewAdapter has to be created here, before requestData's response can call
        // notifyDataSetChanged on it.
        setAdapter();
        requestBanner();
        requestPingbi();
        requestData();
        setRefreshLayout();
        // myAdapter is created after the requests start; OkHttpUtils hands callbacks over on the
        // main thread, so none of them can run before createView returns.
        myAdapter = new HomeFragment_New.MyAdapter(mB_result);
        viewHolder.home_viewpager.setAdapter(adapter);
        // The indicator reads pages from the pager, so it is bound only after the pager adapter is
        // set.
        viewHolder.home_indicator.setViewPager(viewHolder.home_viewpager);
        viewHolder.home_viewpager.setPageTransformer(true, new DepthPageTransformer());
        // Pauses auto-rotation while the user touches the banner and resumes it when the touch
        // ends.
        viewHolder.home_viewpager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Down and move cancel the pending advance so the page does not change
                        // under the finger.
                        handler.removeMessages(NEXT);
                        break;
                    case MotionEvent.ACTION_UP:
                        viewHolder.home_viewpager.getCurrentItem();
                        // After release the cycle restarts from pageNum, which still counts
                        // auto-advances rather than the page the user swiped to.
                        showNextPage();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        handler.removeMessages(NEXT);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        showNextPage();
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event to the ViewPager, so swiping keeps working.
                return false;
            }
        });
        // Each view registered here is dispatched in onClick by its layout id; a view with no
        // matching id reaches the String-tag branch at the end of onClick.
        viewHolder.image_1.setOnClickListener(this);
        viewHolder.image_2.setOnClickListener(this);
        viewHolder.image_3.setOnClickListener(this);
        viewHolder.image_4.setOnClickListener(this);
        viewHolder.image_5.setOnClickListener(this);
        viewHolder.image_6.setOnClickListener(this);
        viewHolder.practice.setOnClickListener(this);
        viewHolder.music_score.setOnClickListener(this);
        viewHolder.article.setOnClickListener(this);
        viewHolder.q_and_a.setOnClickListener(this);
        viewHolder.live.setOnClickListener(this);
        viewHolder.all_course.setOnClickListener(this);
        viewHolder.rl_wenda.setOnClickListener(this);
        viewHolder.tv_wdyyj.setOnClickListener(this);
        viewHolder.tv_game.setOnClickListener(this);
        viewHolder.iv_zhaosheng.setOnClickListener(this);
        viewHolder.iv_yinji.setOnClickListener(this);
        viewHolder.iv_nengli.setOnClickListener(this);
        viewHolder.iv_live_home.setOnClickListener(this);
        viewHolder.iv_yinji_new.setOnClickListener(this);
        viewHolder.iv_yikao_new.setOnClickListener(this);
        viewHolder.iv_zhaosheng_new.setOnClickListener(this);
        viewHolder.iv_guanjia_new.setOnClickListener(this);
        viewHolder.iv_lingqu_new.setOnClickListener(this);
        viewHolder.tv_quanbu_kecheng_new.setOnClickListener(this);
        viewHolder.tv_baoming_new.setOnClickListener(this);
        viewHolder.tv_quanbu_toutiao_new.setOnClickListener(this);
        return inflate;
    }

    @Override
    public void onClick(View v) {
        // Views whose branch calls check() need a stored uid; without one, check() shows the login
        // dialog and the branch does nothing more.
        if (v.getId() == R.id.iv_live_home_new) {
            if (!check()) {
                requestHomeLive();
            }

        } else if (v.getId() == R.id.iv_yinji_new) {
            if (!check()) {
                startActivity(new Intent(getActivity(), SoundBase_Activity.class));
            }
        } else if (v.getId() == R.id.iv_yikao_new) {
            MyToast.show(MyApplication.appContext, "敬请期待");
        } else if (v.getId() == R.id.iv_zhaosheng_new) {
            if (!check()) {
                startActivity(new Intent(getActivity(), ZhaoShengActivity.class));
            }

        } else if (v.getId() == R.id.iv_guanjia_new) {
            if (!check()) {
                startActivity(new Intent(getActivity(), CepingGuanjiaActivity.class));
            }

        } else if (v.getId() == R.id.iv_lingqu_new) {
            if (!check()) {
                startActivity(new Intent(getActivity(), CePingActivity.class));
            }

        } else if (v.getId() == R.id.tv_kecheng_quanbu_new) {
            // Posts a CampusEvent with "1" on the default EventBus; whichever subscriber handles
            // it switches to the course view, and this fragment does not navigate itself.
            EventBus.getDefault().post(new CampusEvent("1"));
        } else if (v.getId() == R.id.tv_baoming_new) {
            // Opens the live course that setView stored; before requestData succeeds the three
            // extras are null.
            if (!check()) {
                Intent intent = new Intent(mMainActivity, Video_List_Detail_Activity.class);
                intent.putExtra("CID", id);
                intent.putExtra("status", mStatus);
                intent.putExtra("price", mPrice);
                startActivity(intent);
            }
        } else if (v.getId() == R.id.tv_toutiao_quanbu_new) {
            if (!check()) {
                Intent intent = new Intent(mMainActivity, NewsActivity.class);
                startActivity(intent);
            }
        } else if (v.getId() == R.id.all_course) {
            //所有课程
            EventBus.getDefault().post(new CampusEvent("1"));
        } else if (v.getId() == R.id.iv_zhaosheng_homefragment) {
            //招生
            startActivity(new Intent(getActivity(), ZhaoShengActivity.class));

        } else if (v.getId() == R.id.iv_nlceshi_homefrgment) {
            //能力测试
            if (mStutes == 0) {
                MyToast.show(MyApplication.appContext, "暂未开放");
            } else {
                Intent intent = new Intent(getActivity(), Web_Activity.class);
                startActivity(intent);
            }
        } else if (v.getId() == R.id.tv_wdyyj_homefragment) {
            startActivity(new Intent(getActivity(), Musician_Activity.class));

        } else if (v.getId() == R.id.iv_yjxunlian_homefragment) {
            //音基训练
            if (mStutes == 0) {
                startActivity(new Intent(getActivity(), SoundBase_Activity.class));
            } else {
                startActivity(new Intent(getActivity(), SoundBase_Activity.class));
            }

        } else if (v.getId() == R.id.live) {
            Intent intent = new Intent(mMainActivity, Master_Course_And_Live_List_Activity.class);
            intent.putExtra("cateId", "111");
            startActivity(intent);

        } else if (v.getId() == R.id.rl_wenda_homefragment) {
            //问答
            if (mStutes == 0) {
                startActivity(new Intent(mMainActivity, QA_Activity_New.class));
            } else {
                startActivity(new Intent(mMainActivity, QA_Activity_New.class));
            }
        } else if (v.getId() == R.id.tv_game_homefragment) {
//           小游戏
            Intent intent = new Intent(getActivity(), Web_Activity.class);
            // The uid and token are appended as plain query parameters of the game page URL.
            intent.putExtra("url", "http://web.example/app/H5game/index.html?uid=" + SPUserInfoUtils.getUid() + "&token=" + SPUserInfoUtils.getToken());
            startActivity(intent);
        } else if (v.getId() == R.id.article) {
            Intent intent = new Intent(mMainActivity, NewsActivity.class);
            startActivity(intent);

        } else if (v.getId() == R.id.music_score) {
            //乐谱
            if (mStutes == 0) {
                startActivity(new Intent(mMainActivity, YuePu_Activity2.class));
            } else {
                startActivity(new Intent(mMainActivity, YuePu_Activity2.class));
            }

        } else if (v.getId() == R.id.practice) {
            startActivity(new Intent(mMainActivity, PracticeNewActivity.class));
        } else if (v.getTag() instanceof String) {
            Intent intent = new Intent(getActivity(), Video_List_Detail_Activity.class);
            String tags = (String) v.getTag();
            String[] split = tags.split(",");
            intent.putExtra("CID", split[0]);
            intent.putExtra("order_status", split[1]);
            intent.putExtra("status", "1");
            startActivity(intent);
        }
    }

    /**
     * Press feedback for appointment cards: it grows the card on touch down, shrinks it on release
     * and then navigates once the shrink animation ends.
     */
    private void setOnTouchForAnim(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        scaleBig(v);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        scaleSmall(v, false);
                        break;
                    case MotionEvent.ACTION_UP:
                        scaleSmall(v, true);
                        break;
                }
                // Returning true consumes every event, so no click listener on the view fires;
                // navigation happens only through scaleSmall's end listener.
                return true;
            }
        });
    }

    /**
     * Animates the view back from 1.2x to normal size over 100 ms; when b is true, its end
     * listener performs the navigation for the tapped view.
     */
    private void scaleSmall(View v, boolean b) {
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(v, "ScaleX", 1.2f, 1).setDuration(100);
        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(v, "ScaleY", 1.2f, 1).setDuration(100);
        objectAnimator2.start();
        objectAnimator3.start();
        // Only a real release (ACTION_UP) passes true; a cancelled gesture shrinks the card
        // without opening anything.
        if (b) {
            objectAnimator2.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The login check runs after the shrink animation, so the dialog appears after
                    // the press feedback has finished.
                    if (!check()) {
                        // Appointment cards carry their ListBean as the tag; its id and title
                        // become cid and cname, and the whole bean is also sent as a Parcelable
                        // under "data".
                        if (v.getTag() instanceof Home_New.DataBean.ListBean) {
                            Intent intent = new Intent(getActivity(), MyCourseYuyueNewActivity.class);
                            Home_New.DataBean.ListBean listBean = (Home_New.DataBean.ListBean) v.getTag();
                            intent.putExtra("cid", listBean.id);
                            intent.putExtra("cname", listBean.title);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("data", (Home_New.DataBean.ListBean) v.getTag());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else if (v.getId() == R.id.all_course) {
                            //所有课程
                            startActivity(new Intent(getActivity(), VideoListActivity.class));
                        } else if (v.getId() == R.id.iv_zhaosheng_homefragment) {
                            //招生
                            startActivity(new Intent(getActivity(), ZhaoShengActivity.class));
                        } else if (v.getId() == R.id.iv_nlceshi_homefrgment) {
                            //能力测试
                            Intent intent = new Intent(getActivity(), Web_Activity.class);
                            startActivity(intent);
                        } else if (v.getId() == R.id.tv_wdyyj_homefragment) {
                            startActivity(new Intent(getActivity(), Musician_Activity.class));
                        } else if (v.getId() == R.id.iv_yjxunlian_homefragment) {
                            //音基训练
                            if (mStutes == 0) {
                                startActivity(new Intent(getActivity(), SoundBase_Activity.class));
                            } else {
                                startActivity(new Intent(getActivity(), SoundBase_Activity.class));
                            }

                        } else if (v.getId() == R.id.live) {
                            Intent intent = new Intent(mMainActivity, Master_Course_And_Live_List_Activity.class);
                            intent.putExtra("cateId", "111");
                            startActivity(intent);

                        } else if (v.getId() == R.id.rl_wenda_homefragment) {
                            //问答
                            if (mStutes == 0) {
                                startActivity(new Intent(mMainActivity, QA_Activity_New.class));
                            } else {
                                startActivity(new Intent(mMainActivity, QA_Activity_New.class));
                            }
                        } else if (v.getId() == R.id.tv_game_homefragment) {
//           小游戏
                            Intent intent = new Intent(getActivity(), Web_Activity.class);
                            intent.putExtra("url", "http://web.example/app/H5game/index.html?uid=" + SPUserInfoUtils.getUid() + "&token=" + SPUserInfoUtils.getToken());
                            startActivity(intent);
                        } else if (v.getId() == R.id.article) {
                            Intent intent = new Intent(mMainActivity, NewsActivity.class);
                            startActivity(intent);
                        } else if (v.getId() == R.id.music_score) {
                            //乐谱
                            if (mStutes == 0) {
                                startActivity(new Intent(mMainActivity, YuePu_Activity2.class));
                            } else {
                                startActivity(new Intent(mMainActivity, YuePu_Activity2.class));
                            }
                        } else if (v.getId() == R.id.practice) {
                            startActivity(new Intent(mMainActivity, PracticeNewActivity.class));
                        } else {
                            // The final branch casts the tag to String and expects the
                            // "id,order_confirm" form that onClick also splits.
                            Intent intent = new Intent(getActivity(), Video_List_Detail_Activity.class);
                            String tags = (String) v.getTag();
                            String[] split = tags.split(",");
                            intent.putExtra("CID", split[0]);
                            intent.putExtra("order_status", split[1]);
                            intent.putExtra("status", "1");
                            startActivity(intent);
                        }
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }

    /**
     * Grows the view to 1.2x on both axes over 100 ms; scaleSmall reverses it from the same 1.2
     * start value.
     */
    private void scaleBig(View v) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(v, "ScaleX", 1, 1.2f).setDuration(100);
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(v, "ScaleY", 1, 1.2f).setDuration(100);
        objectAnimator.start();
        objectAnimator1.start();


    }

    /**
     * Loads the booking home data: three featured courses, appointment cards, timetable cards and
     * the question list for the marquee.
     */
    @Override
    public void doRequest() {
        OkHttpUtils.post()
                .url("http://203.0.113.10/app/api.php?m=bespoke&a=showList")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new MyResponseCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(Home_New response, int id) {
                        // Every view update below depends on status 1; on any other status nothing
                        // changes, but the loading page is still marked successful.
                        if (response.status == 1) {
                            Home_New.DataBean data = response.data;
                            List<Home_New.DataBean.BResultBean> b_result = data.b_result;
                            List<Home_New.DataBean.CourseBean> course = data.course;
                            // Exactly three featured slots are filled, so the course list must
                            // have at least three entries.
                            Home_New.DataBean.CourseBean courseBean1 = course.get(0);
                            Home_New.DataBean.CourseBean courseBean2 = course.get(1);
                            Home_New.DataBean.CourseBean courseBean3 = course.get(2);
                            // These tags are what the tag branch of onClick splits into CID and
                            // order_status.
                            viewHolder.image_1.setTag(courseBean1.id + "," + courseBean1.order_confirm);
                            viewHolder.image_2.setTag(courseBean2.id + "," + courseBean2.order_confirm);
                            viewHolder.image_3.setTag(courseBean3.id + "," + courseBean3.order_confirm);
                            // Course images come back as paths relative to the app directory, so
                            // the server base URL is prepended.
                            ImageLoader.getInstance().displayImage("http://203.0.113.10/app/" + courseBean1.img, viewHolder.image_1, ImageLoaderOptions.fadein_options);
                            ImageLoader.getInstance().displayImage("http://203.0.113.10/app/" + courseBean2.img, viewHolder.image_2, ImageLoaderOptions.fadein_options);
                            ImageLoader.getInstance().displayImage("http://203.0.113.10/app/" + courseBean3.img, viewHolder.image_3, ImageLoaderOptions.fadein_options);
                            viewHolder.c1_name.setText(courseBean1.title);
                            viewHolder.c2_name.setText(courseBean2.title);
                            viewHolder.c3_name.setText(courseBean3.title);
                            viewHolder.c1_tea.setText(courseBean1.subtitle);
                            viewHolder.c2_tea.setText(courseBean2.subtitle);
                            viewHolder.c3_tea.setText(courseBean3.subtitle);
                            List<Home_New.DataBean.ListBean> list = data.list;
                            List<Home_New.DataBean.NextcourseBean> nextcourse = data.nextcourse;
                            // One appointment_kids card per list entry, appended to imagelist_2;
                            // cards from earlier responses are not removed.
                            for (final Home_New.DataBean.ListBean next : list) {
                                final View inflate = getActivity().getLayoutInflater().inflate(R.layout.appointment_kids, null);
                                ImageView img = inflate.findViewById(R.id.kid_img);
                                TextView name = inflate.findViewById(R.id.kid_c_name);
                                name.setText(next.title);
                                final TextView num = inflate.findViewById(R.id.kid_c_num);
                                num.setText(next.number + "人已参与");
                                // img1 is shown as returned, with no base URL prepended, unlike
                                // the other images in this method.
                                ImageLoader.getInstance().displayImage(next.img1, img, ImageLoaderOptions.fadein_options);
                                viewHolder.imagelist_2.addView(inflate);
                                Space space = new Space(getContext());
                                space.setLayoutParams(new ViewGroup.LayoutParams(DensityUtil.dip2px(getContext(), 5), 0));
                                // The bean tag is read back by scaleSmall's end listener to build
                                // the booking Intent.
                                inflate.setTag(next);
                                setOnTouchForAnim(inflate);
                            }
                            // One flippable rotate card per timetable entry, appended to
                            // imagelist_1.
                            for (final Home_New.DataBean.NextcourseBean next : nextcourse) {
                                // next_text is overwritten on each pass, so it ends up showing the
                                // intro of the last entry.
                                viewHolder.next_text.setText(next.intro);
                                final View inflate = getActivity().getLayoutInflater().inflate(R.layout.rotate, null);
                                // A Boolean tag marks which face shows: true means the front image
                                // a is visible.
                                inflate.setTag(true);
                                final ImageView a = inflate.findViewById(R.id.a);
                                final View b = inflate.findViewById(R.id.b);
                                TextView name = b.findViewById(R.id.apponitment_name);
                                final TextView num = b.findViewById(R.id.apponitment_num);
                                // When collect is "1", the label shows like plus one; like "7"
                                // gives "已预约8人", and like must parse as an integer. Otherwise it
                                // shows "我要预约".
                                num.setText("1".equals(String.valueOf(next.collect)) ? "已预约" + (Integer.valueOf(next.like) + 1) + "人" : "我要预约");
                                num.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Books optimistically: the label changes at once, and the
                                        // previous text is kept so addAppoinment can restore it on
                                        // failure.
                                        final CharSequence before = num.getText();
                                        num.setText("已预约" + (Integer.valueOf(next.like) + 1) + "人");
                                        addAppoinment(next, num, before);
                                    }
                                });
                                name.setText(next.title);
                                ImageLoader.getInstance().displayImage("http://203.0.113.10/app/" + next.attachment, a, ImageLoaderOptions.fadein_options);
                                viewHolder.imagelist_1.addView(inflate);
                                Space space = new Space(getContext());
                                space.setLayoutParams(new ViewGroup.LayoutParams(DensityUtil.dip2px(getContext(), 5), 0));
                                // When logged in, tapping the card flips it, swapping between the
                                // cover image and the details underneath.
                                inflate.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(final View v) {
                                        if (!check()) {
                                            // The face is read once at tap time; each update below
                                            // compares against this captured value, not the tag it
                                            // changes.
                                            final Boolean tag = (Boolean) v.getTag();
                                            // One full turn (0 to 360 degrees) while the scale
                                            // dips to 0 and back, all over animatorTime.
                                            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(v, "RotationY", 0, 360).setDuration(animatorTime);
                                            ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(v, "ScaleX", 1, 0, 1).setDuration(animatorTime);
                                            ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(v, "ScaleY", 1, 0, 1).setDuration(animatorTime);
                                            AnimatorSet animatorSet = new AnimatorSet();
                                            animatorSet.playTogether(objectAnimator, objectAnimator1, objectAnimator2);
                                            animatorSet.start();
                                            // past the halfway point of the flip, toggle the front image
                                            objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                                @Override
                                                public void onAnimationUpdate(ValueAnimator animation) {
                                                    long currentPlayTime = animation.getCurrentPlayTime();
                                                    // With animatorTime 1000, each frame after 500 ms
                                                    // applies the same change; because tag was captured
                                                    // before the flip, repeated frames set the same
                                                    // visibility and tag and do not toggle back.
                                                    if (currentPlayTime > animatorTime / 2 && tag) {
                                                        v.setTag(false);
                                                        a.setVisibility(View.GONE);
                                                    } else if (currentPlayTime > animatorTime / 2 && !tag) {
                                                        a.setVisibility(View.VISIBLE);
                                                        v.setTag(true);
                                                    }
                                                }
                                            });
                                            objectAnimator.addListener(new Animator.AnimatorListener() {
                                                @Override
                                                public void onAnimationStart(Animator animation) {

                                                }

                                                @Override
                                                public void onAnimationEnd(Animator animation) {

                                                }

                                                @Override
                                                public void onAnimationCancel(Animator animation) {

                                                }

                                                @Override
                                                public void onAnimationRepeat(Animator animation) {

                                                }
                                            });
                                        }

                                    }
                                });

                            }
                            // Questions are appended, not replaced, before the list adapter and
                            // the marquee are refreshed.
                            mB_result.addAll(b_result);
                            myAdapter.notifyDataSetChanged();
                            initUpMarquee();
                        }
                        // Marks the shared loading page as loaded whatever the status was.
                        loadingPage.loadSuccess();
                    }
                });
    }

    /**
     * Card flip duration in milliseconds; the face swap happens once play time passes half of it.
     */
    long animatorTime = 1000;

    /**
     * Groups mB_result into marquee pages of two questions each. With 5 entries, i takes 0, 2 and
     * 4, giving pages (0,1), (2,3) and (4) with the second row hidden.
     */
    private void initUpMarquee() {
        for (int i = 0; i < mB_result.size(); i += 2) {
            final int position = i;
            final LinearLayout moreView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_view, null);
            TextView tv1 = (TextView) moreView.findViewById(R.id.tv1);
            TextView tv2 = (TextView) moreView.findViewById(R.id.tv2);
            TextView title_tv1 = (TextView) moreView.findViewById(R.id.title_tv1);
            TextView title_tv2 = (TextView) moreView.findViewById(R.id.title_tv2);
            moreView.findViewById(R.id.rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), QA_Detail_Activity.class);
                    // position is copied into a final local so each page's listener keeps its own
                    // index after the loop moves on.
                    intent.putExtra("id", mB_result.get(position).getId());
                    intent.putExtra("title", mB_result.get(position).getTitle());
                    intent.putExtra("tab", "钢琴");
                    intent.putExtra("intro", mB_result.get(position).getAnswers());
                    intent.putExtra("status", mB_result.get(position).getStatus());
                    intent.putExtra("praise", mB_result.get(position).getLike());
                    intent.putExtra("time", mB_result.get(position).getTime());
                    startActivity(intent);
                }
            });
            moreView.findViewById(R.id.rl2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), QA_Detail_Activity.class);
                    // position + 1 exists whenever rl2 is visible; on an odd last page rl2 is set
                    // to GONE, so this listener cannot be reached there.
                    intent.putExtra("id", mB_result.get(position + 1).getId());
                    intent.putExtra("title", mB_result.get(position + 1).getTitle());
                    intent.putExtra("tab", "钢琴");
                    intent.putExtra("intro", mB_result.get(position + 1).getAnswers());
                    intent.putExtra("status", mB_result.get(position + 1).getStatus());
                    intent.putExtra("praise", mB_result.get(position + 1).getLike());
                    intent.putExtra("time", mB_result.get(position + 1).getTime());
                    startActivity(intent);
                }
            });
            tv1.setText(mB_result.get(i).getTitle());
            title_tv1.setText(mB_result.get(i).getCategory());
            if (mB_result.size() > (i + 1)) {
                tv2.setText(mB_result.get(i + 1).getTitle());
                title_tv2.setText(mB_result.get(i + 1).getCategory());
            } else {
                moreView.findViewById(R.id.rl2).setVisibility(View.GONE);
            }
            // Pages are added to the views field, which is not cleared here, so every call adds
            // more pages to what upview1 receives.
            views.add(moreView);

        }
        viewHolder.upview1.setViews(views);
    }

    /**
     * Sends the booking for one timetable entry (cid and title). The label was already updated by
     * the caller, so only failure needs handling here.
     */
    private void addAppoinment(Home_New.DataBean.NextcourseBean next, final TextView num, final CharSequence before) {
        OkHttpUtils.post().url("http://203.0.113.10/app/api.php?m=experience&a=add").addParams("accesstoken", SPUserInfoUtils.getToken()).addParams("cid", next.id).addParams("title", next.title).build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                // The response body is not parsed; success leaves the optimistic label as it is.
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Restores the label saved before the optimistic update and reports the failure.
                num.setText(before);
                MyToast.show(MyApplication.appContext, "预约失败");
            }

            @Override
            public void onResponse(Object response, int id) {

            }
        });
    }

    /**
     * 设置刷新组件
     */
    private void setRefreshLayout() {
        // Pull-to-refresh does not reload any data; it only shows the header and closes it after
        // 1500 ms.
        viewHolder.mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(1500);
            }
        });
        // This setter is static on SmartRefreshLayout, so the classic header becomes the default
        // across the process, not just for this layout.
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @Override
            @NonNull
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });
    }

    /**
     * Created on the main thread, so showNextPage runs there and may touch the pager directly.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == NEXT) {
                showNextPage();
            }

        }
    };

    /**
     * One step of the banner loop: it advances the counter, schedules the next step and shows the
     * page. Four banners and pageNum going 5, 6, 7 select pages 1, 2, 3.
     */
    private void showNextPage() {
        pageNum++;
        // Re-posting on every call keeps the loop running; each call adds its own delayed
        // Runnable, which is why callers clear NEXT first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(NEXT);
            }
        }, 4000);
        // The size check skips the page change while no banners are loaded and prevents a modulo
        // by zero.
        if (banner_list != null && banner_list.size() > 0) {
            viewHolder.home_viewpager.setCurrentItem(pageNum % banner_list.size());
        }
        if (mB_result != null) {
        }
    }

    /**
     * The body is parsed into the bean before the callback is delivered; subclasses supply only
     * onError and onResponse. Malformed JSON throws here, and the request then fails through
     * onError.
     */
    public abstract class Response_BannerCallback extends Callback<Response_Banner> {
        @Override
        public Response_Banner parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            return new Gson().fromJson(string, Response_Banner.class);
        }
    }

    /**
     * Same body-to-bean parsing as Response_BannerCallback, producing the booking home data for
     * doRequest.
     */
    public abstract class MyResponseCallback extends Callback<Home_New> {
        @Override
        public Home_New parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            return new Gson().fromJson(string, Home_New.class);
        }
    }

    /**
     * List adapter over the question entries; rows show category and title only, and getItem and
     * getItemId are not used for lookups.
     */
    class MyAdapter extends BaseAdapter {

        public MyAdapter(List<Home_New.DataBean.BResultBean> b_result) {
            // Points the outer mB_result field at the given list; createView passes that same
            // field, so the adapter and the marquee share one list.
            mB_result = b_result;
        }

        @Override
        public int getCount() {
            return mB_result.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            HomeFragment_New.MyAdapter.MyViewHolder mviewHolder;
            // Rows are reused through a holder stored in the view's tag, so findViewById runs only
            // for new rows.
            if (convertView == null) {
                convertView = getActivity().getLayoutInflater().inflate(R.layout.fragment_home_wenda_item, null);
                mviewHolder = new HomeFragment_New.MyAdapter.MyViewHolder(convertView);
                convertView.setTag(mviewHolder);
            } else {
                mviewHolder = (HomeFragment_New.MyAdapter.MyViewHolder) convertView.getTag();
            }
            // Every bind, reused rows included, slides the row up 100 px into place over 400 ms.
            ViewHelper.setTranslationY(convertView, 100);
            ViewPropertyAnimator.animate(convertView).translationY(0).setDuration(400).start();
            mviewHolder.type.setText(mB_result.get(position).getCategory());
            mviewHolder.text.setText(mB_result.get(position).getTitle());

            return convertView;
        }

        class MyViewHolder {

            public TextView text;
            public TextView type;

            public MyViewHolder(View rootView) {
                text = (TextView) rootView.findViewById(R.id.text);
                type = (TextView) rootView.findViewById(R.id.type);
            }
        }
    }

    /**
     * Holds the home layout's views, looked up once by id. Some field names differ from their ids,
     * and onClick matches on the ids.
     */
    public static class ViewHolder {
        public ListView lv_wenda;
        public View rootView;
        public RefreshLayout mRefreshLayout;
        public ViewPager home_viewpager;
        public CirclePageIndicator home_indicator;
        public TextView practice;
        public TextView music_score;
        public TextView next_text;
        public TextView article;
        public TextView q_and_a;
        public TextView live;
        public TextView c1_name;
        public TextView c2_name;
        public TextView c3_name;
        public TextView c1_tea;
        public TextView c2_tea;
        public TextView c3_tea;
        public TextView all_course;
        public ImageView image_1;
        public ImageView image_2;
        public ImageView image_3;
        public LinearLayout imagelist_1;
        public ImageView image_4;
        public ImageView image_5;
        public ImageView image_6;
        public LinearLayout imagelist_2;
        public RelativeLayout rl_wenda;
        public TextView tv_wdyyj;
        public TextView tv_game;
        public ImageView iv_zhaosheng;
        public ImageView iv_yinji;
        public ImageView iv_nengli;
        public UPMarqueeView upview1;
        public ImageView iv_live_home;
        public ImageView iv_yinji_new;
        public ImageView iv_yikao_new;
        public ImageView iv_zhaosheng_new;
        public ImageView iv_guanjia_new;
        public ImageView iv_fengmian_new;
        public ImageView iv_lingqu_new;
        public TextView tv_quanbu_kecheng_new;
        public TextView tv_quanbu_toutiao_new;
        public TextView tv_zhibo_new;
        public TextView tv_renqun_new;
        public TextView tv_time_new;
        public TextView tv_baoming_new;
        public ListView lv_toutiao;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.mRefreshLayout = (RefreshLayout) rootView.findViewById(R.id.refreshLayout);
            this.home_viewpager = (ViewPager) rootView.findViewById(R.id.home_viewpager);
            this.home_indicator = (CirclePageIndicator) rootView.findViewById(R.id.home_indicator);
            this.practice = (TextView) rootView.findViewById(R.id.practice);
            this.music_score = (TextView) rootView.findViewById(R.id.music_score);
            this.next_text = (TextView) rootView.findViewById(R.id.next_text);
            this.article = (TextView) rootView.findViewById(R.id.article);
            this.q_and_a = (TextView) rootView.findViewById(R.id.q_and_a);
            this.live = (TextView) rootView.findViewById(R.id.live);
            this.c1_name = (TextView) rootView.findViewById(R.id.c1_name);
            this.c2_name = (TextView) rootView.findViewById(R.id.c2_name);
            this.c3_name = (TextView) rootView.findViewById(R.id.c3_name);
            this.c1_tea = (TextView) rootView.findViewById(R.id.c1_tea);
            this.c2_tea = (TextView) rootView.findViewById(R.id.c2_tea);
            this.c3_tea = (TextView) rootView.findViewById(R.id.c3_tea);
            this.all_course = (TextView) rootView.findViewById(R.id.all_course);
            this.image_1 = (ImageView) rootView.findViewById(R.id.image_1);
            this.image_2 = (ImageView) rootView.findViewById(R.id.image_2);
            this.image_3 = (ImageView) rootView.findViewById(R.id.image_3);
            this.imagelist_1 = (LinearLayout) rootView.findViewById(R.id.imagelist_1);
            this.image_4 = (ImageView) rootView.findViewById(R.id.image_4);
            this.image_5 = (ImageView) rootView.findViewById(R.id.image_5);
            this.image_6 = (ImageView) rootView.findViewById(R.id.image_6);
            this.imagelist_2 = (LinearLayout) rootView.findViewById(R.id.imagelist_2);
            // rl_wenda, tv_wdyyj, tv_game, iv_zhaosheng, iv_yinji and iv_nengli come from the
            // *_homefragment ids that onClick tests.
            this.rl_wenda = (RelativeLayout) rootView.findViewById(R.id.rl_wenda_homefragment);
            this.tv_wdyyj = (TextView) rootView.findViewById(R.id.tv_wdyyj_homefragment);
            this.tv_game = (TextView) rootView.findViewById(R.id.tv_game_homefragment);
            this.iv_zhaosheng = (ImageView) rootView.findViewById(R.id.iv_zhaosheng_homefragment);
            this.iv_yinji = (ImageView) rootView.findViewById(R.id.iv_yjxunlian_homefragment);
            this.iv_nengli = (ImageView) rootView.findViewById(R.id.iv_nlceshi_homefrgment);
            this.upview1 = (UPMarqueeView) rootView.findViewById(R.id.upview1);

            // These lookups need no cast because findViewById is generic on the support library
            // level this code uses.
            this.iv_live_home = rootView.findViewById(R.id.iv_live_home_new);
            this.iv_yinji_new = rootView.findViewById(R.id.iv_yinji_new);
            this.iv_yikao_new = rootView.findViewById(R.id.iv_yikao_new);
            this.iv_zhaosheng_new = rootView.findViewById(R.id.iv_zhaosheng_new);
            this.iv_guanjia_new = rootView.findViewById(R.id.iv_guanjia_new);
            this.iv_fengmian_new = rootView.findViewById(R.id.iv_fengmian_new);
            this.iv_lingqu_new = rootView.findViewById(R.id.iv_lingqu_new);
            // tv_quanbu_kecheng_new and tv_quanbu_toutiao_new are looked up as
            // tv_kecheng_quanbu_new and tv_toutiao_quanbu_new, the ids onClick compares against.
            this.tv_quanbu_kecheng_new = rootView.findViewById(R.id.tv_kecheng_quanbu_new);
            this.tv_quanbu_toutiao_new = rootView.findViewById(R.id.tv_toutiao_quanbu_new);
            this.tv_zhibo_new = rootView.findViewById(R.id.tv_zhibo_new);
            this.tv_renqun_new = rootView.findViewById(R.id.tv_renqun_new);
            this.tv_time_new = rootView.findViewById(R.id.tv_time_new);
            this.tv_baoming_new = rootView.findViewById(R.id.tv_baoming_new);
            this.lv_toutiao = (ListView) rootView.findViewById(R.id.lv_toutiao);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ImmersionBar from createView is released only if it was created.
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }

    /**
     * Banner pager adapter: one centre-cropped image per banner, whose click target is chosen by
     * the banner's module code.
     */
    class Home_Viewpage_Adapter extends BasePageAdapter<Response_Banner.DataBean.ListBean> {


        public Home_Viewpage_Adapter(List list) {
            super(list);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The application context creates the page view, so the page does not hold a reference
            // to the Activity.
            ImageView imageView = new ImageView(MyApplication.appContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.getInstance().displayImage("http://203.0.113.10/app/" + list.get(position).attachment, imageView, ImageLoaderOptions.fadein_options);
            // The page must be added to the container before it is returned, as ViewPager expects
            // from instantiateItem.
            container.addView(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!check()) {
                        // The banner is read when tapped, from the position this page was created
                        // for.
                        Response_Banner.DataBean.ListBean listBean = list.get(position);
                        // The module checks are separate ifs on distinct string codes, so at most
                        // one matches. A code not listed here does nothing.
                        if ("1".equals(listBean.module)) {
                            Intent intent = new Intent(mMainActivity, Live_Item_Detail_Activity.class);
                            intent.putExtra("CID", listBean.pid);
                            startActivity(intent);
                        }
                        if ("2".equals(listBean.module)) {
                            Intent intent = new Intent(mMainActivity, Video_List_Detail_Activity.class);
                            intent.putExtra("url", listBean.link);
                            intent.putExtra("CID", listBean.pid);
                            intent.putExtra("status", listBean.status);
                            intent.putExtra("order_status", listBean.order_confirm);
                            intent.putExtra("price", listBean.price);
                            startActivity(intent);
                        }
                        if ("3".equals(listBean.module)) {
                            // Module "3" opens nothing; it only shows the link in a toast.
                            MyToast.show(MyApplication.appContext, "link:" + listBean.link);
                        }
                        if ("4".equals(listBean.module)) {
                            Intent intent = new Intent(mMainActivity, YuePu_List_Detail_Activity.class);
                            intent.putExtra("id", listBean.pid);
                            startActivity(intent);
                        }
                        if ("5".equals(listBean.module)) {
                            Intent intent = new Intent(mMainActivity, QA_Activity.class);
                            startActivity(intent);
                        }
                        if ("8".equals(listBean.module)) {
                            Intent intent = new Intent(mMainActivity, News_Details_Activity.class);
                            intent.putExtra("id", listBean.pid);
                            startActivity(intent);
                        }
                        if ("11".equals(listBean.module)) {
                            Intent intent = new Intent(mMainActivity, ZhaoShengActivity.class);
                            startActivity(intent);
                        }
                        if ("13".equals(listBean.module)) {
                            Intent intent = new Intent(mMainActivity, ZiXun_Activity.class);
                            intent.putExtra("url", listBean.link);
                            intent.putExtra("type", listBean.title);
                            startActivity(intent);
                        }
                        if ("14".equals(listBean.module)) {
                            Intent intent = new Intent(mMainActivity, Answer_Activity.class);
                            intent.putExtra("cid", listBean.pid);
                            intent.putExtra("name", "练习");
                            startActivity(intent);
                        }
                        // Module "15" always opens the same booking screen with a fixed cid and
                        // name, ignoring the banner's own fields.
                        if ("15".equals(listBean.module)) {
                            Intent intent = new Intent(mMainActivity, MyCourseYuyueNewActivity.class);
                            intent.putExtra("cid", "1");
                            intent.putExtra("cname", "钢琴演奏小组课");
                            startActivity(intent);
                        }
                    }

                }
            });
            return imageView;
        }
    }

    /**
     * Restarts banner rotation when the fragment returns, clearing any pending step first so two
     * loops do not run at once.
     */
    @Override
    public void onResume() {
        super.onResume();
        // pageNum stays 0 until the first advance, so there is nothing to clear before the loop
        // has ever started.
        if (pageNum != 0) {
            handler.removeMessages(NEXT);
        }
        // While no banners have loaded, rotation is left to requestBanner's success path.
        if (banner_list.size() != 0) {
            showNextPage();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops rotation while the fragment is not visible; onResume starts it again.
        handler.removeMessages(NEXT);
    }

    /**
     * Login gate: it returns true and shows a dialog when no uid is stored, and returns false when
     * one is. Callers act only on false.
     */
    private boolean check() {
        if (TextUtils.isEmpty(SPUserInfoUtils.getUid())) {
            new AlertDialog.Builder(getActivity(), R.style.ConfirmDialogStyle).setTitle("提示").setMessage("你还没有登录!").setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    // Both dialog actions open their screen with FLAG_ACTIVITY_CLEAR_TASK added.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            }).setNeutralButton("去注册", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(getActivity(), RegisterActitity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            }).setNegativeButton("取消", null).show();
            return true;
        } else {
            return false;
        }
    }

    private void requestPingbi() {
        OkHttpUtils
                .post()
                .url("http://203.0.113.10/app/api.php?m=article&a=Androids_state")
                .addParams("accesstoken", "YOUR_ACCESS_TOKEN")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                    }
                });
    }

    /**
     * Asks the server for the current booked live session and opens the player when there is one,
     * or the stopped screen otherwise.
     */
    private void requestHomeLive() {
        OkHttpUtils
                .post()
                .url("http://203.0.113.10/app/api.php?m=course&a=bespoke_live")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response.toString());
                        Gson gson = new Gson();
                        // The string response is parsed here in the callback, so malformed JSON
                        // throws in onResponse instead of reaching onError.
                        HomeLiveBean homeLiveBean = gson.fromJson(response.toString(), HomeLiveBean.class);
                        if (homeLiveBean.getStatus() == 1) {
                            HomeLiveBean.DataBean data = homeLiveBean.getData();
                            HomeLiveBean.DataBean.ListBean listBean = data.getList();
                            //跳转到直播间
                            Intent intent = new Intent(getActivity(), TCLivePlayerActivity.class);
                            // The player's extras mix the session from the response (pid, id,
                            // title, uid, intro, explain) with the stored user's uid, signature,
                            // nickname and token.
                            intent.putExtra("classId", listBean.getPid());
                            intent.putExtra("uid", SPUserInfoUtils.getUid());
                            intent.putExtra("user_sig", SPUserInfoUtils.getUserSig());
                            intent.putExtra("username", SPMyProfileUtils.getNickname());
                            intent.putExtra("token", SPUserInfoUtils.getToken());
                            intent.putExtra("id", listBean.getId());
                            intent.putExtra("tname", listBean.getTitle());
                            intent.putExtra("pusher_id", listBean.getUid());
                            intent.putExtra("pusher_name", listBean.getIntro());
                            intent.putExtra("pusher_avatar", "");//直播的头像
                            intent.putExtra("heart_count", "0");
                            intent.putExtra("member_count", "0");
                            intent.putExtra("group_id", listBean.getExplain());
                            intent.putExtra("play_type", true);
                            intent.putExtra("file_id", "");
                            intent.putExtra("cover_pic", "");
                            intent.putExtra("timestamp", "");
                            intent.putExtra("room_title", "TT");

                            startActivity(intent);
                        } else {
                            // Any status other than 1 means no live session, and the
                            // stopped-broadcast screen opens instead.
                            startActivity(new Intent(getActivity(), TCPlayerStopActivity.class));
                        }
                    }
                });
    }

    /**
     * Fetches the mini home data: the featured live course for the header card and the headline
     * articles for lv_toutiao.
     */
    private void requestData() {
        OkHttpUtils
                .get()
                .url("http://203.0.113.10/app/api.php?m=bespoke&a=showList_mini")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response.toString());
                        JsonValidator jsonValidator = new JsonValidator();
                        // The body is checked as JSON first, so a non-JSON reply is ignored
                        // instead of making Gson throw.
                        if (jsonValidator.validate(response.toString())) {
                            Gson gson = new Gson();
                            HomeNewBean homeNewBean = gson.fromJson(response.toString(), HomeNewBean.class);
                            if (homeNewBean.getStatus() == 1) {
                                HomeNewBean.DataBean.LiveCourseBean live_course = homeNewBean.getData().getLive_course();
                                // The live course is bound before the articles, and it also stores
                                // the id, status and price used by tv_baoming_new.
                                setView(live_course);
                                List<HomeNewBean.DataBean.ArticleBean> article = homeNewBean.getData().getArticle();
                                // An empty or missing article list keeps the rows already shown
                                // instead of clearing them.
                                if (article != null && article.size() != 0) {
                                    if (mList != null)
                                        mList.clear();
                                    mList.addAll(article);
                                    homeNewAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Binds the headline list to mList; the click handler reads the same list by position, so list
     * and adapter must change together.
     */
    private void setAdapter() {
        homeNewAdapter = new HomeNewAdapter(getActivity(), mList);
        viewHolder.lv_toutiao.setAdapter(homeNewAdapter);

        viewHolder.lv_toutiao.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), News_Details_Activity.class);
                HomeNewBean.DataBean.ArticleBean articleBean = mList.get(position);

                intent.putExtra("title", articleBean.getTitle());
                // Article time is in seconds and is multiplied by 1000 for Date; "60" becomes
                // 60000 ms. The value must parse as a long.
                intent.putExtra("time", DateUtils.formatTimesTampDate(new Date(Long.valueOf(articleBean.getTime()) * 1000)));
                intent.putExtra("uid", articleBean.getUid());
                // The article id is sent twice, as "modules" and as "id".
                intent.putExtra("modules", articleBean.getId());
                intent.putExtra("name", articleBean.getSubtitle());
                intent.putExtra("id", articleBean.getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Fills the live course card and keeps the fields the sign-up button sends later.
     */
    private void setView(HomeNewBean.DataBean.LiveCourseBean live_course) {
        Glide.with(getActivity()).load("http://203.0.113.10/app/" + live_course.getAttachment()).into(viewHolder.iv_fengmian_new);
        // Start time also comes in seconds, so it is scaled to milliseconds before formatting.
        viewHolder.tv_time_new.setText("开播时间: " + DateUtils.formatCustomDate(new Date(Long.valueOf(live_course.getTime()) * 1000)));
        viewHolder.tv_renqun_new.setText("适合人群: " + live_course.getIntro());
        id = live_course.getId();
        mStatus = live_course.getStatus();
        mPrice = live_course.getPrice();
    }
}
