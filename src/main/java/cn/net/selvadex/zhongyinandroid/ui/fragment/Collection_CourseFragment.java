/*
 * Lists the user's collected courses, page by page, on the inherited collection list screen, which
 * supplies list, adapter, refreshListView, textView and loadingPage. isPullToRefresh resets paging
 * on a pull from the start. doRequest posts the current page and appends the parsed results.
 * onItemClick opens playback for the tapped course. pageNum advances only after a status-1 reply,
 * so a failed request is retried with the same page.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.net.selvadex.zhongyinandroid.adapter.BaseListViewAdapter;
import cn.net.selvadex.zhongyinandroid.adapter.Course_ListVeiw_Adapter;
import cn.net.selvadex.zhongyinandroid.bean.Response_Live_Class;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.Playback_Activity;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class Collection_CourseFragment extends BaseListFragment_Collection<Response_Live_Class.DataBean.ListBean> {
    /**
     * Next page to request, starting at 1. isPullToRefresh resets it, and each status-1 reply
     * raises it, for example from 1 to 2 after the first page.
     */
    public int pageNum=1;
    /**
     * Replaced by the server's page count on the first status-1 reply; holds -1000 until then.
     */
    public int totalPage=-1000;
    @Override
    public BaseListViewAdapter getAdapter() {
        return new Course_ListVeiw_Adapter(list);
    }

    @Override
    public void isPullToRefresh(){
        // Only a pull from the start counts as a refresh. It goes back to page 1 and empties list
        // so the fresh first page is not appended after old rows. A pull from the end keeps both
        // and loads the next page.
        if(refreshListView.getCurrentMode()== PullToRefreshBase.Mode.PULL_FROM_START){
            pageNum=1;
            list.clear();
        }
    }

    @Override
    public void doRequest() {
        OkHttpUtils
                .post()
                .url("http://203.0.113.10/gywl/api.php?m=mark&a=showList")
                .addParams("module","2")
                .addParams("type","1")
                .addParams("page",String.valueOf(pageNum))
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new Response_Live_ClassCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        refreshListView.onRefreshComplete();
                        loadingPage.loadError();
                    }

                    @Override
                    public void onResponse(Response_Live_Class response, int id) {
                        if(response.status==1){
                            textView.setVisibility(View.GONE);
                            refreshListView.setVisibility(View.VISIBLE);

                            // Rows are appended, so right after a refresh list holds only the new
                            // page. If it is still empty, the empty-state text is shown in place
                            // of the list.
                            totalPage=response.data.page.totalPage;
                            list.addAll(response.data.list);
                            if(list.size()==0){
                                textView.setVisibility(View.VISIBLE);
                                refreshListView.setVisibility(View.GONE);
                            }
                            adapter.notifyDataSetChanged();
                            pageNum++;
                        }else if(pageNum==1){
                            textView.setVisibility(View.VISIBLE);
                            refreshListView.setVisibility(View.GONE);
                        }

                        // Reached whatever the reply's status, so the refresh indicator stops once
                        // the server answers.
                        refreshListView.onRefreshComplete();
                        loadingPage.loadSuccess();
                    }
                });
    }

    /**
     * Reads the body once as a string and maps it with Gson, so onResponse receives a
     * Response_Live_Class instead of raw text.
     */
    public abstract class Response_Live_ClassCallback extends Callback<Response_Live_Class>{

        @Override
        public Response_Live_Class parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            Gson gson=new Gson();
            return gson.fromJson(string, Response_Live_Class.class);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // The click position counts a header row before the data, so i minus 1 is the list index:
        // a tap on the first course gives i = 1 and index 0.
        Response_Live_Class.DataBean.ListBean listBean = list.get(i - 1);
        Intent intent=new Intent(getActivity(), Playback_Activity.class);
        intent.putExtra("url",listBean.playback);
        intent.putExtra("pid",listBean.id);
        intent.putExtra("collect",listBean.collect);
        startActivity(intent);
    }

}
