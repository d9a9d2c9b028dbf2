/*
 * RecyclerView adapter that shows Response_YueLi_YuePu_HuoDong_Discuss list items as cards: author
 * avatar and image loaded with Glide, title, subtitle, and comment and like counts. Each card
 * shows a delete label and hides its like row. Tapping the label posts a MyLiveEvent carrying the
 * card's position on the default EventBus; the adapter itself removes nothing. Tapping the card
 * calls the listener set through setOnItemClickListener. Two private helpers post like and unlike
 * requests and report the result in a toast.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.MyResponse;
import cn.net.selvadex.zhongyinandroid.bean.Response_YueLi_YuePu_HuoDong_Discuss;
import cn.net.selvadex.zhongyinandroid.event.MyLiveEvent;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.GetHeadImgUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class LivesAdapter extends RecyclerView.Adapter<LivesAdapter.SimpleDetailAdapterViewHolder> {


    /**
     * Replaced by the constructor's list and read by position at bind time.
     */
    private List<Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean> mlist = new ArrayList<>();
    private List<Integer> mSelectedPosition = new ArrayList<>();
    private int largeCardHeight, smallCardHeight;
    private boolean isSelected;
    /**
     * Null until setOnItemClickListener is called; card taps do nothing until then.
     */
    private OnItemClickListener mOnItemClickListener = null;
    private Context context;


    public LivesAdapter(Context context, List<Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean> mlist) {
        this.mlist = mlist;
        this.context = context;
    }

    @Override
    public SimpleDetailAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder is built with isItem true, so all of its view fields are looked up.
        return new SimpleDetailAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_work, parent, false), true);
    }

    @Override
    public void onBindViewHolder(SimpleDetailAdapterViewHolder holder, final int position) {

        // Holders marked not recyclable are not put back in the pool for reuse, which matters
        // because the listeners below keep the bind-time position.
        holder.setIsRecyclable(false);
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        final Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean data = mlist.get(position);

        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.tx_image_2);
        // GetHeadImgUtils turns the item's uid into a path under the avatar folder. The
        // placeholder shows while loading and, with no error image set, on failure too. The
        // application context keeps the load from being tied to this screen's lifecycle.
        Glide.with(MyApplication.appContext).load("http://203.0.113.10/gywl/data/avatar/" + GetHeadImgUtils.getimagPath(data.uid)).apply(options).into(holder.head_icon);//用户头像

        // img is a path relative to the server root; this load has no placeholder.
        Glide.with(MyApplication.appContext).load("http://203.0.113.10/gywl/" + data.img).into(holder.image);//图片

        holder.home_name.setText(data.title);//课程名

        holder.name.setText(data.subtitle);//上传名

        holder.pinglun_times.setText(data.comments);//评论量

        holder.dianzan_times.setText(data.praise);//点赞量

        // Fixed for every card: the delete label is shown and the like row hidden.
        holder.tv_delete_homework.setVisibility(View.VISIBLE);
        holder.ly_zan_home_work.setVisibility(View.GONE);

        holder.tv_delete_homework.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends only the bind-time position as a string; the receiver has to map it back
                // to the list itself.
                EventBus.getDefault().post(new MyLiveEvent(String.valueOf(position)));
            }
        });


    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Looks up the card's views once, when the holder is created; with isItem false every field
     * stays null.
     */
    public class SimpleDetailAdapterViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public CircleImageView head_icon;
        public TextView name, tv_delete_homework;
        public TextView home_name, dianzan_times, pinglun_times;
        public ImageView image;
        public LinearLayout ly_zan_home_work;


        public SimpleDetailAdapterViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                this.rootView = view;
                rootView = view;

                head_icon = (CircleImageView) rootView.findViewById(R.id.head_icon);
                name = (TextView) rootView.findViewById(R.id.name);

                image = (ImageView) rootView.findViewById(R.id.image);

                home_name = (TextView) rootView.findViewById(R.id.home_name);

                dianzan_times = (TextView) rootView.findViewById(R.id.dianzan_times);
                pinglun_times = (TextView) rootView.findViewById(R.id.pinglun_times);
                ly_zan_home_work = (LinearLayout) rootView.findViewById(R.id.ly_zan_home_work);

                tv_delete_homework = (TextView) rootView.findViewById(R.id.tv_delete_home_work);

            }
        }
    }

    /**
     * Card tap callback, given the tapped view and its bind-time position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

    }


    /**
     * Puts the drawable at the left of the text, sized to its minimum width and height;
     * setCompoundDrawables draws only within bounds that have been set, hence the setBounds call
     * first.
     */
    private void changDrawable(int id, TextView tv) {
        Drawable nav_down = MyApplication.appContext.getResources().getDrawable(id);
        nav_down.setBounds(0, 0, nav_down.getMinimumWidth(), nav_down.getMinimumHeight());
        tv.setCompoundDrawables(nav_down, null, null, null);
    }

    /**
     * Posts an unlike request to the mark endpoint's delete action with the given module, item id,
     * a fixed type code and the current token. onError is empty, so a network failure shows no
     * toast.
     */
    private void article_zan(String modules, String pid) {
        OkHttpUtils.post().url("http://203.0.113.10/gywl/api.php?m=mark&a=del").addParams("module", modules).addParams("type", "2").addParams("pid", pid).addParams("accesstoken", SPUserInfoUtils.getToken()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // Only status 1 counts as success; Gson throws if the body is not valid JSON.
                MyResponse myResponse = new Gson().fromJson(response.toString(), MyResponse.class);
                if (myResponse.status == 1) {
                    MyToast.show(MyApplication.appContext, "取消点赞");
                } else {
                    MyToast.show(MyApplication.appContext, "取消点赞失败!");
                }
            }
        });


    }

    /**
     * The same request as article_zan but with the add action, so it records a like; status 1
     * gives the success toast, and a network failure again shows nothing.
     */
    private void zan(String modules, String pid) {
        OkHttpUtils.post().url("http://203.0.113.10/gywl/api.php?m=mark&a=add").addParams("module", modules).addParams("type", "2").addParams("pid", pid).addParams("accesstoken", SPUserInfoUtils.getToken()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                MyResponse myResponse = new Gson().fromJson(response.toString(), MyResponse.class);
                if (myResponse.status == 1) {
                    MyToast.show(MyApplication.appContext, "点赞成功");
                } else {
                    MyToast.show(MyApplication.appContext, "点赞失败!");
                }
            }
        });


    }
}
