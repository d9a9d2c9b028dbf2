/*
 * Shows the same bespoke list as MyYuYueActivity, but inside a Fragment. onCreateView inflates the
 * layout and binds the views; onViewCreated then configures the list and sends the same POST
 * request with the token, oa_id and type. Unlike the activity, both callbacks first return early
 * if the bound views are null, which happens once onDestroyView has unbound them, and a network
 * error shows the empty text without a toast.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.MyYuYueDetailAdapter;
import cn.net.selvadex.zhongyinandroid.bean.YuYueBean;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.utils.JsonValidator;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Implements LoadingListener only to register with the list; refresh and load-more are disabled,
 * and both callbacks are empty.
 */
public class MyYuYueFragment extends Fragment implements XRecyclerView.LoadingListener{

    /*自动绑定回收控件*/
    @BindView(R.id.xrlv_yuyue)
    XRecyclerView mRecyclerView;
    @BindView(R.id.tv_null_yuyue)
    TextView mTvNullYuyue;
    private View mRootView;
    private MyYuYueDetailAdapter myYuYueDetailAdapter;
    /**
     * Shared with the adapter and only ever cleared and refilled, so the adapter always sees the
     * current rows.
     */
    private List<YuYueBean.DataBean.BespokeBean> mList = new ArrayList<>();
    /**
     * Kept so onDestroyView can release the bindings made in onCreateView.
     */
    Unbinder unbinder;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework adds it to
        // the container.
        mRootView = inflater.inflate(R.layout.fragment_myyuyue, container, false);
        //finByid
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs after onCreateView returns, so the bound fields are ready for
        // setListview.
        setListview();
        requestData();
    }

    private void setListview() {
        // The host activity serves as the Context for the layout manager and the adapter.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setRefreshProgressStyle(26);
        mRecyclerView.setLoadingListener(this);
        myYuYueDetailAdapter = new MyYuYueDetailAdapter(getActivity(), mList);
        mRecyclerView.setAdapter(myYuYueDetailAdapter);
    }

    private void requestData() {
        OkHttpUtils
                .post()
                .url("http://203.0.113.10/gywl/api.php?m=oa&a=my_bespoke")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("oa_id", SPUserInfoUtils.getOa_id())
                .addParams("type", SPUserInfoUtils.getType())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The request can finish after onDestroyView has run unbind, which sets
                        // both fields to null; returning early avoids touching views that are
                        // gone.
                        if (mRecyclerView == null || mTvNullYuyue == null) {
                            return;
                        }
                        mRecyclerView.setVisibility(View.GONE);
                        mTvNullYuyue.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Same guard as in onError, for a response that arrives after the view is
                        // destroyed.
                        if (mRecyclerView == null || mTvNullYuyue == null) {
                            return;
                        }

                        Logger.json(response.toString());
                        //用于判断返回的json是否合法
                        JsonValidator jsonValidator = new JsonValidator();
                        boolean ret = jsonValidator.validate(response.toString());
                        // Invalid JSON or a status other than 1 leaves the screen unchanged.
                        if (ret) {
                            YuYueBean yuYueBean = new Gson().fromJson(response.toString(), YuYueBean.class);
                            if (yuYueBean.getStatus() == 1) {
                                List<YuYueBean.DataBean.BespokeBean> list = yuYueBean.getData().getBespoke();
                                // A null or empty list, such as zero items, shows the empty-state
                                // text instead.
                                if (list != null && list.size() != 0) {
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    mTvNullYuyue.setVisibility(View.GONE);
                                    // Clear then add replaces the contents, so a repeated response
                                    // does not duplicate rows.
                                    if (mList != null) {
                                        mList.clear();
                                    }
                                    mList.addAll(list);
                                    myYuYueDetailAdapter.notifyDataSetChanged();
                                }else {
                                    mRecyclerView.setVisibility(View.GONE);
                                    mTvNullYuyue.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                });

    }
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets the two view fields to null; the guards in the request callbacks depend on
        // this.
        unbinder.unbind();
    }
}
