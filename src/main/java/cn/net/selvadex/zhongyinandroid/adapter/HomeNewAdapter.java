/*
 * Feeds a ListView of articles, choosing one of three row layouts for each item from its share
 * field: TYPE1 and TYPE3 use layouts with one cover image, TYPE2 a layout with three.
 * getItemViewType maps the field to a type. getView then inflates or recycles the matching layout
 * and holder, and fills in the title, read count, comment text and images, which Glide loads. The
 * list passed to the constructor is kept by reference and read on every call, so its size and
 * contents drive both getCount and binding.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.HomeNewBean;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class HomeNewAdapter extends BaseAdapter {

    /**
     * Row type codes. Each is below getViewTypeCount, because ListView requires every type to lie
     * between 0 and the count minus one.
     */
    private final int TYPE1 = 1;
    private final int TYPE2 = 2;
    private final int TYPE3 = 3;

    private Context mContext;
    /**
     * Replaced by the constructor's list, so this initial empty list is never used for rows.
     */
    private List<HomeNewBean.DataBean.ArticleBean> mList = new ArrayList<>();
    public HomeNewAdapter(Context context, List<HomeNewBean.DataBean.ArticleBean> list) {
        mContext =context;
        mList = list;
    }
    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public int getViewTypeCount() {
        // Four slots cover the type values 0 to 3, so the codes 1, 2 and 3 stay in range. Type 0
        // is never returned.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {


        // Share "1" gives TYPE1, "3" gives TYPE2 and "0" gives TYPE3. Any other value, for example
        // "2", falls back to TYPE1. The share value must not be null, since equals is called on
        // it.
        return mList.get(position).getShare().equals("1")?TYPE1:mList.get(position).getShare().equals("3")?TYPE2:
                mList.get(position).getShare().equals("0")?TYPE3:TYPE1;

    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId return fixed values, so code that needs a row's data reads mList
        // directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder1 holder1 = null;
        ViewHolder2 holder2 = null;
        ViewHolder3 holder3 = null;
        // The type is computed once and steers all three switches, so the holder that is created,
        // recovered and filled always belongs to the same layout.
        int type = getItemViewType(position);
        // A fresh row inflates the layout for its type with no parent and stores its holder as the
        // view tag for later reuse.
        if (convertView== null){
            switch (type){
                case TYPE1:
                    convertView=View.inflate(mContext, R.layout.item_home1_new,null);
                    holder1 = new ViewHolder1();
                    holder1.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                    holder1.tv_yuedu = (TextView) convertView.findViewById(R.id.tv_yuedu);
                    holder1.tv_pinglun = (TextView) convertView.findViewById(R.id.tv_pinglun);
                    holder1.iv_fengmian = (ImageView) convertView.findViewById(R.id.iv_fengmian);
                    convertView.setTag(holder1);
                    break;
                case TYPE2:
                    convertView= View.inflate(mContext,R.layout.item_home2_new,null);
                    holder2 = new ViewHolder2();
                    holder2.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                    holder2.tv_yuedu = (TextView) convertView.findViewById(R.id.tv_yuedu);
                    holder2.tv_pinglun = (TextView) convertView.findViewById(R.id.tv_pinglun);
                    holder2.iv_fengmian1 = (ImageView) convertView.findViewById(R.id.iv_fengmian1);
                    holder2.iv_fengmian2 = (ImageView) convertView.findViewById(R.id.iv_fengmian2);
                    holder2.iv_fengmian3 = (ImageView) convertView.findViewById(R.id.iv_fengmian3);
                    convertView.setTag(holder2);
                    break;
                case TYPE3:
                    convertView= View.inflate(mContext,R.layout.item_home3_new,null);
                    holder3 = new ViewHolder3();
                    holder3.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                    holder3.tv_yuedu = (TextView) convertView.findViewById(R.id.tv_yuedu);
                    holder3.tv_pinglun = (TextView) convertView.findViewById(R.id.tv_pinglun);
                    holder3.iv_fengmian = (ImageView) convertView.findViewById(R.id.iv_fengmian);
                    convertView.setTag(holder3);
                    break;
            }
        }else {
            // ListView hands back a recycled view only from the pool for this same view type, so
            // its tag can be cast to the matching holder class.
            switch (type){
                case TYPE1:
                    holder1 = (ViewHolder1) convertView.getTag();
                    break;
                case TYPE2:
                    holder2 = (ViewHolder2) convertView.getTag();
                    break;
                case TYPE3:
                    holder3 = (ViewHolder3) convertView.getTag();
                    break;
            }
        }
        // Only the holder for the current type is non-null at this point. A fixed suffix is
        // appended to the read count.
        switch (type){
            case TYPE1:
                holder1.tv_title.setText(mList.get(position).getTitle());
                holder1.tv_yuedu.setText(mList.get(position).getReadnum()+"人阅读");
                holder1.tv_pinglun.setText(mList.get(position).getComments());
                Glide.with(mContext).load(mList.get(position).getImg().get(0)).into(holder1.iv_fengmian);
                break;
            case TYPE2:
                holder2.tv_title.setText(mList.get(position).getTitle());
                holder2.tv_yuedu.setText(mList.get(position).getReadnum()+"人阅读");
                holder2.tv_pinglun.setText(mList.get(position).getComments());
                // TYPE2 rows need at least three image URLs, and TYPE1 and TYPE3 rows need at
                // least one. Otherwise get throws IndexOutOfBoundsException.
                Glide.with(mContext).load(mList.get(position).getImg().get(0)).into(holder2.iv_fengmian1);
                Glide.with(mContext).load(mList.get(position).getImg().get(1)).into(holder2.iv_fengmian2);
                Glide.with(mContext).load(mList.get(position).getImg().get(2)).into(holder2.iv_fengmian3);
                break;
            case TYPE3:
                holder3.tv_title.setText(mList.get(position).getTitle());
                holder3.tv_yuedu.setText(mList.get(position).getReadnum()+"人阅读");
                holder3.tv_pinglun.setText(mList.get(position).getComments());
                Glide.with(mContext).load(mList.get(position).getImg().get(0)).into(holder3.iv_fengmian);
                break;
        }
                return convertView;
    }




    /**
     * Each holder caches its row's child views so that rebinding a recycled row skips
     * findViewById. ViewHolder1 and ViewHolder3 have the same fields but serve different layouts.
     */
    public class ViewHolder1 {
        TextView tv_title;
        TextView tv_yuedu;
        ImageView iv_fengmian;
        TextView tv_pinglun;
    }
    public class ViewHolder2 {
        TextView tv_title;
        TextView tv_yuedu;
        ImageView iv_fengmian1;
        ImageView iv_fengmian2;
        ImageView iv_fengmian3;
        TextView tv_pinglun;
    }
    public class ViewHolder3 {
        TextView tv_title;
        TextView tv_yuedu;
        ImageView iv_fengmian;
        TextView tv_pinglun;
    }

}
