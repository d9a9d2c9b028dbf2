/*
 * Shows a two-column, pull-to-refresh list of class videos for one class record and time, taken
 * from the launching intent. onCreate reads the extras, shows the loading dialog and builds the
 * list with its adapter. Each onResume resets pageNum to 1 and calls requestData, which fetches
 * JSON from the server and parses it with Gson. On status 1, the returned items replace mList
 * (page 1) or are appended to it. Every outcome ends in finishLoading, which hides the loading UI.
 * Tapping an item opens playback with that item's mp4 URL. Users of type "3" also get a publish
 * button that opens the upload screen.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.MyShipinAdapter;
import cn.net.selvadex.zhongyinandroid.bean.MyShipinBean;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.Playback_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.UpdateActivity;
import cn.net.selvadex.zhongyinandroid.utils.JsonValidator;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/*
 * 课堂视频
 * */
public class MyShipinAcyivity extends BaseActivity implements XRecyclerView.LoadingListener {

    /**
     * The XRecyclerView that shows the video grid. It is hidden whenever the empty text is shown,
     * and the other way round.
     */
    @BindView(R.id.xrlv_shipin)
    XRecyclerView mRecyclerView;
    @BindView(R.id.tv_null_shipin)
    TextView mTvNullShipin;
    @BindView(R.id.fabu)
    ImageButton mFabu;
    /**
     * These title-bar views are looked up by hand in onCreate rather than through annotations.
     */
    private ImageView iv_back_title;
    private RelativeLayout rl_title;
    private RelativeLayout rl_jiazai;
    private ImageView iv_share_title;
    private TextView tv_center_title;
    /**
     * These three values are read once from the intent in getData. Only the class id and time are
     * used, as request parameters and as extras for the upload screen.
     */
    private String mCourseid;
    private String strClaRecordClassID;
    private String strClaTime;
    /**
     * The same list instance is handed to the adapter. The item click handler also reads it by
     * position, so both must see the same contents.
     */
    private List<MyShipinBean.DataBean.ListBean> mList = new ArrayList<>();
    private MyShipinAdapter simpleDetailAdapter;
    private int PAGE = 1;
    /**
     * A value of 1 means the first page: the response replaces mList and refreshComplete ends the
     * indicator. Any other value appends and calls loadMoreComplete.
     */
    public int pageNum = 1;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_myshipin;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).init();
        iv_back_title = (ImageView) findViewById(R.id.iv_back_title);
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        iv_share_title = (ImageView) findViewById(R.id.iv_share);
        tv_center_title = (TextView) findViewById(R.id.tv_center_title);
        rl_jiazai = (RelativeLayout) findViewById(R.id.rl_jiazai);
        // The activity itself handles clicks through its onClick override, which dispatches on the
        // view id.
        iv_back_title.setOnClickListener(this);
        mFabu.setOnClickListener(this);
        // getData must run before onResume calls requestData, because the request reads
        // strClaRecordClassID and strClaTime.
        setTitle();
        getData();
        // The dialog shown here is dismissed by finishLoading once the first request from onResume
        // succeeds or fails.
        dialog.show();
        // The adapter is created here, before onResume, so the first response can notify it.
        initXrecycleView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets to the first page each time the activity returns to the foreground, for example
        // after the upload screen closes. The list is then rebuilt from scratch instead of
        // appended to.
        pageNum = 1;
        requestData();
    }

    @Override
    public void onClick(View v) {
        // The base class gets the click first, and the switch here then handles back and publish.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back_title:
                finish();
                break;
            case R.id.fabu:
                Intent intent = new Intent(MyShipinAcyivity.this,UpdateActivity.class);
                intent.putExtra("title","课堂视频");
                // The class id and time read in getData are forwarded under the keys "class_id"
                // and "class_time".
                intent.putExtra("class_id",strClaRecordClassID);
                intent.putExtra("class_time",strClaTime);
                startActivity(intent);
                break;
        }
    }

    private void setTitle() {
        iv_share_title.setVisibility(View.GONE);
        rl_title.setVisibility(View.GONE);
        tv_center_title.setVisibility(View.VISIBLE);

        tv_center_title.setText("课堂视频");
        // Only user type "3" makes the publish button visible here; for any other type its
        // visibility is left as the layout sets it.
        if (SPUserInfoUtils.getType().equals("3")) {
            mFabu.setVisibility(View.VISIBLE);
        }

    }

    private void getData() {
        Intent intent = getIntent();
        mCourseid = intent.getStringExtra("course_id");
        strClaRecordClassID = intent.getStringExtra("cla_record_classID");
        strClaTime = intent.getStringExtra("cla_time");
    }

    private void initXrecycleView() {
        // A vertical grid with two items per row.
        GridLayoutManager manager = new GridLayoutManager(MyShipinAcyivity.this, 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // Pull-to-refresh is enabled and load-more is disabled. Refresh goes through onRefresh,
        // and onLoadMore is still implemented for the listener.
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setRefreshProgressStyle(26);
        mRecyclerView.setLoadingListener(this);
        simpleDetailAdapter = new MyShipinAdapter(this, mList);
        mRecyclerView.setAdapter(simpleDetailAdapter);
        setAdapter();
    }

    private void setAdapter() {
        simpleDetailAdapter.setOnItemClickListener(new MyShipinAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MyShipinAcyivity.this, Playback_Activity.class);
                // The position indexes mList directly, so the list must not change between display
                // and click.
                intent.putExtra("url", mList.get(position).getMp4());
                startActivity(intent);
            }
        });
    }

    private void requestData() {
        // The request sends the stored token, class id, time and user type as query parameters.
        // The callback methods then update the UI.
        OkHttpUtils.get()
                .url("http://203.0.113.10/gywl/api.php?m=oa&a=live")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("c_id", strClaRecordClassID)
                .addParams("time", strClaTime)
                .addParams("type", SPUserInfoUtils.getType())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failure keeps the current list as it is, but still calls finishLoading
                        // so the dialog and the refresh indicator do not stay up.
                        Toast.makeText(MyShipinAcyivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                        finishLoading();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response.toString());
                        // The response is checked as JSON before Gson parses it. Invalid JSON
                        // skips all list and visibility changes, and only finishLoading runs.
                        JsonValidator jsonValidator = new JsonValidator();
                        if (jsonValidator.validate(response.toString())) {
                            Gson gson = new Gson();
                            MyShipinBean myShipinBean = gson.fromJson(response.toString(), MyShipinBean.class);
                            // Appending "" turns the status into text whatever its type, so the
                            // comparison with "1" works either way.
                            String status = myShipinBean.getStatus() + "";

                            if (status.equals("1")) {
                                mRecyclerView.setVisibility(View.VISIBLE);
                                mTvNullShipin.setVisibility(View.GONE);
                                MyShipinBean.DataBean data = myShipinBean.getData();
                                List<MyShipinBean.DataBean.ListBean> list = data.getList();
                                // The empty message appears only when the first page returns no
                                // items. For example, pageNum 2 with an empty list keeps the list
                                // visible and its earlier items in place.
                                if (list.size() != 0 || pageNum != 1) {
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    mTvNullShipin.setVisibility(View.GONE);
                                } else {
                                    mRecyclerView.setVisibility(View.GONE);
                                    mTvNullShipin.setVisibility(View.VISIBLE);
                                }
                                // The list is cleared only on page 1, before addAll, so a refresh
                                // replaces the items and a later page adds to them.
                                if (pageNum == 1) {
                                    mList.clear();
                                }
                                mList.addAll(list);
                                simpleDetailAdapter.notifyDataSetChanged();

                            } else {
                                // Any status other than 1 hides the list and shows the empty text,
                                // but mList keeps its old items.
                                mRecyclerView.setVisibility(View.GONE);
                                mTvNullShipin.setVisibility(View.VISIBLE);
                            }
                        }
                        finishLoading();
                    }
                });
    }

    /**
     * Called from both callbacks. It closes the dialog and hides the loading overlay.
     */
    private void finishLoading() {
        dialog.dismiss();
        rl_jiazai.setVisibility(View.GONE);
        // pageNum decides which indicator to stop, refresh for page 1 and load-more otherwise.
        if (pageNum == 1) {
            mRecyclerView.refreshComplete();
        } else {
            mRecyclerView.loadMoreComplete();
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // Pull-to-refresh goes back to the first page, so the response replaces mList.
        pageNum = 1;
        requestData();
    }

    /**
     * 加载
     */
    @Override
    public void onLoadMore() {
        // Moves to the next page before requesting, so the response is appended and ends with
        // loadMoreComplete.
        pageNum++;
        requestData();
    }

}
