/*
 * Binds discussion posts to rows in a RecyclerView, and sends the like and favourite requests for
 * those rows. For each row, onBindViewHolder fills in the avatar, titles, time and counters. It
 * then either leaves the intro text or decodes the Base64 JSON in details into a 40-character
 * summary plus one video layout or a grid of up to nine images. The like and favourite buttons
 * change the icon and count at once and post an add or delete request through the four mark
 * methods. Two position lists record which rows the user has flipped so that a later bind can
 * apply the flip again on top of the server values. Row clicks are passed to whatever listener
 * setOnItemClickListener stored.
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

public class CommunitysAdapter extends RecyclerView.Adapter<CommunitysAdapter.SimpleDetailAdapterViewHolder> {
    /**
     * The constructor replaces this empty list with the caller's list itself, so binding and
     * getItemCount read whatever that list holds at the time.
     */
    private List<Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean> mlist = new ArrayList<Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean>();
    /**
     * Holds the positions whose like state the user has flipped an odd number of times. A click
     * adds the position when it is absent and removes it when present, so each position appears at
     * most once.
     */
    private List<Integer> mSelectedPosition = new ArrayList<Integer>();//标记哪些item被选中了
    /**
     * Holds the positions whose favourite state is flipped, kept the same way as mSelectedPosition
     * but for the favourite button.
     */
    private List<Integer> mSelectedPositions = new ArrayList<Integer>();//标记哪些item被选中了
    /**
     * Stays null until setOnItemClickListener is called; row clicks do nothing while it is null.
     */
    private OnItemClickListener mOnItemClickListener = null;
    private Context context;
    //创建对外暴露的接口，和设置接口实例的方法
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public CommunitysAdapter(Context context, List<Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean> mlist) {
        this.mlist = mlist;
        this.context = context;
    }

    @Override
    public SimpleDetailAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Always passes true, so the holder looks up every child view of the inflated row.
        return new SimpleDetailAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate
                (R.layout.item_discuss, parent, false), true);
    }

    private String str;
    private int largeCardHeight;
    private int smallCardHeight;

    @Override
    public void onBindViewHolder(final SimpleDetailAdapterViewHolder viewHolder, final int position) {
        // A holder marked non-recyclable is not put back in the recycled view pool. The image grid
        // built below and the listeners that capture this position therefore stay with this one
        // row.
        viewHolder.setIsRecyclable(false);

        viewHolder.itemView.setTag(position);
        // The listener captures the position as it was at bind time and sends it with the clicked
        // view.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });


        Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean data = mlist.get(position);

        //名字
        viewHolder.name.setText(data.subtitle);
        //标题
        viewHolder.title.setText(data.title);
        //时间
        viewHolder.time.setText(DateUtils.formatDefaultDate(new Date(Long.valueOf(data.time) * 1000)));
        //简介
        viewHolder.content.setText(data.intro);
        // The like and favourite counter texts are later parsed with Integer.parseInt on every
        // toggle, so praise and like must hold decimal integer strings.
        viewHolder.pinglun_times.setText(data.comments);
        viewHolder.dianzan_times.setText(data.praise);
        viewHolder.favourite_times.setText(data.like);
        // The fourth counter shows the read count.
        viewHolder.zhuanfa_times.setText(data.readnum);
        //头像
        RequestOptions options = new RequestOptions();
        // The placeholder is shown while the avatar request is pending.
        options.placeholder(R.mipmap.tx_image_2);
        // The avatar path comes from GetHeadImgUtils.getimagPath(uid) appended to the server's
        // avatar folder; the application context is used for the Glide request.
        Glide.with(MyApplication.appContext).load("http://203.0.113.10/gywl/data/avatar/" +
                GetHeadImgUtils.getimagPath(data.uid)).apply(options).into(viewHolder.image);

        // A details value ending in "mp4" skips all parsing below, so the row keeps its intro text
        // and no media views are added. For example, "v/a.mp4" gives str "mp4". A value shorter
        // than three characters leaves str empty and is decoded.
        int l = data.details.length();
        // str is a field, so it is reset on every bind to stop the previous row's suffix from
        // carrying over.
        str = "";
        if (l >= 3) {
            str = data.details.substring(l - 3, l);
        }
        //不是mp4视频时解析内容
        if (!str.equals("mp4")) {
            // Base64.decode throws IllegalArgumentException on malformed input, which would end
            // the bind of this row.
            String decode = new String(Base64.decode(data.details, Base64.DEFAULT));
            ArrayList<DataBean_UP> dataBean_ups = (ArrayList<DataBean_UP>) JsonUtil.parseJsonToList
                    (decode, new TypeToken<List<DataBean_UP>>() {
                    }.getType());
            final ArrayList<String> urlList = new ArrayList<String>();
            ArrayList<String> videourlList = new ArrayList<String>();
            StringBuilder stringBuilder = new StringBuilder("");
            // Sorts the segments by type: "1" text is joined in order, "2" is an image path and
            // "4" is a video URL; any other type is ignored. For example, [1:"Hi ", 2:"p/a.jpg",
            // 1:"all"] gives the text "Hi all" and one image.
            for (int i = 0; i < dataBean_ups.size(); i++) {
                DataBean_UP dataBean_up = dataBean_ups.get(i);
                if ("1".equals(dataBean_up.type)) {
                    stringBuilder.append(dataBean_up.content);
                }
                if ("2".equals(dataBean_up.type)) {
                    urlList.add(dataBean_up.content);
                }
                if ("4".equals(dataBean_up.type)) {
                    videourlList.add(dataBean_up.content);
                }
            }
            // The joined text replaces the intro set above and is cut to its first 40 characters.
            // A 55-character text keeps characters 0 to 39, and a text of exactly 40 is kept
            // whole.
            if (stringBuilder.length() >= 40) {
                String one4Content = stringBuilder.toString().substring(0, 40);
                viewHolder.content.setText(one4Content);
            } else {
                viewHolder.content.setText(stringBuilder.toString());
            }

            // With no images and no video the media area is hidden; nothing below makes it visible
            // again in that case.
            if (urlList.size() == 0 && videourlList.size() == 0) {
                viewHolder.image_content.setVisibility(View.GONE);
            }
            // Clears any views added to this same holder before, so that rebinding it does not
            // stack a second grid.
            viewHolder.image_content.removeAllViews();

            // Any video segment takes priority: one inflated video layout is added and the image
            // grid is skipped, whatever the number of videos or images.
            if (videourlList.size() != 0) {
                viewHolder.image_content.setVisibility(View.VISIBLE);
                View view = View.inflate(MyApplication.appContext, R.layout.item_discuss_video, null);
                ImageView imageView1 = (ImageView) view.findViewById(R.id.image_screen);

                viewHolder.image_content.addView(view);
                videourlList.clear();
            } else {
                // The stored window width defaults to 400 when no value is saved; 20 is then taken
                // off for margins.
                SharedPreferences sp = MyApplication.appContext.getSharedPreferences("Width", Context.MODE_PRIVATE);
                int width = sp.getInt("windowWidth", 400);
                width = width - 20;

                LinearLayout linearLayout = null;
                LinearLayout.LayoutParams params = null;
                // Lays the images out three to a row in new horizontal rows. Five images give rows
                // [0,1,2] and [3,4], and anything past the ninth is dropped.
                for (int i = 0; i < urlList.size(); i++) {
                    if (i == 9) {
                        //截取九宫格
                        break;
                    }
                    // Visibility is set only inside the loop, so an empty image list keeps the
                    // GONE state set above.
                    viewHolder.image_content.setVisibility(View.VISIBLE);
                    ImageView imageView = new ImageView(MyApplication.appContext);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);//设置图片显示方式.
                    // Each cell is a third of the adjusted width in integer pixels. For example,
                    // 1080 becomes 1060 and gives 353-pixel squares; the default 400 gives 126.
                    params = new LinearLayout.LayoutParams(width / 3, width / 3);
                    imageView.setLayoutParams(params);

                    // Index 0 always starts a row, so linearLayout is never null when images are
                    // added to it below. The first cell of a row has no left padding and the other
                    // cells have 3dp on all sides.
                    if (i % 3 == 0) {//达到每行最大限制，新开一行
                        linearLayout = new LinearLayout(MyApplication.appContext);
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        linearLayout.setLayoutParams(params);
                        linearLayout.setPadding(0, DensityUtil.dip2px(MyApplication.appContext, 3), 0, 0);
                        imageView.setPadding(0, DensityUtil.dip2px(MyApplication.appContext, 3), DensityUtil.dip2px(MyApplication.appContext, 3), DensityUtil.dip2px(MyApplication.appContext, 3));
                        viewHolder.image_content.addView(linearLayout);
                    } else {//在之前的行进行图片的添加
                        imageView.setPadding(DensityUtil.dip2px(MyApplication.appContext, 3), DensityUtil.dip2px(MyApplication.appContext, 3), DensityUtil.dip2px
                                (MyApplication.appContext, 3), DensityUtil.dip2px(MyApplication.appContext, 3));
                    }
                    // Each image path is relative and is appended to the server's base folder.
                    Glide.with(MyApplication.appContext).load("http://203.0.113.10/gywl/" + urlList.get
                            (i)).into(imageView);
                    linearLayout.addView(imageView);
                }
                urlList.clear();
            }
        }
            //            "1"点过，否则没点过
            if (data.roar.equals("1")) {
                // The icons start from the server flags; the replay block at the end of this
                // method then flips them for positions the user has toggled.
                changDrawable(R.drawable.zy02_zan_press, viewHolder.dianzan_times);
            } else {
                changDrawable(R.drawable.zy02_zan, viewHolder.dianzan_times);
            }

