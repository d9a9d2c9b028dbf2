/*
 * Lists one teacher's scheduled lessons for a given date and lets a lesson that took place open in
 * a bottom dialog. onCreate reads the date, phone and isData extras and builds FenTiaoPLAdapter
 * over mList. It then calls requestData, which fetches calendar_info with the stored token and
 * type and replaces mList's contents on success. The order matters: the adapter receives isData,
 * and requestData needs the extras as query parameters and calls notifyDataSetChanged on the
 * adapter. The activity stays registered with EventBus until onDestroy, and a FenTiaoEvent whose
 * pinglun is "true" repeats the request.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.FenTiaoPLAdapter;
import cn.net.selvadex.zhongyinandroid.bean.CalenderInfoBean;
import cn.net.selvadex.zhongyinandroid.event.FenTiaoEvent;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.widget.dialog.BottomDialogFragment;
import cn.net.selvadex.zhongyinandroid.utils.JsonValidator;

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

public class MyTeacherFentiaoPingLunActivity extends FragmentActivity implements View.OnClickListener {
    private ImageView iv_back_title;
    private ListView mLvFentiaoPinglun;
    /**
     * Handed to the adapter by reference, so clearing and refilling it in place is how new data
     * reaches the list view.
     */
    private List<CalenderInfoBean.DataBean.DayInfoBean> mList = new ArrayList<>();
    private TextView tv_center_title;
    private ImageView iv_share_title;
    private RelativeLayout rl_title;
    private FenTiaoPLAdapter mFenTiaoPLAdapter;
    /**
     * Date sent as cla_time.
     */
    private String mData;
    /**
     * Teacher phone sent as teacher_tel.
     */
    private String mPhone;
    /**
     * Passed unchanged to the adapter.
     */
    private String isData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fentiao);
        // Pairs with the unregister in onDestroy. Without it, FenTiaoEvent would never reach
        // onMoonEvent and the list would not refresh.
        EventBus.getDefault().register(this);
        mLvFentiaoPinglun = (ListView) findViewById(R.id.lv_fentiao_pinglun);
        iv_back_title = (ImageView) findViewById(R.id.iv_back_title);
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        iv_share_title = (ImageView) findViewById(R.id.iv_share);
        tv_center_title = (TextView) findViewById(R.id.tv_center_title);
        //设置标题布局
        setTitle();
        getData();
        setListener();
        //设置 适配器
        setAdapter();
        requestData();
    }

    //设置标题布局
    private void setTitle() {
        iv_share_title.setVisibility(View.GONE);
        // rl_title is hidden and tv_center_title carries the title.
        rl_title.setVisibility(View.GONE);
        //设置 标题
        tv_center_title.setVisibility(View.VISIBLE);
        tv_center_title.setText("教师排课评价表");
    }

    //得到数据
    private void getData() {
        Intent intent = getIntent();
        mData = intent.getStringExtra("data");
        mPhone = intent.getStringExtra("phone");
        isData = intent.getStringExtra("isData");

    }


    //设置 点击事件
    private void setListener() {
        iv_back_title.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back_title:
                finish();
                break;
        }
    }

    private void setAdapter() {
        mFenTiaoPLAdapter = new FenTiaoPLAdapter(this, mList,isData);
        mLvFentiaoPinglun.setAdapter(mFenTiaoPLAdapter);
        mLvFentiaoPinglun.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only entries whose is_type is "1" open the dialog. Any other value, for example
                // "0", shows the not-taught toast instead.
                if (mList.get(position).getIs_type().equals("1")){
                    FragmentManager fm = getSupportFragmentManager();
                    BottomDialogFragment editNameDialog = new BottomDialogFragment();
                    // The dialog receives the tapped DayInfoBean itself, not a copy made here.
                    editNameDialog.setData(mList.get(position));
                    editNameDialog.show(fm, "fragment_bottom_dialog");
                }else {
                    MyToast.show(MyApplication.appContext,"未上课");
                }

            }
        });
    }

    private void requestData() {
        OkHttpUtils.get()
                .url("http://203.0.113.10/gywl/api.php?m=oa&a=calendar_info")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("cla_time",mData)
                .addParams("teacher_tel",mPhone)
                .addParams("type",SPUserInfoUtils.getType())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure leaves the current list untouched.
                MyToast.show(MyApplication.appContext,"网络异常,稍后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.json(response.toString());
                JsonValidator jsonValidator = new JsonValidator();
                // A body that is not valid JSON gets the same toast as a network error.
                boolean validate = jsonValidator.validate(response.toString());
                if (validate){
                    CalenderInfoBean calenderInfoBean = new Gson().fromJson(response.toString(), CalenderInfoBean.class);
                    // A status other than 1 leaves the list as it was, with no message.
                    if (calenderInfoBean.getStatus() == 1){
                         List<CalenderInfoBean.DataBean.DayInfoBean> day_info = calenderInfoBean.getData().getDay_info();

                        // Contents are replaced rather than appended, so a refresh triggered by an
                        // event does not duplicate entries.
                        if (mList != null) mList.clear();
                        mList.addAll(day_info);

                        mFenTiaoPLAdapter.notifyDataSetChanged();

                    }
                }else {
                    MyToast.show(MyApplication.appContext,"网络异常,稍后重试");
                }
            }
        });
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so requestData is started from there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(FenTiaoEvent event){
        // Any other pinglun value is ignored.
        if (event.getPinglun().equals("true")){
            //重新请求数据
            requestData();
        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering removes the bus's reference to the finished activity.
        EventBus.getDefault().unregister(this);
    }
}
