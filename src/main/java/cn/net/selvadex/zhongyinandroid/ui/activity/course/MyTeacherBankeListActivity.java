/*
 * Shows a teacher's course list in two lists: an expandable list filled by one server request and
 * a plain list filled by another. onCreate reads the class and student ids from the launching
 * intent, shows the loading dialog and attaches both adapters to their backing lists. It then
 * issues the first request, and onResume issues the second, so both run on first launch. The
 * callbacks change the lists the adapters hold and then notify them. Only the second request's
 * callbacks dismiss the dialog and hide the loading layout.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.MyTeacherBankeNewAdapter;
import cn.net.selvadex.zhongyinandroid.adapter.MyTeacherExpandableListViewAdapter;
import cn.net.selvadex.zhongyinandroid.bean.MyTeacher1v1ListBean;
import cn.net.selvadex.zhongyinandroid.bean.MyTeacherBankeListNewBean;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.widget.MyExpandableListView;
import cn.net.selvadex.zhongyinandroid.utils.JsonValidator;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MyTeacherBankeListActivity extends BaseAutolayoutActivity {

  @BindView(R.id.elv_mybanke_teacher)
  MyExpandableListView mElvMybankeTeacher;
  @BindView(R.id.iv_left_title)
  ImageView mIvLeftTitle;
  @BindView(R.id.tv_title_center)
  TextView mTvTitleCenter;
  @BindView(R.id.iv_right_title)
  ImageView ivRightTitle;
  @BindView(R.id.lv_mybanke_teacher)
  ListView mLvMybankeTeacher;
  @BindView(R.id.rl_jiazai)
  RelativeLayout rlJiazai;
  private MyTeacherExpandableListViewAdapter myTeacherExpandableListViewAdapter;
  private String mStu_id;
  private String mCla_id;
  /**
   * Backing list shared with the expandable adapter; requestData appends to it, so the adapter
   * must be built around this same instance.
   */
  private List<MyTeacher1v1ListBean.DataBean.ShowOneStudentBean> mList = new ArrayList<>();
  /**
   * Backing list for the plain list adapter; requestNewData replaces its contents on every
   * successful response.
   */
  private List<MyTeacherBankeListNewBean.DataBean.ShowOneStudentBean> mLists = new ArrayList<>();
  private MyTeacherBankeNewAdapter myTeacherBankeNewAdapter;

  @Override protected int setLayoutId() {
    return R.layout.activity_banke_list_teacher;
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Colors the status bar black and keeps the content from drawing under it.
    mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).init();

    setTitle();
    // The ids must be read before the requests below, which send mCla_id.
    getData();
    //开启dialog
    dialog.show();
    // Adapters are attached before requesting so the response callbacks add to lists that are
    // already wired to the views.
    setAdapter();
    //请求数据
    requestData();
  }

  @Override protected void onResume() {
    super.onResume();
    // Runs after onCreate and on every return to this screen, so the plain list is refreshed each
    // time the activity resumes.
    requestNewData();
  }

  /**
   * 设置标题
   */
  private void setTitle() {
    mTvTitleCenter.setText("课程列表");
  }

  /**
   * 获取数据
   */
  private void getData() {
    Intent intent = getIntent();
    // Either extra may be absent and come back null; the request methods replace a null class id
    // with an empty string before sending cla_id.
    mStu_id = intent.getStringExtra("stu_id");
    mCla_id = intent.getStringExtra("cla_id");
  }

  /**
   * 设置Adapter
   */
  private void setAdapter() {
    //1v1适配器
    myTeacherExpandableListViewAdapter = new MyTeacherExpandableListViewAdapter(this, mList);
    mElvMybankeTeacher.setAdapter(myTeacherExpandableListViewAdapter);
    //班课 新适配器
    myTeacherBankeNewAdapter = new MyTeacherBankeNewAdapter(MyTeacherBankeListActivity.this, mLists);
    mLvMybankeTeacher.setAdapter(myTeacherBankeNewAdapter);
  }

  //设置监听
  @Override protected void setListener() {
    super.setListener();
    // Only the back arrow gets a listener here; onClick routes its id to finish.
    mIvLeftTitle.setOnClickListener(this);
  }

  @Override public void onClick(View v) {
    super.onClick(v);
    switch (v.getId()) {
      case R.id.iv_left_title:
        finish();
        break;
    }
  }

  /**
   * 请求1v1数据
   */
  private void requestData() {
    // A null class id becomes an empty string so addParams receives a value; the stu_id branch is
    // reached only when cla_id is non-null.
    if (mCla_id == null) {
      mCla_id = "";
    } else if (mStu_id == null) {
      mStu_id = "";
    }
    OkHttpUtils.get().url("http://203.0.113.1/gywl/api.php?m=oa&a=show_student")
      .addParams("accesstoken", SPUserInfoUtils.getToken())
      .addParams("type", SPUserInfoUtils.getType())
      .addParams("cla_id", mCla_id).addParams("is_curriculum", "1").build().execute(new StringCallback() {
      @Override public void onError(Call call, Exception e, int id) {
        MyToast.show(MyApplication.appContext, "网络异常,稍后重试");
      }

      @Override public void onResponse(String response, int id) {
        Logger.json(response.toString());
        JsonValidator jsonValidator = new JsonValidator();
        // A response that is not well-formed JSON shows the same toast as a network error.
        boolean validate = jsonValidator.validate(response.toString());
        if (validate) {
          MyTeacher1v1ListBean bean = new Gson().fromJson(response.toString(), MyTeacher1v1ListBean.class);
          // Status 1 means success; any other status leaves the list unchanged and shows no
          // message.
          if (bean.getStatus() == 1) {
            List<MyTeacher1v1ListBean.DataBean.ShowOneStudentBean> list =
              bean.getData().getShow_one_student();
            //添加数据
            mList.addAll(list);
            myTeacherExpandableListViewAdapter.notifyDataSetChanged();
          }
        } else {
          MyToast.show(MyApplication.appContext, "网络异常,稍后重试");
        }
      }
    });
  }

  /**
   * 请求班课数据
   */
  private void requestNewData() {
    if (mCla_id == null) {
      mCla_id = "";
    } else if (mStu_id == null) {
      mStu_id = "";
    }
    OkHttpUtils.get().url("http://203.0.113.1/gywl/api.php?m=oa&a=show_student_Mini")
      .addParams("accesstoken", SPUserInfoUtils.getToken())
      .addParams("type", SPUserInfoUtils.getType())
      .addParams("cla_id", mCla_id).addParams("is_curriculum", "1").build().execute(new StringCallback() {
      @Override public void onError(Call call, Exception e, int id) {
        dialog.dismiss();
        rlJiazai.setVisibility(View.GONE);
        MyToast.show(MyApplication.appContext, "网络异常,稍后重试");
      }

      @Override public void onResponse(String response, int id) {
        Logger.json(response.toString());
        JsonValidator jsonValidator = new JsonValidator();
        boolean validate = jsonValidator.validate(response.toString());
        if (validate) {
          MyTeacherBankeListNewBean bean =
            new Gson().fromJson(response.toString(), MyTeacherBankeListNewBean.class);
          if (bean.getStatus() == 1) {
            List<MyTeacherBankeListNewBean.DataBean.ShowOneStudentBean> list =
              bean.getData().getShow_one_student();
            // Clearing before addAll makes each onResume refresh replace the list instead of
            // duplicating entries.
            if (mLists != null) {
              mLists.clear();
            }
            mLists.addAll(list);
            myTeacherBankeNewAdapter.notifyDataSetChanged();
          }
          // Dismissal and hiding the loading layout happen for any valid JSON, whatever the
          // status, so every outcome of this request ends the loading state.
          dialog.dismiss();
          rlJiazai.setVisibility(View.GONE);
        } else {
          dialog.dismiss();
          rlJiazai.setVisibility(View.GONE);
          MyToast.show(MyApplication.appContext, "网络异常,稍后重试");
        }
      }
    });
  }
}
