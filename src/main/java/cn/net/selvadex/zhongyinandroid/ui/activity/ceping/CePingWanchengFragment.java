/*
 * Shows the result page of an evaluation and loads its data. When the view is created, it attaches
 * an adapter over `mList`, sends one GET request built from the static `CePingGlobal` fields, and
 * registers click listeners. On a response with status 1, it fills the header: the masked user
 * name, two titles and a read-only star rating. It then stores `score`, pops up the centre dialog
 * and replaces the list contents in place. A row tap opens `DetailActivity` for that row, the
 * invite button reopens the dialog once a score exists, and the plan button moves on to
 * `CepingGuanjiaActivity` and finishes the host activity.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.ceping;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.CePingWanchengdapter;
import cn.net.selvadex.zhongyinandroid.bean.CePingTijiaoBean;
import cn.net.selvadex.zhongyinandroid.global.CePingGlobal;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.zhaosheng.DetailActivity;
import cn.net.selvadex.zhongyinandroid.ui.widget.dialog.CenterDialogView;
import cn.net.selvadex.zhongyinandroid.ui.widget.ratingbar.ThreeLevelRatingBarXingView;
import cn.net.selvadex.zhongyinandroid.utils.JsonValidator;
import cn.net.selvadex.zhongyinandroid.utils.StringUtils;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 测评完成页
 */
