/*
 * Feeds a RecyclerView of posts from a list of ThemeBean rows, filling each content_items row with
 * the post text, a formatted time and a like count. Like and comment taps all go through the
 * adapter's own onClick, which hands the view to the MyClickListener given at construction, and
 * the row position travels as the view's tag. When a post carries a non-empty answer array, the
 * row's comment list widget is shown and filled with a fixed set of nine comment entries. The list
 * is capped at six lines and grows to nine when the user taps outside a name or comment.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.ArrayBean;
import cn.net.selvadex.zhongyinandroid.bean.ThemeBean;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DateUtils;
import cn.net.selvadex.zhongyinandroid.ui.widget.comment.CommentListTextView;
import cn.net.selvadex.zhongyinandroid.ui.widget.edit.CommentDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OnesAdapter extends RecyclerView.Adapter<OnesAdapter.ViewHolder> implements View.OnClickListener {

    private Context mContext;
    private List<ThemeBean> mDataBeen = new ArrayList<>();
    private MyClickListener mListener;
    /**
     * Overwritten with the current row's answer array on every bind; it is only checked for null
     * or emptiness to decide whether the comment list shows.
     */
    private List<ArrayBean> mItemAnswerBeen;
    private CommentListTextView mCommentListTextView;
    CommentDialog dialog;
    /**
     * Rebuilt on every bind that shows comments; the outside-tap listener reads this field again
     * at the moment it fires.
     */
    private List<CommentListTextView.CommentInfo> mCommentInfos;

    /**
     * Single handler for every like icon and comment label; the receiver reads the Integer
     * position tag set in onBindViewHolder to know which row was tapped. A null listener makes any
     * tap throw NullPointerException.
     */
    @Override
    public void onClick(View v) {
        mListener.clickListener(v);
    }

    /**
     * Receives the tapped view, whose tag is the adapter position as an Integer.
     */
    public interface MyClickListener {
        void clickListener(View v);
    }

    /**
     * Keeps the caller's list reference rather than the empty default, so later changes to that
     * list appear after a notify call; a null list yields zero items.
     */
    public OnesAdapter(List<ThemeBean> themeBean, Context context, MyClickListener listener) {
        mDataBeen = themeBean;
        mContext = context;
        mListener = listener;
    }

    @Override
    public OnesAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent without attaching, so RecyclerView can add the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.content_items, viewGroup, false);
        return new OnesAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OnesAdapter.ViewHolder viewHolder, final int i) {
        final ThemeBean themeBean = mDataBeen.get(i);
        themeBean.getFrom();
        mItemAnswerBeen=themeBean.getArray();
        final CommentListTextView mCommentListTextView = viewHolder.commentListTextView;
        viewHolder.tv_content.setText(themeBean.getText());
        // The time field holds whole seconds as text; multiplying by 1000 gives the milliseconds
        // Date expects, e.g. "1500000000" becomes 1500000000000. Text that is not a number makes
        // Long.valueOf throw.
        viewHolder.tv_time.setText(DateUtils.formatTimesTampDate(new Date(Long.valueOf(themeBean.getTime()) * 1000)));
        viewHolder.tv_zan.setText(themeBean.getPraise());
        // Both views are tagged with the position so the shared onClick can report the row; tags
        // are set on every bind because recycled holders still carry the previous row's position.
        viewHolder.iv_zan.setOnClickListener(this);
        viewHolder.iv_zan.setTag(i);
        viewHolder.tv_pinglun.setOnClickListener(this);
        viewHolder.tv_pinglun.setTag(i);

        // Null and empty arrays are treated alike and hide the list with GONE so it takes no
        // space; the visible branch must set VISIBLE again because a recycled holder may have been
        // hidden.
        if (mItemAnswerBeen!=null&&mItemAnswerBeen.size()>0) {
            mCommentListTextView.setVisibility(View.VISIBLE);
            // Six lines at first; the outside-tap callback raises this to nine.
            mCommentListTextView.setMaxlines(6);
            mCommentListTextView.setMoreStr("查看更多");
            mCommentListTextView.setNameColor(Color.parseColor("#fe671e"));
            mCommentListTextView.setCommentColor(Color.parseColor("#242424"));
            mCommentListTextView.setTalkStr("回复");
            mCommentListTextView.setTalkColor(Color.parseColor("#242424"));

            // These entries do not come from themeBean, so every row that shows comments gets the
            // same nine, some with a reply target set and some without.
            mCommentInfos = new ArrayList<>();
            CommentListTextView.CommentInfo mCommentInfo = new CommentListTextView.CommentInfo()
                    .setID(1111)
                    .setComment("今天天气真好啊！11")
                    .setNickname("张三").setTonickname("赵四");
            mCommentInfos.add(mCommentInfo);
            
            mCommentInfo = new CommentListTextView.CommentInfo().setID(2222).setComment("今天天气真好啊！22").setNickname("赵四");
            mCommentInfos.add(mCommentInfo);
            mCommentInfo = new CommentListTextView.CommentInfo().setID(3333).setComment("今天天气真好啊！33").setNickname("王五").setTonickname("小三");
            mCommentInfos.add(mCommentInfo);
            mCommentInfo = new CommentListTextView.CommentInfo().setID(4444).setComment("今天天气真好啊！44").setNickname("小三").setTonickname("王五");
            mCommentInfos.add(mCommentInfo);
            mCommentInfo = new CommentListTextView.CommentInfo().setID(5555).setComment("今天天气真好啊！55").setNickname("李大");
            mCommentInfos.add(mCommentInfo);
            mCommentInfo = new CommentListTextView.CommentInfo().setID(6666).setComment("今天天气真好啊！66").setNickname("小三").setTonickname("王五");
            mCommentInfos.add(mCommentInfo);
            mCommentInfo = new CommentListTextView.CommentInfo().setID(7777).setComment("今天天气真好啊！77").setNickname("李大").setTonickname("张三");
            mCommentInfos.add(mCommentInfo);
            mCommentInfo = new CommentListTextView.CommentInfo().setID(8888).setComment("今天天气真好啊！88").setNickname("小三").setTonickname("王五");
            mCommentInfos.add(mCommentInfo);
            mCommentInfo = new CommentListTextView.CommentInfo().setID(9999).setComment("今天天气真好啊！99").setNickname("李大").setTonickname("张三");
            mCommentInfos.add(mCommentInfo);

            mCommentListTextView.setData(mCommentInfos);
            mCommentListTextView.setonCommentListener(new CommentListTextView.onCommentListener() {
                // Name, reply-target and item taps are accepted but change nothing; only the
                // outside tap alters the view.
                @Override
                public void onNickNameClick(int commentid, CommentListTextView.CommentInfo mCommentInfo) {//点击名字监听
                }

                @Override
                public void onToNickNameClick(int commentid, CommentListTextView.CommentInfo mCommentInfo) {//点击被评论名字监听
                }

                @Override
                public void onCommentItemClick(int commentid, CommentListTextView.CommentInfo mCommentInfo) {
                }

                @Override
                public void onOtherClick() {//点击其他地方
                    // Raising the cap and calling setData again makes the widget lay out the
                    // comments with up to nine lines.
                    mCommentListTextView.setMaxlines(9);
                    mCommentListTextView.setData(mCommentInfos);
                }
            });
        } else {
            mCommentListTextView.setVisibility(View.GONE);
        }
    }
    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return mDataBeen == null ? 0 : mDataBeen.size();
    }
    /**
     * Views are looked up once per inflated row so each bind avoids repeated findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_tour;
        private TextView tv_name;
        private TextView tv_time;
        private TextView tv_content;
        private TextView tv_zan;
        private TextView tv_pinglun;
        private ImageView iv_zan;
        private CommentListTextView commentListTextView;


        public ViewHolder(View itemView) {
            super(itemView);
            iv_tour = (ImageView) itemView.findViewById(R.id.iv_tour);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            // The like count lives in the view with id textView6.
            tv_zan = (TextView) itemView.findViewById(R.id.textView6);
            tv_pinglun = (TextView) itemView.findViewById(R.id.tv_pinglun);
            iv_zan = (ImageView) itemView.findViewById(R.id.iv_zan_content);
            commentListTextView= (CommentListTextView) itemView.findViewById(R.id.commentlist);
        }
    }
    public interface OnItemClickListeners {
        void onItemClick(View view, int position);
    }
}
