/*
 * Shows a list of community discussion posts in a RecyclerView, each row filled from one ListBean
 * in the list the caller passes to the constructor. Binding fills the author, title, time and
 * count fields, then Base64-decodes the post's details into a JSON array of typed pieces. Text
 * pieces become a preview, a video piece becomes a single video row, and otherwise up to nine
 * image URLs are laid out three per row. A row tap goes to the registered OnItemClickListener, and
 * the delete label posts a MyCommunityEvent on the default EventBus. The private helpers post add
 * or delete requests to a mark API with the stored access token and report the result in a toast.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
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
import cn.net.selvadex.zhongyinandroid.event.MyCommunityEvent;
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
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Rows are drawn from mlist, the list handed to the constructor, which the adapter keeps without
 * copying, so changes the caller makes to it show up after a notify call.
 */
public class MyCommunityAdapter extends RecyclerView.Adapter<MyCommunityAdapter.SimpleDetailAdapterViewHolder> {
    private List<Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean> mlist = new ArrayList<Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean>();
    private int smallCardHeight ;
    private int largeCardHeight ;
    private boolean isSelected;
    private boolean isLikeSelected;
    private Context context;
    private List<Integer> mSelectedPosition = new ArrayList<Integer>();
    private List<Integer> mSelectedPositions = new ArrayList<Integer>();
    private OnItemClickListener mOnItemClickListener = null;


    /**
     * Only the reference to list is kept; getItemCount and onBindViewHolder read it on every call.
     */
    public MyCommunityAdapter(Context context, List<Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean> list) {

        mlist = list;
        this.context = context;
    }

