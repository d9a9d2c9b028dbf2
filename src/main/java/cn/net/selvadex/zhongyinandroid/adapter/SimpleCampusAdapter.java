/*
 * Binds a list of campus entries to a RecyclerView in which each row is a single image, loaded
 * with Glide from a fixed site prefix plus the entry's attachment path. Row taps go, with the
 * bound position, to one optional OnItemClickListener set through setOnItemClickListener.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.Response_Video_List;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class SimpleCampusAdapter extends RecyclerView.Adapter<SimpleCampusAdapter.SimpleDetailAdapterViewHolder> {
    private Context context;

    /**
     * The constructor replaces this with the caller's list, so the adapter shows that same list
     * object. Changes to it need a notify call before they appear.
     */
    private List<Response_Video_List.DataBean.ListBean> listBeen = new ArrayList<>();
    private int largeCardHeight;
    private int smallCardHeight;

    // for item click listener
    private OnItemClickListener mOnItemClickListener = null;

    public SimpleCampusAdapter(Context context, List<Response_Video_List.DataBean.ListBean> listBeen) {
        this.listBeen = listBeen;
        this.context = context;
    }

    @Override
    public SimpleDetailAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SimpleDetailAdapterViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_simple_practice, parent, false),true);
    }

    @Override
    public void onBindViewHolder(SimpleDetailAdapterViewHolder holder, int position) {

        Glide.with(context).load("http://203.0.113.10/site/"+listBeen.get(position).attachment).into(holder.iv_campus);
        holder.itemView.setTag(position);
        // The listener keeps the position from this bind, so a tap reports that value even if the
        // item has moved since. While no mOnItemClickListener is set, taps do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mOnItemClickListener !=  null) {
                       mOnItemClickListener.onItemClick(v, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return listBeen.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int posotion);
    }

       public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }



    public class SimpleDetailAdapterViewHolder extends RecyclerView.ViewHolder{

        public ImageView iv_campus;




        /**
         * iv_campus is looked up only when isItem is true, which is what onCreateViewHolder always
         * passes.
         */
        public SimpleDetailAdapterViewHolder(View itemView,boolean isItem) {
            super(itemView);
            if(isItem){
                iv_campus= (ImageView) itemView.findViewById(R.id.iv_campus_item);
            }
        }


    }
}
