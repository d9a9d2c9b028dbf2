/*
 * Same post-list adapter as OnesAdapter without the comment list: each content_items row gets the
 * post text, a seconds-based time converted to milliseconds, and a like count. The like icon and
 * comment label are tagged with their position and routed through the adapter's onClick to the
 * caller's MyClickListener.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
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

public class OnescAdapter extends RecyclerView.Adapter<OnescAdapter.ViewHolder> implements View.OnClickListener {

    private Context mContext;
    private List<ThemeBean> mDataBeen = new ArrayList<>();
    private MyClickListener mListener;
    private List<ArrayBean> mItemAnswerBeen;
    /**
     * Written by each new ViewHolder, since the holder is an inner class; it ends up holding the
     * comment view of the most recently created row.
     */
    private ListView mCommentListTextView;
    CommentDialog dialog;
    private List<CommentListTextView.CommentInfo> mCommentInfos;

    @Override
    public void onClick(View v) {
        // Forwards every tagged tap; the receiver reads the Integer tag to find the row, and a
        // null listener throws NullPointerException.
        mListener.clickListener(v);
    }

    public interface MyClickListener {
        void clickListener(View v);
    }

    /**
     * Stores the caller's list itself, so a null list gives zero rows through getItemCount.
     */
    public OnescAdapter(List<ThemeBean> themeBean, Context context, MyClickListener listener) {
        mDataBeen = themeBean;
        mContext = context;
        mListener = listener;
    }

    @Override
    public OnescAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.content_items, viewGroup, false);
        return new OnescAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OnescAdapter.ViewHolder viewHolder, final int i) {
        final ThemeBean themeBean = mDataBeen.get(i);
        themeBean.getFrom();
        mItemAnswerBeen=themeBean.getArray();

        viewHolder.tv_content.setText(themeBean.getText());

        // Seconds times 1000 gives the milliseconds Date expects, e.g. "60" becomes 60000;
        // non-numeric text throws NumberFormatException.
        viewHolder.tv_time.setText(DateUtils.formatTimesTampDate(new Date(Long.valueOf(themeBean.getTime()) * 1000)));

        viewHolder.tv_zan.setText(themeBean.getPraise());
        viewHolder.iv_zan.setOnClickListener(this);
        // Tags are rewritten on every bind because recycled holders still carry the previous row's
        // position.
        viewHolder.iv_zan.setTag(i);
        viewHolder.tv_pinglun.setOnClickListener(this);
        viewHolder.tv_pinglun.setTag(i);

    }
    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return mDataBeen == null ? 0 : mDataBeen.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_tour;
        private TextView tv_name;
        private TextView tv_time;
        private TextView tv_content;
        private TextView tv_zan;
        private TextView tv_pinglun;
        private ImageView iv_zan;


        public ViewHolder(View itemView) {
            super(itemView);
            iv_tour = (ImageView) itemView.findViewById(R.id.iv_tour);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_zan = (TextView) itemView.findViewById(R.id.textView6);
            tv_pinglun = (TextView) itemView.findViewById(R.id.tv_pinglun);
            iv_zan = (ImageView) itemView.findViewById(R.id.iv_zan_content);
            // Stores into the adapter's field, not the holder; the cast requires the commentlist
            // view to be a ListView.
            mCommentListTextView= (ListView) itemView.findViewById(R.id.commentlist);
        }
    }
    public interface OnItemClickListeners {
        void onItemClick(View view, int position);
    }
}
