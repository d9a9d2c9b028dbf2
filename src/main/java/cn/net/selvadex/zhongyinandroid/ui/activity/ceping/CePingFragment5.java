/*
 * Shows one listening-test question in a fragment and scores the option the user taps. setView
 * reads the question at index mChangnum - 1 from AppGlobal.mChangTI and fills up to four option
 * rows from its details text. onClick marks the tapped row, compares its text with the stored
 * answer and adjusts the shared correct-answer count in CePingGlobal. The play icon starts or
 * stops MusicService through an intent, while a bound connection and a broadcast receiver report
 * the service state back; onDestroy releases the receiver and the binding.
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

public class CePingFragment5 extends Fragment implements View.OnClickListener {
    @BindView(R.id.iv_ti1_ceping3)
    ImageView ivTi1Ceping3;
    @BindView(R.id.iv_ti2_ceping3)
    ImageView ivTi2Ceping3;
    @BindView(R.id.iv_dui1_ceping3)
    ImageView ivDui1Ceping3;
    @BindView(R.id.iv_dui2_ceping3)
    ImageView ivDui2Ceping3;
    @BindView(R.id.iv_ti4_ceping3)
    ImageView ivTi4Ceping3;
    @BindView(R.id.iv_dui4_ceping3)
    ImageView ivDui4Ceping3;
    private View mRootView;
    @BindView(R.id.rl_ti1)
    RelativeLayout rlTi1;
    @BindView(R.id.ll_ti1)
    LinearLayout llTi1;
    @BindView(R.id.rl_ti2)
    RelativeLayout rlTi2;
    @BindView(R.id.ll_ti2)
    LinearLayout llTi2;
    private Unbinder bind;
    @BindView(R.id.rl_ti4)
    RelativeLayout rlTi4;
    @BindView(R.id.ll_ti4)
    LinearLayout llTi4;
    @BindView(R.id.iv_bofang)
    ImageView ivBofang;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_ti1_ceping3)
    TextView tvTi1Ceping3;
    @BindView(R.id.tv_ti2_ceping3)
    TextView tvTi2Ceping3;
    @BindView(R.id.tv_ti4_ceping3)
    TextView tvTi4Ceping3;
    @BindView(R.id.iv_ti3_ceping3)
    ImageView ivTi3Ceping3;
    @BindView(R.id.iv_dui3_ceping3)
    ImageView ivDui3Ceping3;
    @BindView(R.id.rl_ti3)
    RelativeLayout rlTi3;
    @BindView(R.id.ll_ti3)
    LinearLayout llTi3;
    @BindView(R.id.tv_ti3_ceping3)
    TextView tvTi3Ceping3;
    private CePing2adapter cePing2adapter;
    /**
     * Option texts from the question's details, indexed the same as rows 1 to 4; onClick reads it
     * with fixed indices 0 to 3.
     */
    private String[] split;
    private String mp3;
    public MusicServiceConnection musicServiceConnection;
    private Intent intent_service;
    /**
     * The correct option's text, compared by string equality against the split option texts.
     */
    private String answer;
    public MusicService.MusicServiceBinder musicServiceBinder;
    public MusicServiceReceiver receiver;
    /**
     * True while a play request is in flight or playing; flipped by the play icon and reset to
     * false by the completion broadcast.
     */
    private boolean isBofang = false;
    /**
     * Whether this fragment's current pick has been added to CePingGlobal.mTiDuiNum; starts false,
     * so a new fragment contributes nothing until a correct pick.
     */
    private boolean isDui = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_ceping5, container, false);
        // The returned Unbinder is kept so onDestroyView can clear the bound fields.
        bind = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The service and receiver are set up first; setListener and setView need the views bound
        // in onCreateView, and setView fills answer, split and mp3 before any click can read them.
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
        // mChangnum counts from 1 while the list counts from 0, so mChangnum 3 reads the element
        // at index 2.
        CePingTiBean.DataBean.QuestionChangBean questionChangBean = AppGlobal.mChangTI.get(CePingGlobal.mChangnum - 1);

        answer = questionChangBean.getAnswer();
        // The title is prefixed with the running question number, e.g. mTiNum 5 and title "abc"
        // give "5.abc".
        tvTitle.setText(CePingGlobal.mTiNum + "." + questionChangBean.getTitle());

        mp3 = questionChangBean.getMp3();
        // Only a lei value of exactly "1" shows the play icon; any other value hides it, though
        // mp3 is still stored.
        if (questionChangBean.getLei().equals("1")) {
            ivBofang.setVisibility(View.VISIBLE);
        } else {
            ivBofang.setVisibility(View.GONE);
        }
        if (questionChangBean.getDetails() != null) {
            // The details are split on the full-width comma. With four parts all four rows are
            // shown; with fewer, the remaining rows keep the visibility set in the layout, and any
            // parts past the fourth are never shown.
            split = questionChangBean.getDetails().split("，");
            for (int i = 0; i < split.length; i++) {
                if (i == 0) {
                    llTi1.setVisibility(View.VISIBLE);
                    tvTi1Ceping3.setVisibility(View.VISIBLE);
                    tvTi1Ceping3.setText(split[0]);
                }
                if (i == 1) {
                    llTi2.setVisibility(View.VISIBLE);
                    tvTi2Ceping3.setVisibility(View.VISIBLE);
                    tvTi2Ceping3.setText(split[1]);
                }
                if (i == 2) {
                    llTi3.setVisibility(View.VISIBLE);
                    tvTi3Ceping3.setVisibility(View.VISIBLE);
                    tvTi3Ceping3.setText(split[2]);
                }
                if (i == 3) {
                    llTi4.setVisibility(View.VISIBLE);
                    tvTi4Ceping3.setVisibility(View.VISIBLE);
                    // Only the fourth option is trimmed, so trailing whitespace there is dropped
                    // for display, and the click check below compares the trimmed split[3].
                    tvTi4Ceping3.setText(split[3].trim());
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

                // The answer must equal the option text exactly. A correct pick counts once in
                // mTiDuiNum, and changing to a wrong option takes that count back.
                countPick(answer.equals(split[0]));
                // Set to 1 on every option tap, whether the pick is right or wrong.
                CePingGlobal.mNext = 1;
                break;
            case R.id.ll_ti2:
                ivDui1Ceping3.setVisibility(View.GONE);
                ivDui2Ceping3.setVisibility(View.VISIBLE);
                ivDui3Ceping3.setVisibility(View.GONE);
                ivDui4Ceping3.setVisibility(View.GONE);

                countPick(answer.equals(split[1]));
                CePingGlobal.mNext = 1;
                break;
            case R.id.ll_ti3:
                ivDui1Ceping3.setVisibility(View.GONE);
                ivDui2Ceping3.setVisibility(View.GONE);
                ivDui3Ceping3.setVisibility(View.VISIBLE);
                ivDui4Ceping3.setVisibility(View.GONE);

                countPick(answer.equals(split[2]));
                CePingGlobal.mNext = 1;
                break;
            case R.id.ll_ti4:
                ivDui1Ceping3.setVisibility(View.GONE);
                ivDui2Ceping3.setVisibility(View.GONE);
                ivDui3Ceping3.setVisibility(View.GONE);
                ivDui4Ceping3.setVisibility(View.VISIBLE);

                countPick(answer.trim().equals(split[3].trim()));
                CePingGlobal.mNext = 1;
                break;
            case R.id.iv_bofang:
                // First tap plays: the flag becomes true and the service is started with the
                // question's audio. A second tap restores the icon, clears the flag and stops
                // playback.
                if (!isBofang){
                    isBofang = isBofang ? false : true;
                    playTopic(mp3);
                } else {
                    ivBofang.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_bofang));
                    isBofang = isBofang ? false : true;
                    stopMp3();
                }
                break;
        }
    }

    /**
     * Adjusts the shared count only when correctness changes. From false, a correct tap adds 1 and
     * sets isDui; another correct tap changes nothing; a wrong tap then subtracts 1. Net
     * contribution per fragment is therefore 0 or 1.
     */
    private void countPick(boolean dui) {
        if (dui != isDui) {
            CePingGlobal.mTiDuiNum += dui ? 1 : -1;
            isDui = dui;
        }
    }

    /**
     * The receiver is registered before the service is bound. musicServiceBinder stays null until
     * onServiceConnected runs, so stopMp3 skips the binder until then.
     */
    private void initSevice() {
        registerAudioServiceReceiver();//注册广播接收

        musicServiceConnection = new MusicServiceConnection();
        intent_service = new Intent(getActivity(), MusicService.class);
        // BIND_AUTO_CREATE creates the service if needed; the binder arrives later in
        // MusicServiceConnection, not during this call.
        getActivity().bindService(intent_service, musicServiceConnection, Context.BIND_AUTO_CREATE);
    }

    private void playTopic(String path) {
        // The relative mp3 path is appended to a fixed server base and passed as the "path" extra
        // on the same intent used for binding, then the service is started with it.
        intent_service.putExtra("path", "http://203.0.113.10/gywl/"+path);
        getActivity().startService(intent_service);
    }

    //注册广播接收
    private void registerAudioServiceReceiver() {
        receiver = new MusicServiceReceiver();
        // The receiver listens only for the prepared and completion actions from MusicService.
        IntentFilter filter = new IntentFilter(MusicService.ACTION_NOTIFY_PREPARED);
        filter.addAction(MusicService.ACTION_COMPLATION);
        getActivity().registerReceiver(receiver, filter);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Playback is stopped while the connection is still bound, then the receiver is
        // unregistered and the service unbound; initSevice's register and bind are undone here.
        stopMp3();
        getActivity().unregisterReceiver(receiver);
        getActivity().unbindService(musicServiceConnection);
    }

    private void stopMp3(){
        // The binder is used only once the connection has delivered it; stopService is sent either
        // way.
        if (musicServiceBinder != null) {
            musicServiceBinder.stop();
        }
        getActivity().stopService(intent_service);
    }

    /**
     * Clears the ButterKnife-bound views. The receiver may still fire between here and onDestroy,
     * and then leaves the null ivBofang untouched.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bind.unbind();
    }
    class MusicServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The IBinder is cast to MusicService's binder type; this holds only when the service
            // returns that class from its bind.
            musicServiceBinder = (MusicService.MusicServiceBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    class MusicServiceReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // On the prepared action the play image gets icon_bofang through Glide; the null check
            // covers broadcasts that arrive after onDestroyView cleared the field.
            if (MusicService.ACTION_NOTIFY_PREPARED.equals(intent.getAction())) {
                if (ivBofang != null) {
                    Glide.with(getActivity()).load(R.drawable.icon_bofang).into(ivBofang);
                }
            } else if (MusicService.ACTION_COMPLATION.equals(intent.getAction())) {
                if (ivBofang != null) {
                    ivBofang.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_bofang));
                }
                // Resetting the flag makes the next tap on the play icon start playback again
                // instead of stopping it.
                isBofang = false;
            }
        }
    }

}
