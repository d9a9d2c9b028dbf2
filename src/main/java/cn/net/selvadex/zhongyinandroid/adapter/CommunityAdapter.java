/*
 * Binds a list of discussion posts to RecyclerView rows, filling the author, time, counters and a
 * title taken from the post's Base64-encoded JSON details. The details also supply media: the
 * first video gets one preview frame, otherwise up to nine images are laid out in rows of three.
 * Like and collect taps flip the row's icon and counter right away and post an add or del request
 * through OkHttpUtils. The tapped positions are kept in two lists so a later rebind shows the same
 * flipped state. Row taps go to the listener set with setOnItemClickListener.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.DataBean_UP;
import cn.net.selvadex.zhongyinandroid.bean.MyResponse;
import cn.net.selvadex.zhongyinandroid.bean.Response_YueLi_YuePu_HuoDong_Discuss;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DateUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DensityUtil;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.GetHeadImgUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.JsonUtil;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class CommunityAdapter extends RecyclerView.Adapter<CommunityAdapter.SimpleDetailAdapterViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list object itself, so the row
     * count and data follow whatever that list holds when RecyclerView asks for them.
     */
    private List<Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean> mlist = new ArrayList<>();
    private int smallCardHeight, largeCardHeight;
    private Context context;
    /**
     * 点赞
     */
    private boolean isSelected;
    /**
     * Positions whose like state has been tapped an odd number of times: the first tap adds the
     * position and the next tap removes it. onBindViewHolder flips the server-given like state for
     * every position found here.
     */
    private List<Integer> mSelectedPosition = new ArrayList<>();
    private boolean isSelecteds;
    /**
     * 收藏
     */
    private boolean isLikeSelected;
    /**
     * Same toggle record as mSelectedPosition, but for the collect (heart) button; it is read by
     * the collect click handler and by the rebind step at the end of onBindViewHolder.
     */
    private List<Integer> mSelectedPositions = new ArrayList<>();
    private boolean isLikeSelecteds;
    /**
     * Stores the context and list; the rest of the adapter loads images, drawables and toasts
     * through MyApplication.appContext instead of this context.
     */
    public CommunityAdapter(Context context, List<Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean> list) {
        this.mlist = list;
        this.context = context;
    }
    @Override
    public SimpleDetailAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout's own layout params are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discuss, parent, false);
        // Passing true makes the holder look up all its child views; with false every view field
        // would stay null and binding would fail.
        SimpleDetailAdapterViewHolder holder = new SimpleDetailAdapterViewHolder(view,true);
        return holder;
    }

    @Override
    public void onBindViewHolder(final  SimpleDetailAdapterViewHolder viewHolder, final int position) {
        // The holder is marked as not recyclable while bound here, because the listeners capture
        // this position and the media container is filled with views built for this post alone.
        viewHolder.setIsRecyclable(false);
        viewHolder.itemView.setTag(position);
        // The listener captures the position passed to this bind call and forwards it, with the
        // tapped view, only when a listener has been set.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position);
                }
            }
        });
        final Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean data = mlist.get(position);
        viewHolder.name.setText(data.subtitle);
        viewHolder.title.setText(data.title);
        // The time field holds seconds since the epoch as text; multiplying by 1000 gives the
        // milliseconds Date expects, e.g. "1500000000" becomes 1500000000000.
        viewHolder.time.setText(DateUtils.formatDefaultDate(new Date(Long.valueOf(data.time)*1000)));
        viewHolder.content.setText(data.intro);
        // The counters are shown exactly as the server sent them; the click handlers later parse
        // this text back with Integer.parseInt, so it must stay plain digits.
        viewHolder.pinglun_times.setText(data.comments);
        viewHolder.dianzan_times.setText(data.praise);
        viewHolder.favourite_times.setText(data.like);
        viewHolder.zhuanfa_times.setText(data.readnum);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.my_head_default);
        // Avatar URL is the server avatar folder plus the path GetHeadImgUtils derives from the
        // uid; the default head drawable shows until the load finishes or if it fails.
        Glide.with(MyApplication.appContext).load("http://203.0.113.10/gywl/data/avatar/"+GetHeadImgUtils.getimagPath(data.uid)).apply(options).into(viewHolder.image);
        // details is Base64 text; decoding it gives a JSON array that is parsed into DataBean_UP
        // entries, each with a type and a content string.
        String detailsJson = new String(Base64.decode(data.details, Base64.DEFAULT));
        ArrayList<DataBean_UP> beanList = (ArrayList<DataBean_UP>) JsonUtil.parseJsonToList(detailsJson,new TypeToken<List<DataBean_UP>>() {}.getType());
        ArrayList<String>  urlList = new ArrayList<>();
        ArrayList<String>  videourlList = new ArrayList<>();
        StringBuilder builder = new StringBuilder("");
        // Entries are split by type: "1" entries are appended as text, "2" entries are collected
        // as image paths and "4" entries as video paths; any other type is ignored.
        for (int i=0;i<beanList.size();i++){
            DataBean_UP dataBean_up = beanList.get(i);
            if ("1".equals(dataBean_up.type)){
                builder.append(dataBean_up.content);
            }
            if ("2".equals(dataBean_up.type)){
                urlList.add(dataBean_up.content);
            }
            if ("4".equals(dataBean_up.type)){
                videourlList.add(dataBean_up.content);
            }
        }
        // The title line is overwritten with the details text, cut to its first 40 characters;
        // e.g. 55 characters show characters 0 to 39, while 40 or fewer are shown whole.
        if (builder.length()>=40){
            String substring = builder.toString().substring(0, 40);
            viewHolder.title.setText(substring);
        }else {
            viewHolder.title.setText(builder.toString());
        }
        // With no image and no video the container is hidden; each media branch below sets it
        // visible again once it has something to show.
        if (urlList.size()==0&&videourlList.size()==0) {
            viewHolder.image_content.setVisibility(View.GONE);
        }
        // Clears the views added by an earlier bind of this holder, so rows and thumbnails do not
        // pile up.
        viewHolder.image_content.removeAllViews();
        // A video takes precedence over images: only the first video's path is loaded into the
        // preview layout, and every image path of the post is skipped.
        if (videourlList.size()!=0){
            viewHolder.image_content.setVisibility(View.VISIBLE);
            View inflate = View.inflate(MyApplication.appContext, R.layout.item_discuss_video, null);
            ImageView image_screen = inflate.findViewById(R.id.image_screen);
            if (videourlList!=null&&videourlList.size()>0){
                Glide.with(MyApplication.appContext).load("http://203.0.113.10/gywl/"+videourlList.get(0)).into(image_screen);
            }

            viewHolder.image_content.addView(inflate);
            videourlList.clear();
        }else {
            // The screen width is read from the "Width" preferences, with 400 used when it was
            // never stored; 20 pixels are taken off before splitting it into three columns.
            SharedPreferences width = MyApplication.appContext.getSharedPreferences("Width", Context.MODE_PRIVATE);
            int windowWidth = width.getInt("windowWidth", 400) - 20;
            LinearLayout lineLayout = null;
            // at most nine images, three per row
            for (int i=0;i<urlList.size()&&i!=9;i++){
                viewHolder.image_content.setVisibility(View.VISIBLE);
                ImageView imageView = new ImageView(MyApplication.appContext);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Each cell is a square one third of the usable width, e.g. a stored width of 1080
                // gives 1060 / 3 = 353 pixels per side, and the default gives 380 / 3 = 126.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(windowWidth/3, windowWidth/3);
                imageView.setLayoutParams(layoutParams);
                // Every third image (index 0, 3, 6) starts a new horizontal row added to the
                // container; the other images go into the row made last. Index 0 always creates a
                // row, so lineLayout is set before the first addView.
                if (i%3==0){
                    lineLayout = new LinearLayout(MyApplication.appContext);
                    lineLayout.setOrientation(LinearLayout.HORIZONTAL);
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    lineLayout.setLayoutParams(layoutParams1);
                    lineLayout.setPadding(0,DensityUtil.dip2px(MyApplication.appContext,3),0,0);
                    // The first image of a row has no left padding, so the grid lines up with the
                    // container's left edge, while its right and bottom sides keep the 3dp gap.
                    imageView.setPadding(0,DensityUtil.dip2px(MyApplication.appContext,3),DensityUtil.dip2px(MyApplication.appContext,3),DensityUtil.dip2px(MyApplication.appContext,3));
                    viewHolder.image_content.addView(lineLayout);
                }else {
                    // Images after the first in a row get 3dp on all sides, which makes the gap
                    // between neighbours 6dp, 3dp from each.
                    imageView.setPadding(DensityUtil.dip2px(MyApplication.appContext,3),DensityUtil.dip2px(MyApplication.appContext,3),DensityUtil.dip2px(MyApplication.appContext,3),DensityUtil.dip2px(MyApplication.appContext,3));
                }
                Glide.with(MyApplication.appContext).load("http://203.0.113.10/gywl/"+urlList.get(i)).into(imageView);
                lineLayout.addView(imageView);
            }
            urlList.clear();
        }
        // roar "1" selects the pressed thumb icon and collect "1" selects the checked heart; these
        // server values are the starting state that the toggle lists flip.
        if (data.roar.equals("1")) {
            changDrawable(R.drawable.zy02_zan_press,viewHolder.dianzan_times);
        } else {
            changDrawable(R.drawable.zy02_zan,viewHolder.dianzan_times);
        }
        if (data.collect.equals("1")) {
            changDrawable(R.drawable.zy02_home_heart_check,viewHolder.favourite_times);
        } else {
            changDrawable(R.drawable.zy02_home_heart,viewHolder.favourite_times);
        }
        // 保存点赞的点击
        viewHolder.dianzan_times.setTag(position);
        // Traced with roar "1": the first tap sets isSelected, adds the position, shows the plain
        // icon, lowers the count and sends the del request. A second tap finds the position,
        // removes it, shows the pressed icon, raises the count and sends add. With roar "0" the
        // two taps run in the opposite order.
        viewHolder.dianzan_times.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mlist.get(position).roar.equals("1")) {
                    isSelected = true;
                }
                // The tag is a boxed Integer, so contains matches it by value against the stored
                // positions.
                if (!mSelectedPosition.contains(viewHolder.dianzan_times.getTag())) {
                    mSelectedPosition.add(position);
                    if (isSelected) {
                        changDrawable(R.drawable.zy02_zan,viewHolder.dianzan_times);
                        String s = viewHolder.dianzan_times.getText().toString();
                        // A decrement never goes below zero: a count of "0" stays "0" and any
                        // other value drops by one.
                        if ( Integer.parseInt(s) <= 0) {
                            viewHolder.dianzan_times.setText("0");
                        } else {
                            viewHolder.dianzan_times.setText("" + (Integer.parseInt(s) - 1));
                        }
                        article_zan(mlist.get(position).module,mlist.get(position).id);
                        isSelecteds = true;
                    } else {
                        changDrawable(R.drawable.zy02_zan_press,viewHolder.dianzan_times);
                        String s = viewHolder.dianzan_times.getText().toString();
                        viewHolder.dianzan_times.setText("" + (Integer.parseInt(s) + 1));
                        zan(mlist.get(position).module,mlist.get(position).id);
                        isSelecteds = false;

                    }
                } else {
                    for (int i = 0; i < mSelectedPosition.size(); i++) {
                        // The cast makes the list element unbox, so positions are compared as int
                        // values and not as Integer objects.
                        if (mSelectedPosition.get(i) == (int) viewHolder.dianzan_times.getTag()) {
                            mSelectedPosition.remove(i);
                            if (isSelected) {
                                changDrawable(R.drawable.zy02_zan_press,viewHolder.dianzan_times);
                                String s = viewHolder.dianzan_times.getText().toString();
                                viewHolder.dianzan_times.setText("" + (Integer.parseInt(s) + 1));
                                zan(mlist.get(position).module,mlist.get(position).id);
                            } else {
                                changDrawable(R.drawable.zy02_zan,viewHolder.dianzan_times);
                                String s = viewHolder.dianzan_times.getText().toString();
                                if ( Integer.parseInt(s) <= 0) {
                                    viewHolder.dianzan_times.setText("0");
                                } else {
                                    viewHolder.dianzan_times.setText("" + (Integer.parseInt(s) - 1));
                                }
                                article_zan(mlist.get(position).module,mlist.get(position).id);
                            }
                        }
                    }
                }
                // isSelected is cleared after every tap, so the next tap on any row starts again
                // from that row's roar value.
                isSelected = false;
            }
        });

        viewHolder.favourite_times.setTag(position);
        // Mirrors the like handler for the heart button: collect "1" decides the direction, the
        // position goes in or out of mSelectedPositions, and shoucang or article_shoucang posts
        // the change.
        viewHolder.favourite_times.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mlist.get(position).collect.equals("1")) {
                    isLikeSelected = true;
                }
                if (!mSelectedPositions.contains(viewHolder.favourite_times.getTag())) {
                    mSelectedPositions.add(position);
                    if (isLikeSelected) {
                        changDrawable(R.drawable.zy02_home_heart,viewHolder.favourite_times);
                        String s = viewHolder.favourite_times.getText().toString();
                        if ( Integer.parseInt(s) <= 0) {
                            viewHolder.favourite_times.setText("0");
                        } else {
                            viewHolder.favourite_times.setText("" + (Integer.parseInt(s) - 1));
                        }
                        article_shoucang(mlist.get(position).module,mlist.get(position).id);
                        isLikeSelecteds = true;
                    } else {
                        changDrawable(R.drawable.zy02_home_heart_check,viewHolder.favourite_times);
                        String s = viewHolder.favourite_times.getText().toString();
                        viewHolder.favourite_times.setText("" + (Integer.parseInt(s) + 1));
                        shoucang(mlist.get(position).module,mlist.get(position).id);
                        isLikeSelecteds = false;
                    }
                } else {
                    for (int i = 0; i < mSelectedPositions.size(); i++) {
                        if (mSelectedPositions.get(i) == (int) viewHolder.favourite_times.getTag()) {
                            mSelectedPositions.remove(i);
                            if (isLikeSelected) {
                                changDrawable(R.drawable.zy02_home_heart_check,viewHolder.favourite_times);
                                String s = viewHolder.favourite_times.getText().toString();
                                viewHolder.favourite_times.setText("" + (Integer.parseInt(s) + 1));
                                shoucang(mlist.get(position).module,mlist.get(position).id);
                            } else {
                                changDrawable(R.drawable.zy02_home_heart,viewHolder.favourite_times);
                                String s = viewHolder.favourite_times.getText().toString();
                                if ( Integer.parseInt(s) <= 0) {
                                    viewHolder.favourite_times.setText("0");
                                } else {
                                    viewHolder.favourite_times.setText("" + (Integer.parseInt(s) - 1));
                                }
                                article_shoucang(mlist.get(position).module,mlist.get(position).id);
                            }

                        }
                    }
                }
                isLikeSelected = false;
            }
        });

        // The counter text was just reset from the server value above, so a toggled position is
        // re-flipped here; e.g. praise "5" with roar "0" and one tap is shown as the pressed icon
        // with "6".
        if (mSelectedPosition.contains(position)) {
            if (data.roar.equals("1")) {
                changDrawable(R.drawable.zy02_zan,viewHolder.dianzan_times);
                String s = viewHolder.dianzan_times.getText().toString();
                if ( Integer.parseInt(s) <= 0) {
                    viewHolder.dianzan_times.setText("0");
                } else {
                    viewHolder.dianzan_times.setText("" + (Integer.parseInt(s) - 1));
                }
            } else {
                changDrawable(R.drawable.zy02_zan_press,viewHolder.dianzan_times);
                String s = viewHolder.dianzan_times.getText().toString();
                viewHolder.dianzan_times.setText("" + (Integer.parseInt(s) + 1));
            }
        }
        // Same rebind step for collect: a toggled position with collect "1" shows the plain heart
        // and one less, otherwise the checked heart and one more.
        if (mSelectedPositions.contains(position)) {
            if (data.collect.equals("1")) {
                changDrawable(R.drawable.zy02_home_heart,viewHolder.favourite_times);
                String s = viewHolder.favourite_times.getText().toString();
                if ( Integer.parseInt(s) <= 0) {
                    viewHolder.favourite_times.setText("0");
                } else {
                    viewHolder.favourite_times.setText("" + (Integer.parseInt(s) - 1));
                }
            } else {
                changDrawable(R.drawable.zy02_home_heart_check,viewHolder.favourite_times);
                String s = viewHolder.favourite_times.getText().toString();
                viewHolder.favourite_times.setText("" + (Integer.parseInt(s) + 1));
            }
        }
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }
    /**
     * Holds the row's views; every field is set only when the holder is built with isItem true.
     */
    public class SimpleDetailAdapterViewHolder extends RecyclerView.ViewHolder {
        public ImageView image,image1,image2,image3;
        public TextView name,time,title,content;
        public TextView zhuanfa_times,dianzan_times,pinglun_times,favourite_times;
        public View rootView;
        public LinearLayout image_content;
        public SimpleDetailAdapterViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                this.rootView = itemView;
                image = rootView.findViewById(R.id.image);
                name = rootView.findViewById(R.id.name);
                time = rootView.findViewById(R.id.time);
                title = rootView.findViewById(R.id.title);
                content = rootView.findViewById(R.id.content);
                image_content = rootView.findViewById(R.id.image_content);
                zhuanfa_times = rootView.findViewById(R.id.zhuanfa_times);
                dianzan_times = rootView.findViewById(R.id.dianzan_times);
                pinglun_times = rootView.findViewById(R.id.pinglun_times);
                favourite_times = rootView.findViewById(R.id.favourite_times);
            }
        }
    }
    /**
     * Null until setOnItemClickListener is called; the row click listener checks for null before
     * calling it.
     */
    private OnItemClickListener mOnItemClickListener = null;
    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    /**
     * Sets a drawable on the left side of the TextView; setCompoundDrawables draws with the
     * drawable's own bounds, so they are first set to its minimum width and height or the icon
     * would not be sized.
     */
    private void changDrawable(int id, TextView textView){
        Drawable nav_down = MyApplication.appContext.getResources().getDrawable(id);
        nav_down.setBounds(0, 0,nav_down.getMinimumWidth(), nav_down.getMinimumHeight());
        textView.setCompoundDrawables(nav_down, null, null, null);
    }

    /**
     * 取消内容点赞
     */
    private void article_zan(String modules,String pid) {
        // Posts a del request for the like mark (type "2") on the item given by module and pid,
        // with the user's access token; the caller has already changed the icon and count, and the
        // callback only shows a toast.
        OkHttpUtils.post()
                .url("http://203.0.113.10/gywl/api.php?m=mark&a=del")
                .addParams("module", modules)
                .addParams("type", "2")
                .addParams("pid", pid)
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToast.show(MyApplication.appContext,"取消点赞失败!");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The response body is parsed as MyResponse and status 1 counts as
                        // success; any other status shows the failure toast.
                        MyResponse zan = new Gson().fromJson(response.toString(), MyResponse.class);
                        if (zan.status == 1) {
                            MyToast.show(MyApplication.appContext,"取消点赞");
                        } else {
                            MyToast.show(MyApplication.appContext,"取消点赞失败!");
                        }
                    }
                });
    }
    /**
     * Posts an add request for the like mark (type "2"), the counterpart of article_zan; the same
     * module, pid and token parameters are sent.
     */
    private void zan(String modules,String pid) {
        OkHttpUtils.post()
                .url("http://203.0.113.10/gywl/api.php?m=mark&a=add")
                .addParams("module", modules)
                .addParams("type", "2")
                .addParams("pid", pid)
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToast.show(MyApplication.appContext,"点赞失败!");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Same handling as article_zan: status 1 shows the success toast, any
                        // other status the failure toast, and network errors go to onError.
                        MyResponse zan = new Gson().fromJson(response.toString(), MyResponse.class);
                        if (zan.status == 1) {
                            MyToast.show(MyApplication.appContext,"点赞成功");
                        } else {
                            MyToast.show(MyApplication.appContext,"点赞失败!");
                        }
                    }
                });
    }
    /**
     * 取消内容收藏
     */

    private void article_shoucang(String modules,String pid) {
        // Posts a del request for the collect mark (type "1"); both collect methods send type "1"
        // and both like methods send type "2", with the same module, pid and token fields.
        OkHttpUtils.post()
                .url("http://203.0.113.10/gywl/api.php?m=mark&a=del")
                .addParams("module", modules)
                .addParams("type", "1")
                .addParams("pid",pid)
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToast.show(MyApplication.appContext,"取消收藏失败!");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // status 1 shows the removal toast, any other value the failure toast;
                        // nothing in the row is changed from here.
                        MyResponse zan = new Gson().fromJson(response.toString(), MyResponse.class);
                        if (zan.status == 1) {
                            MyToast.show(MyApplication.appContext,"取消收藏");
                        } else {
                            MyToast.show(MyApplication.appContext,"取消收藏失败!");
                        }
                    }
                });
    }
    /**
     * Posts an add request for the collect mark (type "1"), the counterpart of article_shoucang;
     * it is called when the heart turns checked.
     */
    private void shoucang(String modules,String pid) {
        OkHttpUtils.post()
                .url("http://203.0.113.10/gywl/api.php?m=mark&a=add")
                .addParams("module", modules)
                .addParams("type", "1")
                .addParams("pid", pid)
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToast.show(MyApplication.appContext,"收藏失败!");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The reply is read the same way as for the other three requests, and only
                        // the toast text differs.
                        MyResponse zan = new Gson().fromJson(response.toString(), MyResponse.class);
                        if (zan.status == 1) {
                            MyToast.show(MyApplication.appContext,"收藏成功");
                        } else {
                            MyToast.show(MyApplication.appContext,"收藏失败!");
                        }
                    }
                });
    }

    /**
     * Reads one frame from the media at the given URL with MediaMetadataRetriever and returns it,
     * or null when the source is rejected with IllegalArgumentException.
     */
    public static Bitmap getVideoThumbnail(String url) {
        Bitmap bitmap = null;

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // The map form of setDataSource is the one that accepts a network URL; the empty map
            // adds no request headers.
            retriever.setDataSource(url, new HashMap());
            // getFrameAtTime with no time argument lets the retriever choose a representative
            // frame.
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            // release runs in finally, so the retriever's resources are freed whether or not a
            // frame was read.
            try { retriever.release(); } catch (java.io.IOException e) { e.printStackTrace(); }
        }
        return bitmap;
    }

}
