/*
 * Shows a list of class sessions, each row with the class name, date, weekday, start and end clock
 * times and a status image. getView binds every row by position from the list given to the
 * constructor. Tapping a row's image, when its status allows it, calls requestJiaKe. requestJiaKe
 * posts the stored course id with that row's class time and id. When the JSON reply carries status
 * 1, it opens MyCourseTijiaoActivity.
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
import cn.net.selvadex.zhongyinandroid.bean.JiakeBean;
import cn.net.selvadex.zhongyinandroid.bean.TiaoKeStateBean;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DateUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyCourseTijiaoActivity;
import cn.net.selvadex.zhongyinandroid.utils.JsonValidator;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.zhy.autolayout.utils.AutoUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class TiaokeListAdapter extends BaseAdapter {
    private Context mContext;
    private String mSid;
    /**
     * Course id sent with every request. It is set once by the constructor and used in place of
     * the course id of the tapped row.
     */
    private String mLast_course_id;
    /**
     * Replaced by the constructor argument, so getCount returns that list's size. A null argument
     * makes getCount throw NullPointerException.
     */
    private List<JiakeBean.DataBean.InsertClassInfoBean> mEdit_class_info = new ArrayList<>();
    /**
     * Image view of the row bound most recently; getView reassigns it on each call.
     */
    private ImageView iv_zhuangtai_tiaoke_item;
    private String mEdit_status;

    public TiaokeListAdapter(Context context, List<JiakeBean.DataBean.InsertClassInfoBean> edit_class_info, String last_course_id) {
        mContext=context;
        mEdit_class_info=edit_class_info;
        mLast_course_id=last_course_id;

    }

    @Override
    public int getCount() {
        return mEdit_class_info.size();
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
        // A new row is inflated only when no recycled view is offered. Either way, every child
        // view is looked up and rebound below.
        if (convertView == null) {
            //如果为null，那么就填充这个item 的 layout
            convertView = View.inflate(mContext, R.layout.item_jiake_details, null);
            // Runs only on freshly inflated views, so a recycled row is not scaled a second time.
            AutoUtils.autoSize(convertView);
        }
        TextView tv_claname_item_jiake=convertView.findViewById(R.id.tv_claname_item_jiake);
        TextView tv_time1_qingjia_item_jiake=convertView.findViewById(R.id.tv_time1_qingjia_item_jiake);
        TextView tv_time2_qingjia_item_jiake=convertView.findViewById(R.id.tv_time2_qingjia_item_jiake);
        TextView tv_time3_qingjia_item_jiake=convertView.findViewById(R.id.tv_time3_qingjia_item_jiake);
        TextView tv_time4_qingjia_item_jiake=convertView.findViewById(R.id.tv_time4_qingjia_item_jiake);
        iv_zhuangtai_tiaoke_item=convertView.findViewById(R.id.iv_zhuangtai_tiaoke_item);
        tv_claname_item_jiake.setText(mEdit_class_info.get(position).getCla_name());
        // cla_time is a Unix time in seconds held as a string; multiplying by 1000 gives the
        // milliseconds Date expects. For example, "1500000000" becomes 1500000000000. A null or
        // non-numeric value makes Long.valueOf throw NumberFormatException.
        tv_time1_qingjia_item_jiake.setText(DateUtils.formatCustomDate(new Date(Long.valueOf( mEdit_class_info.get(position).getCla_time()) * 1000)));
       // Weekday text for the same instant, computed by DateUtils.getWeek and then turned into a
       // label by getStringWeek.
       tv_time2_qingjia_item_jiake.setText(
               DateUtils.getStringWeek(
                       DateUtils.getWeek(
                       new Date(
                               Long.valueOf(
                                       mEdit_class_info.get(position).getCla_time()) * 1000))));

        // Keeps the first two colon-separated parts: if formatTimesDate yields "09:30:00", the row
        // shows "09:30". The output needs at least one colon, or split[1] throws.
        String[] split = DateUtils.formatTimesDate(new Date(Long.valueOf(mEdit_class_info.get(position).getCla_time()) * 1000)).split(":");
        tv_time3_qingjia_item_jiake.setText(split[0]+":"+split[1]);
        addTime(mEdit_class_info.get(position).getCla_time());
        // end_time is optional. Setting "" when it is null also clears text left over from a
        // recycled row.
        if (mEdit_class_info.get(position).getEnd_time()!=null) {
            String[] split2 = DateUtils.formatTimesDate(new Date(Long.valueOf(mEdit_class_info.get(position).getEnd_time()) * 1000)).split(":");
            tv_time4_qingjia_item_jiake.setText(split2[0] + ":" + split2[1]);
        } else {
            tv_time4_qingjia_item_jiake.setText("");
        }
        mEdit_status= mEdit_class_info.get(position).getInsert_status();
        // Status codes "1" to "5" each choose an image; codes "2" to "5" also mark the image
        // unclickable. A null status throws NullPointerException here because equals is called on
        // it.
        if (mEdit_class_info.get(position).getInsert_status().equals("1")){
            iv_zhuangtai_tiaoke_item.setImageResource(R.drawable.bg_shenqingkecheng);
        }
        if (mEdit_class_info.get(position).getInsert_status().equals("2")){
            iv_zhuangtai_tiaoke_item.setImageResource(R.drawable.bg_dengdaitongguo);
            iv_zhuangtai_tiaoke_item.setClickable(false);
        }
        if (mEdit_class_info.get(position).getInsert_status().equals("3")){
            iv_zhuangtai_tiaoke_item.setImageResource(R.drawable.bg_shenqingchenggong);
            iv_zhuangtai_tiaoke_item.setClickable(false);
        }
        if (mEdit_class_info.get(position).getInsert_status().equals("4")){
            iv_zhuangtai_tiaoke_item.setImageResource(R.drawable.bg_shenqing_shibai);
            iv_zhuangtai_tiaoke_item.setClickable(false);
        }
        if (mEdit_class_info.get(position).getInsert_status().equals("5")){
            iv_zhuangtai_tiaoke_item.setImageResource(R.drawable.bg_shenqingkecheng_hui);
            iv_zhuangtai_tiaoke_item.setClickable(false);
        }
        // A new listener is attached on every bind. It captures position, so it reads the item at
        // that position at click time.
        iv_zhuangtai_tiaoke_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnClickListener makes the view clickable again, so disabled states are checked here
                String status = mEdit_class_info.get(position).getInsert_status();
                // Constant-first equals keeps a null status from throwing. Any status other than
                // "2" to "5", including "1" and unknown codes, falls through to the request.
                if ("2".equals(status) || "3".equals(status) || "4".equals(status) || "5".equals(status)) {
                    return;
                }
                requestJiaKe(mEdit_class_info.get(position).getCourse_id(),mEdit_class_info.get(position).getCla_time(),mEdit_class_info.get(position).getCla_id());
            }
        });

        return convertView;
    }
    /**
     * Parses the seconds timestamp, adds 45 minutes (2,700,000 ms) and formats the result as
     * "HH:mm" in the default time zone. For example, 09:30 becomes "10:15", and 23:30 wraps to
     * "00:15".
     */
    private String addTime(String textTime) {

        Date date = new Date(Long.valueOf(textTime) * 1000);
        date.setTime(date.getTime()+45*60*1000);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        String format = sdf.format(date);
        return format;
    }
    /**
     * Asynchronous POST carrying the access token and user type read from SPUserInfoUtils, plus
     * the course, class time and class id parameters. The result arrives in the callback below.
     */
    private void requestJiaKe(String course_id, String cla_time, String cla_id) {
        OkHttpUtils
                .post()
                .url("http://203.0.113.10/gywl/api.php?m=oa&a=edit_insert_class")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("type", SPUserInfoUtils.getType())
                .addParams("course_id",mLast_course_id)
                .addParams("cla_time",cla_time)
                .addParams("cla_id",cla_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Any transport failure ends with this toast, shown with the application
                        // context; nothing is retried.
                        MyToast.show(MyApplication.appContext, "网络异常,稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response.toString());
                        JsonValidator jsonValidator = new JsonValidator();
                        // Only a reply that JsonValidator accepts is parsed. An invalid reply, or
                        // one whose status is not 1, gets no user feedback.
                        if (jsonValidator.validate(response.toString())){
                            TiaoKeStateBean tiaoKeStateBean = new Gson().fromJson(response.toString(), TiaoKeStateBean.class);
                            if (tiaoKeStateBean.getStatus()==1){
                                // The Intent is started from the constructor's context with no
                                // extra flags, which Android accepts when that context is an
                                // Activity.
                                Intent intent = new Intent(mContext, MyCourseTijiaoActivity.class);
                                mContext.startActivity(intent);
                            }
                        }

                    }
                });
    }
}
