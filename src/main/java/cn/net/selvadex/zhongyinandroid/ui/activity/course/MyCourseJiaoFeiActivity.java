/*
 * Lists the user's payment records, loaded by one GET request that sends the same user parameters
 * as the other course screens. onCreate sets the title, binds JiaoFeiAdapter to mList, and then
 * sends the request. A successful body is parsed into JiaoFeiBean, whose list is a string-keyed
 * map, and each map value is added to mList. On a network error the empty-state text view shows an
 * error message instead. toMap is a separate helper that turns a JSON object's top-level entries
 * into a string map.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.JiaoFeiAdapter;
import cn.net.selvadex.zhongyinandroid.bean.JiaoFeiBean;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.utils.JsonValidator;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的课程 -- 缴费记录
 */

public class MyCourseJiaoFeiActivity extends BaseAutolayoutActivity {

    @BindView(R.id.iv_left_title)
    ImageView mIvLeftTitle;
    @BindView(R.id.tv_title_center)
    TextView mTvTitleCenter;
    @BindView(R.id.iv_right_title)
    ImageView mIvRightTitle;
    @BindView(R.id.lv_jiaofei)
    ListView mLvJiaofei;
    @BindView(R.id.tv_null_jiaofei)
    TextView mTvNullJiaofei;

    private JiaoFeiAdapter mJiaoFeiAdapter;
    /**
     * The adapter is built over this instance, so records must be added to it in place for the
     * list view to show them.
     */
    private ArrayList<JiaoFeiBean.DataBean.Actor> mList = new ArrayList<>();
    @Override
    protected int setLayoutId() {
        return R.layout.activity_jiaofei_course;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar.statusBarColor(R.color.black)
                     .fitsSystemWindows(true)
                     .init();

        setTitle();
        getData();
        // The adapter is set before requestData so that the response callback has an adapter to
        // notify.
        setListView();
        requestData();
    }

    private void setTitle() {
        mTvTitleCenter.setText("缴费记录");
    }

    private void getData() {
    }

    private void setListView() {
        mJiaoFeiAdapter = new JiaoFeiAdapter(this, mList);
        mLvJiaofei.setAdapter(mJiaoFeiAdapter);
    }

    @Override
    protected void setListener() {
        super.setListener();
        // The back arrow is the only view wired to onClick here.
        mIvLeftTitle.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_left_title:
                finish();
                break;
        }
    }

    /**
     * 缴费记录数据请求
     */
    private void requestData() {
        OkHttpUtils.get()
                   .url("http://203.0.113.1/app/api.php?m=oa&a=renew")
                   .addParams("oa_id", SPUserInfoUtils.getOa_id())
                   .addParams("type", SPUserInfoUtils.getType())
                   .addParams("accesstoken", SPUserInfoUtils.getToken())
                   .build()
                   .execute(new StringCallback() {
                       @Override
                       public void onError(Call call, Exception e, int id) {
                           // Reuses the empty-state view to report the failure and makes it
                           // visible; the list is left as it was.
                           mTvNullJiaofei.setText("网络异常,稍后重试");
                           mTvNullJiaofei.setVisibility(View.VISIBLE);
                       }

                       @Override
                       public void onResponse(String response, int id) {
                           Logger.json(response.toString());
                           JsonValidator jsonValidator = new JsonValidator();
                           // Bodies that fail JsonValidator are ignored, and the empty-state view
                           // stays as it is.
                           if (jsonValidator.validate(response.toString())) {
                               Gson gson = new Gson();
                               JiaoFeiBean jiaoFeiBean = gson.fromJson(response.toString(),
                                       JiaoFeiBean.class);

                               // The server sends the records as a JSON object keyed by string,
                               // which Gson reads into a HashMap. The rows therefore follow
                               // HashMap key order, which need not match the order in the JSON.
                               HashMap<String, JiaoFeiBean.DataBean.Actor> map = jiaoFeiBean
                                       .getData()
                                       .getList();

                               for (String key : map.keySet()) {
                                   mList.add(map.get(key));
                                   mJiaoFeiAdapter.notifyDataSetChanged();
                               }
                           }
                       }
                   });
    }

    /**
     * Each top-level key is read with JSONObject.getString, which turns non-string values into
     * text. For {"a":1,"b":{"c":2}} the result maps "a" to "1" and "b" to "{"c":2}". Input that is
     * not a JSON object throws JSONException from the constructor.
     */
    public static Map toMap(String jsonString) throws JSONException {
        JSONObject jsonObject = new JSONObject(jsonString);

        Map<String, String> result       = new HashMap<>();
        Iterator            iterator     = jsonObject.keys();
        String              key          = null;
        String              value        = null;

        while (iterator.hasNext()) {
            key   = (String) iterator.next();
            value = jsonObject.getString(key);

            result.put(key, value);
        }
        return result;
    }
}
