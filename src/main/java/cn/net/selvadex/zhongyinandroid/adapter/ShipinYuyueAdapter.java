/*
 * Supplies pager pages that each show a cover image and a play button for one entry of the live
 * list. A single VideoPlayView is shared by all pages: it is created on the first page
 * instantiated and moved into a page's video container when that page's play button is tapped,
 * which then hides that page's covers and starts its mp4. The iv_ fields and rl_video track the
 * page currently holding the player, so its covers can be shown again when the player leaves.
 * stop() halts playback and restores them.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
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

import java.util.ArrayList;
import java.util.List;

public class ShipinYuyueAdapter extends PagerAdapter {
    private Context mContext;
    private List<YuyueNewBean.DataBean.LiveBean> mListlive = new ArrayList<>();
    /**
     * These four point at the page that currently holds the player, and they stay null until the
     * first instantiateItem creates it.
     */
    private ImageView iv_fengmian;
    private ImageView iv_fengmian2;
    private ImageView iv_bofang;
    private RelativeLayout rl_video;
    private VideoPlayView mSuperVideoPlayer;
    public ShipinYuyueAdapter( Context mContext,List<YuyueNewBean.DataBean.LiveBean> live) {
        this.mContext = mContext;
        this.mListlive=live;
    }
    @Override
    public int getCount() {
        return mListlive.size();
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.item_shipin_yuyue,container,false);
        final ImageView fengmian= (ImageView) view.findViewById(R.id.iv_fengmian_yuyeu);
        final ImageView fengmian2= (ImageView) view.findViewById(R.id.iv_fengmian2_yuyeu);
        final ImageView bofang= (ImageView) view.findViewById(R.id.iv_bofang_yuyeu);
        final RelativeLayout video= (RelativeLayout) view.findViewById(R.id.rl_video);
        if (mListlive.size()!=0){
            Glide.with(mContext).load(mListlive.get(position).getImg()).into(fengmian);
        }
        //创建播放器
        if (mSuperVideoPlayer == null) {
            mSuperVideoPlayer = new VideoPlayView(mContext);
            // The player is 345 by 210 dp converted to pixels. setMargins takes raw pixels, so the
            // left margin of 15 is not scaled.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(mContext, 345), DensityUtil.dip2px(mContext, 210));
            layoutParams.setMargins(15,0,0,0);
            mSuperVideoPlayer.setLayoutParams(layoutParams);
            video.addView(mSuperVideoPlayer);
            mSuperVideoPlayer.setVisibility(View.INVISIBLE);
            iv_fengmian = fengmian;
            iv_fengmian2 = fengmian2;
            iv_bofang = bofang;
            rl_video = video;
        }
        bofang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trace: the player sits in page A and page B's button is tapped. A's covers and
                // button become visible again, the player moves into B's container, and the
                // tracking fields switch to B.
                if (mSuperVideoPlayer.getParent() != video) {
                    iv_fengmian.setVisibility(View.VISIBLE);
                    iv_fengmian2.setVisibility(View.VISIBLE);
                    iv_bofang.setVisibility(View.VISIBLE);
                    ((ViewGroup) mSuperVideoPlayer.getParent()).removeView(mSuperVideoPlayer);
                    video.addView(mSuperVideoPlayer);
                    iv_fengmian = fengmian;
                    iv_fengmian2 = fengmian2;
                    iv_bofang = bofang;
                    rl_video = video;
                }
                iv_fengmian.setVisibility(View.INVISIBLE);
                iv_fengmian2.setVisibility(View.INVISIBLE);
                iv_bofang.setVisibility(View.GONE);
                mSuperVideoPlayer.setVisibility(View.VISIBLE);
                // Starts the mp4 for the position captured when this page was built, not the
                // pager's current item.
                mSuperVideoPlayer.start(mListlive.get(position).getMp4());
            }
        });
        // The inflated page is both added to the container and returned as the key, which
        // isViewFromObject compares by identity.
        container.addView(view);
        return view;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
    public void stop(){
        // Does nothing before the first page is instantiated, since the player and the tracked
        // views are set up together.
        if (mSuperVideoPlayer!=null) {
            mSuperVideoPlayer.stop();
            iv_fengmian.setVisibility(View.VISIBLE);
            iv_fengmian2.setVisibility(View.VISIBLE);
            iv_bofang.setVisibility(View.VISIBLE);
            mSuperVideoPlayer.setVisibility(View.GONE);
        }
    }
}
