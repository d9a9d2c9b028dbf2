/*
 * Lists teaching live sessions. onCreate binds the header and list, attaches a KLiveAdapter over
 * the shared mList, and fires one GET request with the saved access token. A status-1 JSON reply
 * with a non-empty list replaces mList's contents and refreshes the adapter. An empty or null
 * list, or a network error, hides the list and shows the empty-state text.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.KLiveAdapter;
import cn.net.selvadex.zhongyinandroid.bean.LiveKaiBean;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.widget.MyListView;
import cn.net.selvadex.zhongyinandroid.utils.JsonValidator;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 授课直播列表
 */

public class KaiboActivity extends Activity implements View.OnClickListener {
    private ImageView iv_back;
    private TextView tv_title;
    private MyListView mLv_live_kaibo;
    private KLiveAdapter mKLiveAdapter;
    /**
     * Created once and only changed in place with clear and addAll, so the instance handed to
     * KLiveAdapter in onCreate is the one the callback fills.
     */
    private List<LiveKaiBean.DataBean.ListBean> mList = new ArrayList<>();
    private TextView mTv_null_kaibo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kaibo);
        iv_back = (ImageView) findViewById(R.id.header_back);
        tv_title = (TextView) findViewById(R.id.header_title);
        mLv_live_kaibo = (MyListView) findViewById(R.id.lv_live_kaibo);
        mTv_null_kaibo = (TextView) findViewById(R.id.tv_null_kaibo);

        // The adapter starts over the empty mList, so the list shows no rows until a response
        // arrives.
        mKLiveAdapter = new KLiveAdapter(this,mList);
        mLv_live_kaibo.setAdapter(mKLiveAdapter);
        iv_back.setOnClickListener(this);
        tv_title.setText("授课直播列表");
        //请求数据
        requestData();
    }

    /**
     * 请求数据
     */
    private void requestData() {
        OkHttpUtils.get().url("http://203.0.113.10/gywl/api.php?m=course&a=zb_live")
                .addParams("accesstoken",SPUserInfoUtils.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mLv_live_kaibo.setVisibility(View.GONE);
                        mTv_null_kaibo.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response.toString());
                        //看看是不是json
                        JsonValidator jsonValidator = new JsonValidator();
                        // Only a body that passes JSON validation is parsed; invalid JSON or a
                        // status other than 1 changes no view, so the list stays visible with its
                        // current rows.
                        if (jsonValidator.validate(response.toString())){
                            LiveKaiBean liveKaiBean = new Gson().fromJson(response.toString(), LiveKaiBean.class);
                            if (liveKaiBean.getStatus() ==1){
                                List<LiveKaiBean.DataBean.ListBean> list = liveKaiBean.getData().getList();
                                // null and zero size are treated alike: both switch to the
                                // empty-state text.
                                if (list ==null ||list.size()==0) {
                                    mLv_live_kaibo.setVisibility(View.GONE);
                                    mTv_null_kaibo.setVisibility(View.VISIBLE);
                                }else {
                                    // Clearing first makes each successful response replace, not
                                    // append to, the rows shown.
                                    mList.clear();
                                    mList.addAll(list);
                                    mKLiveAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                });
    }


    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener, so header_back is the one id
        // handled.
        switch (v.getId()){
            case R.id.header_back:
                finish();
                break;
        }
    }
}
