/*
 * Lists ListBean entries as item_live_intro rows showing a title, a start time and an image that
 * marks the broadcast as started or pending according to getStart(). Tapping the image of a
 * started entry launches TCLivePublisherActivity with the user's uid, signature, nickname and
 * token, read from SPUserInfoUtils and SPMyProfileUtils, plus the entry's id and its explain value
 * as roomid.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.LiveKaiBean;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DateUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPMyProfileUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;

import com.dravolin.livedemo.push.camera.TCLivePublisherActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class KLiveAdapter extends BaseAdapter {
    private Context mContext;
    private List<LiveKaiBean.DataBean.ListBean> mList = new ArrayList<>();

    public KLiveAdapter(Context context, List<LiveKaiBean.DataBean.ListBean> list) {
        this.mContext = context;
        this.mList = list;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = View.inflate(mContext, R.layout.item_live_intro, null);
        }
        TextView tv_name_live_kai = (TextView) convertView.findViewById(R.id.tv_name_live_kai);
        TextView tv_time_live_kai = (TextView) convertView.findViewById(R.id.tv_time_live_kai);
        ImageView iv_yuyue_live_kai = (ImageView) convertView.findViewById(R.id.iv_yuyue_live_kai);

        tv_name_live_kai.setText(mList.get(position).getTitle());

        // Both strings come from the same seconds timestamp times 1000; the date text is split on
        // "-" and the time text on ":".
        String[] strings = DateUtils.formatDefaultDate(new Date(Long.valueOf(mList.get(position).getStart_time()) * 1000)).split("-");
        String[] strings1 = DateUtils.formatTimesDate(new Date(Long.valueOf(mList.get(position).getStart_time()) * 1000)).split(":");

        // Drops the first date field and the seconds, so date text a-b-c and time text h:m:s show
        // as b月c日, two spaces, then h:m; shorter inputs throw ArrayIndexOutOfBoundsException.
        tv_time_live_kai.setText(strings[1] + "月" + strings[2] + "日" + "  " + strings1[0] + ":" + strings1[1]);

        // getStart is compared as a number, and any value other than 1 counts as pending.
        if (mList.get(position).getStart() == 1) {//开播
            iv_yuyue_live_kai.setImageResource(R.drawable.iv_kaibo_live);
            iv_yuyue_live_kai.setClickable(true);
        } else {//待播
            iv_yuyue_live_kai.setImageResource(R.drawable.iv_daibo_live);
            iv_yuyue_live_kai.setClickable(false);
        }
        // A new listener is set on each bind, so a recycled view acts on its current position
        // rather than the one it first showed.
        iv_yuyue_live_kai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnClickListener makes the view clickable again, so a pending broadcast is checked here
                if (mList.get(position).getStart() != 1) {
                    return;
                }
                Intent intent = new Intent(mContext, TCLivePublisherActivity.class);
                // Credentials are read from shared preferences when the image is tapped, not when
                // the row is bound.
                intent.putExtra("uid", SPUserInfoUtils.getUid());
                intent.putExtra("user_sig", SPUserInfoUtils.getUserSig());
                intent.putExtra("username", SPMyProfileUtils.getNickname());
                intent.putExtra("id", mList.get(position).getId());
                intent.putExtra("token", SPUserInfoUtils.getToken());
                intent.putExtra("roomid", mList.get(position).getExplain());
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }
}
