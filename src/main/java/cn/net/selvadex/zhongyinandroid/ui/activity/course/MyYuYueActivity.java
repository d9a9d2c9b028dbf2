/*
 * Shows the signed-in user's bespoke list in a single-column XRecyclerView. onCreate sets up the
 * status bar, finds the title views, hides the share icon and the title bar container while
 * showing the centered title, then configures the list and sends one POST request. The request
 * sends the token, oa_id and type read from SPUserInfoUtils. The callback checks that the body is
 * JSON, parses it with Gson into YuYueBean and, on status 1, refills mList in place, so the
 * adapter, which holds that same list object, shows the new rows.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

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
 * Implements LoadingListener only so it can be passed to setLoadingListener; pull-to-refresh and
 * load-more are both switched off in setListview, and the two listener methods are empty.
 */
public class MyYuYueActivity extends BaseActivity implements XRecyclerView.LoadingListener{


    /**
     * Filled by MyYuYueActivity_ViewBinding, which looks up xrlv_yuyue; the same applies to
     * mTvNullYuyue below.
     */
    @BindView(R.id.xrlv_yuyue)
    XRecyclerView mRecyclerView;
    @BindView(R.id.tv_null_yuyue)
    TextView mTvNullYuyue;
    private ImageView iv_back_title;
    private ImageView iv_share_title;
    private RelativeLayout rl_title;
    private TextView tv_center_title;

    /**
     * Backing list shared with the adapter; the code only clears and refills it and never
     * reassigns it, so the adapter's reference stays current.
     */
    private List<YuYueBean.DataBean.BespokeBean> mList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_myyuyue;
    }

    /**
     * Created in setListview; it must exist before the response callback calls
     * notifyDataSetChanged, which the call order in onCreate ensures.
     */
    private MyYuYueDetailAdapter myYuYueDetailAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar.statusBarColor(R.color.black)
                .fitsSystemWindows(true)
                .init();
        iv_back_title = (ImageView) findViewById(R.id.iv_back_title);
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        iv_share_title = (ImageView) findViewById(R.id.iv_share);
        tv_center_title = (TextView) findViewById(R.id.tv_center_title);
        iv_back_title.setOnClickListener(this);
        // Order matters: setTitle needs the views found just above, and setListview must attach
        // the adapter before requestData can deliver results.
        setTitle();
        setListview();
        requestData();
    }

    private void setTitle() {
        iv_share_title.setVisibility(View.GONE);
        rl_title.setVisibility(View.GONE);
        tv_center_title.setVisibility(View.VISIBLE);
        tv_center_title.setText("我的预约");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the back arrow is handled here; any other id reaches the empty default after the
        // base class has already seen the click.
        switch (v.getId()) {
            case R.id.iv_back_title:
                finish();
                break;
            default:
                break;
        }
    }

    private void setListview() {
        // A grid with one column in vertical orientation lays the rows out like a plain vertical
        // list.
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // With both gestures off, the list is filled only by the single request made in onCreate.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setRefreshProgressStyle(26);
        mRecyclerView.setLoadingListener(this);
        // The adapter receives the mList object itself, so later changes to mList are what it
        // displays.
        myYuYueDetailAdapter = new MyYuYueDetailAdapter(this, mList);
        mRecyclerView.setAdapter(myYuYueDetailAdapter);

    }

    private void requestData() {
        // POST with three form parameters taken from SPUserInfoUtils; the result is handled by the
        // StringCallback below.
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
                        // On a network failure the list is hidden and the empty-state text is
                        // shown, followed by a toast.
                        mRecyclerView.setVisibility(View.GONE);
                        mTvNullYuyue.setVisibility(View.VISIBLE);
                        Toast.makeText(MyYuYueActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        // Logs the raw body as formatted JSON for debugging.
                        Logger.json(response.toString());
                        //用于判断返回的json是否合法
                        JsonValidator jsonValidator = new JsonValidator();
                        // Checking the text first keeps Gson from being handed malformed JSON; if
                        // the check fails, nothing on screen changes and no message is shown.
                        boolean ret = jsonValidator.validate(response.toString());
                        if (ret) {
                            YuYueBean yuYueBean = new Gson().fromJson(response.toString(), YuYueBean.class);
                            // Only status 1 counts as success; any other status leaves the current
                            // views as they are.
                            if (yuYueBean.getStatus() == 1) {
                                List<YuYueBean.DataBean.BespokeBean> list = yuYueBean.getData().getBespoke();
                                // A null list or one with zero items shows the empty-state text
                                // instead of the list.
                                if (list != null && list.size() != 0) {
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    mTvNullYuyue.setVisibility(View.GONE);
                                    // Clearing before addAll replaces the rows instead of
                                    // appending, so a second response would not duplicate them.
                                    if (mList != null) {
                                        mList.clear();
                                    }
                                    mList.addAll(list);
                                    // The adapter must be told after mList changes, or it keeps
                                    // showing the old rows.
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


    /**
     * Left empty because pull-to-refresh is disabled in setListview.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}
