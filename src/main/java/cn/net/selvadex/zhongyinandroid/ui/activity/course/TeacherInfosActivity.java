/*
 * Shows a teacher's name and introduction. onCreate binds the views, sets up the title bar, reads
 * the teacher_id extra from the launching intent and then sends a GET request carrying the access
 * token and that id. A reply with status 1 fills the name and intro fields from the parsed
 * TeacherInfoBean; any other status, or a failed request, shows fixed fallback text instead, and a
 * failed request also shows a toast. The back button closes the screen.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.TeacherInfoBean;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 老师简介
 */
public class TeacherInfosActivity extends Activity implements View.OnClickListener {

    private WebView web;
    private ImageView iv_back_title;
    private RelativeLayout rl_title;
    private TextView tv_center;
    private ImageView iv_share;
    private TextView tv_teacher_name,tv_teacher_desc;
    /**
     * Teacher id read from the intent extra teacher_id and sent as the teacher_id request
     * parameter; null if the extra is missing.
     */
    private String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacherinfo);
        // Views must be looked up first because setTitle writes to them.
        initLayoutID();
        setTitle();
        // The id has to be read before the request is built, since requestData sends it.
        getData();
        requestData();

    }

    private void initLayoutID() {
        web = (WebView) findViewById(R.id.web_detailweb);
        iv_back_title = (ImageView) findViewById(R.id.iv_back_title);
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        tv_center = (TextView) findViewById(R.id.tv_center_title);
        iv_share = (ImageView) findViewById(R.id.iv_share);
        tv_teacher_name = (TextView) findViewById(R.id.tv_teacher_name);
        tv_teacher_desc = (TextView) findViewById(R.id.tv_teacher_desc);
    }

    private void setTitle() {
        tv_center.setText("教师简介");
        // The whole title row is hidden even though the center title text is set and made visible.
        rl_title.setVisibility(View.GONE);
        tv_center.setVisibility(View.VISIBLE);
        iv_share.setVisibility(View.GONE);
        iv_back_title.setOnClickListener(this);
    }

    private void getData() {
        id = getIntent().getStringExtra("teacher_id");
    }

    private void requestData() {
        OkHttpUtils.get()
                .url("http://203.0.113.10/gywl/api.php?m=oa&a=teacher")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("teacher_id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure the labels get the same fallback text as a
                        // non-success status, plus a toast.
                        tv_teacher_name.setText("老师简介: ");
                        tv_teacher_desc.setText("暂无老师简介");
                        Toast.makeText(TeacherInfosActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }


                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response.toString());
                        TeacherInfoBean teacherInfoBean=  new Gson().fromJson(response.toString(), TeacherInfoBean.class);
                        // Status 1 means success; only then are the nested data and teacher
                        // objects read.
                        if (teacherInfoBean.getStatus()==1){
                            TeacherInfoBean.DataBean.TeacherBean teacherBean=teacherInfoBean.getData().getTeacher();
                            tv_teacher_name.setText("老师简介: "+teacherBean.getNickname());
                            tv_teacher_desc.setText(teacherBean.getIntro());
                        }else {
                            tv_teacher_name.setText("老师简介: ");
                            tv_teacher_desc.setText("暂无老师简介");
                        }
                    }
                });
    }


    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener, and it ends the activity.
        switch (v.getId()){
            case R.id.iv_back_title:
                finish();
                break;
        }
    }
}
