/*
 * Builds ranking rows for a ListView from PaihangBangBean list entries: rank number, name, a
 * duration given in seconds, a like count and an avatar loaded by Glide with a default image. The
 * first three positions get their own text colours, then the like count is recoloured by whether
 * the entry is already liked. Tapping the red like icon sends a GET request; on a status of 1 the
 * entry is marked liked, its count raised by one and the list redrawn. Liked positions are
 * remembered in mListSelected for the adapter's whole life.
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
import cn.net.selvadex.zhongyinandroid.bean.MyResponse;
import cn.net.selvadex.zhongyinandroid.bean.PaihangBangBean;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.GetHeadImgUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.utils.JsonValidator;
import cn.net.selvadex.zhongyinandroid.utils.Utils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.zhy.autolayout.utils.AutoUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PaihangBangAdapter extends BaseAdapter {

    private Context mContext;
    private List<PaihangBangBean.DataBean.ListBean> mList = new ArrayList<>();
    /**
     * Positions seen as liked in any bind; a position once added is never removed, so that row
     * keeps the grey icon even if its flag later changes.
     */
    private List<Integer> mListSelected=new ArrayList<>();
    /**
     * Reassigned to the current row's views on each getView; click handling uses captured locals,
     * not these fields.
     */
    private ImageView iv_zan;
    private ImageView iv_head;

    public PaihangBangAdapter(Context context, List<PaihangBangBean.DataBean.ListBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // Size of the list passed in; a null list makes this throw.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // ListView item and id lookups get null and 0 for every row.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled rows skip inflation, so every view state below must be set on each call.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_paihangbang, null);
        }
        TextView tv_name1 = (TextView) convertView.findViewById(R.id.tv_name1);
        TextView tv_name2 = (TextView) convertView.findViewById(R.id.tv_name2);
        TextView tv_name3 = (TextView) convertView.findViewById(R.id.tv_name3);
        TextView tv_name4 = (TextView) convertView.findViewById(R.id.tv_name4);
        iv_zan = (ImageView) convertView.findViewById(R.id.iv_zan);
        iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
        tv_name1.setText("NO."+mList.get(position).getRanking());
        tv_name2.setText(mList.get(position).getName());
        // Duration is in seconds; times 1000 gives the milliseconds handed to Utils.formatTimes,
        // and a unit suffix is appended.
        tv_name3.setText(Utils.formatTimes(Long.valueOf(mList.get(position).getDuration()) * 1000)+"分钟");
        tv_name4.setText(mList.get(position).getPrice());

        // 使用占位图
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.my_head_default);
            Glide.with(MyApplication.appContext).load("http://203.0.113.10/gywl/data/avatar/" + GetHeadImgUtils.getimagPath(mList.get(position).getApp_id())).apply(options).into(iv_head);

        // Positions 0, 1 and 2 each get their own colour and every later row the default dark
        // text; tv_name4's colour is set again by the like-state blocks below, which must stay
        // after this one.
        if (position == 0) {
            tv_name1.setTextColor(Color.parseColor("#ffcc00"));
            tv_name2.setTextColor(Color.parseColor("#ffcc00"));
            tv_name3.setTextColor(Color.parseColor("#ffcc00"));
            tv_name4.setTextColor(Color.parseColor("#ffcc00"));
        } else if (position == 1) {
            tv_name1.setTextColor(Color.parseColor("#b1b1b1"));
            tv_name2.setTextColor(Color.parseColor("#b1b1b1"));
            tv_name3.setTextColor(Color.parseColor("#b1b1b1"));
            tv_name4.setTextColor(Color.parseColor("#b1b1b1"));
        } else if (position == 2) {
            tv_name1.setTextColor(Color.parseColor("#ff9232"));
            tv_name2.setTextColor(Color.parseColor("#ff9232"));
            tv_name3.setTextColor(Color.parseColor("#ff9232"));
            tv_name4.setTextColor(Color.parseColor("#ff9232"));
        } else {
            tv_name1.setTextColor(Color.parseColor("#222222"));
            tv_name2.setTextColor(Color.parseColor("#222222"));
            tv_name3.setTextColor(Color.parseColor("#222222"));
            tv_name4.setTextColor(Color.parseColor("#222222"));
        }

        // Records a server-liked row in mListSelected; the if/else that follows decides the final
        // look from that set, so its branches override these.
        if (mList.get(position).getIsPrice().equals("1")) {
            iv_zan.setImageDrawable(mContext.getResources().getDrawable(R.drawable.iv_zan_gray_bang));
            tv_name4.setTextColor(Color.parseColor("#b1b1b1"));
            iv_zan.setClickable(false);
            iv_zan.setTag(position);
            mListSelected.add(position);
        }else{
            iv_zan.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_zan_red));
            tv_name4.setTextColor(Color.parseColor("#c5373c"));
            iv_zan.setClickable(true);
            iv_zan.setTag(position+888);
        }

        // The tag encodes the state for the click handler: a liked row keeps its own position, an
        // unliked one gets position + 888, e.g. row 3 gets 891.
        if (mListSelected.contains(position)) {
            iv_zan.setImageDrawable(mContext.getResources().getDrawable(R.drawable.iv_zan_gray_bang));
            tv_name4.setTextColor(Color.parseColor("#b1b1b1"));
            iv_zan.setClickable(false);
            iv_zan.setTag(position);
        }else{
            iv_zan.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_zan_red));
            tv_name4.setTextColor(Color.parseColor("#c5373c"));
            iv_zan.setClickable(true);
            iv_zan.setTag(position+888);
        }

        // Captured at bind time. setOnClickListener makes the view clickable again, so this
        // comparison, not setClickable(false), is what stops a second like. With row 3 unliked,
        // 891 != 3 and the request is sent; once liked, the tag is 3 and the tap does nothing.
        final int tag = (int) iv_zan.getTag();
        iv_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               //点赞
                if (tag!=position) {
                    // Sends the user type and access token from SPUserInfoUtils with state 1 and
                    // the entry id.
                    OkHttpUtils
                            .get()
                            .url("http://203.0.113.10/gywl/api.php?m=oa&a=praise")
                            .addParams("type", SPUserInfoUtils.getType())
                            .addParams("accesstoken", SPUserInfoUtils.getToken())
                            .addParams("state", "1")
                            .addParams("id", mList.get(position).getId())
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    // A network or HTTP failure only shows a toast; the row is
                                    // left unchanged.
                                    MyToast.show(MyApplication.appContext,"点赞失败");
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    Logger.json(response.toString());
                                    JsonValidator jsonValidator = new JsonValidator();
                                    // Only well-formed JSON is parsed; anything else is reported
                                    // as a failed like.
                                    if (jsonValidator.validate(response.toString())) {
                                        MyResponse fromJson = new Gson().fromJson(response.toString(), MyResponse.class);
                                        if (fromJson.status == 1){
                                            MyToast.show(MyApplication.appContext,"点赞成功");
                                            //更新当前item里的点赞数目 改变颜色
                                            mList.get(position).setIsPrice("1");
                                            mList.get(position).setPrice(""+(Integer.parseInt(mList.get(position).getPrice())+1));
                                            PaihangBangAdapter.this.notifyDataSetChanged();
                                        }else {
                                            MyToast.show(MyApplication.appContext,"点赞失败");
                                        }
                                    } else {
                                        MyToast.show(MyApplication.appContext,"点赞失败");
                                    }

                                }
                            });
                }
            }
        });

        // Rescales the row's sizes for the current screen through AutoLayout.
        AutoUtils.autoSize(convertView);

        return convertView;
    }
}
