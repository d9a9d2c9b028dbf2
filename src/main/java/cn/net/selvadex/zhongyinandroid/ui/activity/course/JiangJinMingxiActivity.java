/*
 * Shows a list of detail rows fetched once when the activity is created. onCreate sets up the
 * title and back listener and binds a JiangjinMingxiAdapter to mList. It then sends a GET with the
 * stored oa_id, type and token. A valid JSON reply with status 1 replaces mList's contents and
 * refreshes the adapter. A network error shows a toast, while an unparsable reply or any other
 * status leaves the list unchanged.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.JiangjinMingxiAdapter;
import cn.net.selvadex.zhongyinandroid.adapter.JiangjinMingxiBean;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.utils.JsonValidator;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class JiangJinMingxiActivity extends BaseAutolayoutActivity {

    @BindView(R.id.iv_left_title)
    ImageView ivLeftTitle;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.iv_right_title)
    ImageView ivRightTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.tv_right_title2)
    TextView tvRightTitle2;
    @BindView(R.id.lv_mingxi_jiangjin)
    ListView lvMingxiJiangjin;
    private JiangjinMingxiAdapter jiangjinMingxiAdapter;
    /**
     * Shared with the adapter and refilled in place by requestData with clear and addAll, never
     * reassigned.
     */
    private List<JiangjinMingxiBean.DataBean.ListBean> mList = new ArrayList<JiangjinMingxiBean.DataBean.ListBean>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mingxi_jiangjin;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).init();

        // The back image is wired here directly, and onClick finishes the activity for it.
        ivLeftTitle.setOnClickListener(this);
        setTitle();
        // The adapter is attached before the request starts, so the reply only has to fill mList
        // and notify.
        jiangjinMingxiAdapter = new JiangjinMingxiAdapter(this, mList);
        lvMingxiJiangjin.setAdapter(jiangjinMingxiAdapter);
        // Called only from onCreate, so the list does not reload when the user returns to this
        // screen.
        requestData();

    }


    private void setTitle() {
        tvTitleCenter.setText("奖金明细");
    }

    //网络请求获取数据
    private void requestData() {
        OkHttpUtils
                .get()
                .url("http://203.0.113.10/gywl/api.php?m=oa&a=order_info")
                .addParams("oa_id", SPUserInfoUtils.getOa_id())
                .addParams("type", SPUserInfoUtils.getType())
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only transport failures give feedback here. Replies that fail validation
                        // or carry a status other than 1 are dropped without a message.
                        Toast.makeText(JiangJinMingxiActivity.this, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response.toString());
                        JsonValidator jsonValidator = new JsonValidator();
                        // Validation runs before Gson so malformed text never reaches fromJson.
                        if (jsonValidator.validate(response.toString())) {
                            JiangjinMingxiBean jiangjinMingxiBean = new Gson().fromJson(response.toString(), JiangjinMingxiBean.class);
                            if (jiangjinMingxiBean.getStatus() == 1) {
                                List<JiangjinMingxiBean.DataBean.ListBean> list = jiangjinMingxiBean.getData().getList();
                                if (mList != null) {
                                    mList.clear();
                                }
                                // getList must be non-null when status is 1, or addAll throws.
                                mList.addAll(list);
                                jiangjinMingxiAdapter.notifyDataSetChanged();
                            }

                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the back image id is acted on, and other ids fall through to default.
        switch (v.getId()) {

            case R.id.iv_left_title:
                finish();
                break;
            default:
                break;
        }

    }
}
