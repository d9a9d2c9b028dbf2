/*
 * Lists QuPuBean entries in a RecyclerView, each item_qupu_list row showing an image loaded by
 * Glide from a server path, plus the entry's title and subtitle. Row taps go to an optional
 * OnItemClickListener set through setOnItemClickListener, passing the position captured when the
 * row was bound.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.QuPuBean;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class QuPuAdapter extends RecyclerView.Adapter<QuPuAdapter.SimpleDetailAdapterViewHolder> {

    private List<QuPuBean.DataBean.ListBean> mlist = new ArrayList<>();
    private Context context;

    private int largeCardHeight;
    private int smallCardHeight;
    private boolean isLikeSelected;
    private boolean isSelected;
    private List<Integer> mSelectedPosition = new ArrayList<>();
    private List<Integer> mSelectedPositions = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener = null;

    public QuPuAdapter(Context context, List<QuPuBean.DataBean.ListBean> list) {
        // Keeps the caller's list reference; a null list makes getItemCount throw.
        mlist = list;
        this.context = context;
    }

    @Override
    public SimpleDetailAdapterViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_qupu_list, parent, false);
        // isItem is always true here, so all three views are looked up.
        SimpleDetailAdapterViewHolder vh = new SimpleDetailAdapterViewHolder(view, true);
        return vh;
    }

    @Override
    public void onBindViewHolder(final SimpleDetailAdapterViewHolder viewHolder, final int position) {
        viewHolder.itemView.setTag(position);
        // A new listener is set on each bind so a recycled row reports its current position; with
        // no listener set, taps are ignored.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });

        final QuPuBean.DataBean.ListBean listBean = mlist.get(position);
        // getImg is a path relative to the server base; Glide loads it into the recycled image
        // view, replacing any earlier request on that view.
        Glide.with(context).load("http://203.0.113.10/gywl/" + listBean.getImg()).into(viewHolder.iv_head);
        viewHolder.tv_classname.setText(listBean.getTitle());
        viewHolder.tv_teaname.setText(listBean.getSubtitle());
    }

    public class SimpleDetailAdapterViewHolder extends RecyclerView.ViewHolder{
        public TextView tv_classname;
        public TextView tv_teaname;
        public ImageView iv_head;

        public SimpleDetailAdapterViewHolder(View itemView, boolean isItem) {
            super(itemView);
            // With isItem false the views stay null and binding would throw NullPointerException.
            if (isItem) {
                iv_head = itemView.findViewById(R.id.imageView);
                tv_classname = itemView.findViewById(R.id.class_name);
                tv_teaname = itemView.findViewById(R.id.tea_name);
            }
        }

    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Can be set after the adapter is attached, because the bind-time listener reads this field
     * only when a tap happens.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

}
