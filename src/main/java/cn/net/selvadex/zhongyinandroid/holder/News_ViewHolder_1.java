/*
 * Inflates a news row and binds one entry's image, formatted time, title and three counters. It
 * also holds toggle logic for the like, comment and favourite counters. onClick switches on the
 * clicked view's id, shows a toast, swaps that counter's left icon between two drawables through
 * changDrawable and flips a flag. The flags are fields of the holder, so toggle state belongs to
 * the view, not to the entry it currently shows. setListener registers this holder as the click
 * listener of the three counters.
 */
package cn.net.selvadex.zhongyinandroid.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.Response_YueLi_YuePu_HuoDong_Discuss;
import cn.net.selvadex.zhongyinandroid.global.ImageLoaderOptions;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DateUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Date;

public class News_ViewHolder_1  extends BaseViewHolder<Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean> implements View.OnClickListener {
    private View view;
    private ViewHolder viewHolder;

    @Override
    public View initHolderView() {
        view = View.inflate(MyApplication.appContext, R.layout.item_news, null);
        viewHolder=new ViewHolder(view);

        return view;
    }

    @Override
    public void bindData(Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean data) {

        ImageLoader.getInstance().displayImage("http://203.0.113.10/gywl/"+data.img, viewHolder.zixun_image, ImageLoaderOptions.fadein_options);
        // Same conversion as the other rows: time in seconds times 1000 gives Date its
        // milliseconds, and a null or non-numeric value throws from Long.valueOf.
        viewHolder.zixun_time.setText(DateUtils.formatTimesTampDate(new Date(Long.valueOf(data.time) * 1000)));
        viewHolder.zixun_titile.setText(data.title);
        viewHolder.dianzan_times.setText(data.praise);
        viewHolder.pinglun_times.setText(data.comments);
        viewHolder.favourite_times.setText(data.like);

    }

    /**
     * false means the normal icon is showing; for example, with shoucang false a click sets the
     * checked heart and makes it true, and a second click restores the plain heart and makes it
     * false.
     */
    boolean dianzan=false;
    boolean shoucang=false;
    boolean pinglun=false;
    @Override
    public void onClick(View v) {
        // Cases compare against layout ids, so only the three counter views change anything; any
        // other id reaches default and does nothing.
        switch (v.getId()) {
            case R.id.favourite_times:
                MyToast.show(MyApplication.appContext, "收藏");
                if (shoucang) {
                    changDrawable(R.drawable.zy02_home_heart, viewHolder.favourite_times);
                } else {
                    changDrawable(R.drawable.zy02_home_heart_check, viewHolder.favourite_times);
                }
                shoucang = !shoucang;
                break;
            case R.id.dianzan_times:
                MyToast.show(MyApplication.appContext, "点赞");
                if (dianzan) {
                    changDrawable(R.drawable.zy02_zan, viewHolder.dianzan_times);
                } else {
                    changDrawable(R.drawable.zy02_zan_press, viewHolder.dianzan_times);
                }
                dianzan = !dianzan;
                break;
            case R.id.pinglun_times:
                MyToast.show(MyApplication.appContext, "评论");
                // pinglun starts false, so the first click sets zy02_comment and the next one sets
                // zy02_comment_normal.
                if (pinglun) {
                    changDrawable(R.drawable.zy02_comment_normal, viewHolder.pinglun_times);
                } else {
                    changDrawable(R.drawable.zy02_comment, viewHolder.pinglun_times);
                }
                pinglun = !pinglun;
                break;
            default:
                break;
        }

    }

    /**
     * Loads the drawable by resource id and places it at the left of the given text view.
     */
    private void changDrawable(int id, TextView textView) {
        Drawable nav_down = MyApplication.appContext.getResources().getDrawable(id);

        // 必须设置图片大小，否则不显示
        nav_down.setBounds(0, 0, nav_down.getMinimumWidth(), nav_down.getMinimumHeight());

        // Passing null for top, right and bottom clears any drawable already in those positions.
        textView.setCompoundDrawables(nav_down, null, null, null);

    }
     /**
      * Looks each child view up once per inflated row so bindData, onClick and setListener share
      * the same references.
      */
     class ViewHolder{
        public View rootView;
        public   ImageView  zixun_image;
        public   TextView  zixun_titile;
        public   TextView  zhuanfa_times;
        public   TextView  dianzan_times;
        public   TextView  pinglun_times;
        public   TextView  favourite_times;
        public TextView zixun_time;


        public ViewHolder(View rootView) {
             this.rootView = rootView;
             this.zixun_image = (ImageView) rootView.findViewById(R.id.zixun_image);
             this.zixun_titile = (TextView) rootView.findViewById(R.id.zixun_titile);
             this.zhuanfa_times = (TextView) rootView.findViewById(R.id.zhuanfa_times);
             this.dianzan_times = (TextView) rootView.findViewById(R.id.dianzan_times);
             this.pinglun_times = (TextView) rootView.findViewById(R.id.pinglun_times);
             this.favourite_times = (TextView) rootView.findViewById(R.id.favourite_times);
             this.zixun_time = (TextView) rootView.findViewById(R.id.zixun_time);

        }

    }
    /**
     * Uses viewHolder, so it can only run after initHolderView; the counters' clicks reach onClick
     * only after this registration.
     */
    private void setListener() {
        viewHolder.dianzan_times.setOnClickListener(this);
        viewHolder.pinglun_times.setOnClickListener(this);
        viewHolder.favourite_times.setOnClickListener(this);
    }





}
