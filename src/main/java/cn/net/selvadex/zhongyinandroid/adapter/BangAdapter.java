/*
 * Feeds a ranking list in which each row shows the rank as "NO.n", the entry's name with any
 * bracketed suffix cut off, its score, and an avatar loaded through Glide. Rows are coloured by
 * position: positions 0, 1 and 2 each get their own colour, and every later row gets one dark
 * default. The adapter reads the caller's list directly and builds each row from that list when
 * getView runs.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.BangBean;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.GetHeadImgUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class BangAdapter extends BaseAdapter {

    private Context mContext;

    private List<BangBean.DataBean.ResBean> mList = new ArrayList<>();
    /**
     * Reassigned to the current row's avatar view on every getView call, so it only ever holds the
     * row bound last.
     */
    private ImageView iv_head;

    public BangAdapter(Context context, List<BangBean.DataBean.ResBean> mStrList) {
        mContext = context;
        mList = mStrList;
    }

    @Override
    public int getCount() {
        // Reads the caller's list directly, so changes to that list appear after the next
        // notifyDataSetChanged.
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        if (view == null) {
            // Rows are reused as the list scrolls, so each branch below sets all three text
            // colours to overwrite what a previous row left.
            view = View.inflate(mContext, R.layout.item_bang, null);
        }
        TextView tv_name1 = (TextView) view
                .findViewById(R.id.tv_name1);
        TextView tv_name2 = (TextView) view
                .findViewById(R.id.tv_name2);
        TextView tv_name3 = (TextView) view
                .findViewById(R.id.tv_name3);
        if (i == 0) {
            tv_name1.setTextColor(Color.parseColor("#ffcc00"));
            tv_name2.setTextColor(Color.parseColor("#ffcc00"));
            tv_name3.setTextColor(Color.parseColor("#ffcc00"));
        } else if (i == 1) {
            tv_name1.setTextColor(Color.parseColor("#b1b1b1"));
            tv_name2.setTextColor(Color.parseColor("#b1b1b1"));
            tv_name3.setTextColor(Color.parseColor("#b1b1b1"));
        } else if (i == 2) {
            tv_name1.setTextColor(Color.parseColor("#ff9232"));
            tv_name2.setTextColor(Color.parseColor("#ff9232"));
            tv_name3.setTextColor(Color.parseColor("#ff9232"));
        } else {
            tv_name1.setTextColor(Color.parseColor("#222222"));
            tv_name2.setTextColor(Color.parseColor("#222222"));
            tv_name3.setTextColor(Color.parseColor("#222222"));
        }

        iv_head = (ImageView) view
                .findViewById(R.id.iv_head);
        tv_name1.setText("NO." + mList.get(i).getRanking());
        // The full-width bracket is checked before the ASCII one, and for "ABC（x）" or "ABC(x)" the
        // row shows "ABC". A null name leaves tv_name2 as it was, so a reused row keeps the
        // earlier text.
        if (mList.get(i).getName() != null) {
            if (mList.get(i).getName().contains("（")) {
                String[] split = mList.get(i).getName().split("（");
                tv_name2.setText(split[0]);
            } else if (mList.get(i).getName().contains("(")) {
                String[] split = mList.get(i).getName().split("\\(");
                tv_name2.setText(split[0]);
            } else {
                tv_name2.setText(mList.get(i).getName());
            }

        }

        tv_name3.setText(mList.get(i).getScore());
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.my_head_default);
        // Uses the application context, so the load is not tied to the hosting screen's lifecycle,
        // and the placeholder shows until the image arrives. The file path comes from
        // GetHeadImgUtils, built from the entry's app_id.
        Glide.with(MyApplication.appContext)
                .load("http://203.0.113.10/app/data/avatar/" + GetHeadImgUtils.getimagPath(mList.get(i).getApp_id()))
                .apply(options)
                .into(iv_head);

        AutoUtils.autoSize(view);
        return view;
    }
}
