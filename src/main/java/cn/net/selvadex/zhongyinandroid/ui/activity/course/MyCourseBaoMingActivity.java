/*
 * Shows the details of one course, fetched from the server by the id passed in the launching
 * intent, and lets the user go back, open a sign-up screen or open a reservation screen. onCreate
 * reads the id, then posts it with the saved access token. The response callback fills the text
 * and image views and stores the returned items in mList. onClick reads the first stored item to
 * pass its id and title on to the next screen. So both forward buttons stay inert until a
 * successful response has been stored.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.BaoMingBean;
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

public class MyCourseBaoMingActivity extends BaseAutolayoutActivity {
    @BindView(R.id.iv_left_title)
    ImageView mIvLeftTitle;
    @BindView(R.id.tv_title_center)
    TextView mTvTitleCenter;
    @BindView(R.id.iv_right_title)
    ImageView mIvRightTitle;
    @BindView(R.id.iv_img_baoming)
    ImageView mIvImgBaoming;
    @BindView(R.id.tv_class_name_baoming)
    TextView mTvClassNameBaoming;
    @BindView(R.id.tv_class_intro_baoming)
    TextView mTvClassIntroBaoming;
    @BindView(R.id.tv_address_baoming)
    TextView mTvAddressBaoming;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.iv_yuyue_baoming)
    ImageView mIvYuyueBaoming;
    @BindView(R.id.iv_baoming_baoming)
    ImageView mIvBaomingBaoming;
    @BindView(R.id.tv_shape_baoming)
    TextView mTvShapeBaoming;
    @BindView(R.id.tv_time_baoming)
    TextView mTvTimeBaoming;
    /**
     * Taken from the intent's "cid" extra and sent as the "id" request parameter; it is null if
     * the extra is absent.
     */
    private String mCid;
    /**
     * Starts empty and grows only in a successful response callback. onClick reads index 0, so the
     * buttons do nothing before that callback, after a failed request, or when the server returns
     * no items.
     */
    private List<BaoMingBean.DataBean.ListBean> mList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_course_baoming;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).init();
        setTitle();
        // Must run before requestData, because the request reads mCid.
        getData();
        requestData();
    }

    private void setTitle() {
        mTvTitleCenter.setText("少儿芭蕾舞基础班体验课");
    }

    private void getData() {
        mCid = getIntent().getStringExtra("cid");

    }

    @Override
    protected void setListener() {
        super.setListener();
        mIvLeftTitle.setOnClickListener(this);
        mIvYuyueBaoming.setOnClickListener(this);
        mIvBaomingBaoming.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_left_title:
                finish();
                break;
            // The sign-up screen is opened on top of this one, which stays on the back stack.
            case R.id.iv_baoming_baoming:
                Intent intent = new Intent(MyCourseBaoMingActivity.this,MyCourseHeYueActivity.class);
                if (mList != null&&mList.size()!=0) {
                    intent.putExtra("cid",mList.get(0).getId());
                    intent.putExtra("cname",mList.get(0).getTitle());
                    startActivity(intent);
                }
                break;
            // The reservation path finishes this screen after launching the next one, so pressing
            // back from there skips this page.
            case R.id.iv_yuyue_baoming:
                Intent intent2 = new Intent(MyCourseBaoMingActivity.this,MyCourseTiYanBiaoActivity.class);
                if (mList != null&&mList.size()!=0) {
                    intent2.putExtra("cid",mList.get(0).getId());
                    intent2.putExtra("cname",mList.get(0).getTitle());
                    startActivity(intent2);
                    finish();
                }
                break;
            default:
                break;
        }
    }
    /**
     * Uses only the first list element. `type` is the server's reservation flag, compared as the
     * string "1".
     */
    private void setInfoView(String type,List<BaoMingBean.DataBean.ListBean> list) {
        mTvClassNameBaoming.setText(list.get(0).getTitle());
        mTvClassIntroBaoming.setText(list.get(0).getIntro());
        mTvShapeBaoming.setText("授课形式: "+list.get(0).getShape());
        mTvTimeBaoming.setText("授课时间: "+list.get(0).getS_time());
        // The image path from the server is appended to a fixed base URL.
        Glide.with(this).load("http://203.0.113.10/gywl/"+list.get(0).getImg()).into(mIvImgBaoming);
        // An existing reservation disables the reserve button
        if (type != null&&type.equals("1")) {
            mIvYuyueBaoming.setImageResource(R.drawable.bg_yiyuyue_baoming);
            mIvYuyueBaoming.setClickable(false);
        }
    }
    /**
     * Sends the saved access token and the course id as form parameters. The view updates and
     * mList filling happen in the callback, not here.
     */
    private void requestData() {
        OkHttpUtils.post().url("http://203.0.113.10/gywl/api.php?m=bespoke&a=getinfo")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("id", mCid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only a toast is shown. mList stays empty, so the forward buttons remain
                        // inert.
                        Toast.makeText(MyCourseBaoMingActivity.this, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response.toString());
                        JsonValidator jsonValidator = new JsonValidator();
                        // A body that fails JSON validation is dropped with no message, so Gson
                        // never parses malformed text.
                        if (jsonValidator.validate(response.toString())) {
                            BaoMingBean mBaoMingBean = new Gson().fromJson(response.toString(), BaoMingBean.class);
                            // Any status other than 1 is also ignored silently. The views keep
                            // their layout defaults, except the title set in setTitle.
                            if (mBaoMingBean.getStatus() == 1) {
                                String bespoke_type = mBaoMingBean.getData().getBespoke_type();
                                List<BaoMingBean.DataBean.ListBean> list = mBaoMingBean.getData().getList();
                                setInfoView(bespoke_type,list);
                                // The views are filled before the items are stored. Storing them
                                // is what makes the forward buttons take effect.
                                mList.addAll(list);
                            }
                        }
                    }
                });

    }
}
