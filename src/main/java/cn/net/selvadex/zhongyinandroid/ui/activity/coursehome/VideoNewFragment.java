/*
 * Lists the videos of one course and plays a chosen one in a shared VideoPlayView placed into the
 * hosting activity's video container. The host must call setmResponse before the view is created,
 * because onCreateView reads the video list from it, and setmSuperVideoPlayer before any item is
 * tapped. Items whose duration field is "1" play at once. Other items play at once only after a
 * share has been done in this fragment; until then they show a dialog that posts a ShareEvent.
 * When a ShareVideoEvent arrives over EventBus, the saved item plays, the share is reported to the
 * server, and later taps skip the dialog. The static AppGlobal.mPosition links the playing item to
 * the completion listener, which marks that item and reports the finished lesson.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.coursehome;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.CourseIntroAdapter;
import cn.net.selvadex.zhongyinandroid.bean.CourseHomeBean;
import cn.net.selvadex.zhongyinandroid.bean.MyResponse;
import cn.net.selvadex.zhongyinandroid.event.ShareEvent;
import cn.net.selvadex.zhongyinandroid.event.ShareVideoEvent;
import cn.net.selvadex.zhongyinandroid.global.AppGlobal;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DensityUtil;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.RequestJifenData;
import cn.net.selvadex.zhongyinandroid.ui.fragment.BaseFragment;
import cn.net.selvadex.zhongyinandroid.ui.widget.MyListView;
import cn.net.selvadex.zhongyinandroid.utils.StringUtils;
import cn.net.selvadex.zhongyinandroid.utils.VideoUrlUtils;
import cn.net.selvadex.zhongyinandroid.videolist.VideoPlayView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class VideoNewFragment extends BaseFragment {
    /**
     * Supplied by the host and moved in and out of the activity's video container on each play.
     */
    VideoPlayView mSuperVideoPlayer;
    private List<CourseHomeBean.DataBean.LiveVideoBean> mList;
    public TextView class_desc;
    public ListView listView;
    private FrameLayout frameLayout;
    CourseHomeBean mResponse;
    private MyListView mLv_live_intro;
    private CourseIntroAdapter courseIntroAdapter;
    private String mCid;
    /**
     * "2" until a ShareVideoEvent arrives, then "1" for the rest of this fragment's life, which
     * lets gated items play without the share dialog.
     */
    private String mOrder = "2";
    /**
     * The row chosen in the share dialog, played by onMoonEvent once the share event comes back.
     */
    private int mPosition;
    private String mUid;
    private String mClassId;

    /**
     * Must run before onCreateView, which dereferences mResponse to get the video list.
     */
    public void setmResponse(CourseHomeBean mResponse, String mCid) {
        this.mResponse = mResponse;
        this.mCid = mCid;
    }

    /**
     * 设置监听
     */
    public void setmSuperVideoPlayer(VideoPlayView mSuperVideoPlayer) {
        this.mSuperVideoPlayer = mSuperVideoPlayer;

        // The finished item is found through the static AppGlobal.mPosition set when playback
        // started. Its collect field becomes "1" and the adapter is refreshed.
        this.mSuperVideoPlayer.setCompletionListener(new VideoPlayView.CompletionListener() {
            @Override
            public void completion(IMediaPlayer mp) {
                MyToast.showToast("播放完成,学习下一节吧!");
                RequestJifenData.requestXuexi(mList.get(AppGlobal.mPosition).getId());
                mList.get(AppGlobal.mPosition).setCollect("1");
                courseIntroAdapter.notifyDataSetChanged();

            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so share events are delivered across view
        // recreation while the fragment lives.
        EventBus.getDefault().register(this);
        View inflate = inflater.inflate(R.layout.fragment__course_video_new, null);
        listView = inflate.findViewById(R.id.lv_live_intro);
        // The container belongs to the hosting activity's layout, not to this fragment's view.
        frameLayout = getActivity().findViewById(R.id.video_container);
        mList = mResponse.getData().getLiveVideo();
        return inflate;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        courseIntroAdapter = new CourseIntroAdapter(getActivity(), mList);
        listView.setAdapter(courseIntroAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items with duration "1" play at once, and any other value goes through the share
                // gate below.
                if (mList.get(position).getDuration().equals("1")) {
                    // The player is removed first so it can be re-added. Adding at index 2
                    // requires the container to already hold at least two other children.
                    frameLayout.removeView(mSuperVideoPlayer);
                    // This 260dp height is then replaced by setPlayer with a 16:9 height based on
                    // screen width.
                    LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getActivity(), 260));
                    frameLayout.addView(mSuperVideoPlayer, 2, lp1);
                    mSuperVideoPlayer.setVisibility(View.VISIBLE);
                    setPlayer();
                    String url = mResponse.getData().getLiveVideo().get(position).getPlayback();
                    String parseVideoUrl = VideoUrlUtils.analysisVideoUrl(url);
                    mSuperVideoPlayer.start(parseVideoUrl);
                    // Recorded so the completion listener acts on the item now playing.
                    AppGlobal.mPosition = position;
                } else {
                    if (mOrder.equals("2")) {
                        new AlertDialog.Builder(getActivity(), R.style.ConfirmDialogStyle)
                                .setTitle("提示")
                                .setMessage("分享可免费观看")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Saved only when the user confirms, and read later by
                                        // onMoonEvent.
                                        mPosition = position;

                                        // Posts a ShareEvent for another subscriber to handle.
                                        // This fragment waits for a ShareVideoEvent before
                                        // playing.
                                        EventBus.getDefault().post(new ShareEvent("www.baidu.com", "1", "inwave"));

                                    }
                                })
                                .setNegativeButton("取消", null).show();
                    } else {
                        frameLayout.removeView(mSuperVideoPlayer);
                        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getActivity(), 260));
                        frameLayout.addView(mSuperVideoPlayer, 2, lp1);
                        mSuperVideoPlayer.setVisibility(View.VISIBLE);
                        setPlayer();
                        String url = mResponse.getData().getLiveVideo().get(position).getPlayback();
                        String parseVideoUrl = VideoUrlUtils.analysisVideoUrl(url);
                        mSuperVideoPlayer.start(parseVideoUrl);
                        AppGlobal.mPosition = position;
                    }

                }
            }
        });
    }


    /**
     * Sizes the player to the full screen width at 16:9, using integer division: a width of 1080
     * gives 1080 * 9 / 16 = 607. It changes the layout params that were just attached by addView.
     */
    private void setPlayer() {
        WindowManager wm = this.getActivity().getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        mSuperVideoPlayer.getLayoutParams().height = width * 9 / 16;
        mSuperVideoPlayer.getLayoutParams().width = width;
    }

    /**
     * Delivered on the main thread, so the view changes here are made on the UI thread. It unlocks
     * gated items, plays the item saved in mPosition, and reports the share.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(ShareVideoEvent event) {
        mOrder = "1";
        frameLayout.removeView(mSuperVideoPlayer);
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getActivity(), 260));
        frameLayout.addView(mSuperVideoPlayer, 2, lp1);
        mSuperVideoPlayer.setVisibility(View.VISIBLE);
        setPlayer();

        String url = mResponse.getData().getLiveVideo().get(mPosition).getPlayback();
        String parseVideoUrl = VideoUrlUtils.analysisVideoUrl(url);

        if (!StringUtils.isEmpty(parseVideoUrl)) {
            mSuperVideoPlayer.start(parseVideoUrl);
        } else {
            mSuperVideoPlayer.start(parseVideoUrl);
        }

        // Updates the shared position so completion marks the shared item.
        AppGlobal.mPosition = mPosition;

        // Reports the share using the id of the item that was just unlocked.
        requestShare(mResponse.getData().getLiveVideo().get(mPosition).getId());

    }


    /**
     * Posts the item id with module "2" and the stored token and uid. The response is parsed, but
     * neither success nor failure changes any state here.
     */
    private void requestShare(String id) {
        OkHttpUtils
                .post()
                .url("http://203.0.113.10/gywl/api.php?m=course&a=share_add")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("cid", id)
                .addParams("module", "2")
                .addParams("uid", SPUserInfoUtils.getUid())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MyResponse myResponse = new Gson().fromJson(response.toString(), MyResponse.class);
                        if (myResponse.status == 1) {
                        }
                    }
                });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView so the bus stops delivering events to this
        // fragment.
        EventBus.getDefault().unregister(this);
    }


}
