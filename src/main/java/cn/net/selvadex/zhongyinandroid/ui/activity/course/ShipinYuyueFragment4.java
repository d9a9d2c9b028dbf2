/*
 * Displays the first live item of a list supplied by setmResponse as a cover picture with a play
 * button. Tapping the button hides both cover images, removes the button from the layout and plays
 * the item's mp4 in a VideoPlayView created in onViewCreated. The list must be set before
 * onViewCreated runs, since it is read there. setVideo returns the card to the cover state, and
 * onDestroyView frees the player and clears the field for the next view.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.YuyueNewBean;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DensityUtil;
import cn.net.selvadex.zhongyinandroid.videolist.VideoPlayView;

import com.bumptech.glide.Glide;

import java.util.List;

public class ShipinYuyueFragment4 extends Fragment {


    private ImageView iv_fengmian, iv_fengmian2, iv_bofang;
    private View rootView;
    private RelativeLayout rl_video;
    @Nullable
    private VideoPlayView mSuperVideoPlayer;
    /**
     * Only the element at index 0 is used; it supplies both the image address and the video
     * address.
     */
    private List<YuyueNewBean.DataBean.LiveBean> mData;

    public void setmResponse(List<YuyueNewBean.DataBean.LiveBean> mData) {
        this.mData = mData;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.item_shipin_yuyue, null);

        iv_fengmian = (ImageView) rootView.findViewById(R.id.iv_fengmian_yuyeu);
        iv_fengmian2 = (ImageView) rootView.findViewById(R.id.iv_fengmian2_yuyeu);
        iv_bofang = (ImageView) rootView.findViewById(R.id.iv_bofang_yuyeu);
        rl_video = (RelativeLayout) rootView.findViewById(R.id.rl_video);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Skip the cover load when there are no items; the play click checks the same condition.
        if (mData.size() != 0) {
            Glide.with(getActivity()).load(mData.get(0).getImg()).into(iv_fengmian);
        }
        // region video
        if (mSuperVideoPlayer == null) {
            mSuperVideoPlayer = new VideoPlayView(getActivity());
            // Width and height in dp go through DensityUtil.dip2px, so the player keeps the same
            // physical size on any screen density.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(getActivity(), 345),
                    DensityUtil.dip2px(getActivity(), 210));
            layoutParams.setMargins(15,0,0,0);
            mSuperVideoPlayer.setLayoutParams(layoutParams);
            rl_video.addView(mSuperVideoPlayer);
            // Added hidden but still taking space, so revealing it on click does not shift the
            // surrounding layout.
            mSuperVideoPlayer.setVisibility(View.INVISIBLE);
        }
        iv_bofang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData.size() == 0) {
                    return;
                }
                iv_fengmian.setVisibility(View.INVISIBLE);
                iv_fengmian2.setVisibility(View.INVISIBLE);
                iv_bofang.setVisibility(View.GONE);
                mSuperVideoPlayer.setVisibility(View.VISIBLE);
                mSuperVideoPlayer.start(mData.get(0).getMp4());

            }
        });
    }

    /**
     * Safe to call at any point in the lifecycle: each view and the player is checked for null
     * before it is touched, and playback is paused and stopped before the player is hidden.
     */
    public void setVideo() {
        if (mSuperVideoPlayer != null) {
            mSuperVideoPlayer.pause();
            mSuperVideoPlayer.stop();
            mSuperVideoPlayer.setVisibility(View.GONE);
        }
        if (iv_fengmian != null) {
            iv_fengmian.setVisibility(View.VISIBLE);
        }
        if (iv_fengmian2 != null) {
            iv_fengmian2.setVisibility(View.VISIBLE);
        }
        if (iv_bofang != null) {
            iv_bofang.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        mSuperVideoPlayer.onDestroy();
        mSuperVideoPlayer = null;
        super.onDestroyView();
    }
}
