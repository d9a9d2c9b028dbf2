/*
 * Shows a pull-to-refresh, paged list of posts for one category, and lets a logged-in user open a
 * post or start a new one. onResume and onRefresh set pageNum to 1 and onLoadMore raises it before
 * each requestData call. The response callback then reads pageNum to decide whether to replace or
 * append to mlist, which the adapter shares, and whether to end the refresh or the load-more.
 * setmCateid must be called before the fragment resumes, because its value is sent as the cateid
 * parameter. Item clicks and the post button first call isNeedLogin, which offers login or
 * registration when no uid is stored.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.CommunityAdapter;
import cn.net.selvadex.zhongyinandroid.adapter.RecycleViewDivider;
import cn.net.selvadex.zhongyinandroid.bean.Response_YueLi_YuePu_HuoDong_Discuss;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.Discuss_Details_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.LoginActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.RegisterActitity;
import cn.net.selvadex.zhongyinandroid.ui.activity.UpdateActivity;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CommunityFragment extends Fragment implements View.OnClickListener, XRecyclerView.LoadingListener {
  private XRecyclerView mRecyclerView;
  private ImageButton fabu;
  /**
   * Page to request. 1 means the list is replaced, and higher values mean rows are appended. It is
   * rolled back by one when a later-page load fails.
   */
  public int pageNum = 1;
  private View mRootView;
  private CommunityAdapter communityAdapter;
  /**
   * The same instance is handed to the adapter, so it is only changed in place with clear and
   * addAll; reassigning it would leave the adapter showing the old rows.
   */
  private List<Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean> mlist = new ArrayList<>();
  /**
   * Sent as-is in the cateid parameter, so it is null if the setter was not called before the
   * first request.
   */
  private String mCateid;  //页面传换过来的分类id

  public void setmCateid(String cateid) {
    this.mCateid = cateid;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    mRootView = inflater.inflate(R.layout.fragment_community, container, false);
    return mRootView;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Views must be found first, because setListview uses mRecyclerView and setListner uses fabu.
    initLayoutId();
    setListview();
    setListner();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Every return to this screen reloads from the first page and replaces the shown rows.
    pageNum = 1;
    requestData();
  }

  //初始化布局控件
  private void initLayoutId() {
    mRecyclerView = (XRecyclerView) mRootView.findViewById(R.id.xrlv_community);
    fabu = (ImageButton) mRootView.findViewById(R.id.fabu);
  }

  private void setListner() {
    fabu.setOnClickListener(this);
  }

  //列表的一些操作
  private void setListview() {
    //设置布局的显示方式和显示方向横向或竖向
    GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
    //设置是否垂直方向还是水平方向
    manager.setOrientation(OrientationHelper.VERTICAL);
    mRecyclerView.setLayoutManager(manager);
    mRecyclerView.addItemDecoration(new RecycleViewDivider(
      getActivity(), LinearLayoutManager.HORIZONTAL));
    //可以设置是否下拉刷新，加载更多
    mRecyclerView.setPullRefreshEnabled(true);
    mRecyclerView.setLoadingMoreEnabled(true);
    //刷新的进度样式
    mRecyclerView.setRefreshProgressStyle(26);

    mRecyclerView.setLoadingListener(this);
    communityAdapter = new CommunityAdapter(getActivity(), mlist);
    mRecyclerView.setAdapter(communityAdapter);
    // The click listener is attached only after the adapter exists, and it reads rows from mlist
    // by position.
    setAdapter();
  }

  //请求当前的分类数据
  private void requestData() {
    OkHttpUtils.post().url("http://203.0.113.10/gywl/api.php?m=article&a=showList")
      .addParams("module", "6")   //接口模块代码:6
      .addParams("page", String.valueOf(pageNum))         //请求页码
      .addParams("cateid", mCateid)     //String可省略,数字id
      .addParams("accesstoken", SPUserInfoUtils.getToken())      //登陆后返回来的值
      .build()
      .execute(new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
          // A failed later page undoes its increment. For example, if page 3 fails, pageNum goes
          // back to 2, so the next onLoadMore asks for 3 again.
          if (pageNum == 1) {
            mRecyclerView.refreshComplete();
          } else {
            pageNum--;
            mRecyclerView.loadMoreComplete();
          }
          MyToast.show(MyApplication.appContext, "网络连接失败,请稍后重试!");
        }

        @Override
        public void onResponse(String response, int id) {
          Logger.json(response.toString());
          Response_YueLi_YuePu_HuoDong_Discuss mBean = new Gson().fromJson(response.toString(), Response_YueLi_YuePu_HuoDong_Discuss.class);
          // Status 1 is the only case that adds rows.
          if (mBean.status == 1) {
            List<Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean> list = mBean.data.list;
            // A first-page load clears the old rows and turns load-more back on, since it may have
            // been turned off at the last page.
            if (pageNum == 1) {
              mRecyclerView.setLoadingMoreEnabled(true);
              if (mlist != null) {
                mlist.clear();
              }
            }
            mlist.addAll(list);
            communityAdapter.notifyDataSetChanged();
            if (pageNum == 1) {
              mRecyclerView.refreshComplete();
            } else {
              mRecyclerView.loadMoreComplete();
            }
            Response_YueLi_YuePu_HuoDong_Discuss.DataBean.PageBean page = mBean.data.page;
            // Exact match on the last page. With totalPage 4, once page 4 is loaded the load-more
            // row is hidden until the next refresh.
            if (pageNum == page.totalPage) {
              // 设置没有加载更多，会隐藏加载更多那一行
              mRecyclerView.setLoadingMoreEnabled(false);
            }
          } else if (pageNum == 1) {
            mRecyclerView.refreshComplete();
          } else {
            mRecyclerView.loadMoreComplete();
            MyToast.show(MyApplication.appContext, "对不起,没有更多内容了!");
            mRecyclerView.setLoadingMoreEnabled(false);
          }
        }
      });
  }

  private void setAdapter() {
    communityAdapter.setOnItemClickListener(new CommunityAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {  //position  0 1 2 3
        if (!isNeedLogin()) {
          Intent intent = new Intent(getActivity(), Discuss_Details_Activity.class);
          // Copies the row's fields into extras under fixed keys, which the detail screen must
          // read with the same names.
          Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean databean = mlist.get(position);
          intent.putExtra("details", databean.details);
          intent.putExtra("title", databean.title);
          intent.putExtra("time", databean.time);
          intent.putExtra("uid", databean.uid);
          intent.putExtra("name", databean.subtitle);
          intent.putExtra("id", databean.id);
          intent.putExtra("collect", databean.collect);
          intent.putExtra("roar", databean.roar);
          startActivity(intent);
        }
      }
    });
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.fabu:  //社区的发布按钮
        // Opens the post screen only when a uid is stored. The title extra marks it as a community
        // post.
        if (!isNeedLogin()) {
          Intent intent = new Intent(getActivity(), UpdateActivity.class);
          intent.putExtra("title", "社区");
          startActivity(intent);
        }
        break;
    }
  }

  @Override
  public void onRefresh() {
    this.pageNum = 1;
    requestData();
  }

  @Override
  public void onLoadMore() {
    // Raised before the request. onError lowers it again if the request fails.
    this.pageNum ++;
    requestData();
  }

  /**
   * @return 没有登录就返回true
   * 没有登录时提示登录
   */
  private boolean isNeedLogin() {
    // Login is judged only by whether the stored uid is null or empty; the token is not checked.
    if (TextUtils.isEmpty(SPUserInfoUtils.getUid())) {
      new AlertDialog.Builder(getActivity(), R.style.ConfirmDialogStyle)
        .setTitle("提示")
        .setMessage("你还没有登录!")
        .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.setAction("Login");
            startActivity(intent);
          }
        })
        .setNeutralButton("去注册", new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            Intent intent = new Intent(getActivity(), RegisterActitity.class);
            intent.setAction("Regist");
            startActivity(intent);
          }
        })
        .setNegativeButton("取消", null)
        .show();
      // The dialog does not block, so true is returned at once and the caller skips its
      // navigation. The dialog buttons start login or registration on their own.
      return true;
    }
    return false;
  }
}