public class CePingWanchengFragment extends Fragment implements View.OnClickListener {
    private View mRootView;
    private Unbinder bind;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.ratingTotal_xing)
    ThreeLevelRatingBarXingView ratingTotalXing;
    @BindView(R.id.lv_yuanxiao)
    ListView lvYuanxiao;
    /**
     * One list instance is shared by reference with the adapter and the centre dialog. It is
     * cleared and refilled rather than reassigned, so the adapter keeps reading the same object,
     * and row clicks index into it by position.
     */
    private List<CePingTijiaoBean.DataBean.ListBean> mList = new ArrayList<>();
    private CePingWanchengdapter cePingWanchengdapter;
    @BindView(R.id.iv_yaoqing_ceping)
    ImageView ivYaoqingCeping;
    @BindView(R.id.iv_guihua)
    ImageView ivGuihua;
    /**
     * This stays null until the first successful response reaches `setView`. The invite button
     * checks it before showing the dialog.
     */
    private String score;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_wancheng_ceping, container, false);
        // Binding happens here, before `onViewCreated` runs, because `setAdapter` and
        // `setListener` use the bound `ListView` and `ImageView` fields.
        bind = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is attached before the request is sent, so `notifyDataSetChanged` in
        // `onResponse` always has an adapter to refresh.
        setAdapter();
        requestData();
        setListener();
    }

    private void setListener() {
        ivYaoqingCeping.setOnClickListener(this);
        ivGuihua.setOnClickListener(this);
    }

    private void setAdapter() {
        // The adapter gets `mList` itself, not a copy, so later `clear`/`addAll` calls on `mList`
        // show up after a notify.
        cePingWanchengdapter = new CePingWanchengdapter(getActivity(), mList);
        lvYuanxiao.setAdapter(cePingWanchengdapter);
        lvYuanxiao.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), DetailActivity.class);
                // Position `i` indexes `mList` directly because the adapter is built on that same
                // list. The row's id, title and image are passed to the detail screen as `"id"`,
                // `"title"` and `"logo_url"` extras.
                intent.putExtra("id", mList.get(i).getId());
                intent.putExtra("title", mList.get(i).getTitle());
                intent.putExtra("logo_url", mList.get(i).getImg());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_yaoqing_ceping:
                // Before the first successful load `score` is null, and the tap does nothing.
                if (score != null) initDialog();
                break;
            case R.id.iv_guihua:
                // The serve request is sent without waiting. This activity is then replaced by
                // `CepingGuanjiaActivity`, and both callbacks of that request are empty.
                requestGuanjia();
                startActivity(new Intent(getActivity(), CepingGuanjiaActivity.class));
                getActivity().finish();
                break;
        }
    }

    private void setView(CePingTijiaoBean.DataBean.TitleBean title) {
        // An empty stored user name falls back to the nickname. Otherwise the user name is treated
        // as a phone number and masked: for example, "13812345678" keeps indices 0–2 and 7 onward,
        // giving "138****5678".
        if (StringUtils.isEmpty(SPUserInfoUtils.getUserName())) {
            tvName1.setText(SPUserInfoUtils.getNickName());
        } else {
            String phone = SPUserInfoUtils.getUserName();
            tvName1.setText(phone.substring(0, 3) + "****" + phone.substring(7, phone.length()));    // **** 代表要替换的字符串
        }
        score = title.getScore();
        tvName2.setText(title.getTitle());
        tvName3.setText(title.getTitle1());
        ratingTotalXing.setClickable(false);
        // The score string is parsed as a float, for example "3.5" becomes 3.5f. A non-numeric
        // score throws `NumberFormatException` here.
        ratingTotalXing.setRating(Float.parseFloat(String.valueOf(title.getScore())));//设置评价
        // The dialog pops up automatically after every successful load, in addition to the invite
        // button.
        initDialog();
    }

    /**
     * 弹出中间框
     */
    private void initDialog() {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_center_ceping, null, false);
        // The dialog receives the shared `mList` reference and the current `score` string.
        CenterDialogView centerDialogView = new CenterDialogView(getActivity(), inflate, false,
                false, mList, score);
        centerDialogView.show();
    }

    /**
     * Every query value except the token comes from static fields on `CePingGlobal`. `mTiDuiNum`
     * is sent as its decimal string under `"score"`.
     */
    private void requestData() {
        OkHttpUtils
                .get()
                .url("http://203.0.113.1/gywl/api.php?m=information&a=fraction")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("cid", CePingGlobal.mJiPosition)
                .addParams("district", CePingGlobal.mAddress)
                .addParams("deuce", CePingGlobal.mDeuce)//文理
                .addParams("score", String.valueOf(CePingGlobal.mTiDuiNum))
                .addParams("school", CePingGlobal.mYuanXiao)
                .addParams("city", CePingGlobal.mCity)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure toast is shown only while the fragment is attached and its
                        // views are still bound.
                        if (getActivity() != null && tvName1 != null) {
                            Toast.makeText(getActivity(), "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The response may arrive after `onDestroyView` (when `tvName1` is null)
                        // or after detach (when `getActivity()` is null). Either case drops the
                        // result, so no unbound view is touched.
                        if (tvName1 == null || getActivity() == null) {
                            return;
                        }
                        Logger.json(response.toString());
                        JsonValidator jsonValidator = new JsonValidator();
                        // A body that fails JSON validation is ignored silently, and so is any
                        // status other than 1.
                        if (jsonValidator.validate(response.toString())) {
                            //请求成功
                            CePingTijiaoBean cePingTijiaoBean = new Gson().fromJson(response.toString(), CePingTijiaoBean.class);
                            if (cePingTijiaoBean.getStatus() == 1) {
                                CePingTijiaoBean.DataBean.TitleBean title = cePingTijiaoBean.getData().getTitle();
                                // The header and dialog are set up before the list is refilled.
                                setView(title);
                                List<CePingTijiaoBean.DataBean.ListBean> list = cePingTijiaoBean.getData().getList();
                                if (mList != null) {
                                    // Clearing and then adding to the same instance keeps the
                                    // adapter's reference valid. A repeated response replaces the
                                    // rows instead of appending.
                                    mList.clear();
                                }
                                mList.addAll(list);
                                cePingWanchengdapter.notifyDataSetChanged();
                            }

                        }
                    }
                });
    }

    /**
     * Sends the serve request with only the access token. Neither callback reads its result.
     */
    private void requestGuanjia() {
        OkHttpUtils
                .get()
                .url("http://203.0.113.1/gywl/api.php?m=information&a=serve")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is what the callbacks' null checks rely on. A
        // second unbind on the same handle throws `IllegalStateException`.
        bind.unbind();
    }
}
