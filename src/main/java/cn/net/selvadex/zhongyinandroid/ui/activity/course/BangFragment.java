/*
 * Shows the decibel ranking in a list. On view creation it posts the stored token, oa_id and type
 * to the ranking address. On a status-1 reply it swaps the returned rows into mList, the list the
 * BangAdapter was built on, and notifies the adapter. Errors are only logged and non-JSON replies
 * are dropped, so in both cases the list keeps what it already held.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.BangAdapter;
import cn.net.selvadex.zhongyinandroid.bean.BangBean;
import cn.net.selvadex.zhongyinandroid.global.AppConstants;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.utils.JsonValidator;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 我的分贝 -> 分贝排行榜
 */
public class BangFragment extends Fragment {

    private BangAdapter bangAdapter;
    /**
     * The adapter reads this list directly, so it is changed in place and never reassigned.
     */
    private List<BangBean.DataBean.ResBean> mList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bang, container, false);
        bangAdapter = new BangAdapter(getActivity(), mList);
        ((ListView) view.findViewById(R.id.lv_bang)).setAdapter(bangAdapter);
        // Requested on every onCreateView, so each time the view is rebuilt the ranking reloads.
        requestData();
        return view;
    }

    private void requestData() {
        OkHttpUtils
                .post()
                .url(AppConstants.ADRESS_FENBEI_PAIHANGBANG)
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("oa_id", SPUserInfoUtils.getOa_id())
                .addParams("type", SPUserInfoUtils.getType())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only logged under a fixed tag, and the user sees no
                        // message.
                        Logger.e(e, "score_ranking");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (!new JsonValidator().validate(response)) {
                            return;
                        }
                        BangBean bangBean = new Gson().fromJson(response, BangBean.class);
                        // A reply without status 1 or without rows leaves the current list
                        // untouched, because the clear happens only inside this branch.
                        if (bangBean.getStatus() == 1 && bangBean.getData().getRes() != null) {
                            mList.clear();
                            mList.addAll(bangBean.getData().getRes());
                            bangAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
