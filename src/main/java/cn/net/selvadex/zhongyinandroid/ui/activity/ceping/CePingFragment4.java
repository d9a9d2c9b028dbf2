/*
 * Shows the current listening question, plays its audio through MusicService and grades the tapped
 * image option. onViewCreated first registers a broadcast receiver and binds the service, then
 * wires click listeners and fills the title, audio path and up to four option images from
 * AppGlobal.mTingTI at index CePingGlobal.mTingnum - 1. The play button alternates between
 * starting the service with the audio URL and stopping it, while the receiver reacts to the
 * service's prepared and completion broadcasts. Option taps update the shared score and mNext
 * flag, views are released in onDestroyView, and the receiver and service connection later in
 * onDestroy.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.ceping;

import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.CePing2adapter;
import cn.net.selvadex.zhongyinandroid.bean.CePingTiBean;
import cn.net.selvadex.zhongyinandroid.global.AppGlobal;
import cn.net.selvadex.zhongyinandroid.global.CePingGlobal;
import cn.net.selvadex.zhongyinandroid.services.MusicService;

import com.bumptech.glide.Glide;

public class CePingFragment4 extends Fragment implements View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_bofang)
    ImageView ivBofang;
    @BindView(R.id.rl_ti1)
    RelativeLayout rlTi1;
    @BindView(R.id.tv_ti1_ceping3)
    TextView tvTi1Ceping3;
    @BindView(R.id.iv_ti1_ceping3)
    ImageView ivTi1Ceping3;
    @BindView(R.id.iv_dui2_ceping3)
    ImageView ivDui2Ceping3;
    @BindView(R.id.iv_dui1_ceping3)
    ImageView ivDui1Ceping3;
    @BindView(R.id.rl_ti2)
    RelativeLayout rlTi2;
    @BindView(R.id.tv_ti2_ceping3)
    TextView tvTi2Ceping3;
    @BindView(R.id.iv_ti2_ceping3)
    ImageView ivTi2Ceping3;
    @BindView(R.id.iv_dui3_ceping3)
    ImageView ivDui3Ceping3;
    @BindView(R.id.rl_ti3)
    RelativeLayout rlTi3;
    @BindView(R.id.tv_ti3_ceping3)
    TextView tvTi3Ceping3;
    @BindView(R.id.iv_ti3_ceping3)
    ImageView ivTi3Ceping3;
    @BindView(R.id.iv_dui4_ceping3)
    ImageView ivDui4Ceping3;
    @BindView(R.id.rl_ti4)
    RelativeLayout rlTi4;
    @BindView(R.id.tv_ti4_ceping3)
    TextView tvTi4Ceping3;
    @BindView(R.id.iv_ti4_ceping3)
    ImageView ivTi4Ceping3;
    @BindView(R.id.ll_ti1)
    LinearLayout llTi1;
    @BindView(R.id.ll_ti2)
    LinearLayout llTi2;
    @BindView(R.id.ll_ti3)
    LinearLayout llTi3;
    @BindView(R.id.ll_ti4)
    LinearLayout llTi4;

    /**
     * One Intent serves bindService, startService and stopService; playTopic overwrites its "path"
     * extra before each start.
     */
    private Intent intent_service;
    private View mRootView;
    private CePing2adapter cePing2adapter;
    private Unbinder bind;
    private String answer;
    private String[] split;
    /**
     * Audio path relative to the server base; playTopic prefixes it before passing it on.
     */
    private String mp3;
    /**
     * True from a play tap until a stop tap or a completion broadcast.
     */
    private boolean isBofang = false;
    /**
     * True while the current selection has added one to CePingGlobal.mTiDuiNum, letting setDui
     * take back exactly that point.
     */
    private boolean isDui = false;
    public MusicService.MusicServiceBinder musicServiceBinder;
    public MusicServiceConnection musicServiceConnection;
    public MusicServiceReceiver receiver;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_ceping4, container, false);
        bind = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initSevice has to run before any play or stop tap, because both use the intent_service
        // it creates.
        initSevice();
        setListener();
        setView();

    }


    private void setListener() {
        llTi1.setOnClickListener(this);
        llTi2.setOnClickListener(this);
        llTi3.setOnClickListener(this);
        llTi4.setOnClickListener(this);
        ivBofang.setOnClickListener(this);
    }


    private void setView() {

        // mTingnum is one-based; a value outside 1 to the size of mTingTI makes get throw.
        CePingTiBean.DataBean.QuestionTingBean questionTingBean = AppGlobal.mTingTI.get(CePingGlobal.mTingnum - 1);
        answer = questionTingBean.getAnswer();

        tvTitle.setText(CePingGlobal.mTiNum + "." + questionTingBean.getTitle());
        mp3 = questionTingBean.getMp3();
        String details = questionTingBean.getDetails();

        if (details != null) {
            // Splits on the full-width comma, so "a.png，b.png，c.png" yields three entries and
            // shows rows 1 to 3.
            split = details.split("，");
            // Each index shows only its own row, yet rows come out contiguous because the loop
            // visits indices in order; entries beyond the fourth are ignored.
            for (int i = 0; i < split.length; i++) {
                if (i == 0) {
                    llTi1.setVisibility(View.VISIBLE);
                    Glide.with(getActivity()).load("http://203.0.113.1/gywl/" + split[0]).into(ivTi1Ceping3);
                }
                if (i == 1) {
                    llTi2.setVisibility(View.VISIBLE);
                    Glide.with(getActivity()).load("http://203.0.113.1/gywl/" + split[1]).into(ivTi2Ceping3);
                }
                if (i == 2) {
                    llTi3.setVisibility(View.VISIBLE);
                    Glide.with(getActivity()).load("http://203.0.113.1/gywl/" + split[2]).into(ivTi3Ceping3);
                }
                if (i == 3) {
                    llTi4.setVisibility(View.VISIBLE);
                    Glide.with(getActivity()).load("http://203.0.113.1/gywl/" + split[3]).into(ivTi4Ceping3);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_ti1:
                ivDui1Ceping3.setVisibility(View.VISIBLE);
                ivDui2Ceping3.setVisibility(View.GONE);
                ivDui3Ceping3.setVisibility(View.GONE);
                ivDui4Ceping3.setVisibility(View.GONE);
                // A tap on row n reads split[n-1], so null details or fewer entries than visible
                // rows throws here. The current choice counts at most once in mTiDuiNum.
                setDui(answer.equals(split[0]));

                CePingGlobal.mNext = 1;
                break;
            case R.id.ll_ti2:
                ivDui1Ceping3.setVisibility(View.GONE);
                ivDui2Ceping3.setVisibility(View.VISIBLE);
                ivDui3Ceping3.setVisibility(View.GONE);
                ivDui4Ceping3.setVisibility(View.GONE);
                setDui(answer.equals(split[1]));

                CePingGlobal.mNext = 1;
                break;
            case R.id.ll_ti3:
                ivDui1Ceping3.setVisibility(View.GONE);
                ivDui2Ceping3.setVisibility(View.GONE);
                ivDui3Ceping3.setVisibility(View.VISIBLE);
                ivDui4Ceping3.setVisibility(View.GONE);
                setDui(answer.equals(split[2]));

                CePingGlobal.mNext = 1;
                break;
            case R.id.ll_ti4:
                ivDui1Ceping3.setVisibility(View.GONE);
                ivDui2Ceping3.setVisibility(View.GONE);
                ivDui3Ceping3.setVisibility(View.GONE);
                ivDui4Ceping3.setVisibility(View.VISIBLE);
                setDui(answer.equals(split[3]));
                CePingGlobal.mNext = 1;
                break;
            case R.id.iv_bofang:
                // The ternary only negates isBofang: from false it becomes true and playback
                // starts; from true it becomes false, the icon is reset and playback stops.
                if (!isBofang) {
                    isBofang = !isBofang ? true : false;
                    playTopic(mp3);
                } else {
                    ivBofang.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_bofang));
                    isBofang = !isBofang ? true : false;
                    stopMp3();
                }

                break;
        }
    }

    /**
     * Worked case: a right tap with isDui false adds 1, a repeated right tap adds nothing, and
     * switching to a wrong row subtracts 1, so this question moves mTiDuiNum by 0 or 1.
     */
    private void setDui(boolean dui) {
        if (dui && !isDui) {
            CePingGlobal.mTiDuiNum++;
        } else if (!dui && isDui) {
            CePingGlobal.mTiDuiNum--;
        }
        isDui = dui;
    }

    /**
     * The receiver is registered before binding, so broadcasts are caught from the start;
     * BIND_AUTO_CREATE creates the service if it is not yet running.
     */
    private void initSevice() {
        registerAudioServiceReceiver();
        musicServiceConnection = new MusicServiceConnection();
        intent_service = new Intent(getActivity(), MusicService.class);
        getActivity().bindService(intent_service, musicServiceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * startService hands the intent to the service again even when it is already running, so each
     * play tap passes the current path.
     */
    private void playTopic(String path) {
        intent_service.putExtra("path", "http://203.0.113.1/gywl/" + path);
        getActivity().startService(intent_service);
    }

    class MusicServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // This is null until the connection completes, so stopMp3 skips the binder until
            // then.
            musicServiceBinder = (MusicService.MusicServiceBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }

    /**
     * Listens for the prepared and completion actions; it is registered on the activity, so
     * onDestroy must unregister it through that same activity.
     */
    private void registerAudioServiceReceiver() {
        receiver = new MusicServiceReceiver();
        IntentFilter filter = new IntentFilter(MusicService.ACTION_NOTIFY_PREPARED);
        filter.addAction(MusicService.ACTION_COMPLATION);
        getActivity().registerReceiver(receiver, filter);
    }

    class MusicServiceReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // On the prepared broadcast the play button's icon is loaded through Glide.
            if (MusicService.ACTION_NOTIFY_PREPARED.equals(intent.getAction())) {
                if (ivBofang != null) {
                    Glide.with(getActivity()).load(R.drawable.icon_bofang).into(ivBofang);
                }
            } else if (MusicService.ACTION_COMPLATION.equals(intent.getAction())) {
                if (ivBofang != null) {
                    ivBofang.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_bofang));
                }
                // Cleared even when the views are gone, so the next play tap starts playback
                // rather than stopping it.
                isBofang = false;
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver and service are torn down in onDestroy, not onDestroyView, so they outlive
        // the views, and a broadcast arriving after unbind skips the null ivBofang.
        stopMp3();
        // The service is destroyed only once it is both stopped and has no bound clients, so
        // stopMp3 and unbindService together end it.
        getActivity().unregisterReceiver(receiver);
        getActivity().unbindService(musicServiceConnection);
    }

    /**
     * stopService is issued whether or not the binder has connected, so a stop right after a play
     * still ends the started service.
     */
    private void stopMp3() {
        if (musicServiceBinder != null) {
            musicServiceBinder.stop();
        }
        getActivity().stopService(intent_service);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the bound views are released here; receiver and service connection stay active
        // until onDestroy.
        bind.unbind();
    }

}
