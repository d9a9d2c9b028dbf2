/*
 * Shows the class videos for one lesson in a swipeable expandable list. onCreate reads course_id,
 * cla_id, is_curriculum and cla_time from the intent and builds TeacherLianqinAdapter over mList
 * inside an ExpandableListViewDividerAdapter. It then calls reauestData, which sends those extras
 * together with the stored oa id, type and token to teacher_live and appends the returned list.
 * getData and setRefreshLayout must run before reauestData, because the request reads the extras
 * and the response notifies lianqinAdapter.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.TeacherLianqinAdapter;
import cn.net.selvadex.zhongyinandroid.bean.TeacherLianQinBean;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.widget.ExpandableListViewDividerAdapter;
import cn.net.selvadex.zhongyinandroid.ui.widget.SwipeExpandableListView;
import cn.net.selvadex.zhongyinandroid.utils.JsonValidator;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MyTeacherLianQinShiPinActivity extends BaseAutolayoutActivity {
    @BindView(R.id.iv_left_title)
    ImageView ivLeftTitle;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.iv_right_title)
    ImageView ivRightTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.expandable_listview)
    SwipeExpandableListView expandableListView;
    /**
     * Shared with lianqinAdapter by reference; the response adds to it in place.
     */
    private List<TeacherLianQinBean.DataBean.ListBean> mList = new ArrayList<>();
    private TeacherLianqinAdapter lianqinAdapter;
    /**
     * These four extras are forwarded unchanged as query parameters of the same names.
     */
    private String course_id;
    private String cla_id;
    private String is_curriculum;
    private String cla_time;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_lianqin_shipin;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).init();
        // The left title arrow is routed to onClick, which finishes the screen.
        ivLeftTitle.setOnClickListener(this);

        setTitle();
        getData();
        //设置刷新布局
        setRefreshLayout();
        reauestData();
    }

    private void setTitle() {
        tvTitleCenter.setText("课堂视频");
    }

    private void getData() {
        Intent intent = getIntent();
        course_id = intent.getStringExtra("course_id");
        cla_id = intent.getStringExtra("cla_id");
        is_curriculum = intent.getStringExtra("is_curriculum");
        cla_time = intent.getStringExtra("cla_time");

    }

    private void setRefreshLayout() {
        lianqinAdapter = new TeacherLianqinAdapter(MyTeacherLianQinShiPinActivity.this, mList);
        // The list view holds the divider wrapper, while data changes are signalled on
        // lianqinAdapter.
        expandableListView.setAdapter(new ExpandableListViewDividerAdapter(lianqinAdapter));
    }
    private void reauestData() {
        OkHttpUtils.get()
                .url("http://203.0.113.10/gywl/api.php?m=oa&a=teacher_live")
                .addParams("oa_id", SPUserInfoUtils.getOa_id())
                .addParams("type", SPUserInfoUtils.getType())
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("course_id",course_id)
                .addParams("cla_id",cla_id)
                .addParams("cla_time",cla_time)
                .addParams("is_curriculum",is_curriculum)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only a network failure is reported. Invalid JSON or a status other than 1 leaves
                // the list as it is, with no message.
                Toast.makeText(MyTeacherLianQinShiPinActivity.this, "网络连接失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.json(response.toString());
                JsonValidator jsonValidator = new JsonValidator();
                if (jsonValidator.validate(response.toString())){
                    TeacherLianQinBean teacherLianQinBean = new Gson().fromJson(response.toString(),TeacherLianQinBean.class);
                    if (teacherLianQinBean.getStatus() == 1){
                        // Entries are appended without clearing first. Each call adds to what is
                        // already shown, and onCreate makes one call.
                        List<TeacherLianQinBean.DataBean.ListBean> list = teacherLianQinBean.getData().getList();

                        mList.addAll(list);
                        lianqinAdapter.notifyDataSetChanged();

                    }
                }

            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.iv_left_title:
                finish();
                break;
        }

    }
}
