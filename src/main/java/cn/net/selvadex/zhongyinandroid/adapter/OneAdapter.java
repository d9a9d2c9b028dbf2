/*
 * Shows a list of ThemeBean posts, each with the sender's avatar, nickname, text, time, praise
 * count and a nested list of ArrayBean replies. onBindViewHolder fills a content_item row. When
 * the post has replies, it gives the inner RecyclerView a fresh SecondAdapter that shows only some
 * replies until its more view is clicked. Clicks on the praise and comment views go through this
 * adapter's onClick to the MyClickListener, and row clicks go to OnItemClickListener. Reply clicks
 * either post a delete PingLunEvent on EventBus or open a CommentDialog.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.ArrayBean;
import cn.net.selvadex.zhongyinandroid.bean.ThemeBean;
import cn.net.selvadex.zhongyinandroid.event.PingLunEvent;
import cn.net.selvadex.zhongyinandroid.global.AppGlobal;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DateUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.GetHeadImgUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.widget.edit.CommentDialog;
import cn.net.selvadex.zhongyinandroid.ui.widget.recycleview.LinearLayoutManagerPlus;

import com.bumptech.glide.Glide;
import com.common.design.MaterialDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OneAdapter extends RecyclerView.Adapter<OneAdapter.ViewHolder> implements View.OnClickListener {

    private List<ThemeBean> mDataBeen = new ArrayList<>();
    /**
     * Overwritten on every bind, so it holds the replies of the row bound last rather than those
     * of any particular row.
     */
    private List<ArrayBean> mItemAnswerBeen;
    private Context mContext;
    /**
     * Likewise replaced on each bind of a row with replies; each row's inner list keeps its own
     * instance.
     */
    private SecondAdapter mSecondAdapter;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Must be non-null, since onClick calls it without a check.
     */
    private MyClickListener mListener;
    CommentDialog dialog;

    //点击事件的注册方法
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    /**
     * Shared handler for the praise and comment views of all rows. Each view carries its row
     * position as its tag, which the MyClickListener can read with getTag.
     */
    @Override
    public void onClick(View v) {
        mListener.clickListener(v);
    }
    //这个参数就是上一个Activity/Fragment传过来的数据
    public OneAdapter(List<ThemeBean> dataBeen, Context context,MyClickListener listener) {
        this.mDataBeen = dataBeen;
        mContext = context;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载item 布局文件
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        ThemeBean themeBean = mDataBeen.get(position);
        ThemeBean.FromBean fromBean = themeBean.getFrom();
        mItemAnswerBeen = themeBean.getArray();

        holder.itemView.setTag(position);
        // The listener captures the position of this bind, so a click reports that index; a
        // missing listener makes the click a no-op.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(view, position);
            }
        });

        // A row with no sender has its text, listeners and reply list cleared, so a recycled view
        // shows nothing from an earlier post.
        if (fromBean != null) {
            if (fromBean.getUid()!=null){
                // The avatar loads only when the sender has a uid; the image path comes from
                // GetHeadImgUtils.getimagPath appended to a fixed base URL.
                Glide.with(mContext).load("http://203.0.113.10/app/data/avatar/"+GetHeadImgUtils.getimagPath(fromBean.getUid())).into(holder.iv_tour);
            }

            holder.tv_name.setText(fromBean.getNickname());
            holder.tv_content.setText(themeBean.getText());
            // The theme time is in seconds and is multiplied by 1000 for Date; a non-numeric value
            // makes Long.valueOf throw.
            holder.tv_time.setText(DateUtils.formatDefaultDate(new Date(Long.valueOf(themeBean.getTime())*1000)));
            holder.tv_zan.setText(themeBean.getPraise());
            holder.iv_zan.setOnClickListener(this);
            holder.iv_zan.setTag(position);

            holder.tv_pinglun.setOnClickListener(this);
            holder.tv_pinglun.setTag(position);
            // Rows with a null or empty reply list hide the inner list instead.
            if (mItemAnswerBeen != null && mItemAnswerBeen.size() > 0) {
                // The layout manager and animator are recreated on each bind of a row with
                // replies.
                holder.second_recycler_view.setLayoutManager(new LinearLayoutManagerPlus(mContext));
                holder.second_recycler_view.setItemAnimator(new DefaultItemAnimator());
                // A new adapter is set for every bound row, even when the sender has no
                // nickname.
                mSecondAdapter = new SecondAdapter(mItemAnswerBeen, fromBean.getNickname());
                // Because the adapter is new, its isChange starts false, so rebinding the outer
                // row shows the replies collapsed again even after more was clicked.
                holder.second_recycler_view.setAdapter(mSecondAdapter);
                holder.second_recycler_view.setVisibility(View.VISIBLE);
                mSecondAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, final int position2) {

                        // position is the outer theme index and position2 the reply index, both
                        // fixed when the listeners were set. The reply is looked up again in
                        // mDataBeen rather than in mItemAnswerBeen.
                        final String text = mDataBeen.get(position).getArray().get(position2).getText();
                        final ArrayBean.FromBeanX from = mDataBeen.get(position).getArray().get(position2).getFrom();
                        // Replies without a sender, or without a sender uid, are ignored on click.
                        if (from != null) {
                            final String to_uid = from.getUid();
                            if (to_uid != null) {

                                // A reply whose sender uid equals SPUserInfoUtils.getUid() opens a
                                // confirm dialog; any other reply opens a CommentDialog to answer
                                // its author.
                                if (SPUserInfoUtils.getUid().equals(to_uid)) {
                                    new MaterialDialog.Builder(mContext)
                                            .setTitle("提示")
                                            .setMessage("是否要删除此条消息")
                                            .setPositiveButton("确定", new  MaterialDialog.OnClickListener() {
                                                @Override
                                                public boolean onClick(final DialogInterface dialog, int which) {
                                                    // Only the reply id and the "delete" action are
                                                    // filled in. The event goes on the default EventBus,
                                                    // and the adapter changes no data itself.
                                                    EventBus.getDefault().post(new PingLunEvent("", "", mDataBeen.get(position).getArray().get(position2).getId(), "", "delete"));
                                                    return false;
                                                }
                                            })
                                            .setNegativeButton("取消", null)
                                            .show();
                                }else {

                                    // The dialog gets the reply text, the outer position as a
                                    // string, the theme id and the uid of the reply's author, and
                                    // is kept in the dialog field.
                                    dialog = new CommentDialog(mContext, text, String.valueOf(position), mDataBeen.get(position).getId(), to_uid);
                                    dialog.show();
                                }

                            }
                        }


                    }
                });
            } else {

                holder.second_recycler_view.setVisibility(View.GONE);
            }

        } else {
            holder.tv_name.setText(null);
            holder.tv_content.setText(null);
            holder.tv_time.setText(null);
            holder.tv_zan.setText(null);
            holder.iv_zan.setOnClickListener(null);
            holder.tv_pinglun.setOnClickListener(null);
            holder.second_recycler_view.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null theme list counts as empty.
        return mDataBeen == null ? 0 : mDataBeen.size();
    }

    //创建ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView iv_tour;
        private TextView tv_name;
        private TextView tv_time;
        private TextView tv_content;
        private TextView tv_zan;
        private TextView tv_pinglun;
        private ImageView iv_zan;
        private ImageView iv_zan_press;
        private RecyclerView second_recycler_view;

        public ViewHolder(View view) {
            super(view);
            iv_tour = (CircleImageView) view.findViewById(R.id.iv_tour);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            tv_zan = (TextView) view.findViewById(R.id.textView6);
            tv_pinglun = (TextView) view.findViewById(R.id.tv_pinglun);
            iv_zan = (ImageView) view.findViewById(R.id.iv_zan_content);
            iv_zan_press = (ImageView) view.findViewById(R.id.iv_zan_press_content);
            second_recycler_view = (RecyclerView) view.findViewById(R.id.content_second_list);


        }
    }

    //点击事件的回调接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Adapter for the replies of one theme, created on each outer bind. isChange records whether
     * its more view was clicked, which decides how many replies show.
     */
    public class SecondAdapter extends RecyclerView.Adapter<SecondViewHolder> {
        private boolean isChange;
        private String mChange;
        private List<ArrayBean> mAnswerBeen = new ArrayList<>();
        private String mUserName;
        private OnItemClickListener mOnItemClickListener;

        public SecondAdapter(List<ArrayBean> answerBeen, String username) {
            this.mAnswerBeen = answerBeen;
            this.mUserName = username;
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.mOnItemClickListener = listener;
        }


        @Override
        public SecondViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Inflating with the parent keeps the row's layout params from XML.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.second_content_item, parent, false);

            return new SecondViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final SecondViewHolder holder, final int position) {
            // As in the outer list, the row listener captures this bind's position.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemClick(view, position);
                }
            });

            // 第二列表话题分段

            ArrayBean.ToBeanX to = mAnswerBeen.get(position).getTo();
            // A reply addressed to someone reads "from: 回复to:  text", with both names and the
            // marker coloured; otherwise it reads "from:  text".
            if (to != null && to.getNickname() != null) {
                String nickname = to.getNickname();
                if (nickname != null) {
                    ArrayBean arrayBean = mAnswerBeen.get(position);
                    ArrayBean.FromBeanX fromBean = arrayBean.getFrom();
                    StringBuffer sb = new StringBuffer();
                    sb.append(fromBean.getNickname());
                    sb.append(": 回复");
                    sb.append(nickname + ": ");
                    sb.append(" " + arrayBean.getText());
                    // The span covers the sender name, the 4 characters ": 回复", the addressee name
                    // and the colon after it, leaving out the trailing space. For example, "Ann"
                    // and "Bo" give 3 + 2 + 5 = 10, exactly "Ann: 回复Bo:".
                    int length = fromBean.getNickname().length() + nickname.length() + 5;
                    SpannableString sp = new SpannableString(sb.toString());
                    sp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorAccent)), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.mTvContent.setText(sp);
                }
            }else {
                ArrayBean arrayBean = mAnswerBeen.get(position);
                // Both branches require a sender with a non-null nickname, since its length is
                // taken.
                ArrayBean.FromBeanX fromBean = arrayBean.getFrom();
                StringBuffer sb = new StringBuffer();
                sb.append(fromBean.getNickname());
                sb.append(":");
                sb.append(" " + arrayBean.getText());
                // The span covers the sender name plus ": "; "Ann" gives 3 + 2 = 5 characters,
                // "Ann: ".
                int length = fromBean.getNickname().length() + 2;
                SpannableString sp = new SpannableString(sb.toString());
                sp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorAccent)), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.mTvContent.setText(sp);
            }

            // AppGlobal.isHuifuChange picks the collapsed layout. When true, rows 0, 1 and the
            // last show, and the more view sits on the last row; when false, rows 0 and 1 show,
            // and more sits on row 1. For five replies with isChange false, the first case shows
            // rows 0, 1 and 4, and the second shows rows 0 and 1.
            if (AppGlobal.isHuifuChange) {
                // The more view is set only when there are over two replies, and after a click
                // (isChange) it hides on every row.
                if (mAnswerBeen.size() > 2) {
                    holder.mTvGengDuo.setVisibility(View.VISIBLE);
                    if (position == mAnswerBeen.size() - 1) {
                        holder.mTvGengDuo.setVisibility(View.VISIBLE);
                        if (isChange) {
                            holder.mTvGengDuo.setVisibility(View.GONE);
                        }
                    } else {
                        holder.mTvGengDuo.setVisibility(View.GONE);
                    }
                }
                if (!isChange) {
                    if (position == 0 || position == 1 || position == mAnswerBeen.size() - 1) {
                        holder.mTvContent.setVisibility(View.VISIBLE);
                    } else {
                        holder.mTvContent.setVisibility(View.GONE);
                        if (position == 0) {
                            holder.mTvContent.setVisibility(View.VISIBLE);
                        }
                        if (position == 1) {
                            holder.mTvContent.setVisibility(View.VISIBLE);
                        }
                        if (position == mAnswerBeen.size() - 1) {
                            holder.mTvContent.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    holder.mTvContent.setVisibility(View.VISIBLE);
                }

            } else {
                if (mAnswerBeen.size() > 2) {
                    holder.mTvGengDuo.setVisibility(View.VISIBLE);
                    if (position == 1) {
                        holder.mTvGengDuo.setVisibility(View.VISIBLE);
                        if (isChange) {
                            holder.mTvGengDuo.setVisibility(View.GONE);
                        }
                    } else {
                        holder.mTvGengDuo.setVisibility(View.GONE);
                    }
                }
                if (!isChange) {
                    if (position == 0 || position == 1) {
                        holder.mTvContent.setVisibility(View.VISIBLE);
                    } else {
                        holder.mTvContent.setVisibility(View.GONE);
                        if (position == 0) {
                            holder.mTvContent.setVisibility(View.VISIBLE);
                        }
                        if (position == 1) {
                            holder.mTvContent.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    holder.mTvContent.setVisibility(View.VISIBLE);
                }
            }


            // Clicking more marks this SecondAdapter as expanded and rebinds all its rows through
            // notifyDataSetChanged, which then shows every reply and hides the more view.
            holder.mTvGengDuo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // These direct settings last only until the rebind below applies the isChange
                    // rules.
                    holder.mTvGengDuo.setVisibility(View.VISIBLE);
                    holder.mTvContent.setVisibility(View.VISIBLE);
                    isChange = true;
                    mChange = "点击";
                    notifyDataSetChanged();
                }
            });


        }

        @Override
        public int getItemCount() {
            // A null reply list counts as empty.
            return mAnswerBeen == null ? 0 : mAnswerBeen.size();
        }
    }

    public class SecondViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvContent;
        public TextView mTvGengDuo;

        public SecondViewHolder(View view) {
            super(view);
            mTvContent = (TextView) view.findViewById(R.id.tv_content);
            mTvGengDuo = (TextView) view.findViewById(R.id.tv_gengduo);
        }
    }

    /**
     * Receives the praise and comment view clicks forwarded from onClick.
     */
    public interface MyClickListener {
        void clickListener(View v);
    }
}
