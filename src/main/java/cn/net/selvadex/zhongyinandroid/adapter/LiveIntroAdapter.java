/*
 * Backs a ListView of live sessions for one course. Each row shows a session's title, its start
 * time as month/day and hour:minute, and an image button whose picture follows the session's
 * start, status and collect fields. Tapping the button does one of two things. If the session has
 * started, it opens TCLivePlayerActivity with the session and the current user's details. If the
 * session has not started and is not yet reserved, it posts a reservation request, and on success
 * marks the item collected and swaps the image. The constructor stores the caller's list itself,
 * so flags changed here also show in the caller's list.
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
import cn.net.selvadex.zhongyinandroid.bean.MyResponse;
import cn.net.selvadex.zhongyinandroid.bean.Response_Course_Detail;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DateUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPMyProfileUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.play.TCLivePlayerActivity;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class LiveIntroAdapter extends BaseAdapter {
    /**
     * Replaced by the constructor's list; getCount and getView read it by position, so a null list
     * fails at the first count.
     */
    private List<Response_Course_Detail.DataBean.ZbBean> mList = new ArrayList<>();
    private Context mContext;
    /**
     * Passed to the player activity as pusher_id.
     */
    private String mUid;
    /**
     * Passed to the player activity as classId.
     */
    private String mClassId;

    public LiveIntroAdapter(Context context, List<Response_Course_Detail.DataBean.ZbBean> list, String uid, String class_id) {
        this.mContext = context;
        this.mList = list;
        this.mUid = uid;
        this.mClassId = class_id;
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
        // A recycled row is reused, and every view in it is set again below, including its click
        // listener, so nothing from its previous position stays.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_live_intro, null);
        }
        TextView tv_name_live_kai = (TextView) convertView.findViewById(R.id.tv_name_live_kai);
        TextView tv_time_live_kai = (TextView) convertView.findViewById(R.id.tv_time_live_kai);
        final ImageView iv_yuyue_live_kai = (ImageView) convertView.findViewById(R.id.iv_yuyue_live_kai);


        tv_name_live_kai.setText(mList.get(position).title);
        // start_time is a Unix time in seconds held as a string; multiplying by 1000 gives the
        // milliseconds Date expects. The date text must split on '-' into at least three parts,
        // and the time text on ':' into at least two, or the indexing below throws.
        String[] split1 = DateUtils.formatDefaultDate(new Date(Long.valueOf(mList.get(position).start_time) * 1000)).split("-");
        String[] split2 = DateUtils.formatTimesDate(new Date(Long.valueOf(mList.get(position).start_time) * 1000)).split(":");
        // Drops the year and seconds: month and day get the 月/日 suffixes, then two spaces and
        // hour:minute, e.g. parts 07/14 and 10:40 give "07月14日  10:40".
        tv_time_live_kai.setText(split1[1] + "月" + split1[2] + "日" + "  " + split2[0] + ":" + split2[1]);

        // For a started session, status "3" overrides the enter image with the ended image and
        // turns clicking off. For a session not yet started, the image only shows whether the user
        // has already reserved it (collect == 1).
        if (mList.get(position).start == 1) {
            iv_yuyue_live_kai.setImageResource(R.drawable.iv_jinru_live);
            iv_yuyue_live_kai.setClickable(true);
            if (mList.get(position).status.equals("3")) {
                iv_yuyue_live_kai.setImageResource(R.drawable.iv_jieshu_live);
                iv_yuyue_live_kai.setClickable(false);
            }
        } else {
            if (mList.get(position).collect == 1) {
                iv_yuyue_live_kai.setImageResource(R.drawable.iv_yiyuyue_live);
                iv_yuyue_live_kai.setClickable(false);
            } else {
                iv_yuyue_live_kai.setImageResource(R.drawable.iv_yuyue_live);
                iv_yuyue_live_kai.setClickable(false);
            }
        }
        iv_yuyue_live_kai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked first so a status "3" session ignores the tap even though the row still
                // has a listener; calling equals on the literal also returns false for a null
                // status.
                if ("3".equals(mList.get(position).status)) {
                    return;
                }
                // User id, signature, nickname and token are read through SPUserInfoUtils and
                // SPMyProfileUtils at tap time, not held by the adapter.
                if (mList.get(position).start == 1) {
                    //已经开始了直接进直播间


                    Intent intent = new Intent(mContext, TCLivePlayerActivity.class);
                    intent.putExtra("classId", mClassId);//当前节id
                    intent.putExtra("uid", SPUserInfoUtils.getUid());
                    intent.putExtra("user_sig", SPUserInfoUtils.getUserSig());
                    intent.putExtra("username", SPMyProfileUtils.getNickname());
                    intent.putExtra("token", SPUserInfoUtils.getToken());
                    intent.putExtra("id", mList.get(position).id);
                    intent.putExtra("tname", mList.get(position).title);
                    intent.putExtra("pusher_id", mUid);//老师id
                    // The row's intro and explain fields are reused as the presenter name and the
                    // group id.
                    intent.putExtra("pusher_name", mList.get(position).intro);
                    // The extras from here on are fixed values: empty avatar, file id, cover and
                    // timestamp, zero heart and member counts, and play_type true.
                    intent.putExtra("pusher_avatar", "");
                    intent.putExtra("heart_count", "0");
                    intent.putExtra("member_count", "0");
                    intent.putExtra("group_id", mList.get(position).explain);
                    intent.putExtra("play_type", true);
                    intent.putExtra("file_id", "");
                    intent.putExtra("cover_pic", "");
                    intent.putExtra("timestamp", "");
                    intent.putExtra("room_title", "TT");
                    mContext.startActivity(intent);
                } else {
                    //如果没进行预约先走预约提交
                    if (mList.get(position).collect != 1) {
                        // Only an unreserved session sends the request; a reserved session that
                        // has not started ignores the tap. The item id goes as pid with fixed type
                        // and module codes and the current access token.
                        OkHttpUtils.post().url("http://203.0.113.10/gywl/api.php?m=mark&a=add").addParams("pid", mList.get(position).id).addParams("type", "6").addParams("module", "2").addParams("accesstoken", SPUserInfoUtils.getToken()).build().execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // On a network or HTTP failure only a toast appears; the item and
                                // image stay unchanged, so the user can tap again.
                                MyToast.show(MyApplication.appContext, "预约失败!");
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                Logger.json(response.toString());
                                // The reply is parsed into MyResponse and only status 1 counts as
                                // success; Gson throws if the body is not valid JSON.
                                MyResponse myResponse = new Gson().fromJson(response.toString(), MyResponse.class);
                                if (myResponse.status == 1) {
                                    MyToast.show(MyApplication.appContext, "预约成功");
                                    // Marks the list item reserved so later getView calls and taps
                                    // see it, and swaps the image captured when this listener was
                                    // made without waiting for a redraw.
                                    mList.get(position).collect = 1;
                                    iv_yuyue_live_kai.setImageResource(R.drawable.iv_yiyuyue_live);
                                } else {
                                    MyToast.show(MyApplication.appContext, "预约失败!");
                                }
                            }
                        });
                    }
                }
            }
        });


        return convertView;
    }

    private void requestYuyue(final int position) {
    }
}
