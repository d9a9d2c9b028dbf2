/*
 * Binds ZhaoShengBean list entries to RecyclerView rows that show a title, an optional test time
 * with its label, a shortened province, the getFraction text and an image. Two status tags,
 * tv_grade and tv_volunteer, are drawn red or gray. onBindViewHolder records in Livelist1 and
 * Livelist2 which positions had status "1", then colors the tags from those lists. Row taps go to
 * the optional OnItemClickListener with the bound position.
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
import cn.net.selvadex.zhongyinandroid.bean.ZhaoShengBean;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class SimpleDetailAdapter extends RecyclerView.Adapter<SimpleDetailAdapter.SimpleDetailAdapterViewHolder> {
    private Context context;

    /**
     * The constructor replaces this with the caller's list, so the adapter shows that list object
     * itself and needs a notify call after it changes.
     */
    private List<ZhaoShengBean.DataBean.ListBean> listBeen = new ArrayList<>();
    private int largeCardHeight;
    private int smallCardHeight;

    // for item click listener
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Holds the positions seen with getStatus1() equal to "1". Entries are only ever added, never
     * removed, and a rebind of the same position adds it again.
     */
    private List<Integer> Livelist1 = new ArrayList<>();
    /**
     * Works like Livelist1, but for getStatus2() and the tv_volunteer tag.
     */
    private List<Integer> Livelist2 = new ArrayList<>();

    public SimpleDetailAdapter(Context context, List<ZhaoShengBean.DataBean.ListBean> listBeen) {
        this.listBeen = listBeen;
        this.context = context;
    }

    @Override
    public SimpleDetailAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SimpleDetailAdapterViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_simple, parent, false),true);
    }

    @Override
    public void onBindViewHolder(SimpleDetailAdapterViewHolder holder, int position) {
        holder.tv_title.setText(listBeen.get(position).getTitle());

        // An empty test time hides both the value and the fixed tv_testtime label. A non-empty one
        // makes both visible again, which a recycled holder that was hidden before needs.
        // getTest_time() must not be null here, since length() is called on it.
        if(listBeen.get(position).getTest_time().length()!=0){
            holder.tv_time.setVisibility(View.VISIBLE);
            holder.tv_testtime.setVisibility(View.VISIBLE);
            holder.tv_time.setText(listBeen.get(position).getTest_time());
        }else {
            /*
             * 将组件隐藏
             */
        holder.tv_time.setVisibility(View.GONE);
            /*
             * 同时也应该把固定的表头也隐藏

             */
        holder.tv_testtime.setVisibility(View.GONE);
    }


        // Keeps at most the first three characters of the province: "ABCDE" gives "ABC" and "AB"
        // stays "AB". Math.min stops substring from running past the end of a shorter string.
        String cityname=listBeen.get(position).getProvince().substring(0,Math.min(3,listBeen.get(position).getProvince().length()));
        holder.tv_city.setText(cityname);
        holder.tv_jianzhang.setText(listBeen.get(position).getFraction());
        Glide.with(context).load("http://203.0.113.10/site/"+listBeen.get(position).getImg()).into(holder.iv_item);

        // Marks the tag red at once and remembers the position. The color shown after binding is
        // decided by the Livelist checks further down.
        if(listBeen.get(position).getStatus1().equals("1")){
            holder.tv_grade.setBackground( context.getResources().getDrawable(R.drawable.shape_tv_solid_red));
            holder.tv_grade.setTextColor(context.getResources().getColor(R.color.white));
            Livelist1.add(position);
        }

        if(listBeen.get(position).getStatus2().equals("1")){
            holder.tv_volunteer.setBackground( context.getResources().getDrawable(R.drawable.shape_tv_solid_red));
            holder.tv_volunteer.setTextColor(context.getResources().getColor(R.color.white));

            Livelist2.add(position);
        }

        holder.itemView.setTag(position);
        // The listener reports the position from this bind, and taps do nothing while no listener
        // is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mOnItemClickListener !=  null) {
                       mOnItemClickListener.onItemClick(v, position);
                }
            }
        });

        // Each bind sets the tag to red or gray explicitly, because a recycled holder may still
        // carry the colors of another position. Livelist1 keeps every position that once had
        // status "1", so such a position stays red on later binds even if its data changes.
        if(Livelist1.contains(position)){
            holder.tv_grade.setBackground( context.getResources().getDrawable(R.drawable.shape_tv_solid_red));
            holder.tv_grade.setTextColor(context.getResources().getColor(R.color.white));
        }else {
            holder.tv_grade.setBackground( context.getResources().getDrawable(R.drawable.shape_tv_solid_gray));
            holder.tv_grade.setTextColor(context.getResources().getColor(R.color.tv_color_gray));
        }

        if(Livelist2.contains(position)){
            holder.tv_volunteer.setBackground( context.getResources().getDrawable(R.drawable.shape_tv_solid_red));
            holder.tv_volunteer.setTextColor(context.getResources().getColor(R.color.white));

        }else {
            holder.tv_volunteer.setBackground( context.getResources().getDrawable(R.drawable.shape_tv_solid_gray));
            holder.tv_volunteer.setTextColor(context.getResources().getColor(R.color.tv_color_gray));
        }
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

        public TextView tv_title;
        public TextView tv_time;
        public TextView tv_city;
        public TextView tv_jianzhang;
        public TextView tv_grade;
        public TextView tv_volunteer;
        public ImageView iv_item;

        public TextView tv_testtime;

        public SimpleDetailAdapterViewHolder(View itemView,boolean isItem) {
            super(itemView);
            // Views are looked up only when isItem is true, which onCreateViewHolder always
            // passes.
            if(isItem){
                tv_title= (TextView) itemView.findViewById(R.id.tv_title_simpleadapter);
                tv_time= (TextView) itemView.findViewById(R.id.tv_time_simpleadapter);
                tv_city= (TextView) itemView.findViewById(R.id.tv_city_simpleadapter);
                tv_jianzhang= (TextView) itemView.findViewById(R.id.tv_jianzhang_simpleadapter);
                tv_grade= (TextView) itemView.findViewById(R.id.tv_grade_simpleadapter);
                tv_volunteer= (TextView) itemView.findViewById(R.id.tv_volunteer_simpleadapter);
                iv_item=(ImageView)itemView.findViewById(R.id.iv_item_simple);
                tv_testtime= (TextView) itemView.findViewById(R.id.tv_testtime_simple);}
           }


    }
}
