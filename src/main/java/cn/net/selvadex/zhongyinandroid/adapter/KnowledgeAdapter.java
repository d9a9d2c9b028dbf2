/*
 * Shows a RecyclerView list of discussion entries, each in one of four row layouts chosen by the
 * entry's share field, and lets the user toggle two marks on every row: the praise counter and the
 * favourite counter. getItemViewType turns share into a view type. onCreateViewHolder inflates the
 * matching layout and holder. onBindViewHolder fills the title, the counters, the image (through
 * Glide) and the icon state, then attaches click listeners. Each toggle changes the icon and the
 * shown number at once, then posts an add or delete request through OkHttpUtils; the reply only
 * produces a toast. Toggle state lives in two position lists and two flags that every row of the
 * adapter shares.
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
import cn.net.selvadex.zhongyinandroid.bean.MyResponse;
import cn.net.selvadex.zhongyinandroid.bean.Response_YueLi_YuePu_HuoDong_Discuss;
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
 * Extends the raw RecyclerView.Adapter type, so each bind checks the holder with instanceof and
 * casts it to ViewHolderA, B, C or D before touching its views.
 */
public class KnowledgeAdapter extends RecyclerView.Adapter {

    /**
     * Used only as the Glide.with argument when binding images; drawables and toasts go through
     * MyApplication.appContext instead.
     */
    private Context context;
    /**
     * The constructor replaces this initial ArrayList with the caller's list, and adapter
     * positions index straight into that list.
     */
    private List<Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean> mList = new ArrayList<>();
    /**
     * View type values that getItemViewType returns; each equals one of the numbers 0 to 3 parsed
     * from an entry's share field.
     */
    public static final int TYPE_PULL_IMAGE = 0;
    public static final int TYPE_RIGHT_IMAGE = 1;
    public static final int TYPE_THREE_IMAGE = 2;
    public static final int TYPE_FOUR_IMAGE = 3;
    /**
     * Each of these holds the holder most recently created for its layout and is overwritten on
     * every creation; binding works on the holder RecyclerView passes in.
     */
    private ViewHolderA viewHolderA;
    private ViewHolderB viewHolderB;
    private ViewHolderC viewHolderC;
    private ViewHolderD viewHolderD;
    /**
     * Assigned only in the four-image branch of onBindViewHolder, to the position being bound
     * there.
     */
    private int mPosition;
    /**
     * Shared by the praise listeners of every row. A tap sets it to true when that entry's roar is
     * "1", and the same tap sets it back to false when it ends, so each tap reads roar afresh.
     */
    private boolean isSelected;
    /**
     * Counterpart of isSelected for the favourite listeners, driven by the entry's collect field
     * and cleared at the end of each tap.
     */
    private boolean isLikeSelected;
    /**
     * Positions whose praise mark has been tapped an odd number of times. A position is added only
     * when absent and removed only when present, so it appears at most once.
     */
    private List<Integer> mSelectedPosition = new ArrayList<Integer>();
    /**
     * Same bookkeeping as mSelectedPosition, kept separately for the favourite mark so the two
     * toggles never affect each other.
     */
    private List<Integer> mSelectedPositions = new ArrayList<Integer>();
    boolean dianzan = false;

