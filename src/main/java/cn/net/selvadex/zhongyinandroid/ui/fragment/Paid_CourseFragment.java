/*
 * Lists the courses bought under the stored access token, fetched with one post to the purchase
 * action with no paging. Each successful response replaces the whole list. A text view is shown in
 * place of the list when the status fails or the result is empty. Tapping a row opens the video
 * list screen for that course with its id, status, price and a fixed order_status of 1.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.net.selvadex.zhongyinandroid.adapter.BaseListViewAdapter;
import cn.net.selvadex.zhongyinandroid.adapter.Course_Paid_Adapter;
import cn.net.selvadex.zhongyinandroid.bean.Paid_Course;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.Video_List_Detail_Activity;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class Paid_CourseFragment extends BaseListFragment_Collection<Paid_Course.DataBean.ListBean> {

    @Override
    public BaseListViewAdapter getAdapter() {

        return new Course_Paid_Adapter(list);
    }

    @Override
    public void isPullToRefresh() {

        // Clears only on a pull from the top, but the request below replaces the list on success
        // anyway, so a pull in either direction reloads the full set.
        if (refreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
            list.clear();
        }

    }

    @Override
    public void doRequest() {


        // Only the token is sent, with no page number, so the response holds the whole purchase
        // list.
        OkHttpUtils.post().url("http://203.0.113.10/gywl/api.php?m=mark&a=purchase").addParams("accesstoken", SPUserInfoUtils.getToken()).build().
                execute(new Paid_CourseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingPage.loadError();
                        refreshListView.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Paid_Course response, int id) {
                        if (response.status == 1) {
                            // The list is shown first, then replaced by the empty-state text if
                            // the reply held no items.
                            textView.setVisibility(View.GONE);
                            refreshListView.setVisibility(View.VISIBLE);
                            if (list != null) {
                                list.clear();
                            }
                            list.addAll(response.data.list);
                            adapter.notifyDataSetChanged();
                            // For example, status 1 with an empty array still ends with the text
                            // shown and the list hidden.
                            if (list.size() == 0) {
                                textView.setVisibility(View.VISIBLE);
                                refreshListView.setVisibility(View.GONE);
                            }
                        } else {
                            // A status other than 1 hides the list but keeps its old contents.
                            textView.setVisibility(View.VISIBLE);
                            refreshListView.setVisibility(View.GONE);
                        }
                        refreshListView.onRefreshComplete();
                        // Loading is marked successful for any parsed reply; a rejected status is
                        // shown by the text view rather than the error page.
                        loadingPage.loadSuccess();
                    }
                });

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The position is reduced by one before indexing, so position 1 reads item 0.
        Paid_Course.DataBean.ListBean listBean = list.get(position - 1);
        Intent intent = new Intent(getActivity(), Video_List_Detail_Activity.class);
        intent.putExtra("CID", listBean.id);
        // order_status is always sent as 1 from this screen.
        intent.putExtra("order_status", "1");
        intent.putExtra("status", listBean.status);
        intent.putExtra("price", listBean.price);
        startActivity(intent);
    }

    public abstract class Paid_CourseCallback extends Callback<Paid_Course> {
        @Override
        public Paid_Course parseNetworkResponse(Response response, int id) throws Exception {
            // Reads the whole body and maps it with Gson onto Paid_Course for onResponse.
            String string = response.body().string();
            return new
                    Gson().fromJson(string, Paid_Course.class);
        }
    }
}
