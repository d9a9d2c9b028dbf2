/*
 * Shows a list of KnowSearchBean entries in a RecyclerView using four row layouts, and lets the
 * user toggle two counters on each row with server calls. getItemViewType parses each entry's
 * share value into a view type, and onCreateViewHolder inflates the matching layout into one of
 * four holders. onBindViewHolder fills the title, the three counts and the images (loaded with
 * Glide from a fixed server path plus the entry's image names), then installs the click listeners.
 * The praise and like listeners keep two position lists shared by all rows: the first click on a
 * position adds it, counts up and sends an add request; the next click removes it, counts down and
 * sends a delete request. Row clicks go to an optional OnItemClickListener set by the caller.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.KnowSearchBean;
import cn.net.selvadex.zhongyinandroid.bean.MyResponse;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Every holder is handled as the base RecyclerView.ViewHolder, so onBindViewHolder tells the four
 * layouts apart with instanceof rather than by view type.
 */
public class KnowledgesAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The constructor replaces this with the caller's list reference without copying it, so the
     * empty initial list only matters until then.
     */
    private List<KnowSearchBean.DataBean.ListBean> mList = new ArrayList<>();
    /**
     * View type codes returned by getItemViewType; they equal share values 0 to 3, and
     * onCreateViewHolder maps 0 to item_b, 1 to item_a, 2 to item_c and 3 to item_d.
     */
    public static final int TYPE_PULL_IMAGE = 0;
    public static final int TYPE_RIGHT_IMAGE = 1;
    public static final int TYPE_THREE_IMAGE = 2;
    public static final int TYPE_FOUR_IMAGE = 3;
    private int mPosition;
    /**
     * Each field holds the last holder of its type created by onCreateViewHolder; binding works on
     * the holder passed in, not on these fields.
     */
    private ViewHolderA viewHolderA;
    private ViewHolderB viewHolderB;
    private ViewHolderC viewHolderC;
    private ViewHolderD viewHolderD;
    /**
     * Positions whose praise counter is currently toggled on, shared by all four layouts and keyed
     * by adapter position; entries are added only when absent, so each position appears at most
     * once.
     */
    private List<Integer> mSelectedPosition = new ArrayList<Integer>();
    /**
     * Positions whose like counter is currently toggled on, kept apart from the praise list so a
     * row's two counters toggle independently.
     */
    private List<Integer> mSelectedPositions = new ArrayList<Integer>();
    /**
     * This class only ever assigns it false, at the end of each praise handler, so with the fields
     * as they stand the first click on a position counts up and the second counts down.
     */
    private boolean isSelected;
    /**
     * Plays the same role for the like handlers and is likewise only ever assigned false, at the
     * end of each like handler.
     */
    private boolean isLikeSelected;
    boolean dianzan = false;

    /**
     * Null until setOnItemClickListener is called; row clicks are ignored while it is null.
     */
    private OnItemClickListener mOnItemClickListener = null;

    //define interface
    public static interface OnItemClickListener {
        /**
         * Receives the clicked row view and the adapter position captured when that row was bound.
         */
        void onItemClick(View view, int position);
    }

    /**
     * Replaces any earlier listener; passing null turns row clicks off.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Stores the list reference as given; a null list gives an item count of zero.
     */
    public KnowledgesAdapter(Context context, List<KnowSearchBean.DataBean.ListBean> list) {
        this.context = context;
        this.mList = list;
    }

    /**
     * Maps the view type to a layout: 1 inflates item_a into ViewHolderA, 0 item_b into
     * ViewHolderB, 2 item_c into ViewHolderC, and any other value item_d into ViewHolderD. For
     * example, an entry with share "1" gets item_a, while share "0" or an unknown share such as
     * "9" gets item_b.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every branch below assigns it, so null is never returned.
        RecyclerView.ViewHolder holder = null;
        if (viewType == 1) {
            // Inflating with a null parent means the root element's layout_ attributes are not
            // applied; RecyclerView gives the view default layout params instead.
            View view = View.inflate(parent.getContext(), R.layout.item_a, null);
            viewHolderA = new ViewHolderA(view);
            holder = viewHolderA;
        } else if (viewType == TYPE_PULL_IMAGE) {
            View view = View.inflate(parent.getContext(), R.layout.item_b, null);
            viewHolderB = new ViewHolderB(view);
            holder = viewHolderB;
        } else if (viewType == 2) {
            View view = View.inflate(parent.getContext(), R.layout.item_c, null);
            viewHolderC = new ViewHolderC(view);
            holder = viewHolderC;
        } else {
            View view = View.inflate(parent.getContext(), R.layout.item_d, null);
            viewHolderD = new ViewHolderD(view);
            holder = viewHolderD;
        }

        return holder;
    }

    /**
     * Each branch does the same steps for its holder type: it registers the row click, fills the
     * title and counts from the entry, loads the images and installs toggling listeners on the
     * praise and like counters. The listeners capture this call's position and holder, so when
     * clicked they act on the entry at that position in mList.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Stops RecyclerView from putting this holder back in its pool for reuse at another
        // position, so an icon and count changed by a click are never shown on a different row.
        holder.setIsRecyclable(false);
        if (holder instanceof ViewHolderA) {
            // The row tag is the position, but the click listener below uses the captured position
            // rather than reading the tag back.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is checked at click time, so one set after binding still
                    // receives clicks.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, position);
                    }
                }
            });
            // The counts are set as the entry's strings, and the click handlers later parse them
            // with Integer.parseInt, so they must be plain integers or a click throws
            // NumberFormatException.
            KnowSearchBean.DataBean.ListBean mData = mList.get(position);
            ((ViewHolderA) holder).tv_title_a.setText(mData.getTitle());
            ((ViewHolderA) holder).tv_dianzan_a.setText(mData.getPraise());
            ((ViewHolderA) holder).tv_pinglun_a.setText(mData.getComments());
            ((ViewHolderA) holder).tv_favourite_a.setText(mData.getLike());
            // The URL is the fixed server path with the first image name appended; getImg must
            // hold at least one element or get(0) throws.
            String url = "http://203.0.113.1/gywl/" + mData.getImg().get(0);
            // Glide loads the image asynchronously and ties the request to the lifecycle of the
            // context passed to the constructor.
            Glide.with(context).load(url).into(((ViewHolderA) holder).iv_image_a);

            ((ViewHolderA) holder).tv_dianzan_a.setTag(position);
            //点赞
            ((ViewHolderA) holder).tv_dianzan_a.setOnClickListener(new View.OnClickListener() {
                // Toggle for the praise counter. Example with the count showing "5": the first
                // click finds the position absent, adds it, sets the pressed icon, shows "6" and
                // calls zan; the second click finds it, removes it, sets the plain icon, shows "5"
                // and calls article_zan. Going down the count stops at zero, so "0" stays "0".
                @Override
                public void onClick(View v) {
                   if(mList.get(position).getPraise().equals("1")){
                   }

                    // contains compares the boxed Integer tag with equals, so it matches the
                    // Integer added for this same position.
                    if (!mSelectedPosition.contains(((ViewHolderA) holder).tv_dianzan_a.getTag())) {
                        mSelectedPosition.add(position);
                        // This branch counts down and sends the delete request, the same steps as
                        // the second-click path further down.
                        if (isSelected) {
                            changDrawable(R.drawable.zy02_zan, ((ViewHolderA) holder).tv_dianzan_a);
                            String ss = ((ViewHolderA) holder).tv_dianzan_a.getText().toString();
                            // Never shows a negative count: a value of 0 or less is written back
                            // as "0".
                            if (Integer.parseInt(ss) <= 0) {
                                ((ViewHolderA) holder).tv_dianzan_a.setText("0");
                            } else {
                                ((ViewHolderA) holder).tv_dianzan_a.setText((Integer.parseInt(ss)-1)+"");
                            }
                            // The request goes out after the on-screen count has already changed;
                            // its reply only produces a toast and does not undo the change.
                            article_zan(mList.get(position).getModule(),mList.get(position).getId());

                        } else {
                            changDrawable(R.drawable.zy02_zan_press, ((ViewHolderA) holder).tv_dianzan_a);
                            // The count is read back from the view rather than from the entry, so
                            // repeated toggles start from whatever is currently shown.
                            String ss = ((ViewHolderA) holder).tv_dianzan_a.getText().toString();
                            ((ViewHolderA) holder).tv_dianzan_a.setText ((Integer.parseInt(ss) + 1) + "");
                            zan(mList.get(position).getModule(),mList.get(position).getId());

                        }
                    } else {
                        // remove(i) takes an int index here, so it removes that list slot rather
                        // than searching for an Integer value; since each position is stored only
                        // once, at most one slot matches.
                        for (int i = 0; i < mSelectedPosition.size(); i++) {
                            if (mSelectedPosition.get(i).equals(((ViewHolderA) holder).tv_dianzan_a.getTag())) {
                                mSelectedPosition.remove(i);

                                // If isSelected were true, the second click would count up
                                // instead; because its only assigned value is false, the else
                                // branch below runs.
                                if (isSelected) {
                                    changDrawable(R.drawable.zy02_zan_press, ((ViewHolderA) holder).tv_dianzan_a);
                                    String ss = ((ViewHolderA) holder).tv_dianzan_a.getText().toString();
                                    ((ViewHolderA) holder).tv_dianzan_a.setText ((Integer.parseInt(ss) + 1) + "");
                                    zan(mList.get(position).getModule(),mList.get(position).getId());

                                } else {


                                    // Second click: plain icon, count down with a floor of zero,
                                    // then the delete request.
                                    changDrawable(R.drawable.zy02_zan, ((ViewHolderA) holder).tv_dianzan_a);
                                    String ss = ((ViewHolderA) holder).tv_dianzan_a.getText().toString();
                                    if (Integer.parseInt(ss) <= 0) {
                                        ((ViewHolderA) holder).tv_dianzan_a.setText("0");
                                    } else {
                                        ((ViewHolderA) holder).tv_dianzan_a.setText((Integer.parseInt(ss)-1)+"");
                                    }
                                    article_zan(mList.get(position).getModule(),mList.get(position).getId());

                                }

                            }
                        }
                    }
                    // Reset after every praise click, whichever branch was taken.
                    isSelected = false;
                }

            });

            //收藏
            ((ViewHolderA) holder).tv_favourite_a.setTag(position);
            ((ViewHolderA) holder).tv_favourite_a.setOnClickListener(new View.OnClickListener() {
                // Same toggle as the praise counter, but it uses mSelectedPositions and
                // isLikeSelected with the heart icons; the add and delete requests go through
                // shoucang and article_shoucang, which send type "1" instead of "2".
                @Override
                public void onClick(View v) {
                    if(mList.get(position).getLike().equals("1")){
                    }

                    if (!mSelectedPositions.contains(((ViewHolderA) holder).tv_favourite_a.getTag())) {
                        mSelectedPositions.add(position);
                        if (isLikeSelected) {
                            changDrawable(R.drawable.zy02_home_heart, ((ViewHolderA) holder).tv_favourite_a);
                            String ss = ((ViewHolderA) holder).tv_favourite_a.getText().toString();
                            if (Integer.parseInt(ss) <= 0) {
                                ((ViewHolderA) holder).tv_favourite_a.setText("0");
                            } else {
                                ((ViewHolderA) holder).tv_favourite_a.setText((Integer.parseInt(ss)-1)+"");
                            }
                            article_shoucang(mList.get(position).getModule(),mList.get(position).getId());

                        } else {
                            changDrawable(R.drawable.zy02_home_heart_check, ((ViewHolderA) holder).tv_favourite_a);
                            String ss = ((ViewHolderA) holder).tv_favourite_a.getText().toString();
                            ((ViewHolderA) holder).tv_favourite_a.setText ((Integer.parseInt(ss) + 1) + "");
                            shoucang(mList.get(position).getModule(),mList.get(position).getId());

                        }
                    } else {
                        for (int i = 0; i < mSelectedPositions.size(); i++) {
                            if (mSelectedPositions.get(i).equals(((ViewHolderA) holder).tv_favourite_a.getTag())) {
                                mSelectedPositions.remove(i);

                                if (isLikeSelected) {
                                    changDrawable(R.drawable.zy02_home_heart_check, ((ViewHolderA) holder).tv_favourite_a);
                                    String ss = ((ViewHolderA) holder).tv_favourite_a.getText().toString();
                                    ((ViewHolderA) holder).tv_favourite_a.setText ((Integer.parseInt(ss) + 1) + "");
                                    shoucang(mList.get(position).getModule(),mList.get(position).getId());

                                } else {

                                    changDrawable(R.drawable.zy02_home_heart, ((ViewHolderA) holder).tv_favourite_a);
                                    String ss = ((ViewHolderA) holder).tv_favourite_a.getText().toString();
                                    if (Integer.parseInt(ss) <= 0) {
                                        ((ViewHolderA) holder).tv_favourite_a.setText("0");
                                    } else {
                                        ((ViewHolderA) holder).tv_favourite_a.setText((Integer.parseInt(ss)-1)+"");
                                    }
                                    article_shoucang(mList.get(position).getModule(),mList.get(position).getId());

                                }

                            }
                        }
                    }
                    // Reset after every like click, whichever branch was taken.
                    isLikeSelected = false;
                }

            });
        }else if (holder instanceof ViewHolderB) {
            // Layout item_b (share 0 or any unrecognised share) is bound exactly like the first
            // layout: one image and the same two toggles using the same position lists.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, position);
                    }
                }
            });
            KnowSearchBean.DataBean.ListBean mData = mList.get(position);
            ((ViewHolderB) holder).tv_title_b.setText(mData.getTitle());
            ((ViewHolderB) holder).tv_dianzan_b.setText(mData.getPraise());
            ((ViewHolderB) holder).tv_pinglun_b.setText(mData.getComments());
            ((ViewHolderB) holder).tv_favourite_b.setText(mData.getLike());
            String url = "http://203.0.113.1/gywl/" + mData.getImg().get(0);
            Glide.with(context).load(url).into(((ViewHolderB) holder).iv_image_b);
            //点赞
            ((ViewHolderB) holder).tv_dianzan_b.setTag(position);
            ((ViewHolderB) holder).tv_dianzan_b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mList.get(position).getPraise().equals("1")){
                    }

                    // This is the same mSelectedPosition list the other layouts use; each row has
                    // its own position, so entries from different layouts never collide.
                    if (!mSelectedPosition.contains(((ViewHolderB) holder).tv_dianzan_b.getTag())) {
                        mSelectedPosition.add(position);
                        if (isSelected) {
                            changDrawable(R.drawable.zy02_zan, ((ViewHolderB) holder).tv_dianzan_b);
                            String ss = ((ViewHolderB) holder).tv_dianzan_b.getText().toString();
                            if (Integer.parseInt(ss) <= 0) {
                                ((ViewHolderB) holder).tv_dianzan_b.setText("0");
                            } else {
                                ((ViewHolderB) holder).tv_dianzan_b.setText((Integer.parseInt(ss)-1)+"");
                            }
                            article_zan(mList.get(position).getModule(),mList.get(position).getId());

                        } else {
                            changDrawable(R.drawable.zy02_zan_press, ((ViewHolderB) holder).tv_dianzan_b);
                            String ss = ((ViewHolderB) holder).tv_dianzan_b.getText().toString();
                            ((ViewHolderB) holder).tv_dianzan_b.setText ((Integer.parseInt(ss) + 1) + "");
                            zan(mList.get(position).getModule(),mList.get(position).getId());

                        }
                    } else {
                        for (int i = 0; i < mSelectedPosition.size(); i++) {
                            if (mSelectedPosition.get(i).equals(((ViewHolderB) holder).tv_dianzan_b.getTag())) {
                                mSelectedPosition.remove(i);

                                if (isSelected) {
                                    changDrawable(R.drawable.zy02_zan_press, ((ViewHolderB) holder).tv_dianzan_b);
                                    String ss = ((ViewHolderB) holder).tv_dianzan_b.getText().toString();
                                    ((ViewHolderB) holder).tv_dianzan_b.setText ((Integer.parseInt(ss) + 1) + "");
                                    zan(mList.get(position).getModule(),mList.get(position).getId());


                                } else {

                                    changDrawable(R.drawable.zy02_zan, ((ViewHolderB) holder).tv_dianzan_b);
                                    String ss = ((ViewHolderB) holder).tv_dianzan_b.getText().toString();
                                    if (Integer.parseInt(ss) <= 0) {
                                        ((ViewHolderB) holder).tv_dianzan_b.setText("0");
                                    } else {
                                        ((ViewHolderB) holder).tv_dianzan_b.setText((Integer.parseInt(ss)-1)+"");
                                    }
                                    article_zan(mList.get(position).getModule(),mList.get(position).getId());
                                }

                            }
                        }
                    }
                    isSelected = false;
                }

            });

            //收藏
            ((ViewHolderB) holder).tv_favourite_b.setTag(position);
            ((ViewHolderB) holder).tv_favourite_b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mList.get(position).getLike().equals("1")){
                    }

                    if (!mSelectedPositions.contains(((ViewHolderB) holder).tv_favourite_b.getTag())) {
                        mSelectedPositions.add(position);
                        if (isLikeSelected) {
                            changDrawable(R.drawable.zy02_home_heart, ((ViewHolderB) holder).tv_favourite_b);
                            String ss = ((ViewHolderB) holder).tv_favourite_b.getText().toString();
                            if (Integer.parseInt(ss) <= 0) {
                                ((ViewHolderB) holder).tv_favourite_b.setText("0");
                            } else {
                                ((ViewHolderB) holder).tv_favourite_b.setText((Integer.parseInt(ss)-1)+"");
                            }
                            article_shoucang(mList.get(position).getModule(),mList.get(position).getId());

                        } else {
                            changDrawable(R.drawable.zy02_home_heart_check, ((ViewHolderB) holder).tv_favourite_b);
                            String ss = ((ViewHolderB) holder).tv_favourite_b.getText().toString();
                            ((ViewHolderB) holder).tv_favourite_b.setText ((Integer.parseInt(ss) + 1) + "");
                            shoucang(mList.get(position).getModule(),mList.get(position).getId());

                        }
                    } else {
                        for (int i = 0; i < mSelectedPositions.size(); i++) {
                            if (mSelectedPositions.get(i).equals(((ViewHolderB) holder).tv_favourite_b.getTag())) {
                                mSelectedPositions.remove(i);

                                if (isLikeSelected) {
                                    changDrawable(R.drawable.zy02_home_heart_check, ((ViewHolderB) holder).tv_favourite_b);
                                    String ss = ((ViewHolderB) holder).tv_favourite_b.getText().toString();
                                    ((ViewHolderB) holder).tv_favourite_b.setText ((Integer.parseInt(ss) + 1) + "");
                                    shoucang(mList.get(position).getModule(),mList.get(position).getId());

                                } else {

                                    changDrawable(R.drawable.zy02_home_heart, ((ViewHolderB) holder).tv_favourite_b);
                                    String ss = ((ViewHolderB) holder).tv_favourite_b.getText().toString();
                                    if (Integer.parseInt(ss) <= 0) {
                                        ((ViewHolderB) holder).tv_favourite_b.setText("0");
                                    } else {
                                        ((ViewHolderB) holder).tv_favourite_b.setText((Integer.parseInt(ss)-1)+"");
                                    }
                                    article_shoucang(mList.get(position).getModule(),mList.get(position).getId());

                                }

                            }
                        }
                    }
                    isLikeSelected = false;
                }

            });
        } else if (holder instanceof ViewHolderC) {
            // Bound like the other layouts, except that three images are loaded.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, position);
                    }
                }
            });
            KnowSearchBean.DataBean.ListBean mData = mList.get(position);
            ((ViewHolderC) holder).tv_title_c.setText(mData.getTitle());
            ((ViewHolderC) holder).tv_dianzan_c.setText(mData.getPraise());
            ((ViewHolderC) holder).tv_pinglun_c.setText(mData.getComments());
            ((ViewHolderC) holder).tv_favourite_c.setText(mData.getLike());
            // getImg must hold at least three names, or get(1) or get(2) throws
            // IndexOutOfBoundsException before any counter listener is installed.
            String url = "http://203.0.113.1/gywl/" + mData.getImg().get(0);
            String url2 = "http://203.0.113.1/gywl/" + mData.getImg().get(1);
            String url3 = "http://203.0.113.1/gywl/" + mData.getImg().get(2);
            // Each image view gets its own Glide request, filled in list order.
            Glide.with(context).load(url).into(((ViewHolderC) holder).iv_one_c);
            Glide.with(context).load(url2).into(((ViewHolderC) holder).iv_two_c);
            Glide.with(context).load(url3).into(((ViewHolderC) holder).iv_three_c);

            //点赞
            ((ViewHolderC) holder).tv_dianzan_c.setTag(position);
            ((ViewHolderC) holder).tv_dianzan_c.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mList.get(position).getPraise().equals("1")){
                    }

                    if (!mSelectedPosition.contains(((ViewHolderC) holder).tv_dianzan_c.getTag())) {
                        mSelectedPosition.add(position);
                        if (isSelected) {
                            changDrawable(R.drawable.zy02_zan, ((ViewHolderC) holder).tv_dianzan_c);
                            String ss = ((ViewHolderC) holder).tv_dianzan_c.getText().toString();
                            if (Integer.parseInt(ss) <= 0) {
                                ((ViewHolderC) holder).tv_dianzan_c.setText("0");
                            } else {
                                ((ViewHolderC) holder).tv_dianzan_c.setText((Integer.parseInt(ss)-1)+"");
                            }
                            article_zan(mList.get(position).getModule(),mList.get(position).getId());

                        } else {
                            changDrawable(R.drawable.zy02_zan_press, ((ViewHolderC) holder).tv_dianzan_c);
                            String ss = ((ViewHolderC) holder).tv_dianzan_c.getText().toString();
                            ((ViewHolderC) holder).tv_dianzan_c.setText ((Integer.parseInt(ss) + 1) + "");
                            zan(mList.get(position).getModule(),mList.get(position).getId());

                        }
                    } else {
                        for (int i = 0; i < mSelectedPosition.size(); i++) {
                            if (mSelectedPosition.get(i).equals(((ViewHolderC) holder).tv_dianzan_c.getTag())) {
                                mSelectedPosition.remove(i);

                                if (isSelected) {
                                    changDrawable(R.drawable.zy02_zan_press, ((ViewHolderC) holder).tv_dianzan_c);
                                    String ss = ((ViewHolderC) holder).tv_dianzan_c.getText().toString();
                                    ((ViewHolderC) holder).tv_dianzan_c.setText ((Integer.parseInt(ss) + 1) + "");
                                    zan(mList.get(position).getModule(),mList.get(position).getId());


                                } else {

                                    changDrawable(R.drawable.zy02_zan, ((ViewHolderC) holder).tv_dianzan_c);
                                    String ss = ((ViewHolderC) holder).tv_dianzan_c.getText().toString();
                                    if (Integer.parseInt(ss) <= 0) {
                                        ((ViewHolderC) holder).tv_dianzan_c.setText("0");
                                    } else {
                                        ((ViewHolderC) holder).tv_dianzan_c.setText((Integer.parseInt(ss)-1)+"");
                                    }
                                    article_zan(mList.get(position).getModule(),mList.get(position).getId());
                                }

                            }
                        }
                    }
                    isSelected = false;
                }

            });

            //收藏
            ((ViewHolderC) holder).tv_favourite_c.setTag(position);
            ((ViewHolderC) holder).tv_favourite_c.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mList.get(position).getLike().equals("1")){
                    }

                    if (!mSelectedPositions.contains(((ViewHolderC) holder).tv_favourite_c.getTag())) {
                        mSelectedPositions.add(position);
                        if (isLikeSelected) {
                            changDrawable(R.drawable.zy02_home_heart, ((ViewHolderC) holder).tv_favourite_c);
                            String ss = ((ViewHolderC) holder).tv_favourite_c.getText().toString();
                            if (Integer.parseInt(ss) <= 0) {
                                ((ViewHolderC) holder).tv_favourite_c.setText("0");
                            } else {
                                ((ViewHolderC) holder).tv_favourite_c.setText((Integer.parseInt(ss)-1)+"");
                            }
                            article_shoucang(mList.get(position).getModule(),mList.get(position).getId());

                        } else {
                            changDrawable(R.drawable.zy02_home_heart_check, ((ViewHolderC) holder).tv_favourite_c);
                            String ss = ((ViewHolderC) holder).tv_favourite_c.getText().toString();
                            ((ViewHolderC) holder).tv_favourite_c.setText ((Integer.parseInt(ss) + 1) + "");
                            shoucang(mList.get(position).getModule(),mList.get(position).getId());

                        }
                    } else {
                        for (int i = 0; i < mSelectedPositions.size(); i++) {
                            if (mSelectedPositions.get(i).equals(((ViewHolderC) holder).tv_favourite_c.getTag())) {
                                mSelectedPositions.remove(i);

                                if (isLikeSelected) {
                                    changDrawable(R.drawable.zy02_home_heart_check, ((ViewHolderC) holder).tv_favourite_c);
                                    String ss = ((ViewHolderC) holder).tv_favourite_c.getText().toString();
                                    ((ViewHolderC) holder).tv_favourite_c.setText ((Integer.parseInt(ss) + 1) + "");
                                    shoucang(mList.get(position).getModule(),mList.get(position).getId());

                                } else {

                                    changDrawable(R.drawable.zy02_home_heart, ((ViewHolderC) holder).tv_favourite_c);
                                    String ss = ((ViewHolderC) holder).tv_favourite_c.getText().toString();
                                    if (Integer.parseInt(ss) <= 0) {
                                        ((ViewHolderC) holder).tv_favourite_c.setText("0");
                                    } else {
                                        ((ViewHolderC) holder).tv_favourite_c.setText((Integer.parseInt(ss)-1)+"");
                                    }
                                    article_shoucang(mList.get(position).getModule(),mList.get(position).getId());

                                }

                            }
                        }
                    }
                    isLikeSelected = false;
                }

            });
        } else if (holder instanceof ViewHolderD) {
            // Fourth layout (share 3). ViewHolderD registers no listeners of its own, so only the
            // ones installed here are active.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, position);
                    }
                }
            });
            KnowSearchBean.DataBean.ListBean mData = mList.get(position);
            ((ViewHolderD) holder).tv_title_d.setText(mData.getTitle());
            ((ViewHolderD) holder).tv_dianzan_d.setText(mData.getPraise());
            ((ViewHolderD) holder).tv_pinglun_d.setText(mData.getComments());
            ((ViewHolderD) holder).tv_favourite_d.setText(mData.getLike());
            // Records the position most recently bound into the fourth layout.
            mPosition = position;
            String url = "http://203.0.113.1/gywl/" + mData.getImg().get(0);
            Glide.with(context).load(url).into(((ViewHolderD) holder).iv_image_d);
            //点赞
            ((ViewHolderD) holder).tv_dianzan_d.setTag(position);
            ((ViewHolderD) holder).tv_dianzan_d.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mList.get(position).getPraise().equals("1")){
                    }

                    if (!mSelectedPosition.contains(((ViewHolderD) holder).tv_dianzan_d.getTag())) {
                        mSelectedPosition.add(position);
                        if (isSelected) {
                            changDrawable(R.drawable.zy02_zan, ((ViewHolderD) holder).tv_dianzan_d);
                            String ss = ((ViewHolderD) holder).tv_dianzan_d.getText().toString();
                            if (Integer.parseInt(ss) <= 0) {
                                ((ViewHolderD) holder).tv_dianzan_d.setText("0");
                            } else {
                                ((ViewHolderD) holder).tv_dianzan_d.setText((Integer.parseInt(ss)-1)+"");
                            }
                            article_zan(mList.get(position).getModule(),mList.get(position).getId());

                        } else {
                            changDrawable(R.drawable.zy02_zan_press, ((ViewHolderD) holder).tv_dianzan_d);
                            String ss = ((ViewHolderD) holder).tv_dianzan_d.getText().toString();
                            ((ViewHolderD) holder).tv_dianzan_d.setText ((Integer.parseInt(ss) + 1) + "");
                            zan(mList.get(position).getModule(),mList.get(position).getId());

                        }
                    } else {
                        for (int i = 0; i < mSelectedPosition.size(); i++) {
                            if (mSelectedPosition.get(i).equals(((ViewHolderD) holder).tv_dianzan_d.getTag())) {
                                mSelectedPosition.remove(i);

                                if (isSelected) {
                                    changDrawable(R.drawable.zy02_zan_press, ((ViewHolderD) holder).tv_dianzan_d);
                                    String ss = ((ViewHolderD) holder).tv_dianzan_d.getText().toString();
                                    ((ViewHolderD) holder).tv_dianzan_d.setText ((Integer.parseInt(ss) + 1) + "");
                                    zan(mList.get(position).getModule(),mList.get(position).getId());


                                } else {

                                    changDrawable(R.drawable.zy02_zan, ((ViewHolderD) holder).tv_dianzan_d);
                                    String ss = ((ViewHolderD) holder).tv_dianzan_d.getText().toString();
                                    if (Integer.parseInt(ss) <= 0) {
                                        ((ViewHolderD) holder).tv_dianzan_d.setText("0");
                                    } else {
                                        ((ViewHolderD) holder).tv_dianzan_d.setText((Integer.parseInt(ss)-1)+"");
                                    }
                                    article_zan(mList.get(position).getModule(),mList.get(position).getId());
                                }

                            }
                        }
                    }
                    isSelected = false;
                }

            });

            //收藏
            ((ViewHolderD) holder).tv_favourite_d.setTag(position);
            ((ViewHolderD) holder).tv_favourite_d.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mList.get(position).getLike().equals("1")){
                    }

                    if (!mSelectedPositions.contains(((ViewHolderD) holder).tv_favourite_d.getTag())) {
                        mSelectedPositions.add(position);
                        if (isLikeSelected) {
                            changDrawable(R.drawable.zy02_home_heart, ((ViewHolderD) holder).tv_favourite_d);
                            String ss = ((ViewHolderD) holder).tv_favourite_d.getText().toString();
                            if (Integer.parseInt(ss) <= 0) {
                                ((ViewHolderD) holder).tv_favourite_d.setText("0");
                            } else {
                                ((ViewHolderD) holder).tv_favourite_d.setText((Integer.parseInt(ss)-1)+"");
                            }
                            article_shoucang(mList.get(position).getModule(),mList.get(position).getId());

                        } else {
                            changDrawable(R.drawable.zy02_home_heart_check, ((ViewHolderD) holder).tv_favourite_d);
                            String ss = ((ViewHolderD) holder).tv_favourite_d.getText().toString();
                            ((ViewHolderD) holder).tv_favourite_d.setText ((Integer.parseInt(ss) + 1) + "");
                            shoucang(mList.get(position).getModule(),mList.get(position).getId());

                        }
                    } else {
                        for (int i = 0; i < mSelectedPositions.size(); i++) {
                            if (mSelectedPositions.get(i).equals(((ViewHolderD) holder).tv_favourite_d.getTag())) {
                                mSelectedPositions.remove(i);

                                if (isLikeSelected) {
                                    changDrawable(R.drawable.zy02_home_heart_check, ((ViewHolderD) holder).tv_favourite_d);
                                    String ss = ((ViewHolderD) holder).tv_favourite_d.getText().toString();
                                    ((ViewHolderD) holder).tv_favourite_d.setText ((Integer.parseInt(ss) + 1) + "");
                                    shoucang(mList.get(position).getModule(),mList.get(position).getId());

                                } else {

                                    changDrawable(R.drawable.zy02_home_heart, ((ViewHolderD) holder).tv_favourite_d);
                                    String ss = ((ViewHolderD) holder).tv_favourite_d.getText().toString();
                                    if (Integer.parseInt(ss) <= 0) {
                                        ((ViewHolderD) holder).tv_favourite_d.setText("0");
                                    } else {
                                        ((ViewHolderD) holder).tv_favourite_d.setText((Integer.parseInt(ss)-1)+"");
                                    }
                                    article_shoucang(mList.get(position).getModule(),mList.get(position).getId());

                                }

                            }
                        }
                    }
                    isLikeSelected = false;
                }

            });
        }
    }

    /**
     * Returns zero for a null list, so passing null to the constructor shows an empty list.
     */
    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    /**
     * Parses share on every call; the string must be a plain integer or parseInt throws
     * NumberFormatException. For example "2" returns TYPE_THREE_IMAGE, while "5" falls through to
     * 0 and gets the same layout as "0".
     */
    @Override
    public int getItemViewType(int position) {

        KnowSearchBean.DataBean.ListBean listBean = mList.get(position);
        if (Integer.parseInt(listBean.getShare()) == 0) {
            return TYPE_PULL_IMAGE;
        } else if (Integer.parseInt(listBean.getShare()) == 1) {
            return TYPE_RIGHT_IMAGE;
        } else if (Integer.parseInt(listBean.getShare()) == 2) {
            return TYPE_THREE_IMAGE;
        } else if (Integer.parseInt(listBean.getShare()) == 3) {
            return TYPE_FOUR_IMAGE;
        } else {
            return 0;
        }
    }

    /**
     * Holds the views of item_a and registers itself as click listener on the three counters.
     * onBindViewHolder later replaces the listeners on the praise and like counters, so only the
     * comment counter keeps this holder's onClick.
     */
    class ViewHolderA extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tv_title_a;
        public ImageView iv_image_a;
        public TextView tv_dianzan_a;
        public TextView tv_pinglun_a;
        public TextView tv_favourite_a;

        public ViewHolderA(View itemView) {
            super(itemView);
            tv_title_a = (TextView) itemView.findViewById(R.id.tv_title_a);
            iv_image_a = (ImageView) itemView.findViewById(R.id.iv_image_a);
            tv_dianzan_a = (TextView) itemView.findViewById(R.id.tv_dianzan_a);
            tv_pinglun_a = (TextView) itemView.findViewById(R.id.tv_pinglun_a);
            tv_favourite_a = (TextView) itemView.findViewById(R.id.tv_favourite_a);
            //设置监听
            tv_dianzan_a.setOnClickListener(this);
            tv_pinglun_a.setOnClickListener(this);
            tv_favourite_a.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Looks up the _a view ids, so item_b must declare the same ids as item_a; findViewById
     * returns null for any id the layout lacks, and the setOnClickListener calls below would then
     * throw NullPointerException.
     */
    class ViewHolderB extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tv_title_b;
        public ImageView iv_image_b;
        public TextView tv_dianzan_b;
        public TextView tv_pinglun_b;
        public TextView tv_favourite_b;

        public ViewHolderB(View itemView) {
            super(itemView);
            tv_title_b = (TextView) itemView.findViewById(R.id.tv_title_a);
            iv_image_b = (ImageView) itemView.findViewById(R.id.iv_image_a);
            tv_dianzan_b = (TextView) itemView.findViewById(R.id.tv_dianzan_a);
            tv_pinglun_b = (TextView) itemView.findViewById(R.id.tv_pinglun_a);
            tv_favourite_b = (TextView) itemView.findViewById(R.id.tv_favourite_a);

            //设置监听
            tv_dianzan_b.setOnClickListener(this);
            tv_pinglun_b.setOnClickListener(this);
            tv_favourite_b.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }

    }

    /**
     * Holds item_c's views: the title, three counts and three image slots filled in order from
     * getImg.
     */
    class ViewHolderC extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tv_title_c;
        public TextView tv_dianzan_c;
        public TextView tv_pinglun_c;
        public TextView tv_favourite_c;
        public ImageView iv_one_c;
        public ImageView iv_two_c;
        public ImageView iv_three_c;

        public ViewHolderC(View itemView) {
            super(itemView);
            tv_title_c = (TextView) itemView.findViewById(R.id.tv_title_c);
            tv_dianzan_c = (TextView) itemView.findViewById(R.id.tv_dianzan_c);
            tv_pinglun_c = (TextView) itemView.findViewById(R.id.tv_pinglun_c);
            tv_favourite_c = (TextView) itemView.findViewById(R.id.tv_favourite_c);
            iv_one_c = (ImageView) itemView.findViewById(R.id.iv_one_c);
            iv_two_c = (ImageView) itemView.findViewById(R.id.iv_two_c);
            iv_three_c = (ImageView) itemView.findViewById(R.id.iv_three_c);

            //设置监听
            tv_dianzan_c.setOnClickListener(this);
            tv_pinglun_c.setOnClickListener(this);
            tv_favourite_c.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }

    private void setListenerC(){

    }
    //设置文字左侧图标
    private void changDrawable(int id, TextView tv) {
        // Resources come from the application context held by MyApplication, not from the
        // adapter's context.
        Drawable nav_down = MyApplication.appContext.getResources().getDrawable(id);
        nav_down.setBounds(0, 0, nav_down.getMinimumWidth(), nav_down.getMinimumHeight());
        tv.setCompoundDrawables(nav_down, null, null, null);
    }
    //取消文章点赞
    private void article_zan(String modules,String id) {
               OkHttpUtils.post()
                       .url("http://203.0.113.1/gywl/api.php?m=mark&a=del")
                       .addParams("module", modules)
                       .addParams("type", "2")
                       .addParams("pid",id)
                       .addParams("accesstoken", SPUserInfoUtils.getToken())
                       .build()
                       .execute(new StringCallback() {
                           @Override
                           public void onError(Call call, Exception e, int id) {
                               MyToast.show(MyApplication.appContext,"取消点赞失败!");
                           }
                           @Override
                           public void onResponse(String response, int id) {
                               // Inside this callback the int id parameter shadows the method's id
                               // argument; pid was already added when the request was built.
                               MyResponse res = new Gson().fromJson(response.toString(), MyResponse.class);
                               if(res.status == 1){
                                   MyToast.show(MyApplication.appContext,"取消点赞");
                               }else {
                                   MyToast.show(MyApplication.appContext,"取消点赞失败!");
                               }
                           }
                       });

    }
    //文章点赞
    private void zan(String modules,String id) {
                OkHttpUtils.post()
                        .url("http://203.0.113.1/gywl/api.php?m=mark&a=add")
                        .addParams("module", modules)
                        .addParams("type", "2")
                        .addParams("pid",id)
                        .addParams("accesstoken", SPUserInfoUtils.getToken())
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                MyToast.show(MyApplication.appContext,"点赞失败!");
                            }
                            @Override
                            public void onResponse(String response, int id) {
                                MyResponse res = new Gson().fromJson(response.toString(), MyResponse.class);
                                if(res.status == 1){
                                    MyToast.show(MyApplication.appContext,"点赞成功");
                                }else {
                                    MyToast.show(MyApplication.appContext,"点赞失败!");
                                }
                            }
                        });

    }
    //取消文章收藏
    private void article_shoucang(String modules,String id) {
        OkHttpUtils.post()
                .url("http://203.0.113.1/gywl/api.php?m=mark&a=del")
                .addParams("module", modules)
                .addParams("type", "1")
                .addParams("pid",id)
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToast.show(MyApplication.appContext,"取消收藏失败!");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MyResponse res = new Gson().fromJson(response.toString(), MyResponse.class);
                        if(res.status == 1){
                            MyToast.show(MyApplication.appContext,"取消收藏");
                        }else {
                            MyToast.show(MyApplication.appContext,"取消收藏失败!");
                        }
                    }
                });

    }
    //文章收藏
    private void shoucang(String modules,String id) {
                OkHttpUtils.post()
                        .url("http://203.0.113.1/gywl/api.php?m=mark&a=add")
                        .addParams("module", modules)
                        .addParams("type", "1")
                        .addParams("pid",id)
                        .addParams("accesstoken", SPUserInfoUtils.getToken())
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                MyToast.show(MyApplication.appContext,"收藏失败!");
                            }
                            @Override
                            public void onResponse(String response, int id) {
                                MyResponse res = new Gson().fromJson(response.toString(), MyResponse.class);
                                if(res.status == 1){
                                    MyToast.show(MyApplication.appContext,"收藏成功");
                                }else {
                                    MyToast.show(MyApplication.appContext,"收藏失败!");
                                }
                            }
                        });
    }
    /**
     * Holds item_d's views; unlike the other holders, its constructor installs no click listeners.
     */
    class ViewHolderD extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tv_title_d;
        public TextView tv_dianzan_d;
        public TextView tv_pinglun_d;
        public TextView tv_favourite_d;
        public ImageView iv_image_d;

        public ViewHolderD(View itemView) {
            super(itemView);
            tv_title_d = (TextView) itemView.findViewById(R.id.tv_title_d);
            tv_dianzan_d = (TextView) itemView.findViewById(R.id.tv_dianzan_d);
            tv_pinglun_d = (TextView) itemView.findViewById(R.id.tv_pinglun_d);
            tv_favourite_d = (TextView) itemView.findViewById(R.id.tv_favourite_d);
            iv_image_d = (ImageView) itemView.findViewById(R.id.iv_image_d);
        }

        @Override
        public void onClick(View v) {

        }
    }

}
