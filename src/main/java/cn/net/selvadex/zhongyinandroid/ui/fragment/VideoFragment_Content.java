/*
 * Shows a course's chapters as expandable header rows in a ListView, each with a tab strip of
 * sections and a list of lessons, and decides what happens when a lesson is tapped. setListall and
 * setmSuperVideoPlayer supply the data and the shared player; onCreateView then builds one header
 * per chapter, and a section's lesson list is filled lazily by initdata when its tab first appears
 * or is selected. A lesson tap either moves the player into the activity's video container and
 * starts it, shows a purchase prompt, or shows a share prompt, depending on the pay order values
 * and the lesson's order field. After a confirmed share, a ShareVideoEvent on EventBus plays the
 * last tapped lesson and reports the share to the server. Each lesson row's like icon toggles a
 * server-side mark and the adapter's collectMap.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.BasePageAdapter;
import cn.net.selvadex.zhongyinandroid.adapter.Course_PageAdapder;
import cn.net.selvadex.zhongyinandroid.bean.BigCourseBean;
import cn.net.selvadex.zhongyinandroid.bean.MyResponse;
import cn.net.selvadex.zhongyinandroid.bean.PracticeCourseBean;
import cn.net.selvadex.zhongyinandroid.bean.Small_Course;
import cn.net.selvadex.zhongyinandroid.data.VideoOrderData;
import cn.net.selvadex.zhongyinandroid.event.ShareEvent;
import cn.net.selvadex.zhongyinandroid.event.ShareVideoEvent;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.global.ShareVideoState;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DensityUtil;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.AllInfo;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.RequestJifenData;
import cn.net.selvadex.zhongyinandroid.ui.anim.HeightAnim;
import cn.net.selvadex.zhongyinandroid.ui.widget.PagerSlidingTab;
import cn.net.selvadex.zhongyinandroid.utils.StringUtils;
import cn.net.selvadex.zhongyinandroid.utils.VideoUrlUtils;
import cn.net.selvadex.zhongyinandroid.videolist.VideoPlayView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Fragment that needs setListall and setmSuperVideoPlayer called before its view is created,
 * because onCreateView iterates listall and every play path uses the player; it registers itself
 * on EventBus in onCreateView and unregisters in onDestroy.
 */
public class VideoFragment_Content extends BaseFragment {

    /**
     * Chapters shown as header rows; an index into this list is stored in each header's indicator
     * tag and is how initdata finds a chapter again.
     */
    private ArrayList<AllInfo> listall;
    private MyAdapter myAdapter;
    private Course_PageAdapder course_pageAdapder;
    private List<Course_PageAdapder> course_pageAdapders = new ArrayList<>();
    private boolean isShowed;
    /**
     * Natural height of a lesson container, measured once per header on its first layout; one
     * field serves every header, so it holds the value from the last header measured and every
     * expand or collapse animation uses it.
     */
    private int height;
    private ArrayList<PracticeCourseBean> practice_listall;
    /**
     * Built in code rather than inflated; it holds only header views, one per chapter.
     */
    private ListView listView;
    /**
     * Lesson most recently tapped; onMoonEvent plays this lesson, so it must be set by a tap
     * before a ShareVideoEvent arrives.
     */
    private Small_Course small_course;
    /**
     * Id of the last lesson chosen for playback or sharing, written on every branch that plays or
     * confirms a share.
     */
    private String moudle;
    private String liveVideo;
    /**
     * Activity container the player is moved into; it is looked up on the activity, so the host
     * layout must contain video_container.
     */
    private FrameLayout frameLayout;
    /**
     * Player shared with the hosting activity; this fragment only detaches it, re-adds it to
     * frameLayout, sizes it and starts URLs on it.
     */
    VideoPlayView mSuperVideoPlayer;
    /**
     * Pay order passed in by setListall; when it equals "1" every tapped lesson plays with no
     * purchase or share prompt.
     */
    private String mPayOrder;
    /**
     * Starts as "2", so order-"2" lessons show the share prompt; onMoonEvent sets it to "1", after
     * which those lessons play directly.
     */
    private String mOrder = "2";
    /**
     * Row position and row view remembered when the share dialog is confirmed.
     */
    private int mPosition;
    private View mView;
    /**
     * Course id sent with the share report in requestShare.
     */
    private String mCid;

