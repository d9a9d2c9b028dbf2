/*
 * Lists the daily tasks. When its view is created, it binds the ListView, sets an adapter that
 * reads mList and sends one POST with the stored token, oa_id and type. A valid reply with status
 * 1 replaces the contents of mList and redraws the list. The reply never reassigns mList, because
 * the adapter keeps a reference to it.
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
import cn.net.selvadex.zhongyinandroid.adapter.RenwuAdapter;
import cn.net.selvadex.zhongyinandroid.bean.MyRenwuBean;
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
 * 我的分贝 -> 每日任务(接口只返回一个列表,都显示在周常任务下)
 */
public class RenwuFragment extends Fragment {

    @BindView(R.id.lv_renwu)
    ListView lvRenwu;
    Unbinder unbinder;
    private RenwuAdapter renwuAdapter;
    private List<MyRenwuBean.DataBean.ListBean> mList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_renwu, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The same mList is passed as the first and the last list, with a new empty list between
        // them. Later refreshes change only mList, so the middle list stays empty.
        renwuAdapter = new RenwuAdapter(getActivity(), mList, new ArrayList<MyRenwuBean.DataBean.ListBean>(), mList);
        lvRenwu.setAdapter(renwuAdapter);
        requestData();
        return view;
    }

    private void requestData() {
        OkHttpUtils
                .post()
                .url(AppConstants.ADRESS_FENBEI_RENWU)
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("oa_id", SPUserInfoUtils.getOa_id())
                .addParams("type", SPUserInfoUtils.getType())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Errors are only logged, so the list keeps its previous rows.
                        Logger.e(e, "mission");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A null lvRenwu means the view was already unbound, so a late reply is
                        // ignored. Invalid JSON is rejected before parsing.
                        if (lvRenwu == null || !new JsonValidator().validate(response)) {
                            return;
                        }
                        MyRenwuBean renwuBean = new Gson().fromJson(response, MyRenwuBean.class);
                        // Rows are replaced only on status 1 with a non-null list. Anything else
                        // leaves the old rows in place.
                        if (renwuBean.getStatus() == 1 && renwuBean.getData().getList() != null) {
                            mList.clear();
                            mList.addAll(renwuBean.getData().getList());
                            renwuAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call lvRenwu is null, and the check in onResponse relies on that.
        unbinder.unbind();
    }
}
