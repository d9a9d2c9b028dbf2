/*
 * Shows homework items in a RecyclerView, loading each item's attachment image with Glide from a
 * fixed server base path. Every bound row hides the head, name and like sections and shows a
 * delete button. Taps on a row go to the optional listener set through setOnItemClickListener. A
 * tap on the delete button posts a MyHomeWorkEvent on the default EventBus carrying the row
 * position as a string, and the event's subscriber decides what happens to the entry.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.MyHomeWorkBean;
import cn.net.selvadex.zhongyinandroid.event.MyHomeWorkEvent;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyHomeWorkAdapter extends RecyclerView.Adapter<MyHomeWorkAdapter.SimpleDetailAdapterViewHolder> {

    /**
     * The constructor replaces this with the caller's list, which getItemCount and
     * onBindViewHolder then read directly.
     */
    private List<MyHomeWorkBean.DataBean.ListBean> mlist = new ArrayList<>();
    private Context context;
    private List<Integer> mSelectedPosition = new ArrayList<>();
    private boolean isSelected;
    private boolean isLikeSelected;
    private List<Integer> mSelectedPositions = new ArrayList<>();
    private int largeCardHeight;
    private int smallCardHeight;

    public MyHomeWorkAdapter(Context context, List<MyHomeWorkBean.DataBean.ListBean> list) {
        mlist = list;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(SimpleDetailAdapterViewHolder holder, final int position) {
        // The position is stored as the row's tag and is also captured by both click listeners at
        // bind time.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row taps are dropped until a listener has been set.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        // The attachment value is appended to a fixed base path, so it has to be a relative path
        // on that server.
        Glide.with(context).load("http://203.0.113.10/gywl/" + mlist.get(position).getAttachment()).into(holder.iv_image);
        holder.ly_head.setVisibility(View.GONE);
        holder.tv_home_name.setVisibility(View.GONE);
        holder.ly_zan_home_work.setVisibility(View.GONE);
        holder.tv_delete_home_work.setVisibility(View.VISIBLE);
        holder.tv_delete_home_work.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position is sent, as text, so a subscriber has to parse it and look up
                // the entry itself.
                EventBus.getDefault().post(new MyHomeWorkEvent(String.valueOf(position)));
            }
        });
    }

    @Override
    public SimpleDetailAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Always passes true, so every holder looks up its child views.
        return new SimpleDetailAdapterViewHolder(LayoutInflater.
                from(parent.getContext()).inflate(R.layout.item_home_work, parent, false), true);
    }

    public class SimpleDetailAdapterViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_image;
        public LinearLayout ly_head;
        public TextView tv_home_name;
        public LinearLayout ly_zan_home_work;
        public TextView tv_delete_home_work;


        public SimpleDetailAdapterViewHolder(View view, boolean isItem) {
            super(view);
            // With isItem false the view fields stay null, and onBindViewHolder would then fail on
            // them.
            if (isItem) {
                iv_image = (ImageView) view.findViewById(R.id.image);
                ly_head = (LinearLayout) view.findViewById(R.id.ly_head);
                tv_home_name = (TextView) view.findViewById(R.id.home_name);
                ly_zan_home_work = (LinearLayout) view.findViewById(R.id.ly_zan_home_work);
                tv_delete_home_work = (TextView) view.findViewById(R.id.tv_delete_home_work);
            }
        }
    }


    @Override
    public int getItemCount() {
        return mlist.size();
    }

    /**
     * Stays null until setOnItemClickListener is called, which is why onBindViewHolder checks it
     * before each tap.
     */
    private MyHomeWorkAdapter.OnItemClickListener mOnItemClickListener = null;

    //define interface
    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(MyHomeWorkAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
