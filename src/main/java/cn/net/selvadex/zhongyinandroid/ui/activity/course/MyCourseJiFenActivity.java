/*
 * Shows the user's point total and switches between a grid of redeemable items and a list of past
 * redemptions. onCreate binds each view to an adapter over its own member list, then sends two GET
 * requests. Each callback parses the JSON with Gson and, when status is 1, fills that list and
 * notifies its adapter. Tapping either header row toggles which view is visible and recolors both
 * headers. A DuiHuanEvent with message "1" reloads the redemption records; EventBus registration
 * in onCreate is paired with unregistration in onDestroy.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.DuiHuanAdapter;
import cn.net.selvadex.zhongyinandroid.adapter.JiFenAdapter;
import cn.net.selvadex.zhongyinandroid.bean.CommodityBean;
import cn.net.selvadex.zhongyinandroid.bean.JiFenRecordBean;
import cn.net.selvadex.zhongyinandroid.event.DuiHuanEvent;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.utils.JsonValidator;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的课程-积分
 */

public class MyCourseJiFenActivity extends BaseAutolayoutActivity {

    @BindView(R.id.iv_left_title)
    ImageView mIvLeftTitle;
    @BindView(R.id.tv_title_center)
    TextView mTvTitleCenter;
    @BindView(R.id.iv_right_title)
    ImageView mIvRightTitle;
    @BindView(R.id.tv_fenshu_jifen)
    TextView mTvFenshuJifen;
    @BindView(R.id.ly_myjifen_jifen)
    LinearLayout mLyMyjifenJifen;
    @BindView(R.id.ly_duihuan_jifen)
    LinearLayout mLyDuihuanJifen;
    @BindView(R.id.gv_jifen)
    GridView mGvJifen;
    @BindView(R.id.lv_duihuan_jifen)
    ListView mLvDuihuanJifen;
    @BindView(R.id.iv_icon_jifen)
    ImageView mIvIconJifen;
    @BindView(R.id.tv_fenshu_left_jifen)
    TextView mTvFenshuLeftJifen;
    @BindView(R.id.iv_icon_duihuan)
    ImageView mIvIconDuihuan;
    @BindView(R.id.tv_duihuan_jifen)
    TextView mTvDuihuanJifen;
    @BindView(R.id.iv_bg_jifen)
    ImageView ivBgJifen;

    /**
     * Point total as passed in the launching intent; getData shows it with a unit suffix.
     */
    private String mSort;
    private JiFenAdapter mJiFenAdapter;
    private DuiHuanAdapter mDuiHuanAdapter;
    /**
     * Shared with JiFenAdapter, which is built over this exact instance, so responses must change
     * it in place rather than assign a new list, or the grid would not see the items.
     */
    private List<CommodityBean.DataBean.ListBean> mList = new ArrayList<>();
    /**
     * Shared the same way with DuiHuanAdapter; requestRecordData clears and refills this instance.
     */
    private List<JiFenRecordBean.DataBean.RecordBean> mRecordList = new ArrayList<>();
    @Override
    protected int setLayoutId() {
        return R.layout.activity_course_jifen;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be registered before onMoonEvent can receive a DuiHuanEvent; it stays registered
        // until onDestroy.
        EventBus.getDefault().register(this);
        mImmersionBar.statusBarColor(R.color.black)
                     .fitsSystemWindows(true)
                     .init();

        setTitle();
        getData();
        // Both adapters are created before the requests below are sent, because each response
        // callback calls notifyDataSetChanged on its adapter.
        setGridView();
        setListView();
        setListener();
        requestCommodityData();
        requestRecordData();
    }

    private void setTitle() {
        mTvTitleCenter.setText("积分兑换");
        // Loads a remote background image into ivBgJifen; the header text and title do not wait
        // for it.
        Glide.with(this)
             .load("http://web.app.example/app/weChat/img/jf_bj.png")
             .into(ivBgJifen);
    }

    private void getData() {
        //积分
        mSort = getIntent().getStringExtra("sort");
        // If the intent has no "sort" extra, getStringExtra returns null and the concatenation
        // shows "null" followed by the unit.
        mTvFenshuJifen.setText(mSort+"分贝");
    }

    @Override
    protected void setListener() {
        super.setListener();
        // The activity is the single click listener; onClick tells the three views apart by id.
        mIvLeftTitle.setOnClickListener(this);
        mLyMyjifenJifen.setOnClickListener(this);
        mLyDuihuanJifen.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The two header rows act as tabs: each makes one view VISIBLE and the other GONE, so the
        // hidden one takes no layout space, then setViewColor highlights the matching header.
        switch (v.getId()){
            case R.id.ly_myjifen_jifen:
                mGvJifen.setVisibility(View.VISIBLE);
                mLvDuihuanJifen.setVisibility(View.GONE);
                setViewColor(true);
                break;
            case R.id.ly_duihuan_jifen:
                mGvJifen.setVisibility(View.GONE);
                mLvDuihuanJifen.setVisibility(View.VISIBLE);
                setViewColor(false);
                break;
            case R.id.iv_left_title:
                finish();
                break;
        }
    }