    public void setPractice_listall(ArrayList<PracticeCourseBean> practice_listall) {
        this.practice_listall = practice_listall;
    }

    /**
     * Must run before onCreateView; order is stored as mPayOrder and cid as mCid for the share
     * report.
     */
    public void setListall(String order, String cid, ArrayList<AllInfo> listall) {
        this.listall = listall;
        mCid = cid;
        mPayOrder = order;
    }

    /**
     * Also installs a completion listener that only shows a toast when playback ends; call this
     * before any lesson tap, since every play path dereferences the player.
     */
    public void setmSuperVideoPlayer(VideoPlayView mSuperVideoPlayer) {
        this.mSuperVideoPlayer = mSuperVideoPlayer;
        this.mSuperVideoPlayer.setCompletionListener(new VideoPlayView.CompletionListener() {
            @Override
            public void completion(IMediaPlayer mp) {
                MyToast.showToast("播放完成,学习下一节吧!");
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // onCreateView from failing; onDestroy pairs with this.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Found on the activity, not in this fragment's view, because the player sits above the
        // list in the activity layout.
        frameLayout = (FrameLayout) getActivity().findViewById(R.id.video_container);
        listView = new ListView(inflater.getContext());
        listView.setDividerHeight(0);
        listView.setSelected(true);
        // One header view per chapter; an empty listall yields a list with no rows.
        for (int i = 0; i < listall.size(); i++) {
            View inflate = inflater.inflate(R.layout.course_content, null);
            // Root tag keeps the chapter index with the inflated header.
            inflate.setTag(i);
            final ViewHolder viewholder = new ViewHolder(inflate);
            AllInfo allInfo = listall.get(i);
            viewholder.tv_course_name.setText(allInfo.getBigCoursename());
            // The header bar's tag is its expanded flag; false means collapsed, matching the zero
            // height set after first layout.
            viewholder.ly_course.setTag(false);
            viewholder.ly_course.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Boolean tag = (Boolean) v.getTag();
                    HeightAnim anim;
                    // Expanded headers animate from height to 0 and show the down arrow; collapsed
                    // ones animate from 0 to height and show the up arrow, then the flag flips so
                    // the next tap reverses.
                    if (tag) {
                        anim = new HeightAnim(viewholder.course_container, height, 0);
                        viewholder.iv_jiantou.setImageDrawable(getResources().getDrawable(R.drawable.ic_down));
                    } else {
                        anim = new HeightAnim(viewholder.course_container, 0, height);
                        viewholder.iv_jiantou.setImageDrawable(getResources().getDrawable(R.drawable.ic_up));
                    }

                    anim.start(500);
                    v.setTag(!tag);
                }
            });


            // Collects one section name per section of this chapter; these become the tab titles,
            // in the same order as allInfo.getList(), so tab position equals section index in
            // initdata.
            ArrayList<String> courseCount = new ArrayList<>();
            for (int j = 0; j < allInfo.getList().size(); j++) {
                BigCourseBean bigCourseBean = allInfo.getList().get(j);
                courseCount.add(bigCourseBean.getName());
                List<Small_Course> list = bigCourseBean.getList();
            }
            // The pager only carries titles for the tab strip; lessons are shown in
            // courses_listview below it.
            CourseAdapter courseAdapter = new CourseAdapter(courseCount);
            viewholder.course_tab_viewpage.setAdapter(courseAdapter);
            // Pager tag records whether page 0's lessons have been loaded from the scroll
            // callback.
            viewholder.course_tab_viewpage.setTag(false);
            viewholder.indicator.setViewPager(viewholder.course_tab_viewpage);
            // Chapter index for initdata, which reads it back to pick the chapter.
            viewholder.indicator.setTag(i);
            viewholder.indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // The first scroll report at page 0 loads that section's lessons and flips the
                    // pager tag, so later scrolls back to page 0 don't rebuild the adapter; later
                    // page changes load through onPageSelected.
                    if (position == 0 && !(boolean) viewholder.course_tab_viewpage.getTag()) {
                        initdata(position, viewholder);
                        viewholder.course_tab_viewpage.setTag(true);
                    }

                }

                @Override
                public void onPageSelected(int position) {
                    // Every page change rebuilds the lesson list for that section, resetting its
                    // selection to row 0.
                    initdata(position, viewholder);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });


