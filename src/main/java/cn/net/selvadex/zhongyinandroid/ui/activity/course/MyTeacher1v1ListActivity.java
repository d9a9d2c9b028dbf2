/*
 * Fetches one student's class data and shows it as two linked lists: a horizontal strip of entries
 * and a vertical list for the selected entry. mInfoList, a list of lists, is the shared data for
 * both adapters; requestData refills it on each onResume and notifies both adapters. Tapping a
 * horizontal item rebuilds both adapters around that position. A group header toggles the vertical
 * list's visibility, using a Boolean stored in its view tag.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.ClassList1v1TeacherAdapter;
import cn.net.selvadex.zhongyinandroid.adapter.MyTeacherClassNameAdapter;
import cn.net.selvadex.zhongyinandroid.bean.MyTeacher1v1ClassDetailsBean;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.widget.MyListView;
import cn.net.selvadex.zhongyinandroid.ui.widget.horizontallist.HorizontalListView;
import cn.net.selvadex.zhongyinandroid.utils.JsonValidator;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 *  任课老师的班级列表
 */

public class MyTeacher1v1ListActivity extends BaseAutolayoutActivity {

    @BindView(R.id.iv_left_title)
    ImageView mIvLeftTitle;
    @BindView(R.id.tv_title_center)
    TextView mTvTitleCenter;
    @BindView(R.id.iv_right_title)
    ImageView ivRightTitle;
    @BindView(R.id.hlv_mybanke)
    HorizontalListView mHlvMybanke;
    @BindView(R.id.tv_name_group_1v1_teacher)
    TextView mTvNameGroup1v1Teacher;
    @BindView(R.id.iv_jiantou_elistview_1v1_teacher)
    ImageView mIvJiantouElistview1v1Teacher;
    @BindView(R.id.ly_group_elistview_1v1_teacher)
    LinearLayout mLyGroupElistview1v1Teacher;
    @BindView(R.id.lv_child_1v1_teacher)
    MyListView mLvChild1v1Teacher;
    @BindView(R.id.ly_1v1_list)
    LinearLayout mLy1v1List;
    private MyTeacherClassNameAdapter myTeacherClassNameAdapter;


    /**
     * The initial selection used when setListView first builds the adapters; item clicks pass
     * their own position to new adapters and do not update this field.
     */
    private int mCurrentPos = 0;
    private ClassList1v1TeacherAdapter classList1v1TeacherAdapter;
    /**
     * Comes from the "stu_id" extra and is sent as a request parameter; requestData turns null
     * into "".
     */
    private String mStu_id;

