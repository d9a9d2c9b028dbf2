/*
 * Lists the current user's appointments using the list, adapter, empty-text view and refresh list
 * supplied by BaseLoadingListActivity. doRequest posts only the token, with no page number, so
 * each reply replaces the whole list. The empty text is shown when the status is not 1 or the list
 * is null or empty. After every reply, a Delete callback that reruns doRequest is passed to del on
 * a new MyAppointment_ViewHolder.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.view.View;

import cn.net.selvadex.zhongyinandroid.adapter.BaseListViewAdapter;
import cn.net.selvadex.zhongyinandroid.adapter.MyAppointment_Adapter;
import cn.net.selvadex.zhongyinandroid.bean.Response_Appoinment;
import cn.net.selvadex.zhongyinandroid.holder.MyAppointment_ViewHolder;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class MyAppoinment_Activity extends BaseLoadingListActivity {
    MyAppointment_ViewHolder myAppointment_viewHolder = new MyAppointment_ViewHolder();

    @Override
    public void setTitleTextAndRight() {
        // Only the title is set; the right header button keeps whatever the base class gives it.
        header_title.setText("我的预约");
    }

    @Override
    public void doRequest() {
        OkHttpUtils.post()
                .url("http://203.0.113.10/gywl/api.php?m=experience&a=showList")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new Response_AppoinmentCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingPage.loadError();
                        refreshListView.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Response_Appoinment response, int id) {
                        list.clear(); // the whole list comes again, also after a delete
                        // Notified right after clearing so the list view never shows rows that are
                        // no longer in the list.
                        adapter.notifyDataSetChanged();
                        if (response.status == 1) {
                            // A null list and an empty one both count as no appointments.
                            if (response.data.list == null || response.data.list.size() == 0) {
                                text.setVisibility(View.VISIBLE);
                            } else {
                                text.setVisibility(View.GONE);
                                list.addAll(response.data.list);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            text.setVisibility(View.VISIBLE);
                        }
                        refreshListView.onRefreshComplete();
                        // The loading page is marked successful even for a non-1 status. Only a
                        // network error in onError leads to the error page.
                        loadingPage.loadSuccess();
                        MyAppointment_ViewHolder myAppointment_viewHolder = new MyAppointment_ViewHolder();
                        myAppointment_viewHolder.del(new MyAppointment_ViewHolder.Delete() {
                            @Override
                            public void delSuccess() {
                                doRequest();
                            }
                        });
                    }
                });
    }

    @Override
    public BaseListViewAdapter getAdapter() {
        // The adapter is built over the inherited list that doRequest refills.
        return new MyAppointment_Adapter(list);
    }

    @Override
    public void isPullToRefresh() {
        // Clears before a pull; doRequest also clears on every reply, so nothing accumulates
        // either way.
        list.clear();
    }

    /**
     * Reads the whole response body and maps it to Response_Appoinment with Gson.
     */
    public abstract class Response_AppoinmentCallback extends Callback<Response_Appoinment> {
        @Override
        public Response_Appoinment parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            return new Gson().fromJson(string, Response_Appoinment.class);
        }
    }
}