    /**
     * 初始化展示积分列表的GridView以及adapter
     */
    private void setGridView() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        mJiFenAdapter = new JiFenAdapter(this, fragmentManager, mList);
        mGvJifen.setAdapter(mJiFenAdapter);
    }

    /**
     * 兑换记录的ListView以及adapter
     */
    private void setListView() {
        mDuiHuanAdapter = new DuiHuanAdapter(this, mRecordList);
        mLvDuihuanJifen.setAdapter(mDuiHuanAdapter);
    }

    /**
     * gridview和listview切换时的图标和文字颜色
     */
    private void setViewColor(boolean isClick){
        // true highlights the points tab: its icon is red and both of its text views use #de4942,
        // while the exchange tab turns gray with #2b2b2b; false swaps the two.
        if (isClick) {
            mIvIconJifen.setImageResource(R.drawable.iv_jifen_red);
            mTvFenshuLeftJifen.setTextColor(Color.parseColor("#de4942"));
            mTvFenshuJifen.setTextColor(Color.parseColor("#de4942"));
            mIvIconDuihuan.setImageResource(R.drawable.iv_duihuan_gray);
            mTvDuihuanJifen.setTextColor(Color.parseColor("#2b2b2b"));
        }else{
            mIvIconJifen.setImageResource(R.drawable.iv_jifen_gray);
            mTvFenshuLeftJifen.setTextColor(Color.parseColor("#2b2b2b"));
            mTvFenshuJifen.setTextColor(Color.parseColor("#2b2b2b"));
            mIvIconDuihuan.setImageResource(R.drawable.iv_duihuan_red);
            mTvDuihuanJifen.setTextColor(Color.parseColor("#de4942"));
        }
    }

    /**
     * 网络请求  -- 积分兑换详情
     */
    private void requestCommodityData(){
        // Sends oa_id, type and accesstoken from SPUserInfoUtils as query parameters; the body is
        // handed to the StringCallback as one string.
        OkHttpUtils.get()
                   .url("http://203.0.113.1/app/api.php?m=oa&a=commodity")
                   .addParams("oa_id", SPUserInfoUtils.getOa_id())
                   .addParams("type", SPUserInfoUtils.getType())
                   .addParams("accesstoken", SPUserInfoUtils.getToken())
                   .build()
                   .execute(new StringCallback() {
                       @Override
                       public void onError(Call call, Exception e, int id) {
                           Logger.e(e, "commodity request failed");
                           // On failure the error is only logged and shown as a toast; mList and
                           // the grid keep whatever they held.
                           Toast.makeText(MyCourseJiFenActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                       }

                       @Override
                       public void onResponse(String response, int id) {
                           Logger.json(response.toString());
                           JsonValidator jsonValidator = new JsonValidator();
                           // Only bodies that pass JsonValidator are parsed; any other body is
                           // logged above and then dropped without a message.
                           if (jsonValidator.validate(response.toString())) {
                               Gson gson = new Gson();
                               CommodityBean commodityBean = gson.fromJson(response.toString(),
                                       CommodityBean.class);
                               // A status of 1 is the only case that updates the grid; any other
                               // status leaves it unchanged.
                               if (commodityBean.getStatus() ==1) {
                                   List<CommodityBean.DataBean.ListBean> list = commodityBean.getData()
                                                                                             .getList();
                                   // Items are added to the shared list in place, then the adapter
                                   // is told to redraw.
                                   mList.addAll(list);
                                   mJiFenAdapter.notifyDataSetChanged();
                               }
                           }

                       }
                   });
    }

    /**
     * 网络请求  -- 兑换记录
     */
    private void requestRecordData() {
        OkHttpUtils.get()
                   .url("http://203.0.113.1/app/api.php?m=oa&a=record")
                   .addParams("oa_id", SPUserInfoUtils.getOa_id())
                   .addParams("type", SPUserInfoUtils.getType())
                   .addParams("accesstoken", SPUserInfoUtils.getToken())
                   .build()
                   .execute(new StringCallback() {
                       @Override
                       public void onError(Call call, Exception e, int id) {
                           Logger.e(e, "record request failed");
                           Toast.makeText(MyCourseJiFenActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                       }

                       @Override
                       public void onResponse(String response, int id) {
                           // Logs the body as JSON before it is validated, so the log shows even
                           // bodies that are then dropped.
                           Logger.json(response.toString());
                           JsonValidator jsonValidator = new JsonValidator();
                           if (jsonValidator.validate(response.toString())) {
                               Gson gson = new Gson();
                               JiFenRecordBean recordBean = gson.fromJson(response.toString(),
                                       JiFenRecordBean.class);
                               // As with the commodity request, only status 1 updates the list.
                               if (recordBean.getStatus() == 1) {
                                   List<JiFenRecordBean.DataBean.RecordBean> record =recordBean.getData().getRecord();
                                   // Clearing before adding makes each call replace the records,
                                   // so a reload from onMoonEvent shows the current set rather
                                   // than old and new rows together.
                                   if (mRecordList != null) {
                                       mRecordList.clear();
                                   }
                                   mRecordList.addAll(record);
                                   mDuiHuanAdapter.notifyDataSetChanged();
                               }
                           }
                       }
                   });
    }

    /**
     * 接收EventBus回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(DuiHuanEvent event) {
        // Only message "1" triggers a reload; any other message is ignored.
        if (event.getMessage().equals("1")) {
            requestRecordData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so EventBus drops its reference to the finished
        // activity and stops delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
