/*
 * Binds cards showing a poster's avatar, a work image, a title, a subtitle, a comment count and a
 * like count from the caller's list. Tapping a card forwards the view and position to an optional
 * OnItemClickListener. Tapping the like count flips the icon and the number on screen at once,
 * then posts either an add or a remove request. The reply only triggers a toast, and the displayed
 * count is never rolled back. Which way a tap goes depends on the item's roar value and on
 * mSelectedPosition, which records the positions whose like state the user has flipped. Holders
 * are marked non-recyclable so that each view stays tied to the position it was bound with.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.MyResponse;
import cn.net.selvadex.zhongyinandroid.bean.Response_YueLi_YuePu_HuoDong_Discuss;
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

public class LiveAdapter extends RecyclerView.Adapter<LiveAdapter.SimpleDetailAdapterViewHolder> {
    /**
     * The constructor replaces this with the caller's list, not a copy.
     */
    private List<Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean> mlist = new ArrayList<>();
    /**
     * Stays null until setOnItemClickListener is called, and while it is null card taps do
     * nothing.
     */
    private OnItemClickListener mOnItemClickListener = null;
    private Context context;
    /**
     * A position is added on one like tap and removed on the next, so it is present exactly when
     * that item has been flipped an odd number of times since load.
     */
    private List<Integer> mSelectedPosition = new ArrayList<>();
    /**
     * Set to true during a like click only when the item's roar is "1", and cleared at the end of
     * every click, so each click derives it afresh.
     */
    private boolean isSelected;
    private boolean isSelecteds;
    private boolean isSelectedss;
    private int largeCardHeight;
    private int smallCardHeight;

    public interface OnItemClickListener {
        /**
         * 在列表的元素被单击的时候回调
         *
         * @param view 被点击的 itemView
         * @param postion 被点击的位置
         */
        void onItemClick(View view, int postion);
    }

    public LiveAdapter(Context context, List<Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean> list) {
        mlist = list;
        this.context=context;
    }

    @Override
    public SimpleDetailAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // isItem is always true here, so every holder has its view fields filled.
        return new SimpleDetailAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_work, parent, false), true);
    }

    @Override
    public void onBindViewHolder(final SimpleDetailAdapterViewHolder viewHolder, final int position) {
        // A holder that is not recyclable is not handed to another position, so the captured
        // position and the text changed in place stay with this item.
        viewHolder.setIsRecyclable(false);
        //这里作为键值使用
        viewHolder.itemView.setTag(position);
        //注册点击事情
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position);
                }
            }
        });

        Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean data = mlist.get(position);

        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.tx_image_2);
        //设置头像
        Glide.with(MyApplication.appContext).load("http://203.0.113.10/gywl/data/avatar/" + GetHeadImgUtils.getimagPath(data.uid)).apply(options).into(viewHolder.head_icon);
        //设置作品图片
        Glide.with(MyApplication.appContext).load("http://203.0.113.10/gywl/" + data.img).into(viewHolder.image);
        //作品的标题
        viewHolder.home_name.setText(data.title);
        //创作者
        viewHolder.name.setText(data.subtitle);
        //设置评论总数
        viewHolder.pinglun_times.setText(data.comments);
        //点赞数与点赞状态
        viewHolder.dianzan_times.setText(data.praise);
        // A roar of "1" shows the pressed like icon and any other value shows the plain one; a
        // null roar throws here.
        if (data.roar.equals("1")) {
            changDrawable(R.drawable.zy02_zan_press, viewHolder.dianzan_times);
        } else {
            changDrawable(R.drawable.zy02_zan, viewHolder.dianzan_times);
        }
        viewHolder.dianzan_times.setTag(position);
        viewHolder.dianzan_times.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example with roar "1" and praise "5": the first tap adds the position, shows the
                // plain icon and 4, and sends a remove; the second tap removes the position, shows
                // the pressed icon and 5, and sends an add. With roar "0" and praise "5", the taps
                // give 6 with an add, then 5 with a remove.
                if (mlist.get(position).roar.equals("1")) {
                    isSelected=true;
                }

                // The tag holds an Integer position, so contains matches it by value against the
                // stored positions.
                if (!mSelectedPosition.contains(viewHolder.dianzan_times.getTag())){
                    mSelectedPosition.add(position);
                    if (isSelected == true) {
                        changDrawable(R.drawable.zy02_zan, viewHolder.dianzan_times);
                        String zanset = viewHolder.dianzan_times.getText().toString();
                        // The count is kept from going below 0. The label must hold plain digits,
                        // or parseInt throws.
                        if (Integer.parseInt(zanset) <= 0) {
                            viewHolder.dianzan_times.setText(0 + "");
                        } else {
                            viewHolder.dianzan_times.setText((Integer.parseInt(zanset) - 1) + "");
                        }
                        article_zan(mlist.get(position).module,mlist.get(position).id);
                        isSelecteds=true;
                    } else {
                        changDrawable(R.drawable.zy02_zan_press, viewHolder.dianzan_times);
                        String zanset = viewHolder.dianzan_times.getText().toString();
                        viewHolder.dianzan_times.setText((Integer.parseInt(zanset) + 1) + "");
                        zan(mlist.get(position).module,mlist.get(position).id,position);
                        isSelecteds=false;
                    }

                }else {
                    // Removes the entry equal to this position, then applies the opposite of the
                    // first-tap change for the same roar value.
                    for (int i=0;i<mSelectedPosition.size();i++){
                        if (mSelectedPosition.get(i).equals(viewHolder.dianzan_times.getTag())){
                            mSelectedPosition.remove(i);
                            if(isSelected==true){
                                changDrawable(R.drawable.zy02_zan_press, viewHolder.dianzan_times);
                                String zanset = viewHolder.dianzan_times.getText().toString();
                                viewHolder.dianzan_times.setText((Integer.parseInt(zanset) + 1) + "");
                                zan(mlist.get(position).module,mlist.get(position).id,position);
                            }else {
                                changDrawable(R.drawable.zy02_zan, viewHolder.dianzan_times);
                                String zanset = viewHolder.dianzan_times.getText().toString();
                                if (Integer.parseInt(zanset) <= 0) {
                                    viewHolder.dianzan_times.setText(0 + "");
                                } else {
                                    viewHolder.dianzan_times.setText((Integer.parseInt(zanset) - 1) + "");
                                }
                                article_zan(mlist.get(position).module,mlist.get(position).id);
                            }
                        }
                    }
                }
                // Clearing here keeps one item's roar from deciding the direction of a tap on
                // another item.
                isSelected=false;
            }
        });

        // On a rebind, the text has just been reset to the server's praise, so a flipped position
        // gets its flip applied again. For example, roar "1" with praise "5" shows the plain icon
        // and 4.
        if(mSelectedPosition.contains(position)){
            if (data.roar.equals("1")){
                changDrawable(R.drawable.zy02_zan, viewHolder.dianzan_times);
                String zanset = viewHolder.dianzan_times.getText().toString();
                if (Integer.parseInt(zanset) <= 0) {
                    viewHolder.dianzan_times.setText(0 + "");
                } else {
                    viewHolder.dianzan_times.setText((Integer.parseInt(zanset) - 1) + "");
                }
            }else {
                changDrawable(R.drawable.zy02_zan_press, viewHolder.dianzan_times);
                String zanset = viewHolder.dianzan_times.getText().toString();
                viewHolder.dianzan_times.setText((Integer.parseInt(zanset) + 1) + "");
                isSelected=false;
            }
        }
    }

    /**
     * The constructor flag decides whether the view lookups are done; this adapter always passes
     * true.
     */
    public class SimpleDetailAdapterViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public CircleImageView head_icon;
        public TextView name;
        public ImageView image;
        public TextView home_name;
        public TextView dianzan_times;
        public TextView pinglun_times;

        public SimpleDetailAdapterViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                rootView = itemView;
                this.rootView = rootView;
                this.head_icon = (CircleImageView) rootView.findViewById(R.id.head_icon);
                this.name = (TextView) rootView.findViewById(R.id.name);
                this.image = (ImageView) rootView.findViewById(R.id.image);
                this.home_name = (TextView) rootView.findViewById(R.id.home_name);
                this.dianzan_times = (TextView) rootView.findViewById(R.id.dianzan_times);
                this.pinglun_times = (TextView) rootView.findViewById(R.id.pinglun_times);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    /**
     * 注册一个监听器，在列表元素被点击的时候回调
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }


    /**
     * setCompoundDrawables draws nothing for a drawable with empty bounds, so the bounds are first
     * set to the drawable's minimum size. The icon goes on the left of the text and replaces any
     * other compound drawables.
     */
    private void changDrawable(int Drawable, TextView textView) {
        Drawable nav_down = MyApplication.appContext.getResources().getDrawable(Drawable);
        nav_down.setBounds(0, 0,
                nav_down.getMinimumWidth(), nav_down.getMinimumHeight());
        textView.setCompoundDrawables(nav_down, null, null, null);
    }

    /**
     * 点赞
     */
    private void zan(String modules, String pid, int position) {
        // Sends module, type "2", pid and the stored token to the add endpoint. A network error
        // shows a failure toast, status 1 shows a success toast, and any other status shows
        // nothing. The count already changed on screen is left as it is.
        OkHttpUtils.post()
                .url("http://203.0.113.10/gywl/api.php?m=mark&a=add")
                .addParams("module", modules)
                .addParams("type", "2")
                .addParams("pid", pid)
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyToast.show(MyApplication.appContext, "点赞失败!");
            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                // The reply goes straight to Gson, so a body that is not JSON makes fromJson throw
                // inside the callback.
                MyResponse gsonBean = gson.fromJson(response.toString(), MyResponse.class);
                if (gsonBean.status == 1) {
                    MyToast.show(MyApplication.appContext, "点赞成功");
                }
            }
        });
    }

    /**
     * 取消点赞
     */
    private void article_zan(String moudel, String id) {
        // Sends the same parameters as zan to the delete endpoint. It differs only in its toasts,
        // and likewise leaves the on-screen count as the tap set it.
        OkHttpUtils.post()
                .url("http://203.0.113.10/gywl/api.php?m=mark&a=del")
                .addParams("module", moudel)
                .addParams("type", "2")
                .addParams("pid", id)
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyToast.show(MyApplication.appContext, "取消点赞失败!");
            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                MyResponse gsonBean = gson.fromJson(response.toString(), MyResponse.class);
                if (gsonBean.status == 1) {
                    MyToast.show(MyApplication.appContext, "取消点赞");
                }
            }
        });
    }
}