    @Override
    public SimpleDetailAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so RecyclerView can attach the row itself; the true
        // flag makes the holder look up all of its child views.
        return new SimpleDetailAdapterViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_discuss, parent, false),true);
    }

    @Override
    public void onBindViewHolder(SimpleDetailAdapterViewHolder simpleDetailAdapterViewHolder, final int position) {
        // With the holder marked not recyclable, RecyclerView will not hand it to another position
        // while it is still bound here.
        simpleDetailAdapterViewHolder.setIsRecyclable(false);

        simpleDetailAdapterViewHolder.itemView.setTag(position);
        // The listener captures the position from this bind and reads mOnItemClickListener only
        // when tapped, so a listener set after binding still gets the click.
        simpleDetailAdapterViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });

        final Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean data = mlist.get(position);
        simpleDetailAdapterViewHolder.name.setText(data.subtitle);
        simpleDetailAdapterViewHolder.title.setText(data.title);
        // The time is taken as seconds since the epoch and multiplied by 1000 for Date's
        // milliseconds, e.g. "1500000000" becomes 1500000000000; a non-numeric value makes
        // Long.valueOf throw NumberFormatException.
        simpleDetailAdapterViewHolder.time.setText(DateUtils.formatDefaultDate(new Date(Long.valueOf(data.time) * 1000)));

        // This intro text is replaced further down by the text pieces taken from details.
        simpleDetailAdapterViewHolder.content.setText(data.intro);

        simpleDetailAdapterViewHolder.pinglun_times.setText(data.comments);
        simpleDetailAdapterViewHolder.dianzan_times.setText(data.praise);
        simpleDetailAdapterViewHolder.favourite_times.setText(data.like);
        simpleDetailAdapterViewHolder.zhuanfa_times.setText(data.readnum);

        RequestOptions mRequestOptions = new RequestOptions();
        mRequestOptions.placeholder(R.mipmap.tx_image_2);
        // The placeholder is shown until the avatar finishes loading and stays if the load fails;
        // loading through the application context means the request is not tied to an activity's
        // lifecycle.
        Glide.with(MyApplication.appContext)
                .load("http://203.0.113.10/gywl/data/avatar/" + GetHeadImgUtils.getimagPath(data.uid))
                .apply(mRequestOptions)
                .into(simpleDetailAdapterViewHolder.image);
        // details holds Base64 text that decodes to a JSON array, which is parsed into DataBean_UP
        // items, each carrying a type code and its content.
        String decode = new String(Base64.decode(data.details, Base64.DEFAULT));
        ArrayList<DataBean_UP> beanList = (ArrayList<DataBean_UP>) JsonUtil.parseJsonToList(decode, new TypeToken<List<DataBean_UP>>() {
        }.getType());
        ArrayList<String> urlList = new ArrayList<>();
        ArrayList<String> videourlList = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder("");
        // Pieces are sorted by type code: "1" content is joined into one text string, "2" content
        // goes to the image URL list and "4" content goes to the video list; any other code is
        // dropped.
        for (int i = 0; i < beanList.size(); i++) {
            DataBean_UP dataBean_up = beanList.get(i);
            if ("1".equals(dataBean_up.type)) {
                stringBuilder.append(dataBean_up.content);
            }
            if ("2".equals(dataBean_up.type)) {
                urlList.add(dataBean_up.content);
            }
            if ("4".equals(dataBean_up.type)){
                videourlList.add(dataBean_up.content);
            }
        }
        // The preview keeps at most the first 40 chars, so 55 chars of joined text show only the
        // first 40, while exactly 40 or fewer show in full.
        if (stringBuilder.length() >= 40) {
            String substring = stringBuilder.toString().substring(0, 40);
            simpleDetailAdapterViewHolder.content.setText(substring);
        } else {
            simpleDetailAdapterViewHolder.content.setText(stringBuilder.toString());
        }
        // With neither images nor videos the container is hidden; the branches below make it
        // visible again when they add something.
        if (urlList.size() == 0 && videourlList.size() == 0){
            simpleDetailAdapterViewHolder.image_content.setVisibility(View.GONE);
        }
        // Views added by an earlier bind of this holder are cleared first so the grid does not
        // grow on each bind.
        simpleDetailAdapterViewHolder.image_content.removeAllViews();
        // A video takes priority: even if images are also present, only the single video layout is
        // added and the image grid is skipped.
        if (videourlList.size() !=0){
            simpleDetailAdapterViewHolder.image_content.setVisibility(View.VISIBLE);
            View item_video = View.inflate(MyApplication.appContext,R.layout.item_discuss_video,null);
            ImageView image_screen = (ImageView) item_video.findViewById(R.id.image_screen);
            simpleDetailAdapterViewHolder.image_content.addView(item_video);
            videourlList.clear();
        }else{
            // The window width comes from the "Width" preferences, falling back to 400, and 20 is
            // subtracted, so the default gives 380 and square cells of 380 / 3 = 126 px.
            SharedPreferences sharedPreferences6 = MyApplication.appContext.getSharedPreferences("Width", Context.MODE_PRIVATE);
            int windowWidth = sharedPreferences6.getInt("windowWidth", 400);
            windowWidth = windowWidth - 20;
            LinearLayout linearLayout = null;
            // at most nine images, three per row
            for (int i = 0; i < urlList.size()&i!=9; i++) {
                // The loop stops at nine images, so with 12 URLs only the first nine are shown.
                simpleDetailAdapterViewHolder.image_content.setVisibility(View.VISIBLE);
                ImageView imageView = new ImageView(MyApplication.appContext);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(windowWidth / 3, windowWidth / 3);
                imageView.setLayoutParams(layoutParams);
                // Indices 0, 3 and 6 start a new horizontal row, so five URLs give a row of three
                // followed by a row of two.
                if (i % 3 == 0) {
                    linearLayout = new LinearLayout(MyApplication.appContext);
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    linearLayout.setLayoutParams(layoutParams2);
                    linearLayout.setPadding(0, DensityUtil.dip2px(MyApplication.appContext, 3), 0, 0);
                    // The first image in a row gets no left padding so the row lines up with the
                    // container edge; the other images get 3 dp on every side.
                    imageView.setPadding(0, DensityUtil.dip2px(MyApplication.appContext, 3), DensityUtil.dip2px(MyApplication.appContext, 3), DensityUtil.dip2px(MyApplication.appContext, 3));
                    simpleDetailAdapterViewHolder.image_content.addView(linearLayout);
                } else {
                    imageView.setPadding(DensityUtil.dip2px(MyApplication.appContext, 3), DensityUtil.dip2px(MyApplication.appContext, 3), DensityUtil.dip2px(MyApplication.appContext, 3), DensityUtil.dip2px(MyApplication.appContext, 3));
                }

                Glide.with(MyApplication.appContext)
                        .load("http://203.0.113.10/gywl/" + urlList.get(i))
                        .into(imageView);
                // linearLayout is never null here, because index 0 always takes the new-row branch
                // before any image is added.
                linearLayout.addView(imageView);
            }
            urlList.clear();
        }

        simpleDetailAdapterViewHolder.tv_delete_discuss.setVisibility(View.VISIBLE);
        simpleDetailAdapterViewHolder.tv_delete_discuss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's position is sent as a string, and whatever subscribes to
                // MyCommunityEvent decides what to do with it.
                EventBus.getDefault().post(new MyCommunityEvent(String.valueOf(position)));
            }
        });
    }
    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so it has to match the list whenever
        // RecyclerView asks.
        return mlist.size();
    }
    // 创建一个回调接口
    public interface OnItemClickListener {
        /**
         * Gets the tapped row view and the position it had when it was bound.
         */
        void onItemClick(View view, int position);
    }
    // 提供set方法
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Passing null turns off tap handling, since the click code checks for null before
        // calling.
        this.mOnItemClickListener = listener;
    }
    /**
     * Holds the views of one item_discuss row; when isItem is false every field stays null, but
     * this adapter always passes true.
     */
    public class SimpleDetailAdapterViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public ImageView image;

        public TextView name;
        public TextView time;
        public TextView title;
        public TextView content;
        public LinearLayout image_content;
        public ImageView image1;
        public ImageView image2;
        public ImageView image3;
        public TextView zhuanfa_times;
        public TextView dianzan_times;
        public TextView pinglun_times;
        public TextView favourite_times;
        public TextView tv_delete_discuss;
        public SimpleDetailAdapterViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                rootView = view;
                image = (ImageView) rootView.findViewById(R.id.image);

                name = (TextView) rootView.findViewById(R.id.name);
                time = (TextView) rootView.findViewById(R.id.time);
                title = (TextView) rootView.findViewById(R.id.title);
                content = (TextView) rootView.findViewById(R.id.content);
                image_content = (LinearLayout) rootView.findViewById(R.id.image_content);
                zhuanfa_times = (TextView) rootView.findViewById(R.id.zhuanfa_times);
                dianzan_times = (TextView) rootView.findViewById(R.id.dianzan_times);
                pinglun_times = (TextView) rootView.findViewById(R.id.pinglun_times);
                favourite_times = (TextView) rootView.findViewById(R.id.favourite_times);
                tv_delete_discuss = (TextView) rootView.findViewById(R.id.tv_delete_discuss);

            }
        }
    }
    /**
     * setCompoundDrawables does not size a drawable by itself, so bounds set to its minimum size
     * are needed, or the drawable may not show at all; it is placed at the left of the text.
     */
    private void changDrawable(int images, TextView t) {
        Drawable nav_down = MyApplication.appContext.getResources().getDrawable(images);
        nav_down.setBounds(0, 0, nav_down.getMinimumWidth(), nav_down.getMinimumHeight());
        t.setCompoundDrawables(nav_down, null, null, null);
    }

    //取消点赞
    private void article_zan(String modledocument,String doc_id){
        // Posts a delete to the mark API with type "2", the given module and pid, plus the token
        // from SPUserInfoUtils; a status of 1 in the reply means the praise was removed.
        OkHttpUtils.post()
                .url("http://203.0.113.10/gywl/api.php?m=mark&a=del")
                .addParams("module", modledocument)
                .addParams("type", "2")
                .addParams("pid",doc_id)
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        MyToast.show(MyApplication.appContext, "取消点赞失败!");
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        // The reply body is parsed as MyResponse, and its status field alone
                        // decides which toast is shown.
                        MyResponse myResponse = new Gson().fromJson(s.toString(), MyResponse.class);
                        if (myResponse.status == 1) {
                            MyToast.show(MyApplication.appContext, "取消点赞");
                        } else {
                            MyToast.show(MyApplication.appContext, "取消点赞失败!");
                        }
                    }
                });
    }

    //点赞
    private  void  zan(String modledocument,String doc_id){
        // Posts an add to the mark API, the counterpart of article_zan with the same module, type
        // "2" and pid, so the two calls toggle one praise mark.
        OkHttpUtils.post()
                .url("http://203.0.113.10/gywl/api.php?m=mark&a=add")
                .addParams("module", modledocument)
                .addParams("type", "2")
                .addParams("pid", doc_id)
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        MyToast.show(MyApplication.appContext, "点赞失败!");
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        // A reply whose status is anything but 1 is treated as failure, just like
                        // a network error.
                        MyResponse myResponse = new Gson().fromJson(s.toString(), MyResponse.class);
                        if (myResponse.status == 1) {
                            MyToast.show(MyApplication.appContext, "点赞成功");
                        } else {
                            MyToast.show(MyApplication.appContext, "点赞失败!");
                        }
                    }
                });
    }

    //取消收藏
    private  void  article_shoucang(String modledocument,String doc_id){
        // Posts a delete to the mark API with type "1", which the toasts show as removing a
        // favourite instead of a praise.
        OkHttpUtils.post()
                .url("http://203.0.113.10/gywl/api.php?m=mark&a=del")
                .addParams("module", modledocument)
                .addParams("type", "1")
                .addParams("pid",doc_id)
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        MyToast.show(MyApplication.appContext, "取消收藏失败!");
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        // Success again depends only on status being 1; any other value gives the
                        // same failure toast as onError.
                        MyResponse myResponse = new Gson().fromJson(s.toString(), MyResponse.class);
                        if (myResponse.status == 1) {
                            MyToast.show(MyApplication.appContext, "取消收藏");
                        } else {
                            MyToast.show(MyApplication.appContext, "取消收藏失败!");
                        }
                    }
                });
    }

    //收藏
    private  void  shoucang(String modledocument,String doc_id){
        // Posts an add with type "1", pairing with article_shoucang to set or clear a favourite
        // for the given module and pid.
        OkHttpUtils.post()
                .url("http://203.0.113.10/gywl/api.php?m=mark&a=add")
                .addParams("module", modledocument)
                .addParams("type", "1")
                .addParams("pid", doc_id)
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        MyToast.show(MyApplication.appContext, "收藏失败!");
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        // The toast reports the outcome only; nothing in the adapter's list or
                        // counts is changed here, so the row keeps its old favourite count until
                        // it is bound again with new data.
                        MyResponse myResponse = new Gson().fromJson(s.toString(), MyResponse.class);
                        if (myResponse.status == 1) {
                            MyToast.show(MyApplication.appContext, "收藏成功");
                        } else {
                            MyToast.show(MyApplication.appContext, "收藏失败!");
                        }
                    }
                });
    }
}
