/*
 * Shows a bottom-anchored dialog in which a teacher scores class entries and submits them to the
 * server. onCreateDialog builds the window, binds views, wires clicks, picks the submit image from
 * the entry's state and fills the list from the entry passed to setData, so setData must come
 * first. Scores, comments, homework and praise ids live in shared AppGlobal fields keyed by list
 * position; a submit tap starts one upload per entry, and a success reply that finds the started
 * count equal to the list size locks the button, clears that shared input and posts a
 * FenTiaoEvent.
 */
package cn.net.selvadex.zhongyinandroid.ui.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.MyTeacherPingfenAdapter;
import cn.net.selvadex.zhongyinandroid.bean.CalenderInfoBean;
import cn.net.selvadex.zhongyinandroid.bean.TijiaoBean;
import cn.net.selvadex.zhongyinandroid.event.FenTiaoEvent;
import cn.net.selvadex.zhongyinandroid.global.AppGlobal;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.utils.JsonValidator;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class BottomDialogFragment extends DialogFragment implements View.OnClickListener {

    @BindView(R.id.iv_guanbi_teacher)
    TextView mIvGuanbiTeacher;
    @BindView(R.id.rl_title_bottom_teacher)
    RelativeLayout mRlTitleBottomTeacher;
    @BindView(R.id.lv_pingfen_teacher)
    ListView mLvPingfenTeacher;
    @BindView(R.id.lv_ypingjia_teacher)
    ListView mLvYpingjiaTeacher;
    @BindView(R.id.iv_tijiao_bottom_teacher)
    ImageView mIvTijiaoTeacher;
    @BindView(R.id.ly_line_bottom_teacher)
    LinearLayout mLyLineBottomTeacher;
    Unbinder unbinder;
    private MyTeacherPingfenAdapter myTeacherPingfenAdapter;
    /**
     * Entries shown in the rating list and submitted; an entry's index here is the key used to
     * look up its scores and comment in the AppGlobal maps.
     */
    private List<CalenderInfoBean.DataBean.DayInfoBean> mList = new ArrayList<>();
    private CalenderInfoBean.DataBean.DayInfoBean mDayInfoBean;
    private String mData;
    private String mPhone;
    private boolean isState;
    /**
     * Uploads started by the current submit tap; reset on each tap and compared with mList.size()
     * inside the success callback.
     */
    private int mUpCount = 0;
    private Dialog dialog;
    private String  is_curriculum;
    /**
     * Rebuilt by every UpData call as the comma-joined values of AppGlobal.mBiaoyangmap.
     */
    private String praise_id = "";

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        dialog = new Dialog(getActivity(), R.style.BottomDialog);
        // Adjust-pan makes the soft keyboard shift the window instead of resizing it, so the
        // bottom sheet keeps its layout while comments are typed.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_teacher_bottom);

        dialog.setCanceledOnTouchOutside(true); // 外部点击取消

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Bottom gravity plus match-parent width pins the dialog to the screen bottom at full
        // width.
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        // Views are bound against the dialog, not a fragment view, because the layout was set on
        // the dialog; binding must follow setContentView and precede the three setup calls that
        // use the fields.
        ButterKnife.bind(this, dialog);
        setListener();
        setView();
        setAdapter();
        return dialog;

    }

    /**
     * Only stores the entry; it is read during onCreateDialog, so calling this after the dialog is
     * created has no effect on the list or the submit image.
     */
    public void setData(CalenderInfoBean.DataBean.DayInfoBean datas) {
        mDayInfoBean = datas;

    }

    private void setAdapter() {

        myTeacherPingfenAdapter = new MyTeacherPingfenAdapter(getActivity(), mList);
        // A null entry leaves the list empty, so a submit tap then sends nothing.
        if (mDayInfoBean != null) {
            mList.add(mDayInfoBean);
        }
        mLvYpingjiaTeacher.setAdapter(myTeacherPingfenAdapter);
    }

    private void setListener() {
        mIvGuanbiTeacher.setOnClickListener(this);
        mIvTijiaoTeacher.setOnClickListener(this);
    }

    private void setView() {
        // No entry or state 0 shows the submit image; any other state shows the already-submitted
        // image.
        if(mDayInfoBean == null || mDayInfoBean.getState() == 0)
        {
            mIvTijiaoTeacher.setImageResource(R.drawable.iv_tijiao_bottom);
        }else {
            mIvTijiaoTeacher.setImageResource(R.drawable.iv_yitijiao_bottom);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_guanbi_teacher:
                dialog.dismiss();
                break;
            case R.id.iv_tijiao_bottom_teacher:
                // Counting restarts at zero so the completion check in UpData's callback only
                // compares uploads started by this tap.
                mUpCount = 0;
                for (int i = 0; i < mList.size(); i++) {
                    String score1 = AppGlobal.mScore1map.get(i);
                    String score2 = AppGlobal.mScore2map.get(i);
                    String score3 = AppGlobal.mScore3map.get(i);
                    String score4 = AppGlobal.mScore4map.get(i);
                    String score5 = AppGlobal.mScore5map.get(i);
                    String edittext = AppGlobal.mEditmap.get(i);
                    String editzuoye2 = AppGlobal.tesk;
                    // TextUtils.isEmpty is true for both null and "", so an unrated criterion is
                    // sent as "5".
                    if(TextUtils.isEmpty(score1))
                    {
                        score1 = "5";
                    }
                    if(TextUtils.isEmpty(score2))
                    {
                        score2 = "5";
                }
                    if(TextUtils.isEmpty(score3))
                    {
                        score3 = "5";
                }
                    if(TextUtils.isEmpty(score4))
                    {
                        score4 = "5";
                }
                    if(TextUtils.isEmpty(score5))
                    {
                        score5 = "5";
                    }
                    // These breaks leave only the for loop: the toast shows, later entries are not
                    // sent, and entries before this index were already uploaded.
                    if(TextUtils.isEmpty(edittext))
                    {
                        MyToast.show(MyApplication.appContext,"请输入评价内容");
                        break;
                    }
                    if(TextUtils.isEmpty(editzuoye2))
                    {
                        MyToast.show(MyApplication.appContext,"请输入作业");
                        break;
                    }
                    // The comment is passed as UpData's task parameter and the shared homework
                    // string as its text parameter, so the comment is posted as "task" and the
                    // homework as "text"; the same homework string goes with every entry.
                    UpData(mList.get(i).getCla_one_id(), mList.get(i).getCla_id(),String.valueOf(mList.get(i).getIs_curriculum()), mList.get(i).getCla_one_time(),
                            score1, score2,score3,score4,score5,
                            edittext,editzuoye2,mList.get(i).getTeacher_id());
                        is_curriculum = mList.get(i).getIs_curriculum();

                }
                break;
        }

    }



    /**
     * Fetches calendar info for the date in mData and phone in mPhone, appending the returned day
     * entries to mList; network errors are ignored.
     */
    private void requestData() {
        OkHttpUtils.get().url("http://203.0.113.10/gywl/api.php?m=oa&a=calendar_info")
                .addParams("accesstoken", SPUserInfoUtils.getToken()).addParams("cla_time",mData).addParams("teacher_tel",mPhone).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Logger.json(response.toString());
                JsonValidator jsonValidator = new JsonValidator();
                boolean validate = jsonValidator.validate(response.toString());
                if (validate) {
                    CalenderInfoBean calenderInfoBean = new Gson().fromJson(response.toString(), CalenderInfoBean.class);
                    if (calenderInfoBean.getStatus() == 1) {

                        List<CalenderInfoBean.DataBean.DayInfoBean> day_info = calenderInfoBean.getData().getDay_info();
                        mList.addAll(day_info);
                        // Each pass overwrites the button image, so the last entry's state decides
                        // it: states 1 then 0 end with the not-submitted image.
                        for (int i = 0; i < mList.size(); i++) {
                            if (mList.get(i).getState() == 1) {
                            mIvTijiaoTeacher.setImageResource(R.drawable.bg_ytijiao_teacher);
                        }else {
                                mIvTijiaoTeacher.setImageResource(R.drawable.bg_tijiao_teacher);
                            }

                        }

                        myTeacherPingfenAdapter.notifyDataSetChanged();
                    }
                }
            }

        });
    }


    /**
     * 上传评价
     */

    private void UpData(String cla_one_id, String cla_id, String is_curriculum, String cla_one_time, String score1,
                        String score2, String score3, String score4, String score5, String task, String text, String teacher_id) {
        // The counter rises when a request is sent, not when it succeeds, so failed uploads still
        // count.
        mUpCount ++;
        praise_id = "";
        for (Integer integer : AppGlobal.mBiaoyangmap.keySet()) {

        }
        // Joins the praise values with commas and no trailing comma: values 3 and 7 give "3,7", an
        // empty map gives "". Order follows the map's iteration order.
        for (int i = 0; i < AppGlobal.mBiaoyangmap.size(); i++) {
            if(i == AppGlobal.mBiaoyangmap.size() - 1)
            {
                praise_id += AppGlobal.mBiaoyangmap.values().toArray()[i];
            }else {
                praise_id += AppGlobal.mBiaoyangmap.values().toArray()[i] + ",";
            }

        }
        String s;
        // Null task or text becomes "" so each form parameter gets a string value.
        if(task == null)
        {
            s = "";
        }else {
            s = task;
        }
        String s1;
        if(text == null)
        {
            s1 = "";
        }else {

            s1 = text;
        }
        // State is always sent as "2"; the customer id and token come from the stored user info.
        OkHttpUtils.post().url("http://203.0.113.10/gywl/api.php?m=oa&a=up_student")
                .addParams("accesstoken", SPUserInfoUtils.getToken()).addParams("type", SPUserInfoUtils.getType()).
                addParams("course_id", cla_one_id).addParams("cus_id", SPUserInfoUtils.getOa_id()).
                addParams("course_type", is_curriculum).addParams("cla_one_time", cla_one_time).addParams("cla_id", cla_id).
                addParams("score1", score1).addParams("score2", score2).addParams("score3", score3).addParams("score4", score4).addParams("score5", score5)
                .addParams("task", s).addParams("text", s1).addParams("state", "2").addParams("teacher_id", teacher_id)
                .addParams("praise_id", praise_id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request only toasts; the counter is not rolled back, so completion for
                // this tap can no longer run through a later success.
                MyToast.show(MyApplication.appContext, "网络异常,稍后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.d(response.toString());
                JsonValidator jsonValidator = new JsonValidator();
                boolean validate = jsonValidator.validate(response.toString());
                if (validate) {
                    TijiaoBean tijiaoBean
                            = new Gson().fromJson(response.toString(), TijiaoBean.class);
                    if (tijiaoBean.getStatus() == 1) {
                        // Compares uploads started with list size, not successful replies: with
                        // two entries both sent before any reply is handled, the first success
                        // already sees 2 == 2 and finishes.
                        if (mUpCount == mList.size()) {
                            // Finishing disables further submits, clears the per-position scores,
                            // comments and homework, notifies listeners through EventBus, then
                            // closes the dialog.
                            mIvTijiaoTeacher.setClickable(false);
                            mIvTijiaoTeacher.setImageResource(R.drawable.iv_yitijiao_bottom);
                            AppGlobal.mScore1map.clear();
                            AppGlobal.mScore2map.clear();
                            AppGlobal.mScore3map.clear();
                            AppGlobal.mScore4map.clear();
                            AppGlobal.mScore5map.clear();
                            AppGlobal.mEditmap.clear();
                            AppGlobal.tesk = "";
                            EventBus.getDefault().post(new FenTiaoEvent("true"));
                            dialog.dismiss();
                        }

                    }
                } else {
                    // A reply that is not valid JSON is reported like a network error; a valid
                    // reply with status other than 1 is silently ignored.
                    MyToast.show(MyApplication.appContext, "网络异常,稍后重试");
                }
            }
        });
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears all shared input, including the praise map that the success path leaves alone, so
        // the next dialog does not read stale values at the same list positions.
        AppGlobal.mScore1map.clear();
        AppGlobal.mScore2map.clear();
        AppGlobal.mScore3map.clear();
        AppGlobal.mScore4map.clear();
        AppGlobal.mScore5map.clear();
        AppGlobal.mEditmap.clear();
        AppGlobal.mBiaoyangmap.clear();
        AppGlobal.tesk = "";

    }
}