    /**
     * Stays null until setOnItemClickListener is called; while it is null, row taps do nothing.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;

    }

    /**
     * Callback for a tap on a whole row; it gets the row's view and the position the row had when
     * it was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Stores the given list itself, not a copy, so later changes to it show up after the usual
     * notify calls. getItemCount treats a null list as empty, but type lookup and binding need it
     * non-null.
     */
    public KnowledgeAdapter(Context context, List<Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean> list) {
        this.context = context;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Maps type to layout as follows. TYPE_RIGHT_IMAGE goes to item_a with ViewHolderA,
        // TYPE_PULL_IMAGE to item_b with ViewHolderB, TYPE_THREE_IMAGE to item_c with ViewHolderC,
        // and any other value to item_d with ViewHolderD. getItemViewType returns only 0 to 3, so
        // the last branch serves type 3. For example, share "0" gives type 0 and an item_b row.
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_RIGHT_IMAGE) {
            // Inflated with a null root, so layout params on the XML root are not resolved against
            // the RecyclerView.
            View view = View.inflate(parent.getContext(), R.layout.item_a, null);
            viewHolderA = new ViewHolderA(view);
            holder = viewHolderA;
        } else if (viewType == TYPE_PULL_IMAGE) {
            View view = View.inflate(parent.getContext(), R.layout.item_b, null);
            viewHolderB = new ViewHolderB(view);
            holder = viewHolderB;
        } else if (viewType == TYPE_THREE_IMAGE) {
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

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int pos) {
        // Keeps this holder out of the recycle pool, so the tags and listeners set below, which
        // capture this holder and this position, stay with the row they were bound for.
        holder.setIsRecyclable(false);
        if (holder instanceof ViewHolderA) {
            // Copied into a final local so the anonymous listeners can capture it. The value is
            // the position at bind time and does not follow the item if the list shifts later.
            final int position = pos;
            // The tag is the boxed position. The praise and favourite views get the same tag
            // below, and their click handlers compare it with the stored position lists.
            holder.itemView.setTag(position);
            // Replaces any earlier listener on the row view; the tap is forwarded only when
            // mOnItemClickListener is set.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position);
                    }

                }
            });
            // All bound values come from this entry. The praise and like text shown here is the
            // starting number that the click handlers later read back with Integer.parseInt, so it
            // must be plain digits.
            final Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean mData = mList.get(position);
            ((ViewHolderA) holder).tv_title_a.setText(mData.title);
            ((ViewHolderA) holder).tv_dianzan_a.setText(mData.praise);
            ((ViewHolderA) holder).tv_pinglun_a.setText(mData.comments);
            ((ViewHolderA) holder).tv_favourite_a.setText(mData.like);
            // The entry's img path is appended to a fixed server base, and Glide loads the picture
            // asynchronously into the row's single image view.
            Glide.with(context).load("http://203.0.113.10/gywl/" + mData.img)
                    .into(((ViewHolderA) holder).iv_image_a);
            // The first icon reflects server state: roar "1" shows the pressed praise icon, any
            // other value the plain one. roar must be non-null because equals is called on it.
            if (mData.roar.equals("1")) {
                changDrawable(R.drawable.zy02_zan_press, ((ViewHolderA) holder).tv_dianzan_a);
            } else {
                changDrawable(R.drawable.zy02_zan, ((ViewHolderA) holder).tv_dianzan_a);
            }
            // collect does the same for the favourite icon, where "1" shows the checked heart.
            if (mData.collect.equals("1")) {
                changDrawable(R.drawable.zy02_home_heart_check, ((ViewHolderA) holder).tv_favourite_a);
            } else {
                changDrawable(R.drawable.zy02_home_heart, ((ViewHolderA) holder).tv_favourite_a);
            }
            /**
             * 点赞
             */
            ((ViewHolderA) holder).tv_dianzan_a.setTag(position);
            ((ViewHolderA) holder).tv_dianzan_a.setOnClickListener(new View.OnClickListener() {
                // Each tap flips the praise mark. If the tap moves the row to unmarked, it shows
                // the plain icon, lowers the shown number by one (never below zero) and sends
                // article_zan. If the tap moves it to marked, it shows the pressed icon, raises
                // the number by one and sends zan. Which case applies depends on roar and on
                // whether the position is already in mSelectedPosition.
                @Override
                public void onClick(View v) {
                    // roar is read from the list entry, which these handlers never modify, so it
                    // remains the server state as of binding.
                    if (mList.get(position).roar.equals("1")) {
                        isSelected = true;
                    }
                    // contains compares the boxed tag with the stored Integers by value. Absent
                    // means this position has had an even number of taps, so the row still shows
                    // the server state.
                    if (!(mSelectedPosition.contains(((ViewHolderA) holder).tv_dianzan_a.getTag()))) {
                        // Example with roar "1" and text "5". First tap: the position is absent,
                        // so it is added; isSelected is true, so the icon turns plain, the text
                        // becomes "4" and article_zan is sent. Second tap: the position is
                        // present, so it is removed; isSelected is still true, so the icon turns
                        // pressed, the text is "5" again and zan is sent.
                        mSelectedPosition.add(position);
                        if (isSelected) {
                            changDrawable(R.drawable.zy02_zan, ((ViewHolderA) holder).tv_dianzan_a);
                            String s = ((ViewHolderA) holder).tv_dianzan_a.getText().toString();
                            // Floors at zero, so "0" stays "0" instead of becoming "-1". parseInt
                            // throws NumberFormatException if the shown text is not an integer.
                            if (Integer.parseInt(s) <= 0) {
                                ((ViewHolderA) holder).tv_dianzan_a.setText("0");
                            } else {
                                ((ViewHolderA) holder).tv_dianzan_a.setText((Integer.parseInt(s) - 1) + "");
                            }
                            // The request is sent after the screen has already changed. A network
                            // error or a non-success status only shows a toast; the icon and
                            // number stay as set here.
                            article_zan(mList.get(position).module,mList.get(position).id);
                        } else {
                            changDrawable(R.drawable.zy02_zan_press, ((ViewHolderA) holder).tv_dianzan_a);
                            String s = ((ViewHolderA) holder).tv_dianzan_a.getText().toString();
                            ((ViewHolderA) holder).tv_dianzan_a.setText((Integer.parseInt(s) + 1) + "");
                            zan(mList.get(position).module,mList.get(position).id);
                        }
                    } else {
                        // Finds and removes the single matching entry. Because a position is added
                        // only when absent, there is never a second match, so removing inside the
                        // loop cannot skip one.
                        for (int i = 0; i < mSelectedPosition.size(); i++) {
                            // The tag unboxes to this row's position for the comparison with each
                            // stored value.
                            if ((int) mSelectedPosition.get(i) == (int) ((ViewHolderA) holder).tv_dianzan_a.getTag()) {
                                mSelectedPosition.remove(i);
                                // This undoes the earlier tap. If the server state was marked, the
                                // pressed icon returns, one is added back to the number and zan is
                                // sent again.
                                if (isSelected) {
                                    changDrawable(R.drawable.zy02_zan_press, ((ViewHolderA) holder).tv_dianzan_a);
                                    String s = ((ViewHolderA) holder).tv_dianzan_a.getText().toString();
                                    ((ViewHolderA) holder).tv_dianzan_a.setText((Integer.parseInt(s) + 1) + "");
                                    zan(mList.get(position).module,mList.get(position).id);
                                } else {
                                    // Otherwise the earlier tap had marked the row, so the plain
                                    // icon returns, the number drops by one with the same zero
                                    // floor, and article_zan is sent.
                                    changDrawable(R.drawable.zy02_zan, ((ViewHolderA) holder).tv_dianzan_a);
                                    String s = ((ViewHolderA) holder).tv_dianzan_a.getText().toString();
                                    if (Integer.parseInt(s) <= 0) {
                                        ((ViewHolderA) holder).tv_dianzan_a.setText("0");
                                    } else {
                                        ((ViewHolderA) holder).tv_dianzan_a.setText((Integer.parseInt(s) - 1) + "");
                                    }
                                    article_zan(mList.get(position).module,mList.get(position).id);
                                }
                            }
                        }
                    }
                    // Cleared so the shared flag does not carry this entry's roar into the next
                    // tap on any row.
                    isSelected = false;
                }

            });

            /**
             * 收藏
             */
            ((ViewHolderA) holder).tv_favourite_a.setTag(position);
            ((ViewHolderA) holder).tv_favourite_a.setOnClickListener(new View.OnClickListener() {
                // Uses the same toggle scheme as the praise handler, driven by collect,
                // isLikeSelected and mSelectedPositions, with the heart icons and the shoucang and
                // article_shoucang requests.
                @Override
                public void onClick(View v) {
                    if (mList.get(position).collect.equals("1")) {
                        isLikeSelected = true;
                    }
                    // Example with collect "0" and text "2". First tap: the position is absent, so
                    // it is added; the heart is checked, "3" is shown and shoucang is sent. Second
                    // tap: the position is removed; the heart is cleared, "2" is shown and
                    // article_shoucang is sent.
                    if (!(mSelectedPositions.contains(((ViewHolderA) holder).tv_favourite_a.getTag()))) {
                        mSelectedPositions.add(position);
                        if (isLikeSelected) {
                            changDrawable(R.drawable.zy02_home_heart, ((ViewHolderA) holder).tv_favourite_a);
                            String s = ((ViewHolderA) holder).tv_favourite_a.getText().toString();
                            // The same zero floor as the praise counter, so the shown favourite
                            // count never goes negative.
                            if (Integer.parseInt(s) <= 0) {
                                ((ViewHolderA) holder).tv_favourite_a.setText("0");
                            } else {
                                ((ViewHolderA) holder).tv_favourite_a.setText((Integer.parseInt(s) - 1) + "");
                            }
                            article_shoucang(mList.get(position).module,mList.get(position).id);
                        } else {
                            changDrawable(R.drawable.zy02_home_heart_check, ((ViewHolderA) holder).tv_favourite_a);
                            String s = ((ViewHolderA) holder).tv_favourite_a.getText().toString();
                            ((ViewHolderA) holder).tv_favourite_a.setText((Integer.parseInt(s) + 1) + "");
                            shoucang(mList.get(position).module,mList.get(position).id);
                        }
                    } else {
                        // There is at most one match, since mSelectedPositions receives a position
                        // only when it is absent.
                        for (int i = 0; i < mSelectedPositions.size(); i++) {
                            if ((int) mSelectedPositions.get(i) == (int) ((ViewHolderA) holder).tv_favourite_a.getTag()) {
                                mSelectedPositions.remove(i);
                                // Reverts a tap that had removed a server-side favourite: checked
                                // heart, one added back, shoucang sent.
                                if (isLikeSelected) {
                                    changDrawable(R.drawable.zy02_home_heart_check, ((ViewHolderA) holder).tv_favourite_a);
                                    String s = ((ViewHolderA) holder).tv_favourite_a.getText().toString();
                                    ((ViewHolderA) holder).tv_favourite_a.setText((Integer.parseInt(s) + 1) + "");
                                    shoucang(mList.get(position).module,mList.get(position).id);
                                } else {
                                    // Reverts a tap that had added a favourite: plain heart, one
                                    // taken off with the zero floor, article_shoucang sent.
                                    changDrawable(R.drawable.zy02_home_heart, ((ViewHolderA) holder).tv_favourite_a);
                                    String s = ((ViewHolderA) holder).tv_favourite_a.getText().toString();
                                    if (Integer.parseInt(s) <= 0) {
                                        ((ViewHolderA) holder).tv_favourite_a.setText("0");
                                    } else {
                                        ((ViewHolderA) holder).tv_favourite_a.setText((Integer.parseInt(s) - 1) + "");
                                    }
                                    article_shoucang(mList.get(position).module,mList.get(position).id);
                                }
                            }
                        }
                    }
                    // Reset for the next tap, exactly as isSelected is for praise.
                    isLikeSelected = false;
                }

            });

        } else if (holder instanceof ViewHolderB) {
            // ViewHolderB rows bind the same way as ViewHolderA rows, using the b-named fields,
            // which point at the item_a view ids inside item_b.
            final int position = pos;
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position);
                    }

                }
            });
            // The counter texts set from this entry are the starting numbers that the handlers
            // below parse and adjust.
            final Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean mData = mList.get(position);
            ((ViewHolderB) holder).tv_title_b.setText(mData.title);
            ((ViewHolderB) holder).tv_dianzan_b.setText(mData.praise);
            ((ViewHolderB) holder).tv_pinglun_b.setText(mData.comments);
            ((ViewHolderB) holder).tv_favourite_b.setText(mData.like);
            // Loads into iv_image_b, which ViewHolderB looked up through the iv_image_a id.
            Glide.with(context).load("http://203.0.113.10/gywl/" + mData.img)
                    .into(((ViewHolderB) holder).iv_image_b);
            if (mData.roar.equals("1")) {
                changDrawable(R.drawable.zy02_zan_press, ((ViewHolderB) holder).tv_dianzan_b);
            } else {
                changDrawable(R.drawable.zy02_zan, ((ViewHolderB) holder).tv_dianzan_b);
            }
            if (mData.collect.equals("1")) {
                changDrawable(R.drawable.zy02_home_heart_check, ((ViewHolderB) holder).tv_favourite_b);
            } else {
                changDrawable(R.drawable.zy02_home_heart, ((ViewHolderB) holder).tv_favourite_b);
            }
            /**
             * 点赞
             */
            ((ViewHolderB) holder).tv_dianzan_b.setTag(position);
            ((ViewHolderB) holder).tv_dianzan_b.setOnClickListener(new View.OnClickListener() {
                // Same praise toggle as for ViewHolderA rows. mSelectedPosition and isSelected are
                // shared across all four layouts, so a position's stored entry counts the same
                // whichever holder added it.
                @Override
                public void onClick(View v) {

                    if (mList.get(position).roar.equals("1")) {
                        isSelected = true;
                    }
                    // Absent tag means an even number of taps on this position so far; the first
                    // branch then moves the row away from its server state.
                    if (!(mSelectedPosition.contains(((ViewHolderB) holder).tv_dianzan_b.getTag()))) {
                        mSelectedPosition.add(position);
                        if (isSelected) {
                            changDrawable(R.drawable.zy02_zan, ((ViewHolderB) holder).tv_dianzan_b);
                            String s = ((ViewHolderB) holder).tv_dianzan_b.getText().toString();
                            if (Integer.parseInt(s) <= 0) {
                                ((ViewHolderB) holder).tv_dianzan_b.setText("0");
                            } else {
                                ((ViewHolderB) holder).tv_dianzan_b.setText((Integer.parseInt(s) - 1) + "");
                            }
                            article_zan(mList.get(position).module,mList.get(position).id);
                        } else {
                            changDrawable(R.drawable.zy02_zan_press, ((ViewHolderB) holder).tv_dianzan_b);
                            String s = ((ViewHolderB) holder).tv_dianzan_b.getText().toString();
                            ((ViewHolderB) holder).tv_dianzan_b.setText((Integer.parseInt(s) + 1) + "");
                            zan(mList.get(position).module,mList.get(position).id);
                        }
                    } else {
                        // Removes the one entry for this position and reverses the change made by
                        // the previous tap.
                        for (int i = 0; i < mSelectedPosition.size(); i++) {
                            if ((int) mSelectedPosition.get(i) == (int) ((ViewHolderB) holder).tv_dianzan_b.getTag()) {
                                mSelectedPosition.remove(i);
                                if (isSelected) {
                                    changDrawable(R.drawable.zy02_zan_press, ((ViewHolderB) holder).tv_dianzan_b);
                                    String s = ((ViewHolderB) holder).tv_dianzan_b.getText().toString();
                                    ((ViewHolderB) holder).tv_dianzan_b.setText((Integer.parseInt(s) + 1) + "");
                                    zan(mList.get(position).module,mList.get(position).id);
                                } else {
                                    changDrawable(R.drawable.zy02_zan, ((ViewHolderB) holder).tv_dianzan_b);
                                    String s = ((ViewHolderB) holder).tv_dianzan_b.getText().toString();
                                    if (Integer.parseInt(s) <= 0) {
                                        ((ViewHolderB) holder).tv_dianzan_b.setText("0");
                                    } else {
                                        ((ViewHolderB) holder).tv_dianzan_b.setText((Integer.parseInt(s) - 1) + "");
                                    }
                                    article_zan(mList.get(position).module,mList.get(position).id);
                                }
                            }
                        }
                    }
                    // Cleared so the next tap on any row starts from that row's roar.
                    isSelected = false;
                }

            });
            /**
             * 收藏
             */
            ((ViewHolderB) holder).tv_favourite_b.setTag(position);
            ((ViewHolderB) holder).tv_favourite_b.setOnClickListener(new View.OnClickListener() {
                // Favourite toggle identical to the ViewHolderA one, applied to tv_favourite_b.
                @Override
                public void onClick(View v) {
                    if (mList.get(position).collect.equals("1")) {
                        isLikeSelected = true;
                    }
                    // Absent means the favourite mark still matches collect, so this tap moves the
                    // row away from it.
                    if (!(mSelectedPositions.contains(((ViewHolderB) holder).tv_favourite_b.getTag()))) {
                        mSelectedPositions.add(position);
                        if (isLikeSelected) {
                            changDrawable(R.drawable.zy02_home_heart, ((ViewHolderB) holder).tv_favourite_b);
                            String s = ((ViewHolderB) holder).tv_favourite_b.getText().toString();
                            if (Integer.parseInt(s) <= 0) {
                                ((ViewHolderB) holder).tv_favourite_b.setText("0");
                            } else {
                                ((ViewHolderB) holder).tv_favourite_b.setText((Integer.parseInt(s) - 1) + "");
                            }
                            article_shoucang(mList.get(position).module,mList.get(position).id);
                        } else {
                            changDrawable(R.drawable.zy02_home_heart_check, ((ViewHolderB) holder).tv_favourite_b);
                            String s = ((ViewHolderB) holder).tv_favourite_b.getText().toString();
                            ((ViewHolderB) holder).tv_favourite_b.setText((Integer.parseInt(s) + 1) + "");
                            shoucang(mList.get(position).module,mList.get(position).id);
                        }
                    } else {
                        // At most one entry matches, for the same reason as in the praise handler.
                        for (int i = 0; i < mSelectedPositions.size(); i++) {
                            if ((int) mSelectedPositions.get(i) == (int) ((ViewHolderB) holder).tv_favourite_b.getTag()) {
                                mSelectedPositions.remove(i);
                                if (isLikeSelected) {
                                    changDrawable(R.drawable.zy02_home_heart_check, ((ViewHolderB) holder).tv_favourite_b);
                                    String s = ((ViewHolderB) holder).tv_favourite_b.getText().toString();
                                    ((ViewHolderB) holder).tv_favourite_b.setText((Integer.parseInt(s) + 1) + "");
                                    shoucang(mList.get(position).module,mList.get(position).id);
                                } else {
                                    changDrawable(R.drawable.zy02_home_heart, ((ViewHolderB) holder).tv_favourite_b);
                                    String s = ((ViewHolderB) holder).tv_favourite_b.getText().toString();
                                    if (Integer.parseInt(s) <= 0) {
                                        ((ViewHolderB) holder).tv_favourite_b.setText("0");
                                    } else {
                                        ((ViewHolderB) holder).tv_favourite_b.setText((Integer.parseInt(s) - 1) + "");
                                    }
                                    article_shoucang(mList.get(position).module,mList.get(position).id);
                                }
                            }
                        }
                    }
                    // Reset so a later tap reads collect again.
                    isLikeSelected = false;
                }

            });

        } else if (holder instanceof ViewHolderC) {
            // Three-image rows get the same row click, counter texts, icon state and toggles as
            // the other layouts.
            final int position = pos;
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position);
                    }

                }
            });
            // The entry supplies title, praise, comments and like exactly as for the other row
            // types.
            final Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean mData = mList.get(position);
            ((ViewHolderC) holder).tv_title_c.setText(mData.title);
            ((ViewHolderC) holder).tv_dianzan_c.setText(mData.praise);
            ((ViewHolderC) holder).tv_pinglun_c.setText(mData.comments);
            ((ViewHolderC) holder).tv_favourite_c.setText(mData.like);
            // Only the single img path is loaded, into iv_one_c; the second and third image views
            // are not given an image here.
            Glide.with(context).load("http://203.0.113.10/gywl/" + mData.img)
                    .into(((ViewHolderC) holder).iv_one_c);
            if (mData.roar.equals("1")) {
                changDrawable(R.drawable.zy02_zan_press, ((ViewHolderC) holder).tv_dianzan_c);
            } else {
                changDrawable(R.drawable.zy02_zan, ((ViewHolderC) holder).tv_dianzan_c);
            }
            if (mData.collect.equals("1")) {
                changDrawable(R.drawable.zy02_home_heart_check, ((ViewHolderC) holder).tv_favourite_c);
            } else {
                changDrawable(R.drawable.zy02_home_heart, ((ViewHolderC) holder).tv_favourite_c);
            }
            /**
             * 点赞
             */
            ((ViewHolderC) holder).tv_dianzan_c.setTag(position);
            ((ViewHolderC) holder).tv_dianzan_c.setOnClickListener(new View.OnClickListener() {
                // Praise toggle as in the earlier branches, acting on tv_dianzan_c.
                @Override
                public void onClick(View v) {
                    if (mList.get(position).roar.equals("1")) {
                        isSelected = true;
                    }
                    // The boxed tag is compared with the shared list by value, so the same test
                    // holds whichever row type added the position.
                    if (!(mSelectedPosition.contains(((ViewHolderC) holder).tv_dianzan_c.getTag()))) {
                        mSelectedPosition.add(position);
                        if (isSelected) {
                            changDrawable(R.drawable.zy02_zan, ((ViewHolderC) holder).tv_dianzan_c);
                            String s = ((ViewHolderC) holder).tv_dianzan_c.getText().toString();
                            if (Integer.parseInt(s) <= 0) {
                                ((ViewHolderC) holder).tv_dianzan_c.setText("0");
                            } else {
                                ((ViewHolderC) holder).tv_dianzan_c.setText((Integer.parseInt(s) - 1) + "");
                            }
                            article_zan(mList.get(position).module,mList.get(position).id);
                        } else {
                            changDrawable(R.drawable.zy02_zan_press, ((ViewHolderC) holder).tv_dianzan_c);
                            String s = ((ViewHolderC) holder).tv_dianzan_c.getText().toString();
                            ((ViewHolderC) holder).tv_dianzan_c.setText((Integer.parseInt(s) + 1) + "");
                            zan(mList.get(position).module,mList.get(position).id);
                        }
                    } else {
                        // Single matching entry removed; the branches below then restore the state
                        // the row had before the previous tap.
                        for (int i = 0; i < mSelectedPosition.size(); i++) {
                            if ((int) mSelectedPosition.get(i) == (int) ((ViewHolderC) holder).tv_dianzan_c.getTag()) {
                                mSelectedPosition.remove(i);
                                if (isSelected) {
                                    changDrawable(R.drawable.zy02_zan_press, ((ViewHolderC) holder).tv_dianzan_c);
                                    String s = ((ViewHolderC) holder).tv_dianzan_c.getText().toString();
                                    ((ViewHolderC) holder).tv_dianzan_c.setText((Integer.parseInt(s) + 1) + "");
                                    zan(mList.get(position).module,mList.get(position).id);
                                } else {
                                    changDrawable(R.drawable.zy02_zan, ((ViewHolderC) holder).tv_dianzan_c);
                                    String s = ((ViewHolderC) holder).tv_dianzan_c.getText().toString();
                                    if (Integer.parseInt(s) <= 0) {
                                        ((ViewHolderC) holder).tv_dianzan_c.setText("0");
                                    } else {
                                        ((ViewHolderC) holder).tv_dianzan_c.setText((Integer.parseInt(s) - 1) + "");
                                    }
                                    article_zan(mList.get(position).module,mList.get(position).id);
                                }
                            }
                        }
                    }
                    isSelected = false;
                }

            });
            /**
             * 收藏
             */
            ((ViewHolderC) holder).tv_favourite_c.setTag(position);
            ((ViewHolderC) holder).tv_favourite_c.setOnClickListener(new View.OnClickListener() {
                // Favourite toggle as in the earlier branches, acting on tv_favourite_c.
                @Override
                public void onClick(View v) {
                    if (mList.get(position).collect.equals("1")) {
                        isLikeSelected = true;
                    }
                    if (!(mSelectedPositions.contains(((ViewHolderC) holder).tv_favourite_c.getTag()))) {
                        mSelectedPositions.add(position);
                        if (isLikeSelected) {
                            changDrawable(R.drawable.zy02_home_heart, ((ViewHolderC) holder).tv_favourite_c);
                            String s = ((ViewHolderC) holder).tv_favourite_c.getText().toString();
                            if (Integer.parseInt(s) <= 0) {
                                ((ViewHolderC) holder).tv_favourite_c.setText("0");
                            } else {
                                ((ViewHolderC) holder).tv_favourite_c.setText((Integer.parseInt(s) - 1) + "");
                            }
                            article_shoucang(mList.get(position).module,mList.get(position).id);
                        } else {
                            changDrawable(R.drawable.zy02_home_heart_check, ((ViewHolderC) holder).tv_favourite_c);
                            String s = ((ViewHolderC) holder).tv_favourite_c.getText().toString();
                            ((ViewHolderC) holder).tv_favourite_c.setText((Integer.parseInt(s) + 1) + "");
                            shoucang(mList.get(position).module,mList.get(position).id);
                        }
                    } else {
                        // Same single-entry removal as the praise handler, on mSelectedPositions.
                        for (int i = 0; i < mSelectedPositions.size(); i++) {
                            if ((int) mSelectedPositions.get(i) == (int) ((ViewHolderC) holder).tv_favourite_c.getTag()) {
                                mSelectedPositions.remove(i);
                                if (isLikeSelected) {
                                    changDrawable(R.drawable.zy02_home_heart_check, ((ViewHolderC) holder).tv_favourite_c);
                                    String s = ((ViewHolderC) holder).tv_favourite_c.getText().toString();
                                    ((ViewHolderC) holder).tv_favourite_c.setText((Integer.parseInt(s) + 1) + "");
                                    shoucang(mList.get(position).module,mList.get(position).id);
                                } else {
                                    changDrawable(R.drawable.zy02_home_heart, ((ViewHolderC) holder).tv_favourite_c);
                                    String s = ((ViewHolderC) holder).tv_favourite_c.getText().toString();
                                    if (Integer.parseInt(s) <= 0) {
                                        ((ViewHolderC) holder).tv_favourite_c.setText("0");
                                    } else {
                                        ((ViewHolderC) holder).tv_favourite_c.setText((Integer.parseInt(s) - 1) + "");
                                    }
                                    article_shoucang(mList.get(position).module,mList.get(position).id);
                                }
                            }
                        }
                    }
                    isLikeSelected = false;
                }

            });

        } else if (holder instanceof ViewHolderD) {
            // Four-image rows from item_d, bound like the other types.
            final int position = pos;
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position);
                    }

                }
            });
            final Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean mData = mList.get(position);
            ((ViewHolderD) holder).tv_title_d.setText(mData.title);
            ((ViewHolderD) holder).tv_dianzan_d.setText(mData.praise);
            ((ViewHolderD) holder).tv_pinglun_d.setText(mData.comments);
            ((ViewHolderD) holder).tv_favourite_d.setText(mData.like);
            // Records this position in the shared field before the image load starts.
            mPosition = position;
            // A single image, loaded into iv_image_d.
            Glide.with(context).load("http://203.0.113.10/gywl/" + mData.img)
                    .into(((ViewHolderD) holder).iv_image_d);
            if (mData.roar.equals("1")) {
                changDrawable(R.drawable.zy02_zan_press, ((ViewHolderD) holder).tv_dianzan_d);
            } else {
                changDrawable(R.drawable.zy02_zan, ((ViewHolderD) holder).tv_dianzan_d);
            }
            if (mData.collect.equals("1")) {
                changDrawable(R.drawable.zy02_home_heart_check, ((ViewHolderD) holder).tv_favourite_d);
            } else {
                changDrawable(R.drawable.zy02_home_heart, ((ViewHolderD) holder).tv_favourite_d);
            }

            /**
             * 点赞
             */

            ((ViewHolderD) holder).tv_dianzan_d.setTag(position);
            ((ViewHolderD) holder).tv_dianzan_d.setOnClickListener(new View.OnClickListener() {
                // Praise toggle as in the other branches, acting on tv_dianzan_d.
                @Override
                public void onClick(View v) {
                    if (mList.get(position).roar.equals("1")) {
                        isSelected = true;
                    }
                    if (!(mSelectedPosition.contains(((ViewHolderD) holder).tv_dianzan_d.getTag()))) {
                        mSelectedPosition.add(position);
                        if (isSelected) {
                            changDrawable(R.drawable.zy02_zan, ((ViewHolderD) holder).tv_dianzan_d);
                            String s = ((ViewHolderD) holder).tv_dianzan_d.getText().toString();
                            if (Integer.parseInt(s) <= 0) {
                                ((ViewHolderD) holder).tv_dianzan_d.setText("0");
                            } else {
                                ((ViewHolderD) holder).tv_dianzan_d.setText((Integer.parseInt(s) - 1) + "");
                            }
                            article_zan(mList.get(position).module,mList.get(position).id);
                        } else {
                            changDrawable(R.drawable.zy02_zan_press, ((ViewHolderD) holder).tv_dianzan_d);
                            String s = ((ViewHolderD) holder).tv_dianzan_d.getText().toString();
                            ((ViewHolderD) holder).tv_dianzan_d.setText((Integer.parseInt(s) + 1) + "");
                            zan(mList.get(position).module,mList.get(position).id);
                        }
                    } else {
                        // Removes this position's one entry and reverses the previous tap on this
                        // row.
                        for (int i = 0; i < mSelectedPosition.size(); i++) {
                            if ((int) mSelectedPosition.get(i) == (int) ((ViewHolderD) holder).tv_dianzan_d.getTag()) {
                                mSelectedPosition.remove(i);
                                if (isSelected) {
                                    changDrawable(R.drawable.zy02_zan_press, ((ViewHolderD) holder).tv_dianzan_d);
                                    String s = ((ViewHolderD) holder).tv_dianzan_d.getText().toString();
                                    ((ViewHolderD) holder).tv_dianzan_d.setText((Integer.parseInt(s) + 1) + "");
                                    zan(mList.get(position).module,mList.get(position).id);
                                } else {
                                    changDrawable(R.drawable.zy02_zan, ((ViewHolderD) holder).tv_dianzan_d);
                                    String s = ((ViewHolderD) holder).tv_dianzan_d.getText().toString();
                                    if (Integer.parseInt(s) <= 0) {
                                        ((ViewHolderD) holder).tv_dianzan_d.setText("0");
                                    } else {
                                        ((ViewHolderD) holder).tv_dianzan_d.setText((Integer.parseInt(s) - 1) + "");
                                    }
                                    article_zan(mList.get(position).module,mList.get(position).id);
                                }
                            }
                        }
                    }
                    isSelected = false;
                }

            });

            /**
             * 收藏
             */
            ((ViewHolderD) holder).tv_favourite_d.setTag(position);
            ((ViewHolderD) holder).tv_favourite_d.setOnClickListener(new View.OnClickListener() {
                // Favourite toggle as in the other branches, acting on tv_favourite_d.
                @Override
                public void onClick(View v) {
                    if (mList.get(position).collect.equals("1")) {
                        isLikeSelected = true;
                    }
                    if (!(mSelectedPositions.contains(((ViewHolderD) holder).tv_favourite_d.getTag()))) {
                        mSelectedPositions.add(position);
                        if (isLikeSelected) {
                            changDrawable(R.drawable.zy02_home_heart, ((ViewHolderD) holder).tv_favourite_d);
                            String s = ((ViewHolderD) holder).tv_favourite_d.getText().toString();
                            if (Integer.parseInt(s) <= 0) {
                                ((ViewHolderD) holder).tv_favourite_d.setText("0");
                            } else {
                                ((ViewHolderD) holder).tv_favourite_d.setText((Integer.parseInt(s) - 1) + "");
                            }
                            article_shoucang(mList.get(position).module,mList.get(position).id);
                        } else {
                            changDrawable(R.drawable.zy02_home_heart_check, ((ViewHolderD) holder).tv_favourite_d);
                            String s = ((ViewHolderD) holder).tv_favourite_d.getText().toString();
                            ((ViewHolderD) holder).tv_favourite_d.setText((Integer.parseInt(s) + 1) + "");
                            shoucang(mList.get(position).module,mList.get(position).id);
                        }
                    } else {
                        // Finds and removes the single entry for this position.
                        for (int i = 0; i < mSelectedPositions.size(); i++) {
                            if ((int) mSelectedPositions.get(i) == (int) ((ViewHolderD) holder).tv_favourite_d.getTag()) {
                                mSelectedPositions.remove(i);
                                if (isLikeSelected) {
                                    changDrawable(R.drawable.zy02_home_heart_check, ((ViewHolderD) holder).tv_favourite_d);
                                    String s = ((ViewHolderD) holder).tv_favourite_d.getText().toString();
                                    ((ViewHolderD) holder).tv_favourite_d.setText((Integer.parseInt(s) + 1) + "");
                                    shoucang(mList.get(position).module,mList.get(position).id);
                                } else {
                                    changDrawable(R.drawable.zy02_home_heart, ((ViewHolderD) holder).tv_favourite_d);
                                    String s = ((ViewHolderD) holder).tv_favourite_d.getText().toString();
                                    if (Integer.parseInt(s) <= 0) {
                                        ((ViewHolderD) holder).tv_favourite_d.setText("0");
                                    } else {
                                        ((ViewHolderD) holder).tv_favourite_d.setText((Integer.parseInt(s) - 1) + "");
                                    }
                                    article_shoucang(mList.get(position).module,mList.get(position).id);
                                }
                            }
                        }
                    }
                    isLikeSelected = false;
                }

            });
        }

    }

    @Override
    public int getItemCount() {
        // Returns zero for a null list, so an adapter built with null shows no rows instead of
        // failing here.
        return (mList != null) ? mList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Parses share up to four times. It maps 0 to TYPE_PULL_IMAGE, 1 to TYPE_RIGHT_IMAGE, 2 to
        // TYPE_THREE_IMAGE and 3 to TYPE_FOUR_IMAGE. Any other number keeps the default 0, so
        // share "7" gives an item_b row. A null or non-numeric share makes parseInt throw.
        int finalType = 0;
        Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean finaldata = mList.get(position);
        if (Integer.parseInt(finaldata.share) == 0) {
            finalType = TYPE_PULL_IMAGE;
        } else if (Integer.parseInt(finaldata.share) == 1) {
            finalType = TYPE_RIGHT_IMAGE;
        } else if (Integer.parseInt(finaldata.share) == 2) {
            finalType = TYPE_THREE_IMAGE;
        } else if (Integer.parseInt(finaldata.share) == 3) {
            finalType = TYPE_FOUR_IMAGE;
        }
        return finalType;
    }

    private void setListenerC() {

    }

    /**
     * 四图布局
     */
    class ViewHolderD extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tv_title_d;
        public TextView tv_dianzan_d;
        public TextView tv_pinglun_d;
        public TextView tv_favourite_d;
        public ImageView iv_image_d;

        /**
         * Looks up the five views by their d ids in item_d. Unlike the other holders, it registers
         * no click listeners itself; the bind step sets all of them.
         */
        public ViewHolderD(View itemView) {
            super(itemView);
            tv_title_d = itemView.findViewById(R.id.tv_title_d);
            tv_dianzan_d = itemView.findViewById(R.id.tv_dianzan_d);
            tv_pinglun_d = itemView.findViewById(R.id.tv_pinglun_d);
            tv_favourite_d = itemView.findViewById(R.id.tv_favourite_d);
            iv_image_d = itemView.findViewById(R.id.iv_image_d);
        }

        /**
         * No view has this holder set as its click listener, so this body is never reached through
         * a tap.
         */
        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Holder for item_c rows, with three image views. The constructor makes this holder the click
     * listener for the three counters, but onBindViewHolder then replaces it on the praise and
     * favourite views.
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
            tv_title_c = itemView.findViewById(R.id.tv_title_c);
            tv_dianzan_c = itemView.findViewById(R.id.tv_dianzan_c);
            tv_pinglun_c = itemView.findViewById(R.id.tv_pinglun_c);
            tv_favourite_c = itemView.findViewById(R.id.tv_favourite_c);
            iv_one_c = itemView.findViewById(R.id.iv_one_c);
            iv_two_c = itemView.findViewById(R.id.iv_two_c);
            iv_three_c = itemView.findViewById(R.id.iv_three_c);
            tv_dianzan_c.setOnClickListener(this);
            tv_pinglun_c.setOnClickListener(this);
            tv_favourite_c.setOnClickListener(this);
        }

        /**
         * Empty body, so a tap that reaches this listener, on the comment counter, has no effect.
         */
        @Override
        public void onClick(View v) {

        }
    }

    /**
     * 三图布局
     */
    class ViewHolderB extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * The fields carry b names but are found through the item_a ids. item_b must therefore
         * declare tv_title_a, iv_image_a and the three a-named counter ids, or these fields stay
         * null.
         */
        public TextView tv_title_b;
        public ImageView iv_image_b;
        public TextView tv_dianzan_b;
        public TextView tv_pinglun_b;
        public TextView tv_favourite_b;

        public ViewHolderB(View itemView) {
            super(itemView);
            tv_title_b = itemView.findViewById(R.id.tv_title_a);
            iv_image_b = itemView.findViewById(R.id.iv_image_a);
            tv_dianzan_b = itemView.findViewById(R.id.tv_dianzan_a);
            tv_pinglun_b = itemView.findViewById(R.id.tv_pinglun_a);
            tv_favourite_b = itemView.findViewById(R.id.tv_favourite_a);
            // Registered here, then replaced on the praise and favourite views at bind time; only
            // the comment view keeps this listener.
            tv_dianzan_b.setOnClickListener(this);
            tv_pinglun_b.setOnClickListener(this);
            tv_favourite_b.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * 右图布局
     */
    class ViewHolderA extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Filled in the constructor from the item_a ids and used as is by the ViewHolderA bind
         * branch.
         */
        public TextView tv_title_a;
        public ImageView iv_image_a;
        public TextView tv_dianzan_a;
        public TextView tv_pinglun_a;
        public TextView tv_favourite_a;

        public ViewHolderA(View itemView) {
            super(itemView);
            tv_title_a = itemView.findViewById(R.id.tv_title_a);
            iv_image_a = itemView.findViewById(R.id.iv_image_a);
            tv_dianzan_a = itemView.findViewById(R.id.tv_dianzan_a);
            tv_pinglun_a = itemView.findViewById(R.id.tv_pinglun_a);
            tv_favourite_a = itemView.findViewById(R.id.tv_favourite_a);
            // As in ViewHolderB, the praise and favourite registrations are replaced at bind time,
            // and the comment view keeps this empty listener.
            tv_dianzan_a.setOnClickListener(this);
            tv_pinglun_a.setOnClickListener(this);
            tv_favourite_a.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Puts the given drawable on the left of the text view; all icon changes in the bind and click
     * code go through here.
     */
    private void changDrawable(int id, TextView mTextView) {
        // Resources come from MyApplication.appContext rather than from the adapter's context.
        Drawable nav_down = MyApplication.appContext.getResources().getDrawable(id);
        nav_down.setBounds(0, 0, nav_down.getMinimumWidth(), nav_down.getMinimumHeight());//设置drawable大小为原始大小
        // Must follow setBounds, because setCompoundDrawables, unlike the WithIntrinsicBounds
        // variant, uses the bounds already on the drawable. Top, right and bottom are passed as
        // null, which clears any drawables there.
        mTextView.setCompoundDrawables(nav_down, null, null, null);

    }

    /**
     * Posts the entry's module, its id as pid, type "2" and the saved access token to the mark
     * endpoint's delete action. Both praise requests send type "2", and both favourite requests
     * send "1". The icon and count are not touched here; only a toast reports the outcome.
     */
    private void article_zan(String modules, String pid) {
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
                        // Reached on network or HTTP failure; the row stays as the tap left it.
                        MyToast.show(MyApplication.appContext, "取消点赞失败!");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Gson maps the reply body onto MyResponse. Only status is checked, and 1
                        // is the sole value treated as success.
                        MyResponse user2 = new Gson().fromJson(response.toString(), MyResponse.class);
                        if (user2.status == 1) {
                            MyToast.show(MyApplication.appContext, "取消点赞");
                        } else {
                            MyToast.show(MyApplication.appContext, "取消点赞失败!");
                        }
                    }
                });

    }

    /**
     * Same request shape as article_zan, sent to the mark add action; the praise click handlers
     * use it when a tap moves a row to marked.
     */
    private void zan(String modules, String pid) {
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
                        MyToast.show(MyApplication.appContext, "点赞失败!");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MyResponse user2 = new Gson().fromJson(response.toString(), MyResponse.class);
                        // Status 1 gives the success toast; any other status gives the same
                        // failure toast as a network error.
                        if (user2.status == 1) {
                            MyToast.show(MyApplication.appContext, "点赞成功");
                        } else {
                            MyToast.show(MyApplication.appContext, "点赞失败!");
                        }
                    }
                });

    }

    /**
     * Delete action with type "1", used when a favourite tap clears the mark; built and handled
     * like article_zan.
     */
    private void article_shoucang(String modules, String pid) {
        OkHttpUtils.post()
                .url("http://203.0.113.10/gywl/api.php?m=mark&a=del")
                .addParams("module", modules)
                .addParams("type", "1")
                .addParams("pid", pid)
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToast.show(MyApplication.appContext, "取消收藏失败!");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MyResponse user2 = new Gson().fromJson(response.toString(), MyResponse.class);
                        // As with the other requests, only status 1 counts as success.
                        if (user2.status == 1) {
                            MyToast.show(MyApplication.appContext, "取消收藏");
                        } else {
                            MyToast.show(MyApplication.appContext, "取消收藏失败!");
                        }
                    }
                });

    }

    /**
     * Add action with type "1", sent when a favourite tap marks the entry.
     */
    private void shoucang(String modules, String pid) {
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
                        MyToast.show(MyApplication.appContext, "收藏失败!");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MyResponse user2 = new Gson().fromJson(response.toString(), MyResponse.class);
                        // Status 1 shows the success toast; every other status falls through to
                        // the failure toast.
                        if (user2.status == 1) {
                            MyToast.show(MyApplication.appContext, "收藏成功");
                        } else {
                            MyToast.show(MyApplication.appContext, "收藏失败!");
                        }
                    }
                });

    }

}