    //一个双重列表
    private List<List<MyTeacher1v1ClassDetailsBean.DataBean.ShowOneStudentBean.InfoBean>> mInfoList = new ArrayList<>();
    private String mCla_id;
    @BindView(R.id.rl_jiazai)
    RelativeLayout rlJiazai;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_1v1_list_teacher;
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar
                .statusBarColor(R.color.black)
                .fitsSystemWindows(true)
                .init();
        // setListView must create both adapters here, because onResume, which runs after onCreate,
        // calls requestData and that notifies them.
        setTitle();
        getData();
        setListView();
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestData();
    }
    private void setTitle() {
        mTvTitleCenter.setText("课程列表");
    }

    private void getData() {
        Intent intent=getIntent();
        mStu_id = intent.getStringExtra("stu_id");
        mCla_id = intent.getStringExtra("cla_id");

    }

    @Override
    protected void setListener() {
        super.setListener();
        mIvLeftTitle.setOnClickListener(this);
        mLyGroupElistview1v1Teacher.setOnClickListener(this);
        // The tag has to be set before any click, because onClick unboxes it straight into a
        // boolean. It starts false, so the first tap takes the hide branch and stores true, and
        // the second tap shows the list again.
        mLyGroupElistview1v1Teacher.setTag(false);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.iv_left_title:
                finish();
                break;
            case R.id.ly_group_elistview_1v1_teacher:
                //tag 记录列表的展开状态，每次点击取反
                boolean tag = (boolean) v.getTag();
                Logger.d(tag);
                if (tag){
                    mLy1v1List.setVisibility(View.VISIBLE);
                    mIvJiantouElistview1v1Teacher.setImageResource(R.drawable.iv_up_white);
                }else {
                    mLy1v1List.setVisibility(View.GONE);
                    mIvJiantouElistview1v1Teacher.setImageResource(R.drawable.iv_down_white);
                }
                mLyGroupElistview1v1Teacher.setTag(!tag);
                break;
        }
    }


    /**
     * Both adapters receive the same mInfoList object, so refilling it in requestData is enough
     * for them to show new data after a notify.
     */
    private void setListView() {

        //设置横向的ListView
        myTeacherClassNameAdapter = new MyTeacherClassNameAdapter(this,mInfoList,mCurrentPos);
        mHlvMybanke.setAdapter(myTeacherClassNameAdapter);

        //设置竖向的ListView
        classList1v1TeacherAdapter = new ClassList1v1TeacherAdapter(this,mCurrentPos,mInfoList);
        mLvChild1v1Teacher.setAdapter(classList1v1TeacherAdapter);

        mHlvMybanke.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //更改点击的横向listview的背景色
                myTeacherClassNameAdapter = new MyTeacherClassNameAdapter(MyTeacher1v1ListActivity.this,mInfoList,position);
                // The selected position is fixed when an adapter is built, so choosing another
                // item means building a new adapter over the same mInfoList.
                mHlvMybanke.setAdapter(myTeacherClassNameAdapter);
                myTeacherClassNameAdapter.notifyDataSetChanged();

                //根据position在竖向的列表显示下面的菜单
                classList1v1TeacherAdapter = new ClassList1v1TeacherAdapter(MyTeacher1v1ListActivity.this,position,mInfoList);
                // The vertical adapter gets the same position, so it shows the sub-list at
                // mInfoList.get(position) to match the highlighted entry.
                mLvChild1v1Teacher.setAdapter(classList1v1TeacherAdapter);
                classList1v1TeacherAdapter.notifyDataSetChanged();


            }
        });
    }

    private void requestData() {
        // Null extras become empty strings before the request is built.
        if(mCla_id==null){
            mCla_id ="";
        }
        if(mStu_id==null){
            mStu_id = "";
        }
        OkHttpUtils.get().url("http://203.0.113.1/gywl/api.php?m=oa&a=show_student_Mini")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("type", SPUserInfoUtils.getType())
                .addParams("stu_id", mStu_id)
                .addParams("is_curriculum", "0")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.dismiss();
                        rlJiazai.setVisibility(View.GONE);
                        MyToast.show(MyApplication.appContext,"网络异常,稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response.toString());
                        JsonValidator jsonValidator = new JsonValidator();
                        if (jsonValidator.validate(response.toString())){
                            MyTeacher1v1ClassDetailsBean bean=new Gson().fromJson(response.toString(),MyTeacher1v1ClassDetailsBean.class);
                            if(bean.getStatus()==1){
                                MyTeacher1v1ClassDetailsBean.DataBean.ShowOneStudentBean show_one_student = bean.getData().getShow_one_student();
                                List<List<MyTeacher1v1ClassDetailsBean.DataBean.ShowOneStudentBean.InfoBean>> mlistinfo = bean.getData().getShow_one_student().getInfo();
                                // The list is cleared and refilled in place rather than
                                // reassigned, because both adapters still hold this object.
                                if (mInfoList!=null){
                                    mInfoList.clear();
                                }
                                mInfoList.addAll(mlistinfo);
                                //更新班级表
                                myTeacherClassNameAdapter.notifyDataSetChanged();
                                classList1v1TeacherAdapter.notifyDataSetChanged();
                            }
                            // With a status other than 1 the previous data stays on screen; only
                            // the loading dialog and overlay are cleared.
                            dialog.dismiss();
                            rlJiazai.setVisibility(View.GONE);
                        }else{
                            dialog.dismiss();
                            rlJiazai.setVisibility(View.GONE);
                            MyToast.show(MyApplication.appContext,"网络异常,稍后重试");
                        }

                    }
                });
    }
}
