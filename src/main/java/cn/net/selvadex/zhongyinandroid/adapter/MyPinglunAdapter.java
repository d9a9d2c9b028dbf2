/*
 * Binds a list of the user's comment records to cards in a RecyclerView. Each card shows the
 * commenter's avatar, nickname, text and time, plus the image, title and subtitle of the first
 * course attached to the record. The list given to the constructor is kept by reference and read
 * on every bind. Tapping a card passes the view and its position to the registered
 * OnItemClickListener. Tapping the detail row opens MyPinglunDetailActivity with the record's id.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.MyPinglunBean;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DateUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.GetHeadImgUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.MyPinglunDetailActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 我的评论适配器
 */
public class MyPinglunAdapter extends RecyclerView.Adapter<MyPinglunAdapter.SimpleDetailAdapterViewHolder> {
    /**
     * Replaced by the caller's list in the constructor, so later changes to that list show here
     * once the RecyclerView is notified.
     */
    private List<MyPinglunBean.DataBean.ListBean> mlist = new ArrayList<>();
    private boolean isSelected;
    private boolean isLikeSelected;
    private List<Integer> mSelectedPosition = new ArrayList<>();
    private List<Integer> mSelectedPositions = new ArrayList<>();
    private int smallCardHeight;
    private int largeCardHeight;
    /**
     * Stays null until setOnItemClickListener is called; card taps do nothing while it is null.
     */
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Used both for Glide image loads and for starting the detail activity.
     */
    private Context context;

    public MyPinglunAdapter(Context context, List<MyPinglunBean.DataBean.ListBean> list) {
        mlist = list;
        this.context = context;
    }

    @Override
    public SimpleDetailAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mypinglun, parent, false);
        // Passing true makes the holder look up every child view it binds below.
        return new SimpleDetailAdapterViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(SimpleDetailAdapterViewHolder viewHolder, final int position) {
        // 把position设置为卡片的tag
        viewHolder.itemView.setTag(position);
        // The listener keeps the position from this bind, so it reports the index the card had
        // when it was last bound.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position);
                }
            }
        });

        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.tx_image_2);
        // The avatar address is a fixed base path plus the path GetHeadImgUtils builds from the
        // commenter's uid; tx_image_2 is shown while the image loads.
        Glide.with(context).load("http://203.0.113.10/gywl/data/avatar/"+GetHeadImgUtils.getimagPath(mlist.get(position).getFrom().getUid())).apply(options).into(viewHolder.iv_tour);
        viewHolder.tv_name.setText(mlist.get(position).getFrom().getNickname());
        viewHolder.tv_content.setText(mlist.get(position).getText());
        // The time field holds seconds as a string and is multiplied by 1000 for Date, e.g.
        // "1500000000" becomes 1500000000000 ms; a non-numeric value makes Long.valueOf throw
        // NumberFormatException.
        viewHolder.tv_time.setText(DateUtils.formatDefaultDate(new Date(Long.valueOf(mlist.get(position).getTime()) * 1000)));
        // Only the first course entry is read, here and in the next two lines; a record whose
        // course list is empty throws IndexOutOfBoundsException.
        Glide.with(context).load("http://203.0.113.10/gywl/" + mlist.get(position).getCourse().get(0).getAttachment()).into(viewHolder.iv_head);
        viewHolder.tv_title.setText(mlist.get(position).getCourse().get(0).getTitle());
        viewHolder.tv_name_mypinglun.setText(mlist.get(position).getCourse().get(0).getSubtitle());
        viewHolder.ly_xiangqing_pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyPinglunDetailActivity.class);
                // The detail screen receives only the record id under the key "id".
                intent.putExtra("id", mlist.get(position).getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    // 自定义一个接口，可监听条目和条目中的控件
    public interface OnItemClickListener {
        void onItemClick(View view, int position);  //参数依次为：视图，位置
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * 创建内部类的好处是: 可以方便访问holder里面的控件,不用写成静态的
     */
    public class SimpleDetailAdapterViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_tour;
        public TextView tv_name;
        public TextView tv_content;
        public TextView tv_time;

        public ImageView iv_head;
        public TextView tv_title;
        public TextView tv_name_mypinglun;

        public LinearLayout ly_xiangqing_pinglun;


        public SimpleDetailAdapterViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                iv_tour = (ImageView) itemView.findViewById(R.id.iv_tour);
                tv_name = (TextView) itemView.findViewById(R.id.tv_name);
                tv_content = (TextView) itemView.findViewById(R.id.tv_content);
                tv_time = (TextView) itemView.findViewById(R.id.tv_time);

                iv_head = (ImageView) itemView.findViewById(R.id.iv_head_mypinglun);
                tv_title = (TextView) itemView.findViewById(R.id.tv_title_mypinglun);
                tv_name_mypinglun = (TextView) itemView.findViewById(R.id.tv_name_mypinglun);
                ly_xiangqing_pinglun = (LinearLayout) itemView.findViewById(R.id.ly_xiangqing_pinglun);
            }
        }
    }
}
