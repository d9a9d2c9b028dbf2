/*
 * Drives an ExpandableListView whose groups are the entries of mList, titled by user name, and
 * whose children are each entry's getArr() videos. A child row shows a cover image, a name and an
 * upload time, and offers three actions: the cover starts Playback_Activity with the video's mp4
 * URL, iv_biaoyang sends requestZan, and the delete view sends delVideo. Both requests change
 * mList only in their success callbacks and then notify the list, so rows change only after the
 * server reports status 1. mList is the caller's list and is changed in place.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.MyResponse;
import cn.net.selvadex.zhongyinandroid.bean.TeacherLianQinBean;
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
import com.zhy.autolayout.utils.AutoUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/*
* 教练练亲
* 可折叠的listview
* */
public class TeacherLianqinAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private List<TeacherLianQinBean.DataBean.ListBean> mList = new ArrayList<TeacherLianQinBean.DataBean.ListBean>();
    /**
     * Set to the iv_biaoyang view of whichever child row getChildView bound last. Each call
     * reassigns it before using it.
     */
    private ImageView iv_biaoyang;

    public TeacherLianqinAdapter(Context context, List<TeacherLianQinBean.DataBean.ListBean> list) {
        this.mContext = context;
        mList = list;
    }


    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // getArr() must be non-null for every group, because its size is read directly.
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
     * Ids are plain positions, so children of different groups share the same ids.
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
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_expandablelistview_group, null);
        }
        TextView tv_time = (TextView) convertView.findViewById(R.id.tv_time1);
        ImageView iv_jiantou = (ImageView) convertView.findViewById(R.id.iv_jiantou);
        TextView tv_null= (TextView) convertView.findViewById(R.id.tv_null);

        LinearLayout ll_line= (LinearLayout) convertView.findViewById(R.id.ll_line);

        tv_time.setText(mList.get(groupPosition).getUser_name());

        if (isExpanded) {
            iv_jiantou.setImageResource(R.drawable.iv_up_gray);
            ll_line.setVisibility(View.GONE);
        } else {
            iv_jiantou.setImageResource(R.drawable.iv_down_gray);
            ll_line.setVisibility(View.VISIBLE);
        }
        // This overrides the visibility set above: the line shows only under the last group, and
        // only while that group is collapsed. With three groups, collapsed group 2 shows it and
        // collapsed group 0 hides it.
        if(groupPosition==mList.size()-1 && !isExpanded){
            ll_line.setVisibility(View.VISIBLE);
        }else{
            ll_line.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_expandablelistview_teacher_child, null);
        }
        ImageView iv_fengmian = (ImageView) convertView.findViewById(R.id.iv_fengmian);
        iv_biaoyang= (ImageView) convertView.findViewById(R.id.iv_biaoyang);
        TextView tv_name_child = (TextView) convertView.findViewById(R.id.tv_name_child);
        TextView tv_time_child = (TextView) convertView.findViewById(R.id.tv_time_child);
        TextView tv_null= (TextView) convertView.findViewById(R.id.tv_null);
        RelativeLayout rl_shipin= (RelativeLayout) convertView.findViewById(R.id.rl_shipin);

        // Shows the video block when the group has videos and the tv_null hint otherwise. Both are
        // reset each time because convertView may be reused.
        if(mList.get(groupPosition).getArr()!=null&&mList.get(groupPosition).getArr().size()>0){

            //已上传视频 显示视频
            tv_null.setVisibility(View.GONE);
            rl_shipin.setVisibility(View.VISIBLE);
        }else{
            //未上传视频 显示文字提示
            tv_null.setVisibility(View.VISIBLE);
            rl_shipin.setVisibility(View.GONE);
        }
        tv_name_child.setText(mList.get(groupPosition).getArr().get(childPosition).getName());
        // add_time is a string of seconds. It is parsed and multiplied by 1000 to get the
        // milliseconds that Date takes, so "120" becomes 120000 ms. A non-numeric value throws
        // NumberFormatException.
        tv_time_child.setText(DateUtils.formatTimesTampDate(new Date(Long.valueOf(mList.get(groupPosition).getArr().get(childPosition).getAdd_time())*1000)));
        RequestOptions options = new RequestOptions();
        // The placeholder is shown until Glide finishes loading the cover.
        options.placeholder(R.drawable.zy02_live_default);
        Glide.with(mContext).load(mList.get(groupPosition).getArr().get(childPosition).getImg()).apply(options).into(iv_fengmian);

        // State "1" shows the iv_ybiaoyang drawable and any other state shows btn_biaoyang.
        // setOnClickListener below makes the view clickable again, so the check inside the
        // listener is what stops a second request.
        if(mList.get(groupPosition).getArr().get(childPosition).getState().equals("1")){
            iv_biaoyang.setImageDrawable(mContext.getResources().getDrawable(R.drawable.iv_ybiaoyang));
            iv_biaoyang.setClickable(false);
        }else {
            iv_biaoyang.setImageDrawable(mContext.getResources().getDrawable(R.drawable.btn_biaoyang));
        }

        //视频播放
        iv_fengmian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, Playback_Activity.class);
                // The positions are fixed at bind time, but the entry is read again at tap time,
                // so the mp4 value is whatever is stored at those positions when tapped.
                intent.putExtra("url",mList.get(groupPosition).getArr().get(childPosition).getMp4());
                mContext.startActivity(intent);
            }
        });

        iv_biaoyang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击表扬
                if (mList.get(groupPosition).getArr().get(childPosition).getState().equals("1")) {
                    return;
                }
                // The positions are passed along so the success callback can set this child's
                // state to "1" without searching.
                requestZan(mList.get(groupPosition).getArr().get(childPosition).getId(),groupPosition,childPosition);
            }
        });
        convertView.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete(groupPosition, childPosition);
            }
        });
        AutoUtils.autoSize(convertView);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are not selectable, so taps are handled only by the cover, iv_biaoyang and
        // delete views.
        return false;
    }

    /**
     * 删除选择的
     *
     * @param groupPosition
     * @param childPosition
     */
    void delete(int groupPosition, int childPosition) {
        String id = mList.get(groupPosition).getArr().get(childPosition).getId();

        //请求服务器 删除视频
        delVideo(id);
    }

    /**
     * Finds the video by id across all groups instead of by the clicked positions, so the right
     * child is removed even if the list changed while the request was pending. Only the first
     * match is removed. An unknown id leaves the list unchanged and sends no notification.
     */
    private void removeVideo(String id) {
        for (TeacherLianQinBean.DataBean.ListBean group : mList) {
            for (int i = 0; i < group.getArr().size(); i++) {
                if (id.equals(group.getArr().get(i).getId())) {
                    group.getArr().remove(i);
                    notifyDataSetInvalidated();
                    return;
                }
            }
        }
    }


    private void delVideo(String id) {
        // The callback parameters are also named id and shadow this method's parameter, so the
        // video id is kept in videoId for removeVideo.
        final String videoId = id;
        OkHttpUtils
                .post()
                .url("http://203.0.113.10/site/api.php?m=oa&a=del_live")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("id", id)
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
                        // Checks that the body is JSON before Gson parses it, so a malformed
                        // response ends in the failure toast instead of a parse exception.
                        if (jsonValidator.validate(response.toString())) {
                            Gson gson = new Gson();
                            MyResponse myResponse = gson.fromJson(response.toString(), MyResponse.class);
                            if (myResponse.status == 1) {
                                removeVideo(videoId);
                                MyToast.show(MyApplication.appContext, "删除成功");

                            } else {
                                MyToast.show(MyApplication.appContext, "删除失败");
                            }
                        } else {
                            MyToast.show(MyApplication.appContext, "删除失败");
                        }
                    }
                });
    }


    /**
     * Sends a GET request carrying oa_id, type and token from SPUserInfoUtils, plus a fixed state
     * of "2" and the video id.
     */
    private void requestZan(String id, final int groupPosition, final int position) {

        OkHttpUtils.get()
                .url("http://203.0.113.10/site/api.php?m=oa&a=praise")
                .addParams("oa_id", SPUserInfoUtils.getOa_id())
                .addParams("type", SPUserInfoUtils.getType())
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("state", "2")
                .addParams("id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToast.show(MyApplication.appContext, "表扬失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response.toString());

                        // 校验json格式
                        JsonValidator jsonValidator = new JsonValidator();
                        // 判断json格式是否正确
                        if (jsonValidator.validate(response.toString())) {
                            Gson gson = new Gson();
                            MyResponse myResponse = gson.fromJson(response.toString(), MyResponse.class);

                            // On status 1 the local state becomes "1", and notifyDataSetChanged
                            // redraws the row with the iv_ybiaoyang drawable, which also makes the
                            // listener's early return apply. Any other status shows the failure
                            // toast. A body that fails validation is dropped with no toast.
                            if (myResponse.status == 1) {

                                mList.get(groupPosition).getArr().get(position).setState("1");
                                notifyDataSetChanged();

                            } else {
                                MyToast.show(MyApplication.appContext, "表扬失败");
                            }
                        }
                    }
                });
    }
}