//            "1"收藏过，否则没收藏过
            if (data.collect.equals("1")) {
                changDrawable(R.drawable.zy02_home_heart_check, viewHolder.favourite_times);
            } else {
                changDrawable(R.drawable.zy02_home_heart, viewHolder.favourite_times);
            }


            // The tag is an Integer, and List.contains compares with equals, so it matches the
            // boxed positions stored in mSelectedPosition.
            viewHolder.dianzan_times.setTag(position);
            viewHolder.dianzan_times.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isSelected is a shared field that is set here from the server flag and reset
                    // at the end of the click. During one click it reflects the server state, not
                    // the icon now shown.
                    if (mlist.get(position).roar.equals("1")) {
                        isSelected = true;
                    }
                    // Each click alternates relative to the server state. For example, if the
                    // server says liked with a count of 5, the first click adds the position,
                    // shows the plain icon and 4, and sends the delete request; the second click
                    // removes the position, shows the pressed icon and 5, and sends the add
                    // request.
                    if (!mSelectedPosition.contains(viewHolder.dianzan_times.getTag())) {
                        mSelectedPosition.add(position);
                        if (isSelected) {
                            changDrawable(R.drawable.zy02_zan, viewHolder.dianzan_times);
                            String str = viewHolder.dianzan_times.getText().toString();
                            // Keeps the count from going below zero: "0" stays "0".
                            if (Integer.parseInt(str) <= 0) {
                                viewHolder.dianzan_times.setText("0");
                            } else {
                                viewHolder.dianzan_times.setText((Integer.parseInt(str) - 1) + "");
                            }
                            // The icon and count change before the request is sent, and the
                            // callbacks only show a toast, so the display keeps the new state
                            // whatever the server answers.
                            article_zan(mlist.get(position).module, mlist.get(position).id);
                            isSelecteds = true;
                            //取消点赞
                        } else {
                            changDrawable(R.drawable.zy02_zan_press, viewHolder.dianzan_times);
                            String str = viewHolder.dianzan_times.getText().toString();
                            viewHolder.dianzan_times.setText((Integer.parseInt(str) + 1) + "");
                            zan(mlist.get(position).module, mlist.get(position).id);
                            isSelecteds = false;
                            //点赞
                        }
                    } else {
                        //如果之前已经点击过，则再次点击会恢复原状态，并将该索引从列表中移除
                        for (int i = 0; i < mSelectedPosition.size(); i++) {
                            // A position is added only when it is absent, so at most one entry
                            // matches here and is removed.
                            if (mSelectedPosition.get(i).equals(viewHolder.dianzan_times.getTag())) {
                                mSelectedPosition.remove(i);
                                if (isSelected) {
                                    changDrawable(R.drawable.zy02_zan_press, viewHolder.dianzan_times);
                                    String str = viewHolder.dianzan_times.getText().toString();
                                    viewHolder.dianzan_times.setText((Integer.parseInt(str) + 1) + "");
                                    zan(mlist.get(position).module, mlist.get(position).id);
                                    //点赞
                                } else {
                                    changDrawable(R.drawable.zy02_zan, viewHolder.dianzan_times);
                                    String str = viewHolder.dianzan_times.getText().toString();
                                    if (Integer.parseInt(str) <= 0) {
                                        viewHolder.dianzan_times.setText("0");
                                    } else {
                                        viewHolder.dianzan_times.setText((Integer.parseInt(str) - 1) + "");
                                    }
                                    article_zan(mlist.get(position).module, mlist.get(position).id);
                                    //取消点赞
                                }
                            }
                        }
                    }
                    // Resets the shared flag so that the next click, on any row, starts again from
                    // that item's server flag.
                    isSelected = false;
                }
            });

            viewHolder.favourite_times.setTag(position);
            viewHolder.favourite_times.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the same alternating scheme as the like button, driven by collect and
                    // isLikeSelected, with the favourite add and delete requests.
                    if (mlist.get(position).collect.equals("1")) {
                        isLikeSelected = true;
                    }
                    // The first toggle of a server-favourited row shows the plain heart, lowers
                    // the count with a floor at zero and sends the delete request; otherwise it
                    // shows the filled heart, raises the count and sends the add request.
                    if (!mSelectedPositions.contains(viewHolder.favourite_times.getTag())) {
                        mSelectedPositions.add(position);
                        if (isLikeSelected) {
                            changDrawable(R.drawable.zy02_home_heart, viewHolder.favourite_times);
                            String str = viewHolder.favourite_times.getText().toString();
                            if (Integer.parseInt(str) <= 0) {
                                viewHolder.favourite_times.setText("0");
                            } else {
                                viewHolder.favourite_times.setText((Integer.parseInt(str) - 1) + "");
                            }
                            article_shoucang(mlist.get(position).module, mlist.get(position).id);
                            isLikeSelecteds = true;
                            //取消收藏
                        } else {
                            changDrawable(R.drawable.zy02_home_heart_check, viewHolder.favourite_times);
                            String str = viewHolder.favourite_times.getText().toString();
                            viewHolder.favourite_times.setText((Integer.parseInt(str) + 1) + "");
                            shoucang(mlist.get(position).module, mlist.get(position).id);
                            isLikeSelecteds = false;
                            //收藏
                        }
                    } else {
                        // The second toggle removes the single matching entry and applies the
                        // opposite of the first toggle, which brings the display back to the
                        // server state.
                        for (int i = 0; i < mSelectedPositions.size(); i++) {
                            if (mSelectedPositions.get(i).equals(viewHolder.favourite_times.getTag())) {
                                mSelectedPositions.remove(i);
                                if (isLikeSelected) {
                                    changDrawable(R.drawable.zy02_home_heart_check, viewHolder.favourite_times);
                                    String str = viewHolder.favourite_times.getText().toString();
                                    viewHolder.favourite_times.setText((Integer.parseInt(str) + 1) + "");
                                    shoucang(mlist.get(position).module, mlist.get(position).id);
                                    //收藏
                                } else {
                                    changDrawable(R.drawable.zy02_home_heart, viewHolder.favourite_times);
                                    String str = viewHolder.favourite_times.getText().toString();
                                    if (Integer.parseInt(str) <= 0) {
                                        viewHolder.favourite_times.setText("0");
                                    } else {
                                        viewHolder.favourite_times.setText((Integer.parseInt(str) - 1) + "");
                                    }
                                    article_shoucang(mlist.get(position).module, mlist.get(position).id);
                                    //取消收藏
                                }
                            }
                        }
                    }
                    // Resets the shared favourite flag for the next click.
                    isLikeSelected = false;
                }
            });

            // When a row is bound again, flipped positions are reapplied on top of the server
            // text. For example, with praise "5" and roar "0", a row the user liked shows 6 with
            // the pressed icon. Entries are plain indices, so they follow the index and not the
            // item if the list changes.
            if (mSelectedPosition.contains(position)) {
                if (data.roar.equals("1")) {
                    changDrawable(R.drawable.zy02_zan, viewHolder.dianzan_times);
                    String str = viewHolder.dianzan_times.getText().toString();
                    if (Integer.parseInt(str) <= 0) {
                        viewHolder.dianzan_times.setText("0");
                    } else {
                        viewHolder.dianzan_times.setText((Integer.parseInt(str) - 1) + "");
                    }
                } else {
                    changDrawable(R.drawable.zy02_zan_press, viewHolder.dianzan_times);
                    String str = viewHolder.dianzan_times.getText().toString();
                    viewHolder.dianzan_times.setText((Integer.parseInt(str) + 1) + "");
                }
            }
            // Reapplies flipped favourites in the same way, with a floor at zero for removals.
            if (mSelectedPositions.contains(position)) {
                if (data.collect.equals("1")) {
                    changDrawable(R.drawable.zy02_home_heart, viewHolder.favourite_times);
                    String str = viewHolder.favourite_times.getText().toString();
                    if (Integer.parseInt(str) <= 0) {
                        viewHolder.favourite_times.setText("0");
                    } else {
                        viewHolder.favourite_times.setText((Integer.parseInt(str) - 1) + "");
                    }
                } else {
                    changDrawable(R.drawable.zy02_home_heart_check, viewHolder.favourite_times);
                    String str = viewHolder.favourite_times.getText().toString();
                    viewHolder.favourite_times.setText((Integer.parseInt(str) + 1) + "");
                }
            }
    }

    @Override
    public int getItemCount() {
        // The count is read from the caller's list each time.
        return mlist.size();
    }

    /**
     * Holds the views of one item_discuss row; image1 to image3 are not assigned by the
     * constructor.
     */
    public class SimpleDetailAdapterViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView image;
        public TextView name;
        public TextView time;
        public TextView content;
        public LinearLayout image_content;
        public ImageView image1;
        public ImageView image2;
        public ImageView image3;
        public TextView title;
        public TextView pinglun_times;
        public TextView dianzan_times;
        public TextView zhuanfa_times;
        public TextView favourite_times;

        /**
         * With isItem false every view field stays null; onCreateViewHolder always passes true.
         */
        public SimpleDetailAdapterViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                rootView = itemView;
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
            }
        }
    }

    //设置回调监听
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Replaces any earlier listener; passing null turns row clicks off again.
        this.mOnItemClickListener = listener;
    }

    /**
     * Set from the item data at the start of each click handler and read within the same click.
     */
    private boolean isSelected;
    private boolean isSelecteds;
    private boolean isLikeSelected;
    private boolean isLikeSelecteds;

    /**
     * setCompoundDrawables draws nothing unless bounds are set, so the bounds are set to the
     * drawable's minimum size. The icon goes to the left of the text and the other three sides are
     * cleared.
     */
    private void changDrawable(int id, TextView v) {
        Drawable nav_down2 = MyApplication.appContext.getResources().getDrawable(id);
        nav_down2.setBounds(0, 0, nav_down2.getMinimumWidth(), nav_down2.getMinimumHeight());
        v.setCompoundDrawables(nav_down2, null, null, null);
    }

    /**
     * Posts a delete mark request with type "2" for the given module and post id, using the stored
     * access token. A response status of 1 shows the success toast, and any other status or a
     * network error shows the failure toast.
     */
    private void article_zan(String modules, String pid) {
        OkHttpUtils
                .post()
                .url("http://203.0.113.10/gywl/api.php?m=mark&a=del")
                .addParams("module", modules)
                .addParams("type", "2")//1收藏，2点赞
                .addParams("pid", pid)//文章id
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToast.show(MyApplication.appContext, "取消点赞失败!");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The response is parsed with Gson into MyResponse, and only its status
                        // field decides which toast is shown.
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
     * Posts an add mark request with type "2", with the same parameters and the same toast
     * handling on status 1 as article_zan.
     */
    private void zan(String modules, String pid) {
        OkHttpUtils
                .post()
                .url("http://203.0.113.10/gywl/api.php?m=mark&a=add")
                .addParams("module", modules)
                .addParams("type", "2")//1收藏，2点赞
                .addParams("pid", pid)//文章id
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToast.show(MyApplication.appContext, "点赞失败!");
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

    /**
     * Posts a delete mark request with type "1" to remove a favourite; status 1 gives the
     * confirmation toast and anything else gives the failure toast.
     */
    private void article_shoucang(String modules, String pid) {
        OkHttpUtils
                .post()
                .url("http://203.0.113.10/gywl/api.php?m=mark&a=del")
                .addParams("module", modules)
                .addParams("type", "1")//1收藏，2点赞
                .addParams("pid", pid)//文章id
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToast.show(MyApplication.appContext, "取消收藏失败!");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MyResponse myResponse = new Gson().fromJson(response.toString(), MyResponse.class);
                        if (myResponse.status == 1) {
                            MyToast.show(MyApplication.appContext, "取消收藏");
                        } else {
                            MyToast.show(MyApplication.appContext, "取消收藏失败!");
                        }
                    }
                });
    }

    /**
     * Posts an add mark request with type "1" to add a favourite, reporting the result through a
     * toast in the same way.
     */
    private void shoucang(String modules, String pid) {
        OkHttpUtils
                .post()
                .url("http://203.0.113.10/gywl/api.php?m=mark&a=add")
                .addParams("module", modules)
                .addParams("type", "1")//1收藏，2点赞
                .addParams("pid", pid)//文章id
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToast.show(MyApplication.appContext, "收藏失败!");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MyResponse myResponse = new Gson().fromJson(response.toString(), MyResponse.class);
                        if (myResponse.status == 1) {
                            MyToast.show(MyApplication.appContext, "收藏成功");
                        } else {
                            MyToast.show(MyApplication.appContext, "收藏失败!");
                        }
                    }
                });
    }

    /**
     * Reads one frame from the media at url with no extra request headers and returns it, or null
     * if setDataSource or getFrameAtTime reject the input with IllegalArgumentException. Any other
     * runtime exception is passed on to the caller.
     */
    public static Bitmap getVideoThumbnail(String url) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(url, new HashMap<String, String>());
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            // The release call in finally frees the retriever whether the frame was read or not;
            // any IOException from it is only printed.
            try { retriever.release(); } catch (java.io.IOException e) { e.printStackTrace(); }
        }
        return bitmap;
    }
}
