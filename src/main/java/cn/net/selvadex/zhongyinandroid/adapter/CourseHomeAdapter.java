/*
 * Binds a list of video course entries to list-view rows built from item_coursehome. For each
 * position, getView looks up the row's five child views. It loads the cover with Glide from a
 * fixed base URL plus the entry's img path, then fills in the title, the price line, the learner
 * count and a course-type label. The constructor keeps the caller's list by reference, so getCount
 * and getView always read its current contents.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.Response_Video_List;

import com.bumptech.glide.Glide;

import java.util.List;

public class CourseHomeAdapter extends BaseAdapter {
    private Context mContext;
    private List<Response_Video_List.DataBean.ListBean> list;

    public CourseHomeAdapter(Context mContext, List<Response_Video_List.DataBean.ListBean> mList) {
        this.mContext = mContext;
        list = mList;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when convertView is null. A recycled row is reused, but its
        // child views are looked up again on every call because no holder is cached.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_coursehome, null);
        }
        ImageView iv_img = (ImageView) convertView.findViewById(R.id.imageView);
        TextView tv_name = (TextView) convertView.findViewById(R.id.class_name);
        TextView tv_name2 = (TextView) convertView.findViewById(R.id.tea_name);
        TextView tv_name3 = (TextView) convertView.findViewById(R.id.tv_youxiao_paid);
        TextView tv_zhibo = (TextView) convertView.findViewById(R.id.tv_zhibo_new);
        Glide.with(mContext).load("http://203.0.113.10/files/" + list.get(position).img).into(iv_img);
        tv_name.setText(list.get(position).title);
        // ori_price must be a decimal integer string, since parseInt throws NumberFormatException
        // on null, empty or values like "9.9". With ori_price "0" and price "99" the text is "¥
        // 99". With ori_price "199" the original price (原价) follows after a run of spaces.
        if (Integer.parseInt(list.get(position).ori_price)==0){
            tv_name2.setText("¥ "+list.get(position).price);
        }else {
            tv_name2.setText("¥ "+list.get(position).price+"      原价 ¥ "+list.get(position).ori_price);
        }
        tv_name3.setText("已有"+list.get(position).count_num+"人学习");
        // Status "2" gives the live label (直播课), while "1" and every other value give the recorded
        // label (录播课). A null status throws NullPointerException on equals.
        if (list.get(position).status.equals("1")){
            tv_zhibo.setText("录播课");
        }else if (list.get(position).status.equals("2")){
            tv_zhibo.setText("直播课");
        }else {
            tv_zhibo.setText("录播课");
        }

        return convertView;
    }
}
