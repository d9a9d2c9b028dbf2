/*
 * Shows a ranking screen. It holds two duration texts passed in by the launching screen, a header
 * block for the current user's own row, a list of other entries, and a button on iv_zan_bang tied
 * to that row. onCreate reads the extras, fills the title and duration texts, starts the ranking
 * request and attaches an adapter over mList. The response stores the user's row in the row field,
 * fills the header from it, and swaps the new entries into mList. requestZan later reads that same
 * row for its id and count.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.PaihangBangAdapter;
import cn.net.selvadex.zhongyinandroid.bean.MyResponse;
import cn.net.selvadex.zhongyinandroid.bean.PaihangBangBean;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.GetHeadImgUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.widget.CustomRoundView;
import cn.net.selvadex.zhongyinandroid.utils.JsonValidator;
import cn.net.selvadex.zhongyinandroid.utils.Utils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PaiHangBangActivity extends BaseAutolayoutActivity {


    @BindView(R.id.tv_paihang)
    TextView tvPaihang;
    @BindView(R.id.tv_shichang)
    TextView tvShichang;
    @BindView(R.id.iv_head)
    CustomRoundView ivHead;
    @BindView(R.id.tv_name1_bang)
    TextView tvName1Bang;
    @BindView(R.id.tv_name2_bang)
    TextView tvName2Bang;
    @BindView(R.id.tv_name3_bang)
    TextView tvName3Bang;
    @BindView(R.id.tv_name4_bang)
    TextView tvName4Bang;
    @BindView(R.id.iv_zan_bang)
    ImageView ivZanBang;
    @BindView(R.id.lv_paihang)
    ListView lvPaihang;
    @BindView(R.id.iv_left_title)
    ImageView ivLeftTitle;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.iv_right_title)
    ImageView ivRightTitle;
    @BindView(R.id.ly_xinxi)
    LinearLayout lyXinxi;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.tv_right_title2)
    TextView tvRightTitle2;
    @BindView(R.id.tv_paihang_yue)
    TextView tvPaihangYue;
    @BindView(R.id.tv_shichan_yue)
    TextView tvShichanYue;
    /**
     * These are the display strings from the time and last_time extras, shown in tvShichang and
     * tvShichanYue.
     */
    private String time;
    private String last_time;
    private PaihangBangAdapter paihangBangAdapter;
    /**
     * This is the backing list shared with paihangBangAdapter. It is cleared and refilled in
     * place, so the adapter always holds this same instance.
     */
    private List<PaihangBangBean.DataBean.ListBean> mList = new ArrayList<>();
    /**
     * Holds the current user's row from the last successful ranking response. It is null until
     * then, which is why onClick ignores the button before data arrives.
     */
    private PaihangBangBean.DataBean.RowBean row;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_paihangbang;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar.statusBarColor(R.color.black)
                .fitsSystemWindows(true).init();

        // getData must come before setTitle, which displays the two extras it stores.
        getData();

        setTitle();

        // The adapter is attached after the request starts. The response callback calls
        // notifyDataSetChanged on it, so this order relies on the response arriving after onCreate
        // has returned.
        requestData();

        //排行榜布局
        paihangBangAdapter = new PaihangBangAdapter(this, mList);
        lvPaihang.setAdapter(paihangBangAdapter);
    }

    private void setTitle() {
        tvTitleCenter.setText("练习时长排行榜");
        tvShichang.setText(time);

        tvShichanYue.setText(last_time);
    }

    private void getData() {
        //获取传递来的练习时长
        Intent intent = getIntent();
        time = intent.getStringExtra("time");
        last_time = intent.getStringExtra("last_time");
    }


    @Override
    protected void setListener() {
        super.setListener();
        ivLeftTitle.setOnClickListener(this);
        ivZanBang.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_zan_bang:
                if (row != null) {
                    requestZan(row.getId());
                }
                break;
            case R.id.iv_left_title:
                finish();
                break;
        }
    }

    /**
     * Fills the header block only when the row has a ranking, and otherwise hides it. The duration
     * is treated as seconds: for example, "90" becomes 90000 milliseconds before Utils.formatTimes
     * formats it, and the minutes suffix is appended. tvName4Bang shows getPrice, the same value
     * requestZan later increments.
     */
    private void setView(PaihangBangBean.DataBean.RowBean row) {
        if (row.getRanking() != null) {
            //显示
            lyXinxi.setVisibility(View.VISIBLE);

            tvName1Bang.setText("NO." + row.getRanking());
            tvName2Bang.setText(row.getName());
            tvName3Bang.setText(Utils.formatTimes(Long.valueOf(row.getDuration()) * 1000) + "分钟");
            tvName4Bang.setText(row.getPrice());

            RequestOptions requestOptions1 = new RequestOptions();
            //手动设置预览图
            requestOptions1.placeholder(R.drawable.my_head_default);
            // The avatar path comes from GetHeadImgUtils for the row's app id and is appended to
            // the server's avatar folder. The default head drawable is shown while Glide loads it.
            Glide.with(MyApplication.appContext).load("http://203.0.113.10/gywl/data/avatar/" + GetHeadImgUtils.getimagPath(row.getApp_id())).apply(requestOptions1).into(ivHead);

        } else {
            lyXinxi.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the ranking with only the stored user type and token, so the result does not depend
     * on any course extras.
     */
    private void requestData() {
        OkHttpUtils
                .get()
                .url("http://203.0.113.10/gywl/api.php?m=oa&a=stu_live_ranking")
                .addParams("type", SPUserInfoUtils.getType())
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        lyXinxi.setVisibility(View.GONE);
                        MyToast.show(MyApplication.appContext, "排行榜加载失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response.toString());

                        JsonValidator jsonValidator = new JsonValidator();
                        if (jsonValidator.validate(response.toString())) {

                            Gson gson = new Gson();
                            PaihangBangBean paihangBangBean = gson.fromJson(response.toString(), PaihangBangBean.class);
                            // The row is kept in the field before setView runs, so the button
                            // handler can later send its id and increment its count.
                            row = paihangBangBean.getData().getRow();
                            setView(row);
                            List<PaihangBangBean.DataBean.ListBean> list = paihangBangBean.getData().getList();
                            // Clearing and then adding keeps the list instance the adapter was
                            // built with. Assigning a new list to mList would leave the adapter
                            // showing the old entries.
                            if (mList != null) {
                                mList.clear();
                            }
                            mList.addAll(list);

                            //刷新
                            paihangBangAdapter.notifyDataSetChanged();

                        } else {
                            lyXinxi.setVisibility(View.GONE);
                        }

                    }
                });

    }


    /**
     * Sends the row's id with state "1", plus the stored oa_id, user type and token. On status 1
     * it shows a toast, swaps the button image to the grey drawable, and shows the row's count
     * plus one, so "12" becomes "13". Another status shows a failure toast, while network errors
     * and invalid JSON show nothing at all.
     */
    private void requestZan(String id) {
        OkHttpUtils
                .get()
                .url("http://203.0.113.10/gywl/api.php?m=oa&a=praise")
                .addParams("oa_id", SPUserInfoUtils.getOa_id())
                .addParams("type", SPUserInfoUtils.getType())
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("state", "1")
                .addParams("id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response.toString());

                        JsonValidator jsonValidator = new JsonValidator();
                        if (jsonValidator.validate(response.toString())) {

                            Gson gson = new Gson();
                            MyResponse myResponse = gson.fromJson(response.toString(), MyResponse.class);
                            if (myResponse.status == 1) {
                                MyToast.show(MyApplication.appContext, "点赞成功");

                                //更换不能点赞图标
                                ivZanBang.setImageDrawable(getResources().getDrawable(R.drawable.iv_zan_gray_bang));

                                //赞加1
                                tvName4Bang.setText(String.valueOf(Integer.parseInt(row.getPrice()) + 1));


                            } else {
                                MyToast.show(MyApplication.appContext, "点赞失败");
                            }

                        }

                    }
                });

    }

}
