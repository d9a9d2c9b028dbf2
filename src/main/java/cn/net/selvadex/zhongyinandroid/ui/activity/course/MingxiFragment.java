/*
 * Lists the income and spending details. When its view is created, it binds the ListView, sets an
 * adapter over mList and sends one POST with the stored token, oa_id and type. A valid reply with
 * status 1 replaces the list contents and tells the adapter to redraw. The adapter and the
 * callback share mList, so the list is changed in place and never reassigned.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.MingxiAdapter;
import cn.net.selvadex.zhongyinandroid.bean.MingxiBean;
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
 * 我的分贝 -> 收支明细
 */
public class MingxiFragment extends Fragment {

    @BindView(R.id.lv_mingxi)
    ListView lvMingxi;
    Unbinder unbinder;
    private MingxiAdapter mingxiAdapter;
    /**
     * The adapter holds this same list object, so the rows it shows are whatever this list holds
     * after clear and addAll.
     */
    private List<MingxiBean.DataBean.ListBean> mList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mingxi, container, false);
        unbinder = ButterKnife.bind(this, view);
        mingxiAdapter = new MingxiAdapter(getActivity(), mList);
        lvMingxi.setAdapter(mingxiAdapter);
        // The request is sent only after the adapter is set, so the reply has an adapter to
        // notify.
        requestData();
        return view;
    }

    private void requestData() {
        OkHttpUtils
                .post()
                .url(AppConstants.ADRESS_FENBEI_MINGXI)
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("oa_id", SPUserInfoUtils.getOa_id())
                .addParams("type", SPUserInfoUtils.getType())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request is only logged, and the list keeps its current rows,
                        // which are none on the first load.
                        Logger.e(e, "mission_info");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // onDestroyView unbinds the views and sets lvMingxi to null, so a reply
                        // that arrives after the view is gone is dropped. Text that is not valid
                        // JSON is also dropped before Gson parses it.
                        if (lvMingxi == null || !new JsonValidator().validate(response)) {
                            return;
                        }
                        MingxiBean mingxiBean = new Gson().fromJson(response, MingxiBean.class);
                        // If the status is not 1 or the list is missing, the rows already shown
                        // stay as they are.
                        if (mingxiBean.getStatus() == 1 && mingxiBean.getData().getList() != null) {
                            mList.clear();
                            mList.addAll(mingxiBean.getData().getList());
                            mingxiAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null, which the null check in onResponse depends on.
        unbinder.unbind();
    }
}