            //列表体的高度
            viewholder.course_container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener first makes this run once; the height change below
                    // would otherwise trigger another layout pass and another call.
                    viewholder.course_container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Captures the container's laid-out height before collapsing it, so expand
                    // animations know their target.
                    height = viewholder.course_container.getHeight();
                    ViewGroup.LayoutParams layoutParams = viewholder.course_container.getLayoutParams();
                    // Collapsed to zero height, so every chapter starts closed, matching the false
                    // expanded flag.
                    layoutParams.height = 0;
                    viewholder.course_container.setLayoutParams(layoutParams);

                }
            });
            // Headers are added before any adapter is set; onStart's setAdapter call is what wraps
            // them for display.
            listView.addHeaderView(inflate);
        }

        return listView;
    }

    /**
     * Builds a fresh MyAdapter for section c_position of the chapter stored in the indicator tag
     * and wires lesson taps; each call replaces the previous adapter and click listener of that
     * header's lesson list.
     */
    private void initdata(final int c_position, final ViewHolder viewholder) {
        // The chapter index comes from the tag, not from a captured loop variable, so the listener
        // works for any header passed in.
        final int tag = (int) viewholder.indicator.getTag();
        AllInfo allInfo = listall.get(tag);
        BigCourseBean bigCourseBean = allInfo.getList().get(c_position);
        final List<Small_Course> list = bigCourseBean.getList();
        // Lesson list is captured by the click handlers below, whose like requests send
        // list.get(position).id.
        final MyAdapter myAdapter = new MyAdapter(MyApplication.appContext, list);
        // Row 0 is highlighted as soon as the list appears, before anything has played.
        myAdapter.setSelectedItem(0);
        viewholder.courses_listview.setAdapter(myAdapter);
        // Branch order decides the result: an outer pay order "1" plays; else a global pay order
        // "1" plays; else with the purchase bar visible an order "0" lesson prompts to buy and an
        // order "2" lesson prompts to share or plays after sharing; else an order "1" lesson
        // plays. A tap on an order "0" or "2" lesson while the purchase bar is gone matches no
        // branch and does nothing.
        viewholder.courses_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                AllInfo allInfo = listall.get(tag);
                BigCourseBean bigCourseBean = allInfo.getList().get(c_position);
                // Looked up again from listall at tap time and stored in the field, so onMoonEvent
                // can play this lesson later.
                small_course = bigCourseBean.list.get(position);
                // Visibility of the purchase bar in the activity is used below to decide whether
                // unpaid lessons need a prompt.
                View viewById = getActivity().findViewById(R.id.bottom_pay);
                // String comparison with a null check; a null or other value skips to the next
                // condition.
                if (mPayOrder != null && mPayOrder.equals("1")) {
                    ShareVideoState shareVideoState = new ShareVideoState();
                    shareVideoState.setModule(small_course.id);
                    moudle = small_course.id;
                    // A view can have only one parent, so the player is removed before being added
                    // again; removeView does nothing if it is not a child here.
                    frameLayout.removeView(mSuperVideoPlayer);
                    // Inserted at child index 2, which requires the container to already hold at
                    // least two children; the 260dp height is then replaced by setPlayer.
                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getActivity(), 260));
                    frameLayout.addView(mSuperVideoPlayer, 2, params2);
                    mSuperVideoPlayer.setVisibility(View.VISIBLE);
                    setPlayer();
                    // The lesson's playback field is turned into a URL; an empty result shows an
                    // error toast and plays nothing.
                    String playUrl = VideoUrlUtils.analysisVideoUrl(small_course.playback);
                    if (!StringUtils.isEmpty(playUrl)) {
                        mSuperVideoPlayer.start(playUrl);
                        // Called only after a non-empty URL has started.
                        RequestJifenData.requestData("2", "0");
                    } else {
                        MyToast.showToast("视频地址无效");
                    }
                    // Moves the highlight to the tapped row and redraws so getView picks up the
                    // new selected state.
                    myAdapter.setSelectedItem(position);
                    myAdapter.notifyDataSetChanged();
                    Boolean aBoolean = myAdapter.collectMap.get(position);
                    // The like listener is attached only to the tapped row's view, so a row's like
                    // icon responds only after that row has been tapped.
                    ImageView image = (ImageView) view.findViewById(R.id.video_like);
                    image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Current mark state decides the request: marked rows send a delete,
                            // unmarked rows an add, both with module "2", type "1" and the lesson
                            // id as pid.
                            if (myAdapter.collectMap.get(position)) {
                                // The server message is always shown; only status 1 flips
                                // collectMap, so a failed request leaves the icon as it was.
                                OkHttpUtils.post().url("http://203.0.113.1/gywl/api.php?m=mark&a=del").addParams("accesstoken", SPUserInfoUtils.getToken()).addParams("module", "2").addParams("type", "1").addParams("pid", list.get(position).id).build().execute(new MyResponseCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        MyToast.showToast("网络异常,请稍后重试");
                                    }

                                    @Override
                                    public void onResponse(MyResponse response, int id) {
                                        MyToast.show(MyApplication.appContext, response.msg);
                                        if (response.status == 1) {
                                            myAdapter.collectMap.put(position, false);
                                            myAdapter.notifyDataSetChanged();
                                        }

                                    }
                                });
                            } else {
                                OkHttpUtils.post().url("http://203.0.113.1/gywl/api.php?m=mark&a=add").addParams("module", "2").addParams("type", "1").addParams("accesstoken", SPUserInfoUtils.getToken()).addParams("pid", list.get(position).id).build().execute(new MyResponseCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        MyToast.showToast("网络异常,请稍后重试");
                                    }

                                    @Override
                                    public void onResponse(MyResponse response, int id) {
                                        MyToast.show(MyApplication.appContext, response.msg);
                                        if (response.status == 1) {
                                            myAdapter.collectMap.put(position, true);
                                            myAdapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                            }
                        }
                    });
                } else if (VideoOrderData.payOrder != null && VideoOrderData.payOrder.equals("1")){
                    // Reached when mPayOrder is not "1" but the global VideoOrderData.payOrder is;
                    // the steps are the same as the first branch.
                    ShareVideoState shareVideoState = new ShareVideoState();
                    shareVideoState.setModule(small_course.id);
                    moudle = small_course.id;
                    frameLayout.removeView(mSuperVideoPlayer);
                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getActivity(), 260));
                    frameLayout.addView(mSuperVideoPlayer, 2, params2);
                    mSuperVideoPlayer.setVisibility(View.VISIBLE);
                    setPlayer();
                    String playUrl = VideoUrlUtils.analysisVideoUrl(small_course.playback);
                    if (!StringUtils.isEmpty(playUrl)) {
                        mSuperVideoPlayer.start(playUrl);
                        RequestJifenData.requestData("2", "0");
                    } else {
                        MyToast.showToast("视频地址无效");
                    }
                    myAdapter.setSelectedItem(position);
                    myAdapter.notifyDataSetChanged();
                    Boolean aBoolean = myAdapter.collectMap.get(position);
                    ImageView image = (ImageView) view.findViewById(R.id.video_like);
                    image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (myAdapter.collectMap.get(position)) {
                                OkHttpUtils.post().url("http://203.0.113.1/gywl/api.php?m=mark&a=del").addParams("accesstoken", SPUserInfoUtils.getToken()).addParams("module", "2").addParams("type", "1").addParams("pid", list.get(position).id).build().execute(new MyResponseCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        MyToast.showToast("网络异常,请稍后重试");
                                    }

                                    @Override
                                    public void onResponse(MyResponse response, int id) {
                                        MyToast.show(MyApplication.appContext, response.msg);
                                        if (response.status == 1) {
                                            myAdapter.collectMap.put(position, false);
                                            myAdapter.notifyDataSetChanged();
                                        }

                                    }
                                });
                            } else {
                                OkHttpUtils.post().url("http://203.0.113.1/gywl/api.php?m=mark&a=add").addParams("module", "2").addParams("type", "1").addParams("accesstoken", SPUserInfoUtils.getToken()).addParams("pid", list.get(position).id).build().execute(new MyResponseCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        MyToast.showToast("网络异常,请稍后重试");
                                    }

                                    @Override
                                    public void onResponse(MyResponse response, int id) {
                                        MyToast.show(MyApplication.appContext, response.msg);
                                        if (response.status == 1) {
                                            myAdapter.collectMap.put(position, true);
                                            myAdapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                            }
                        }
                    });
                }else if (viewById.getVisibility() != View.GONE && "0".equals(small_course.order)) {
                    // Order "0" means unbought while the purchase bar shows; the dialog only
                    // informs and its button just closes it.
                    AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.ConfirmDialogStyle)
                            .setTitle("提示")
                            .setMessage("你还没有购买,请点击立即购买!")
                            .setNegativeButton("确定", null)
                            .show();
                } else if (viewById.getVisibility() != View.GONE && "2".equals(small_course.order)) {
                    // Until a share has been completed mOrder is "2" and the user is asked to
                    // share; after onMoonEvent sets it to "1", order-"2" lessons play directly.
                    if ("2".equals(mOrder)) {
                        AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.ConfirmDialogStyle)
                                .setTitle("提示")
                                .setMessage("分享可免费观看")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Confirming does not start playback; it records the row,
                                        // highlights it, wires its like icon and posts a
                                        // ShareEvent, and playback waits for a ShareVideoEvent
                                        // handled by onMoonEvent.
                                        mPosition = position;
                                        mView = view;
                                        ShareVideoState shareVideoState = new ShareVideoState();
                                        shareVideoState.setModule(small_course.id);
                                        moudle = small_course.id;
                                        myAdapter.setSelectedItem(position);
                                        myAdapter.notifyDataSetChanged();
                                        Boolean aBoolean = myAdapter.collectMap.get(mPosition);
                                        ImageView image = (ImageView) mView.findViewById(R.id.video_like);
                                        image.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (myAdapter.collectMap.get(position)) {
                                                    OkHttpUtils.post().url("http://203.0.113.1/gywl/api.php?m=mark&a=del").addParams("accesstoken", SPUserInfoUtils.getToken()).addParams("module", "2").addParams("type", "1").addParams("pid", list.get(position).id).build().execute(new MyResponseCallback() {
                                                        @Override
                                                        public void onError(Call call, Exception e, int id) {
                                                            MyToast.showToast("网络异常,请稍后重试");
                                                        }

                                                        @Override
                                                        public void onResponse(MyResponse response, int id) {
                                                            MyToast.show(MyApplication.appContext, response.msg);
                                                            if (response.status == 1) {
                                                                myAdapter.collectMap.put(position, false);
                                                                myAdapter.notifyDataSetChanged();
                                                            }

                                                        }
                                                    });
                                                } else {
                                                    OkHttpUtils.post().url("http://203.0.113.1/gywl/api.php?m=mark&a=add").addParams("module", "2").addParams("type", "1").addParams("accesstoken", SPUserInfoUtils.getToken()).addParams("pid", list.get(position).id).build().execute(new MyResponseCallback() {
                                                        @Override
                                                        public void onError(Call call, Exception e, int id) {
                                                            MyToast.showToast("网络异常,请稍后重试");
                                                        }

                                                        @Override
                                                        public void onResponse(MyResponse response, int id) {
                                                            MyToast.show(MyApplication.appContext, response.msg);
                                                            if (response.status == 1) {
                                                                myAdapter.collectMap.put(position, true);
                                                                myAdapter.notifyDataSetChanged();
                                                            }
                                                        }
                                                    });
                                                }
                                            }
                                        });
                                        // The share request goes out on the bus for another
                                        // subscriber to handle.
                                        EventBus.getDefault().post(new ShareEvent("www.baidu.com", "1", "inwave"));
                                    }
                                })
                                .setNegativeButton("取消", null)
                                .show();
                    } else if ("1".equals(mOrder)) {
                        // Shared-access lesson after a completed share; same play steps as the
                        // first branch.
                        ShareVideoState shareVideoState = new ShareVideoState();
                        shareVideoState.setModule(small_course.id);
                        moudle = small_course.id;
                        frameLayout.removeView(mSuperVideoPlayer);
                        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getActivity(), 260));
                        frameLayout.addView(mSuperVideoPlayer, 2, params2);
                        mSuperVideoPlayer.setVisibility(View.VISIBLE);
                        setPlayer();
                        String playUrl = VideoUrlUtils.analysisVideoUrl(small_course.playback);
                        if (!StringUtils.isEmpty(playUrl)) {
                            mSuperVideoPlayer.start(playUrl);
                            RequestJifenData.requestData("2", "0");
                        } else {
                            MyToast.showToast("视频地址无效");
                        }
                        myAdapter.setSelectedItem(position);
                        myAdapter.notifyDataSetChanged();
                        Boolean aBoolean = myAdapter.collectMap.get(position);
                        ImageView image = (ImageView) view.findViewById(R.id.video_like);
                        image.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (myAdapter.collectMap.get(position)) {
                                    OkHttpUtils.post().url("http://203.0.113.1/gywl/api.php?m=mark&a=del").addParams("accesstoken", SPUserInfoUtils.getToken()).addParams("module", "2").addParams("type", "1").addParams("pid", list.get(position).id).build().execute(new MyResponseCallback() {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            MyToast.showToast("网络异常,请稍后重试");
                                        }

                                        @Override
                                        public void onResponse(MyResponse response, int id) {
                                            MyToast.show(MyApplication.appContext, response.msg);
                                            if (response.status == 1) {
                                                myAdapter.collectMap.put(position, false);
                                                myAdapter.notifyDataSetChanged();
                                            }

                                        }
                                    });
                                } else {
                                    OkHttpUtils.post().url("http://203.0.113.1/gywl/api.php?m=mark&a=add").addParams("module", "2").addParams("type", "1").addParams("accesstoken", SPUserInfoUtils.getToken()).addParams("pid", list.get(position).id).build().execute(new MyResponseCallback() {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            MyToast.showToast("网络异常,请稍后重试");
                                        }

                                        @Override
                                        public void onResponse(MyResponse response, int id) {
                                            MyToast.show(MyApplication.appContext, response.msg);
                                            if (response.status == 1) {
                                                myAdapter.collectMap.put(position, true);
                                                myAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    });
                                }
                            }
                        });
                    }
                } else if ("1".equals(small_course.order)) {
                    // Order "1" lessons play whether or not the purchase bar is visible, as long
                    // as no earlier branch matched.
                    ShareVideoState shareVideoState = new ShareVideoState();
                    shareVideoState.setModule(small_course.id);
                    moudle = small_course.id;
                    frameLayout.removeView(mSuperVideoPlayer);
                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getActivity(), 260));
                    frameLayout.addView(mSuperVideoPlayer, 2, params2);
                    mSuperVideoPlayer.setVisibility(View.VISIBLE);
                    setPlayer();
                    String playUrl = VideoUrlUtils.analysisVideoUrl(small_course.playback);
                    if (!StringUtils.isEmpty(playUrl)) {
                        mSuperVideoPlayer.start(playUrl);
                        RequestJifenData.requestData("2", "0");
                    } else {
                        MyToast.showToast("视频地址无效");
                    }
                    myAdapter.setSelectedItem(position);
                    myAdapter.notifyDataSetChanged();
                    Boolean aBoolean = myAdapter.collectMap.get(position);
                    ImageView image = (ImageView) view.findViewById(R.id.video_like);
                    image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (myAdapter.collectMap.get(position)) {
                                OkHttpUtils.post().url("http://203.0.113.1/gywl/api.php?m=mark&a=del").addParams("accesstoken", SPUserInfoUtils.getToken()).addParams("module", "2").addParams("type", "1").addParams("pid", list.get(position).id).build().execute(new MyResponseCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        MyToast.showToast("网络异常,请稍后重试");
                                    }

                                    @Override
                                    public void onResponse(MyResponse response, int id) {
                                        MyToast.show(MyApplication.appContext, response.msg);
                                        if (response.status == 1) {
                                            myAdapter.collectMap.put(position, false);
                                            myAdapter.notifyDataSetChanged();
                                        }

                                    }
                                });
                            } else {
                                OkHttpUtils.post().url("http://203.0.113.1/gywl/api.php?m=mark&a=add").addParams("module", "2").addParams("type", "1").addParams("accesstoken", SPUserInfoUtils.getToken()).addParams("pid", list.get(position).id).build().execute(new MyResponseCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        MyToast.showToast("网络异常,请稍后重试");
                                    }

                                    @Override
                                    public void onResponse(MyResponse response, int id) {
                                        MyToast.show(MyApplication.appContext, response.msg);
                                        if (response.status == 1) {
                                            myAdapter.collectMap.put(position, true);
                                            myAdapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Tab pages are blank; the adapter exists so the tab strip gets one titled tab per section
     * name.
     */
    class CourseAdapter extends BasePageAdapter<String> {

        public CourseAdapter(List list) {
            super(list);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is an empty TextView added to the container and returned as the page key.
            TextView textView = new TextView(getContext());
            container.addView(textView);
            return textView;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come in the order the names were collected, so tab index equals section
            // index.
            return list.get(position);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // ListView wraps its header views in a header adapter whenever setAdapter is called, even
        // with null, so this call is what makes the chapter headers appear; it runs on each start
        // after onCreateView has added them.
        listView.setAdapter(null);
    }

    /**
     * Sizes the player to the full display width at a 16:9 ratio; for a 1080-pixel-wide display
     * the height becomes 1080 * 9 / 16 = 607 with integer division.
     */
    private void setPlayer() {
        WindowManager wm = getActivity().getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        // Writes into the current layout params, replacing the 260dp height set just before the
        // call.
        mSuperVideoPlayer.getLayoutParams().height = (width * 9 / 16);
        mSuperVideoPlayer.getLayoutParams().width = width;
    }

    /**
     * Looks up the views of one course_content header; course_name and tv_course_name use
     * different ids, and only tv_course_name receives the chapter name.
     */
    public static class ViewHolder {
        public View rootView;
        public LinearLayout course_container;
        public PagerSlidingTab indicator;
        public ViewPager course_tab_viewpage;
        public TextView course_name, tv_course_name;
        public ListView courses_listview;
        public LinearLayout ly_course;
        public ImageView iv_jiantou;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.course_name = (TextView) rootView.findViewById(R.id.course_name);
            this.course_container = (LinearLayout) rootView.findViewById(R.id.course_container);
            this.indicator = (PagerSlidingTab) rootView.findViewById(R.id.indicator);
            this.course_tab_viewpage = (ViewPager) rootView.findViewById(R.id.course_tab_viewpage);
            this.courses_listview = (ListView) rootView.findViewById(R.id.courses_listview);
            this.ly_course = (LinearLayout) rootView.findViewById(R.id.ly_course);
            this.tv_course_name = (TextView) rootView.findViewById(R.id.course_names);
            this.iv_jiantou = (ImageView) rootView.findViewById(R.id.iv_jiantou);

        }
    }


    /**
     * Returns the row view for adapter position pos: the on-screen child if visible, otherwise a
     * new view built by the adapter.
     */
    public View getViewByPosition(int pos, ListView listView) {
        final int firstListItemPosition = listView.getFirstVisiblePosition();
        final int lastListItemPosition = firstListItemPosition + listView.getChildCount() - 1;
        // Example: first visible 5 and 4 children gives last visible 8; pos 10 is off screen and
        // is built by getView with no view to reuse.
        if (pos < firstListItemPosition || pos > lastListItemPosition) {
            return listView.getAdapter().getView(pos, null, listView);
        } else {
            // For pos 7 with first visible 5, the child index is 2.
            final int childIndex = pos - firstListItemPosition;
            return listView.getChildAt(childIndex);
        }
    }

    // Plays the selected course on the main thread once a ShareVideoEvent arrives
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(ShareVideoEvent moonEvent) {
        // Switching mOrder to "1" makes later order-"2" taps play directly instead of asking to
        // share again.
        mOrder = "1";
        AllInfo allInfo = listall.get(0);
        BigCourseBean bigCourseBean = allInfo.getList().get(0);
        final List<Small_Course> list = bigCourseBean.getList();
        final MyAdapter myAdapter = new MyAdapter(MyApplication.appContext, list);
        // Same detach, re-add and resize steps as a tap, applied to the last tapped lesson in
        // small_course.
        frameLayout.removeView(mSuperVideoPlayer);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getActivity(), 260));
        frameLayout.addView(mSuperVideoPlayer, 2, params2);
        mSuperVideoPlayer.setVisibility(View.VISIBLE);
        setPlayer();
        // An empty URL shows the error toast, but the share report below is still sent.
        String playUrl = VideoUrlUtils.analysisVideoUrl(small_course.playback);
        if (!StringUtils.isEmpty(playUrl)) {
            mSuperVideoPlayer.start(playUrl);
            RequestJifenData.requestData("2", "0");
        } else {
            MyToast.showToast("视频地址无效");
        }
        // Reports the share after playback is started, regardless of whether the URL was valid.
        requestShare();
    }

    /**
     * Posts the share record with token, course id mCid, module "2" and user id; network errors
     * are ignored, and the reply is parsed with Gson but its status triggers no change.
     */
    private void requestShare() {
        OkHttpUtils.post().url("http://203.0.113.1/gywl/api.php?m=course&a=share_add").addParams("accesstoken", SPUserInfoUtils.getToken()).addParams("cid", mCid).addParams("module", "2").addParams("uid", SPUserInfoUtils.getUid()).
                build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                MyResponse myResponse = gson.fromJson(response.toString(), MyResponse.class);
                if (myResponse.status == 1) {
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onCreateView so the bus no longer delivers events to
        // a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Lesson row adapter for one section; it keeps its own copy of the lesson list, the liked
     * state per row and a single highlighted row.
     */
    class MyAdapter extends BaseAdapter {
        Context context;
        boolean IsShoucang;
        /**
         * Row position to liked flag, filled for every row at construction so getView can unbox it
         * without a missing key; the like handlers update it after a successful server reply.
         */
        Map<Integer, Boolean> collectMap = new HashMap<>();
        List<Small_Course> listCourses = new ArrayList<>();

        /**
         * Rows absent from the array read as false, so only rows put as true are highlighted.
         */
        SparseBooleanArray selected;
        boolean isSingle = true;
        /**
         * Last selected position, or -1 before any selection.
         */
        int old = -1;

        public MyAdapter(Context context, List<Small_Course> list) {
            this.context = context;
            this.selected = new SparseBooleanArray(1);
            // Copies the given lessons, so later changes to the caller's list don't change this
            // adapter's rows.
            this.listCourses.clear();
            this.listCourses.addAll(list);
            // A collect value of "1" marks a row liked; any other value, including null, marks it
            // not liked.
            for (int i = 0; i < listCourses.size(); i++) {
                if ("1".equals(listCourses.get(i).collect)) {
                    collectMap.put(i, true);
                } else {
                    collectMap.put(i, false);
                }
            }
        }

        @Override
        public int getCount() {
            return listCourses.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        class ViewHolder {
            public TextView textView;
            public ImageView play, like;
            public LinearLayout container;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Recycled rows keep their looked-up views in the tag, so findViewById runs only when
            // a row is first inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_video_list, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.textView = (TextView) convertView.findViewById(R.id.video_name);
                viewHolder.play = (ImageView) convertView.findViewById(R.id.video_play);
                viewHolder.like = (ImageView) convertView.findViewById(R.id.video_like);
                viewHolder.container = (LinearLayout) convertView.findViewById(R.id.container);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Every bind sets both the like icon and the highlight, so a recycled view never keeps
            // another row's state.
            if (collectMap.get(position)) {
                viewHolder.like.setImageResource(R.drawable.zy02_live_shoucang);
            } else {
                viewHolder.like.setImageResource(R.drawable.zy02_live_weishoucang);
            }
            if (selected.get(position)) {
                viewHolder.container.setBackground(getResources().getDrawable(R.drawable.yuanjiaojvxing_red_01));
                viewHolder.play.setImageResource(R.drawable.video_play_press);
            } else {
                viewHolder.container.setBackground(getResources().getDrawable(R.drawable.yuanjiaojvxing_gray));
                viewHolder.play.setImageResource(R.drawable.video_play);
            }
            viewHolder.textView.setText(listCourses.get(position).title);
            return convertView;
        }

        /**
         * Keeps at most one highlighted row: the previous one is cleared before the new one is
         * set.
         */
        public void setSelectedItem(int selected) {
            // Example: first call with 0 finds old at -1, clears nothing and sets 0; a later call
            // with 3 clears 0, sets 3 and stores 3 as old.
            isSingle = (old != -1);
            if (isSingle) this.selected.put(old, false);
            this.selected.put(selected, true);
            old = selected;
        }
    }
}
