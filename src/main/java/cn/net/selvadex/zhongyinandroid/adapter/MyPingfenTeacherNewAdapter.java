/*
 * Lists teacher evaluations in a ListView, one row per EvaluateBean, showing the evaluator's name,
 * the task text and an avatar. The avatar path comes from GetHeadImgUtils.getimagPath applied to
 * the entry's app_id and is loaded with Glide under a fixed base path, with a default head image
 * shown while it loads. The separator layout switches so the last row looks different from all the
 * rows above it.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.MyPingfenTeacherNewBean;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.GetHeadImgUtils;
import cn.net.selvadex.zhongyinandroid.ui.widget.CustomRoundView;
import cn.net.selvadex.zhongyinandroid.utils.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class MyPingfenTeacherNewAdapter extends BaseAdapter {
    private Context mContext;
    private List<MyPingfenTeacherNewBean.DataBean.EvaluateBean> mList = new ArrayList<>();

    /**
     * Keeps the caller's list; getCount and getView read it by position on each call.
     */
    public MyPingfenTeacherNewAdapter(Context context, List<MyPingfenTeacherNewBean.DataBean.EvaluateBean> mList) {
        mContext = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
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
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_pinglun_list_stu, null);
            // AutoUtils.autoSize runs only when a row is first inflated, so recycled rows keep the
            // sizing they already had.
            AutoUtils.autoSize(convertView);
        }
        CustomRoundView iv_head = (CustomRoundView) convertView.findViewById(R.id.iv_head_item_stu);
        TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name_item_stu);
        TextView tv_desc = (TextView) convertView.findViewById(R.id.tv_desc_item_stu);
        LinearLayout ll_line1 = (LinearLayout) convertView.findViewById(R.id.ll_line1_item_stu);
        LinearLayout ll_line2 = (LinearLayout) convertView.findViewById(R.id.ll_line2_item_stu);
        // A null or empty name shows the fixed placeholder "学员" instead.
        if (!StringUtils.isEmpty(mList.get(position).getU_name())) {
            tv_name.setText(mList.get(position).getU_name());//不为空设置姓名无则“学员”
        } else {
            tv_name.setText("学员");
        }
        tv_desc.setText(mList.get(position).getTask());

        // A new options object is built on each bind, and my_head_default is shown in the round
        // view until the avatar arrives.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.my_head_default);
        Glide.with(mContext).load("http://203.0.113.10/gywl/data/avatar/" + GetHeadImgUtils.getimagPath(mList.get(position).getApp_id())).apply(options).into(iv_head);

        // Only the final row shows ll_line2, and every other row shows ll_line1. Both are set on
        // each bind because rows are recycled; with one entry, that single row gets ll_line2.
        if (position == mList.size() - 1) {
            ll_line2.setVisibility(View.VISIBLE);
            ll_line1.setVisibility(View.GONE);
        } else {
            ll_line2.setVisibility(View.GONE);
            ll_line1.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
