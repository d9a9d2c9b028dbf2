/*
 * Shows an expandable list in which each group row displays its item's cla_time, and each child
 * row displays one video from that group's arr list with its name, upload time and cover image.
 * Tapping a cover opens Playback_Activity with the video's mp4 address. Tapping delete posts the
 * video id to the server. The id is removed from the shared list and the view redrawn only when
 * the reply is valid JSON with status 1; every other outcome shows a failure toast. The list is
 * the caller's own object, so that removal also changes the caller's data.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.LianQinBean2;
import cn.net.selvadex.zhongyinandroid.bean.MyResponse;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DateUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.Playback_Activity;
import cn.net.selvadex.zhongyinandroid.utils.JsonValidator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class LianqinAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * Replaced by the constructor argument, so the adapter works on the caller's list itself and a
     * null argument leaves this null.
     */
    private List<LianQinBean2.DataBean.ListBean> mList = new ArrayList<>();

    public LianqinAdapter(Context context, List<LianQinBean2.DataBean.ListBean> list) {
        mContext = context;
        mList = list;
    }


    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public int getChildrenCount(final int groupPosition) {
        // Each group's arr must be non-null here, because the count is read straight from it; a
        // group with no videos needs an empty list.
        return mList.get(groupPosition).getArr().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition).getArr().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Child ids are only the index within their group, so the first child of every group has id 0.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_expandablelistview_group, null);
        }
        TextView tv_time = (TextView) convertView.findViewById(R.id.tv_time1);
        ImageView iv_jiantou = (ImageView) convertView.findViewById(R.id.iv_jiantou);
        tv_time.setText(mList.get(groupPosition).getCla_time());
        // The arrow follows the group's state: the up image when expanded, the down image when
        // collapsed.
        if (isExpanded) {
            iv_jiantou.setImageResource(R.drawable.iv_up_gray);
        } else {
            iv_jiantou.setImageResource(R.drawable.iv_down_gray);
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_expandablelistview_child, null);
        }
        ImageView iv_fengmian = (ImageView) convertView.findViewById(R.id.iv_fengmian);
        ImageView iv_youxiu = (ImageView) convertView.findViewById(R.id.iv_youxiu);
        TextView tv_name_child = (TextView) convertView.findViewById(R.id.tv_name_child);
        TextView tv_time_child = (TextView) convertView.findViewById(R.id.tv_time_child);
        TextView tv_null = (TextView) convertView.findViewById(R.id.tv_null);
        RelativeLayout rl_shipin = (RelativeLayout) convertView.findViewById(R.id.rl_shipin);

        // When arr is null or empty, the placeholder text is shown and the video block hidden;
        // otherwise the reverse. A reused row needs both branches to reset whatever the previous
        // binding left.
        if (mList.get(groupPosition).getArr() != null && mList.get(groupPosition).getArr().size() > 0) {
            tv_null.setVisibility(View.GONE);
            rl_shipin.setVisibility(View.VISIBLE);
        } else {
            tv_null.setVisibility(View.VISIBLE);
            rl_shipin.setVisibility(View.GONE);
        }

        tv_name_child.setText(mList.get(groupPosition).getArr().get(childPosition).getName());
        // add_time is seconds since the epoch held as a string, scaled by 1000 for Date, e.g.
        // "1500000000" becomes 1500000000000 ms. A non-numeric value makes Long.valueOf throw
        // NumberFormatException.
        tv_time_child.setText(DateUtils.formatTimesTampDate(new Date(Long.valueOf(mList.get(groupPosition).getArr().get(childPosition).getAdd_time()) * 1000)));
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.zy02_live_default);
        // The placeholder shows until Glide finishes loading the cover, and also stays if the load
        // fails.
        Glide.with(mContext).load(mList.get(groupPosition).getArr().get(childPosition).getImg()).apply(options).into(iv_fengmian);
        // groupPosition and childPosition are captured when the row is bound, and the list is read
        // again only when the click happens.
        iv_fengmian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, Playback_Activity.class);
                intent.putExtra("url", mList.get(groupPosition).getArr().get(childPosition).getMp4());
                mContext.startActivity(intent);
            }
        });

        //删除
        convertView.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only sends the request; the local list is left unchanged until the server
                // confirms.
                delete(groupPosition, childPosition);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Resolves the id from the positions at click time, then hands it to delVideo.
     */
    void delete(final int groupPosition, final int childPosition){
        String id = mList.get(groupPosition).getArr().get(childPosition).getId();
        delVideo(id);
    }

    /**
     * Matches by id rather than by position because positions can shift while the request is
     * pending. Groups with a null arr are skipped. Only the first match is removed, and the method
     * returns at once, so the list is not modified again while it is being iterated.
     */
    private void removeVideo(String videoId) {
        for (LianQinBean2.DataBean.ListBean bean : mList) {
            if (bean.getArr() == null) {
                continue;
            }
            for (int i = 0; i < bean.getArr().size(); i++) {
                if (TextUtils.equals(videoId, bean.getArr().get(i).getId())) {
                    bean.getArr().remove(i);
                    // Invalidating makes the list rebuild its group and child rows from the
                    // shortened data.
                    LianqinAdapter.this.notifyDataSetInvalidated();
                    return;
                }
            }
        }
    }

    private void delVideo(String id){
        // A final copy is needed because the callback's own int parameter is also named id and
        // hides the outer one inside the callback.
        final String videoId = id;
        OkHttpUtils.post()
                .url("http://203.0.113.10/gywl/api.php?m=oa&a=del_live")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("id",id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToast.show(MyApplication.appContext, "删除失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response.toString());
                        JsonValidator jsonValidator = new JsonValidator();
                        // The body is checked before Gson parses it, so a non-JSON reply ends in
                        // the failure toast instead of a parse attempt.
                        if (jsonValidator.validate(response.toString())) {
                            Gson gson = new Gson();
                            MyResponse myResponse = gson.fromJson(response.toString(), MyResponse.class);
                            // A status of 1 is the only reply treated as success; only then is the
                            // video removed and the success toast shown.
                            if (myResponse.status == 1) {
                                removeVideo(videoId);
                                MyToast.show(MyApplication.appContext,"删除成功");
                            }else {
                                MyToast.show(MyApplication.appContext, "删除失败");
                            }
                        }else {
                            MyToast.show(MyApplication.appContext,"删除失败");
                        }
                    }
                });
    }
}
